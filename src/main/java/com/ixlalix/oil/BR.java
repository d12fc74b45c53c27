/*
 * Fixed ints that DataBinderMapperImpl compares against when naming variables.
 */
package com.ixlalix.oil;

/**
 * Data-binding variable ids of this module, the same values as com.ixlalix.library.BR.
 */
public class BR {

    public static final int _all = 0;

    public static final int userName = 2;

}
