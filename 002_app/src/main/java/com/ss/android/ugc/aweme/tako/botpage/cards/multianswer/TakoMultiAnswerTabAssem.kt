/*
 * Shows a two-tab switcher for a message that carries two answers. onBind stores the item, shows
 * or hides the content from the hidden flag, reports one impression per message uuid, and
 * highlights the tab for the message's selected answer index. A tap on either tab reports a click,
 * recolors the tabs, then reports the switch and dispatches it, while the selected index observed
 * from TakoMultipleSelectVM also recolors the tabs. currentItem is the state all report methods
 * read, so they do nothing before the first bind. The reporting methods look up the context and
 * screen-type abilities again on every call.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.multianswer

import X.AbilityInjectionConfig
import X.AbilityLocator
import X.AnswerSelectDispatcher
import X.AssemBindable
import X.AssemVMLazyFactory
import X.AssemVMScopeDefaults
import X.AssemVMStores
import X.ListItem
import X.MultiAnswerItem
import X.MultipleSelectStateFactory
import X.PendingUuidCache
import X.TakoEventReporter
import X.ViewUtils
import android.view.View
import android.widget.FrameLayout
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R
import unnamed.ResponseEvent

class TakoMultiAnswerTabAssem : ReusedUISlotAssem<TakoMultiAnswerTabAssem>(), AssemBindable {

    var messageAbilityCache: IMessageAbility? = null
    var contextAbilityCache: ITakoContextAbility? = null
    /**
     * Replaced on every bind; each report method returns early while it is null.
     */
    var currentItem: MultiAnswerItem? = null
    /**
     * When true, onBind hides the content view, which in turn stops reportShown from sending.
     */
    var hidden: Boolean = false
    /**
     * uuid of the last impression sent, so rebinding the same message does not send a second shown
     * event.
     */
    var lastShownUuid: String? = null
    var responseTab1: FrameLayout? = null
    var responseTab2: FrameLayout? = null
    var responseText1: TuxTextView? = null
    var responseText2: TuxTextView? = null
    val injectionMode = AbilityInjectionConfig.MODE
    val messageAbilityLazy: Lazy<IMessageAbility?>? = if (injectionMode < 0) lazy { AbilityLocator.locate(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null) } else null
    val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (injectionMode < 0) lazy { AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null) } else null

    /**
     * The view model is keyed to this assem through the factory, and its selected index drives the
     * tab colors in onViewCreated.
     */
    val multipleSelectVM: TakoMultipleSelectVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.keyOf(this, TakoMultipleSelectVM::class),
        AssemVMScopeDefaults.INSTANCE,
        AssemVMStores.DEFAULT,
        { TakoMultipleSelectVM::class.java.name },
        MultipleSelectStateFactory.INSTANCE,
        null,
        true
    )

    // injectionMode 小于 0 时通过 lazy 获取，否则查找后缓存
    private val messageAbility: IMessageAbility? get() = when {
        injectionMode < 0 -> messageAbilityLazy?.value
        // A null lookup is not stored, so the locate call repeats until it finds the ability.
        messageAbilityCache != null -> messageAbilityCache
        else -> AbilityLocator.locate(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null).also { messageAbilityCache = it }
    }

    private val contextAbility: ITakoContextAbility? get() = when {
        injectionMode < 0 -> contextAbilityLazy?.value
        contextAbilityCache != null -> contextAbilityCache
        else -> AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null).also { contextAbilityCache = it }
    }

    // index 为 1 时高亮回答 2，否则高亮回答 1
    fun updateTabColors(index: Int) {
        // Any index other than 1, including 0 or an out-of-range value, highlights the first tab.
        if (index == 1) {
            responseText2?.setTextColorRes(R.attr.a2a)
            responseText1?.setTextColorRes(R.attr.a2d)
        } else {
            responseText2?.setTextColorRes(R.attr.a2d)
            responseText1?.setTextColorRes(R.attr.a2a)
        }
    }

    fun reportSwitch(index: Int) {
        // Both the bound message and the current load-flow value are needed; if either is missing,
        // neither the event nor the dispatch happens.
        val message = currentItem?.payload?.message ?: return
        val msg = AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            ?.getLoadFlow()?.current() ?: return
        val screenType = AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
            ?.getScreenType() ?: "full_screen"
        val uuid = message.uuid
        if (uuid.isNotEmpty()) {
            // The switch event is sent only for a uuid that has a pending cache entry. Touch runs
            // before the event and isFirst is read after it.
            val info = PendingUuidCache.find(uuid)
            if (info != null) {
                val now = System.currentTimeMillis()
                PendingUuidCache.touch(now, uuid)
                // Count is reported one higher than stored, and duration is now minus sentAt minus
                // extraDelay; e.g. sentAt 1000, extraDelay 200 and now 1500 give 300.
                TakoEventReporter.sendSwitch(
                    msg.conversationId,
                    msg.botId,
                    message.uuid,
                    info.count + 1,
                    msg.sessionId,
                    msg.entryId ?: "",
                    msg.sourceId ?: "",
                    "switch",
                    screenType,
                    now - info.sentAt - info.extraDelay,
                    if (PendingUuidCache.isFirst(uuid)) 1 else 0
                )
                // After the event, the cache records the chosen index and the same timestamp used
                // in the event.
                PendingUuidCache.update(index, now, uuid)
            }
        }
        // The dispatch happens whether or not a switch event was sent, as long as both messages
        // were found.
        AnswerSelectDispatcher.dispatch(
            messageAbility,
            contextAbility,
            AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null),
            message,
            index,
            ResponseEvent.Type.SWITCH_RESPONSE
        )
    }

    fun reportClick(index: Int) {
        val card = currentItem ?: return
        // The click event needs a non-empty uuid and is labelled by index: 1 gives
        // click_response2, and any other value gives click_response1.
        val uuid = card.payload.message.uuid
        if (uuid.isNotEmpty()) {
            val msg = AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                ?.getLoadFlow()?.current() ?: return
            val screenType = AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
                ?.getScreenType() ?: "full_screen"
            TakoEventReporter.sendClick(
                msg.conversationId,
                msg.botId,
                uuid,
                msg.sessionId,
                msg.entryId ?: "",
                msg.sourceId ?: "",
                "top",
                if (index == 1) "click_response2" else "click_response1",
                screenType
            )
        }
    }

    override fun onAttach() {}

    // 每个 uuid 只上报一次展示
    fun reportShown() {
        val card = currentItem ?: return
        // Only reported while not hidden and while the content view is visible.
        if (!hidden && contentView.visibility == 0) {
            val uuid = card.payload.message.uuid
            if (uuid.length <= 0) return
            if (lastShownUuid == uuid) return
            val msg = AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                ?.getLoadFlow()?.current() ?: return
            val screenType = AbilityLocator.locate(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
                ?.getScreenType() ?: "full_screen"
            // Recorded before sending, so a later bind with the same uuid returns early at the
            // duplicate check.
            lastShownUuid = uuid
            TakoEventReporter.sendShown(
                msg.conversationId,
                msg.botId,
                uuid,
                msg.sessionId,
                msg.entryId ?: "",
                msg.sourceId ?: "",
                "top",
                screenType
            )
        }
    }

    override fun onRecycle(oldPosition: Any?) {}

    override fun canBind(t: Any?) = true

    override fun onBindPayloads(item: ListItem, payloads: MutableList<Any>) {
        // A payload update runs a full rebind, and the lastShownUuid check keeps it from sending
        // another impression.
        onBind(item)
    }

    override fun getLayoutId(): Int = R.layout.fs7

    override fun onBind(t: Any?) {
        // The bound object has to be a MultiAnswerItem; the cast throws for any other type.
        val item = t as MultiAnswerItem
        currentItem = item
        // The visibility is set before reportShown because reportShown checks it.
        ViewUtils.setVisibility(if (hidden) 8 else 0, contentView)
        reportShown()
        // Tab colors follow the selection stored on the message each time the item is bound.
        updateTabColors(item.payload.message.selectedAnswerIndex)
    }

    override fun onViewCreated(view: View) {
        responseTab1 = view.findViewById(R.id.ipb)
        responseTab2 = view.findViewById(R.id.ipc)
        responseText1 = view.findViewById(R.id.tv_response_1)
        responseText2 = view.findViewById(R.id.tv_response_2)

        // 当 MultiAnswerTab 切换时，更新 UI
        multipleSelectVM.observeSelectedIndex { index ->
            updateTabColors(index)
        }

        // 用户主动切换TAB上报
        responseTab1?.let {
            // The order of calls is click report, then the immediate recolor, then switch report
            // and dispatch; the second tab repeats it with index 1.
            ViewUtils.setClickListener(it, View.OnClickListener {
                reportClick(0)
                updateTabColors(0)
                reportSwitch(0)
            })
        }
        responseTab2?.let {
            ViewUtils.setClickListener(it, View.OnClickListener {
                reportClick(1)
                updateTabColors(1)
                reportSwitch(1)
            })
        }
    }

    override fun unBind() {}
}
