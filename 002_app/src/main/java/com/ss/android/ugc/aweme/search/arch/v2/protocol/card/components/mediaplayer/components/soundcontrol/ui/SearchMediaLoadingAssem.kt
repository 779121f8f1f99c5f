/*
 * Shows a spinner while the play-state view model reports loading. At view creation the spinner is
 * tinted once with the a00 color, provided the context and the color both resolve. A subscription
 * to isLoading then drives the spinner's visibility from then on. Each bind hides the spinner, so
 * a recycled card starts without it until the next loading change.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.soundcontrol.ui

import android.view.View
import app.ui.AssemBindable
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewVisibility3
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.viewmodel.SearchMediaPlayState
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.viewmodel.SearchMediaPlayStateVM
import online.lihon.tiktok.R

class SearchMediaLoadingAssem : ReusedUIContentAssem<SearchMediaLoadingAssem>(), AssemBindable {
    /**
     * The view model is resolved lazily through the assem's view-model owner and keyed by its
     * class name.
     */
    private val playStateVM: SearchMediaPlayStateVM by SearchMediaPlayStateVM::class.let { vmClass ->
        ViewModelLazyFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            ViewModelScope,
            AssemLazyConfig,
            { vmClass.java.name },
            null,
            { it }
        )
    }

    init {
        // Runs at construction, before any lifecycle callback.
        checkSupervisorPrepared()
    }

    override fun onRecycled() = Unit

    override fun onDataChanged(data: Any?) = Unit

    override fun ar(view: View) = Unit

    override fun canBind(data: Any?) = true

    override fun onViewCreated(contentView: View) {
        val context = getContext_2()
        if (context != null) {
            val color = AttrResolver.resolveColor(R.attr.a00, context)
            if (color != null) {
                val spinner = LJJIZ()
                // The tint applies only if the view is a TuxSpinner; any other view keeps its
                // default look.
                if (spinner is TuxSpinner) {
                    spinner.LIZJ(R.raw.icon_spinner_normal, color)
                }
            }
        }

        AssemEventBinder.selectSubscribe(
            this,
            playStateVM,
            SearchMediaPlayState::isLoading,
            null,
            { isLoading: Boolean ->
                LJJIZ().visibility = if (isLoading) View.VISIBLE else View.GONE
            },
            6
        )
    }

    override fun onRebind(data: ViewHolder2, payloads: List<Any>) {
        onBind(data)
    }

    override fun onBind(data: Any?) {
        // Resets the spinner to hidden on every bind and rebind; only an isLoading update shows it
        // again.
        ViewVisibility3.hide(LJJIZ())
    }

    override fun unBind() = Unit
}
