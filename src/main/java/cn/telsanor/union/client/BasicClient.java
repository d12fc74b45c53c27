/*
 * Declares GET and POST calls taking a config, URI, timeout and a TreeMap, so parameters iterate
 * in key order.
 */
package cn.telsanor.union.client;

import cn.telsanor.union.models.DunionClientConfig;

import java.util.TreeMap;

public interface BasicClient {

    String doGet(DunionClientConfig config, String uri, int timeout, TreeMap<String, Object> param);

    String doPost(DunionClientConfig config, String uri, int timeout, TreeMap<String, Object> param);
}
