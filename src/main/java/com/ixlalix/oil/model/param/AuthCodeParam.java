/*
 * Request body for getAuthCodeUrl, with user fields, scene options and a nested SceneParam for
 * scene data.
 */
package com.ixlalix.oil.model.param;

public class AuthCodeParam {

    public String phone;
    public String source;
    public String userId;
    /**
     * 是否创建员工标志
     */
    public Boolean autoCreateStaff;
    /**
     * 页面标识
     */
    public String scene;
    public SceneParam sceneParam;

    /**
     * Static nested class, so it can be created without an AuthCodeParam instance.
     */
    public static class SceneParam {
        public String gasId;
        public String orderNo;
        public String oilNo;
    }

}
