/*
 * Integer ids for the data-binding properties sku and userName, with _all as 0.
 */
package com.ixlalix.library;

public class BR {

    public static final int _all = 0;

    public static final int sku = 1;

    public static final int userName = 2;

}
