/*
 * Top-level JSON shape for the preload dispatcher: a switch, the global settings, exemption rules
 * and per-task entries; with no constructor, fields start as false and null.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.JsonKey;

import java.util.List;

public final class ECPreloadDispatcherConfig {
    @JsonKey("dispatch_enable")
    public boolean enable;

    @JsonKey("preload_config")
    public ECPreloadDispatchGlobalConfig preloadConfig;

    @JsonKey("exempt_task")
    public List<ExemptCondition> exemptTask;

    @JsonKey("task_config_list")
    public List<ECPreloadTaskConfig> taskConfigList;
}
