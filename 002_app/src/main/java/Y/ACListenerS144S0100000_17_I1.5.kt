/*
 * Routes view clicks to per-screen handlers. One click-listener type holds an untyped target, and
 * each static onClick function casts that target to the screen object it serves before acting on
 * it. Several handlers build a settings, FAQ or history page URI by adding query parameters such
 * as view height in dp, live type, entry point and user rank, then pass it to the action-handler
 * service to open. Others reset a sticker or comment list and relaunch its load coroutine, dismiss
 * or close dialogs and guides, forward to a callback, or log tracking events. Each handler expects
 * the target to have the exact type it casts to; any other type makes the Kotlin cast throw
 * ClassCastException.
 */
package Y

import app.ui.AbstractMessageHolder
import app.ui.BaseModeratorAdapter
import app.ui.CallbackHostA
import app.ui.ConvertFromChannel
import app.ui.ConvertModeChannel
import app.ui.CoroutineLauncher
import app.ui.DialogState3
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventFactory
import app.ui.EventTracker2
import app.ui.FavoriteStickerListView
import app.ui.GsonHolder3
import app.ui.GuideController3
import app.ui.LiveModeUtils
import app.ui.LoadQueueTask
import app.ui.LoadSessionTask
import app.ui.LogManager2
import app.ui.OpacityPanel
import app.ui.ParamBuilder
import app.ui.ParamsBuilder3
import app.ui.Priority2
import app.ui.RecentStickerListView
import app.ui.ResetPreviewTask
import app.ui.ResetQueueTask
import app.ui.ResourceUtils
import app.ui.ServiceLocator3
import app.ui.ServiceLocator7
import app.ui.StarCommentViewModel2
import app.ui.StringBuilderUtils
import app.ui.TrendingStickerListView
import app.ui.UrlBuilder
import app.ui.UserService2
import app.ui.ViewHolder5
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.publicscreen.impl.widget.NewCreatorOnboardingInfoSheetFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewGameContentDialog
import com.bytedance.android.livesdk.dataChannel.GameGuideChangeLiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.impl.revenue.starcomment.manage.AnchorStarCommentManageDialog
import com.bytedance.android.livesdk.impl.revenue.starcomment.manage.AudienceStarCommentManageDialog
import com.bytedance.android.livesdk.impl.revenue.starcomment.manage.StarCommentManageDialog
import com.bytedance.android.livesdk.impl.revenue.starcomment.paymentdialog.StarCommentPaymentDialog
import com.bytedance.android.livesdk.livesetting.starcomment.LiveStarCommentSchemaConfig
import com.bytedance.android.livesdk.markviewer.AddMarkedViewerFragmentSheet
import com.bytedance.android.livesdk.model.message.tracking.IdMessage
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

/**
 * Holds the object a click acts on in target, which is mutable and untyped. The companion handlers
 * read it and cast it, so whoever sets target must supply the type the chosen handler expects.
 */
class ACListenerS144S0100000_17_I1(public var target: Any?) : android.view.View.OnClickListener {

