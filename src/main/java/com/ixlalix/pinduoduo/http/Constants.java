/*
 * Empty holder class in the http package with no members.
 */
package com.ixlalix.pinduoduo.http;

public class Constants {

}
