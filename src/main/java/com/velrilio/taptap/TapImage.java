/*
 * A read-only view of one SDK image record, returning its URL and size straight from the record's
 * public fields.
 */
package com.velrilio.taptap;

import com.tapsdk.tapad.model.entities.ImageInfo;

/**
 * One image of a feed ad, as the ad SDK's image list holds it.
 */
public final class TapImage {

    /**
     * Must be non-null, because every getter reads it without a check.
     */
    private final ImageInfo info;

    public TapImage(ImageInfo info) {
        this.info = info;
    }

    public String getImageUrl() {
        return info.imageUrl;
    }

    public int getWidth() {
        return info.width;
    }

    public int getHeight() {
        return info.height;
    }
}
