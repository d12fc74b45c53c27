/*
 * Mutable holder for a user's profile; its boxed Long and Integer fields are null until assigned.
 */
package com.seldatix.eilearn.entity;

public class UserInfoEntity {

    public Long id;
    public String userLogin;
    public String userNickname;
    public String avatar;
    //用户等级
    public Integer level;
    //学习者用户
    public Integer userType;
    //上级
    public Integer superior;
    public Integer agentAdminLevel;

}
