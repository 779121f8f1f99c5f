package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.flowmarkdown.assem

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.functions.ViewModelFactoryLambda
import app.ui.AbilityLocator
import app.ui.AgentFeature
import app.ui.AgentMarkdownLinkHandler
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ChatComponent3
import app.ui.DslBuilderHolder
import app.ui.FeatureFlag
import app.ui.FeatureFlagReader
import app.ui.IconTypeface
import app.ui.LazyFactory
import app.ui.LongPressListener3
import app.ui.MarkdownHelper
import app.ui.MessageUtils
import app.ui.NonStreamingMarkdownItem
import app.ui.NoopComponentMarker
import app.ui.SlotItem
import app.ui.StringUtils4
import app.ui.TextAnimationCache
import app.ui.TypewriterRenderConfig
import app.ui.TypewriterTextView
import app.ui.ViewModelDefaults
import app.ui.ViewUtils
import app.ui.ViewUtils2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.ability.CommerceAgentCardAbility
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchMarkdownService
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import online.lihon.tiktok.R

class CommerceAgentV2MarkdownAssem : ReusedUISlotAssem<CommerceAgentV2MarkdownAssem>(), AssemBindable {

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

    private val linkHandler = AgentMarkdownLinkHandler(this)

    fun getCardAbility(): CommerceAgentCardAbility? {
        return if (featureFlag < 0) abilityLazy?.getValue() else {
            cachedAbility ?: findAbility().also {
                cachedAbility = it
            }
        }
    }

    private fun findAbility(): CommerceAgentCardAbility? {
        val locator = AbilityLocator.hostOf(this)
        val clazz = CommerceAgentCardAbility::class.java
        return AbilityLocator.findAbility(
            locator,
            clazz,
            null
        )
    }

    private val messageViewModel: MessageViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(
            this,
            MessageViewModel::class
        ),
        NoopComponentMarker,
        DslBuilderHolder.defaultBuilder,
        ViewModelFactoryLambda(
            MessageViewModel::class,
            13
        ),
        ViewModelDefaults.defaultOwner,
        null,
        true
    )

    private fun destroy() {
            val view = contentView as? ViewGroup
            view?.setTag(
                R.id.oqf,
                null
            )

            typewriterView?.let { dct ->
                val uuid = dct.boundMessage?.uuid ?: ""
                TextAnimationCache.evict(uuid)

                val manager = dct.manager
                val last = manager.current
                val lastUuid = last?.uuid
                if (last != null && lastUuid != null) {
                    manager.cancel(lastUuid)
                } else {
                    manager.stop()
                    manager.release()
                }
                dct.boundMessage = null
            }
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

    private val renderConfig = TypewriterRenderConfig(
        60L,
        1,
        listOf(Int.MAX_VALUE, 4, 4),
        4,
        1,
        true,
        false,
        8,
        false,
        true,
        true,
        true,
        false
    )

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

        val ab = getCardAbility()
        val mk = if (ab != null) ab.currentMessage else null

        // Drop the previously bound message when the view is reused for another one
        typewriterView?.let { dct ->
            val incomingUuid = mk?.uuid
            val current = dct.boundMessage
            var needRelease = true
            if (current != null) {
                if (current.uuid != null && current.uuid!!.isNotEmpty()) {
                    if (current.uuid != incomingUuid) {
                        needRelease = true
                    } else {
                        needRelease = false
                    }
                } else {
                    needRelease = false
                }
            } else {
                needRelease = false
            }
            if (needRelease && current != null) {
                val u = current.uuid
                TextAnimationCache.evict(u!!)
                val manager = dct.manager
                val last = manager.current
                if (last != null && last.uuid != null && last.uuid != incomingUuid) {
                    manager.cancel(last.uuid!!)
                }
                dct.boundMessage = null
            }
        }

        val processedText = MarkdownHelper.pattern
            .replace(dd.text ?: "", AFwS207S0000000_33_I1.`get$arr$`(693))
            .replace(dd.suffix ?: "", "", false)

        val animating = typewriterView?.let { dct ->
            val mid = mk?.uuid
            dct.manager.let { dcr ->
                dcr.current?.let { cr ->
                    cr.uuid?.let { u ->
                        mid == u
                    }
                } == true && dcr.position < processedText.length
            }
        } ?: false

        val isFinalState = mk != null && (mk.type == 5 || mk.type == 4)

        val shouldTypewrite = when {
            dd is NonStreamingMarkdownItem -> false
            animating -> true
            !MessageUtils.isValidUuid(mk?.uuid) -> false
            isFinalState -> true
            else -> typewriterView?.let { dct ->
                val currentUuid = dct.manager.current?.uuid
                currentUuid != null && mk?.uuid == currentUuid && MessageUtils.isValidUuid(currentUuid)
            } ?: false
        }

        typewriterView?.let { dct ->
            ViewUtils.setVisibility(
                if (!StringUtils4.hasText(processedText)) View.GONE else View.VISIBLE,
                dct
            )
        }
        typewriterView?.let { dct ->
            val session = messageViewModel.session
            val style = MarkdownHelper.styleFor(dct, AbilityLocator.hostOf(this))?.copy()
            if (shouldTypewrite) {
                dct.bind(
                    mk,
                    dd.extras,
                    session?.ownerId,
                    session?.mode,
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
            dct.setOnLongClickListener(LongPressListener3(this, 33))
        }
    }

    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.xco)
        container = view.findViewById(R.id.f26)
        typewriterView = view.findViewById(R.id.eoz)
        typewriterView?.let { dct ->
            dct.setRenderConfig(renderConfig)
        }
        typewriterView?.let { dct ->
            val config = IconTypeface()
            config.applyStyle(101)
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
    }

    override fun bindWithPayloads(state: SlotItem, payloads: List<Any>) {
        onBind(state)
    }

    override val layoutId: Int
        get() = R.layout.akc
}
