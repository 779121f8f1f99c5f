/*
 * Holds the four callbacks a template player hands its panel; each one defaults to a no-op.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

class CameraTemplateCallbacks(
    val onHide: () -> Unit = {},
    val onStop: () -> Unit = {},
    val onBottomUiChanged: (Boolean) -> Unit = {},
    val onSelect: (List<AddClipItem>, NLEModel) -> Unit = { _, _ -> },
)
