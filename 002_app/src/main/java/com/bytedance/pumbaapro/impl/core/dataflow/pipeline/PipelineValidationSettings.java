/*
 * Holds two process-wide check flags in static volatile fields, written through INSTANCE.configure
 * or reset, and turns them into a PipelineSubmitValidatorImpl on each newValidator call.
 */
package com.bytedance.pumbaapro.impl.core.dataflow.pipeline;

/**
 * 流水线校验开关的全局单例，
 * 运行期各处通过 {@link #newValidator()} 获取默认校验器。
 */
public final class PipelineValidationSettings {

  public static final PipelineValidationSettings INSTANCE =
      new PipelineValidationSettings();

  public static volatile boolean inputDependencyCheckEnabled = true;
  public static volatile boolean outputConflictCheckEnabled = true;

  /**
   * 获取当前配置下的 PipelineSubmitValidator 实例。
   *
   * @return PipelineSubmitValidator
   */
  public PipelineSubmitValidator newValidator() {
    // Reads the flags now; the returned validator keeps these values even if configure runs later.
    return new PipelineSubmitValidatorImpl(
        inputDependencyCheckEnabled,
        outputConflictCheckEnabled
    );
  }

  /**
   * 重置为默认值（两项检查均开启）。
   */
  public void reset() {
    configure(true, true);
  }

  /**
   * 写入校验开关。
   *
   * @param inputDependencyCheck 是否开启输入依赖检查
   * @param outputConflictCheck  是否开启输出冲突检查
   */
  public void configure(boolean inputDependencyCheck,
                        boolean outputConflictCheck) {
    inputDependencyCheckEnabled = inputDependencyCheck;
    outputConflictCheckEnabled = outputConflictCheck;
  }
}
