/*
 * Positions a feed view from the screen adaption result. It derives a target top margin and a
 * padding offset, then applies the top padding through the cell adaption ability, which re-applies
 * it when the ability reports a changed top.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.screenadaption.adaptionparams.ScreenAdaptionResult
import kotlin.jvm.internal.AwS537S0100000_34_I1

object FeedAdaptionHelper {
    const val DEFAULT_OFFSET = 0

    fun applyScreenInsets(
        view: View?,
        animConfig: StickerAnimConfig?,
        topInset: Int,
        screenHeight: Int,
    ) {
        var result: ScreenAdaptionResult? = null
        val provider = animConfig?.config
        if (animConfig != null && provider != null) {
            result = provider.invoke() as ScreenAdaptionResult?
            if (result != null) {
                val headerHeight = result.screenInsetByTop + StatusBarUtils.getStatusBarHeight()
                val totalHeight = view?.height ?: 0
                val baseOffset = if (DeviceUtils.isLargeScreen()) 108 else 160
                val headerScaled = DimenUtils.toPx(DpConverter.dp(baseOffset)) / 2
                // Example: screenHeight 2000, topInset 0 and a header of 100 give
                // (2000-100-0)*0.26+100 = 594. Padding is then half the view height, minus 594,
                // minus half the 108 or 160 dp offset in pixels.
                val targetHeight = ((screenHeight - headerHeight - topInset) * 0.26 + headerHeight).toInt()
                val padding = totalHeight / 2.0f - targetHeight - DEFAULT_OFFSET - headerScaled
                if (view != null) {
                    ViewHider.applyTopMargin(targetHeight, view)
                }
                applyTopPadding(animConfig, padding, false)
                return
            }
        }
        // Reached when the config, the provider or the result is null.
        UiPoster.post(AwS537S0100000_34_I1(result, 1090))
    }

    fun applyTopPadding(
        animConfig: StickerAnimConfig?,
        defaultTop: Float,
        forceZero: Boolean,
    ) {
        val ability = animConfig?.aiMattingOps
        val paddingLambda = SurveyPaddingLambda(animConfig, defaultTop)
        val ref = ObjectRef<Int?>()
        ref.element = ability?.layoutPadding?.top
        if (forceZero) {
            ref.element = 0
        }
        // The padding callback runs at once with the current top, or with 0 when forceZero is set
        // or no top is known.
        paddingLambda.invoke(ref.element ?: 0)
        ability?.requestAdaption(PaddingTopListener(ability, ref, paddingLambda), false)
    }
}
