/*
 * Base for each studio page: every page obtains MixStudioBaseViewModel through the view-model
 * factory and reacts to its page stack. A page counts as shown when its pageType is the last stack
 * entry and the assem is started. The compare-and-set calls on expirationCheckFlag make onPageShow
 * and onPagePause fire once per change, whether the change comes from onStart, onStop or a stack
 * update.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.framework

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AppContextHolder
import app.ui.AssemViewModelFactory
import app.ui.BaseVMArgumentsAcceptor
import app.ui.DisplayStrategy
import app.ui.FragmentFinder
import app.ui.LazyOptimization
import app.ui.MixStudioViewState
import app.ui.PageType
import app.ui.VMOwnerProviders
import app.ui.VMScopeProviders
import app.ui.selectSubscribe
import com.bytedance.assem.arch.view.UISlotAssem
import java.util.concurrent.atomic.AtomicBoolean

abstract class MixStudioPageAssem : UISlotAssem() {

    var pageController: DisplayStrategy? = null

    /**
     * Created through the factory with the default key built from this assem and the view model
     * class.
     */
    val baseVM: MixStudioBaseViewModel by MixStudioBaseViewModel::class.let { vmClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.defaultKey(this, vmClass),
            VMOwnerProviders.DEFAULT,
            VMScopeProviders.DEFAULT,
            { vmClass.java.name },
            BaseVMArgumentsAcceptor.DEFAULT,
            null,
            true
        )
    }

    // Whether this page is currently shown and started
    val expirationCheckFlag = AtomicBoolean(false)

    val sdkFlag: Lazy<Any?>? = if (LazyOptimization.mode < 0) lazy { null } else null

    abstract val pageType: PageType

    /**
     * In debug builds a missing context or fragment throws. Otherwise creation continues without
     * building a pageController, which then stays null.
     */
    override fun onCreateView() {
        val context = getSupervisor().LLJJJJ
        if (context == null) {
            if (AppContextHolder.get().isDebug()) {
                throw IllegalStateException("MixStudioPageAssem missing context in onCreateView")
            }
            super.onCreateView()
            return
        }
        val fragment = FragmentFinder.findFragment(this)
        if (fragment == null) {
            if (AppContextHolder.get().isDebug()) {
                throw IllegalStateException("MixStudioPageAssem missing fragment in onCreateView")
            }
            super.onCreateView()
            return
        }
        pageController = DisplayStrategy(
            context,
            fragment,
            lifecycleScope,
            baseVM.getEntrySource(),
            { baseVM }
        )
        super.onCreateView()
    }

    open fun onPageShow() = Unit

    open fun onPagePause() = Unit

    /**
     * Final so that subclasses react through onPageShow and onPagePause instead. The page is shown
     * only if it is on top of the stack and not already marked shown.
     */
    final override fun onStart() {
        super.onStart()
        if ((baseVM.getState_2() as MixStudioViewState).pageTypeStack.lastOrNull() == pageType && expirationCheckFlag.compareAndSet(
                false,
                true
            )
        ) {
            onPageShow()
        }
    }

    final override fun onStop() {
        super.onStop()
        // Pauses only a page marked shown, so a page already hidden by a stack change is not
        // paused a second time.
        if (expirationCheckFlag.compareAndSet(true, false)) {
            onPagePause()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Example: the stack goes from [LOADING] to [LOADING, HOME]. The loading page's flag flips
        // from true to false and it pauses, while the home page's flag flips from false to true
        // and it shows.
        selectSubscribe(baseVM, MixStudioViewState::pageTypeStack) { pageTypeStack ->
            if (pageTypeStack.lastOrNull() == pageType) {
                if (expirationCheckFlag.compareAndSet(false, true)) {
                    onPageShow()
                }
            } else if (expirationCheckFlag.compareAndSet(true, false)) {
                onPagePause()
            }
        }
    }
}
