/*
 * Carries one remix message's input blocks along with its voice duration, gameplay id and send
 * options.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.InputImage

data class AIRemixSendData(
    val inputBlocks: List<InputBlock>,
    val voiceTotalDurationMs: Long = 0L,
    val presetGameplayId: String? = null,
    val sendScenario: String? = null,
    val cameoTaskId: String? = null,
) {
    /**
     * Returns the images of "image" blocks in inputBlocks order, skipping blocks without one.
     * AIRemixCardBuilder pairs upload results by this order.
     */
    fun getInputImages(): List<InputImage> {
        return inputBlocks
            .filter { it.type == "image" }
            .mapNotNull { it.inputImage }
    }
}
