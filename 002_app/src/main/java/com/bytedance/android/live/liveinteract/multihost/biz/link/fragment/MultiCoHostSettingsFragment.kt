/*
 * Builds the bottom-sheet panel of co-host connection switches and keeps each switch, its cached
 * flag and the request layer in step. A click on a row records its view id in settingStates, makes
 * the row unclickable and asks diContainer for the opposite of the cached flag. The matching
 * callback then makes the row clickable again and, on success, writes the new value to both the
 * switch and the flag, or reports the error. The extra settingItems rows follow the same pattern
 * through onSettingItemUpdateFailed. When the fragment is destroyed, reportSettingsChanged sends
 * one event describing every row the user touched.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.AlertDialogBuilder
import app.ui.AppConfig3
import app.CancelButtonListener
import app.ui.CheckableView
import app.CohostExperiments
import app.ui.DialogUtils
import app.ui.ErrorReporter16
import app.ui.EventFactory
import app.ui.EventTracker11
import app.ui.IoScheduler
import app.LayoutExperiments
import app.ui.Logger13
import app.Observable2
import app.ui.PanelConfig12
import app.ResourceUtils
import app.RoomDataKey
import app.SchedulerProvider
import app.SettingItem
import app.SettingRowIds
import app.ui.ViewHider2
import app.ViewUtils
import app.ui.ViewUtils4
import callbacks.ColorPulseListener
import Y.DialogClickListener2
import Y.DispatchingConsumer4
import callbacks.ViewClickListener
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSettingContract
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostViewerSuggestionsExperimentSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2UiDebugSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveCoHostInvitationTimeLimitSettings
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

/**
 * Acts as the click listener for all nine fixed rows, so onClick tells them apart only by the
 * clicked view's id.
 */
class MultiCoHostSettingsFragment : MultiCoHostSettingContract.AbsView(), View.OnClickListener {

    /**
     * Switches only display state and are never the click target; the row views below receive the
     * clicks.
     */
    var mutualApplicationSwitch: CheckableView? = null
    var recommendApplicationSwitch: CheckableView? = null
    var mutualInvitationSwitch: CheckableView? = null
    var recommendInvitationSwitch: CheckableView? = null
    var friendsInvitationSwitch: CheckableView? = null
    var suggestionAudienceSwitch: CheckableView? = null
    var allowFriendsSwitch: CheckableView? = null
    var offlineInvitationSwitch: CheckableView? = null
    var suggestedInvitationSwitch: CheckableView? = null
    /**
     * Row containers carry the ids that onClick and reportSettingsChanged key on; each row is made
     * unclickable while its request is pending.
     */
    var mutualApplicationRow: View? = null
    var recommendApplicationRow: View? = null
    var mutualInvitationRow: View? = null
    var recommendInvitationRow: View? = null
    var friendsInvitationRow: View? = null
    var suggestionAudienceRow: View? = null
    var allowFriendsRow: View? = null
    var offlineInvitationRow: View? = null
    var suggestedInvitationRow: View? = null
    /**
     * Kept so that onDestroy can close a confirmation that is still open.
     */
    var confirmDialog: LiveDialog? = null
    var hintView: View? = null
    /**
     * Read once in onCreateView and then cleared, so the hint animation runs at most once per time
     * this flag is set.
     */
    var shouldAnimateHint = false
    /**
     * When true, onDestroy skips the close event entirely.
     */
    var skipSettingsSync = false
    /**
     * Cached flags start from the AppConfig3 values at construction. After that they change only
     * in the success branch of the matching callback, and onClick always requests their negation.
     */
    var mutualApplicationEnabled = AppConfig3.mutualApplicationSetting.value
    var mutualInvitationEnabled = AppConfig3.mutualInvitationSetting.value
    var recommendApplicationEnabled = AppConfig3.recommendApplicationSetting.value
    var recommendInvitationEnabled = AppConfig3.recommendInvitationSetting.value
    var suggestionAudienceEnabled = AppConfig3.suggestionAudienceSetting.value
    var friendsInvitationEnabled = AppConfig3.friendsInvitationSetting.value
    var allowFriendsEnabled = AppConfig3.allowFriendsSetting.value
    var offlineInvitationEnabled = AppConfig3.offlineInvitationSetting.value
    var suggestedInvitationEnabled = AppConfig3.suggestedInvitationSetting.value
    /**
     * Keys are row view ids and values are only ever set to true, so the map records which rows
     * were touched. Insertion order is kept.
     */
    val settingStates: MutableMap<Int?, Boolean?> = LinkedHashMap()
    /**
     * Assigned once in init; onViewCreated walks it to show, fill or hide each item's layout.
     */
    val settingItems: List<SettingItem>

