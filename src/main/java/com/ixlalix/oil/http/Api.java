/*
 * Declares the Retrofit endpoint that requests a staff secret code: a POST to a path relative to
 * the client's base URL, with per-call headers from a map and an AuthCodeParam body, returning a
 * Call that yields a DataResponse wrapping AuthCode.
 */
package com.ixlalix.oil.http;

import com.ixlalix.oil.model.AuthCode;
import com.ixlalix.oil.model.DataResponse;
import com.ixlalix.oil.model.param.AuthCodeParam;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface Api {

    @POST("open-api/enterprise/staff/getSecretCode")
    Call<DataResponse<AuthCode>> getAuthCodeUrl(@HeaderMap Map<String, Object> headMap,
                                                @Body AuthCodeParam authCodeParam);
}
