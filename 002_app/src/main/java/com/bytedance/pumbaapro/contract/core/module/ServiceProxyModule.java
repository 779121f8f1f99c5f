package com.bytedance.pumbaapro.contract.core.module;

import app.ui.BindListener3;
import app.ui.ConfigModule;
import app.ui.ModuleEnv;

import java.util.Set;

/**
 * 服务代理模块契约。
 *
 * <p>与 {@link AspectModule} 分离，不发布字段组。</p>
 */
public interface ServiceProxyModule extends ConfigModule {

    /**
     * 当 Pumbaa 请求降级某个分级时调用。
     *
     * @param degradationLevel 目标降级级别
     */
    void onDowngrade(int degradationLevel);

    /**
     * 当配置分组变化影响此模块时调用。
     *
     * @param env 模块环境
     */
    void onConfigChange(ModuleEnv env);

    /**
     * 返回本模块注册的服务代理接口类型。
     *
     * @return 服务接口类型
     */
    Class<?> getServiceProto();

    /**
     * 返回服务代理实例。
     *
     * @return BindListener3 实例
     */
    BindListener3 getServiceProxy();

    /**
     * These are the same ConfigModule redeclarations as in AspectModule. This contract adds only
     * the service proto and proxy accessors, and publishes no field groups.
     */
    @Override
    Set getConfigSpecs();

    @Override
    Set getDependencies();

    @Override
    String getName();

    @Override
    void onDeferredLoad(ModuleEnv env);

    @Override
    void onInit(ModuleEnv env);
}
