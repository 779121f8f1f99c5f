/*
 * Single-method contract: execute() yields one TaskResult2 for the whole pipeline.
 */
package com.bytedance.pumbaapro.contract.core.dataflow.pipeline;

import app.ui.TaskResult2;

/**
 * 任务流水线执行器。
 */
public interface TaskPipeline {

  TaskResult2 execute();
}
