/*
 * Defines a single shared node-artifact key that pairs a fixed string key with a typed value
 * descriptor for the workflow polling running context. Artifacts stored under it can be read back
 * as that context type.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingRunningContext;

import kotlin.jvm.internal.Reflection;

/**
 * <p>Key under which the workflow polling context is stored as a node artifact.</p>
 */
public final class AIGCPollingContextKey implements NodeArtifact {

    @NonNull
    public static final AIGCPollingContextKey INSTANCE = new AIGCPollingContextKey();

    /**
     * Built once from the Kotlin class of the context type; getType returns this same object on
     * every call.
     */
    @NonNull
    public static final ClassValueType<AIGCWorkflowPollingRunningContext> CONTEXT_KEY = new ClassValueType<>(
        Reflection.getOrCreateKotlinClass(AIGCWorkflowPollingRunningContext.class)
    );

    @NonNull
    public ParamType getType() {
        return CONTEXT_KEY;
    }

    @NonNull
    @Override
    public String getKey() {
        // Fixed string key; it is the same for every instance and every call.
        return "ai_theater_legacy_failed_polling_context";
    }
}
