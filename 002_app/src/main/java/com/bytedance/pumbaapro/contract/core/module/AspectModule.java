/*
 * Module contract that extends ConfigModule with three additions: a downgrade callback that takes
 * an int level, a config-change callback that receives a ModuleEnv, and a list of FieldProvider
 * field groups. It redeclares five inherited ConfigModule methods unchanged, with raw Set return
 * types for config specs and dependencies.
 */
package com.bytedance.pumbaapro.contract.core.module;

import app.ui.ConfigModule;
import app.ui.FieldProvider;
import app.ui.ModuleEnv;

import java.util.List;
import java.util.Set;

/**
 * 切面模块契约，提供降级回调和字段组元数据。
 */
public interface AspectModule extends ConfigModule {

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
     * 返回此模块发布的字段组。
     *
     * @return 字段定义列表
     */
    List<FieldProvider> fieldSpecGroups();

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
