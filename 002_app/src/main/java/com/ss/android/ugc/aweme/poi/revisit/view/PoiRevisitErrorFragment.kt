/*
 * Shows the revisit page's error panel, picked by the "error_type" route argument, with a retry
 * action that makes the shared page view model fetch again. onCreateView builds a fixed-height
 * StatusView, keeps it in statusView and registers this fragment as lifecycle, view model store
 * and saved-state owner for that view tree. onViewCreated then maps the error type to a title and
 * retry callback and applies them as a StatusModel. With no context, no view is built and
 * onCreateView returns null.
 */
package com.ss.android.ugc.aweme.poi.revisit.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.DimenUtils
import app.ui.DimensionUtils
import app.ui.ErrorType
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.ViewUtils
import app.ui.assemPageVM
import app.ui.bindToHost
import app.ui.sRes
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel
import online.lihon.tiktok.R

internal class PoiRevisitErrorFragment : BaseFragment() {

    /**
     * Set only in onCreateView; if it stays null, onViewCreated applies no status.
     */
    private var statusView: StatusView? = null

    /**
     * Read from the route arguments under the key "error_type"; onViewCreated needs it to pick the
     * message.
     */
    private val errorTypeArg by RouteArgExtension.requiredArg(this, { null }, "error_type", ErrorType::class.java)

    private val pageVM: PoiRevisitViewModel by assemPageVM()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = context?.let { ctx ->
            StatusView(ctx).apply {
                // Width fills the parent, and the height is 219 dp converted to pixels.
                ViewUtils.setLayoutParams(
                    this,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DimenUtils.px(DimensionUtils.dp(219))
                    )
                )
                setLayoutVariant(1)
                statusView = this
            }
        }
        // Failures while attaching the view tree owners are ignored.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@PoiRevisitErrorFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@PoiRevisitErrorFragment)
                // If the activity is not an ActivityHost, bindToHost receives null.
                bindToHost(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This when is used as a value and has no else branch, so each new ErrorType needs its own
        // branch here.
        val errorInfo = when (errorTypeArg) {
            ErrorType.NO_INTERNET -> Triple(
                R.string.poi_revisit_error_toast_no_internet_i.sRes(), R.string.error_page_refresh_button.sRes(), {
                    pageVM.fetch()
                }
            )
            ErrorType.SOMETHING_WRONG -> Triple(
                R.string.poi_revisit_error_toast_internal_error_i.sRes(),
                R.string.error_page_refresh_button.sRes(), { pageVM.fetch() }
            )
        }
        if (context != null) {
            statusView?.setStatus(
                StatusModel().apply {
                    title = errorInfo.first
                    // In both cases the button runs pageVM.fetch() to retry loading.
                    onButtonClick = { errorInfo.third() }
                }
            )
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEhLTMlHELIOSOiYnZjMlLDh9GColGyolITYlPQohOio+Dz0yLygpJzs="
    }
}
