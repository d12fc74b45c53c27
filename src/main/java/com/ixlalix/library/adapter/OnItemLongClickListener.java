/*
 * Callback receiving the long-pressed row view and its adapter position.
 */
package com.ixlalix.library.adapter;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
