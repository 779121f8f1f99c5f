/*
 * Renders one circular chat action made of an icon and a label, filled from the action's btnIcon.
 * It exposes the btn_chat_more view as the clickable target that ChatActionAssem wires. Visibility
 * values from an IconActionViewModel flow into updateEnabled. The action's onObserveState hook
 * receives that view model together with the shared ActionProvider.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.assem

import android.view.View
import android.widget.TextView
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfigs
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.DefaultScope
import app.ui.IconActionItem
import app.ui.IconViewModelConfig
import app.ui.IconVisibilitySelector
import app.ui.StringResources
import app.ui.ViewLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.IconActionViewModel
import online.lihon.tiktok.R

class ChatCircularIconAssem : ChatActionAssem<IconActionItem>() {
    /**
     * Obtained from AssemViewModelFactory for the owner found by ownerOf, using
     * IconViewModelConfig and a lambda that yields the class name.
     */
    private val vm: IconActionViewModel by run {
        val defaultScope = DefaultScope.INSTANCE
        val vmClass = IconActionViewModel::class
        val lazyConfig = AssemLazyConfigs.DEFAULT
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            defaultScope,
            lazyConfig,
            { vmClass.java.name },
            IconViewModelConfig.INSTANCE,
            null,
            true
        )
    }
    /**
     * Each view is found in the view returned by LJJIZ() on first access, so none of them may be
     * read before that view exists.
     */
    private val actionViewLazy = ViewLazy.of { LJJIZ().findViewById<View>(R.id.btn_chat_more) }
    private val iconViewLazy = ViewLazy.of { LJJIZ().findViewById<TuxIconView>(R.id.iv_action_icon) }
    private val textViewLazy = ViewLazy.of { LJJIZ().findViewById<TextView>(R.id.tv_action_text) }

    override fun getActionView(): View = actionViewLazy.value

    override fun getViewModel(): BaseActionViewModel<*> = vm

    /**
     * Runs from ChatActionAssem.onViewCreated after the initial visibility has been set. textRes
     * is resolved to a string at this point.
     */
    override fun bindContent() {
        iconViewLazy.value.setIconRes(getAction().btnIcon.icon)
        textViewLazy.value.text = StringResources.getString(getAction().btnIcon.textRes)
    }

    override fun observeState() {
        // Every value the IconVisibilitySelector emits from vm goes to updateEnabled, which shows
        // or hides the button and informs the enable listener.
        AssemEventBinder.subscribe(
            this,
            vm,
            IconVisibilitySelector.INSTANCE,
            AssemScopes.defaultScope(),
            { visible: Boolean -> updateEnabled(visible) },
            4
        )
        // Lets the action attach its own observers through the shared ActionProvider.
        getAction().onObserveState.invoke(vm, providerLazy.value)
    }

    /**
     * This layout has to contain the three ids looked up above.
     */
    override fun ur(): Int = R.layout.ciz
}
