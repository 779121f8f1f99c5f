/*
 * Builds the round send button of the share input bar and shows the shared panel state through its
 * selected flag. onViewCreated combines a paper-plane icon and a 34 dp rounded background into one
 * layered drawable, and binds a click listener on the content view. It then collects
 * PanelStateViewModel.fgFlow in the lifecycle scope and marks the button selected only while the
 * latest value is a QuickReplyOpenEvent.
 */
package com.ss.android.ugc.aweme.internalshare.impl.ui.iminput

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlinx.coroutines.flow.collectLatest
import online.lihon.tiktok.R
import ui.AssemConfig
import ui.AssemLazyConfig
import ui.AssemViewModelFactory
import ui.AttrResolver
import ui.BackgroundBuilder
import ui.CoroutineLauncher
import ui.DensityUtils
import ui.DimensionUtils
import ui.DrawableUtils
import ui.IconDrawableBuilder
import app.ui.QuickReplyOpenEvent
import ui.ViewUtils

class InternalShareSendButtonAssem : UISlotAssem() {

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

    private val sendButtonView by lazy {
        getContentView().findViewById<AppCompatImageView>(R.id.ad_)
    }

    override fun getLayoutResId(): Int {
        return R.layout.cyn
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val sendButton = sendButtonView
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_paperplane_fill
        // The icon is 20 dp square after pixel conversion, which is smaller than the 34 dp
        // background built below.
        val size: Int = 20
        iconBuilder.width = DensityUtils.toPx(DimensionUtils.dp(size))
        iconBuilder.height = DensityUtils.toPx(DimensionUtils.dp(size))
        iconBuilder.tintAttr = R.attr.a1c
        val context = getContext_2()
        // Falls back to 0 when there is no context or when the a1c attribute does not resolve to a
        // colour.
        iconBuilder.tintColor =
            (if (context == null) null else AttrResolver.resolveColor(R.attr.a1c, context)) ?: 0
        val drawable: TuxIconDrawable = iconBuilder.build(view.context)

        val background = BackgroundBuilder().apply {
            colorAttr = R.attr.a2k
            height = DensityUtils.toPx(DimensionUtils.dp(34))
            width = DensityUtils.toPx(DimensionUtils.dp(34))
            // The 200 dp radius is far above half of the 34 dp sides it is applied to.
            cornerRadius = DimensionUtils.dp(200)
        }
        sendButton.setBackgroundDrawable(DrawableUtils.layerDrawables(drawable, background.build(view.context)))

        val contentView = getContentView()
        ViewUtils.bindClick(View.OnClickListener { }, contentView)

        CoroutineLauncher.launch(lifecycleScope, null, null, {
            panelStateVM.fgFlow.collectLatest {
                // Values that arrive while getContext_2 is null are dropped, so the previous
                // selected state stays.
                if (getContext_2() == null) return@collectLatest
                sendButtonView.isSelected = it is QuickReplyOpenEvent
            }
        }, 3)
    }
}
