/*
 * Holds a configuration payload as four nested groups of public fields plus two top-level strings.
 * Each group is a static nested class, so it can be created without an enclosing VersionEntity,
 * and each group reference stays null until assigned.
 */
package com.seldatix.eilearn.entity;

public class VersionEntity {

    public SigmobDTO sigmob;
    /**
     * Held as a String, so the count has to be parsed before any arithmetic.
     */
    public String repeat_requests_num;
    public GromoreDTO gromore;
    public InterstitialAdShowDTO interstitial_ad_show;
    public VersionDTO version;
    public String priority;

    /**
     * int status fields default to 0 and String id fields to null when never set.
     */
    public static class SigmobDTO {
        public String sigmob_app_id;
        public String sigmob_splash_ad_id;
        public int sigmob_redraw_ad_status;
        public int sigmob_inters_ad_status;
        public int sigmob_banner_ad_status;
        public int sigmob_feed_ad_status;
        public String sigmob_reward_ad_id;
        public int sigmob_splash_ad_status;
        public String sigmob_interstitial_ad_id;
        public String sigmob_banner_ad_id;
        public String sigmob_feed_ad_id;
    }

    public static class GromoreDTO {
        public String app_id;
        public String splash_ad_id;
        public String advertising_ad_id;
        public String banner_ad_id;
        public int inters_ad_status;
        public String inters_ad_id;
        public int redraw_ad_status;
        public String reward_ad_id;
        public int splash_ad_status;
        public int advertising_ad_status;
        public int banner_ad_status;
    }

    /**
     * Every field is an int, so an unset one reads 0 rather than null.
     */
    public static class InterstitialAdShowDTO {
        public int stay;
        public int sign_in;
        public int open_before;
        public int team;
        public int pass;
        public int withdraw;
        public int openAfter;
        public int mine;

    }

    /**
     * The two version numbers are ints and can be compared directly, while update_url and
     * version_tips stay null until set.
     */
    public static class VersionDTO {
        public String update_url;
        public int old_version;
        public int force;
        public String version_tips;
        public int now_version;
    }

}
