/*
 * Supplies the upload node's configuration: on every invoke, a new AIGCWorkflowUploadConfig built
 * with its single flag set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadConfig;

import kotlin.jvm.functions.Function0;

public final class UploadConfigProvider extends Lambda implements Function0<AIGCWorkflowUploadConfig> {
    public UploadConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final AIGCWorkflowUploadConfig invoke() {
        return new AIGCWorkflowUploadConfig(true);
    }
}
