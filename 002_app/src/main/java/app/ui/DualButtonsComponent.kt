/*
 * Builds an ad component that shows two action buttons, with the button content parsed from the
 * component's JSON data into AnoleDualButtonData. bindView inflates the layout once, finds both
 * buttons, gives each a click report and a jump action, sets their gesture tags, and then calls
 * super. onShow logs a show event through a lazily created DualButtonState. flagValue is read once
 * at construction and picks the caching style for both the button data and the logged events: lazy
 * holders when it is negative, or nullable fields filled on first use otherwise.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.dualbuttons.AnoleDualButtonData
import online.lihon.tiktok.R

class DualButtonsComponent(
    anoleModel: AnoleComponentModel,
    dgd: AdComponentData,
    emd: ComponentHost2,
    context: Context,
) : AnoleComponent2(
    anoleModel,
    dgd,
    emd,
    context
) {
    /**
     * Read once, so changing FeatureFlags52 later does not switch an existing component between
     * the lazy and field-cached paths.
     */
    val flagValue = FeatureFlags52.value
    val stateLazy: LazyValue<DualButtonState> =
        LazyFactory.of { DualButtonState(dgd, anoleModel) }
    var firstButton : ActionButton2? = null
    var secondButton : ActionButton2? = null
    @JvmField
    var dualButtonData: AnoleDualButtonData? = null
    /**
     * Non-null only when flagValue is negative; getDualButtonData reads it only on that same
     * condition.
     */
    val lazyData : LazyValue<AnoleDualButtonData?>? = if (flagValue < 0) LazyFactory.of {
        DualButtonsHelper.parseData(this)
    } else null


    /**
     * Reports ready at once, without checking that the button data parses.
     */
    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }

    override fun shouldAutoMount(): Boolean {
        return false
    }

    override fun onDismiss(reason: String?) {
        super.onDismiss(reason)
        // A null reason is passed on as an empty string.
        ComponentEventHelper.notifyDismiss(this, reason ?: "", null)
    }

    override fun onShow(
        data: AnoleComponentAppearModel
    ) {
        super.onShow(data)
        val state = stateLazy.value
        state.logAd(
            if (state.flagValue < 0) state.showEventLazy.value else {
                state.showEvent ?: AdEventFactory.createEvent(
                    state.tag,
                    "othershow",
                    state.refer,
                    AdEventFactory3.factory.merge(
                        ReportParams6.BASE_PARAM,
                        ReportParams6.EXTRA_PARAM
                    )
                ).also { state.showEvent = it }
            }
        )
    }

    override fun bindView(data: AnoleComponentAppearModel) {
        // Inflates only on the first bind; later binds reuse contextHead and only rewire the
        // buttons.
        if (contextHead == null) {
            contextHead = context.layoutInflater().inflateView(R.layout.p6, container, false)
        }
        firstButton = contextHead?.findViewById(R.id.cwd)
        secondButton = contextHead?.findViewById(R.id.cwe)
        // Each button gets two hooks: this one reports the click to the host, and
        // bindClickListener below runs the jump.
        firstButton?.setDualButtonsClickListener({
            DualButtonsHelper.reportClick(this)
        })
        secondButton?.setDualButtonsClickListener({
            DualButtonsHelper.reportClick(this)
        })
        firstButton?.bindClickListener(ViewClickAction2({
            // The button data is read when the tap happens, not at bind time, so a parse that
            // fails now can still succeed by the time of the click.
            DualButtonsHelper.jump(this, getDualButtonData()?.actionButton1?.jumpConfig!!)
        }))
        secondButton?.bindClickListener(ViewClickAction2({
            DualButtonsHelper.jump(this, getDualButtonData()?.actionButton2?.jumpConfig!!)
        }))
        GestureViewTags.setGestureTag(firstButton, ThemeHolder2.firstButtonTag.value)
        GestureViewTags.setGestureTag(secondButton, ThemeHolder2.secondButtonTag.value)
        // Called after the buttons are wired.
        super.bindView(data)
    }

    /**
     * On the field path a successful parse is stored, but a null result is not, so a failed parse
     * is tried again on every call.
     */
    fun getDualButtonData(): AnoleDualButtonData? {
        if (flagValue < 0) {
            return lazyData?.value
        }
        return dualButtonData ?: DualButtonsHelper.parseData(this)?.also {
            dualButtonData = it
        }
    }
}
