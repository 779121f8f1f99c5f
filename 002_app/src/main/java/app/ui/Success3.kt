/*
 * Successful magic result; a null model makes the flow keep its input template.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

data class Success(
    val nleModel: NLEModel? = null,
) : MagicResult()
