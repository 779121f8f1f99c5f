package kotlin.jvm.internal

import app.runnable.ShowKeyboardRunnable
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import app.ui.AccountService2
import app.ui.ActivityHolder
import app.ui.ActivityTracker
import app.ui.BaseBridgeMethod4
import app.ui.BridgeErrors
import app.ui.BridgeInvocation
import app.ui.BridgeMethod10
import app.ui.BridgeMethod11
import app.ui.BridgeMethod12
import app.ui.BridgeMethod13
import app.ui.BridgeMethod14
import app.ui.BridgeMethod15
import app.ui.BridgeMethod16
import app.ui.BridgeMethod2
import app.ui.BridgeMethod3
import app.ui.BridgeMethod4
import app.ui.BridgeMethod5
import app.ui.BridgeMethod6
import app.ui.BridgeMethod7
import app.ui.BridgeMethod8
import app.ui.BridgeMethod9
import app.ui.CameraCallback
import app.ui.CameraRenderer
import app.ui.CardStyleUtils
import app.ui.ChatInputAction
import app.ui.ChatInputTarget
import app.ui.ChatListRenderer
import app.ui.ChatLogicContext
import app.ui.ChatMessage2
import app.ui.ChatMessageEvent2
import app.ui.ContextUtils
import app.ui.Conversation
import app.ui.CoverFactory
import app.ui.EnterFromResolver
import app.ui.FeatureStatus
import app.ui.FragmentNavigator
import app.ui.FragmentUtils3
import app.ui.HostActivity
import app.ui.IcloudMsgCallbackHolder
import app.ui.ImServiceHolder
import app.ui.ImeHelper
import app.ui.ImeState
import app.ui.LambdaBase
import app.ui.MediaTabType
import app.ui.MediaTaskHandle
import app.ui.MediaTaskInfo
import app.ui.NavBarBackgroundPair
import app.ui.NavBarStyle
import app.ui.NavigationTarget
import app.ui.PendingShareHolder
import app.ui.PhotoSwapProvider
import app.ui.PopupDialog
import app.ui.ProfileBinder
import app.ui.ProfileTarget
import app.ui.PushLogger
import app.ui.ShareDestination
import app.ui.ShareFinishCallback
import app.ui.StringBuilderUtils
import app.ui.TabState
import app.ui.TextBuilder
import app.ui.ThemeUtils
import app.ui.UnknownStateException
import app.ui.ViewUtils
import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.bytedance.pipo.stellar.base.model.NavBarDO
import com.bytedance.pipo.stellar.base.model.NavbarActionDO
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.search.vision.guide.view.ECPhotoSearchBubbleAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.camera.FeedDMCameraAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.ui.DetailMediaGridContentAssem
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelAuthEdmAndSmsGuideV3
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.awemepushapi.IPushPermissionApi
import online.lihon.tiktok.R
import org.json.JSONObject

/*
 * Two-argument callbacks bound to the object held in l0; each static
 * invoke$N handles one call site.
 */
public open class AwS594S0100000_29_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {

    @JvmField
    public var l0: Any? = null

