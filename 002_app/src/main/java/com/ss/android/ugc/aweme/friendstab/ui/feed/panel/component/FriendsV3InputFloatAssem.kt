/*
 * Drives a floating input slot in the friends feed panel from four visibility bits, and registers
 * itself in its fragment scope as FriendsV3InputPanelAbility. Three bits change through the
 * ability setters, and the jump-to-top bit changes through a subscription to the shared feed list
 * view model. Every change goes through updateVisibilityFlag, which then calls showInputPanel or
 * hideInputPanel. Those two methods act only when panelHidden actually changes, so a repeated call
 * with the same state does nothing.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AssemFragmentUtils
import app.ui.AssemVMFactory
import app.ui.AssemVMHolders
import app.ui.AssemVMScope
import app.ui.BackgroundBuilder
import app.ui.DarkModeChecker
import app.ui.DefaultTitleHolder
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.InputFloatTabListener
import app.ui.InputSubscribeConfig
import app.ui.InputViewModelConfig
import app.ui.LazyFactory
import app.ui.MainTabState
import app.ui.MapUtils
import app.ui.MobLogUtil
import app.ui.NumberUtils
import app.ui.ParamMap2
import app.ui.RtlUtils
import app.ui.ShadowDrawableBuilder
import app.ui.StringResources
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageSeekAbility
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3InputPanelAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import online.lihon.tiktok.R

class FriendsV3InputFloatAssem : UISlotAssem(), FriendsV3InputPanelAbility {
    /**
     * Obtains the FriendsV3FeedListViewModel instance that AssemVMFactory resolves for this assem.
     * The capsule and report assems ask for the same class; here it only feeds the jump-to-top
     * subscription.
     */
    private val feedViewModel: FriendsV3FeedListViewModel by run {
        val viewModelClass = FriendsV3FeedListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.getOwner(this, viewModelClass),
            AssemVMScope.INSTANCE,
            AssemVMHolders.DEFAULT,
            { viewModelClass.java.name },
            InputViewModelConfig.INSTANCE,
            null,
            true
        )
    }

    var anchorView: View? = null
    var descriptionView: TuxTextView? = null

    val mainPageSeek = LazyFactory.create {
        AbilityLocator.find(AbilityLocator.scopeOf(this), MainPageSeekAbility::class.java, null)
    }

    /**
     * Becomes true once hideInputPanel has shown the slot. showInputPanel proceeds only from true,
     * and hideInputPanel only from false.
     */
    var panelHidden = false
    /**
     * Starts at 13 (bits 1, 4 and 8), so only the jump-to-top bit 2 is missing from VISIBLE_ALL. A
     * bit is cleared when its setter receives true and set again when it receives false.
     */
    var visibilityFlags = VISIBLE_BY_FOCUS or VISIBLE_BY_KEYBOARD or VISIBLE_BY_INPUT
    /**
     * Lets the publish cell show event be reported only on the first hideInputPanel that gets past
     * its guard.
     */
    var publishCellShowPending = true

    override fun getLayoutId(): Int = R.layout.cd3

    /**
     * Removes the ability registration made in onViewCreated, using the same fragment scope.
     * Nothing is unregistered when no fragment is found.
     */
    override fun onDestroy() {
        super.onDestroy()
        descriptionView = null
        AssemFragmentUtils.getFragment(this)?.let {
            AbilityLocator.unregister(
                AbilityScopes.fromFragment(it, null),
                FriendsV3InputPanelAbility::class.java,
                null
            )
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        anchorView = view.findViewById(R.id.let)
        descriptionView = view.findViewById(R.id.tv_description)

        view.findViewById<View>(R.id.me0)

        // The slot starts invisible and becomes visible only through hideInputPanel.
        ViewUtils.setVisibility(View.INVISIBLE, slotView)

        // Builds a pill background (999dp radius) with a 0.5dp stroke whose colour follows dark
        // mode, layered with a shadow offset 2dp downward. Without a context, the light-mode
        // stroke colour is used.
        val hostContext = context
        val normalDrawable = RtlUtils.createLayerDrawable(BackgroundBuilder().apply {
            solidColor = R.attr.a1z
            cornerRadius = DpConverter.dpToPx(999)
            strokeWidth = NumberUtils.roundToInt(DpConverter.dpToPx(0.5))
            strokeColor = if (hostContext != null && DarkModeChecker.isDarkMode(hostContext)) {
                ColorProtector.parseColor("#303030")
            } else {
                ColorProtector.parseColor("#E0E0E0")
            }
        }.build(view.context),
            ShadowDrawableBuilder().apply {
                offsetY = DpConverter.dpToPx(2)
                shadowRadius = 50f
                shadowColor = R.attr.pd
                cornerRadius = DpConverter.dpToPx(999)
            }.build(view.context))
        (contentView as? ViewGroup)?.let {
            it.setBackground(normalDrawable)
            it.setClipChildren(false)
            it.setClipToPadding(false)
        }

        (slotView as? ViewGroup)?.let {
            it.setClipChildren(false)
            it.setClipToPadding(false)
        }
        // Shows the shared default title, or a string resource when that title is empty. Nothing
        // is set without a context.
        context?.let { context ->
            descriptionView?.text = (DefaultTitleHolder.TITLE.value as String).let {
                if (it.isEmpty()) {
                    StringResources.getString(R.string.kgw, context)
                } else {
                    it
                }
            }
        }

        ViewUtils.setClickListener(View.OnClickListener {
            showInputPanel()
        }, view)
        AssemFragmentUtils.getFragment(this)?.let {
            AbilityLocator.register(
                AbilityScopes.fromFragment(it, null),
                this,
                FriendsV3InputPanelAbility::class.java,
                null,
                null
            )
        }

        AssemFragmentUtils.getHost(this)?.let {
            MainTabState.of(it).addTabListener(InputFloatTabListener(this))
        }

        // Emissions drive bit 2. From the start value 13, visible false sets the bit so flags
        // reach 15 and hideInputPanel shows the slot; visible true clears it back to 13 and
        // showInputPanel slides the slot away.
        SubscribeHelper.subscribe(
            this,
            feedViewModel,
            InputSubscribeConfig.INSTANCE,
            DispatcherProvider.getDefault()
        ) { visible, _ ->
            updateVisibilityFlag(VISIBLE_BY_JUMP_TO_TOP, visible)
        }
    }

    /**
     * Slides the slot down by its own height over 250 ms and makes it invisible only when the
     * animation ends, so the slide stays visible. It also re-enables main page seeking.
     */
    override fun showInputPanel() {
        if (!panelHidden || visibilityFlags == VISIBLE_ALL) return
        panelHidden = false
        (mainPageSeek.value as MainPageSeekAbility?)?.setSeekEnabled(true)
        slotView?.apply {
            animate()
                .translationY(height.toFloat())
                .setDuration(250)
                .withEndAction { ViewUtils.setVisibility(View.INVISIBLE, this) }
                .start()
        }
    }

    /**
     * Makes the slot visible before animating translationY to 0, and disables seeking. If slotView
     * is null, panelHidden and the seek state still change, but nothing is animated or reported.
     */
    override fun hideInputPanel() {
        if (panelHidden || visibilityFlags != VISIBLE_ALL) return
        panelHidden = true
        (mainPageSeek.value as MainPageSeekAbility?)?.setSeekEnabled(false)
        val panelView = slotView ?: return
        ViewUtils.setVisibility(View.VISIBLE, panelView)
        panelView.animate().translationY(0f)
            .setDuration(250)
            .setListener(null)
            .start()
        if (publishCellShowPending) {
            publishCellShowPending = false
            MobLogUtil.reportMob(
                "ttsocial_friend_tab_float_publish_cell_show",
                MapUtils.toMap(ParamMap2<String, String>().apply {
                    put("enter_from", "homepage_friends")
                })
            )
        }
    }

    override fun setInputFocused(isVisible: Boolean) {
        updateVisibilityFlag(VISIBLE_BY_FOCUS, isVisible)
    }

    override fun setKeyboardVisible(isVisible: Boolean) {
        updateVisibilityFlag(VISIBLE_BY_KEYBOARD, isVisible)
    }

    override fun setInputEnabled(enabled: Boolean) {
        updateVisibilityFlag(VISIBLE_BY_INPUT, enabled)
    }

    /**
     * For example, flags 15 with setKeyboardVisible(true) becomes 15 and not 4 = 11, and then
     * showInputPanel runs.
     */
    fun updateVisibilityFlag(flag: Int, visible: Boolean) {
        if (visible) {
            visibilityFlags = visibilityFlags and flag.inv()
            showInputPanel()
        } else {
            visibilityFlags = visibilityFlags or flag
            hideInputPanel()
        }
    }

    /**
     * The bits are 1, 2, 4 and 8, and VISIBLE_ALL is their union, 15. hideInputPanel requires
     * exactly 15.
     */
    companion object {
        private const val VISIBLE_BY_KEYBOARD = 4
        private const val VISIBLE_BY_INPUT = 8
        private const val VISIBLE_ALL = 15
        private const val VISIBLE_BY_FOCUS = 1
        private const val VISIBLE_BY_JUMP_TO_TOP = 2
    }
}
