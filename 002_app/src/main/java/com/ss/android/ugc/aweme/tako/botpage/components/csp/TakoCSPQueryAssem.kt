/*
 * Renders a CspQueryData as a vertical list of inflated question rows inside the layout found in
 * onViewCreated, and keeps the last bound data in questions. onBind always draws with
 * isFirstRender true, and renderQuestions can redraw with it false to skip tracking. Each redraw
 * rebuilds cspRecord from the card's current message, then sets each row's text, colors, icon
 * alpha, enabled state and click listener from actable and the chat streaming state. Abilities
 * come from a lazy holder when hostFlags < 0, or else from a locator lookup cached in a field.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csp

import common.AbilityLocator
import common.AssemBindable
import common.AttrResolver
import common.CspQueryData
import common.CspRecord
import app.ui.CspTracker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import common.LazyFactory
import common.TrackParams
import app.ui.ViewHolder2
import app.ui.ViewListenerUtils
import common.ViewUtils
import Y.ACListenerS50S0201000_33_I1

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

import kotlin.jvm.internal.AwS126S0201000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

import online.lihon.tiktok.R

/**
 * CSP 查询类 Assem — 将 [CspQueryData] 渲染为问题列表。
 * `actable==true` 时问题变为不可操作状态。
 */
class TakoCSPQueryAssem : ReusedUISlotAssem<TakoCSPQueryAssem>(), AssemBindable {

    // 小于 0 时通过懒加载获取 ability，否则手动查找并缓存
    @JvmField
    val hostFlags: Int = FeatureFlags52.abilityMode

    @JvmField
    var messageAbility: IMessageAbility? = null

    @JvmField
    val messageAbilityLazy = if (hostFlags < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 551)) else null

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
    val cardAbilityLazy = if (hostFlags < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 552)) else null

    /**
     * On the lazy path the field is ignored; otherwise one lookup is cached, but a null result is
     * looked up again on the next call.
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
    val contextAbilityLazy = if (hostFlags < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 554)) else null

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
    val chatUIAbilityLazy = if (hostFlags < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 553)) else null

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

    @JvmField
    var layout: LinearLayout? = null

    /**
     * Replaced on every render, even with an empty question list, and null when the card has no
     * message, which turns off row tracking.
     */
    @JvmField
    var cspRecord: CspRecord? = null

    /**
     * Written only by onBind and holds the most recently bound data.
     */
    @JvmField
    var questions: CspQueryData? = null

    override fun getLayoutId(): Int = R.layout.fts

    override fun onRecycle() {
    }

    override fun onViewCreated(view: View) {
        layout = view.findViewById(R.id.fll)
    }

    override fun onPreBind(arg: Any?) {
    }

    override fun onBind(obj: Any?) {
        obj as CspQueryData
        this.questions = obj
        renderQuestions(obj, isFirstRender = true)
    }

    /**
     * Returns without change when the layout or context is missing. Unlike the button assem, an
     * empty question list still clears the rows and replaces cspRecord.
     */
    fun renderQuestions(content: CspQueryData, isFirstRender: Boolean) {
        val lp = layout ?: return
        val context = getContextOrNull() ?: return
        this.sourceId = content.sourceId
        // 在下方埋点之前设置 cspRecord
        val currentMessage = cardAbility2?.getMessage()
        this.cspRecord = currentMessage?.let { msg ->
            CspTracker.buildRecord(msg, contextAbility2?.getCommonParams())
        }
        // 所有问题共用同一可点击状态：非终态且消息未在流式输出时可点击
        val itemClickable = !content.actable && chatUIAbility2?.isStreaming() != true
        val inflater = ViewUtils.getLayoutInflater(context)
        // Rows are inflated without attaching and then added with explicit params, so old rows
        // must be removed first or each render would append.
        ViewUtils.removeAllViews(lp)
        content.questionList.forEachIndexed { index, item ->
            val inflate = ViewUtils.inflate(inflater, R.layout.ftt, lp, false)

            // 设置问题文本
            val textView = inflate.findViewById<TextView>(R.id.tv_csp_query_text)
            val tuxIconView = inflate.findViewById<TuxIconView>(R.id.kdm)
            // A row missing its text or icon view is still added; only that styling step is
            // skipped.
            if (textView != null) {
                textView.text = item.question
            }

            // 样式：终态时图标透明度为 50% 且不可点击
            if (content.actable) {
                if (textView != null) {
                    // If the attribute does not resolve, 0 is used, which as an Android color int
                    // is fully transparent.
                    textView.setTextColor(AttrResolver.resolveColor(R.attr.a2d, context) ?: 0)
                }
                if (tuxIconView != null) {
                    ViewUtils.setAlpha(tuxIconView, 0.5f)
                }
                // With actable the row is disabled and its listener cleared, whatever the
                // streaming state.
                inflate.isEnabled = false
                ViewUtils.bindClickListener(null, inflate)
            } else {
                if (textView != null) {
                    textView.setTextColor(AttrResolver.resolveColor(R.attr.a2a, context) ?: 0)
                }
                if (tuxIconView != null) {
                    ViewUtils.setAlpha(tuxIconView, 1f)
                }
                // While streaming, a non-actable row keeps normal color and full icon alpha but is
                // disabled and has no listener.
                inflate.isEnabled = itemClickable
                inflate.isClickable = itemClickable
                if (itemClickable) {
                    ViewUtils.bindClickListener(ACListenerS50S0201000_33_I1(this, index, item, 4), inflate)
                } else {
                    ViewUtils.bindClickListener(null, inflate)
                }
            }

            // 埋点（仅当 isFirstRender 为 true 时）
            cspRecord.takeIf {
                // Only first renders bind tracking, so a redraw with isFirstRender false adds rows
                // without tracking.
                isFirstRender
            }?.let { record ->
                ViewListenerUtils.bindTrack(
                    inflate,
                    TrackParams(
                        index,
                        record.sourceId,
                        "list",
                        item.question,
                        AwS126S0201000_33_I1(record, item, index, 1)
                    )
                )
            }
            // Each row fills the width with its own height, and rows after the first get a 6dp top
            // gap; three rows add 12dp of gaps.
            lp.addView(inflate, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                if (index > 0) {
                    topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(6))
                }
            })
        }
    }

    override fun unBind() {
    }

    override fun canBind(arg: Any?): Boolean = true

    override fun onBindWithPayloads(holder: ViewHolder2?, payloads: List<Any?>?) {
        onBind(holder)
    }
}
