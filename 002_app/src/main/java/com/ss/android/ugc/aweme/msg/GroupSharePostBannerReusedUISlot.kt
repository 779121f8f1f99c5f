/*
 * Shows a group-chat banner that invites members to share a post. When its view is created it
 * styles the top and bottom areas, wires the clicks, loads a light or dark banner image from a
 * local resource, and reports a "show" event. The action button opens a share panel. The panel's
 * route is built from the conversation id in the injected ChatContext and a panel type read from
 * the video-share button config in the action bar view model. Tapping the top area disables this
 * banner type for the conversation. All binding callbacks are empty, so all setup happens in
 * onViewCreated.
 */
package com.ss.android.ugc.aweme.msg

import android.view.View
import android.view.ViewGroup
import app.ui.AccountService2
import app.ui.ActionBarConfigState
import app.ui.ActionButton2
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.ChatContext
import app.ui.ChatMergeAnalyticsDefault
import app.ui.ColorPalette
import app.ui.DarkModeChecker
import app.ui.DefaultStateProvider
import app.ui.DependencyFetcher
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.GroupNoticeViewModelProvider
import app.ui.ImageLoader
import app.ui.InjectLazy
import app.ui.LayoutFillMode
import app.ui.LocalFile
import app.ui.SharePanelRouteBuilder
import app.ui.ViewHolder2
import app.ui.ViewModelFactory2
import app.ui.ViewUtils
import app.ui.toFlagString
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonType
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import online.lihon.tiktok.R

/**
 * 群聊分享视频 banner 推荐位
 * - 拉取 banner 资源
 * - 调起面板
 */
class GroupSharePostBannerReusedUISlot : ReusedUISlotAssem<GroupSharePostBannerReusedUISlot>(), AssemBindable {

