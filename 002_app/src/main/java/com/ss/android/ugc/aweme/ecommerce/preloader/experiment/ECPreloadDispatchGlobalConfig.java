/*
 * Global dispatch settings: an optional resource condition, a list of per-task-type resource
 * costs, and three timing values for task timeout, dispatch interval and user-interaction dispatch
 * interval.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.experiment;

import support.JsonKey;

import java.util.List;

public final class ECPreloadDispatchGlobalConfig {
    @JsonKey("dispatch_resource_condition")
    public ECDispatchResourceCondition dispatchResourceCondition;

    @JsonKey("task_type_resource")
    public List<ECPreloadTaskResource> taskTypeResource;

    @JsonKey("task_timeout")
    public final int taskTimeout;

    @JsonKey("task_dispatch_interval")
    public final long taskDispatchInterval;

    @JsonKey("user_interaction_dispatch_interval")
    public final int userInteractionDispatchInterval;

    /**
     * Only the three final timing fields are set here (10000, 3000 and 1000); the condition and
     * resource list stay null unless assigned elsewhere.
     */
    public ECPreloadDispatchGlobalConfig() {
        this.taskTimeout = 10000;
        this.taskDispatchInterval = 3000;
        this.userInteractionDispatchInterval = 1000;
    }
}
