/*
 * Shows a collaboration intro panel whose single button and nav-bar close icon both run
 * onCloseAction, a callback assigned by the owner. Its view is taken from the preloader or
 * inflated, then given view-tree lifecycle, ViewModelStore and saved-state owners. onViewCreated
 * wires the button and may enlarge its bottom margin.
 */
package com.ss.android.ugc.aweme.ui.page

import X.ActivityBinder
import X.DimenUtils
import X.DpConverter
import X.HostActivity
import X.IntentFactory
import X.NavActionsBuilder
import X.NavBarProvider
import X.NavIconAction
import X.ViewPreloader
import X.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.OnActivityResultCallback
import online.lihon.tiktok.R

class CollabEditPageIntroPanel : BaseFragment(), NavBarProvider {
    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjAlZzHELIOS8yLyBiCiA/JCQuDCs6PBUtLioaJjE+Jh8yJiAg"
    }

    var activityResultCallback: OnActivityResultCallback? = null

    var type = "blank"

    var text = ""

    /**
     * Defaults to a no-op. It is read at click time rather than captured, so assigning it after
     * the view exists still takes effect.
     */
    var onCloseAction: () -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerPnsPage {
            arrayOf(
                it == Lifecycle.Event.ON_DESTROY
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Reuse a preloaded view when one is available, otherwise inflate
        val currentActivity = activity
        var view: View? = if (currentActivity != null) {
            ViewPreloader.getView(R.layout.collab_edit_page_intro_panel, currentActivity, container, false)
        } else {
            null
        }
        if (view == null) {
            view = ViewUtils.inflate(inflater, R.layout.collab_edit_page_intro_panel, container, false)
        }

        // Errors raised while setting the owners are swallowed; the view is returned regardless.
        runCatching {
            if (view != null) {

                val personalViewModelStoreOwner = this@CollabEditPageIntroPanel

                ViewTreeLifecycleOwner.set(view, this@CollabEditPageIntroPanel.viewLifecycleOwner)

                ViewTreeViewModelStoreOwner.set(view, personalViewModelStoreOwner)

                view.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    personalViewModelStoreOwner
                )

                ActivityBinder.bind(this@CollabEditPageIntroPanel.activity as? HostActivity)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btn = view.findViewById<View>(R.id.collab_intro_button)
        ViewUtils.setOnClickListener(View.OnClickListener {
            onCloseAction.invoke()
        }, btn)

        // When IntentFactory.needsBottomInset() is true, 16 dp converted to pixels is added to the
        // button's existing bottom margin rather than replacing it.
        if (IntentFactory.needsBottomInset()) {
            val layoutParams = btn.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin += DimenUtils.toPixelSize(DpConverter.dpToPx(16))
        }
    }

    /**
     * Builds a fresh builder on each read, holding one close icon with the default style and the
     * small x-mark icon; the divider stays visible here.
     */
    override val panelConfig: NavActionsBuilder
        get() = NavActionsBuilder().apply {

            val closeAction = NavIconAction()
            // The style flag is set before applyDefaultStyle runs, and the icon is assigned after
            // it.
            closeAction.defaultStyle = true
            closeAction.applyDefaultStyle()
            closeAction.iconResRes = R.raw.icon_x_mark_small
            closeAction.navClick = {
                onCloseAction.invoke()
            }

            navActions(closeAction)
            isHideDivider = false
        }
}
