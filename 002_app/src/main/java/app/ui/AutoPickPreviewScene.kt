/*
 * Shows a full-screen AutoPick preview whose UI is drawn by Compose. When the scene creates its
 * view, it registers a PreviewSceneListener for itself with the enclosing navigation scene and
 * builds a FrameLayout host padded below the status bar. It then adds a ComposeView that renders
 * AutoPickPreviewContent with this scene and that ComposeView. The public callback and state
 * fields are what the listener and the composable read and set.
 */
package app.ui

import X._01ZA
import X._0092
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import online.lihon.tiktok.R

/**
 * Full-screen AutoPick preview scene that renders its content in a [ComposeView].
 */
class AutoPickPreviewScene : ParentScene() {

    // ── External callbacks ──────────────────────────────────
    var title: String? = null
    var onStart: (() -> Unit)? = null
    var onNext: (() -> Unit)? = null
    var onBack: (() -> Unit)? = null

    // ── View references ──────────────────────────────────────
    var previewHost: ViewGroup? = null

    // ── State ───────────────────────────────────────────────
    var isPreviewShown = false
    val previewState: _01ZA<ThemeState> = _0092.LJI(ThemeState.DEFAULT_EMPTY_PREVIEW)
    val currentPage: _01ZA<Int> = _0092.LJI(0)

    // ═════════════════════════════════════════════════════════
    // Scene lifecycle
    // ═════════════════════════════════════════════════════════

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        FragmentRouter2.findNavigationScene(this)?.LLLILZLLLI(this, PreviewSceneListener(this))

        val host = FrameLayout(requireSceneContext())
        // -2 is WRAP_CONTENT, so the host wraps its content in both width and height.
        ViewUtils.setFrameLayoutParams(host, FrameLayout.LayoutParams(-2, -2))

        // Pad the content below the status bar
        try {
            val statusBarHeight = ScreenUtils.getStatusBarHeight(requireSceneContext())
            // Example: a 63px status bar plus a 42px dimension gives 105px of top padding. If the
            // dimension resource is missing, the catch below skips the padding entirely.
            val topPadding = statusBarHeight + host.resources.getDimensionPixelSize(R.dimen.agg)
            StatusBarPaddingHelper.applyTopPadding(topPadding, host)
        } catch (e: Resources.NotFoundException) {
        }

        val composeHost = ComposeView(requireSceneContext())
        composeHost.setContent {
            AutoPickPreviewContent(this@AutoPickPreviewScene, composeHost)
        }
        host.addView(composeHost)

        return host
    }
}
