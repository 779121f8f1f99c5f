package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.flowmarkdown.assem

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.AgentFeature
import app.ui.AgentLinkHandler
import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.ChatComponent3
import app.ui.FeatureFlag
import app.ui.FeatureFlagReader
import app.ui.IconTypeface
import app.ui.LazyFactory
import app.ui.LongPressListener3
import app.ui.MarkdownHelper
import app.ui.MessageUtils
import app.ui.NonStreamingMarkdownItem
import app.ui.SlotItem
import app.ui.StringUtils4
import app.ui.TextAnimationCache
import app.ui.TypewriterTextView
import app.ui.ViewUtils
import app.ui.ViewUtils2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.ability.CommerceAgentCardAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchMarkdownService
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import online.lihon.tiktok.R

class CommerceAgentNewMarkdownAssem : ReusedUISlotAssem<CommerceAgentNewMarkdownAssem>(), AssemBindable {

    private var titleView: TuxTextView? = null
    private var container: FrameLayout? = null
    private var typewriterView: TypewriterTextView? = null

    private var cachedAbility: CommerceAgentCardAbility? = null
    private val featureFlag = FeatureFlag.current
    private val abilityLazy = if (featureFlag < 0) LazyFactory.create {
        findAbility()
    } else null
    private val abilityLazyAlt = if (featureFlag < 0) LazyFactory.create {
        findAbility()
    } else null

    private val linkHandler = AgentLinkHandler(this)

    fun getCardAbility(): CommerceAgentCardAbility? {
        return if (featureFlag < 0) abilityLazy?.getValue() else {
            cachedAbility ?: findAbility().also {
                cachedAbility = it
            }
        }
    }

    private fun findAbility(): CommerceAgentCardAbility? {
        val abilityHost = AbilityLocator.hostOf(this)
        val clazz = CommerceAgentCardAbility::class.java
        return AbilityLocator.findAbility(abilityHost, clazz, null)
    }

    private fun destroy() {
            val view = contentView as? ViewGroup
            view?.setTag(
                R.id.oqf,
                null
            )

            typewriterView?.releaseRenderer()
        }

    private fun resolveTextColor(context: Context): Int =
        if (FeatureFlagReader.isEnabled(AgentFeature.FLAG)) {
            AttrResolver.resolve(R.attr.a2a, context) ?: 0
        } else {
            AttrResolver.resolve(
                R.attr.aid,
                ContextThemeWrapper(context, R.style.y1)
            ) ?: 0
        }

    override fun onAttach() {
    }

    override fun onRecycle(state: Any?) {
    }

    override fun canBind(item: Any?): Boolean = true

    override fun onBind(state: Any) {
        val dd = state as ChatComponent3

        titleView?.let { tv ->
            ViewUtils.setVisibility(
                if (!StringUtils4.hasText(dd.title)) View.GONE else View.VISIBLE,
                tv
            )
        }
        titleView?.text = dd.title

        val ability = getCardAbility()
        val message = if (ability != null) ability.currentMessage else null
        val msgId = message?.botId
        val mk = message
        val shouldTypewrite = if (state is NonStreamingMarkdownItem) false
        else {
            val isDr = mk?.type == 5 || mk?.type == 4
            if (!MessageUtils.isValidUuid(mk?.uuid)) false
            else if (isDr) true
            else typewriterView?.let { dct ->
                MessageUtils.isValidUuid(dct.manager.current?.uuid)
            } ?: false
        }

        val processedText = MarkdownHelper.pattern
            .replace(dd.text ?: "", AFwS207S0000000_33_I1.`get$arr$`(693))
            .replace(dd.suffix ?: "", "", false)

        typewriterView?.let { dct ->
            ViewUtils.setVisibility(
                if (!StringUtils4.hasText(processedText)) View.GONE else View.VISIBLE,
                dct
            )
        }
        typewriterView?.let { dct ->
            val style = MarkdownHelper.styleFor(dct, AbilityLocator.hostOf(this))
            if (shouldTypewrite) {
                dct.bind(
                    message,
                    dd.extras,
                    msgId,
                    0,
                    processedText,
                    style,
                    linkHandler
                )
            } else {
                val searchMarkdown = pluggableSpi(ISearchMarkdownService::class.java)
                searchMarkdown?.render(
                    dct, processedText, style, null,
                    linkHandler, null, null, null, null
                )
            }
            dct.setOnLongClickListener(LongPressListener3(this, 32))
        }
    }

    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.xco)
        container = view.findViewById(R.id.f26)
        typewriterView = view.findViewById(R.id.eoz)
        typewriterView?.let { dct ->
            val config = IconTypeface()
            config.applyStyle(51)
            dct.paint.textSize = config.textSize
            dct.paint.typeface = config.typeface
            dct.setTextColor(resolveTextColor(dct.context))
        }

        val ability = getCardAbility()
        ability?.bindView(typewriterView)

        typewriterView?.let { dct ->
            val lp = dct.layoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils2.configure(dct)
            dct.layoutParams = lp
        }
    }

    override fun onBeforeDestroy() {
        destroy()
    }

    override fun unBind() {
        typewriterView?.let { dct ->
            TextAnimationCache.evict(dct.boundMessage?.uuid ?: "")
        }
    }

    override fun bindWithPayloads(state: SlotItem, payloads: List<Any>) {
        onBind(state)
    }

    override val layoutId: Int
        get() = R.layout.akc
}
