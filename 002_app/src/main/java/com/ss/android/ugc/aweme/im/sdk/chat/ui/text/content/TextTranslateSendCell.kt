/*
 * A message-list cell for sent text messages that can be translated. It attaches a
 * TextTranslateSendAssem through a reused UI slot assem. That assem's translation state drives
 * both the slot result and the action items it offers. A translation view model is resolved lazily
 * for those actions. Background bubbles come from IIMMessageBubbleService and are cached per cell.
 * When the slot resets, the message text is sent as an emoji game through the social game service,
 * provided a session context and that service are available.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content

import android.view.View
import app.ui.ActionEntry
import common.ActivityVMScope
import common.ChatMessage
import common.ChatSessionContext
import app.ui.ContextColorContent
import app.ui.DefaultColorContent
import common.DefaultHighlightConfig
import common.DefaultStateFactory
import app.ui.DefaultVMScope
import common.DismissReason
import common.FragmentVMScope
import common.MessageItem
import common.ParentVMScope
import app.ui.ResourceBubbleContent
import common.SlotResult
import app.ui.SourceGroup
import app.ui.StaticColorContent
import common.SupervisorLazy
import common.SupervisorVMFinder
import common.TranslatableCell
import common.TranslateSlotFactory
import common.abilityOwner
import common.findAbility
import common.fragment
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.select.IMSelectTextAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService
import com.ss.android.ugc.aweme.im.sdk.chat.feature.IMMessageListTranslationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService

class TextTranslateSendCell : IMSkeletonLayoutPowerCell(), TranslatableCell {

    /**
     * Holds the bubble created by getBackgroundView so that later calls reuse it instead of
     * creating another bubble.
     */
    private var cachedBubbleView: View? = null
    private val highlightConfig = DefaultHighlightConfig

    // The view model lazy is built according to the scope the view model lives in.
    private val translationVM: IMMessageListTranslationViewModel by run {
        // The scope is typed as Any so the when below can test it against every scope kind.
        // Because it is fixed to DefaultVMScope, only that branch runs.
        val scope: Any = DefaultVMScope
        val vmClass = IMMessageListTranslationViewModel::class
        // The store key is the view model class's JVM name.
        val keyFactory = { vmClass.java.name }
        when (scope) {
            ActivityVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { this },
                { this@TextTranslateSendCell }, { this@TextTranslateSendCell },
                { this@TextTranslateSendCell }, { this }, { this@TextTranslateSendCell }, null,
                { this@TextTranslateSendCell }
            )

            is FragmentVMScope -> {
                val hostProducer = { this@TextTranslateSendCell }
                val ownerProducer = { this@TextTranslateSendCell }
                val classProducer = { vmClass }
                // The owner is resolved from this cell once, on first use, and every producer in
                // this branch shares it.
                val owner = lazy { scope.resolveOwner(hostProducer()) }
                AssemVMLazy(
                    classProducer, keyFactory, DefaultStateFactory(),
                    { owner.value }, { owner.value }, ownerProducer, { this },
                    { owner.value }, { owner.value }, { owner.value }
                )
            }

            DefaultVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { this },
                { this@TextTranslateSendCell }, { this@TextTranslateSendCell },
                { this@TextTranslateSendCell }, { this }, { this@TextTranslateSendCell }, null,
                { this@TextTranslateSendCell }
            )

            // This branch differs from the default one only by passing null in the eighth argument
            // position.
            ParentVMScope -> AssemVMLazy(
                { vmClass }, keyFactory, { this },
                { this@TextTranslateSendCell }, { this@TextTranslateSendCell },
                { this@TextTranslateSendCell }, { this }, null, null,
                { this@TextTranslateSendCell }
            )

            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Progress updates are ignored by this cell.
     */
    override fun onProgress(progress: Double) {}

    override fun createAssemAttached2Cell(): ReusedUISlotAssem {
        return object : IMSkeletonLayoutReusedUISlotAssemSend(TextTranslateSendAssem::class) {
            /**
             * This is nullable. onSlotReset does nothing when no session context is found.
             */
            private val sessionVM: ChatSessionContext? by SupervisorLazy(
                checkSupervisorPrepared(),
                SupervisorVMFinder(this, ChatSessionContext::class.java, null)
            )

            override fun onSlotBind() {
                super.onSlotBind()
                doOnBind { superParams ->

                }
            }

            override fun defaultSlotMode(
                params: ChatMessage
            ): SlotResult {
                // The cell can be rebound to another message. A request whose uuid differs from
                // the current item's uuid, or that arrives with no current item, gets
                // SlotResult.EMPTY.
                val messageUuid =
                    (this@TextTranslateSendCell.item as MessageItem?)?.payload?.wrapper?.chatMessage?.uuid

                if (messageUuid != params.uuid) return SlotResult.EMPTY

                // Takes the first child that is a TextTranslateSendAssem. If none is attached, or
                // it has no params, the state is null and the result is empty.
                val assem = children?.firstOrNull { it is TextTranslateSendAssem } as? TextTranslateSendAssem
                val translationState = assem?.params?.translationState

                if (translationState == null) {
                    return SlotResult.EMPTY
                }
                // Map plus builds a new map, so EMPTY's shared params stay unchanged. For example,
                // if EMPTY has no params, the result holds only message_position mapped to the
                // state's etValue.
                val mutableParams = SlotResult.EMPTY.params + ("message_position" to translationState.etValue)
                return SlotResult(mutableParams, translationState)
            }

            override fun queryItems(
                params: ChatMessage
            ): List<ActionEntry<DismissReason>> {
                val assem = children?.firstOrNull { it is TextTranslateSendAssem } as? TextTranslateSendAssem
                val translationState = assem?.params?.translationState
                // Context, fragment and activity are checked below. If any one is missing, no
                // action items are returned.
                val chatActionController = provideActionController()
                val context = context ?: return emptyList()
                val fragment = this.fragment ?: return emptyList()
                val fragmentManager =
                    fragment.activity?.supportFragmentManager ?: return emptyList()
                // Reading the delegated property here creates the view model on first access.
                val translationVM = translationVM
                val selectTextAbility = findAbility(abilityOwner(this), IMSelectTextAbility::class.java, null)
                // The item may be absent; its text then falls back to an empty string for the
                // factory.
                val item = this@TextTranslateSendCell.item as MessageItem?

                return TranslateSlotFactory.create(
                    params, chatActionController, context, fragmentManager, translationVM, selectTextAbility, translationState, item?.text ?: ""
                )
            }

            override fun onSlotReset() {
                val chatCtx = sessionVM ?: return
                val cell = this@TextTranslateSendCell

                // Returns silently when the social game service or its sender is unavailable.
                val emojiGameSender =
                    pluggableSpiForReal(ISocialGameService::class.java)?.emojiGameSender() ?: return
                // The text may be null if the item or its text is missing; it is passed into
                // EmojiGameInfo as is.
                val text = (cell.item as MessageItem?)?.text?.toString()
                emojiGameSender.sendEmojiGame(chatCtx.sessionInfo, EmojiGameInfo(0, text, null))
            }

            override fun onViewCreated(view: View) {
                super.onViewCreated(view)
                // If the bubble service or createBubble gives null, nothing below runs. Otherwise
                // the bubble is applied to this assem, registered on the cell, and then the
                // creation callback fires, in that order.
                val bubbleView = IIMMessageBubbleService.instance?.createBubble(view, false) ?: return
                applyBubbleView(bubbleView)
                this@TextTranslateSendCell.setBubbleView(bubbleView)
                onBubbleViewCreated(bubbleView)
            }
        }
    }

    /**
     * Picks the background by bubble content type. DefaultColorContent, whether direct or nested
     * inside a ResourceBubbleContent, gets the cached bubble. Static or context colors, other
     * resource content, and a missing item or content all return null.
     */
    override fun getBackgroundView(): View? {
        val item = item as MessageItem?
        val bubbleContent = item?.bubbleItem?.content
        return when (bubbleContent) {
            is DefaultColorContent -> {
                // The bubble is built over contentView only when none is cached yet. If creation
                // returns null, the next call tries again.
                if (cachedBubbleView == null) {
                    val bubbleService = IIMMessageBubbleService.instance
                    cachedBubbleView = bubbleService?.createBubble(contentView, false)
                }
                cachedBubbleView
            }

            is StaticColorContent -> null
            is ContextColorContent -> null
            is ResourceBubbleContent -> {
                // For resource bubbles, the nested bubble's content decides the result.
                when (bubbleContent.bubble.content) {
                    is DefaultColorContent -> {
                        if (cachedBubbleView == null) {
                            val bubbleService = IIMMessageBubbleService.instance
                            cachedBubbleView = bubbleService?.createBubble(contentView, false)
                        }
                        cachedBubbleView
                    }

                    else -> null
                }
            }

            null -> null
        }
    }

    override fun getHighlightConfig(): SourceGroup {
        return highlightConfig
    }

    /**
     * Returns true for every instance, whatever message it holds.
     */
    override fun isGifReceiveCell(): Boolean {
        return true
    }
}
