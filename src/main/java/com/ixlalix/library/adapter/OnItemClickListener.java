/*
 * Callback receiving the tapped row view and its adapter position.
 */
package com.ixlalix.library.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
