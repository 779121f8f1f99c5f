/*
 * Shows a full-screen loading overlay over the user page and blocks refresh gestures while it is
 * visible. It registers itself as IUserPageLoadingAbility in the fragment's ability scope in
 * onCreate and unregisters in onDestroy. The overlay views come from a ViewStub inflated in
 * onViewCreated, so every show, offset and hide call does nothing until then. Once shown, the
 * overlay hides itself after a delay unless hideLoading runs first.
 */
package com.ss.android.ugc.profile.business.profile.loading

import app.ui.AbilityLocator
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.GestureBlockLayout
import app.ui.LoadingView
import app.ui.OverScrollMode
import app.ui.RefreshLayout
import app.ui.ScreenUtils3
import app.ui.ScrollMode
import app.ui.ViewUtils

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.profile.platform.base.component.BaseContainerComponent

import online.lihon.tiktok.R

internal class UserPageLoadingAssem : BaseContainerComponent(), IUserPageLoadingAbility {
    private var loadingContainer: ViewGroup? = null
    private var loadingView: LoadingView? = null
    private var gestureBlockLayout: GestureBlockLayout? = null
    private var scrollLayout: RefreshLayout? = null
    private val handler = BPEAHandler(Looper.getMainLooper())
    private var scrollEnabled : Boolean = true

    /**
     * This goes through hideLoading's visibility check, so firing after a manual hide does
     * nothing.
     */
    private val hideTask = Runnable { hideLoading() }

    override fun onCreate() {
        super.onCreate()
        FragmentUtils2.getFragment(this)?.let {
            AbilityLocator.register(
                FragmentUtils3.getAbilityScope(it, null),
                this,
                IUserPageLoadingAbility::class.java,
                null,
                null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingView?.stopLoading()
        FragmentUtils2.getFragment(this)?.let {
            AbilityLocator.unregister(FragmentUtils3.getAbilityScope(it, null),
                IUserPageLoadingAbility::class.java, null)
        }
        // Dropping the pending hideTask keeps it from touching views after the component is
        // destroyed.
        handler.removeCallbacks(hideTask)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.inflate(view.findViewById<ViewStub>(R.id.t6o))?.also {
            loadingContainer = it.findViewById(R.id.t6n)
            loadingView = it.findViewById(R.id.t6m)
        }
        gestureBlockLayout = view.findViewById(R.id.v6i)
        scrollLayout = view.findViewById(R.id.u3x)
    }

    override fun onLoadingOffset(scrollY: Float) {
        // An unchanged position skips the layout update; a null container compares unequal but
        // then does nothing.
        if (loadingContainer?.y == scrollY) return
        loadingContainer?.let { container ->
            container.context?.let { context ->
                val screenHeight = ScreenUtils3.getScreenHeight(context)
                ViewUtils.setY(scrollY, container)
                // The height is reset to the screen height on every move, so the overlay always
                // covers the full screen from the new y.
                container.layoutParams.height = screenHeight
            }
        }
    }

    override fun onLoadingShow(scrollY: Float) {
        loadingContainer?.let { container ->
            container.context?.let { context ->
                val screenHeight = ScreenUtils3.getScreenHeight(context)
                // Refresh and gestures are blocked before the overlay appears, so the user cannot
                // pull to refresh underneath it.
                setRefreshMode(false)
                ViewUtils.setY(scrollY, container)
                container.layoutParams.height = screenHeight
                ViewUtils.setVisibility(View.VISIBLE, container)
                loadingView?.startLoading()
                // With LOADING_PAGE_SHOW_TIME at 5 × 1000, the overlay hides itself 5000 ms after
                // showing.
                ViewUtils.postDelayed(LOADING_PAGE_SHOW_TIME, handler, hideTask)
            }
        }

    }

    private val LOADING_PAGE_SHOW_TIME = 5L * 1000; //loading页面自动隐藏时间

    override fun onLoadingEnd() {
    }

    override fun hideLoading() {
        loadingContainer?.let { loading->
            if (isLoading()){
                ViewUtils.setVisibility(View.GONE, loading)
                loadingView?.stopLoading()
                setRefreshMode(true)
                handler.removeCallbacks(hideTask)
                // After a hide, isScrollEnabled reports false until resetScrollState sets it back
                // to true.
                scrollEnabled = false
            }
        }
    }

    override fun isLoading(): Boolean {
        // A container that has not been inflated counts as not loading.
        return loadingContainer?.visibility == View.VISIBLE
    }

    /**
     * True restores refresh scrolling with overscroll at the top only; false blocks gestures and
     * turns off both scrolling and overscroll.
     */
    private fun setRefreshMode(enabled: Boolean) {
        if(enabled){
            gestureBlockLayout?.setGestureBlock(false)
            scrollLayout?.setScrollMode(ScrollMode.REFRESH)
            scrollLayout?.setOverScrollMode(OverScrollMode.ONLY_TOP)
        }else{
            gestureBlockLayout?.setGestureBlock(true)
            scrollLayout?.setScrollMode(ScrollMode.NONE)
            scrollLayout?.setOverScrollMode(OverScrollMode.NONE)
        }
    }

    override fun isScrollEnabled(): Boolean {
        return scrollEnabled
    }

    override fun resetScrollState() {
        scrollEnabled = true;
    }

}
