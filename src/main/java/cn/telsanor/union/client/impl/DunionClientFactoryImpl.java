/*
 * Every getUnionClient call builds a fresh UnionClientImpl with its own BasicClientImpl, and all
 * of them share the one config given to the constructor.
 */
package cn.telsanor.union.client.impl;

import cn.telsanor.union.client.DunionClientFactory;
import cn.telsanor.union.client.UnionClient;
import cn.telsanor.union.models.DunionClientConfig;

public class DunionClientFactoryImpl implements DunionClientFactory {

    private final DunionClientConfig config;

    public DunionClientFactoryImpl(DunionClientConfig config) {
        this.config = config;
    }

    @Override
    public UnionClient getUnionClient() {
        return new UnionClientImpl(config, new BasicClientImpl());
    }
}
