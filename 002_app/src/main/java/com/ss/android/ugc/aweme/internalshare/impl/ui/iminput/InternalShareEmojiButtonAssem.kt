/*
 * Shows the smile icon button in the input bar and keeps its tint in step with the shared panel
 * state. The PanelStateViewModel is obtained lazily through AssemViewModelFactory. onViewCreated
 * starts a lifecycle-scoped coroutine that collects fgFlow and passes each value to updateIcon. A
 * first call with EmptyStateMarker sets the icon before any value arrives.
 */
package com.ss.android.ugc.aweme.internalshare.impl.ui.iminput

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlinx.coroutines.flow.collectLatest
import online.lihon.tiktok.R
import ui.AssemConfig
import ui.AssemLazyConfig
import ui.AssemViewModelFactory
import ui.CoroutineLauncher
import ui.EmptyStateMarker
import ui.IconDrawableBuilder
import ui.PanelTypeBase
import app.ui.QuickReplyOpenEvent
import ui.ViewUtils

class InternalShareEmojiButtonAssem : UISlotAssem() {

    private val panelStateVM: PanelStateViewModel by AssemViewModelFactory.createLazy(
        this,
        AssemViewModelFactory.ownerProducer(this, PanelStateViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { PanelStateViewModel::class.java.name },
        { it },
        null,
        true
    )

    private val iconView by lazy {
        getContentView().findViewById<TuxIconView>(R.id.cis)
    }

    private val defaultIcon by lazy {
        IconDrawableBuilder().apply {
            iconRes = R.raw.icon_smile_fill
            tintAttr = R.attr.a1c
        }
    }

    private val selectedIcon by lazy {
        IconDrawableBuilder().apply {
            iconRes = R.raw.icon_smile_fill
            tintAttr = R.attr.a1i
        }
    }

    private val clickListener by lazy {
        View.OnClickListener { }
    }

    override fun getLayoutResId(): Int {
        return R.layout.cym
    }

    fun updateIcon(fg: PanelTypeBase) {
        // Skips the update while getContext_2 returns null, so the icon keeps whatever it last
        // showed.
        if (getContext_2() == null) return
        iconView.setTuxIcon(
            when (fg) {
                is QuickReplyOpenEvent -> selectedIcon
                else -> defaultIcon
            }
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val contentView = getContentView()
        ViewUtils.bindClick(clickListener, contentView)

        CoroutineLauncher.launch(lifecycleScope, null, null, {
            // collectLatest cancels an unfinished block when a newer value arrives, so only the
            // latest panel state reaches updateIcon.
            panelStateVM.fgFlow.collectLatest {
                updateIcon(it)
            }
        }, 3)
        updateIcon(EmptyStateMarker)
    }
}
