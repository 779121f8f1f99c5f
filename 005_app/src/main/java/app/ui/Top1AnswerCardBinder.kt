/*
 * Binds subtitle text and a see-more arrow onto a Top1 answer card assem. Binding stops early if
 * the content view, the subtitle view or the container frame is missing. Otherwise it shows or
 * hides the container according to showSeeMore, updates the tracker's exposure state and sets the
 * text only when it changed. The arrow icon and click listener are attached only when render data
 * is present.
 */
package app.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem

class Top1AnswerCardBinder : (Top1AnswerAIGCCardAssem, String?, Boolean, Long) -> Unit {
    override fun invoke(
        assem: Top1AnswerAIGCCardAssem,
        text: String?,
        showSeeMore: Boolean,
        flagValue: Long
    ) {
        val rootView = assem.contentView ?: return
        val dnviTop1CardSubtitle = rootView.findViewById<AppCompatTextView?>(R2.id.dnvi_top1_card_subtitle) ?: return
        val container = assem.containerFrame ?: return
        val data = assem.renderData
        // A null text becomes the empty string, so the subtitle is cleared rather than left stale.
        val result = text ?: ""

        ViewUtils.updateVisibility(if (showSeeMore) View.VISIBLE else View.GONE, container)
        val eventTracker = assem.presenter.eventTracker
        eventTracker.exposureState = ExposureStateUtils.updateExposure(eventTracker.exposureState, showSeeMore, false, 2)
        if (dnviTop1CardSubtitle.text?.toString() != result) {
            dnviTop1CardSubtitle.text = result
        }
        if (data != null) {
            val enabled = TuxIconParams().apply {
                iconRes = data.seeMoreArrowRes
                width = DimenUtils.roundToPx(UnitUtils.dp(14))
                height = DimenUtils.roundToPx(UnitUtils.dp(14))
                tintColor = R.color.Eds_50
            }.build(dnviTop1CardSubtitle.context)
            // The icon sits at the end of the text: as the left drawable in RTL layouts and the
            // right drawable otherwise.
            dnviTop1CardSubtitle.setCompoundDrawablesWithIntrinsicBounds(if (RtlUtils.isRtl(dnviTop1CardSubtitle.context)) enabled else null, null, if (!RtlUtils.isRtl(dnviTop1CardSubtitle.context)) enabled else null, null)
            ViewUtils.bindClickListener(Top1AnswerClickListener(assem), dnviTop1CardSubtitle)
        }
    }
}
