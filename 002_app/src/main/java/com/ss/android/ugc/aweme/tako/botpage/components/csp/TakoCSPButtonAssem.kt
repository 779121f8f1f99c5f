/*
 * Renders a CspButtonData as a row or column of at most four ActionButton2 views inside the layout
 * found in onViewCreated, so binding before view creation does nothing. onBind clears the layout,
 * builds cspRecord from the card's current message, and derives one clickable flag from actable
 * and the chat streaming state. It then asks createButton for each button, and createButton reads
 * that record to attach tracking, which is why the record is set first. Clicks go to a listener
 * that holds this assem, the index and the button. openSchema opens a schema with log params built
 * from the current message.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csp

import common.AbilityLocator
import app.ui.ActionButton2
import common.AssemBindable
import common.CspButtonData
import common.CspRecord
import app.ui.CspTracker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import common.LazyFactory
import app.ui.ListUtils
import common.TrackParams
import app.ui.ViewHolder2
import app.ui.ViewListenerUtils
import common.ViewUtils
import Y.ACListenerS50S0201000_33_I1

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoCSPButton
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

import kotlin.jvm.internal.AwS126S0201000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

import online.lihon.tiktok.R

/**
 * CSP 按钮类 Assem — 渲染 [CspButtonData] 中的 [TakoCSPButton] 列表（最多 4 个）。
 * 1-2 个按钮横排等宽；>=3 个按钮竖排全宽。
 */
class TakoCSPButtonAssem : ReusedUISlotAssem<TakoCSPButtonAssem>(), AssemBindable {

    // 小于 0 时通过懒加载获取 ability，否则手动查找并缓存
    @JvmField
    val hostFlags: Int = FeatureFlags52.abilityMode

    /**
     * Cache for the locator path only; it is written by messageAbility2 when hostFlags is zero or
     * more and is never touched on the lazy path.
     */
    @JvmField
    var messageAbility: IMessageAbility? = null

