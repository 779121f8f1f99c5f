/*
 * Shows a goal bubble with progress text over a themed background, counting gifts toward a target.
 * updateProgress is the single entry point. It either takes absolute progress and remaining
 * counts, or, when either is missing, advances the stored pair by a gift increment. It then picks
 * one of three texts from the result and may report a show event. Colors come from theme
 * attributes, with fixed fallbacks when an attribute resolves to null.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGoalOptEnableSetting
import java.util.Locale
import online.lihon.tiktok.R

class GiftGalleryBubbleView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0), ProgressBubble {
    private val progressText: StyledTextView?
    private val background: View
    private val iconView: AlphaViewWrapper
    var iconModel: ImageModel? = null
    var label: String? = null
    private var progress = 0L
    private var leftNum = 0L
    private var includesLeft = true
    private var normalColor: Int? = null
    private var highlightColor: Int? = null

    init {
        inflate(context, R.layout.gvz, this)
        background = findViewById(R.id.jdf)
        progressText = findViewById<StyledTextView>(R.id.tv_progress)?.apply {
            typeface = FontUtils.getTypeface(textSize, 500, context)
        }
        iconView = findViewById(R.id.mh7)
        background.setBackgroundColor(GiftEffectIds.getThemedValue(R.attr.f4k, context) ?: -13816531)
    }

    /**
     * Unlike limitTarget in updateProgress, this drops leftNum when includesLeft is false;
     * includesLeft holds the value from the last updateProgress call.
     */
    val targetNum: Long
        get() = if (includesLeft) progress + leftNum else progress

    fun updateProgress(
        progressTemp: Long? = null,
        leftNumTemp: Long? = null,
        includesLeftTemp: Boolean,
        targetNumTemp: Long? = null,
        labelTemp: String? = null,
        beacon: Boolean? = null,
        giftNumCountInc: Int? = null,
        delay: Long? = 0L,
    ) {
        Logger13.info("GiftGalleryBubble", "updateProgress: progressTemp $progressTemp, leftNumTemp $leftNumTemp, $progress, $leftNum, $giftNumCountInc")
        label = labelTemp
        includesLeft = includesLeftTemp
        // Both absolute values must be present to overwrite state. With either missing, the stored
        // pair moves by giftNumCountInc, but only while leftNum is positive. So progress 3 and
        // leftNum 2 with an increment of 5 become 8 and -3, and their sum stays 5.
        if (leftNumTemp == null || progressTemp == null) {
            if (leftNum > 0 && giftNumCountInc != null) {
                leftNum -= giftNumCountInc.toLong()
                progress += giftNumCountInc.toLong()
            }
        } else {
            leftNum = leftNumTemp
            progress = progressTemp
        }
        // limitTarget sums both counts whatever includesLeft is, so it stays fixed while
        // increments only shift count from leftNum to progress.
        val limitTarget = progress + leftNum
        val topColor = if (LiveGoalOptEnableSetting.isEnabled) {
            // With the setting on, both theme colors are resolved once and cached. With it off,
            // the normal color is resolved on every call, and highlightColor stays null unless it
            // was cached while the setting was on.
            if (normalColor == null) {
                normalColor = GiftEffectIds.getThemedValue(R.attr.f4u, context)
                    ?: -592138
                highlightColor = GiftEffectIds.getThemedValue(R.attr.f4x, context)
                    ?: -1711276033
            }
            normalColor ?: -592138
        } else GiftEffectIds.getThemedValue(R.attr.f4u, context) ?: -592138
        // Reaching or passing the target, as when leftNum is zero or negative, takes precedence
        // over the includesLeft flag.
        if (progress >= limitTarget) {
            progressText?.text = ResourceUtils.getString(R.string.d0z)
            progressText?.setTextColor(topColor)
        } else if (!includesLeftTemp) {
            progressText?.text = ResourceUtils.getString(R.string.aqd)
            progressText?.setTextColor(topColor)
        } else {
            val botColor = highlightColor ?: GiftEffectIds.getThemedValue(R.attr.f4x, context) ?: -1711276033
            progressText?.setTextColor(botColor)
            val spannableString: SpannableString
            if (ResourceUtils.isRtlLayout) {
                // RTL shows "target/progress" and colors the progress part after the slash
                spannableString = SpannableString(String.format(Locale.US, "%d/%d", limitTarget, progress))
                // runCatching keeps a failing setSpan from aborting the update; the text is still
                // assigned below, just without that span.
                runCatching {
                    spannableString.setSpan(ForegroundColorSpan(topColor), limitTarget.toString().length + 1, spannableString.toString().length, 33)
                }
            } else {
                // For progress 3 and limitTarget 10 this gives "3/10", with "3" in topColor and
                // "/10" in the highlight color already set on the view.
                spannableString = SpannableString(String.format(Locale.US, "%d/%d", progress, limitTarget))
                runCatching {
                    spannableString.setSpan(ForegroundColorSpan(topColor), 0, progress.toString().length, 33)
                }
            }
            progressText?.text = spannableString
        }
        // The report passes targetNum, which depends on includesLeft, and -1 when no targetNumTemp
        // was given.
        if (beacon == true) {
            GiftBubbleBeacon.report("show", "gift_gallery", progress, targetNum, targetNumTemp ?: -1L, labelTemp, delay)
        }
    }

    /**
     * Overrides the theme background color set in init.
     */
    override fun setBeaconBackground(glowColor: Int) { background.setBackgroundColor(glowColor) }
}
