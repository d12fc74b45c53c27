/*
 * Adds paging and query fields. A new instance starts at page 1, size 20, with a fixed adzone_id;
 * the material and query fields stay null unless set.
 */
package com.ixlalix.taobao.model.param;

public class SkuListParam extends BaseParam {

    /**
     * 淘宝联盟提供的效果推广位id
     */
    public Long adzone_id = 116021500304L;

    /**
     * 页码 默认值为1
     */
    public Integer page_no = 1;

    /**
     * 页大小，默认20
     */
    public Integer page_size = 20;

    /**
     * 物料id
     */
    public Long material_id;

    /**
     * 物料搜索词
     */
    public String material_query;

    /**
     * 查询词
     */
    public String q;

    /**
     * 排序方式
     */
    public String sort;

}