    /**
     * Non-null exactly when hostFlags < 0, and hostFlags is a val fixed at construction, so the !!
     * in the matching getter cannot see null; the same holds for the other three lazy holders.
     */
    @JvmField
    val messageAbilityLazy = if (hostFlags < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 547)) else null

    val messageAbility2: IMessageAbility?
        get() {
            if (hostFlags < 0) {
                return messageAbilityLazy!!.value as IMessageAbility?
            }
            var ability = messageAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
                messageAbility = ability
            }
            return ability
        }

    @JvmField
    var cardAbility: TakoCardAbility? = null

    @JvmField
    val cardAbilityLazy = if (hostFlags < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 548)) else null

    /**
     * With hostFlags < 0 this returns the lazy value and ignores the field; otherwise it looks the
     * ability up once and caches it, but a null result is not cached, so the lookup repeats on
     * every call until it succeeds.
     */
    val cardAbility2: TakoCardAbility?
        get() {
            if (hostFlags < 0) {
                return cardAbilityLazy!!.value as TakoCardAbility?
            }
            var ability = cardAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null)
                cardAbility = ability
            }
            return ability
        }

    @JvmField
    var contextAbility: ITakoContextAbility? = null

    @JvmField
    val contextAbilityLazy = if (hostFlags < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 550)) else null

    val contextAbility2: ITakoContextAbility?
        get() {
            if (hostFlags < 0) {
                return contextAbilityLazy!!.value as ITakoContextAbility?
            }
            var ability = contextAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                contextAbility = ability
            }
            return ability
        }

    @JvmField
    var chatUIAbility: TakoChatUIAbility? = null

    @JvmField
    val chatUIAbilityLazy = if (hostFlags < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 549)) else null

    val chatUIAbility2: TakoChatUIAbility?
        get() {
            if (hostFlags < 0) {
                return chatUIAbilityLazy!!.value as TakoChatUIAbility?
            }
            var ability = chatUIAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
                chatUIAbility = ability
            }
            return ability
        }

    @JvmField
    var sourceId: String? = null

    /**
     * Assigned in onViewCreated; onBind returns at once while it is still null.
     */
    @JvmField
    var layout: LinearLayout? = null

    /**
     * Rebuilt on each non-empty bind and null when the card has no message, in which case
     * createButton adds no tracking.
     */
    @JvmField
    var cspRecord: CspRecord? = null

    override fun getLayoutId(): Int = R.layout.ftr

    override fun onRecycle() {
    }

    override fun onViewCreated(view: View) {
        layout = view.findViewById(R.id.fl7)
    }

    override fun onPreBind(arg: Any?) {
    }

    override fun onBind(obj: Any?) {
        obj as CspButtonData
        val lp = layout ?: return
        val context = getContextOrNull() ?: return
        this.sourceId = obj.sourceId
        ViewUtils.removeAllViews(lp)
        val buttons = ListUtils.take(obj.buttons, 4)
        // Returning here leaves the layout empty and keeps the cspRecord from the previous bind,
        // since the record is only replaced below.
        if (buttons.isEmpty()) {
            return
        }
        // 跟踪记录（必须在创建按钮前设置，因为 createButton 内部会访问 cspRecord）
        val currentMessage = cardAbility2?.getMessage()
        this.cspRecord = currentMessage?.let {
            CspTracker.buildRecord(it, contextAbility2?.getCommonParams())
        }
        // 检查消息是否正在流式输出
        val chatUI = chatUIAbility2
        // A missing chat UI ability counts as not streaming.
        val isStreaming = chatUI != null && chatUI.isStreaming()

        // actable true gives disabled, unclickable buttons; actable false while streaming gives
        // enabled but unclickable ones; only actable false and not streaming gets click listeners.
        val clickable = !obj.actable && !isStreaming
        // Width 0 with weight 1 splits the row equally: two buttons each take half the width less
        // the 8dp start margin on the second, all 44dp tall.
        if (buttons.size <= 2) {
            lp.orientation = LinearLayout.HORIZONTAL
            buttons.forEachIndexed { index, btn ->
                val button = createButton(context, btn, index, clickable, obj.actable)
                val params = LinearLayout.LayoutParams(
                    0,
                    DimenUtils.roundToInt(DpConverter.dpToPx(44)),
                    1f
                )
                if (index > 0) {
                    params.marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(8))
                }
                lp.addView(button, params)
            }
        } else {
            // Three or four buttons stack at full width; four give 4 × 44dp + 3 × 12dp = 212dp of
            // height.
            lp.orientation = LinearLayout.VERTICAL
            buttons.forEachIndexed { index, btn ->
                val button = createButton(context, btn, index, clickable, obj.actable)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DimenUtils.roundToInt(DpConverter.dpToPx(44))
                )
                if (index > 0) {
                    params.topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(12))
                }
                lp.addView(button, params)
            }
        }
    }

    override fun unBind() {
    }

    override fun canBind(arg: Any?): Boolean = true

    override fun onBindWithPayloads(holder: ViewHolder2?, payloads: List<Any?>?) {
        onBind(holder)
    }

    /**
     * Enabled state depends on actable alone, while clickable and the listener depend on the
     * combined flag; a null listener is bound when not clickable. Tracking carries the index, the
     * record's sourceId, the type "button" and the title.
     */
    fun createButton(
        context: Context,
        btn: TakoCSPButton,
        index: Int,
        clickable: Boolean,
        actable: Boolean
    ): ActionButton2 = ActionButton2(context, null, 6, 0).apply {
        setText(btn.buttonTitle)
        setButtonVariant(1)
        setButtonSize(2)
        setMaxWidth(Int.MAX_VALUE)
        isEnabled = !actable
        isClickable = clickable

        if (clickable) {
            ViewUtils.bindButtonClick(this, ACListenerS50S0201000_33_I1(this@TakoCSPButtonAssem, index, btn, 3))
        } else {
            ViewUtils.bindButtonClick(this, null)
        }

        // 绑定埋点参数
        cspRecord?.let { record ->
            ViewListenerUtils.bindTrack(
                this,
                TrackParams(
                    index,
                    record.sourceId,
                    "button",
                    btn.buttonTitle,
                    AwS126S0201000_33_I1(record, btn, index, 0)
                )
            )
        }
    }

    /**
     * Does nothing without a context or a current message; log params come from the current
     * message rather than from cspRecord.
     */
    fun openSchema(schema: String) {
        val host = getContextOrNull() ?: return
        cardAbility2?.getMessage()?.let {
            CspTracker.openSchema(
                host,
                schema,
                CspTracker.buildLogParams(it, contextAbility2?.getCommonParams())
            )
        }
    }
}
