/*
 * Provides the footer loading cell for the school users list. It is a full-width FrameLayout
 * holding a centered LoadingView, 36dp square and hidden at first, which showLoading and
 * hideLoading toggle.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FeatureFlags
import app.ui.LoadingView
import common.ViewUtils

class SchoolUserLoadingCell : PowerLoadingCell<Any>() {

    var cachedSize: Int? = null
    var loadingView: LoadingView? = null
    val lazyMode = FeatureFlags.lazyMode
    /**
     * Built only when lazyMode is negative. Otherwise loadingSize fills cachedSize on its first
     * read, so on either path the pixel size is computed once.
     */
    val lazySize: Lazy<Int>? = if (lazyMode < 0) lazy { DimenUtils.toPixelSize(DpConverter.dpToPx(36)) } else null

    // Size of the loading view, either lazily computed or cached on first use depending on the lazy mode.
    val loadingSize: Int
        get() {
            if (lazyMode < 0) {
                return lazySize!!.value
            }
            return cachedSize ?: DimenUtils.toPixelSize(DpConverter.dpToPx(36)).also {
                cachedSize = it
            }
        }

    override fun onCreateItemView(parent: ViewGroup): View {
        return FrameLayout(parent.context).apply {
            ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // Starts GONE (8), so nothing shows until showLoading is called. onCreateItemView must
            // run first, because show and hide do nothing while loadingView is null.
            loadingView = LoadingView(parent.context, null, 6).apply {
                ViewUtils.updateVisibility(8, this)
            }.also { addView(it, FrameLayout.LayoutParams(loadingSize, loadingSize, Gravity.CENTER)) }
        }
    }

    override fun showLoading() {
        // The view is made visible before the animation starts, and hideLoading stops the
        // animation before hiding the view, so it runs only while shown.
        loadingView?.run { ViewUtils.setVisibility(this, View.VISIBLE);startLoading() }
    }

    override fun hideLoading() {
        loadingView?.run { stopLoading();ViewUtils.setVisibility(this, View.GONE) }
    }

}
