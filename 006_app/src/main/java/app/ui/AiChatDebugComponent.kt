/*
 * Registers a click handler for AI chat editor messages with the message infrastructure when the
 * component is created, and removes it when the component is destroyed. Each click that carries a
 * view, a message and a click type is first reported asynchronously. A TEXT click then copies the
 * user's message text to the clipboard. Any other click type refills the editor input with a
 * payload built from the message off the main thread. The registration returned by the
 * infrastructure is kept in currentProtocol, and a click re-registers the handler when that field
 * is still null.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.analysis.CrashlyticsWrapperService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IAIChatEditorDebugService
import com.ss.android.ugc.tools.chat.message.AiChatMessageInfraApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiChatDebugComponent(
    private val host: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent<AiChatDebugApi>(), AiChatDebugApi, DiContainerOwner {
    /**
     * Holds the result of applyToView. onDestroy removes its protocol, which is the same instance
     * that was added, and onItemClick registers again while this is null.
     */
    private var currentProtocol: ChatProtocol? = null
    private val messageInfraComponentApi: AiChatMessageInfraApi by diContainer.inject()
    val conversationApi: AIChatEditorConversationApi by diContainer.inject()
    /**
     * Resolved lazily and may be absent; startAiChat returns false instead of refilling when it is
     * null.
     */
    val inputApi: AIChatEditorInputApi? by diContainer.injectLazy()
    val pageMobReporter: AIChatEditorPageMobReporterApi? by diContainer.injectLazy()

    override fun onCreate() {
        super.onCreate()
        initMessageProtocol()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing was added when either currentProtocol or its protocol is null, so removal is
        // skipped in that case.
        currentProtocol?.protocol?.let {
            messageInfraComponentApi.removeEventProtocol(it)
        }
    }

    private fun initMessageProtocol() {
        // The factory targets the EVENT key for the AI_CHAT_EDITOR module. Its execute block
        // installs an onClick callback that passes all five click arguments unchanged to
        // onItemClick.
        currentProtocol = messageInfraComponentApi.applyToView(object : KeyApplyFactory<ProtocolKey> {
            override val key: ProtocolKey
                get() = ProtocolKey.EVENT
            override val module: Any
                get() = ChatType.AI_CHAT_EDITOR
            override val execute: KeyApplyFactory.V1.() -> Unit
                get() = {
                    onClick { view: View, bag: ChatMessage2, tl: AssemHost, zr: MessageActionListener?, ry: ClickType? ->
                        onItemClick(view, bag, tl, zr, ry)
                    }
                }
        })
        // The protocol is added only after currentProtocol is assigned, so onDestroy can later
        // remove that same object.
        currentProtocol?.protocol?.let {
            messageInfraComponentApi.addEventProtocol(it)
        }
    }

    /**
     * 构建调试项列表
     */
    private fun buildDebugItems(
        bag: ChatMessage2,
        tl: AssemHost
    ): List<ActionEntry<DebugItemType>> {
        val aiChatDebugService =
            pluggableSpi(IAIChatEditorDebugService::class.java)
        aiChatDebugService?.isOpen()
        return emptyList()
    }

    /**
     * - 导出NLE入口
     */
    private fun createExportNleItem(
        bag: ChatMessage2,
        tl: AssemHost
    ) = MenuItemFactory.create<DebugItemType>(
        itemId = "DEBUG_EXPORT_NLE",
        itemTag = DebugItemType.DEBUG_EXPORT_NLE,
        iconRes = R.drawable.ais_global_edit,
        title = "Export NLE Bundle",
        behavior = ExportNleHandler(tl, bag, this)
    )

    /**
     * - IM调试入口
     */
    private fun createDmDebugItem(
        bag: ChatMessage2
    ) = MenuItemFactory.create<DebugItemType>(
        itemId = "DEBUG_IM",
        itemTag = DebugItemType.DEBUG_IM,
        iconRes = R.drawable.ais_im_icon_bot,
        title = "DM Debug Page",
        behavior = DmDebugHandler(bag, this)
    )

    /**
     * 菜单方向：用户消息从末尾展开，其余从开头展开
     */
    private fun getMenuDirection(bag: ChatMessage2): MenuDirection {
        if (bag.isFromUser) {
            return MenuDirection.FROM_END
        }
        return MenuDirection.FROM_START
    }

    /**
     * 查看调试弹窗入口
     */
    private fun createDebugDialogItem(
        bag: ChatMessage2,
        tl: AssemHost
    ) = MenuItemFactory.create<DebugItemType>(
        itemId = "DEBUG_DIALOG",
        itemTag = DebugItemType.DEBUG_DIALOG,
        iconRes = R.drawable.ais_im_icon_bot,
        title = "View Debug Info",
        behavior = DialogDebugHandler(tl, bag, this)
    )

    /**
     * 复制调试信息
     */
    private fun createCopyInfoItem(
        bag: ChatMessage2,
        tl: AssemHost
    ) = MenuItemFactory.create<DebugItemType>(
        itemId = "DEBUG_COPY_INFO",
        itemTag = DebugItemType.DEBUG_COPY_INFO,
        iconRes = R.drawable.ais_err_icon_copy,
        title = "Copy Debug Info",
        behavior = CopyInfoHandler(tl, bag, this)
    )

    /**
     * Returns false, and does nothing else, when the view or the message is null or the click type
     * is missing. Otherwise it returns the result of the handler picked for the click type.
     */
    override fun onItemClick(
        view: View?,
        bag: ChatMessage2?,
        tl: AssemHost?,
        zr: MessageActionListener?,
        ry: ClickType?,
    ): Boolean {
        if (view == null || bag == null) {
            return false
        }
        // Registers the handler if no registration is in place, so the component stays registered
        // for later clicks. This runs before the click-type check, so a click with no type still
        // triggers it.
        if (currentProtocol == null) {
            initMessageProtocol()
        }
        pluggableSpi(
            IAIChatEditorDebugService::class.java
        )?.isOpen()
        // 判断点击类型
        val clickType = ry ?: return false
        // The report runs in a coroutine on the lifecycle scope, so the click result is returned
        // without waiting for it.
        lifecycleScope.launch {
            pageMobReporter?.reportMessageClick(clickType, bag)
        }
        // Only TEXT goes to the copy path; every other click type goes to startAiChat.
        return when (clickType) {
            ClickType.TEXT -> copyUserMessage(view.context, bag)
            else -> startAiChat(view.context, bag)
        }
    }

    /**
     * Handles only messages sent by the user. If CardInputFactory.create throws, the exception is
     * swallowed and the method returns false.
     */
    private fun copyUserMessage(context: Context, bag: ChatMessage2): Boolean {
        if (!bag.isFromUser) {
            return false
        }
        val input = runCatching {
            CardInputFactory.create(bag)
        }.getOrNull() ?: return false
        // Non-null block contents are joined with no separator. For example, blocks "Hi " and
        // "there" give "Hi there". Text that is empty or only whitespace then returns false.
        val text = input.blocks.mapNotNull { it.content }.joinToString(separator = "")
        if (text.isBlank()) {
            return false
        }
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        // setClipboardData catches its own exceptions, so this method still returns true when
        // writing the clip fails.
        setClipboardData(clipboardManager, ClipData.newPlainText("ai_chateditor_user_message", text))
        // The toast is shown only when the context resolves to an activity; the method returns
        // true either way.
        val activity = context.findActivity()
        if (activity != null) {
            val toast = ToastBuilder(activity)
            toast.setText(context.getString(R.string.ais_err_copy_error))
            toast.show()
        }
        return true
    }

    /**
     * Returns true as soon as the refill coroutine is launched, before the payload is built. It
     * returns false for non-user messages or when inputApi is absent.
     */
    private fun startAiChat(context: Context, bag: ChatMessage2): Boolean {
        if (!bag.isFromUser) return false
        val aiService = inputApi ?: return false
        // Falls back to an empty string when there is no current result, conversation or
        // conversation id.
        val conversationId = conversationApi.observeResults().value?.conversation?.conversationId ?: ""
        lifecycleScope.launch {
            aiService.refill(
                buildAiMessage(
                    context,
                    bag,
                    conversationId
                )
            )
        }
        return true
    }

    /**
     * 根据消息生成动态卡片数据
     */
    suspend fun buildAiMessage(
        context: Context,
        message: ChatMessage2,
        conversationId: String
    ): RefillPayload = withContext(Dispatchers.IO) {
        // Rejects non-user messages by throwing IllegalStateException through error(). startAiChat
        // checks this condition before it calls this method.
        if (!message.isFromUser) {
            error("Only user message can refill edit card")
        }
        // The builder runs on the IO dispatcher and receives this component.
        AiMessageBuilder(
            context = context,
            message = message,
            component = this@AiChatDebugComponent,
            conversationId = conversationId
        ).buildAIEditMessage()
    }

    /**
     * The component exposes itself as its own API object.
     */
    override val apiComponent: ApiComponent
        get() = asApiComponent()

    override fun asApiComponent(): AiChatDebugApi {
        return this
    }

    companion object {
        /**
         * Writes the clip through PrivacyApiProxy.setPrimaryClip with a fixed EncodedText
         * argument. Any Exception is caught, and its localized message is logged under the tag
         * "ClipboardLancet", so callers never see the failure.
         */
        @JvmStatic
        fun setClipboardData(manager: ClipboardManager, data: ClipData) {
            try {
                PrivacyApiProxy.setPrimaryClip(manager, data, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF2w2c2sgKOuhYJfPyDedoAx37aAcUEK3DqHcJtBePrJg9Hwe0q1aYUxqDvVf0zoYH8hABahs4PgaRpll11dm+F1v+7rSEB06TIujqXfjYutqgnkcZYVVC6xf4TuYcjmC6jEDr6k1I/xGSV4xsXalp/iAklITlx7TL5gmkq45KaObDflnmnbTZ/duBBWnmDvrzu0WUVxBS2aJEAubspPadoB+6taLJ3MFyxYHLfl1TujMWCRW/4+OrFjcwcH6ThnMvtQirc/KXiKkwAW0rfxydiZhUbM9NH8Ud6eJ4xKqmZDVyGjkdX/tmxVwtmzulEcZJnNXmQa5qqNwvZsfCHc+cbJeYEgFO54v7Qh/awfpsMWEslJvQjspN5SBjZy7qYnteqFhH3iVxNKAxbjwNDXdVgyJIwC5NWRXVuabuzJ/4EGp21sbjQKSrFEV", null))
            } catch (e: Exception) {
                CrashlyticsWrapperService.getInstance().log("ClipboardLancet", e.localizedMessage)
            }
        }
    }

}
