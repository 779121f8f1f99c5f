/*
 * Shows a list of mute durations in a fragment sized to 73% of the screen. IUserManageService
 * loads the list into a MuteListAdapter while a loading view is shown. Checking an item stores it
 * in selectedItem, and when the fragment is destroyed the last selection, if any, goes to the
 * onItemDismissed callback. Callers set clickListener and onItemDismissed before the view is
 * created. The cached views are looked up lazily and dropped in onDestroyView, while selectedItem
 * survives until onDestroy.
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.ActivityBinder
import app.ui.CommentSwitchState
import app.ui.HostActivity
import app.ui.LoadingView3
import app.ui.MuteDurationListConfig
import app.ui.MuteListAdapter
import app.ui.PovLayoutHelper
import app.ui.ServiceLocator7
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.ui.BaseFragment
import online.lihon.tiktok.R

class LiveMuteDurationSettingFragment : BaseFragment() {
    @JvmField
    var loadingView: LoadingView3? = null

    @JvmField
    var frameLayout: FrameLayout? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * Looks the loading view up on first use and caches it; returns null while there is no view.
     */
    val loadingViewFromXml: LoadingView3?
        get() {
            if (loadingView == null) {
                loadingView = view?.findViewById<View>(R.id.od2) as LoadingView3?
            }
            return loadingView
        }

    /**
     * Holds the last state passed to the adapter's onItemChecked. It is kept across view
     * destruction so onDestroy can hand it on.
     */
    @JvmField
    var selectedItem: CommentSwitchState? = null

    @JvmField
    var currentItem: CommentSwitchState? = null

    /**
     * This is applied to frameLayout in onViewCreated, so it must be set before the view is
     * created to take effect.
     */
    @JvmField
    var clickListener: View.OnClickListener? = null

    @JvmField
    var onItemDismissed: ((CommentSwitchState) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return (ViewUtils.inflate(inflater, R.layout.gir, container, false) as? View).also { view ->
            // Failures while attaching the view tree owners are ignored
            runCatching {
                if (view != null) {
                    view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                    view.setViewTreeViewModelStoreOwner(this)
                    view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                    ActivityBinder.bind(activity as? HostActivity)
                }
            }
        }
    }

    override fun onDestroy() {
        // This fires only if an item was checked during this fragment's life.
        selectedItem?.let {
            onItemDismissed?.invoke(it)
        }
        selectedItem = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.loadingView = null
        this.frameLayout = null
        this.recyclerView = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val activity = activity ?: return originLayoutInflater
        return originLayoutInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils4.showLoading(loadingViewFromXml)
        // Takes 73% of the screen height
        view.layoutParams?.let {
            // Multiplying before dividing keeps integer precision: a screen 2400 px tall gives
            // 2400 * 73 / 100 = 1752 px.
            it.height = view.context.resources.displayMetrics.heightPixels * 73 / 100
            ViewUtils.setLayoutParams(view, it)
        }
        // Reuses the cached frame layout; otherwise it finds bs3 and caches it.
        val frameLayout = frameLayout
            ?: (getView()?.findViewById<View>(R.id.bs3) as FrameLayout?).also { this.frameLayout = it }
        ViewUtils.setFrameClickListener(frameLayout, clickListener)
        recyclerViewFromXml.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = MuteListAdapter(context, true).apply {
            // The first callback argument is ignored; only the checked state is kept.
            this.onItemChecked = { _, state ->
                this@LiveMuteDurationSettingFragment.selectedItem = state
            }
        }
        recyclerViewFromXml.adapter = adapter
        ServiceLocator7.getService(IUserManageService::class.java).loadMuteDurationList {
            adapter.setImmutableCommentSwitchList(it)
        }
        ViewInsetsHelper.applyInsets(recyclerViewFromXml,
            MuteDurationListConfig()
        )
        PovLayoutHelper.setup(recyclerViewFromXml)
    }

    /**
     * Finds and caches gpb on first read. Read it only while the view exists, since with no view
     * the lookup is null and !! throws.
     */
    val recyclerViewFromXml: RecyclerView
        get() {
            if (recyclerView == null) {
                recyclerView = view?.findViewById(R.id.gpb)
            }
            return recyclerView!!
        }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTHELIOSE4ICE0ZgklPyoePTEpDTohKTElJiEALTE4ICE0DjctLiI2JjE="
    }
}
