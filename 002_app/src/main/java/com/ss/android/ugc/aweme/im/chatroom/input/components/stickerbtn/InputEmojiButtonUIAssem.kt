/*
 * Provides a 36 dp icon button in the chat input that asks PanelStateViewModel to switch between
 * the emoji and keyboard panels. createView builds the TuxIconView with 6 dp padding, the emoji
 * icon and a content description. onViewCreated keeps a reference to the view, installs the click
 * handler and then calls observeState, which launches EmojiButtonTask. FeatureFlags.LAZY_INIT_MODE
 * decides how the icon params are held: from 0 upward they are cached in mutable fields on first
 * use, and below 0 they come from Kotlin lazy delegates. Subclasses can override the icon builders
 * and observeState.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn

import shared.AssemViewModelFactory
import shared.DefaultViewModelScope
import app.ui.DpConverter
import app.ui.EmojiButtonTask
import shared.FeatureFlags
import shared.MathUtils
import app.ui.TuxIconParams
import shared.ViewModelFactories

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.common.assem.IMUISlotViewAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

open class InputEmojiButtonUIAssem : IMUISlotViewAssem() {

    private val panelStateVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.storeOwner(this, PanelStateViewModel::class),
        DefaultViewModelScope,
        ViewModelFactories.DEFAULT,
        { PanelStateViewModel::class.java.name },
        {},
        null,
        true,
    )

    /**
     * Cache for the default icon params on the featureFlag >= 0 path, filled by createView or the
     * click handler on first use.
     */
    var iconParamsDefault: TuxIconParams? = null
    var iconParamsAlt: TuxIconParams? = null

    /**
     * Read once at construction, so the chosen path holds for the instance's whole lifetime.
     */
    val featureFlag = FeatureFlags.LAZY_INIT_MODE

    var iconView: TuxIconView? = null

    /**
     * Null when featureFlag >= 0. Every !! on it sits behind the same check, so it is only
     * dereferenced when non-null.
     */
    val defaultIconLazy = if (featureFlag >= 0) {
        null
    } else {
        lazy { getIconParams() }
    }
    val altIconLazy = if (featureFlag >= 0) {
        null
    } else {
        lazy { getKeyboardIconParams() }
    }

    override fun createView(): View {
        return TuxIconView(requireNotNull(getContext_2())).apply {
            layoutParams = ViewGroup.LayoutParams(
                MathUtils.roundToInt(DpConverter.dp(36)),
                MathUtils.roundToInt(DpConverter.dp(36))
            )
            // Padding of 6 on each side of the 36 square leaves a 24 inner area for the icon.
            val padding = MathUtils.roundToInt(DpConverter.dp(6))
            setPadding(padding, padding, padding, padding)
            // On the cached path the params are built once and stored. On the lazy path, the first
            // read of defaultIconLazy builds them.
            setTuxIcon(if (featureFlag >= 0) (iconParamsDefault ?: getIconParams().also { iconParamsDefault = it }) else defaultIconLazy!!.value)
            contentDescription = context.getString(R.string.ajo)
        }
    }

    /**
     * Open so subclasses can change the icon. The lazy delegate and the cached path both build
     * through this method.
     */
    open fun getIconParams() = TuxIconParams().apply {
        icon = R.raw.icon_emoji
        tintAttrId = R.attr.a2a
    }

    open fun getKeyboardIconParams() = TuxIconParams().apply {
        icon = R.raw.icon_keyboard_circle
        tintAttrId = R.attr.a2a
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If the created view is not a TuxIconView, this is null and no click listener is
        // installed.
        iconView = view as? TuxIconView
        iconView?.setOnClickListener {
            when (if (featureFlag >= 0) (iconParamsDefault ?: getIconParams().also { iconParamsDefault = it }) else defaultIconLazy!!.value) {
                iconParamsDefault -> panelStateVM.switchPanelState(IMPanelType.EMOJI)
                else -> panelStateVM.switchPanelState(IMPanelType.KEYBOARD)
            }
        }
        // Runs after the click listener is set, so state observation begins with the button
        // already interactive.
        observeState()
    }

    open fun observeState() {
        lifecycleScope.launch(block = EmojiButtonTask(this, null))
    }
}
