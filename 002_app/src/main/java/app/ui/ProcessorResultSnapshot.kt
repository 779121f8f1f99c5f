/*
 * Pairs a template model with a cost time in milliseconds.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel

data class ProcessorResultSnapshot(
  val nleTemplateModel: NLETemplateModel,
  val costTimeMs: Long
)
