/*
 * Routes clicks on live broadcast screens, dialogs and widgets to static handlers, each of which
 * casts the listener's target to one concrete type and acts on it. Most handlers follow one of a
 * few patterns: close or hide a dialog or panel, post a page to the broadcast dialog page channel,
 * clear a text field, or build an analytics event before opening a sheet, route or confirmation
 * dialog. State is shared only through the target object and its data channel. Several handlers
 * read values from that channel, such as ban capability, viewer wishes or limit hint text, to
 * decide whether to go on. Others write values back to it, such as the moderator source, the
 * favorite entry point or the tag timestamp.
 */
package Y

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import X.AlertDialogBuilder
import X.AnalysisTracker
import X.AnalysisUtils
import X.AppCoroutineScope
import X.BeautyKey
import X.BeautyPanelWidget
import X.BlockKeywordsView
import X.BroadcastDialogPage
import X.ChannelHelper
import X.ComposerConfigs
import X.CoroutineLauncher
import X.DataChannelProvider
import X.DelegatingClickHandler
import X.DialogDismisser
import X.DialogUtils
import X.EffectDownloadPanel
import X.EffectSessionManager
import X.EffectUtils
import X.EncodedString
import X.EventBus7
import X.EventFactory
import X.FavoriteEnterChannel
import X.FavoriteToggleAction
import X.FeatureGate22
import X.FragmentKey
import X.FragmentNavigator2
import X.HideBoardHelper
import X.ImageSwitchApi
import X.IoDispatcher
import X.IoTaskHost
import X.LaunchedAction
import X.LimitHintChannel
import X.LiveBanCapability
import X.LiveModeHelper2
import X.MixEditingMaterialScene
import X.ParamsBundle
import X.RedDotType
import X.ReminderTracker
import X.RetryableContentView
import X.SearchKeywordsView
import X.ServiceLocator3
import X.TagDefaultTypeToken
import X.TextFieldUtil
import X.ToastUtils
import X.ViewUtils
import X.ViewUtils4
import X.ViewerWishesData
import com.bytedance.android.live.effect.input.EffectTextInputFragment
import com.bytedance.android.live.effect.panel.LiveAIBeautySuggestionSheet
import com.bytedance.android.live.effect.preview.LiveBroadcastAIBeautyPreviewFragment
import com.bytedance.android.live.effect.sticker.effecthouse.EffectInfoActionsDialog
import com.bytedance.android.live.uikit.reddot.dismissRedDot
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter
import com.bytedance.android.livesdk.adminsetting.LiveManageListFragment
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderAmountFragment
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderAmountKeyboardFragment
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderFragment
import com.bytedance.android.livesdk.hashtag.BaseHashTagWidget
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaMessageSettingActivity
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.text.v
import online.lihon.tiktok.R

