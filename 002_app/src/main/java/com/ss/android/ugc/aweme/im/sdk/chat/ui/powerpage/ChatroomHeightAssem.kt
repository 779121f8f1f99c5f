/*
 * Reports the chatroom panel's height to `ChatroomHeightViewModel` and watches the root view's
 * layout. If the panel is already laid out, its height is pushed at once; otherwise a
 * layout-change listener is added. A global-layout listener on the root is registered on
 * `ON_START` and removed on `ON_STOP`. On `ON_DESTROY` it is also released when `ViewCleaner` is
 * enabled.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.ChatroomHeightViewModel
import app.ui.AssemVMFactory
import common.ChatroomGlobalLayoutListener
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import common.StateInitializer
import app.ui.ViewCleaner
import common.ViewUtils
import kotlin.jvm.internal.AwS15S0001000_15_I1
import lambdas.LayoutChangeListener
import lambdas.ViewModelClassLambda
import online.lihon.tiktok.R

class ChatroomHeightAssem : UIContentAssem() {

    /**
     * The view model comes from the delegate that `AssemVMFactory.create` returns, keyed by this
     * assem and the view model class.
     */
    private val chatroomHeightVM by run {
        val viewModelClass = ChatroomHeightViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultKey(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            ViewModelClassLambda(viewModelClass, 48),
            StateInitializer.DEFAULT,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val rootView = view.findViewById<View>(R.id.chatroom_height_root)
        val panelContainer = view.findViewById<View>(R.id.chatroom_height_panel)

        // Watch container layout
        if (panelContainer != null) {
            // The height is read directly only when the panel has a completed layout and no
            // pending one; otherwise it could be stale, so the value is left to the layout-change
            // listener.
            if (panelContainer.isLaidOut && !panelContainer.isLayoutRequested) {
                val height = panelContainer.height
                chatroomHeightVM.setStateImmediate(AwS15S0001000_15_I1(height, 19))
            } else {
                panelContainer.addOnLayoutChangeListener(LayoutChangeListener(this, 2))
            }
        }

        // Held in a `var` so the `ON_DESTROY` branch can drop the reference after removing it.
        var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = ChatroomGlobalLayoutListener(this, rootView)

        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Adding on start and removing on stop keeps the listener active only while
                    // the lifecycle is started.
                    ViewUtils.addGlobalLayoutListener(rootView.viewTreeObserver, globalLayoutListener)
                }
                Lifecycle.Event.ON_STOP -> {
                    ViewUtils.removeGlobalLayoutListener(rootView.viewTreeObserver, globalLayoutListener)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (ViewCleaner.isEnabled()) {
                        ViewUtils.removeGlobalLayoutListener(rootView.viewTreeObserver, globalLayoutListener)
                        globalLayoutListener = null
                    }
                }
                else -> {}
            }
        }

        lifecycle.addObserver(lifecycleObserver)
    }
}
