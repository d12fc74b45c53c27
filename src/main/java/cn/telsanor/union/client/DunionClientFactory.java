/*
 * Callers pass a configuration to the static build method, then ask the returned factory for a
 * UnionClient.
 */
package cn.telsanor.union.client;

import cn.telsanor.union.client.impl.DunionClientFactoryImpl;
import cn.telsanor.union.models.DunionClientConfig;

public interface DunionClientFactory {

    /**
     * 创建DunionClientFactory
     *
     * @param config 客户端配置
     * @return 返回DunionClientFactoryImpl
     */
    static DunionClientFactory build(DunionClientConfig config) {
        // Each call creates a new implementation instance; nothing is cached here.
        return new DunionClientFactoryImpl(config);
    }

    /**
     * 获取UnionClient
     *
     * @return 返回UnionClient
     */
    UnionClient getUnionClient();

}
