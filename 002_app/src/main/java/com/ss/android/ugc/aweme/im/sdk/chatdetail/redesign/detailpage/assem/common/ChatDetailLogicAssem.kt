/*
 * Shared base for chat detail content that wires the AppBarLayoutView list container, its list and
 * its footer. Every app bar offset change is passed to the list through onRvOffsetChanged, and
 * offset listeners are exposed as an ability. onParentSet registers this assem as
 * AppBarOffsetListenerAbility with the hosting fragment and onDestroy unregisters it; both skip
 * when no fragment is found. attachMaxScrollBehavior installs the MaximumScrollableBehavior that
 * behaviorLazy later casts back.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common

import app.ui.AbilityLocator
import app.ui.AppBarLayoutView
import app.ui.AppBarOffsetListener
import app.ui.BehaviorLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentFinder
import app.ui.FragmentHosts
import app.ui.PowerListView
import app.ui.ViewInsetsHelper
import app.ui.uiLazy
import app.ui.updatePaddingRelative
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.util.MaximumScrollableBehavior
import online.lihon.tiktok.R

abstract class ChatDetailLogicAssem : UIContentAssem(), AppBarOffsetListenerAbility {

    /**
     * First access also turns on stretching, so every path through getContainerView gets a
     * stretch-enabled container.
     */
    val contentViewLazy = uiLazy {
        contentView.findViewById<AppBarLayoutView>(R.id.mtwListContainer).apply {
            setStretchEnabled(true)
        }
    }
    fun getContainerView(): AppBarLayoutView {
        return contentViewLazy.value
    }

    val scrollStateLazy = uiLazy { requireView<PowerListView>(R.id.mtwList) }
    /**
     * Throws a ClassCastException if the container's params are not BehaviorLayoutParams or its
     * behavior is not a MaximumScrollableBehavior, so such a behavior must be in place before this
     * is read.
     */
    val behaviorLazy = uiLazy {
        (getContainerView().layoutParams as BehaviorLayoutParams<*>).behavior as MaximumScrollableBehavior<*>
    }
    val footerViewLazy = uiLazy { findViewById<View>(R.id.mtwFooterView) }
    /**
     * The !! throws if the assem is not inside a fragment.
     */
    val headerViewLazy = uiLazy { FragmentFinder.findFragment(this@ChatDetailLogicAssem)!!.requireView() }

    val offsetLazy = uiLazy { object : IOffsetChangeListener {
        override fun onOffsetChanged(offset: Int) {
            scrollStateLazy.value.onRvOffsetChanged(offset)
        }
    }}

    final override fun addOffsetChangedListener(listener: AppBarOffsetListener) {
        getContainerView().addOffsetListener(listener)
    }

    /**
     * A null listener leaves the container's listeners unchanged.
     */
    final override fun removeOffsetChangedListener(listener: AppBarOffsetListener?) {
        val container = getContainerView()
        if (listener != null) {
            container.offsetListeners?.remove(listener)
            return
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The footer gets 32dp of bottom padding, rounded to whole pixels.
        footerViewLazy.value.updatePaddingRelative(bottom = DimenUtils.roundToInt(DpConverter.dp(32)))
        getContainerView().addOffsetListener(object : AppBarOffsetListener {
            override fun onOffsetChanged(offset: Int) {
                scrollStateLazy.value.onRvOffsetChanged(offset)
            }
        })
        setInsetsListener(getListView())
    }

    open fun setInsetsListener(view: View) {
        // The lambda yields 0 under gesture navigation, which is detected as no visible display
        // cutout inset while mandatory system gesture insets are visible. Otherwise it yields the
        // navigation bar's bottom inset. Example: a 48px button bar with no gesture insets gives
        // 48.
        ViewInsetsHelper.setOnInsetsListener(view) { _, insets ->
            val isGesture = (insets.isVisible(WindowInsetsCompat.Type.displayCutout()).not()
                    && insets.isVisible(WindowInsetsCompat.Type.mandatorySystemGestures()))
            if (isGesture) {
                0
            } else {
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
        }
    }

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean =
        false

    /**
     * Without a host fragment nothing is registered; onDestroy makes the matching unregister call
     * for the same host and interface.
     */
    final override fun onParentSet() {
        super.onParentSet()
        val fragment = FragmentFinder.findFragment(this) ?: return
        AbilityLocator.register(
            FragmentHosts.of(fragment, null),
            this,
            AppBarOffsetListenerAbility::class.java,
            null,
            null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val fragment = FragmentFinder.findFragment(this) ?: return
        AbilityLocator.unregister(
            FragmentHosts.of(fragment, null),
            AppBarOffsetListenerAbility::class.java,
            null
        )
    }

    /**
     * Does nothing when the container's params are not BehaviorLayoutParams; otherwise it replaces
     * the behavior with one tied to the scroll state, the container, the list view and the given
     * bottom inset.
     */
    fun attachMaxScrollBehavior(bottomInset: Int) {
        val layoutParams = getContainerView().layoutParams
        if (layoutParams is BehaviorLayoutParams<*>) {
            with(
                layoutParams
            ) {
                setBehavior(
                    MaximumScrollableBehavior<AppBarLayoutView>(
                        scrollStateLazy.value, getContainerView(), getListView(), bottomInset
                    )
                )
            }
        }
    }
}
