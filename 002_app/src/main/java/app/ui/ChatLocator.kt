/*
 * Picks the chat list item to scroll to and how to position it, returning a LocateResult that
 * pairs that item (possibly null) with a ContentLayoutState. The state holds a bubble style and,
 * depending on the path, a padding, an offset or a separator flag. The instance method measures a
 * self-sent message's text and first image to choose between full and partial top placement. The
 * companion functions choose targets from ChatOptions by uuid, by reply links, by card type or by
 * adjacency. The companion-level shownUserIds set is shared across calls, so locateByOptions turns
 * the fresh-message separator on only once per user id for the life of the process.
 */
package app.ui

import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

class ChatLocator {

    /**
     * Creates one TextView lazily and reuses it for every text measurement;
     * LazyThreadSafetyMode.NONE adds no locking, so concurrent first access from several threads
     * is not guarded.
     */
    val layoutView: Lazy<TextView> = lazy(LazyThreadSafetyMode.NONE) {
        TextView(StringResolver13.appContext)
    }

    /**
     * Returns null for a null or non-self message. Otherwise the height is text layout height plus
     * the first image's height plus 6dp plus 5. If that reaches the 300dp limit, the message gets
     * partial top placement with padding 120. If not, it gets full top placement with padding
     * chosen from the items before it.
     */
    fun locateSelfMessage(serverMessage: TakoServerMessage?, list: List<ChatItem2>): LocateResult? {
        serverMessage ?: return null
        if (!serverMessage.message.sender.isSelf) return null
        val screenWidthPx = DensityUtils3.toDp(StringResolver13.screenWidth) * 0.9
        val containerPadding = DimenUtils.toPx(DpState2.dimen(16))
        val leftIndent = (screenWidthPx - 0 - containerPadding).toInt()
        val timeWidthPx = DimenUtils.toPx(DpState2.dimen(24))
        // Usable text width is the indent left after the container padding, minus a 24dp area
        // reserved beside the text.
        val maxWidthPx = leftIndent - timeWidthPx
        val startMs = System.currentTimeMillis()

        // calculate heights
        val lineHeight = run {
            val message = serverMessage.message
            val textView = layoutView.value
            val text = message.getFeed()?.text.orEmpty()
            if (text.isNotEmpty()) {
                val lineLimit = LineLimitConfig.limit()
                // The text is capped at lineLimit lines only when the limit is positive, the text
                // is longer than the length threshold, and noLimit is not true; otherwise maxLines
                // is null and the text is laid out uncapped.
                val maxLines = if (lineLimit > 0 && text.length > TextLengthConfig.limit() && message.noLimit != true) {
                    lineLimit
                } else null
                // A null layout counts as height 0, the same as empty text.
                StringResolver13.layout(text, textView, maxWidthPx, maxLines)?.height ?: 0
            } else {
                0
            }
        }
        val imageFeed = serverMessage.message.getFeed()?.images?.firstOrNull()
        // The calculator gets the total image count together with the first image; with no images,
        // imageHeight is 0f and the 6dp gap is not added.
        val imageHeight = imageFeed?.let { image ->
            ImageSizeCalculator.calc(serverMessage.message.getFeed()?.images?.size ?: 0, image).height +
                    DimenUtils.toPx(DpState2.dimen(6))
        } ?: 0.0f

        "maxWidthPx" to maxWidthPx
        "lineHeight" to lineHeight
        "imageH" to imageHeight
        val costMs = System.currentTimeMillis() - startMs
        "costMs" to costMs

        val contentHeight = lineHeight + imageHeight
        val totalHeightPx = contentHeight + 5.0
        val maxHeightPx = DimenUtils.toPx(DpState2.dimen(300))
        // For example, lineHeight 500 and imageHeight 200 give 705; if 300dp converts to 900px,
        // 705 < 900, so the message takes the complete-message branch.
        val needAdaptive = totalHeightPx >= maxHeightPx
        val layoutState = if (needAdaptive) {
            ContentLayoutState(
                state = BubbleStyle3.LOCATE_TOP_PARTIAL_MESSAGE_X_DP,
                padding = 120.0
            )
        } else {
            val state = BubbleStyle3.LOCATE_TOP_COMPLETE_MESSAGE_X_DP

            // If the message is not in the list, indexOf gives -1, prev stays null and the padding
            // falls to 16.
            val index = list.indexOf(serverMessage)
            val prev = if (index >= 1) ListProtector.get(list, index - 1) else null
            // A MediaItem6 directly before gives 200. A MediaItem6 two back with a ReplyItem2
            // directly before gives 240. Any other arrangement gives 16.
            val padding = when {
                prev is MediaItem6 -> 200.0
                index >= 2 && ListProtector.get(list, index - 2) is MediaItem6 && ListProtector.get(list, index - 1) is ReplyItem2 -> 240.0
                else -> 16.0
            }

            ContentLayoutState(
                state = state,
                padding = padding
            )
        }
        return LocateResult(serverMessage, layoutState)
    }

