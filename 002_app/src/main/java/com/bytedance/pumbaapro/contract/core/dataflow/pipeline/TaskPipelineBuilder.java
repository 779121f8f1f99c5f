package com.bytedance.pumbaapro.contract.core.dataflow.pipeline;

import app.ui.FeatureDescriptor;

/**
 * 构建任务列表的链式构建器。
 */
public interface TaskPipelineBuilder {

  /**
   * 按声明顺序追加任务。
   *
   * @param feature 任务功能描述
   * @return 当前 builder，便于链式调用
   */
  TaskPipelineBuilder addTask(FeatureDescriptor feature);

  /**
   * 固化任务列表并返回 pipeline。
   *
   * @return pipeline 实例
   */
  TaskPipeline build();
}