    public companion object {

        @JvmStatic
        public fun `invoke$5`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val holder: IcloudMsgCallbackHolder? = a1 as IcloudMsgCallbackHolder?
            if (holder != null && holder.get() != null) {
                val shareFragment: BaseQuickChatRoomFragment = i.l0 as BaseQuickChatRoomFragment
                shareFragment.exitReason = "close_button"
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.navigateTo(shareFragment, NavigationTarget.DEFAULT)
                val enterParams: EnterChatParams? = (i.l0 as BaseQuickChatRoomFragment).enterParams
                if (enterParams?.enterMethodForMob == "share_toast") {
                    if (ChannelsAuthRefactorExp.enabled() || ChannelAuthEdmAndSmsGuideV3.enabled()) {
                        val activityHolder: ActivityHolder? = ActivityTracker.topHolder()
                        if (activityHolder != null) {
                            val activity: Activity? = activityHolder.activity
                            if (activity != null) {
                                val enterFrom: String = EnterFromResolver.resolve(TabState.current())
                                val config: UnifiedAuthPopupConfig = (ServiceManager.get().getService(
                                    IUniAuthGuidePopupApi::class.java
                                ) as IUniAuthGuidePopupApi).popupConfig("share_im_finish")
                                val pendingShare: ShareDestination? = PendingShareHolder.pending
                                if (pendingShare != null) {
                                    // A pending share older than ten seconds is dropped without being used
                                    if (System.currentTimeMillis() - PendingShareHolder.pendingTime > 10000L) {
                                        PendingShareHolder.pending = null
                                        PendingShareHolder.pendingTime = 0L
                                    } else {
                                        PendingShareHolder.pending = null
                                        PendingShareHolder.pendingTime = 0L
                                        if (pendingShare.targetName.length > 0) {
                                            config.targetUserName = pendingShare.targetName
                                        }
                                        if (!pendingShare.avatar.isNullOrEmpty()) {
                                            config.avatar = pendingShare.avatar
                                        }
                                    }
                                }
                                config.sceneId = "share_im_finish_click_toast"
                                val host: HostActivity? = ContextUtils.findHost(activity)
                                if (host != null) {
                                    val subSceneId: String? = (ServiceManager.get()
                                        .getService(IUniAuthGuidePopupApi::class.java) as IUniAuthGuidePopupApi).tabName(host)
                                    StringBuilderUtils.log(
                                        StringBuilderUtils.create().append("EnterFrom: ").append(enterFrom)
                                            .append("; TabName: ").append(subSceneId)
                                    )
                                    PushLogger.log("[Push]")
                                    config.subSceneId = subSceneId
                                }
                                config.enterFrom = enterFrom
                                config.enterMethod = "click_toast"
                                config.popupTriggerId = "ug_338_in_app_share"
                                config.sysPage = "share_im_finish"
                                (ServiceManager.get().getService(IUniAuthGuidePopupApi::class.java) as IUniAuthGuidePopupApi).showGuide(
                                    activity, null, config
                                )
                            }
                        }
                    } else {
                        IPushPermissionApi::class.java
                            .let { ServiceManager.get().getService(it) }
                            .showPermissionGuide(
                                ActivityStack.getTopActivity(), "share_im_finish",
                                ShareFinishCallback()
                            )
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$50`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val bundle: NavBarBackgroundPair? = a1 as NavBarBackgroundPair?
            if (bundle == null) {
                return Unit
            }
            val currentDarkMode: Boolean? = (i.l0 as StellarFragment).navContext().darkModeFlag()
            if (currentDarkMode != null) {
                val navBarView: View? = (i.l0 as StellarFragment).navBar
                val context: Context? = navBarView?.context
                val isDarkTheme: Boolean? = if (navBarView != null && context != null) {
                    CardStyleUtils.isDark(context)
                } else {
                    null
                }
                if (currentDarkMode != isDarkTheme) {
                    (i.l0 as StellarFragment).navBar?.let {
                        it.applyTheme(ThemeUtils.toTheme(currentDarkMode))
                    }
                }
            }
            val navBarDo: NavBarDO? = bundle.navBar
            if (navBarDo != null) {
                val sf: StellarFragment = i.l0 as StellarFragment
                sf.navBar?.let {
                    CardStyleUtils.applyNavBar(
                        it,
                        navBarDo,
                        NavBarStyle(sf.navContext(), sf.navContext(), AFwS133S0000000_13_I1.`get$arr$`(337), false)
                    )
                }
                val startActions: List<NavbarActionDO>? = navBarDo.startActions
                val endActions: List<NavbarActionDO>? = navBarDo.endActions
                sf.applyActions(startActions, true)
                sf.applyActions(endActions, false)
            }
            val rootView: View? = (i.l0 as StellarFragment).view
            if (rootView != null) {
                val bgView: View? = rootView.findViewById(R.id.pt3)
                if (bgView != null && bgView.tag != bundle.background) {
                    CardStyleUtils.applyBackground(bgView, bundle.background, currentDarkMode)
                    bgView.tag = bundle.background
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$51`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val fromType: Int = (a1 as Number).toInt()
            val onChanged: Function2<Any?, Int, Any?>? = (i.l0 as ProfileBinder).onChanged
            if (onChanged != null) {
                onChanged(a0, fromType)
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$52`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val bp: Conversation? = a0 as Conversation?
            val bag: ChatMessage2? = a1 as ChatMessage2?
            val action: ChatInputTarget? = i.l0 as ChatInputAction?
            action?.notifyMessage(bp, bag)
            return Unit
        }

        @JvmStatic
        public fun `invoke$53`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val bag: ChatMessage2? = a1 as ChatMessage2?
            (i.l0 as ChatInputAction?)?.sendMessage(null, bag)
            return Unit
        }

        @JvmStatic
        public fun `invoke$54`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val bp: Conversation? = a0 as Conversation?
            val bag: ChatMessage2? = a1 as ChatMessage2?
            val action: ChatInputTarget? = i.l0 as ChatInputAction?
            action?.notifyMessage(bp, bag)
            return Unit
        }

        @JvmStatic
        public fun `invoke$55`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val bag: ChatMessage2? = a1 as ChatMessage2?
            if (bag != null && CoverFactory.isCoverMessage(bag)) {
                PhotoSwapProvider.provide()?.let {
                    it.onSend(i.l0 as ChatMessageEvent2, bag)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$56`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val bp: Conversation? = a0 as Conversation?
            val bag: ChatMessage2? = a1 as ChatMessage2?
            (i.l0 as ChatInputAction?)?.sendMessage(bp, bag)
            return Unit
        }

        @JvmStatic
        public fun `invoke$57`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val bp: Conversation? = a0 as Conversation?
            val bag: ChatMessage2? = a1 as ChatMessage2?
            val action: ChatInputTarget? = i.l0 as ChatInputAction?
            action?.notifyMessage(bp, bag)
            return Unit
        }

        @JvmStatic
        public fun `invoke$58`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val bp: Conversation? = a0 as Conversation?
            val bag: ChatMessage2? = a1 as ChatMessage2?
            val action: ChatInputTarget? = i.l0 as ChatInputAction?
            action?.notifyMessage(bp, bag)
            return Unit
        }

        @JvmStatic
        public fun `invoke$59`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeInvocation).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$6`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val builder: TextBuilder = a0 as TextBuilder
            builder.append(
                (a1 as Context).getString(
                    R.string.c96,
                    (i.l0 as QuotedMessageInfo.QuotedCommentTemplateInfo).commentAuthorUsername
                )
            )
            builder.appendPlain(" ")
            builder.append((i.l0 as QuotedMessageInfo.QuotedCommentTemplateInfo).commentText)
            return Unit
        }

        @JvmStatic
        public fun `invoke$60`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod2).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$61`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod3).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$62`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod4).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$63`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod5).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$64`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod6).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$65`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod7).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$66`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod8).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$67`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod9).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$68`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            when (a1 as FeatureStatus) {
                FeatureStatus.FEATURE_STATUS_UNKNOWN -> {
                    val view: TuxIconView? = (i.l0 as FeedDMCameraAssem).iconView
                    if (view != null) {
                        ViewUtils.setVisibility(0, view)
                    }
                    ImServiceHolder.instance.cameraLog().logEntry(
                        (i.l0 as FeedDMCameraAssem).replyVM.conversationType?.toInt() ?: -1,
                        (i.l0 as FeedDMCameraAssem).replyVM.sessionId,
                        (i.l0 as FeedDMCameraAssem).replyVM.sessionKey ?: "",
                        "video_detail_camera_icon",
                        null,
                        null, AccountService2.currentUserId()
                    )
                }

                FeatureStatus.FEATURE_STATUS_SHOW -> {
                    val view: TuxIconView? = (i.l0 as FeedDMCameraAssem).iconView
                    if (view != null) {
                        ViewUtils.setVisibility(0, view)
                    }
                    ImServiceHolder.instance.cameraLog().logEntry(
                        (i.l0 as FeedDMCameraAssem).replyVM.conversationType?.toInt() ?: -1,
                        (i.l0 as FeedDMCameraAssem).replyVM.sessionId,
                        (i.l0 as FeedDMCameraAssem).replyVM.sessionKey ?: "",
                        "video_detail_camera_icon",
                        null,
                        null, AccountService2.currentUserId()
                    )
                }

                FeatureStatus.FEATURE_STATUS_DISABLED -> {
                    val view: TuxIconView? = (i.l0 as FeedDMCameraAssem).iconView
                    if (view != null) {
                        ViewUtils.setVisibility(8, view)
                    }
                }

                FeatureStatus.FEATURE_STATUS_HIDE -> {
                    val view: TuxIconView? = (i.l0 as FeedDMCameraAssem).iconView
                    if (view != null) {
                        ViewUtils.setVisibility(8, view)
                    }
                }

                else -> throw UnknownStateException()
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$69`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val umaacMsgRequestBody: Int = (a0 as Number).toInt()
            val umaacMsgType: Boolean = a1 as Boolean
            val pair: android.util.Pair<*, *> = (i.l0 as ChatLogicContext).client().get().store()
                .inbox().fetchPair(umaacMsgRequestBody, umaacMsgType)
            return Pair(pair.first, pair.second)
        }

        @JvmStatic
        public fun `invoke$7`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            (i.l0 as Function2<Any?, Any?, Any?>).invoke(a0, a1)
            return Unit
        }

        @JvmStatic
        public fun `invoke$70`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val handle: MediaTaskHandle? = a0 as MediaTaskHandle?
            val info: MediaTaskInfo? = a1 as MediaTaskInfo?
            val r: ChatListRenderer = i.l0 as ChatListRenderer
            r.mediaTask = handle
            val msg: ChatMessage2? = r.message
            msg?.let {
                it.ext.put("a:media_task_id", it.uuid)
            }
            r.taskInfo = info
            return Unit
        }

        @JvmStatic
        public fun `invoke$71`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val items: List<Any?> = a1 as List<Any?>
            if ((i.l0 as DetailMediaGridContentAssem).currentTab() == MediaTabType.SHARED_VIDEOS) {
                (i.l0 as DetailMediaGridContentAssem).showMedia(
                    items, MediaTabType.SHARED_VIDEOS
                )
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$72`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val items: List<Any?> = a1 as List<Any?>
            if ((i.l0 as DetailMediaGridContentAssem).currentTab() == MediaTabType.PRIVATE_MEDIA) {
                (i.l0 as DetailMediaGridContentAssem).showMedia(
                    items, MediaTabType.PRIVATE_MEDIA
                )
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$73`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod10).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$74`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod11).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$75`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod12).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$76`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod13).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$77`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod14).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$78`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod15).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$79`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            return (i.l0 as BridgeMethod16).invokeWithParams(a1 as Number?, a0 as JSONObject?)
        }

        @JvmStatic
        public fun `invoke$8`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val updateDismissBehavior: Boolean = a0 as Boolean
            (a1 as Number).toInt()
            val assem: ECPhotoSearchBubbleAssem = i.l0 as ECPhotoSearchBubbleAssem
            runCatching {
                val popup: PopupDialog? = assem.popup
                if (popup != null) {
                    popup.setCancelable(!updateDismissBehavior)
                }
                if (FragmentUtils3.findActivity(assem) != null) {
                    val activity: Activity? = FragmentUtils3.findActivity(assem)
                    if (activity == null || !activity.isFinishing) {
                        val popup2: PopupDialog? = assem.popup
                        if (popup2 is PopupWindow) {
                            popup2.update()
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$80`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val contact: IMContact? = a0 as IMContact?
            val fm: Fragment? = a1 as Fragment?
            (i.l0 as ProfileTarget?)?.onShare(contact, fm)
            return Unit
        }

        @JvmStatic
        public fun `invoke$81`(i: AwS594S0100000_29_I1, a0: Any?, a1: Any?): Any? {
            val params: JSONObject? = a0 as JSONObject?
            val callback: Number? = a1 as Number?
            val renderer: CameraRenderer = i.l0 as CameraRenderer
            if (renderer.isUnsupported) {
                return BridgeErrors.failure(renderer, callback)
            }
            val value: String = params?.optString("value") ?: ""
            val helper = ImeHelper(
                renderer.hasInput,
                if (renderer.hasInput) AwS532S0100000_29_I1(renderer, 1091) else null,
                if (renderer.hasInput) AwS532S0100000_29_I1(renderer, 1092) else null,
                if (renderer.hasInput) AwS394S0200000_29_I1(renderer, callback, 90) else null
            )
            val callback1 = CameraCallback(renderer, callback)
            val activity: Activity? = helper.currentActivity()
            if (activity == null) {
                callback1.onFailed("Can't get activity.")
            } else {
                val inputView: ImeState? = ImeHelper.findInput(activity)
                if (inputView != null && inputView.editText != null) {
                    val editText: EditText? = inputView.editText
                    activity.runOnUiThread(ShowKeyboardRunnable(callback1, value, helper, editText, 1))
                } else {
                    callback1.onFailed("Can't find keyboard input view.")
                }
            }
            return BaseBridgeMethod4.successResult(JSONObject())
        }

    }
}
