/*
 * A live-preview widget that shows a report entry container when ReportEntryHelper.shouldShow
 * accepts the current aweme context and hides it otherwise. refreshVisibility sets the click
 * listener only on the visible path, and onUnload drops this widget's dataChannel observers.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.LazyFactory
import app.ui.ReportEntryHelper
import app.ui.ViewUtils
import Y.ACListenerS161S0100000_34_I1
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import kotlin.jvm.internal.AwS537S0100000_34_I1
import online.lihon.tiktok.R

class ReportWidget : LiveWatchPreviewWidget() {

    companion object {
        @JvmField
        val reportHelper = ReportEntryHelper()
    }

    /**
     * The container is looked up lazily and cast to FrameLayout at each use.
     */
    @JvmField
    val reportContainer = LazyFactory.lazy(AwS537S0100000_34_I1(this, 438))

    override fun refreshVisibility() {
        if (ReportEntryHelper.shouldShow(getAwemeContext())) {
            // The listener is set again on every visible refresh; the hidden branch leaves any
            // earlier listener attached.
            ViewUtils.setFrameClickListener(reportContainer.value as FrameLayout, ACListenerS161S0100000_34_I1(this, 140))
            ViewUtils.setFrameVisibility(View.VISIBLE, reportContainer.value as FrameLayout)
        } else {
            ViewUtils.setFrameVisibility(View.GONE, reportContainer.value as FrameLayout)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.djy
    }

    override fun onInit(args: Array<Any?>?) {
    }

    override fun onLoad(args: Array<Any?>?) {
        super.onLoad(args)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onUnload() {
        // Removes only the observers registered with this widget as owner.
        dataChannel.removeObservers(this)
    }
}
