/*
 * Creates TaskPipelineBuilderImpl instances through a chain of create overloads. Each overload
 * fills in a default TaskSource from TaskSourceDefaults or a default PipelineExecutionOptions
 * until the seven-argument create builds the builder. That final step pairs a fresh
 * TaskEventHandler with a validator taken from PipelineValidationSettings. The provider method
 * wraps a logger and crash guard in DefaultPipelineBuilderProvider, whose createPipelineBuilder
 * calls route back into the shared INSTANCE, so its callers supply only module name, business and
 * trace id.
 */
package com.bytedance.pumbaapro.impl.core.dataflow.pipeline;

import app.ui.ExceptionReporter4;
import app.ui.Logger38;
import app.ui.PipelineBuilderFactory2;
import app.ui.PipelineExecutionOptions;
import app.ui.SimplePipelineBuilderFactory;
import app.ui.TaskSource;
import shared.TaskSourceDefaults;
import app.ui.TaskEventHandler;

import com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipelineBuilder;

/**
 * 生产 {@link com.bytedance.pumbaapro.contract.core.dataflow.pipeline.TaskPipelineBuilder} 的构建工厂。
 */
public final class PipelineBuilderFactory {

  /**
   * Shared instance with no instance fields; DefaultPipelineBuilderProvider delegates every call
   * to it.
   */
  public static final PipelineBuilderFactory INSTANCE = new PipelineBuilderFactory();

  /**
   * 返回使用给定日志与崩溃保护创建构建器的 {@link SimplePipelineBuilderFactory} 实例。
   *
   * @param logger     日志输出对象
   * @param crashGuard 崩溃保护对象
   * @return 构建器工厂
   */
  public SimplePipelineBuilderFactory provider(final Logger38 logger,
      final ExceptionReporter4 crashGuard) {
    // Each call returns a new provider bound to these two objects; nothing is cached.
    return new DefaultPipelineBuilderProvider(logger, crashGuard);
  }

  /**
   * 使用默认任务来源与默认执行选项创建新构建器。
   *
   * @param moduleName  模块名
   * @param biz         触发业务
   * @param traceId     触发 ID
   * @param logger      日志输出对象
   * @param crashGuard  崩溃保护对象
   * @return 新的 {@link TaskPipelineBuilder}
   */
  public TaskPipelineBuilder create(final String moduleName,
      final String biz,
      final String traceId,
      final Logger38 logger,
      final ExceptionReporter4 crashGuard) {
    return create(moduleName, biz, traceId, TaskSourceDefaults.defaultSource(), logger, crashGuard);
  }

  /**
   * 使用指定任务来源与默认执行选项创建新构建器。
   */
  public TaskPipelineBuilder create(final String moduleName,
      final String biz,
      final String traceId,
      final TaskSource source,
      final Logger38 logger,
      final ExceptionReporter4 crashGuard) {
    // The default options are PipelineExecutionOptions(false, 7), and any caller that omits
    // options gets exactly these values, including the three-id path through the five-argument
    // create.
    return create(moduleName, biz, traceId, source, new PipelineExecutionOptions(false, 7), logger, crashGuard);
  }

  /**
   * 使用默认任务来源与自定义执行选项创建新构建器。
   *
   * @param moduleName  模块名
   * @param biz         触发业务
   * @param traceId     触发 ID
   * @param options     注入到构建器产出流水线中的运行时选项
   * @param logger      日志输出对象
   * @param crashGuard  崩溃保护对象
   * @return 新的 {@link TaskPipelineBuilder}
   */
  public TaskPipelineBuilder create(final String moduleName,
      final String biz,
      final String traceId,
      final PipelineExecutionOptions options,
      final Logger38 logger,
      final ExceptionReporter4 crashGuard) {
    // Only the source is defaulted here; the caller's options pass through unchanged.
    final TaskSource source = TaskSourceDefaults.defaultSource();
    return create(moduleName, biz, traceId, source, options, logger, crashGuard);
  }

  /**
   * 使用指定任务来源与执行选项创建新构建器。
   */
  public TaskPipelineBuilder create(final String moduleName,
      final String biz,
      final String traceId,
      final TaskSource source,
      final PipelineExecutionOptions options,
      final Logger38 logger,
      final ExceptionReporter4 crashGuard) {
    // A new TaskEventHandler is built for each builder from the source and logger and handed over
    // as the builder's EventHandler4.
    final TaskEventHandler factory = new TaskEventHandler(source, logger);
    // newValidator runs on every create, so each builder keeps the check flags current at this
    // moment; a later PipelineValidationSettings.configure does not alter it.
    return new TaskPipelineBuilderImpl(
        moduleName,
        biz,
        traceId,
        factory,
        PipelineValidationSettings.INSTANCE.newValidator(),
        options,
        logger,
        crashGuard
    );
  }

  /**
   * Binds one logger and crash guard, so createPipelineBuilder callers pass only ids and,
   * optionally, options.
   */
  public static final class DefaultPipelineBuilderProvider
      implements SimplePipelineBuilderFactory, PipelineBuilderFactory2 {

    public final Logger38 logger;
    public final ExceptionReporter4 crashGuard;

    public DefaultPipelineBuilderProvider(final Logger38 logger,
        final ExceptionReporter4 crashGuard) {
      this.logger = logger;
      this.crashGuard = crashGuard;
    }

    @Override
    public TaskPipelineBuilder createPipelineBuilder(final String moduleName,
        final String biz,
        final String traceId) {
      // Trace: createPipelineBuilder(m, b, t) goes to create with a default source, then to create
      // with PipelineExecutionOptions(false, 7), then to the seven-argument create.
      return PipelineBuilderFactory.INSTANCE
          .create(moduleName, biz, traceId, logger, crashGuard);
    }

    @Override
    public TaskPipelineBuilder createPipelineBuilder(final String moduleName,
        final String biz,
        final String traceId,
        final PipelineExecutionOptions options) {
      // Options are kept and only the TaskSource is defaulted, via the six-argument options
      // overload.
      return PipelineBuilderFactory.INSTANCE
          .create(moduleName, biz, traceId, options, logger, crashGuard);
    }
  }
}
