/*
 * Provides the fragment shell for a favorites page. It inflates the root layout and makes this
 * fragment the lifecycle, ViewModel-store and saved-state owner of that view tree. It passes
 * resume and page-selection events to the VisibilityAware registered under its host.
 * BaseFavoritePageAssem registers itself under that host in its onCreate, and when a lookup comes
 * back null the call is skipped.
 */
package com.ss.android.ugc.aweme.favorites.base.ui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.FavoriteListHost
import app.ui.FragmentUtils2
import app.ui.KClassRef
import app.ui.LifecycleBinder
import app.ui.PageEventListener
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

/**
 * 抽象的收藏页面骨架。
 */
abstract class BaseFavoritePage : BaseFragment(), FavoriteListHost, PageEventListener {

    abstract fun getPageKey(): String

    abstract fun getPageViewModel(): KClassRef<*>

    abstract fun isListEnabled(): Boolean

    final override fun getListViewIfReady(): View? {
        // Only answers on the main thread; every other thread gets null.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED,
            // so a view lifecycle still INITIALIZED or already DESTROYED yields null.
            if (getViewLifecycleOwner().getLifecycle().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) <= 0) {
                return null
            }
            return AbilityLocator.locate(
                FragmentUtils2.hostOf(this, null),
                BasicFavoritePageAbilities::class.java,
                null,
            )?.getAbilityListView()
        }
        return null
    }

    /**
     * 页面进入 Resume 时通知可见性变化。
     */
    final override fun onResumeLaunch() {
        // The block waits until the lifecycle reaches RESUMED, so the visibility notice is not
        // sent while the page is below that state.
        lifecycleScope.launchWhenResumed {
            AbilityLocator.locate(
                FragmentUtils2.hostOf(this@BaseFavoritePage, null),
                VisibilityAware::class.java,
                null,
            )?.onUserVisibleChanged(true)
        }
    }

    final override fun onPageHidden() {
    }

    /**
     * 初始化根布局并将视图树依附到 Activity 宿主。
     */
    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        var inflate: View? = ViewUtils.inflate(inflater, R.layout.d6q, group, false)
        if (inflate !is View) {
            inflate = null
        }
        try {
            if (inflate != null) {
                ViewTreeLifecycleOwner.set(inflate, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(inflate, this)
                // Tagging the view with the saved-state owner id lets view-tree lookups inside
                // this layout find this fragment.
                inflate.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity = getActivity()
                // ActivityBinder gets the activity only when it implements ActivityHost; otherwise
                // it gets null.
                ActivityBinder.bind(if (hostActivity is ActivityHost) hostActivity else null)
            }
        } catch (e: Throwable) {
        }
        // Any failure while attaching owners is caught, and the inflated view is still returned.
        return inflate
    }

    /**
     * 页面选中时触发只在可见态执行的逻辑。
     */
    final override fun onPageSelected(index: Int) {
        lifecycleScope.launchWhenResumed {
            AbilityLocator.locate(
                FragmentUtils2.hostOf(this@BaseFavoritePage, null),
                VisibilityAware::class.java,
                null,
            )?.onUserVisibleChanged(true)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        LifecycleBinder.bind(this, false, null, { }, 3)
    }
}