    override fun onSuggestionAudienceUpdateFailed(
        exception: Throwable,
        disabled: Boolean,
        success: Boolean
    ) {
        // Once the status view is no longer valid, the result is dropped without touching any view
        // or flag.
        if (!mStatusViewValid) {
            return
        }
        // Re-enabled on both outcomes, so a failed request can be retried with another tap.
        suggestionAudienceRow?.isClickable = true
        if (success) {
            // disabled=false yields a checked switch and a flag of true; the flag is what the next
            // click negates.
            suggestionAudienceSwitch?.setChecked(!disabled)
            this.suggestionAudienceEnabled = !disabled
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    override fun onAllowFriendsUpdateFailed(exception: Throwable, disabled: Boolean, success: Boolean) {
        if (!mStatusViewValid) {
            return
        }
        allowFriendsRow?.isClickable = true
        if (success) {
            allowFriendsSwitch?.setChecked(!disabled)
            this.allowFriendsEnabled = !disabled
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    override fun onFriendsInvitationUpdateFailed(
        exception: Throwable,
        disabled: Boolean,
        success: Boolean
    ) {
        if (!mStatusViewValid) {
            return
        }
        friendsInvitationRow?.isClickable = true
        if (success) {
            friendsInvitationSwitch?.setChecked(!disabled)
            this.friendsInvitationEnabled = !disabled
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    override fun onOfflineInvitationUpdateFailed(
        exception: Throwable,
        disabled: Boolean,
        success: Boolean
    ) {
        if (!mStatusViewValid) {
            return
        }
        offlineInvitationRow?.isClickable = true
        if (success) {
            offlineInvitationSwitch?.setChecked(!disabled)
            this.offlineInvitationEnabled = !disabled
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    override fun onSuggestedInvitationUpdateFailed(
        exception: Throwable,
        disabled: Boolean,
        success: Boolean
    ) {
        if (!mStatusViewValid) {
            return
        }
        suggestedInvitationRow?.isClickable = true
        if (success) {
            suggestedInvitationSwitch?.setChecked(!disabled)
            this.suggestedInvitationEnabled = !disabled
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    override fun onMutualApplicationUpdateFailed(
        exception: Throwable,
        disabled: Boolean,
        success: Boolean
    ) {
        if (!mStatusViewValid) {
            return
        }
        mutualApplicationRow?.isClickable = true
        if (success) {
            mutualApplicationSwitch?.setChecked(!disabled)
            this.mutualApplicationEnabled = !disabled
            // Only the mutual and recommend callbacks send an event, and they send the new value.
            EventTracker11.trackMutual("application", !disabled)
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    override fun onMutualInvitationUpdateFailed(
        exception: Throwable,
        disabled: Boolean,
        success: Boolean
    ) {
        if (!mStatusViewValid) {
            return
        }
        mutualInvitationRow?.isClickable = true
        if (success) {
            mutualInvitationSwitch?.setChecked(!disabled)
            this.mutualInvitationEnabled = !disabled
            EventTracker11.trackMutual("invitation", !disabled)
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    override fun onRecommendApplicationUpdateFailed(
        exception: Throwable,
        disabled: Boolean,
        success: Boolean
    ) {
        if (!mStatusViewValid) {
            return
        }
        recommendApplicationRow?.isClickable = true
        if (success) {
            recommendApplicationSwitch?.setChecked(!disabled)
            this.recommendApplicationEnabled = !disabled
            EventTracker11.trackRecommend("application", !disabled)
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    override fun onRecommendInvitationUpdateFailed(
        exception: Throwable,
        disabled: Boolean,
        success: Boolean
    ) {
        if (!mStatusViewValid) {
            return
        }
        recommendInvitationRow?.isClickable = true
        if (success) {
            recommendInvitationSwitch?.setChecked(!disabled)
            this.recommendInvitationEnabled = !disabled
            EventTracker11.trackRecommend("invitation", !disabled)
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    /**
     * Same flow as the fixed rows, but the views are found inside the item's layout, and the value
     * is stored in the item's toggle state instead of a field.
     */
    override fun onSettingItemUpdateFailed(
        item: SettingItem,
        disabled: Boolean,
        success: Boolean,
        exception: Throwable
    ) {
        if (!mStatusViewValid) {
            return
        }
        // b59 is the clickable child and b5_ the switch, matching the ids bound in onViewCreated.
        getItemLayout(item)?.findViewById<View?>(R.id.b59)?.setClickable(true)
        if (success) {
            getItemLayout(item)?.findViewById<CheckableView?>(R.id.b5_)
                ?.setChecked(!disabled)
            item.toggle.state.update(!disabled)
        } else {
            ErrorReporter16.report(context, exception)
        }
    }

    /**
     * Looks up by the item's rowId in the fragment's root view; this returns null before the view
     * exists or after it is gone.
     */
    fun getItemLayout(item: SettingItem): FrameLayout? {
        return view?.findViewById<FrameLayout?>(item.rowId)
    }

    /**
     * Builds exactly one item, titled from a string resource. Its visibility flag is true when
     * either of the two experiment checks is enabled.
     */
    init {
        val settingTitle = ResourceUtils.getString(R.string.pna_ui_setting_pre_match_title)
        val rowId = SettingRowIds.SETTING_NEED_CONFIRM
        this.settingItems = Collections.singletonList(
            SettingItem(
                settingTitle,
                rowId,
                CohostExperiments.isEnabled() || CohostWithGuestPhase2UiDebugSetting.isEnabled()
            )
        )
    }

    /**
     * Returns "null" for rows never clicked. For a clicked row it returns "open" when the passed
     * flag is true and "close" otherwise. For example, clicking xyz while mutualInvitationEnabled
     * is true gives "open".
     */
    fun describeReceiveStatus(id: Int, disabled: Boolean): String {
        return if (settingStates.get(id) != true) {
            "null"
        } else {
            if (disabled) "open" else "close"
        }
    }

    fun reportSettingsChanged() {
        // Becomes true if any recorded value is true. Since onClick writes only true, this means
        // at least one row was clicked.
        val success = settingStates.values.fold(false) { acc, value -> acc || (value ?: false) }
        // Each call pairs a row id with its cached flag; the flags hold their values at destroy
        // time, including any successful toggles.
        val onOff2 = describeReceiveStatus(R.id.xyz, mutualInvitationEnabled)
        val requestedOn = describeReceiveStatus(R.id.xz1, recommendInvitationEnabled)
        val onOff = describeReceiveStatus(R.id.xyv, mutualApplicationEnabled)
        val onOff3 = describeReceiveStatus(R.id.xyx, recommendApplicationEnabled)
        val onOffReceiveStatus = describeReceiveStatus(R.id.xz5, allowFriendsEnabled)
        val onOffReceiveStatuss = describeReceiveStatus(R.id.xz7, offlineInvitationEnabled)
        val onOffReceiveStatusss = describeReceiveStatus(R.id.xz9, suggestedInvitationEnabled)
        val onOffReceiveStatussss = describeReceiveStatus(R.id.xz3, suggestionAudienceEnabled)
        // Room lookup may give null; anchor_id and room_id are then passed as null.
        val room =
            DataChannelGlobal.editExitApi.get(RoomDataKey::class.java) as Room?
        val openEvent = EventFactory.create("anchor_connection_setting_close")
        // Reported as 1 when any setting was touched, 0 otherwise
        openEvent.param(if (success) 1 else 0, "if_setting")
        val ownerUserId = room?.let{ it.getOwnerUserId() }
        openEvent.param(ownerUserId, "anchor_id")
        val idStr = room?.let{ it.getIdStr() }
        openEvent.param(idStr, "room_id")
        openEvent.param(onOff2, "mutual_invitation_receive_status")
        openEvent.param(requestedOn, "recommend_invitation_receive_status")
        openEvent.param(onOff, "mutual_application_receive_status")
        openEvent.param(onOff3, "recommend_application_receive_status")
        openEvent.param(onOffReceiveStatus, "allow_invites_from_friends")
        openEvent.param(onOffReceiveStatuss, "allow_invitations_when_offlive")
        openEvent.param(onOffReceiveStatusss, "allow_invites_from_suggested")
        openEvent.param(onOffReceiveStatussss, "suggestion_from_audience")
        openEvent.send()
    }

    override fun onClick(v: View) {
        // Recorded before dispatch, so a suggestion-audience tap still counts as touched even if
        // the confirmation is later cancelled.
        settingStates[v.getId()] = true
        val id = v.getId()
        if (id == R.id.xyv) {
            mutualApplicationRow?.isClickable = false
            // Requests the negation of the cached flag; the flag itself changes only when the
            // callback reports success.
            diContainer?.toggleMutualApplication(!mutualApplicationEnabled)
        } else if (id == R.id.xz3) {
            val clickedId = v.getId()
            val enabled = suggestionAudienceEnabled
            // The same lambda serves the immediate path and the dialog's confirm button. It reads
            // suggestionAudienceEnabled at run time, not the value captured above.
            val toggleSuggestionAudience = {
                suggestionAudienceRow?.isClickable = false
                diContainer?.toggleSuggestionAudience(!suggestionAudienceEnabled)
            }
            // Turning the setting on needs no confirmation.
            if (!enabled) {
                toggleSuggestionAudience()
                return
            }
            // Turning the setting off asks for confirmation first
            if (clickedId == R.id.xz3) {
                val title = ResourceUtils.getString(2131858753)
                val message = ResourceUtils.getString(2131858759)
                val cancelText = ResourceUtils.getString(2131858751)
                val confirmText = ResourceUtils.getString(2131858752)
                // If the title string is null, neither a dialog nor a toggle happens, and the row
                // stays clickable.
                if (title != null) {
                    val builder = AlertDialogBuilder(context)
                    builder.title = title
                    builder.setMessage(message)
                    builder.setPositiveButton(confirmText, DialogClickListener2(toggleSuggestionAudience, 16))
                    builder.setNegativeButton(cancelText, CancelButtonListener.INSTANCE)
                    val dialog = builder.create()
                    ViewUtils.showDialog(dialog)
                    // Stored for dismissal in onDestroy.
                    confirmDialog = dialog
                    return
                }
            }
        } else if (id == R.id.xyz) {
            mutualInvitationRow?.isClickable = false
            diContainer?.toggleMutualInvitation(!mutualInvitationEnabled)
        } else if (id == R.id.xyx) {
            recommendApplicationRow?.isClickable = false
            diContainer?.toggleRecommendApplication(!recommendApplicationEnabled)
        } else if (id == R.id.xz1) {
            recommendInvitationRow?.isClickable = false
            diContainer?.toggleRecommendInvitation(!recommendInvitationEnabled)
        } else if (id == R.id.xza) {
            friendsInvitationRow?.isClickable = false
            diContainer?.toggleFriendsInvitation(!friendsInvitationEnabled)
            // Tracks the flag before the toggle, because the flag updates only later in the
            // callback.
            EventTracker11.trackSwitch(friendsInvitationEnabled)
        } else if (id == R.id.xz5) {
            allowFriendsRow?.isClickable = false
            diContainer?.toggleAllowFriends(!allowFriendsEnabled)
            EventTracker11.trackSwitch(allowFriendsEnabled)
        } else if (id == R.id.xz7) {
            offlineInvitationRow?.isClickable = false
            diContainer?.toggleOfflineInvitation(!offlineInvitationEnabled)
            EventTracker11.trackNamedSwitch("allow_invitations_when_offlive", offlineInvitationEnabled)
        } else if (id == R.id.xz9) {
            suggestedInvitationRow?.isClickable = false
            diContainer?.toggleSuggestedInvitation(!suggestedInvitationEnabled)
            EventTracker11.trackSwitch(suggestedInvitationEnabled)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is picked by the merged-option setting; both layouts must contain every id
        // looked up below.
        val scrollView = if (LiveCoHostInvitationTimeLimitSettings.optionMerged()) {
            ViewUtils.inflate(
                inflater,
                R.layout.gsa,
                container,
                false
            )
        } else {
            ViewUtils.inflate(inflater, R.layout.gs_, container, false)
        }

        // Get switch views
        mutualApplicationSwitch = scrollView.findViewById(R.id.xyu)
        recommendApplicationSwitch = scrollView.findViewById(R.id.xyw)
        mutualInvitationSwitch = scrollView.findViewById(R.id.xyy)
        recommendInvitationSwitch = scrollView.findViewById(R.id.xz0)
        friendsInvitationSwitch = scrollView.findViewById(R.id.xz_)
        suggestionAudienceSwitch = scrollView.findViewById(R.id.xz2)
        allowFriendsSwitch = scrollView.findViewById(R.id.xz4)
        offlineInvitationSwitch = scrollView.findViewById(R.id.xz6)
        suggestedInvitationSwitch = scrollView.findViewById(R.id.xz8)


        // Get row views
        mutualApplicationRow = scrollView.findViewById(R.id.xyv)
        recommendApplicationRow = scrollView.findViewById(R.id.xyx)
        mutualInvitationRow = scrollView.findViewById(R.id.xyz)
        recommendInvitationRow = scrollView.findViewById(R.id.xz1)
        friendsInvitationRow = scrollView.findViewById(R.id.xza)
        suggestionAudienceRow = scrollView.findViewById(R.id.xz3)
        allowFriendsRow = scrollView.findViewById(R.id.xz5)
        offlineInvitationRow = scrollView.findViewById(R.id.xz7)
        suggestedInvitationRow = scrollView.findViewById(R.id.xz9)
        hintView = scrollView.findViewById(R.id.ii6)

        // Set initial switch states
        mutualApplicationSwitch?.setChecked(mutualApplicationEnabled)
        recommendApplicationSwitch?.setChecked(recommendApplicationEnabled)
        mutualInvitationSwitch?.setChecked(mutualInvitationEnabled)
        recommendInvitationSwitch?.setChecked(recommendInvitationEnabled)
        friendsInvitationSwitch?.setChecked(friendsInvitationEnabled)
        allowFriendsSwitch?.setChecked(allowFriendsEnabled)
        offlineInvitationSwitch?.setChecked(offlineInvitationEnabled)
        suggestionAudienceSwitch?.setChecked(suggestionAudienceEnabled)
        suggestedInvitationSwitch?.setChecked(suggestedInvitationEnabled)
        // Sent on every view creation with the cached values, which may differ from the live
        // server state if a request is still pending.
        EventTracker11.trackInitialState(mutualInvitationEnabled, recommendInvitationEnabled, mutualApplicationEnabled, recommendApplicationEnabled, allowFriendsEnabled, offlineInvitationEnabled, suggestedInvitationEnabled,suggestionAudienceEnabled)

        // Set up click listeners
        mutualApplicationRow?.let { ViewUtils.bindClickListener(this, it) }
        recommendApplicationRow?.let { ViewUtils.bindClickListener(this, it) }
        mutualInvitationRow?.let { ViewUtils.bindClickListener(this, it) }
        recommendInvitationRow?.let { ViewUtils.bindClickListener(this, it) }
        friendsInvitationRow?.let { ViewUtils.bindClickListener(this, it) }
        allowFriendsRow?.let { ViewUtils.bindClickListener(this, it) }
        offlineInvitationRow?.let { ViewUtils.bindClickListener(this, it) }
        suggestionAudienceRow?.let { ViewUtils.bindClickListener(this, it) }
        suggestedInvitationRow?.let { ViewUtils.bindClickListener(this, it) }

        // Handle hint view animation
        if (shouldAnimateHint) {
            Observable2.timer(1700L, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerProvider.get())
                .observeOn(IoScheduler.get())
                .subscribe(DispatchingConsumer4(hintView, 26))
            val colorAnimation = ValueAnimator.ofObject(
                ArgbEvaluator(),
                ResourceUtils.getColor(R.color.aa8),
                ResourceUtils.getColor(R.color.a_i)
            )
            colorAnimation.duration = 200
            colorAnimation.repeatCount = 0
            colorAnimation.addUpdateListener(ColorPulseListener(hintView, 43))
            colorAnimation.start()
            shouldAnimateHint = false
        }

        // The new layout shows the ii4 view and uses the allow-invites texts; otherwise ii4 is
        // hidden and the older connection texts are used.
        if (LayoutExperiments.isNewLayout()) {
            ViewUtils4.showView(scrollView.findViewById(R.id.ii4))

            scrollView.findViewById<TextView>(R.id.tv_allow_connection_from_friends).text =
                ResourceUtils.getString(R.string.pns_multi_link_control_panel_allow_invites_from_friends)
            scrollView.findViewById<TextView>(R.id.tv_allow_connection_from_suggested).text =
                ResourceUtils.getString(R.string.pns_multi_link_control_panel_allow_invites_from_suggested)
        } else {
            ViewUtils4.hideView(scrollView.findViewById(R.id.ii4))
            scrollView.findViewById<TextView>(R.id.tv_allow_connection_from_friends).text =
                ResourceUtils.getString(R.string.pnc_multi_link_control_panel_connection_friends_B)
            scrollView.findViewById<TextView>(R.id.tv_allow_connection_from_suggested).text =
                ResourceUtils.getString(R.string.pnc_multi_link_control_panel_connection_suggests_B)
        }

        // The ii2 group is hidden unless the viewer-suggestions experiment is enabled.
        if (!CoHostViewerSuggestionsExperimentSetting.isEnable())
            ViewUtils.setViewGroupVisibility(View.GONE, scrollView.findViewById<ViewGroup>(R.id.ii2)) // Hide suggestions

        // On an 800 dp tall screen, maxHeight is 560. With the new layout, min(560, 260) + 140 =
        // 400, which is then converted by ViewHider2.toPx. On a 300 dp screen it becomes 210 + 140
        // = 350.
        val maxHeight = (ResourceUtils.pxToDp(ResourceUtils.screenHeightPx()) * 0.7).toInt()
        val totalSettingsHeight = if (LayoutExperiments.isNewLayout()) 260 else 208
        Logger13.i("MultiCoHostSettingsFragment", "maxHeight: $maxHeight, totalSettingsHeight: $totalSettingsHeight")
        val layoutParams = scrollView.layoutParams
        layoutParams.height = ViewHider2.toPx(Math.min(maxHeight, totalSettingsHeight) + 140)
        ViewUtils.setLayoutParams(scrollView, layoutParams)

        // Any exception while attaching the lifecycle, view-model and saved-state owners to the
        // view tree is swallowed, so view creation still returns the view.
        runCatching {
            ViewTreeLifecycleOwner.set(scrollView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(scrollView, this)
            scrollView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return scrollView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending confirmation is closed so that it does not outlive the fragment.
        this.confirmDialog?.let {
            it.dismiss()
            DialogUtils.dismiss(it)
        }
        // Sent after the dialog is closed, using the flags as they stand now.
        if (!skipSettingsSync) {
            reportSettingsChanged()
        }
        // Cleared last, so later clicks or dialog confirmations call nothing, because every
        // request goes through diContainer?.
        this.diContainer = null
    }

    override fun createSheetConfig(): PanelConfig12 {
        // The sheet is fixed at 324 dp when the options are merged; otherwise it uses 70% of the
        // screen height in dp.
        val dp = if (LiveCoHostInvitationTimeLimitSettings.optionMerged()) 324
        else (ResourceUtils.pxToDp(ResourceUtils.screenHeightPx()) * 0.7).toInt()
        return PanelConfig12().also {
            it.title = SpannableString.valueOf(getString(R.string.pna_ui_setting_mlive_title))
            it.height = dp
            it.showHandle = true
            it.isCancelable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden items are only set to GONE; visible ones get their title, current toggle state
        // and a click listener bound to the item.
        for (item in this.settingItems) {
            if (!item.visible) {
                getItemLayout(item)?.let { ViewUtils.setVisibility(View.GONE, it) }
            } else {
                getItemLayout(item)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                getItemLayout(item)?.findViewById<TextView>(R.id.b58)?.setText(item.title)
                getItemLayout(item)?.findViewById<CheckableView>(R.id.b5_)?.setChecked(item.toggle.state.value)
                getItemLayout(item)?.findViewById<View>(R.id.b59)?.let {
                    // The listener receives the clickable view, this fragment and the item, so one
                    // listener class serves every extra row.
                    ViewUtils.bindClickListener(ViewClickListener(it, this, item, 16), it)
                }
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgHELIOSPGsuIDV9JCwiImE1OiQrJCo9PGsBPCMnIQYjASAgPBYpPTs6JiI/Dz0yLygpJzs="
    }
}
