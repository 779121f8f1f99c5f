/*
 * Fills the update-time cell of a chat list row for UpdateTimeCellDescriptor. For conversation
 * events, UpdateTimeUtils.computeTime receives the conversation, the last-message property from
 * earlier cell results and an UpdateTimeExtra from the event extras. Both the time and its string
 * form are stored. The message-request entry instead uses the payload timestamp with empty text. A
 * passed result has its existing UpdateTimeValue updated in place; otherwise a new result is
 * created.
 */
package app.ui

class ChatListUpdateTimeDecorator : ChatListDecorator {

    private val _flagValue = FeatureFlags52.VALUE
    private val _style: DecoratorStyle = DecoratorStyle.DEFAULT
    private val _tag: String = "ChatListUpdateTimeDecorator"
    override val key: String = "update_time_decorator"
    override val enabled: Boolean = true
    var _itemsCache: List<ChatCellDescriptor<*, ChatListUpdateTimeDecorator>>? = null
    /**
     * Created only when the flag is negative, matching the test in the items getter that
     * dereferences it with !!.
     */
    private val _itemsDeferred: LazyValue<List<ChatCellDescriptor<*, ChatListUpdateTimeDecorator>>>? =
        if (_flagValue < 0) LazyFactory.create<List<ChatCellDescriptor<*, ChatListUpdateTimeDecorator>>>(UpdateTimeItemsFactory()) else null

    override val style: DecoratorStyleBase
        get() = _style

    // A negative flag value selects the lazily created descriptor list
    override val items: List<ChatCellDescriptor<*, *>>
        get() {
            val _local = if (_flagValue < 0) {
                _itemsDeferred!!.getValue()
            } else {
                _itemsCache ?: listOf(UpdateTimeCellDescriptor).also { _itemsCache = it }
            }
            return _local
        }

    override val tag: String
        get() = _tag

    override fun bindEvent(
        event: ChatEvent<*>,
        session: ChatSession,
    ) {
        ChatDecoratorHelper.bind(this, session, event)
    }

    @Suppress("UNCHECKED_CAST")
    override fun decorate(
        session: ChatSession,
        event: ChatEvent<*>,
        descriptor: ChatCellDescriptor<*, *>,
        result: ChatCellResult<*, *>?,
    ): ChatCellResult<*, *>? {
        // Other descriptors return null.
        if (descriptor != UpdateTimeCellDescriptor) return null

        when (event.type) {
            is ChatTypeTag -> {
                // A payload that is not a Conversation returns null before anything is computed.
                val conv = event.payload as? Conversation ?: return null
                val extra = event.cellResults[LastMessageCellKey]?.value as? ChatMessageExtra
                val lastProperty = extra?.lastMessageProperty
                val updateTimeExtra = event.extras[UpdateTimeExtraKey]?.value as? UpdateTimeExtra
                // lastProperty and updateTimeExtra may each be null here and are passed to
                // computeTime as they are.
                val time = UpdateTimeUtils.computeTime(conv, lastProperty, updateTimeExtra)
                if (result == null) {
                    return ChatCellResult(
                        UpdateTimeCellDescriptor,
                        UpdateTimeValue(time.toString(), time),
                    )
                } else {
                    // A null existing value is not replaced, so the result keeps a null value.
                    val existing = result.value as UpdateTimeValue?
                    if (existing != null) {
                        existing.setText(time.toString())
                        existing.setTime(time)
                    }
                    (result as ChatCellResult<Any?, *>).value = existing
                    return result
                }
            }
            MessageRequestEntranceType -> {
                val payload = event.payload as? MessageRequestPayload
                if (result == null) {
                    return ChatCellResult(
                        UpdateTimeCellDescriptor,
                        UpdateTimeValue("", payload?.timestamp ?: 0L),
                    )
                } else {
                    val existing = result.value as UpdateTimeValue?
                    val updated = if (existing != null) {
                        // Text is always reset to empty for this entry, overwriting any text left
                        // from an earlier update.
                        existing.setText("")
                        existing.setTime(payload?.timestamp ?: 0L)
                        existing
                    } else {
                        null
                    }
                    (result as ChatCellResult<Any?, *>).value = updated
                    return result
                }
            }
            else -> return null
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