// This part shows a slice of the click listener class. It holds the click handlers that
// open dialogs, run reset and clear actions, and report analytics events for the target view.
// Members used here, declared in other parts:
//   override fun onClick(view: View)
class TargetClickListener(
    @JvmField var target: Any?,
    private val kind: Int,
) : View.OnClickListener {


    /**
     * Holds one JVM-static handler per action, each taking the listener and the clicked view.
     * Every handler casts the listener's target field to the single type it expects. A target of
     * any other type throws ClassCastException at the first cast, before any side effect runs.
     */
    companion object {
        /**
         * Closes the target dialog through the safe-dismiss helper instead of calling dismiss on
         * it directly.
         */
        @JvmStatic
        fun dismissDialogHelper(target: TargetClickListener, view: View) {
            val dialog = target.target as Dialog
            ViewUtils.dismissSafely(dialog)
        }

        /**
         * Switches the reminder screen from its content container to its panel view, then reports
         * that the panel was shown.
         */
        @JvmStatic
        fun hideReminderPanel(target: TargetClickListener, view: View) {
            val fragment = target.target as LiveGiftReminderFragment
            ViewUtils4.hide(fragment.contentContainer())
            // The panel view is looked up only once and then cached on the fragment, so later
            // clicks reuse it. If the fragment has no view yet, the lookup gives null and is tried
            // again on the next click.
            if (fragment.panelView == null) {
                val rootView = fragment.view
                // The cast is to a nullable ScrollView, so a missing view gives null, but a view
                // of another type with this id would throw.
                fragment.panelView = rootView?.findViewById<View>(R.id.jgl) as ScrollView?
            }
            ViewUtils4.show(fragment.panelView)
            ReminderTracker.instance.reportShow()
        }


        /**
         * Closes the dialog fragment tagged "GiftLimitSettingAmountDialog". The fragment manager
         * comes from the fragment's data channel and is passed on as null when there is no channel
         * or no stored manager.
         */
        @JvmStatic
        fun openGiftLimitAmountDialog(target: TargetClickListener, view: View) {
            val fragment = target.target as LiveGiftReminderAmountFragment
            LiveModeHelper2.dismissDialog(
                DataChannelProvider.dataChannelOf(fragment)?.get(
                    FragmentKey::class.java
                ) as FragmentManager?, "GiftLimitSettingAmountDialog"
            )
        }

        /**
         * Does the same as the amount handler but for the keyboard fragment. Both close the same
         * tag, so either screen closes the shared amount dialog.
         */
        @JvmStatic
        fun openGiftLimitKeyboardDialog(target: TargetClickListener, view: View) {
            val fragment = target.target as LiveGiftReminderAmountKeyboardFragment
            LiveModeHelper2.dismissDialog(
                DataChannelProvider.dataChannelOf(fragment)?.get(
                    FragmentKey::class.java
                ) as FragmentManager?, "GiftLimitSettingAmountDialog"
            )
        }

        /**
         * Retry step. It hides the error view (8 is View.GONE) and shows the loading view (0 is
         * View.VISIBLE). It then starts the loading view and calls the retry listener only if one
         * is set, so the retry runs after loading is already visible.
         */
        @JvmStatic
        fun hideAndShow(target: TargetClickListener, view: View) {
            ViewUtils.setVisibility(8, (target.target as RetryableContentView).errorView)
            ViewUtils.applyVisibility((target.target as RetryableContentView).loadingView, 0)
            (target.target as RetryableContentView).loadingView.start()
            (target.target as RetryableContentView).retryListener?.onRetry()
        }

        /**
         * Acts only while a download task is pending: it reports a "cancel" session event and
         * clears the download handler's callback. With no pending task the click does nothing.
         */
        @JvmStatic
        fun cancelEffectCancel(target: TargetClickListener, view: View) {
            val panel = target.target as EffectDownloadPanel
            if (panel.pendingTask != null) {
                EffectSessionManager.report(panel.context, "cancel")
                (target.target as EffectDownloadPanel).downloadHandler.setCallback(null)
            }
        }
        /**
         * Tracks the click and clears the AI reply setting red dot. It then moves the broadcast
         * dialog to the AI reply assistant page by posting that page to the page channel. Without
         * a data channel, only the tracking and red dot steps run.
         */
        @JvmStatic
        fun openAiReplyAssistant(target: TargetClickListener, view: View) {
            val fragment = target.target as LiveAdminSettingGuideAdapter
            fragment.trackEvent("click", "ai_reply_assistant")
            dismissRedDot(RedDotType.LIVE_BROADCAST_AI_REPLY_SETTING)
            (target.target as LiveAdminSettingGuideAdapter).dataChannel?.let { channel ->
                val page = BroadcastDialogPage.AI_REPLY_ASSISTANT
                // next() is called on the page constant, and that same constant is what gets
                // posted.
                page.next()
                channel.post(
                    BroadcastDialogPageChannel::class.java,
                    page,
                )
            }
        }

        /**
         * Reports a "use" action of type "normal" first, so the report runs while the preview
         * panel is still open, and then closes the panel.
         */
        @JvmStatic
        fun useAiBeautyPreview(target: TargetClickListener, view: View) {
            (target.target as LiveBroadcastAIBeautyPreviewFragment).reportAction("use", "normal")
            (target.target as LiveBroadcastAIBeautyPreviewFragment).closePanel()
        }

        /**
         * Calls pre() on the guide page and posts it to the page channel. If the fragment has no
         * data channel, nothing happens.
         */
        @JvmStatic
        fun openReminderBroadcastGuide(target: TargetClickListener, view: View) {
            val fragment = target.target as LiveGiftReminderFragment
            DataChannelProvider.dataChannelOf(fragment)?.let {
                val page = BroadcastDialogPage.GUIDE
                page.pre()
                it.post(
                    BroadcastDialogPageChannel::class.java,
                    page
                )
            }
        }

        /**
         * Closes the manage list panel and does nothing else.
         */
        @JvmStatic
        fun manageListNext(target: TargetClickListener, view: View) {
            (target.target as LiveManageListFragment).closePanel()
        }
        /**
         * Opens the poll and gift vote page only after three checks in order: ban state, board
         * limit, then viewer wishes. Any of these can end the click with a toast before the page
         * is posted.
         */
        @JvmStatic
        fun openPollVote(target: TargetClickListener, view: View) {
            val liveAdminSettingGuideAdapterTarget = target.target as LiveAdminSettingGuideAdapter
            liveAdminSettingGuideAdapterTarget.trackEvent("click", "poll_vote")
            val banCapability =
                liveAdminSettingGuideAdapterTarget.dataChannel?.get(
                    LiveBanCapabilityChannel::class.java
                ) as LiveBanCapability?
            // A banned broadcast only shows the reason and keeps the vote panel closed
            if (banCapability != null && banCapability.isBanned && (FeatureGate22.isActive(liveAdminSettingGuideAdapterTarget.dataChannel) || ViewUtils4.isChannelRestricted(liveAdminSettingGuideAdapterTarget.dataChannel))) {
                // Both toasts can appear in one click when the channel is restricted and the
                // feature gate is also active.
                if (ViewUtils4.isChannelRestricted(liveAdminSettingGuideAdapterTarget.dataChannel)) {
                    ToastUtils.showText(2131845502)
                }
                if (FeatureGate22.isActive(liveAdminSettingGuideAdapterTarget.dataChannel)) {
                    ToastUtils.showText(2131845505)
                }
                return
            } else {
                // Reached when the broadcast is not banned, or is banned with neither the gate nor
                // the restriction active. A limited board shows one of two texts, chosen by
                // whether the fans club channel is active, and stops there.
                if (HideBoardHelper.isLimited(liveAdminSettingGuideAdapterTarget.dataChannel)) {
                    val isFansChannelActive = ServiceLocator3.getService(IFansClubService::class.java).isFansChannelActive(liveAdminSettingGuideAdapterTarget.dataChannel)
                    ToastUtils.showText(if (isFansChannelActive) 2131858830 else 2131845766)
                    return
                }
            }
            // Viewer wishes block the click only when both the status data and its info are
            // present. A missing entry lets the click through.
            val viewerWishesData = liveAdminSettingGuideAdapterTarget.dataChannel?.get(
                ViewerWishesStatus::class.java
            ) as ViewerWishesData?
            val viewerWishes =
                viewerWishesData?.info
            val isViewerWishes = viewerWishes != null && viewerWishes.isViewerWishes
            if (isViewerWishes) {
                ToastUtils.showText(2131859194)
                return
            } else {
                // "share_moderator" is written only once every check has passed, just before the
                // page is posted.
                liveAdminSettingGuideAdapterTarget.dataChannel?.put(
                    ChannelHelper::class.java,
                    "share_moderator"
                )
            }
            // Uses the same next()-then-post step as the AI reply handler. Without a data channel,
            // the click ends after the moderator value would have been written.
            liveAdminSettingGuideAdapterTarget.dataChannel?.let { channel ->
                val page = BroadcastDialogPage.POLL_AND_GIFT_VOTE
                page.next()
                channel.post(
                    BroadcastDialogPageChannel::class.java,
                    page,
                )
            }
        }


        /**
         * Reports a click on the current beauty item with the title text and panel name. It then
         * shows the suggestion sheet, passing the widget's suggestions in its arguments.
         */
        @JvmStatic
        fun openSuggestionsSheet(target: TargetClickListener, view: View) {
            val widget = target.target as BeautyPanelWidget
            val dataChannelToBeast = widget.dataChannel
            val titleViewToBeast = widget.titleView
            // With no title view the text is null, and toString turns it into the string "null",
            // which is what the report receives.
            val textToBeast = titleViewToBeast?.text.toString()
            val model = (target.target as BeautyPanelWidget).model
            val panelNameToBeast = model.panelName
            AnalysisTracker.reportItemAction(
                model.currentItem(),
                dataChannelToBeast,
                "click",
                textToBeast,
                panelNameToBeast,
            )
            // A null manager from the data channel is passed to showFragment unchanged.
            val fragmentManagerToBeast = (target.target as BeautyPanelWidget).dataChannel?.get(FragmentKey::class.java) as FragmentManager?
            val argsToBeast = Bundle().apply {
                ViewUtils.putArgument(this, "suggestions", (target.target as BeautyPanelWidget).suggestions)
            }
            FragmentNavigator2.showFragment(
                fragmentManagerToBeast,
                LiveAIBeautySuggestionSheet::class.java,
                "live_karaoke_education",
                null,
                argsToBeast,
            )
        }

        /**
         * Debounced entrance click. It opens either the featured panel or the hash tag dialog,
         * then always records the click.
         */
        @JvmStatic
        fun onHashTagClick(target: TargetClickListener, view: View) {
            val currentTime = System.currentTimeMillis()
            // Clicks within 500 ms of the last one are ignored
            if (currentTime - (target.target as BaseHashTagWidget).timestamp <= 500) {
                return
            }
            (target.target as BaseHashTagWidget).timestamp = System.currentTimeMillis()
            // Only the open step depends on the manager. Whether or not it is null, the click then
            // stores the timestamp in the data channel and calls onEntranceClicked.
            val fragmentManagerToBeast2 = (target.target as BaseHashTagWidget).dataChannel.get(FragmentKey::class.java) as FragmentManager?
            if (fragmentManagerToBeast2 != null) {
                // An enabled widget sends the featured entrance event with action type "click" and
                // opens the featured panel. A disabled widget shows the hash tag dialog with this
                // manager instead.
                if ((target.target as BaseHashTagWidget).enabled) {
                    val enterInfo = (target.target as BaseHashTagWidget).buildEventParams().apply {
                        put("action_type", "click")
                    }
                    val builder = EventFactory.create("livesdk_multi_featured_entrance")
                    builder.params(enterInfo)
                    builder.send()
                    (target.target as BaseHashTagWidget).openFeaturedPanel()
                } else {
                    (target.target as BaseHashTagWidget).showHashTagDialog(fragmentManagerToBeast2)
                }
            }
            (target.target as BaseHashTagWidget).dataChannel.put(TagDefaultTypeToken::class.java, (target.target as BaseHashTagWidget).timestamp)
            (target.target as BaseHashTagWidget).onEntranceClicked()
        }

        /**
         * Acts only when qaLimit is exactly 1. Any other value returns without routing or logging.
         */
        @JvmStatic
        fun openAutoMessageManage(target: TargetClickListener, view: View) {
            val activityToBeast = target.target as BaMessageSettingActivity
            if (activityToBeast.qaLimit != 1) {
                return
            }
            // The schema comes from settings, with a built-in default. Every literal
            // "((enter_from))" placeholder is replaced, case-sensitively, with "auto_msg_settings"
            // before the route is built and opened. A schema without the placeholder is used as it
            // is.
            SmartRouter.buildRoute(
                activityToBeast,
                SettingsManager.getInstance().getStringValue(
                    "auto_message_manage_schema",
                    "aweme://webview/?url=https%3A%2F%2Fstatic.example%2Fobj%2Fresource%2Fba_pia%2Fmessage-suggested-questions.html%3F__pia_manifest__%3D%257B%2522page_name%2522%253A%2522message-suggested-questions%2522%252C%2522public_path%2522%253A%2522https%253A%252F%252Fstatic.example%252Fobj%252Fresource%252Fba_pia%252F%2522%252C%2522worker%2522%253Atrue%252C%2522nsr%2522%253Atrue%257D%26enter_from%3D((enter_from))&use_spark=1&container_color_auto_dark=1&hide_nav_bar=1",
                ).replace(
                    "((enter_from))",
                    "auto_msg_settings",
                    false
                )
            ).open()
            // The event is logged only after the route has been opened.
            AnalysisUtils.logEvent.invoke("ttelite_auto_message_click_questions")
        }

        /**
         * Wraps the target, cast to IoTaskHost, in a LaunchedAction. It starts that action through
         * the launcher with the app-wide scope and the IO dispatcher.
         */
        @JvmStatic
        fun launchEffectCoroutine(target: TargetClickListener, view: View) {
            CoroutineLauncher.launch(
                AppCoroutineScope.instance,
                IoDispatcher.instance,
                null,
                LaunchedAction(target.target as IoTaskHost, null),
                2,
            )
        }

        /**
         * Reads the image/video separate mode switch API through the scene's delegated property,
         * using entry 7 of the scene's delegate array as the property reference. When the API is
         * non-null it installs a listener built from the scene. A null API makes the click do
         * nothing.
         */
        @JvmStatic
        fun selectMaterialAction(target: TargetClickListener, view: View) {
            val sceneTarget = target.target as MixEditingMaterialScene
            val imageApiToBeast = sceneTarget.imageVideoSeparateModeSwitchApi.getValue(
                sceneTarget,
                MixEditingMaterialScene.propertyDelegates[7],
            ) as ImageSwitchApi?
            imageApiToBeast?.setListener(AwS551S0100000_17_I1(target.target as MixEditingMaterialScene, 865))
        }

        /**
         * Asks for confirmation before a beauty reset. It first rejects the reset on beauty tabs
         * when retouch is off, then reports the click, then opens the dialog.
         */
        @JvmStatic
        fun resetBeauty(target: TargetClickListener, view: View) {
            // Only inside the beauty switch experiment: when the tab name passes the check against
            // "beauty" and the retouch switch is off, it shows a high-priority toast tied to the
            // data channel and tracking key. In that case the dialog never opens.
            if (LiveBeautySwitchSetting.INSTANCE.inExperiment()) {
                val textToBeast: String? = (target.target as BeautyPanelWidget).tabName
                if (textToBeast != null && v.LJJIIZI(textToBeast, "beauty", false) && ViewUtils4.isFalse(BeautyKey.retouchSwitch.current())) {
                    ParamsBundle().apply {
                        textResId = 2131854141
                        highPriority = true
                        dataChannel = (target.target as BeautyPanelWidget).dataChannel
                        trackingKey = "ttlive_faceRetouchToggle_enhanceBeautifyPanel_faceRetouchOffResetToast"
                    }.also { ToastUtils.show(it) }
                    return
                }
            }

            val dataChannelToBeast = (target.target as BeautyPanelWidget).dataChannel
            val tabName: String? = (target.target as BeautyPanelWidget).tabName
            // A null tab name is reported as an empty string. As in every param call here, the
            // value comes first and the key name second.
            val tabNameToBeast: String = tabName ?: ""
            val event = EventFactory.create("livesdk_live_reset_beauty_click")
            event.withChannel(dataChannelToBeast)
            event.param(tabNameToBeast, "tab_name")
            event.send()
            val widget = target.target as BeautyPanelWidget
            // Each button gets its own ActionClickListener on the widget. This handler only shows
            // the dialog, and any action after confirmation is left to those listeners.
            AlertDialogBuilder(widget.context).apply {
                setPositiveButton(2131842320, ActionClickListener(widget, 28))
                setNegativeButton(2131842319, ActionClickListener(widget, 29))
                setTitle(2131842317)
                setMessage(2131842318)
            }.create().let { ViewUtils.showSafely(it) }
        }

        /**
         * Works like openReminderBroadcastGuide but for the manage list fragment. It posts the
         * guide page after pre(), and does nothing when there is no data channel.
         */
        @JvmStatic
        fun openBroadcastGuide(target: TargetClickListener, view: View) {
            val fragment = target.target as LiveManageListFragment
            DataChannelProvider.dataChannelOf(fragment)?.let {
                val page = BroadcastDialogPage.GUIDE
                page.pre()
                it.post(
                    BroadcastDialogPageChannel::class.java,
                    page,
                )
            }
        }

        /**
         * Passes the same clicked view on to the target's own onClick.
         */
        @JvmStatic
        fun delegateClick(target: TargetClickListener, view: View) {
            (target.target as DelegatingClickHandler).onClick(view)
        }

        /**
         * The target itself is the event and is posted to the default bus.
         */
        @JvmStatic
        fun postUserProfile(target: TargetClickListener, view: View) {
            val event = target.target as UserProfileEvent
            EventBus7.getDefault().post(event)
        }


        /**
         * Clears the search field's editable text in place. The lookup takes the field and an
         * encoded string, and when it returns null nothing is cleared.
         */
        @JvmStatic
        fun clearSearch(target: TargetClickListener, view: View) {
            val s = TextFieldUtil.editableOf(
                (target.target as SearchKeywordsView).searchEditFromXml,
                EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYHZ9m4iTbYM9sVzz8C/e0mIBoAjmV8wuZQQkmMtQRNzlu2uAk3lNcKGdJFJkmJHToaOMSpjlBtfjSk1fkGhMdX2TW61FO7w==", null),
            )
            s?.clear()
        }

        /**
         * Does the same as clearSearch but for the block word field of the block keywords view.
         */
        @JvmStatic
        fun clearBlockWords(target: TargetClickListener, view: View) {
            val s = TextFieldUtil.editableOf(
                (target.target as BlockKeywordsView).blockWordEditEtFromXml,
                EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYHZ9m4iTbYM9sVzz8C/e0mIBoAjmV8wuaSQIHNewdLgpO2PA9x5Uvuri3HXI/xMrsse06YD+/V2kh2eyOGrD83RhUQRVqfEB61g==", null),
            )
            s?.clear()
        }

        /**
         * Flips the favorite state of the dialog's effect and reports a favorite click event. It
         * then updates the pending action and the state views to the new state.
         */
        @JvmStatic
        fun toggleFavorite(target: TargetClickListener, view: View) {
            val dialog = target.target as EffectInfoActionsDialog
            // A limited effect shows the hint text instead of changing its favorite state
            if (ViewUtils4.isTrue(dialog.effect.isLimited())
                && dialog.hasPendingUpdate
            ) {
                ToastUtils.showMessage(
                    dialog.activity,
                    (dialog.dataChannel?.get(LimitHintChannel::class.java) as String?) ?: ""
                )
                return
            }
            // The "panel" entry point is stored in the channel before the event is built and the
            // toggle is launched.
            dialog.dataChannel?.put(
                FavoriteEnterChannel::class.java,
                "panel"
            )
            // Membership is read again from the view model's current favorite state.
            // isInCollection then holds the state after the toggle: an effect already in favorites
            // reports "cancel_favorite", and one not yet in favorites reports "favorite".
            dialog.effectInCollection =
                dialog.stickerViewModel.favoriteState.current().effects.contains(dialog.effect)
            val isInCollection = !dialog.effectInCollection
            val event = EventFactory.create("livesdk_live_favorite_click")
            event.withChannel(dialog.dataChannel)
            event.param(if (isInCollection) "favorite" else "cancel_favorite", "click_type")
            event.param(dialog.effect.effectId, "sticker_id")
            event.param(dialog.effect.resourceId, "resource_id")
            event.param(dialog.effect.tab(), "tab")
            event.param(dialog.effect.searchResultType()?.value, "search_result_type")
            event.param(dialog.effect.searchId, "search_id")
            // Converts the position to 1-based: position 0 is reported as "1", and a null position
            // is reported as the string "null".
            event.param(
                (dialog.effect.position()?.plus(1)).toString(),
                "impr_position"
            )
            // The avatar and group sticker flags are sent as the strings "1" or "0".
            event.param(
                (if (ViewUtils4.isTrue(ComposerConfigs.isAvatarEffect(dialog.effect))) 1 else 0).toString(),
                "is_avatar"
            )
            event.param(
                (if (ViewUtils4.isTrue(EffectUtils.isGroupSticker(dialog.effect))) 1 else 0).toString(),
                "is_group_sticker"
            )
            event.param(dialog.effect.source, "source")
            event.param("panel", "method")
            event.report()
            // The toggle runs as a FavoriteToggleAction on the view model's scope. The pending
            // action and the state views are updated with !effectInCollection right after launch,
            // not from inside the action.
            CoroutineLauncher.launch(
                dialog.stickerViewModel.viewModelScope,
                null,
                null,
                FavoriteToggleAction(dialog, null),
                3,
            )
            dialog.pendingAction?.onFavoriteChanged(!dialog.effectInCollection)
            dialog.refreshStateViews(!dialog.effectInCollection)
        }

        /**
         * Closes the text input fragment through its own dismiss.
         */
        @JvmStatic
        fun dismissTextInput(target: TargetClickListener, view: View) {
            (target.target as EffectTextInputFragment).dismiss()
        }

        /**
         * Dismisses the dialog first and then releases it through the dialog utility.
         */
        @JvmStatic
        fun dismissAndClose(target: TargetClickListener, view: View) {
            val dialog = target.target as DialogDismisser
            dialog.dismiss()
            DialogUtils.release(dialog)
        }

        /**
         * Cancels the dialog rather than dismissing it.
         */
        @JvmStatic
        fun cancelDialog(target: TargetClickListener, view: View) {
            (target.target as DialogDismisser).cancel()
        }




    }

}
