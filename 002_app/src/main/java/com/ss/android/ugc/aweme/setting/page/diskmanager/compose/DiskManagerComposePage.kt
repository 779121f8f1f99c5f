/*
 * Hosts the disk-manager settings screen as a page whose whole body is a ComposeView. The view
 * model comes lazily through AssemVMLazy. The page registers itself with the view tree as
 * lifecycle, store and saved-state owner so the Compose content can reach it. After the view is
 * created, the page records how it was entered, starts a first refresh and subscribes to the
 * loading and message state. Later resumes refresh again, and both back presses and the header's
 * back action finish the hosting activity.
 */
package com.ss.android.ugc.aweme.setting.page.diskmanager.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppTheme
import app.ui.AssemVMFactory
import app.ui.ComposeFlag
import app.ui.DialogSlot
import app.ui.DiskSettingsUpdater
import app.ui.DisposableRegistry
import app.ui.PageAnnotation
import app.ui.VMOptions
import app.ui.VMSubscriber
import app.ui.showContent
import app.ui.showHeader
import app.ui.showSettingsPage
import app.ui.showUsedPercent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.model.DiskManagerPageParam
import com.ss.android.ugc.aweme.setting.page.BasePage
import online.lihon.tiktok.R

@PageAnnotation
class DiskManagerComposePage : BasePage(), VMSubscriber {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6JiJiOS40LWsoIDHELIOSw4JSQiKCg2OmsvJiIjJzYpZws6Oy4BKCEyLyA+CiA+OCo/LB8yLyA="
    }

    /**
     * The page supplies the owner, lifecycle owner and store owner, and the key is the view model
     * class name. The activity lambda uses requireActivity, which throws if the page is not
     * attached when it runs.
     */
    val vmLazy: AssemVMLazy<DiskManagerSettingsVM> = DiskManagerSettingsVM::class.let { vmClass ->
        AssemVMLazy(
            AssemVMFactory.vmOwner(this, vmClass),
            { vmClass.java.name },
            VMOptions(),
            AssemVMFactory.lifecycleOwner(this),
            AssemVMFactory.storeOwner(this),
            { requireActivity() },
            { this },
        )
    }
    /**
     * Every read goes through vmLazy, so the first access triggers creation with the factory
     * arguments above.
     */
    val vm: DiskManagerSettingsVM
        get() = vmLazy.value

    /**
     * Starts true so the resume right after view creation does not refresh a second time, because
     * onViewCreated has already refreshed.
     */
    var firstResume = true
    var dirty = false
    var dialog: DialogSlot? = null

    // BasePage overrides
    override fun handleBackPress(): Boolean {
        // The slot is copied to a local so the null check and the isShowing read see the same
        // dialog. While a dialog shows, the press is consumed and the page stays open. Otherwise
        // the activity is finished. Both paths return true, so the default back handling never
        // runs.
        val d = dialog
        if (d?.isShowing == true) return true
        finishActivity()
        return true
    }

    override fun layoutId(): Int = 0

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and releases each entry held in DisposableRegistry.items.
        for (entry in DisposableRegistry.items) {
            entry.release()
        }
    }

    // ========== Lifecycle ==========

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        ComposeFlag.enableCompose = true

        return ComposeView(requireContext()).apply {
            fitsSystemWindows = true

            setContent {
                Content()
            }

            // Let the ComposeView's view-tree lookup find this page, then bind the hosting activity
            runCatching {
                // If any of these steps throws, runCatching skips the remaining steps, but the
                // ComposeView is still returned.
                setViewTreeLifecycleOwner(viewLifecycleOwner)
                setViewTreeViewModelStoreOwner(this@DiskManagerComposePage)
                setTag(R.id.view_tree_saved_state_registry_owner, this@DiskManagerComposePage)
                // The cast yields null when the hosting activity is not an ActivityHost, and that
                // null is what gets passed to bind.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
    }

    // Page body: header, settings, content and used-space sections on the themed background
    @Composable
    fun Content() {
        // The background is AppTheme.colors().M2 drawn with a rectangle shape. The Column stacks
        // the header, settings, content and used-percent sections in that order.
        Box(
            modifier = c.LIZJ(c.LJI(Modifier), 1.0f).background(AppTheme.colors().M2, RectangleShape),
        ) {
            Column {
                // The header's back action finishes the activity, the same result handleBackPress
                // gives when no dialog is showing.
                showHeader(requireContext(), getString(2131835726)) { finishActivity() }
                showSettingsPage(requireContext(), vm)
                showContent(requireContext(), vm)
                showUsedPercent(requireContext())
            }
        }
    }

    // ========== Init ==========

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when arguments are missing or lack "enter_method". It is still wrapped, so
        // pageParam is non-null from here on, and cleanDraft compares its enterMethod.
        val param = arguments?.getString("enter_method")
        vm.pageParam = DiskManagerPageParam(param)

        vm.refresh(requireContext()) {
        }

        selectSubscribe(vm, DiskSettingsUpdater::loadingState) {
        }

        selectSubscribe(vm, DiskSettingsUpdater::messageState) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped, and every later resume refreshes with no callback.
        if (!firstResume) {
            vm.refresh(requireContext(), null)
        }
        firstResume = false
    }
}
