/*
 * Binds an entry card item and owns the card's shared text state. On bind it attaches a background
 * gradient ability if one is found, gets a config by invoking the onDismiss callback, turns the
 * config's text group into a StyledTextState, and writes both into SearchEntranceVM. When the view
 * is created it registers itself as an ability provider and wires click and long-click actions
 * from the SearchCallbackConfig dependency. The button, image and text assems in this package
 * build their SearchEntranceVM with the same factory arguments and render from its state.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ui

import android.content.Context
import android.view.View
import app.ui.AbilityLocator
import app.ui.AbilityRegistry
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.EntryCardAbTest
import app.ui.ItemViewHolder
import app.ui.MultipleStyleText
import app.ui.ScopeProvider
import app.ui.SearchCallbackConfig
import app.ui.StyledTextGroup
import app.ui.StyledTextSingle
import app.ui.StyledTextState
import app.ui.SupervisorLazy
import app.ui.UiDependencyProvider
import app.ui.UnknownStateException
import app.ui.ViewAlphaUtils
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.commercialize.ability.CustomBgGradientAbility
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ISearchEntryCardAbility
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.viewmodel.SearchEntranceVM
import online.lihon.tiktok.R

class SearchEntryCardAssem : ReusedUISlotAssem<SearchEntryCardAssem>(),
    AssemBindable<Any>,
    ISearchEntryCardAbility {
    /**
     * The view model key is the SearchEntranceVM class name, the same key the sibling assems pass
     * to the factory.
     */
    override val vm: SearchEntranceVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, SearchEntranceVM::class),
        ScopeProvider,
        ViewModelFactory.DEFAULT,
        { SearchEntranceVM::class.java.name },
        { this },
        null,
        true
    )
    /**
     * Resolves SearchCallbackConfig from the UI dependency provider; its value may be null, and
     * each use in this class guards with a safe call, so a missing config only skips that wiring.
     */
    val callbackLazy = SupervisorLazy<SearchCallbackConfig>(
        checkSupervisorPrepared(),
        UiDependencyProvider(this, SearchCallbackConfig::class.java, null)
    )

    override fun onPrepared() {
    }

    override fun onBind(item: Any) {
        // If no CustomBgGradientAbility is found for this assem's owner, nothing is attached and
        // binding continues.
        AbilityLocator.find(AbilityLocator.ownerOf(this), CustomBgGradientAbility::class.java, null).run {
            this?.attachTo(this@SearchEntryCardAssem)
        }
        // A null onDismiss, or a null result from it, skips the rest of bind and leaves the view
        // model state unchanged.
        callbackLazy.value?.onDismiss?.invoke()?.let { config ->
            val text = when (val textGroup = config.textGroup) {
                is StyledTextSingle -> {
                    // A single text fills only the fourth slot with no styled groups; any text
                    // group that is neither single nor multiple throws UnknownStateException.
                    StyledTextState(null, null, null, textGroup.text, 47)
                }
                is MultipleStyleText -> {
                    // Without title metadata bind returns early, so no state is written for this
                    // item.
                    val titleList = textGroup.titleMeta ?: return
                    val subtitleList = textGroup.subtitleMeta
                    val footerList = textGroup.footerMeta
                    // Cases go by which of subtitle and footer exist: neither gives a title-only
                    // state; subtitle alone gives title plus subtitle; both give three groups;
                    // footer alone reaches the last branch.
                    if (subtitleList == null && footerList == null) {
                        StyledTextState(StyledTextGroup(2, titleList), null, null, null, 61)
                    } else if (subtitleList != null) {
                        if (footerList == null) {
                            StyledTextState(StyledTextGroup(1, titleList), StyledTextGroup(2, subtitleList), null, null, 57)
                        } else {
                            StyledTextState(
                                StyledTextGroup(1, titleList),
                                StyledTextGroup(1, subtitleList),
                                StyledTextGroup(1, footerList),
                                null,
                                49
                            )
                        }
                    } else {
                        StyledTextState(StyledTextGroup(1, titleList), null, StyledTextGroup(2, footerList ?: return), null, 53)
                    }
                }
                else -> throw UnknownStateException()
            }
            // Text and raw config are set in one copy, so subscribers see them together.
            vm.setState { copy(textState = text, data = config) }
        }
    }

    override fun onViewCreated(rootView: View) {
        // Registration comes before the callback wiring, so the ability is available even when no
        // callbacks are configured.
        AbilityRegistry.register(this, null) { this@SearchEntryCardAssem }

        callbackLazy.value?.onClick?.let { onClick ->
            ViewUtils.setClickAction({ onClick() }, rootView)
            ViewAlphaUtils.applyAlpha(rootView, 0.0f)
        }
        // The long-click listener runs onShow and returns true, consuming the event.
        callbackLazy.value?.onShow?.let { c ->
            rootView.setOnLongClickListener { c(); true }
            ViewAlphaUtils.applyAlpha(rootView, 0.0f)
        }
    }

    /**
     * All four entry card assems use this same switch on EntryCardAbTest to pick their context.
     */
    override fun jr(context: Context): Context {
        if (!EntryCardAbTest.isEnabled()) return context

        return LJJIZ().context
    }

    override fun dr(): Int = R.layout.f1z

    override fun onItemChanged(item: Any) {
    }

    /**
     * Every item is accepted, whatever its type.
     */
    override fun canBind(item: Any) = true

    override fun onBindPayloads(holder: ItemViewHolder, payloads: List<Any>) {
        // Payloads are ignored; a partial update reruns the full bind with the holder.
        onBind(holder)
    }

    override fun unBind() {
    }
}
