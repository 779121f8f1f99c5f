/*
 * Renders the entry card's action button from the view model's buttonState and sends taps to a
 * retry callback. The title is copied only when it changes, and the enable flag is applied to a
 * separate FrameLayout instead of the button. The tap action comes from the SearchCallbackConfig
 * dependency and is set only when that config and its onRetry are present.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ui.AssemVMFactory
import app.ui.EntryActionButton
import app.ui.EntryCardAbTest
import app.ui.ScopeProvider
import app.ui.SearchCallbackConfig
import app.ui.SubscribeHelper
import app.ui.SupervisorLazy
import app.ui.UiDependencyProvider
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.viewmodel.SearchEntranceVM
import online.lihon.tiktok.R

class SearchEntryCardButtonAssem : ReusedUISlotAssem<SearchEntryCardButtonAssem>() {
    private val vm: SearchEntranceVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, SearchEntranceVM::class),
        ScopeProvider,
        ViewModelFactory.DEFAULT,
        { SearchEntranceVM::class.java.name },
        { this },
        null,
        true
    )
    val callbackLazy = SupervisorLazy<SearchCallbackConfig>(
        checkSupervisorPrepared(),
        UiDependencyProvider(this, SearchCallbackConfig::class.java, null)
    )

    override fun onViewCreated(rootView: View) {
        val btn = rootView.findViewById<EntryActionButton>(R.id.tux_button)
        val progressBar = rootView.findViewById<FrameLayout>(R.id.ikm)
        // No dispatcher is passed here, unlike the image and text assems, which pass the main
        // dispatcher.
        SubscribeHelper.bindEvent(
            this,
            vm,
            { buttonState },
            null,
            { uiState ->
                if (uiState.title != btn.title) {
                    // Checking for a change first avoids a requestLayout on every emission when
                    // the title is the same.
                    btn.title = uiState.title
                    btn.requestLayout()
                }
                // A null enable leaves the frame's enabled state as it was.
                uiState.enable?.let {
                    progressBar.isEnabled = it
                }
            },
            6
        )
        // With no config or no onRetry, no click listener is set on the button here.
        callbackLazy.value?.onRetry?.let { onRetry ->
            ViewUtils.setButtonClickListener(btn) { onRetry() }
        }
    }

    override fun dr(): Int = R.layout.f1y

    override fun jr(context: Context): Context {
        if (!EntryCardAbTest.isEnabled()) return context

        return LJJIZ().context
    }

}
