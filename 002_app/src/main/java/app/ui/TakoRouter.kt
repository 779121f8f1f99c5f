/*
 * Routes into the image-edit flow and its fallbacks, and offers two predicates that recognise
 * image-edit and inspirations URIs on the "tako" host. buildActionBarItem snapshots the last
 * type-4 NavBar entry together with the current sub-mode state into an ActionBarItem, or returns
 * null when the feature gate is off or no such entry exists. Both openImageEditWithTemplateId and
 * openImageEditPage try the edit and image-create pages through TakoPageNavigator and
 * CardNavigator, and end at the backstop route when every attempt fails.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate
import com.ss.android.ugc.aweme.tako.model.TakoPageContext
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility

/**
 * 判断 URI 是否为图片编辑页路由。
 */
fun Uri.isImageEditUri(): Boolean =
    path == "/image/edit" && host == "tako"

/**
 * 判断 URI 是否为灵感店页路由。
 */
fun Uri.isInspirationsUri(): Boolean =
    path == "/inspirations" && host == "tako"

/**
 * 构造 NavBar 图片编辑入口配置（ActionBarItem）。
 *
 * 本函数在 FG 开启且 NavBar 中存在 type=4 的入口时构造配置，否则返回 null。
 *
 * @param source 来源标识（为空时使用 "inbox_push"）
 */
fun buildActionBarItem(source: String, sugClassName: String?): ActionBarItem? {
    // An empty source becomes "inbox_push"; any non-empty value is kept as given.
    val src = source.ifEmpty { "inbox_push" }
    if (!TakoFeatureGateKt.enabled()) return null
    // 读取下发的 NavBar 配置，取最后一个 type == 4 的入口
    val navItem = BotPageStore.instance.navBarConfig.navBarList
        ?.lastOrNull { it.type == 4 }
        ?: return null
    // These are the current values at call time, so the item does not follow later changes to the
    // action-bar or template state.
    val actionBarState = TakoSubModeManager.actionBarItemList.value
    val templateState = TakoSubModeManager.templateList.value
    val styleId = actionBarState.convertStyle
    val templates = templateState.templates
    val styleConfig = actionBarState.styleConfig
    return ActionBarItem(
        type = 4,
        name = navItem.name ?: "",
        styleId = styleId,
        actionSug = navItem.actionSug,
        templateList = templates,
        source = src,
        sugContent = sugClassName,
        styleConfig = styleConfig,
    )
}

/**
 * 打开图片编辑兜底页（backstop 路由）。
 */
fun openImageBackstop(context: Context, originPageType: Int? = null) {
    SmartRouter.buildRoute(context, "//tako/image/backstop").run {
        // originPageType is forwarded to open only when it is non-null.
        if (originPageType != null) {
            open(originPageType)
        } else {
            open()
        }
    }
}

/**
 * 通过 templateId 打开图片编辑页。
 * 1. 在下发的模板列表中按 templateId 匹配模板（取最后一个匹配项）
 * 2. 有 fragment 时：processType == 1 走聊天页发送，processType == 2 走模板页
 * 3. 否则用模板 templatePrompt 打开编辑页，失败则尝试图片创作页，仍失败走 backstop
 */
