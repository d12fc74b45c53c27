/*
 * The screen checks error_response first and reads the result only when it is null.
 */
package com.ixlalix.taobao.model;

public class SkuListResponse {

    public SkuListResult tbk_dg_material_recommend_response;
    public ErrorResult error_response;

}
