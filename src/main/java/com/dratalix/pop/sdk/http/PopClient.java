package com.dratalix.pop.sdk.http;

/**
 * Sends a request to the open platform and waits for its answer.
 */
public interface PopClient {

    <T extends PopBaseHttpResponse> T syncInvoke(PopBaseHttpRequest<T> request) throws Exception;
}
