/*
 * total_count is compared with the number of rows already loaded to decide when paging stops.
 */
package com.ixlalix.taobao.model;

public class SkuListResult {

    public String is_default;
    public SkuList result_list;
    public int total_count;
    public String uvid_msg;

}
