/*
 * Shows a bottom sheet that invites the current user to join the super fans club, with their
 * avatar, a title with an attached action, and a prompt shown only in a free trial state. The
 * caller sets the data channel and view model. onViewCreated looks up the views, follows dialog
 * state changes, and then binds the view model to ONLY_SUPER_FAN using getReportParams. The source
 * string decides whether gift-related channel events are posted at view creation and when the
 * panel is shown. On destroy the mode is reset and the time the sheet was open is reported along
 * with two flags.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.superfan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.ui.ActionButton3
import common.ColorUtils3
import app.ui.DataChannelProvider
import app.ui.EventBuilder3
import app.ui.EventFactory
import app.ui.EventReporter9
import app.ui.FansClubInfo
import app.ui.FeatureFlags98
import app.ui.GiftEvent
import common.ImageLoader2
import common.ImageLoader3
import app.ui.ImageRequestBuilder4
import app.ui.JoinDialogMode
import app.ui.JoinDialogTracker
import app.ui.LifecycleBinder
import common.PurchaseSource
import common.ReportParams
import common.ResourceUtils
import app.ui.RichTextRenderer
import common.SheetThemeUtils
import common.StringBuilderUtils
import common.StyledTextView
import app.ui.SuperFanMode
import common.ViewUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class SuperFansClubJoinDialog : LiveSheetFragment() {
    /**
     * Set by the caller; when null, the gift events and the fans club fields in
     * reportFreeTrialGuide are skipped.
     */
    var dataChannel: DataChannel? = null
    /**
     * Also set by the caller; when null, the state handling, the mode binding and the privilege
     * observer are all skipped.
     */
    var viewModel: JoinDialogProxyViewModel? = null

    var profileCard: ActionButton3? = null
    var sendButton: ActionButton3? = null
    var footerView: ActionButton3? = null
    var avatarView: ImageView? = null
    var titleText: StyledTextView? = null
    var iconView: ImageView? = null
    var subtitleText: StyledTextView? = null
    var promptView: View? = null
    var loadingView: View? = null

    /**
     * Compared against "fans_club_gift" and "gift_banner" to decide the gift channel events, and
     * passed into ReportParams.
     */
    var source = ""
    /**
     * Last mode taken from the dialog state, kept so that a move from weak to strong trial can be
     * detected.
     */
    var joinMode = JoinDialogMode.UNKNOWN

    /**
     * Captured when the instance is built, so the duration reported in onDestroy covers the whole
     * life of this fragment object.
     */
    val createTimeMillis = System.currentTimeMillis()

    override fun getSheetBackground(context: Context): Int {
        // With the flag on, the background comes from a theme attribute; otherwise it comes from
        // the shared sheet theme helper.
        return if (FeatureFlags98.isEnabled()) {
            ColorUtils3.resolveColor(R.attr.f26, context)
        } else {
            SheetThemeUtils.resolveSheetBackground(context)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ViewUtils.inflate(inflater, R.layout.gkd, container, false)
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            setMode(3, null)
            cornerRadius = ResourceUtils.dpToPx(16f).toInt()
            // Dragging is off, so the sheet cannot be dragged closed; the close view bound in
            // onViewCreated dismisses it.
            draggable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the shared view model back into ONLY_SUPER_FAN, undoing any switch made through the
        // title action.
        viewModel?.setDialogMode(SuperFanMode.ONLY_SUPER_FAN)

        // For example, created at 1000 ms and destroyed at 4500 ms reports 3500 ms.
        val dialogDuration = System.currentTimeMillis() - createTimeMillis
        // True only when FLAG_BITS is exactly true; a null profileCard counts as false.
        val summaryExpanded = profileCard?.FLAG_BITS == true
        // Reported as switchable when joinInfo is null, which also holds when the view model
        // itself is null.
        val switchable = viewModel?.joinInfo == null

        JoinDialogTracker.trackDismiss(
            dialogDuration,
            dataChannel,
            getReportParams().kind,
            summaryExpanded,
            switchable,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the flag on, the container clips to its outline, so the drawable background's shape
        // bounds its children.
        if (FeatureFlags98.isEnabled()) {
            view.findViewById<View>(R.id.e73)?.apply {
                clipToOutline = true
                setBackgroundResource(R.drawable.dw7)
            }
        }

        profileCard = view.findViewById(R.id.a3z)
        sendButton = view.findViewById(R.id.ddw)
        footerView = view.findViewById(R.id.ddx)
        avatarView = view.findViewById(R.id.user_profile)
        titleText = view.findViewById(R.id.xv_)
        iconView = view.findViewById(R.id.bur)
        subtitleText = view.findViewById(R.id.g5u)
        promptView = view.findViewById(R.id.od2)
        loadingView = view.findViewById(R.id.hrw)

        viewModel?.let { proxy ->
            LifecycleBinder.bindLifecycle(this) {
                // A Purchase state hides the prompt and a FreeTrial state shows it; any other
                // state leaves both the mode and the prompt as they were.
                when (val state = proxy.dialogState) {
                    is JoinDialogProxyViewModel.DialogState.Purchase -> {
                        joinMode = state.purchaseMode
                        setPromptVisible(false)
                    }

                    is JoinDialogProxyViewModel.DialogState.FreeTrial -> {
                        // The strong guide event is reported only on a change from WEAK_TRIAL to
                        // STRONG_TRIAL; this check reads joinMode before the next line overwrites
                        // it, so the order matters.
                        if (joinMode == JoinDialogMode.WEAK_TRIAL && state.freeTrialMode == JoinDialogMode.STRONG_TRIAL) {
                            reportFreeTrialGuide(2, "livesdk_try_superfan_guide")
                        }
                        joinMode = state.freeTrialMode
                        setPromptVisible(true)
                    }

                    else -> Unit
                }
            }
        }

        // The avatar is the signed-in user's thumbnail, cropped to a circle, with a placeholder
        // shown until it loads.
        val avatarUrl = UserService.getInstance().user().currentUser.avatarThumb
        val request: ImageRequestBuilder4 = ImageLoader3.getInstance().load(avatarUrl)
        request.circleCrop = true
        request.placeholderRes = R.drawable.f4h
        request.into(avatarView)

        ViewUtils.bindClickListener({ dismiss() }, view.findViewById(R.id.hr9))
        view.findViewById<View>(R.id.user_info_container_shadow)?.apply {
            ImageLoader2.loadBackground(
                this,
                "tiktok_live_new_style_fans_club_join_dialog",
                "ttlive_bg_fans_club_user_info_shadow.png",
                ImageView.ScaleType.FIT_XY,
            )
        }

        titleText?.let {
            // The title is a formatted string whose argument is wrapped in square brackets. The
            // trailing lambda, when the renderer invokes it, switches the view model to
            // CAN_BE_SUPER_FAN.
            RichTextRenderer.render(
                it,
                ResourceUtils.getFormattedString(
                    2131854162,
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append('[')
                            .append(ResourceUtils.getStringRes(2131858799))
                            .append(']'),
                    ),
                ),
                82,
                ColorUtils3.resolveColor(R.attr.f4w, context),
            ) {
                viewModel?.setDialogMode(SuperFanMode.CAN_BE_SUPER_FAN)
            }
        }

        // A no-op observer tied to the view lifecycle gives privilegeData an active observer while
        // this view exists, even though the dialog ignores the values.
        viewModel?.privilegeData?.observe(viewLifecycleOwner, Observer { })
        // The mode is bound with the same report params whose kind onDestroy reports.
        viewModel?.bindMode(SuperFanMode.ONLY_SUPER_FAN, getReportParams())

        if (source == "fans_club_gift" || source == "gift_banner") {
            // For the two gift sources, a false GiftDialogDismissEvent is put on the channel when
            // the view is created.
            dataChannel?.put(GiftDialogDismissEvent::class.java, false)
        }
    }

    override fun onPanelShown(panelHeight: Int) {
        // The same two sources also get a SendGiftEvent with no user and source "fans_club_join"
        // once the panel is shown.
        if (source == "fans_club_gift" || source == "gift_banner") {
            val event = GiftEvent(null as User?)
            event.source = "fans_club_join"
            dataChannel?.put(SendGiftEvent::class.java, event)
        }
    }

    /**
     * Built fresh on each call, so it always reflects the current source.
     */
    fun getReportParams(): ReportParams {
        return ReportParams(1, PurchaseSource.INDEPENDENT_PURCHASE_PAGE, source, 5)
    }

    /**
     * Only guide types 1 and 2 are reported, as the weak and the strong guide; any other value
     * returns before an event is built.
     */
    fun reportFreeTrialGuide(guideType: Int, eventName: String) {
        val elementType = when (guideType) {
            1 -> "superfan_free_trial_weak_guide"
            2 -> "superfan_free_trial_strong_guide"
            else -> return
        }
        val builder: EventBuilder3 = EventFactory.create(eventName)
        builder.setDataChannel(DataChannelProvider.get(this))
        // In each addParam call here, the value comes first and the key second.
        builder.addParam("try_superfan", "source_page")
        builder.addParam(elementType, "element_type")
        val channel = dataChannel
        if (channel != null) {
            // Fans club level and status are added only when both the channel and a FansClubInfo
            // in it are present; otherwise the event is reported without them.
            val info = channel.get(FansClubChannel::class.java) as FansClubInfo?
            if (info != null) {
                builder.addParam(info.level, "fans_club_level")
                val level = info.level
                builder.addParam(
                    EventReporter9.getFansStatus(info.status, level, false),
                    "fans_club_status",
                )
            }
        }
        builder.report()
    }

    /**
     * When hidden, GONE also removes the prompt's space from the layout.
     */
    fun setPromptVisible(visible: Boolean) {
        promptView?.let { ViewUtils.setViewVisibility(if (visible) View.VISIBLE else View.GONE, it) }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9OiA6LCEmLWsgLDk2JGslJD8/ZiMtJzHELIOSwwJDAuZzo6ZispPis6KSkjLjlhZjY5OSohLiQiZxwmOCA+Dy49OwYgPC0ZJywiDSYyJCor"
    }
}