        companion object {
            @JvmStatic
            fun onClick367(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // Returns early when the dialog has no context, because the action handler needs
                // one to open the page; nothing else runs in that case.
                val context = (BaseDelegate.target as AnchorStarCommentManageDialog).context ?: return

                // Starts from the anchor settings scheme held in the star-comment setting; every
                // later step adds to this URI.
                var url: Uri = UriProtector.parse(LiveStarCommentSchemaConfig.settingValue.anchor_settings_scheme)
                val view = (BaseDelegate.target as AnchorStarCommentManageDialog).view
                // Only a laid-out dialog view supplies a height; without a view the URI keeps
                // whatever height it already had.
                if (view != null) {
                    val height = view.getHeight()
                    // Replaces an existing height parameter rather than appending, so the URI
                    // never carries two height values. Example: if pxToDp gives 300.6, toInt makes
                    // 300 and the +1 sends 301.
                    url = if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(url, "height") != null) {
                        ViewUtils4.replaceQueryParameter(url, "height", (ResourceUtils.pxToDp(height).toInt() + 1).toString())
                    } else {
                        url.buildUpon().appendQueryParameter("height", (ResourceUtils.pxToDp(height).toInt() + 1).toString()).build()
                    }
                }
                // is_living and from_reddot are fixed at 1 and 0 for this entry point.
                val builder = url.buildUpon()
                builder.appendQueryParameter("is_living", "1")
                builder.appendQueryParameter("from_reddot", "0")
                // Switch, grant group and grant level are added only when both the room and its
                // star-comment config exist; otherwise the page gets none of the three.
                val room = (BaseDelegate.target as AnchorStarCommentManageDialog).dataChannel?.get(RoomChannel::class.java) as Room?
                room?.let { room ->
                    room.starCommentConfig?.let { config ->
                        builder.appendQueryParameter("star_comment_switch", config.starCommentSwitch.toString())
                        builder.appendQueryParameter("grant_group", config.grantGroup.toString())
                        builder.appendQueryParameter("grant_level", config.grantLevel.toString())
                    }
                }
                // Reads the room from the data channel again, this time for its stream type; with
                // no room or no stream type, live_type is sent as an empty string.
                val streamType = ((BaseDelegate.target as AnchorStarCommentManageDialog).dataChannel?.get(RoomChannel::class.java) as Room?)?.streamType
                val liveType = if (streamType != null) LiveModeUtils.getLiveType(streamType) else ""
                builder.appendQueryParameter("live_type", liveType).appendQueryParameter("enter_from", "queue_list")
                // The finished URI goes to the action-handler service, which opens it in the
                // dialog's context.
                ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, builder.build())
            }

            @JvmStatic
            fun onClick368(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // Stops before building anything when the dialog has no context.
                val context = (BaseDelegate.target as StarCommentManageDialog).context ?: return

                val dialog = BaseDelegate.target as StarCommentManageDialog
                // The runtime type of the target picks the page: audience dialogs get the audience
                // FAQ, and every other StarCommentManageDialog gets the anchor FAQ.
                val faqUrl = if (dialog is AudienceStarCommentManageDialog) {
                    LiveStarCommentSchemaConfig.settingValue.starCommentAudienceFaq
                } else {
                    LiveStarCommentSchemaConfig.settingValue.starCommentAnchorFaq
                }
                var url: Uri = UriProtector.parse(faqUrl)

                val view = dialog.view
                if (view != null) {
                    val height = view.getHeight()
                    // Same height rule as the settings handler: replace an existing height,
                    // otherwise append one, with the dp value truncated and raised by one.
                    url = if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(url, "height") != null) {
                        ViewUtils4.replaceQueryParameter(url, "height", (ResourceUtils.pxToDp(height).toInt() + 1).toString())
                    } else {
                        url.buildUpon().appendQueryParameter("height", (ResourceUtils.pxToDp(height).toInt() + 1).toString())
                                .build()
                    }
                }

                val builder = url.buildUpon()
                val streamType = (dialog.dataChannel?.get(RoomChannel::class.java) as Room?)?.streamType
                val liveType = if (streamType != null) LiveModeUtils.getLiveType(streamType) else ""
                // enter_from is queue_page here, while the settings handler sends queue_list.
                val queryBuilder = builder.appendQueryParameter("live_type", liveType)
                        .appendQueryParameter("enter_from", "queue_page")
                val dataChannel = dialog.dataChannel
                // user_rank is added only when a data channel exists and isShowUserRank allows it
                // for that channel.
                if (dataChannel != null && ViewUtils4.isShowUserRank(dataChannel)) {
                    queryBuilder.appendQueryParameter("user_rank", ServiceLocator7.getService(IRankService::class.java).getUserRank().toString())
                }
                // queryBuilder is the same Uri.Builder that the appends return, so building it
                // keeps every parameter added above, including user_rank.
                url = queryBuilder.build()

                ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, url)
            }

            /**
             * Retries the recent sticker list. It reselects the list's current category, hides the
             * error view, resets the list, shows the loading flag and only then launches
             * ResetQueueTask on the view model's scope, so the task starts from the reset state.
             */
            @JvmStatic
            fun onClick369(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as RecentStickerListView).selectCategory((BaseDelegate.target as RecentStickerListView).effectList?.category)
                // A missing effect list passes a null category to selectCategory rather than
                // skipping the call.
                ViewUtils4.hideView((BaseDelegate.target as RecentStickerListView).errorView)
                (BaseDelegate.target as RecentStickerListView).reset()
                ViewUtils4.showView((BaseDelegate.target as RecentStickerListView).loadingFlag)
                CoroutineLauncher.launch((BaseDelegate.target as RecentStickerListView).viewModel.viewModelScope, null, null, ResetQueueTask((BaseDelegate.target as RecentStickerListView), null), 3)
            }

            /**
             * Forwards to the panel's close callback; nothing happens when no callback is set.
             */
            @JvmStatic
            fun onClick37(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as OpacityPanel).callBack?.onCloseClick()
            }

            /**
             * Same retry sequence as the recent list, applied to the favorite list, but the
             * coroutine runs ResetPreviewTask.
             */
            @JvmStatic
            fun onClick370(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as FavoriteStickerListView).selectCategory((BaseDelegate.target as FavoriteStickerListView).effectList?.category)
                ViewUtils4.hideView((BaseDelegate.target as FavoriteStickerListView).errorView)
                (BaseDelegate.target as FavoriteStickerListView).reset()
                ViewUtils4.showView((BaseDelegate.target as FavoriteStickerListView).loadingFlag)
                CoroutineLauncher.launch((BaseDelegate.target as FavoriteStickerListView).viewModel.viewModelScope, null, null, ResetPreviewTask((BaseDelegate.target as FavoriteStickerListView), null), 3)
            }

            @JvmStatic
            fun onClick371(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // Shows the loading flag and resets state before starting a new LoadSessionTask.
                // The returned job is stored in loadJob, so the view model keeps a handle on the
                // load that is running.
                ViewUtils4.showView((BaseDelegate.target as StarCommentViewModel2).loadingFlag)
                (BaseDelegate.target as StarCommentViewModel2).resetState()
                (BaseDelegate.target as StarCommentViewModel2).loadJob = CoroutineLauncher.launch((BaseDelegate.target as StarCommentViewModel2).viewModel.viewModelScope, null, null, LoadSessionTask((BaseDelegate.target as StarCommentViewModel2), null), 3)
            }

            /**
             * Retry for the trending list. It runs the same reset steps as the other sticker lists
             * and then starts either a direct effect load or a queue load, never both.
             */
            @JvmStatic
            fun onClick372(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as TrendingStickerListView).selectCategory((BaseDelegate.target as TrendingStickerListView).effectList?.category)
                ViewUtils4.hideView((BaseDelegate.target as TrendingStickerListView).errorView)
                (BaseDelegate.target as TrendingStickerListView).reset()
                ViewUtils4.showView((BaseDelegate.target as TrendingStickerListView).loadingFlag)

                // With a category already chosen, load its effects directly instead of the queue
                (BaseDelegate.target as TrendingStickerListView).let { trendingStickerListView ->
                    trendingStickerListView.effectList?.let { effectList ->
                        effectList.category?.let { category ->
                            if (category.length > 0) {
                                (BaseDelegate.target as TrendingStickerListView).loadEffects(effectList, (BaseDelegate.target as TrendingStickerListView).loadOptions)
                                // The early return skips the queue task, so only one load starts
                                // per click; a null effect list, null category or empty category
                                // falls through to LoadQueueTask.
                                return
                            }
                        }
                    }
                }
                CoroutineLauncher.launch((BaseDelegate.target as TrendingStickerListView).viewModel.viewModelScope, null, null, LoadQueueTask((BaseDelegate.target as TrendingStickerListView), null), 3)
            }

            /**
             * Clears the marked-viewer input when its EditText is present; if either the field or
             * the text lookup yields null, nothing is cleared.
             */
            @JvmStatic
            fun onClick373(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                ((BaseDelegate.target as AddMarkedViewerFragmentSheet).inputEditText.value as EditText?)?.let {
                    EditTextUtils.getText(it,
                            EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl5ith3F5psQjtNhRnQxoOQddzuK5wgiax6klEamkyiMH1POOO2LIWAsOPWEv/fvlXzDpvkLFugn3YnEHd3pPaS+aNUYniXw==",
                                    null))?.clear()
                }
            }

            @JvmStatic
            fun onClick374(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // Acts only when the clicked view's tag is a message holder; any other tag, or
                // none, ends the click with no effect.
                val holder = view.tag
                if (holder !is AbstractMessageHolder) {
                    return
                }
                view.getContext()
                // onAttach runs before logging. The log event is sent only when the holder has a
                // message, carrying that message as JSON of the IdMessage built from it.
                holder.onAttach()
                holder.message?.let { message ->
                    LogManager2.getInstance().logEvent("ttlive_action_message_clicked", hashMapOf("clickedMessage" to GsonProtectorUtils.toJson(GsonHolder3.gson, IdMessage.from(message))))
                }
            }

            /**
             * The target here is a no-argument function, and the click simply calls it; its result
             * is ignored.
             */
            @JvmStatic
            fun onClick375(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as Function0<*>).invoke()
            }

            /**
             * onClick376, onClick377 and onClick378 are identical: each only dismisses the preview
             * game dialog.
             */
            @JvmStatic
            fun onClick376(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as PreviewGameContentDialog).dismiss()
            }

            @JvmStatic
            fun onClick377(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as PreviewGameContentDialog).dismiss()
            }

            @JvmStatic
            fun onClick378(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as PreviewGameContentDialog).dismiss()
            }

            /**
             * Before dismissing, stores where the conversion came from and switches the live mode,
             * but only when the dialog has convert info. acuType 1 stores the high-acu guide
             * source and 2 the low one; any other value stores nothing.
             */
            @JvmStatic
            fun onClick379(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as PreviewGameContentDialog).convertInfo?.let { info ->
                    if (info.acuType == 1) {
                        (BaseDelegate.target as PreviewGameContentDialog).dataChannel?.put(ConvertFromChannel::class.java, "takepage_guide_highacu")
                    } else if (info.acuType == 2) {
                        (BaseDelegate.target as PreviewGameContentDialog).dataChannel?.put(ConvertFromChannel::class.java, "takepage_guide_lowacu")
                    }
                    // convertType 1 stores and dispatches LIVE_STUDIO, and 2 stores and dispatches
                    // SCREEN_RECORD; any other value leaves the mode channels untouched. Each mode
                    // is put before it is dispatched.
                    if (info.convertType == 1) {
                        (BaseDelegate.target as PreviewGameContentDialog).dataChannel?.put(ConvertModeChannel::class.java, LiveMode.LIVE_STUDIO)
                        (BaseDelegate.target as PreviewGameContentDialog).dataChannel?.dispatch(GameGuideChangeLiveModeChannel::class.java, LiveMode.LIVE_STUDIO)
                    } else if (info.convertType == 2) {
                        (BaseDelegate.target as PreviewGameContentDialog).dataChannel?.put(ConvertModeChannel::class.java, LiveMode.SCREEN_RECORD)
                        (BaseDelegate.target as PreviewGameContentDialog).dataChannel?.dispatch(GameGuideChangeLiveModeChannel::class.java, LiveMode.SCREEN_RECORD)
                    }
                }
                (BaseDelegate.target as PreviewGameContentDialog).dismiss()

                // The click event is sent after dismissal, whether or not convert info existed.
                // live_type is fixed to video_live, while target_live_type and guide_content are
                // added only when non-empty.
                val builder = EventFactory.create("livesdk_takepage_video_convertion_guide_click")
                builder.addParam((BaseDelegate.target as PreviewGameContentDialog).getAnchorId(), "anchor_id")
                builder.addParam("video_live", "live_type")
                if (!TextUtils.isEmpty((BaseDelegate.target as PreviewGameContentDialog).getTargetLiveType())) {
                    builder.addParam((BaseDelegate.target as PreviewGameContentDialog).getTargetLiveType(), "target_live_type")
                }
                if (!TextUtils.isEmpty((BaseDelegate.target as PreviewGameContentDialog).getGuideContent())) {
                    builder.addParam((BaseDelegate.target as PreviewGameContentDialog).getGuideContent(), "guide_content")
                }
                builder.send()
            }

            /**
             * Calls the host's action callback when one is set.
             */
            @JvmStatic
            fun onClick38(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as CallbackHostA).callBack?.onActionClick()
            }

            /**
             * Loads the next moderator page only when a fragment holder exists and the fragment
             * reports more data.
             */
            @JvmStatic
            fun onClick380(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as BaseModeratorAdapter).fragmentHolder?.let { holder ->
                    if (holder.fragment.hasMore) {
                        // pageIndex is raised before loadNextPage is called, and it stays
                        // unchanged when hasMore is false. Example: at page 2 with more data, the
                        // index becomes 3 and then the load runs.
                        holder.fragment.pageIndex++
                        holder.fragment.loadNextPage()
                    }
                }
            }

            @JvmStatic
            fun onClick381(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // Hides the error view and shows the loading view before starting its animation
                // and calling onRetry; 8 and 0 are Android's GONE and VISIBLE visibility values.
                ViewUtils.setVisibility(8, (BaseDelegate.target as ViewHolder5).errorView)
                ViewUtils.setVisibilityOf((BaseDelegate.target as ViewHolder5).loadingView, 0)
                (BaseDelegate.target as ViewHolder5).loadingView.startAnimation()
                (BaseDelegate.target as ViewHolder5).callback.onRetry()
            }

            /**
             * Runs the dialog state's confirm action.
             */
            @JvmStatic
            fun onClick382(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as DialogState3).onConfirm.invoke()
            }

            /**
             * Closes the guide directly; onClick385 does the same.
             */
            @JvmStatic
            fun onClick383(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as GuideController3).close()
            }

            /**
             * Only reports a close_clicked event to the guide host's handler and does not close
             * the guide itself; with no host or no handler the click does nothing.
             */
            @JvmStatic
            fun onClick384(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as GuideController3).guideHost?.eventHandler?.onEvent("close_clicked", null, false)
            }

            @JvmStatic
            fun onClick385(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as GuideController3).close()
            }

            @JvmStatic
            fun onClick386(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // The activity itself serves as the routing context.
                val context = ViewUtils.asContext(BaseDelegate.target as CreatorToolsActivity)
                val serviceManager = ServiceManager.get()
                // Falls back to an empty URL when the outer live service, its config or the
                // template URL is missing, so UrlBuilder always gets a non-null string.
                val liveRoomTemplateUrl = serviceManager.getService(ILiveOuterService::class.java)?.getLiveConfig()?.getLiveRoomTemplateUrl() ?: ""
                SmartRouter.buildRoute(context, UrlBuilder(liveRoomTemplateUrl).build()).open()
            }

            @JvmStatic
            fun onClick387(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // Pushes the activity's live entry URL to the outer live service before the live
                // center page opens, and only when that URL is non-empty.
                if (!TextUtils.isEmpty((BaseDelegate.target as CreatorToolsActivity).liveEntryUrl)) {
                    val serviceManager = ServiceManager.get()
                    serviceManager.getService(ILiveOuterService::class.java)?.updateLiveEntryUrl((BaseDelegate.target as CreatorToolsActivity).liveEntryUrl)
                }
                val context = (BaseDelegate.target as CreatorToolsActivity)
                // Builds the live center URL by appending the literal text
                // &enter_from=creator_tools to the configured URL. The builder is taken from
                // StringBuilderUtils and handed back through release, which yields the final text.
                val finalUrl = StringBuilderUtils.release(StringBuilderUtils.acquire().append(ServiceManager.get().getService(ILiveOuterService::class.java)?.getLiveConfig()?.getLiveCenterUrl()).append("&enter_from=creator_tools"))
                SmartRouter.buildRoute(context, finalUrl).open()
                // The tracking event is sent after routing and carries the current user id and the
                // fixed page name creator_tools.
                val params = ParamBuilder()
                params.putEncoded("user_id", (ServiceLocator3.getUserService() as UserService2).curUserId)
                params.putEncoded("event_page", "creator_tools")
                EventTracker2.track("livesdk_live_center_takepage_click", params.values)
            }

            @JvmStatic
            fun onClick388(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // Opens star-comment history with the content height in dp. When contentView is
                // null, 505 is given to pxToDp in its place, and the page opens only if the dialog
                // has a context.
                val builder = ParamsBuilder3(LiveStarCommentSchemaConfig.settingValue.starCommentHistory).apply {
                    add("height", ResourceUtils.pxToDp((BaseDelegate.target as StarCommentPaymentDialog).contentView?.getHeight() ?: 505).toInt().toString())
                    add("enter_from", (BaseDelegate.target as StarCommentPaymentDialog).enterFrom)
                    // The user rank is always added here, with no isShowUserRank check.
                    addInt(ServiceLocator7.getService(IRankService::class.java).getUserRank(), "user_rank")
                }
                (BaseDelegate.target as StarCommentPaymentDialog).context?.let { context ->
                    ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, builder.build())
                }
            }

            /**
             * Opens the audience FAQ with both price durations, the height, the entry point, the
             * rank and the live type. As in the history handler, nothing opens when the dialog has
             * no context.
             */
            @JvmStatic
            fun onClick389(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                // Each price overwrites the matching duration, so with several LOW entries the
                // last one wins, and every non-LOW priority counts as high. An empty price list
                // leaves both at 0. Example: LOW 30 then HIGH 60 gives low_duration 30 and
                // high_duration 60.
                var lowDuration: Long = 0
                var highDuration: Long = 0
                (BaseDelegate.target as StarCommentPaymentDialog).priceList.forEachIndexed { _, price ->
                    if (price.priority == Priority2.LOW) {
                        lowDuration = price.duration
                    } else {
                        highDuration = price.duration
                    }
                }
                // With no room or no stream type, null is passed to add as the live_type value.
                val room = (BaseDelegate.target as StarCommentPaymentDialog).dataChannel?.get(RoomChannel::class.java) as Room?
                val builder = ParamsBuilder3(LiveStarCommentSchemaConfig.settingValue.starCommentAudienceFaq).apply {
                    add("height", ResourceUtils.pxToDp((BaseDelegate.target as StarCommentPaymentDialog).contentView?.getHeight() ?: 505).toInt().toString())
                    add("enter_from", (BaseDelegate.target as StarCommentPaymentDialog).enterFrom)
                    addLong(lowDuration, "low_duration")
                    addLong(highDuration, "high_duration")
                    addInt(ServiceLocator7.getService(IRankService::class.java).getUserRank(), "user_rank")
                    add("live_type", room?.streamType?.let { LiveModeUtils.getLiveType(it) })
                }
                (BaseDelegate.target as StarCommentPaymentDialog).context?.let { context ->
                    ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, builder.build())
                }
            }

            /**
             * Closes the onboarding sheet, passing 1 to close.
             */
            @JvmStatic
            fun onClick39(BaseDelegate: ACListenerS144S0100000_17_I1, view: android.view.View) {
                (BaseDelegate.target as NewCreatorOnboardingInfoSheetFragment).close(1)
            }
        }

}
