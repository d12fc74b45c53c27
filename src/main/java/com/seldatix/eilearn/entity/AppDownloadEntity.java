/*
 * Mutable holder for one download's status, id, file and byte counts.
 */
package com.seldatix.eilearn.entity;

import java.io.File;

public class AppDownloadEntity {
    public int status;
    public int manageId;
    public long fileAllSize;
    public long currSize;
    public File file;

    /**
     * Adds to currSize rather than replacing it, so calls with 100 then 50 leave 150.
     */
    public void setCurrSize(int currSize) {
        this.currSize += currSize;

    }
}