    companion object {

        /**
         * Supported custom card types are delegated to CustomLocateFactory with saveSce true; a
         * missing feed, a null cardType or an unsupported type gives full top placement with
         * padding 16 and no separator.
         */
        fun cardLocate(message: Message): ContentLayoutState {
            val isCustom = message.getFeed()?.cardType?.let { CardTypeMapper.isSupported(it) } ?: false
            return if (isCustom) {
                CustomLocateFactory.create(message, true)
            } else {
                ContentLayoutState(
                    state = BubbleStyle3.LOCATE_TOP_COMPLETE_MESSAGE_X_DP,
                    padding = 16.0,
                    showFreshMsgSeparator = false
                )
            }
        }

        /**
         * Targets the last server message or suggestion item; the result item is null when the
         * list has neither.
         */
        fun bottomSugLocate(list: List<ChatItem2>): LocateResult {
            val last = list.findLast { it is TakoServerMessage || it is SugItem2 }
            val layoutState = ContentLayoutState(state = BubbleStyle3.LOCATE_BOTTOM_SUG)
            return LocateResult(last, layoutState)
        }

        /**
         * Returns null when options carry no offset. Targets are tried in order: the reply target,
         * then the last card of type 54, then fallbackTarget. Null is returned only if all three
         * fail.
         */
        fun locateByOptions(list: List<ChatItem2>, options: ChatOptions): LocateResult? {
            val offset = options.offset ?: return null
            val target = findReplyTarget(list, options.messages)
                ?: findLast54(list)
                ?: fallbackTarget(list, options)
            ?: return null

            // -3000 marks the message type that shows the separator once per user
            var showFreshMsgSeparator = false
            // The separator is considered only when options.extra is null; a null user id is
            // mapped to "", so every user without an id shares one entry.
            if (options.extra == null) {
                val curUserId = (UserServiceProvider.userService() as UserService2).getCurUserId() ?: ""
                // The user id is recorded only when a -3000 item is actually found, so a user
                // whose list lacks one stays eligible on later calls.
                if (!shownUserIds.contains(curUserId) && list.isNotEmpty()) {
                    for (item in list) {
                        if (item is MsgTypeItem && item.msgType == -3000) {
                            showFreshMsgSeparator = true
                            shownUserIds.add(curUserId)
                            break
                        }
                    }
                }
            }

            val layoutState = ContentLayoutState(
                state = BubbleStyle3.LOCATE_COMPONENT_TOP_X_DP,
                offset = offset,
                showFreshMsgSeparator = showFreshMsgSeparator
            )
            return LocateResult(target, layoutState)
        }

        /**
         * Uses the uuid of the first non-self message in messages and matches it against each
         * item's incremental id; a match that is not a TakoServerMessage yields null.
         */
        private fun findReplyTarget(list: List<ChatItem2>, messages: List<Message>?): TakoServerMessage? {
            messages ?: return null
            val replyId = messages.firstOrNull { !it.sender.isSelf }?.uuid ?: return null
            return list.find { it.retrieveIncrementalId() == replyId } as? TakoServerMessage
        }

        private fun findLast54(list: List<ChatItem2>): ChatItem2? {
            return list.findLast {
                it is TakoServerMessage && it.message.getFeed()?.cardType == 54
            }
        }

        /**
         * Prefers the card's messageUuid over targetUuid. If the item with that id is a non-self
         * server message, it is used. Otherwise the last non-self message whose replyUuid equals
         * the id is used, and failing that the last non-self message. With no id at all, the last
         * non-self message is used.
         */
        private fun fallbackTarget(list: List<ChatItem2>, options: ChatOptions): ChatItem2? {
            val id = options.card?.messageUuid ?: options.targetUuid

            return if (id != null) {
                val message = list.find { it.retrieveIncrementalId() == id }
                if (message is TakoServerMessage && !message.message.sender.isSelf) {
                    message
                } else {
                    list.findLast {
                        it is TakoServerMessage && !it.message.sender.isSelf && it.message.replyUuid == id
                    } ?: list.findLast {
                        it is TakoServerMessage && !it.message.sender.isSelf
                    }
                }
            } else {
                list.findLast { it is TakoServerMessage && !it.message.sender.isSelf }
            } as? TakoServerMessage
        }

        /**
         * Without targetUuid, the uuid comes from options.messages: the first entry for fromNewest
         * or when neither flag is set, and the last entry only for fromOldest, since fromNewest is
         * checked first. A missing uuid or no matching server message falls back to
         * EmptyLocateFactory.
         */
        fun locate(list: List<ChatItem2>, config: LocateConfig, options: ChatOptions): LocateResult? {
            val targetUuid = options.targetUuid
                ?: run {
                    val messages = options.messages
                    val lastOrFirst = when {
                        options.fromNewest -> messages?.firstOrNull()
                        options.fromOldest -> messages?.lastOrNull()
                        else -> messages?.firstOrNull()
                    }
                    lastOrFirst?.uuid
                }
                ?: return EmptyLocateFactory.create(list)

            val target = list.find { it.retrieveIncrementalId() == targetUuid } as? TakoServerMessage
                ?: return EmptyLocateFactory.create(list)

            // 自己发送的消息：定位到对应的回复消息
            if (VisualSearchFlagsKt.getFlags() and 0x10 != 0
                && VisualSearchFlagsKt.isAskKey(config.key)) {
                if (ListUtils3.containsKey(config.key, VisualSearchFlagsKt.askKeys)) {
                    // fallthrough
                } else if ((ClickInfoEntryRules.getFlags() and 0x4000 != 0 && config.key == "click_info")) {
                    // fallthrough
                } else if ((target.message?.sender?.isSelf ?: false)) {
                    // 查找以该选项为 replyUuid 的 AI 回复消息
                    val messages = options.messages
                    // The target's own uuid must appear in options.messages, and the reply must
                    // come from that same list; if either is missing, control drops to the default
                    // state.
                    if (messages != null && messages.isNotEmpty() && messages.any { it.uuid == target.message.uuid }) {
                        val aiReplyUuid = messages.firstOrNull { !it.sender.isSelf && it.replyUuid == target.message.uuid }?.uuid
                        if (aiReplyUuid != null) {
                            val aiReplyItem = list.find { it.retrieveIncrementalId() == aiReplyUuid }
                            if (aiReplyItem is TakoServerMessage) {
                                return LocateResult(
                                    item = aiReplyItem,
                                    state = ContentLayoutState(
                                        state = BubbleStyle3.LOCATE_TOP_COMPLETE_MESSAGE_X_DP,
                                        showFreshMsgSeparator = false,
                                        padding = 20.0
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // This default full top placement with padding 16 is kept when targetUuid was given
            // explicitly or when only fromOldest is set.
            var layoutState = ContentLayoutState(
                state = BubbleStyle3.LOCATE_TOP_COMPLETE_MESSAGE_X_DP,
                showFreshMsgSeparator = false,
                padding = 16.0
            )

            if (options.targetUuid != null) {
                // fallthrough
            } else {
                // bottomSug wins over fromNewest, which uses cardLocate on the target. With
                // fromOldest the default is kept; with no flag at all the state becomes NORMAL.
                if (options.bottomSug) {
                    layoutState = ContentLayoutState(
                        state = BubbleStyle3.LOCATE_BOTTOM_SUG
                    )
                } else {
                    if (options.fromNewest) {
                        layoutState = cardLocate(target.message)
                    } else {
                        if (options.fromOldest) {
                            // fallthrough
                        } else {
                            layoutState = ContentLayoutState(
                                state = BubbleStyle3.NORMAL
                            )
                        }
                    }
                }
            }

            return LocateResult(item = target, state = layoutState)
        }

        /**
         * Returns null when no item has options.incrementalId. If the target is last, the item
         * before it is placed at the bottom. Otherwise the item after it is placed at the top with
         * padding measured from the target's bottom offset.
         */
        fun locateAdjacent(list: List<ChatItem2>, config: LocateConfig, options: ChatOptions): LocateResult? {
            val target = list.find { it.retrieveIncrementalId() == options.incrementalId } ?: return null
            val index = list.indexOf(target)

            if (index == list.size - 1) {
                // The previous item's recorded height feeds the top-offset calculation; a null
                // prev passes an empty id to heightOf.
                val prev = ListUtils3.getOrNull(list.indexOf(target) - 1, list)
                val prevHeight = config.heightOf(prev?.retrieveIncrementalId().orEmpty())
                val topOffset = ViewOffsetUtils.getTopOffset(config.footerController?.getRecyclerView(), prevHeight)
                val recyclerHeight = config.footerController?.getRecyclerView()?.let { FloatUtils2.toDouble(it.height) } ?: 0.0
                // For example, a RecyclerView 1000px tall with topOffset 300 gives padding 1000 -
                // 300 - 20 = 680; without a footer controller or RecyclerView the height term is
                // 0.0.
                val paddingPx = recyclerHeight - FloatUtils2.toDouble(topOffset) - 20

                return LocateResult(
                    item = prev,
                    state = ContentLayoutState(
                        state = BubbleStyle3.LOCATE_BOTTOM_X_DP,
                        padding = paddingPx
                    )
                )
            }

            val adjacent = ListUtils3.getOrNull(index + 1, list) ?: return null
            val targetHeight = config.heightOf(target.retrieveIncrementalId())
            val bottomOffset = ViewOffsetUtils.getBottomOffset(config.footerController?.getRecyclerView(), targetHeight)
            // For example, a bottom offset of 150 gives padding 170.
            val paddingPx = FloatUtils2.toDouble(bottomOffset) + 20

            return LocateResult(
                item = adjacent,
                state = ContentLayoutState(
                    state = BubbleStyle3.LOCATE_TOP_COMPLETE_MESSAGE_X_DP,
                    padding = paddingPx
                )
            )
        }
        /**
         * Mutable, process-wide and unsynchronized; the shown code only adds to it, one entry per
         * user id that has seen the separator.
         */
        val shownUserIds = mutableSetOf<String>()

    }
}
