/*
 * Acts as the comment keyboard for the single-comment scope and switches its parent
 * SingleKeyboardFragment into poll-creation mode. dismissKeyboard saves the edit selection into
 * the fragment, shows the poll container, attaches a PollCreateFragment tagged comment_poll_create
 * and sets pollShown. isInputVisible and onVisibilityChanged then read that flag, so the keyboard
 * counts as visible while the poll panel is up. bindScope and unbindScope attach and detach it as
 * ISingleCommentKeyboardAbility in SingleCommentKeyboardVScope, and onParentSet registers it there
 * once a parent is set.
 */
package com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment

import android.view.View
import Y.ARunnableS65S0200000_14_I1
import app.ui.AbilityCollector
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.FeedItemAware
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.ScopeBinding
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommonCommentKeyboard
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardEditAbility
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardProtocol
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import com.ss.android.ugc.aweme.comment.poll.PollCreateFragment

class SingleCommentCommonKeyboard : CommonCommentKeyboard(), ISingleCommentKeyboardAbility, FeedItemAware {
    /**
     * Alias for this, handed to the locator, finder and scope helpers below.
     */
    @JvmField
    val self: SingleCommentCommonKeyboard = this

    /**
     * A null enabled takes the same branch as false. If the ability host yields no
     * IKeyboardProtocol list, the method returns without touching any keyboard.
     */
    override fun setKeyboardEnabled(enabled: Boolean?) {
        val keyboards = AbilityCollector.getAbilities(
            AbilityLocator.getAbilityHost(self), IKeyboardProtocol::class.java, false
        ) ?: return

        // When enabled is true, every keyboard refreshes its input limit; otherwise only the
        // PortraitInputKeyboard ones do. Both paths then call onKeyboardHidden on all keyboards.
        if (enabled == true) {
            keyboards.forEach { keyboard ->
                keyboard.updateMaxInputLimit()
            }
        } else {
            (keyboards.filterIsInstance<PortraitInputKeyboard>())
                .forEach { keyboard ->
                    keyboard.updateMaxInputLimit()
                }
        }
        
        // Common logic
        keyboards.forEach { keyboard ->
            keyboard.onKeyboardHidden()
        }
    }

    /**
     * Reports the poll panel state, not the soft keyboard, and gives false when the owning
     * fragment is not a SingleKeyboardFragment.
     */
    override fun isInputVisible(): Boolean {
        val fragment = FragmentFinder.getFragment(self) as? SingleKeyboardFragment
        return fragment?.pollShown ?: false
    }

    override fun bindScope(abilityHost: AbilityHost) {
        ScopeBinding.dependOn(abilityHost, SingleCommentKeyboardVScope::class.java)
            .bindAbility(self, ISingleCommentKeyboardAbility::class.java)
    }

    /**
     * Must mirror bindScope with the same scope and ability class so that the same binding is
     * removed.
     */
    override fun unbindScope(abilityHost: AbilityHost) {
        ScopeBinding.dependOn(abilityHost, SingleCommentKeyboardVScope::class.java)
            .unbindAbility(self, ISingleCommentKeyboardAbility::class.java)
    }

    override fun dismissKeyboard() {
        val parent = FragmentFinder.getFragment(self)
        
        if (parent is SingleKeyboardFragment) {
            if (parent.isViewValid()) {
                // Returning while pollShown is true keeps repeated calls from setting up the poll
                // fragment a second time.
                if (parent.childFragmentManager.LJLJJI() || parent.pollShown) return
                
                val pollContainer = parent.pollContainer ?: return
                
                // 1. Save Selection
                AbilityLocator.findAbility(FragmentUtils.toAbilityHost(parent, null), 
                    IKeyboardEditAbility::class.java, null)?.let { ability ->
                    ability.getEditPanelHolder()?.let { holder ->
                        val selectionStart = holder.selectionStart
                        // Negative selection values are stored as 0. For example, a selectionStart
                        // of -1 is saved as 0, so the fragment never keeps a negative index.
                        parent.selectionStart = if (selectionStart < 0) 0 else selectionStart
                        val selectionEnd = holder.selectionEnd
                        parent.selectionEnd = if (selectionEnd < 0) 0 else selectionEnd
                    }
                }
                
                // 2. Show Container
                ViewUtils.setLayoutVisibility(0, pollContainer)
                
                // 3. Setup Fragment
                val childFragManager = parent.childFragmentManager
                // Reuses the fragment already registered under this tag, and builds a new one only
                // when none is found.
                var pollFragment = childFragManager
                    .findFragmentByTag("comment_poll_create") as? PollCreateFragment
                
                if (pollFragment == null) {
                    pollFragment = PollCreateFragment()
                }
                
                // The transaction is skipped for a fragment that is already added, so a reused
                // fragment is not attached twice.
                if (!pollFragment.isAdded) {
                    childFragManager.LJIIJ().apply {
                        LIZJ(online.lihon.tiktok.R.id.ser, pollFragment, "comment_poll_create")
                        LJIILIIL()
                    }
                }
                
                // Set only after the fragment is in place. From here on, isInputVisible returns
                // true and the guard above stops later calls.
                parent.pollShown = true
                
                // 4. Hide Content View
                parent.view?.findViewById<View>(online.lihon.tiktok.R.id.rpc)?.let { contentView -> 
                    ViewUtils.setVisibility(8, contentView)
                }
                
                // 5. Animate Panel
                pollFragment.panelView?.let { panelView ->
                    panelView.animate().cancel()
                    ViewUtils.setVisibility(4, panelView)
                    // Any running animation on the panel is cancelled first, so the posted
                    // runnable starts from the visibility set just above.
                    HandlerHook.viewPost(panelView, ARunnableS65S0200000_14_I1(panelView, pollFragment, 7))
                }
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // While the poll panel is shown, the keyboard is treated as visible
        val realVisible = isVisible || 
            (FragmentFinder.getFragment(self) as? SingleKeyboardFragment)?.pollShown == true
        // For example, isVisible false with pollShown true passes true to the parent.
        super.onVisibilityChanged(realVisible)
    }

    override fun onParentSet() {
        super.onParentSet()
        // Runs after super.onParentSet, so the parent's own setup comes first.
        AbilityLocator.registerAbility(self, SingleCommentKeyboardVScope::class.java, 
            self, ISingleCommentKeyboardAbility::class.java, null, null)
    }
    
    /**
     * Falls back to 0 when keyboardController is null.
     */
    override val inputHeight: Int
        get() = keyboardController?.measuredHeight ?: 0
}