    /**
     * Resolved on first access; every event report and the panel route read the conversation id
     * from its featureEnabledCache.
     */
    val chatContext: ChatContext by InjectLazy(
        checkSupervisorPrepared(),
        DependencyFetcher(this, ChatContext::class.java, null)
    )
    /**
     * Its actionBarState holds the button configs that openSharePostPanel searches for the
     * video-share schema.
     */
    private val actionBarLightInteractionVM: SocialActionBarLightInteractionViewModel by run {
        val viewModelClass = SocialActionBarLightInteractionViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            ViewModelFactory2,
            DslBuilderHolder.DEFAULT,
            { viewModelClass.java.name },
            DefaultStateProvider,
            null,
            true
        )
    }
    private val groupChatNoticeViewModel: GroupChatNoticeViewModel by GroupNoticeViewModelProvider.obtain(this)

    /**
     * Each view is looked up lazily in the view that LJJIZ() returns, so none may be touched
     * before that view exists; onViewCreated is the first place that touches them.
     */
    private val topBackgroundView: View by lazy { LJJIZ().findViewById<View>(R.id.banner_background) }
    private val actionButton: ActionButton2 by lazy { LJJIZ().findViewById<ActionButton2>(R.id.send_post_button) }
    private val bottomBackgroundView: View by lazy { LJJIZ().findViewById<View>(R.id.send_post_area) }
    private val bannerImageView: SmartImageView by lazy { LJJIZ().findViewById<SmartImageView>(R.id.banner_icon) }

    override fun dr(): Int = R.layout.clw

    override fun onViewCreated(view: View) {
        view.setTag(R.id.kwd,
            LayoutFillMode.FIRST_ITEM_FILL_TOP);

        topBackgroundView.background = GradientDrawableBuilder().apply {
            radius = ColorPalette.DEFAULT_RADIUS
            colorAttr = R.attr.a25
        }.build(view.context)

        // 拦截下半区点击事件
        ViewUtils.setClickListener({}, bottomBackgroundView)
        // A 999dp radius is larger than the area's half-height, so the corners round as far as the
        // shape allows.
        bottomBackgroundView.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.a04
            radius = DpConverter.dp2px(999.0f)
        }.build(view.context)

        // 操作按钮
        actionButton.setOnClickAction {
            view.performClick()
        }
        // The panel is opened first and the report is sent afterwards; the report is still sent
        // when openSharePostPanel finds no schema and opens nothing.
        ViewUtils.setClickListener({
            openSharePostPanel()

            reportBannerAction(action = "send_post_click")
        }, actionButton)

        // 消失
        ViewUtils.setClickListener({
            // The disable call is keyed by conversation and banner type, so only this banner is
            // hidden, and only in this conversation.
            groupChatNoticeViewModel.disableChatNoticeItem(
                chatContext.featureEnabledCache.conversationId,
                ActionBarButtonType.GROUP_SHARE_POST_BANNER
            )
            reportBannerAction(action = "close_click")
        }, topBackgroundView)

        // 根据深浅适配 icon 和按钮字体
        val service = pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)
        val resourcePath = service?.getResourcePath(DarkModeChecker.isDarkMode(view.context))
        // The image loads only when the service exists, returns a path, and a file exists at that
        // path; if any of these fails, the else branch runs.
        if (service != null && resourcePath != null && LocalFile(resourcePath).exists()) {
            val request = ImageLoader.load(LocalFile(resourcePath))
            request.into(bannerImageView)
            ViewUtils.display(request)
        } else {
            // 没有下载到资源时，图片尺寸改为自适应
            bannerImageView.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.let {
                ViewUtils.applyLayoutParams(bannerImageView, it)
            }
        }

        // Reported once per view creation, after the listeners and the image are set up.
        reportBannerAction(action = "show")
    }


    override fun onBind(item: Any?) {
    }

    override fun dh(holder: ViewHolder2, payloads: List<Any?>?) {
    }

    override fun Yc(holder: Any?) {
    }

    override fun Qh() {
    }

    override fun bb(item: Any?): Boolean {
        return true //要更新
    }

    override fun unBind() {
    }

    /**
     * 打开分享面板
     */
    fun openSharePostPanel() {
        //从action button取出视频分享的scheme
        val actionBarState = actionBarLightInteractionVM.actionBarState.value
        // Takes the first config whose type equals the video-share value. If the state is not an
        // ActionBarConfigState, or no such button exists, or it has no schema, the schema is
        // empty.
        val sharePostScheme = (actionBarState as? ActionBarConfigState)?.buttonConfigs?.find {
            it.type == ActionBarButtonType.VIDEO_SHARE.value
        }?.actionSchema ?: ""
        val conversationId = chatContext.featureEnabledCache.conversationId

        //从分享面板的scheme中拿到 panel_type，未拿到时使用默认面板类型
        val panelType = if (sharePostScheme.isNotEmpty()) {
            // A parse exception yields an empty string, which leads to the default type just like
            // a missing panel_type. For example, a schema with panel_type=abc gives abc, and a
            // schema without that parameter gives the default.
            val queryPanelType = try {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(sharePostScheme),
                    "panel_type"
                )
            } catch (exception: Exception) {
                "Exception caught when parsing URI, schema = $sharePostScheme"
                ""
            }
            if (queryPanelType.isNullOrEmpty()) SharePanelRouteBuilder.defaultPanelType() else queryPanelType
        } else {
            SharePanelRouteBuilder.defaultPanelType()
        }

        // If the builder returns an empty schema, no route is built and nothing opens.
        val schema = SharePanelRouteBuilder.buildSchema(conversationId, panelType)
        if (schema.isNotEmpty()) {
            val route = SmartRouter.buildRoute(getContext_2(), schema)
            // These parameters mark the panel as opened from this banner: is_from_action_bar is 0
            // and the enter method is group_share_post_banner.
            route.withParam("is_from_action_bar", 0)
            route.withParam("share_post_panel_enter_method", "group_share_post_banner")
            route.open()
        }
    }

    /**
     * 群聊分享视频引导 banner 打点
     */
    fun reportBannerAction(action: String) {
        val conversationId = chatContext.featureEnabledCache.conversationId
        val isOwner = ChatMergeAnalyticsDefault.isGroupOwner(conversationId)

        // linkedMapOf keeps the parameters in insertion order, and chat_type is always group.
        AccountService2.eventSender().sendEvent("group_share_post_banner", linkedMapOf(
            "action" to action,
            "conversation_id" to conversationId,
            "is_master" to isOwner.toFlagString(),
            "chat_type" to "group"
        ))
    }
}
