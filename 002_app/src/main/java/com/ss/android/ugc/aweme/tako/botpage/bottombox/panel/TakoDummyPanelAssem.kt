/*
 * A content assem that stands in as a bottom panel. A height request shows its view and resizes
 * it, unless resizing is locked. hidePanel hides the view, and it also runs on destroy. Once the
 * view is created, it attaches a PanelLayoutListener for the host activity, whose callback points
 * back to this assem. Panel state changes are ignored.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.panel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.ActivityResolver
import app.ui.PanelContract
import app.ui.PanelFlags
import app.ui.PanelLayoutCallback
import app.ui.PanelLayoutListener
import app.ui.PanelListener
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper
import com.bytedance.assem.arch.view.UIContentAssem

open class TakoDummyPanelAssem : UIContentAssem(), PanelContract {
    /**
     * Set only by attachLayoutListener when a context and an activity resolve; released in
     * onDestroy.
     */
    var panelListener: PanelListener? = null

    override fun onPanelStateChanged(state: Int) {
        // No op
    }

    override fun hidePanel() {
        ViewVisibilityHelper.hide(LJJIZ())
    }

    override fun setPanelHeight(height: Int) {
        // While any resize lock is held, the request is dropped entirely, and the view is not
        // shown either.
        if (PanelFlags.resizeLockCount > 0) {
            return
        }
        ViewVisibilityHelper.show(LJJIZ())
        val view = LJJIZ()
        // The view must already have layout params; a null value makes this cast throw.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = height
        ViewUtils.setLayoutParams(view, layoutParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The panel view is hidden first, then the layout listener is released if one was
        // attached.
        hidePanel()
        panelListener?.releaseListener()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        attachLayoutListener()
    }

    /**
     * If there is no context or no activity, nothing is attached and panelListener stays null. The
     * global layout listener is registered only when the listener exposes both a root view and a
     * listener object.
     */
    open fun attachLayoutListener() {
        val context: Context? = getContext_2()
        if (context != null) {
            val activity = ActivityResolver.resolve(context)
            if (activity != null) {
                val listener = PanelLayoutListener(activity)
                panelListener = listener
                listener.callback = PanelLayoutCallback(this)
                val rootView = listener.rootView
                if (rootView != null && listener.globalLayoutListener != null) {
                    ViewUtils.addOnGlobalLayoutListener(rootView.viewTreeObserver, listener.globalLayoutListener)
                }
            }
        }
    }
}
