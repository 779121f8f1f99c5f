/*
 * Hooks into chat message events to offer copying and debug actions for AI Remix messages.
 * onCreate builds an event protocol holder around a MessageEventHandler and registers its protocol
 * with the message infra API, and onDestroy unregisters that protocol. onMessageCopy copies the
 * first text part of an AIRemixMessageItem to the clipboard, while onMessageLongClick forwards to
 * handleDebugAction. The remaining private helpers build ActionSheetItems through MenuItemFactory,
 * each wrapping an action object that keeps a reference to this component.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.airemix.impl.chatpage.conversation.api.AIRemixConversationIdApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IAIRemixDebugService
import com.ss.android.ugc.tools.chat.message.AiChatMessageInfraApi

class MessageDebugComponent(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
) : UIApiComponent<MessageDebugApi>(), MessageDebugApi, DiContainerAware {
    override val apiComponent: ApiComponent
        get() = asComponent()

    /**
     * Set by registerMessageProtocol; null until then or when the infra API returns no holder,
     * which handleDebugAction checks to register lazily.
     */
    var protocolHolder: MessageEventProtocolHolder? = null

    private val messageInfraComponentApi: AiChatMessageInfraApi by DiLazy.inject(
        diContainer, AiChatMessageInfraApi::class.java, null
    )

    val conversationIdApi: AIRemixConversationIdApi by DiLazy.inject(
        diContainer, AIRemixConversationIdApi::class.java, null
    )

    fun asComponent(): MessageDebugApi = this

    override fun onCreate() {
        super.onCreate()
        registerMessageProtocol()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the protocol from the last registration is unregistered; protocolHolder itself is
        // left set.
        protocolHolder?.protocol()?.let { protocol ->
            messageInfraComponentApi.unregisterEventProtocol(protocol)
        }
    }

    private fun registerMessageProtocol() {
        // The handler is given this component; a null holder skips registration.
        protocolHolder = messageInfraComponentApi.createEventProtocolHolder(MessageEventHandler(this)) as MessageEventProtocolHolder?
        protocolHolder?.protocol()?.let { protocol ->
            messageInfraComponentApi.registerEventProtocol(protocol)
        }
    }

    private fun handleDebugAction(
        view: View,
        contentItem: ChatMessageItem,
        messageItem: ChatMessageData,
        listener: MessageActionCallback,
    ): Boolean {
        // Registers again when no holder is present, e.g. if called before onCreate or if creation
        // returned null.
        if (protocolHolder == null) {
            registerMessageProtocol()
        }
        val debugService = pluggableSpi(IAIRemixDebugService::class.java)
        debugService?.isOpen()

        return false
    }

    private fun buildDebugItems(
        contentItem: ChatMessageItem,
        messageItem: ChatMessageData,
    ): List<ActionSheetItem<AIRemixMenuType>> {
        val items = ArrayList<ActionSheetItem<AIRemixMenuType>>()
        val debugService = pluggableSpi(IAIRemixDebugService::class.java)
        debugService?.isOpen()

        // Adds one copy item per text part, in part order; non-text parts add nothing, so the list
        // can be empty.
        contentItem.messageContent.parts.value.mapNotNull { part ->
            (part as? TextMessagePart)?.let { e -> items.add(createCopyTextItem(e.text)) }
        }

        return items
    }

    private fun createDebugDialogItem(
        bag: ImMessageModel,
        messageItem: ChatMessageData,
    ): ActionSheetItem<AIRemixMenuType> {
        // The dialog action keeps both the chat message data and the IM model, plus this
        // component.
        return MenuItemFactory.create(
            itemId = "DEBUG_DIALOG",
            componentType = AIRemixMenuType.DEBUG_DIALOG,
            iconRes = 2130773943,
            text = "View Debug Info",
            contextAdapter = DebugDialogAction(messageItem, bag, this)
        )
    }

    private fun createDebugPageItem(bag: ImMessageModel): ActionSheetItem<AIRemixMenuType> {
        return MenuItemFactory.create(
            itemId = "DEBUG_IM",
            componentType = AIRemixMenuType.DEBUG_IM,
            iconRes = 2130773943,
            text = "DM Debug Page",
            contextAdapter = DebugImPageAction(bag, this)
        )
    }

    private fun createCopyDebugInfoItem(
        bag: ImMessageModel,
        messageItem: ChatMessageData,
    ): ActionSheetItem<AIRemixMenuType> {
        return MenuItemFactory.create(
            itemId = "DEBUG_COPY_INFO",
            componentType = AIRemixMenuType.DEBUG_COPY_INFO,
            iconRes = 2130773643,
            text ="Copy Debug Info",
            contextAdapter = CopyDebugInfoAction(messageItem, bag, this)
        )
    }

    private fun createCopyTextItem(text: String?): ActionSheetItem<AIRemixMenuType> {
        return MenuItemFactory.create(
            itemId = "COPY_TEXT",
            componentType = AIRemixMenuType.COPY_TEXT,
            iconRes = 2130773643,
            text ="Copy Message",
            contextAdapter = CopyTextAction(text, this)
        )
    }

    private fun toScrollPosition(contentItem: ChatMessageItem): Placement {
        // Exhaustive when: adding an alignment value breaks compilation until it is mapped here;
        // for example END maps to FROM_END.
        return when (contentItem.alignment()) {
            MessageAlignment.START -> Placement.FROM_START
            MessageAlignment.END -> Placement.FROM_END
            MessageAlignment.UNSPECIFIED -> Placement.MIDDLE
        }
    }

    override fun onMessageCopy(
        view: View?,
        contentItem: ChatMessageItem,
        messageItem: ChatMessageData,
        listener: MessageActionCallback
    ): Boolean {
        // Without a view there is nothing to give feedback or a toast on, so the copy is declined.
        if (view == null) return false

        // 仅对 AI Remix 消息复制其中第一段文本
        if (contentItem is AIRemixMessageItem) {
            // Takes the first TextMessagePart in part order; for parts [image, text A, text B]
            // only text A is copied.
            val aiImageMessage = contentItem.messageContent.parts.value.find { it is TextMessagePart } as? TextMessagePart
            aiImageMessage.let { message ->
                if (message != null) {
                    val content = message.text
                    if (content != null) {
                        ViewFeedbackHelper.perform(view)
                        val context = view.context
                        try {
                            // Clipboard access is skipped for a dead context, and any throwable
                            // from copying is logged rather than propagated.
                            if (ContextChecker.isAlive(context)) {
                                ClipboardHelper.copyText(
                                    "copy_ai_remix_label",
                                    content,
                                    context,
                                    findCert("bpea-aiuikit_copy_to_clipboard", 1476399163)
                                )
                            }
                        } catch (throwable: Throwable) {
                            AIRemixLogger.e("copy_ai_remix_label", "copyToClipboard", throwable)
                        }
                        // The toast is shown whenever the text is non-null, including when the
                        // context was not alive or copying threw.
                        val toast = ToastBuilder(view)
                        toast.setText(2131832947)
                        toast.show()
                    }
                }
            }
            // AI Remix messages return true even when no text was copied; other item types return
            // false.
            return true
        }

        return false
    }

    override fun onMessageLongClick(
        view: View?,
        contentItem: ChatMessageItem,
        messageItem: ChatMessageData,
        listener: MessageActionCallback
    ): Boolean {
        if (view == null) {
            return false
        }
        // A null view returns false before any debug handling or lazy registration happens.
        return handleDebugAction(view, contentItem, messageItem, listener)
    }
}
