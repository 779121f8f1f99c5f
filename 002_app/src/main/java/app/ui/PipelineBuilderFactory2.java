/*
 * Creates a TaskPipelineBuilder from edges, feature name, task id and execution options.
 */
package app.ui;

import com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipelineBuilder;

public interface PipelineBuilderFactory2 {
    TaskPipelineBuilder createPipelineBuilder(String edges, String featureName, String taskId, PipelineExecutionOptions options);
}
