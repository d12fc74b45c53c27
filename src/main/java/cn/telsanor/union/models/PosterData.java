/*
 * Holds the poster's link, which Gson reads from the JSON field poster_link.
 */
package cn.telsanor.union.models;

import com.google.gson.annotations.SerializedName;

public class PosterData {

    @SerializedName("poster_link")
    public String posterLink;

    public String getPosterLink() {
        return posterLink;
    }
}