fun openImageEditWithTemplateId(
    context: Context?,
    templateId: String?,
    pageContext: TakoPageContext?,
    originPageType: Int? = null,
    source: String? = "inbox_push",
    sugClassName: String? = null,
    fragment: Fragment? = null,
) {
    val src = source ?: "inbox_push"
    val ctx = context ?: StringResUtils.appContext

    // 构造 NavBar 入口与能力宿主
    val actionBarItem = buildActionBarItem(src, null)
    val abilityHost = CardNavigator.currentAbilityHost()

    // 查模板
    var matchedTemplate: CreativeTemplate? = null
    if (templateId != null) {
        // When several templates share the id, the last one wins; an unknown id leaves
        // matchedTemplate null.
        matchedTemplate = TakoSubModeManager.templateList.value.templates
            .lastOrNull { it.templateId == templateId }
        if (matchedTemplate != null && fragment != null) {
            val processType = matchedTemplate.processType
            // With processType 1, the template is first sent to the chat fragment when a chat id
            // exists. If that is not possible or fails, the template prompt is sent through
            // TakoMessageSender. Both paths return without reaching the edit-page attempts.
            if (processType == 1) {
                val chatAbility = AbilityLocator.find(FragmentUtils2.getAbilityHost(fragment, null), ITakoChatPageAbility::class.java, null)
                val chatFragmentId = chatAbility?.pageContext?.chatFragmentId
                if (!chatFragmentId.isNullOrEmpty()) {
                    val routerContext = fragment.context ?: fragment.activity
                    if (CardNavigator.sendTemplateToChat(routerContext, matchedTemplate, 0, chatFragmentId, CardNavigator.buildMobParams(src, sugClassName, null, null), null)) {
                        return
                    }
                }
                TakoMessageSender.sendImageMessage(
                    fragment,
                    ImageSendParams(
                        matchedTemplate.templatePrompt,
                        null,
                        CardNavigator.toTemplateItem(matchedTemplate, 0),
                        CardNavigator.buildMobParams(src, sugClassName, null, null),
                        null,
                        null,
                        205,
                        "",
                    ),
                )
                return
            } else if (processType == 2) {
                val activity = fragment.activity
                CardNavigator.openTemplatePage(matchedTemplate, 0, activity, pageContext, null, null, ChatCallback(fragment, src, sugClassName))
                return
            }
        }
    }

    // 尝试带模板参数打开编辑页
    fun tryOpenImageEdit(prompt: String?): Boolean {
        return TakoPageNavigator.openEditPage(
            ctx,
            actionBarItem,
            abilityHost,
            prompt = prompt,
            originPageType = originPageType,
            sugClassName = sugClassName,
        )
    }

    // This gate check runs after the fragment branches, so the chat and template-page paths above
    // run even when the gate is off.
    if (!TakoFeatureGateKt.enabled()) {
        openImageBackstop(ctx, originPageType)
        return
    }

    // 尝试模板有效 prompt 打开编辑页
    if (matchedTemplate != null && !matchedTemplate.templatePrompt.isNullOrEmpty()) {
        if (tryOpenImageEdit(matchedTemplate.templatePrompt)) return
    }

    StringBuilderUtils.release(StringBuilderUtils.obtain().append("openImageEditWithTemplateId: Failed openImageEditPage, trying open image create page. Found template -> prompt: ").append(matchedTemplate?.templatePrompt).append(", id: ").append(matchedTemplate?.templateId))

    // 打开编辑页失败则跳转图片创作
    val createItem = buildActionBarItem(src, null)
    val createAh = CardNavigator.currentAbilityHost()
    if (CardNavigator.openImageCreatePage(ctx, createItem, createAh, originPageType, emptyMap(), null, pageContext)) return
    // This second edit-page attempt runs even when no template matched, in which case the prompt
    // is null.
    if (tryOpenImageEdit(matchedTemplate?.templatePrompt)) return

    openImageBackstop(ctx, originPageType)
}

/**
 * 从 URI 打开图片编辑页：取 URI 参数 tab_id 交给 openImageEditPage。
 */
fun openImageEditFromUri(
    context: Context,
    uri: Uri,
    pageContext: TakoPageContext?,
    sugClassName: String? = null,
    source: String? = null,
) {
    val src = source ?: "inbox_push"
    // The tab_id query parameter becomes the templateId; when the URI has no tab_id, the value is
    // null.
    openImageEditPage(
        context = context,
        pageContext = pageContext,
        templateId = uri.getQueryParameter("tab_id"),
        originPageType = null,
        source = src,
        sugClassName = sugClassName,
        params = emptyMap(),
    )
}

/**
 * 打开图片编辑页（核心实现）。
 *
 * 流程：
 * 1. FG 未开 → 兜底 backstop
 * 2. 构造 NavBar [ActionBarItem]（type=4）
 * 3. 委托 [CardNavigator.openImageCreatePage] 尝试打开
 * 4. 失败 → 以不带 templateId 的入口交给 [TakoPageNavigator.openEditPage] 再试，仍失败 → 兜底 backstop
 */
fun openImageEditPage(
    context: Context?,
    pageContext: TakoPageContext?,
    templateId: String?,
    originPageType: Int? = null,
    source: String? = "inbox_push",
    sugClassName: String? = null,
    params: Map<String, String>? = null,
) {
    val src = source ?: "inbox_push"
    val ctx = context ?: StringResUtils.appContext

    if (!TakoFeatureGateKt.enabled()) {
        openImageBackstop(ctx, originPageType)
        return
    }

    // templateId is passed as buildActionBarItem's sugClassName argument, so it ends up in the
    // item's sugContent rather than selecting a template.
    val actionBarItem = buildActionBarItem(src, templateId)
    val abilityHost = CardNavigator.currentAbilityHost()
    val opened = CardNavigator.openImageCreatePage(ctx, actionBarItem, abilityHost, originPageType, params, sugClassName, pageContext)
    // On failure, the retry builds an item without templateId and re-reads the current ability
    // host before calling openEditPage. Only when that also fails does the flow open the backstop
    // route.
    if (!opened) {
        // 第二次尝试：不带 templateId 构造 NavBar 入口
        val fallbackItem = buildActionBarItem(src, null)
        if (!TakoPageNavigator.openEditPage(ctx, fallbackItem, CardNavigator.currentAbilityHost(), originPageType = originPageType, sugClassName = sugClassName)) {
            openImageBackstop(ctx, originPageType)
        }
    }
}
