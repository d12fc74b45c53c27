/*
 * Plain holder that Gson fills from the answer's JSON fields dsi and link.
 */
package cn.telsanor.union.models;

/**
 * An H5 link made for a promotion, and the dsi that names it.
 */
public class LinkData {

    public String dsi;
    public String link;

    public String getLink() {
        return link;
    }
}
