/*
 * Builds the custom footer view for a playbook banner. invoke takes the host Context, inflates the
 * footer layout and wires its go-live and view-more buttons to the captured live context, view
 * model and data channel. PlaybookViewModel.buildBannerRequest creates one of these per banner
 * request as its footerViewFactory.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS219S0300000_28_I1
import online.lihon.tiktok.R

class PlaybookFooterViewFactory(
    private val liveContext: FypLiveContext,
    private val viewModel: PlaybookViewModel,
    private val dataChannel: DataChannel,
) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(context: Any?): Any? {
        Logger13.i(
            "PlayBookViewModel",
            "createCustomFooterView, effectId: ${liveContext.effectId}, goLive: ${liveContext.texts?.goLiveButtonText}, viewMore: ${liveContext.texts?.viewMoreButtonText}",
        )
        val newView: View =
            ViewUtils.inflate(
                R.layout.live_fyp_playbook_the_footer_element,
                ViewUtils.getLayoutInflater(context as Context),
                null,
            ).apply {
                val fypContext: FypLiveContext = liveContext
                val vm: PlaybookViewModel = viewModel
                val dc: DataChannel = dataChannel
                findViewById<LiveButton>(R.id.goto_live_button).apply {
                    // If texts or the label is null, the button gets null text instead of failing.
                    text =
                        fypContext.texts?.goLiveButtonText
                }.apply {
                    // Clicks are debounced to one per 500 ms. Both buttons get handlers built from
                    // the same three values, and the handlers differ only by the final integer
                    // argument.
                    ViewUtils5.setDebouncedClick(500L, this, AwS219S0300000_28_I1(fypContext, vm, dc, 66))
                }
                findViewById<LiveButton>(R.id.view_more_playbooks).apply {
                    text =
                        fypContext.texts?.viewMoreButtonText
                }
                    .apply {
                        ViewUtils5.setDebouncedClick(500L, this, AwS219S0300000_28_I1(fypContext, vm, dc, 67))
                    }
            }
        return newView
    }
}
