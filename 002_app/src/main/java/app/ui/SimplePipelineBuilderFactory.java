/*
 * Creates a TaskPipelineBuilder from edges, feature name and task id alone.
 */
package app.ui;

import com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipelineBuilder;

public interface SimplePipelineBuilderFactory {
    TaskPipelineBuilder createPipelineBuilder(String edges, String featureName, String taskId);
}
