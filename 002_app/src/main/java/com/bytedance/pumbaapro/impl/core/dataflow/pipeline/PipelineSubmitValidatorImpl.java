/*
 * Walks the task list once, in order, and collects every problem instead of stopping at the first.
 * An input-dependency rule checks each task's aspect inputs against the aspect outputs of earlier
 * tasks only. An output rule rejects host and common outputs and reports any prefixed output
 * already claimed by an earlier task. Both rules share the loop, and a task's own outputs are
 * recorded only after both rules have run for it, so list order decides what is valid.
 */
package com.bytedance.pumbaapro.impl.core.dataflow.pipeline;

import shared.EmptyList;
import app.ui.FeatureDescriptor;
import app.ui.TaskFields;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link PipelineSubmitValidator} 的默认实现，
 * 执行输入依赖完整性与输出域约束两类规则校验。
 */
public final class PipelineSubmitValidatorImpl implements PipelineSubmitValidator {

  public final boolean inputDependencyCheckEnabled;
  public final boolean outputConflictCheckEnabled;

  /**
   * 默认构造：两项检查均开启。
   */
  public PipelineSubmitValidatorImpl() {
    this(true, true);
  }

  /**
   * 显式指定各项检查开关。
   *
   * @param inputDependencyCheckEnabled 是否检查任务输入依赖
   * @param outputConflictCheckEnabled  是否检查任务输出冲突
   */
  public PipelineSubmitValidatorImpl(boolean inputDependencyCheckEnabled,
                                      boolean outputConflictCheckEnabled) {
    this.inputDependencyCheckEnabled = inputDependencyCheckEnabled;
    this.outputConflictCheckEnabled = outputConflictCheckEnabled;
  }

  /**
   * 执行输入依赖与输出域两类校验，返回校验结果。
   *
   * @param features      待校验的 FeatureDescriptor 列表
   * @param checkOutputs  是否执行输出冲突检查
   * @return ValidationResult 包含零个或多个 PipelineValidationIssue
   */
  @Override
  public ValidationResult validate(
      List<? extends FeatureDescriptor> features,
      boolean checkOutputs) {
    // Output checking needs both the instance flag and the per-call argument; either one being
    // false turns it off.
    final boolean runOutputCheck =
        outputConflictCheckEnabled && checkOutputs;

    // With nothing to check, the list is not walked at all.
    if (!inputDependencyCheckEnabled && !runOutputCheck) {
      return new ValidationResult(EmptyList.INSTANCE);
    }

    final List<PipelineValidationIssue> issues = new ArrayList<PipelineValidationIssue>();
    // Holds the aspect output names of tasks before the current one; null when the input check is
    // off.
    final Set<String> priorAspectFields =
        inputDependencyCheckEnabled ? new LinkedHashSet<String>() : null;
    // Maps each prefixed output such as "aspect.x" to the first task that declared it; later
    // claimants are reported but never replace the owner.
    final Map<String, String> ownerByOutputField =
        runOutputCheck ? new LinkedHashMap<String, String>() : null;

    for (FeatureDescriptor feature : features) {
      // ── 输入依赖检查：任务声明的 aspect 输入必须由上游任务先期声明输出 ──
      if (inputDependencyCheckEnabled) {
        final Set<String> declaredAspectOutputs = priorAspectFields;
        if (declaredAspectOutputs == null) {
          throw new IllegalStateException("Required value was null.");
        }
        // Example: task A outputs aspect x, then task B requires x, and no issue is raised; added
        // as B then A, B gets input_dependency_missing with path "aspect.x".
        for (String aspectInput : feature.getSettings().aspect) {
          if (!declaredAspectOutputs.contains(aspectInput)) {
            issues.add(new PipelineValidationIssue(
                "input_dependency_missing",
                feature.getName(),
                "task '" + feature.getName() + "' requires aspect input '"
                    + aspectInput + "' before it is declared as an output",
                "aspect." + aspectInput
            ));
          }
        }
      }

      // ── 输出检查：任务只能写 aspect 字段，且输出不得与先前任务重叠 ──
      if (runOutputCheck) {
        // Each host or common output is reported once here, and the same field is still recorded
        // below, so it can also appear in an outputs_overlap issue.
        for (String hostField : feature.getFields().host) {
          issues.add(new PipelineValidationIssue(
              "invalid_output_domain",
              feature.getName(),
              "task '" + feature.getName() + "' declares host output '"
                  + hostField + "'; tasks may only write aspect fields",
              "host." + hostField
          ));
        }
        for (String commonField : feature.getFields().common) {
          issues.add(new PipelineValidationIssue(
              "invalid_output_domain",
              feature.getName(),
              "task '" + feature.getName() + "' declares common output '"
                  + commonField + "'; tasks may only write aspect fields",
              "common." + commonField
          ));
        }

        final TaskFields taskFields = feature.getFields();
        // Prefixing by domain keeps host.x, common.x and aspect.x distinct, and the set collapses
        // names repeated within one task's lists, so those repeats never conflict with each other.
        final Set<String> flattenedOutputs =
            new LinkedHashSet<String>(
                taskFields.host.size()
                    + taskFields.common.size()
                    + taskFields.aspect.size()
            );
        for (String f : taskFields.host) {
          flattenedOutputs.add("host." + f);
        }
        for (String f : taskFields.common) {
          flattenedOutputs.add("common." + f);
        }
        for (String f : taskFields.aspect) {
          flattenedOutputs.add("aspect." + f);
        }

        for (String output : flattenedOutputs) {
          if (ownerByOutputField == null) {
            throw new IllegalStateException("Required value was null.");
          }
          // Example: A and B both output aspect x; A becomes the owner, B gets outputs_overlap
          // naming A, and a third task C with x also names A.
          final String ownerTaskName = ownerByOutputField.get(output);
          if (ownerTaskName == null) {
            ownerByOutputField.put(output, feature.getName());
            continue;
          }
          issues.add(new PipelineValidationIssue(
              "outputs_overlap",
              feature.getName(),
              "task '" + feature.getName() + "' output '"
                  + output + "' conflicts with task '"
                  + ownerTaskName + "'",
              output
          ));
        }
      }

      // ── 将当前任务的 aspect 输出加入已知集合，供后续任务检查输入依赖 ──
      if (priorAspectFields != null) {
        // Runs after both checks, so a task's aspect inputs never match its own aspect outputs;
        // outputs come from getFields, while inputs come from getSettings.
        priorAspectFields.addAll(feature.getFields().aspect);
      }
    }

    return new ValidationResult(issues);
  }
}
