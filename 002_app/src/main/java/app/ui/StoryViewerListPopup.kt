/*
 * Builds and shows the story viewer list bottom sheet. showPopup picks a layout for new or older
 * users and wires clicks to PopupClickListener. It shows the sheet in the anchor's fragment when
 * IDetailFeedSafService finds one, otherwise in the activity. It then records the showing in
 * memory and in Keva and starts follow-up work.
 */
package app.ui

import app.lambda.PopupClickListener
import app.lambda.ShowCallable
import app.lambda.ShowDelayedRunnable
import app.lambda.SheetDismissListener
import android.view.View
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import online.lihon.tiktok.R

@PopupTag("story2_viewer_list_pop_up")
class StoryViewerListPopup(
    val aweme: Aweme,
    val source: String,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val anchorView: View
) : BasePopup3() {

    var enabled = true
    /**
     * Set in showPopup from new or old, then own or others; for example "old_others" for an older
     * user viewing someone else's story.
     */
    var statusTag = ""

    override fun getPopupContext(): PopupContext? = null
    override val priority: Int get() = 411

    override fun showPopup(ctx: PopupContext): Any? {
        // Without an activity nothing is shown and null is returned.
        val activity = ctx.activity() ?: return null
        // Registered within the last three days.
        val isNewUser = ServiceLocator3.accountService()
            .curUser.registerTime
            .let { System.currentTimeMillis() / 1000 - it < 259200 }
        val isOwn = AwemeAuthorCheck.isOwn(aweme)

        val contentView = ViewUtils.inflate(ViewUtils.layoutInflater(activity), R.layout.fkc, null, false)

        contentView.findViewById<TuxIconView>(R.id.e_h)?.let {
            ViewUtils.setClick(it, PopupClickListener(this, contentView, 32))
        }

        var title = contentView.findViewById<TextView>(R.id.ll2)
        var infoIcon = contentView.findViewById<TuxTextView>(R.id.pyv)
        val confirmIcon = contentView.findViewById<View>(R.id.qbf)
        val cancelIcon = contentView.findViewById<View>(R.id.qbg)
        val dividerLeft = contentView.findViewById<View>(R.id.qbh)

        // New users see the info icon and lose the confirm, cancel and left divider views (8 is
        // View.GONE). Others get those views back (0 is View.VISIBLE) plus the stroked
        // backgrounds.
        if (isNewUser) {
            title?.text = activity.getString(2131850624)
            infoIcon?.let { ViewUtils.setTuxVisibility(it, View.VISIBLE) }
            confirmIcon?.let { ViewUtils.setVisibility(8, it) }
            cancelIcon?.let { ViewUtils.setVisibility(8, it) }
            dividerLeft?.let { ViewUtils.setVisibility(8, it) }
        } else {
            applyBackground(R.id.lkf, contentView)
            applyBackground(R.id.lkg, contentView)
            applyBackground(R.id.lkh, contentView)
            title?.text = activity.getString(2131850629)
            infoIcon?.let { ViewUtils.setTuxVisibility(it, View.GONE) }
            confirmIcon?.let { ViewUtils.setVisibility(0, it) }
            cancelIcon?.let { ViewUtils.setVisibility(0, it) }
            dividerLeft?.let { ViewUtils.setVisibility(0, it) }
        }

        contentView.findViewById<ActionButton2>(R.id.a3z)?.let {
            ViewUtils.setButtonClick(it, PopupClickListener(this, contentView, 33))
        }

        // Built only after the user kind is known, so it is empty until showPopup runs.
        statusTag = buildString {
            append(if (isNewUser) "new" else "old")
            append('_')
            append(if (isOwn) "own" else "others")
        }

        val dialog = SheetBuilder(false).apply {
            setStyle(0)
            sheet.LLJLIL = contentView
            sheet.LLJILLL = SheetDismissListener(this@StoryViewerListPopup, 2)
        }.sheet

        DialogHelper.track(dialog, "440")

        val safService = pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
        val host = safService?.fragmentFor(anchorView)
        // The sheet is shown under the same tag in either fragment manager.
        if (host != null) {
            dialog.show(host.childFragmentManager, "StoryViewerListCompliancePopup")
        } else {
            dialog.show(activity.supportFragmentManager, "StoryViewerListCompliancePopup")
        }

        // hasShownPopup lives in the companion, so it lasts for the process; the Keva flag is
        // stored beyond that.
        hasShownPopup = true
        Keva.getRepo("tt_story_viewer_list_popup").storeBoolean("key_has_show_viewer_list_popup", true)

        // Posted on the content view with a 20 ms delay, after the sheet is shown.
        HandlerHook.viewPostDelay(contentView, ShowDelayedRunnable(this, 156), 20L)

        TaskExecutor.submit(ShowCallable("show", this, 1))

        // The returned sheet is the one shown above.
        return dialog
    }

    companion object {
        var hasShownPopup = false

        @JvmStatic
        fun applyBackground(viewId: Int, rootView: View) {
            // A missing view is skipped. Otherwise the view gets a new drawable with a 2 dp stroke
            // colored by the attribute R.attr.a2a.
            rootView.findViewById<View>(viewId)?.let { view ->
                val builder = GradientDrawableBuilder()
                builder.strokeWidth = DpConverter.dpToPx(2)
                builder.colorAttr = R.attr.a2a
                view.background = builder.build(rootView.context)
            }
        }
    }
}
