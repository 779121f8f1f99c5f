/*
 * Builds a ComposeView that fills its container, registers this scene as the view tree's
 * lifecycle, saved-state registry and view-model store owner, and then installs the composable
 * content through ComposeHost.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R

/**
 * Scene whose content is rendered with Jetpack Compose.
 */
class ComposeStickerScene : BaseFragment2<RenderState2, ComposeParams2>() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): ViewGroup {
    val composeView =
        ComposeView(
            requireSceneContext(),
        )
    // The two -1 values are MATCH_PARENT for width and height.
    ViewUtils.setLayoutParams(
        composeView,
        FrameLayout.LayoutParams(-1, -1),
    )
    // The owners are attached before ComposeHost.install, so the content can find them in the view
    // tree when it is composed.
    ViewTreeLifecycleOwner.set(composeView, this)
    // The scene also serves as saved-state registry and view-model store owner of the view tree.
    composeView.setTag(R.id.view_tree_saved_state_registry_owner, this)
    ViewTreeViewModelStoreOwner.set(composeView, this)
    composeView.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT_STRATEGY)
    ComposeHost.install(
        composeView,
        ViewCompositionStrategy2.Auto,
        ComposeContentBlock(
            true,
            -2146272479,
            AwS599S0100000_34_I1(this, 104),
        ),
    )
    return composeView
  }
}
