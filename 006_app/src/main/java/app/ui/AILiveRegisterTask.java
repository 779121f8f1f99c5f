/*
 * Holds one static component registration that combines the default scope, the AI live task
 * factory, its params builder, and its success and failure handlers.
 */
package app.ui;

public final class AILiveRegisterTask {

    public static final ComponentInstance DEFAULT_CONFIG = new ComponentInstance(
            DefaultScope.INSTANCE,
            new AILiveTaskFactory(),
            new AILiveTaskParamsBuilder(),
            null,
            new AILiveTaskSuccessHandler(),
            new AILiveTaskFailureHandler(),
            null,
            null, null, null, null, null, null, null, null, null,
            65480
    );
}
