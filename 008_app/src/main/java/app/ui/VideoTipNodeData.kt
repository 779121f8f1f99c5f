/*
 * Tip node carrying OnBoardingV2LinkData; it defaults to index 0 and is not last.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.onboardingv2.OnBoardingV2LinkData

data class VideoTipNodeData(
    override val index: Int = 0,
    override val tag: NodeTag,
    val isLast: Boolean = false,
    val linkData: OnBoardingV2LinkData
) : BaseTipNodeData(index, tag)
