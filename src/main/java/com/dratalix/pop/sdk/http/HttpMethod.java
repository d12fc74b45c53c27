/*
 * POST is the only value; every request returns it from getHttpMethod.
 */
package com.dratalix.pop.sdk.http;

/**
 * How a request goes to the gateway.
 */
public enum HttpMethod {
    POST
}
