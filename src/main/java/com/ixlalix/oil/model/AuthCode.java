/*
 * Holds the data returned by the auth-code request: userId, url and secretCode.
 */
package com.ixlalix.oil.model;

public class AuthCode {

    public int userId;
    public String url;
    public String secretCode;

}
