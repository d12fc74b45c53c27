/*
 * An image view with only the constructor that layout inflation uses, so it is meant to be
 * declared in XML.
 */
package com.seldatix.eilearn.widget.photo.cropimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture being cropped in crop_image.
 */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
