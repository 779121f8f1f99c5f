/*
 * Accumulates FeatureDescriptor tasks in insertion order. On build, it hands them to a
 * TaskPipelineImpl together with the module name, trigger values, event handler, validator,
 * options, logger and crash guard.
 */
package com.bytedance.pumbaapro.impl.core.dataflow.pipeline;

import app.ui.EventHandler4;
import app.ui.ExceptionReporter4;
import app.ui.FeatureDescriptor;
import app.ui.ListUtils3;
import app.ui.Logger38;
import app.ui.PipelineExecutionOptions;

import com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipeline;
import com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipelineBuilder;

import java.util.ArrayList;
import java.util.List;

public final class TaskPipelineBuilderImpl implements TaskPipelineBuilder {

  public final String moduleName;
  public final EventHandler4 factory;
  public final String triggerId;
  public final String triggerBiz;
  public final Logger38 logger;
  public final ExceptionReporter4 crashGuard;
  public final PipelineSubmitValidator validator;
  public final PipelineExecutionOptions options;
  public final List<FeatureDescriptor> tasks = new ArrayList<FeatureDescriptor>();

  /**
   * triggerBiz comes before triggerId, matching the biz-then-traceId order that
   * PipelineBuilderFactory passes.
   */
  public TaskPipelineBuilderImpl(String moduleName,
      String triggerBiz,
      String triggerId,
      EventHandler4 factory,
      PipelineSubmitValidator validator,
      PipelineExecutionOptions options,
      Logger38 logger,
      ExceptionReporter4 crashGuard) {
    this.moduleName = moduleName;
    this.triggerBiz = triggerBiz;
    this.triggerId = triggerId;
    this.factory = factory;
    this.validator = validator;
    this.options = options;
    this.logger = logger;
    this.crashGuard = crashGuard;
  }

  @Override
  public TaskPipelineBuilder addTask(FeatureDescriptor feature) {
    // There is no null or duplicate check, so the same descriptor added twice is kept twice and,
    // with output checks on, is reported as overlapping an output owned by its own name.
    tasks.add(feature);
    return this;
  }

  @Override
  public TaskPipeline build() {
    // The builder keeps its own list, so build can be called more than once, each time with
    // ListUtils3.copyOf of the tasks added so far.
    return new TaskPipelineImpl(moduleName, triggerBiz, triggerId, factory, validator, options, logger, crashGuard, ListUtils3
        .copyOf(tasks));
  }
}
