/*
 * Hosts template selection in a fragment whose whole UI is a ComposeView wrapped in a
 * TouchFrameView. onCreate reads the config and back-button flag from arguments. onCreateView
 * builds both views and registers this fragment on the view tree as lifecycle, view-model-store
 * and saved-state owner. onViewCreated then wires the touch callback and binds the Compose
 * content, so it needs the views from onCreateView. The view model is fragment-scoped.
 */
package com.ss.android.ugc.aweme.templateselect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.BooleanHolder
import app.ui.ComposeHost
import app.ui.ContentBlock
import app.ui.FloatRect
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.ObjectHolder
import app.ui.TouchFrameCallback
import app.ui.TouchFrameView
import app.ui.ViewCompositionStrategy2
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.IMAiGroupShotConfig
import kotlin.jvm.internal.AwS155S0400000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import online.lihon.tiktok.R

class TemplateSelectionPanel : BaseFragment(), NavBarProvider {

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEpJD8/KTHELIOSEpOio/LSY4Zxs2JTUgKDs2GyAgLCwnISoiGS49LSk="
    }

    private val viewModel by viewModels<TemplateSelectionViewModel>()

    val selectionViewModel: TemplateSelectionViewModel
        get() = viewModel

    var config: IMAiGroupShotConfig? = null

    /**
     * Throws IllegalStateException when onCreate found no config in arguments, so use it only
     * after onCreate.
     */
    val requireConfig: IMAiGroupShotConfig
        get() = config ?: error("init config fail")

    /**
     * Only the Selecting variant is accepted; any other templateConfig variant throws.
     */
    val requireSelecting: IMAiGroupShotConfig.TemplateConfig.Selecting
        get() = (requireConfig.templateConfig as? IMAiGroupShotConfig.TemplateConfig.Selecting)
            ?: error("should have skipped this page")

    var enableBackButton: Boolean = false
    var composeView: ComposeView? = null
    var touchFrame: TouchFrameView? = null

    /**
     * The close icon is set first and the back icon appended, so with the flag on both appear,
     * close first.
     */
    override fun rn(): NavActionsBuilder {
        val builder = NavActionsBuilder()
        builder.setActions(
            NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_x_mark_small
                onClick(AwS521S0100000_18_I1(this@TemplateSelectionPanel, 727))
            }
        )
        if (enableBackButton) {
            builder.addActions(NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_chevron_left_offset_ltr
                onClick(AwS521S0100000_18_I1(this@TemplateSelectionPanel, 728))
            })
        }
        return builder
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        config = arguments?.getParcelable("config")
        // A missing bundle or missing key both give false, which hides the back icon.
        enableBackButton = arguments?.getBoolean("enable_back_button") ?: false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Runs the insets request once now; the same object is also passed to the Compose content.
        val requestInsets = AwS414S0200000_18_I1(this, view, 178)
        requestInsets.invoke()

        // The rectangle starts at all zeros. The touch callback and the Compose content receive
        // the same two holder objects, so a change made through one is seen by the other.
        val maskRect = ObjectHolder<FloatRect>().apply {
            element = FloatRect(0f, 0f, 0f, 0f)
        }
        val showMask = BooleanHolder()

        // Both views are assigned only in onCreateView when a container was passed; without one
        // these lines throw.
        val frame = touchFrame ?: error("init touchFrame fail")
        frame.setCallback(TouchFrameCallback(showMask, maskRect))

        val host = composeView ?: error("init fail")
        val content = AwS155S0400000_18_I1(this, requestInsets, maskRect, showMask, 7)
        ComposeHost.bind(
            host,
            ViewCompositionStrategy2.Auto,
            ContentBlock(true, 2056103374, content)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // With no container the chain yields null and no views are created or stored.
        val hostView = viewGroup?.context
            ?.takeIf { viewGroup != null }
            ?.let { context: Context ->
                ComposeView(context)
                    .also { composeView = it }
            }
            ?.let { composeView ->
                TouchFrameView(composeView.context)
                    .also {
                        it.addView(composeView)
                        touchFrame = it
                    }
            }

        // runCatching swallows any failure while registering owners, so the view is still
        // returned.
        return (hostView as? View).also { view ->
            runCatching {
                view?.apply {

                    ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                    // Makes this fragment the ViewModelStoreOwner that Compose looks up, so view
                    // models resolved there share its scope.
                    ViewTreeViewModelStoreOwner.set(this, this@TemplateSelectionPanel)
                    setTag(R.id.view_tree_saved_state_registry_owner, this@TemplateSelectionPanel)

                    ActivityBinder.bind(activity as? ActivityHost)
                }
            }
        }
    }
}
