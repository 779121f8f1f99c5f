package com.bytedance.pumbaapro.impl.core.dataflow.pipeline;

import app.ui.FeatureDescriptor;

import java.util.List;

/**
 * 流水线提交前的校验。
 */
public interface PipelineSubmitValidator {

  /**
   * 校验待提交的任务列表。
   *
   * @param features      待校验的任务列表
   * @param checkOutputs  是否执行输出冲突检查
   * @return 校验结果
   */
  public abstract ValidationResult validate(
      List<? extends FeatureDescriptor> features, boolean checkOutputs);

  /**
   * Empty nested class. It declares nothing that implementations must follow.
   */
  static final class DefaultImpls {
  }
}
