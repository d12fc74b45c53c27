package com.tapsdk.tapad.model.entities;

/**
 * Stand-in for the TapTap ad SDK's image of an ad.
 */
public class ImageInfo {

    public String imageUrl;
    public int width;
    public int height;

    public ImageInfo(String imageUrl, int width, int height) {
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }
}
