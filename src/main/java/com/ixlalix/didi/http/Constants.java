/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixlalix.didi.http;

public class Constants {
}
