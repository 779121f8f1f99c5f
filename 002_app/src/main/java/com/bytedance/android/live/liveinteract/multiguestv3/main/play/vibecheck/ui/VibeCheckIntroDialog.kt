/*
 * Shows a full-screen, translucent intro page for the game, which dismisses itself when its
 * confirm action fires. onCreate sets the dialog style before any view exists. onCreateView clears
 * the window background and builds a ComposeView that renders IntroPage with the Light strategy.
 * It then registers the fragment's view lifecycle, view-model store and saved-state owner on the
 * root view and binds to the hosting activity. Any failure during that registration is swallowed,
 * so the view is still returned.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ComposeHost
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment
import online.lihon.tiktok.R

/**
 * 连麦互动游戏 - 介绍界面
 */
class VibeCheckIntroDialog : GlobalHookDialogFragment() {
    var featureEnabledCache: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate right after super.
        setStyle(2, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe calls make this a no-op when the dialog or its window is not there yet. The
        // transparent background lets the translucent theme show through.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val root = ComposeView(requireContext())
        root.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
        app.ui.ComposeHost(viewCompositionStrategy2 = ViewCompositionStrategy2.Light) {
            IntroPage()
        }
        try {
            // These four steps run in order inside one try block, so an exception in an earlier
            // step skips the later ones, including the activity binding.
            ViewTreeLifecycleOwner.set(root, viewLifecycleOwner);
            ViewTreeViewModelStoreOwner.set(root, this);
            root.setTag(R.id.view_tree_saved_state_registry_owner, this);
            // When the activity is not an ActivityHost, the as? cast yields null and null is
            // passed on.
            ActivityBinder.bindToActivity(activity as? ActivityHost);
        } catch (e: Throwable) {
            // 绑定失败时忽略，仍返回界面
        }
        return root
    }

    @Composable
    private fun IntroPage() {
        AppMaterialTheme {
            // The confirm action only dismisses this dialog and reports nothing back through
            // featureEnabledCache.
            IntroCard(
                onConfirm = {
                    // 关闭介绍界面
                    dismiss()
                }
            )
        }
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2HELIOSOzE6emE+KSwiZz8/KTxiPyYxLSYkLCw4ZjAlZxk6KiAPISowIwwiPT08DCwtJSA0"
    }
}
