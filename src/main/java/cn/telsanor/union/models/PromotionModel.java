/*
 * Holds one promotion entry: Gson fills the snake_case fields through SerializedName, while the
 * link and poster objects are separate private fields attached through setters. Convenience
 * getters reach into those objects and fall back to an empty string, so callers can read a dsi,
 * link or poster link without checking for null.
 */
package cn.telsanor.union.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PromotionModel {

    /**
     * The JSON keys named in these annotations must match exactly; a key that never arrives leaves
     * the field at 0 or null.
     */
    @SerializedName(value = "activity_id")
    public long activityId;

    @SerializedName(value = "activity_name")
    public String activityName;

    @SerializedName(value = "scene")
    public long scene;

    @SerializedName(value = "scene_name")
    public String sceneName;

    @SerializedName(value = "source_id")
    public String sourceId;

    /**
     * Unannotated, unlike the fields above; set through setLinkData and setPosterData.
     */
    private LinkData linkData;
    private PosterData posterData;


    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getScene() {
        return scene;
    }

    public void setScene(long scene) {
        this.scene = scene;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * A null linkData and a null or empty dsi both end as "", for example linkData present with
     * dsi null returns "".
     */
    public String getDsi() {
        String dsi = null;
        if (linkData != null) {
            dsi = linkData.dsi;
        }
        if (TextUtils.isEmpty(dsi)) {
            return "";
        }
        return dsi;
    }

    /**
     * Same fallback as getDsi, but reads the value through LinkData.getLink.
     */
    public String getLink() {
        String link = null;
        if (linkData != null) {
            link = linkData.getLink();
        }
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        return link;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public void setLinkData(LinkData linkData) {
        this.linkData = linkData;
    }

    /**
     * Mirrors getLink for the poster data, returning "" when posterData is absent or its link is
     * null or empty.
     */
    public String getPosterLink() {
        String posterLink = null;
        if (posterData != null) {
            posterLink = posterData.getPosterLink();
        }
        if (TextUtils.isEmpty(posterLink)) {
            return "";
        }
        return posterLink;
    }

    public PosterData getPosterData() {
        return posterData;
    }

    public void setPosterData(PosterData posterData) {
        this.posterData = posterData;
    }
}
