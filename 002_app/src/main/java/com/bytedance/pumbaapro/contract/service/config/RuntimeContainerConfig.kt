/*
 * Configures a runtime container: an overall disable switch, per-module flags, pipeline input and
 * output checks, and performance-log sampling, each field bound to a key through _02u2. The
 * no-argument constructor fills in the defaults and backs the shared DEFAULT instance.
 * enabledModules derives a set of module names from the per-module map.
 */
package com.bytedance.pumbaapro.contract.service.config

import X._02u2
import app.ui.DefaultStageSampleRates

data class RuntimeContainerConfig(
    /**
     * 是否禁用 [RuntimeContainer]
     */
    @_02u2("disabled")
    val disabled: Boolean,

    /**
     * 是否禁用指定模块
     */
    @_02u2("disabled_modules")
    val disabledModules: Map<String, Boolean>?,

    /**
     * 管线输入依赖是否检查
     */
    @_02u2("pipeline_input_dependency_check_enabled")
    val pipelineInputDependencyCheckEnabled: Boolean,
    /**
     * 管线是否检查冲突
     */
    @_02u2("pipeline_output_conflict_check_enabled")
    val pipelineOutputConflictCheckEnabled: Boolean,
    /**
     * 容器是否启用性能日志
     */
    @_02u2("performance_logging_enabled")
    val performanceLoggingEnabled: Boolean,
    /**
     * 容器性能日志采样率
     */
    @_02u2("performance_logging_sample_rate")
    val performanceLoggingSampleRate: Double,
    /**
     * 容易性能指定 STAGE_GROUP 采样率
     */
    @_02u2("performance_logging_stage_group_sample_rates")
    val performanceLoggingStageGroupSampleRates: Map<String, Double>?,

    ) {
    /**
     * The defaults leave nothing disabled, turn both pipeline checks and performance logging on at
     * rate 1.0, and take stage-group rates from DefaultStageSampleRates.
     */
    constructor() : this(
        disabled = false,
        disabledModules = emptyMap(),
        pipelineInputDependencyCheckEnabled = true,
        pipelineOutputConflictCheckEnabled = true,
        performanceLoggingEnabled = true,
        performanceLoggingSampleRate = 1.0,
        performanceLoggingStageGroupSampleRates = DefaultStageSampleRates,

    )

    /**
     * Returns the keys of disabledModules whose value is true. For example, {a=true, b=false}
     * gives {a}, and a null map gives an empty set.
     */
    val enabledModules: Set<String>
        get() = disabledModules.orEmpty().filterValues { enabled ->
            enabled
        }.keys
    companion object {
        @JvmField
        val DEFAULT = RuntimeContainerConfig()
    }
}
