/*
 * Contract for starting hybrid base services from a config provider.
 */
package com.bytedance.pumbaa.hybrid.entry;

import common.HybridInitProvider;

public interface IHybridEntryService {

    /**
     * 初始化基础服务
     */
    public void init2(HybridInitProvider provider);
}
