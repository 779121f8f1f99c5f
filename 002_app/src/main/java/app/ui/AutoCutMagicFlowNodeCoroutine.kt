/*
 * Runs the magic step on a template, passing the input model through when no magic is needed, the
 * host skips, or success yields no usable model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel

suspend fun AutoCutMagicFlowNodeCoroutine(input: MagicI2IInput): Result<NLETemplateModel> {
    if (!input.needsMagic) {
        return Result.success(input.model)
    }

    // A missing task group or runner fails before the host is called.
    val taskGroup = input.taskGroup
        ?: return TemplateNodeFactory.failure("MagicI2I: taskGroup missing")
    val host = input.runner
        ?: return TemplateNodeFactory.failure("MagicI2I: host missing")

    return when (val res = host.run(taskGroup, input.onProgress)) {
        is MagicSkipped -> Result.success(input.model)
        is Success -> {
            // Fall back to the input template when there is no model or it cannot be converted
            val out = res.nleModel?.let { AiAliveTemplateChecker.checkAliveTemplate(it) }
            if (out != null) {
                Result.success(out)
            } else {
                Result.success(input.model)
            }
        }
        is Failed -> {
            // Blank error text is replaced so the failure always has a message.
            TemplateNodeFactory.failure(res.errorMsg.ifBlank { "MagicI2I failed" })
        }
    }
}
