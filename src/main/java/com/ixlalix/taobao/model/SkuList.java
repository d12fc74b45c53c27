/*
 * Wraps one page of items; map_data may be null or empty.
 */
package com.ixlalix.taobao.model;

import java.util.List;

public class SkuList {

    public List<Sku> map_data;

}
