/*
 * Hosts the notification-permission Compose route inside a fragment. It builds a ComposeView in
 * onCreateView and wires that view to the fragment's lifecycle, view models and saved state.
 * Page-shown and activity-result callbacks are forwarded to PowerHostDispatcher, and each resume
 * sends a show event. The other host callbacks do nothing.
 */
package com.ss.android.ugc.aweme.im.push.impl.alerttone.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import app.ui.AccountService
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ComposeHost
import app.ui.CompositionStrategy
import app.ui.PageAnnotation
import app.ui.PageInfoProvider
import app.ui.PowerHostDispatcher

import com.bytedance.ies.foundation.fragment.BaseFragment

import online.lihon.tiktok.R

@PageAnnotation
class MessageNotificationPermissionFragment : BaseFragment(), PageInfoProvider {
    public override fun onVisibilityChanged(isVisibleToUser: Boolean): Unit {
    }

    public override fun onSaveState(outState: Bundle): Unit {
    }

    public override fun onAttachActivity(activity: Activity): Unit {
    }

    public override fun onPageShown(): Unit {
        // Forwards the page-shown signal to the shared dispatcher with this fragment as the page.
        PowerHostDispatcher.dispatchPageShown(this)
    }

    public override fun onActivityFinish(): Unit {
    }

    /**
     * Every key callback here (down, long-press and up) returns null, so the page adds no key
     * handling of its own.
     */
    public override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    public override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    public override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page configuration runs after the base onCreate, with an empty configuration block.
        configurePage { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // With fitsSystemWindows set, the platform can apply system window insets to this view as
        // padding.
        view.fitsSystemWindows = true
        ComposeHost.setContent(view, CompositionStrategy.Auto) {
            PageBackground {
                MessageNotificationPermissionRoute(this@MessageNotificationPermissionFragment)
            }
        }
        // Wires the view tree owners so the compose content can resolve lifecycle, view models and saved state.
        runCatching {
            // runCatching swallows any throw, so one failing setter skips the ones after it, but
            // the view is still returned.
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            // The safe cast passes null when the host activity is not an ActivityHost.
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    public override fun onResume(): Unit {
        super.onResume()
        // Runs on every resume, so returning to the page from another screen sends the event
        // again, with an empty parameter map.
        AccountService.getEventSender().sendEvent("notifications_permissions_show", LinkedHashMap())
    }

    public override fun onPageHidden(): Unit {
    }

    public override fun onNewIntent(intent: Intent): Unit {
    }

    public override fun onHostActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ): Unit {
        // Hands the activity result to the shared dispatcher unchanged, including a null data
        // intent.
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZz8mOy1iICIjJGstJSohPDEjJyp9HELIOSOyA4PSY9LzZiBCogOyQrLAE8PCwqICwyPCwjJx82OiglOjw6JysKOy40JSAiPQ=="
    }
}
