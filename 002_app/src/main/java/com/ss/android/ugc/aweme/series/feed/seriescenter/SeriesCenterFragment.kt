/*
 * Hosts the series center page by handing its lifecycle to one PageLifecycle strategy chosen from
 * configuration, and adds stay-time and visibility tracking around it. createStrategy picks the
 * delegate, and getStrategy caches it either in a plain field or, when lazyFieldMode is negative,
 * in a lazy holder, so every lifecycle callback reaches the same instance. onCreate, onCreateView,
 * onViewCreated and onDestroy each forward to that strategy. onViewCreated creates the stay-time
 * component that setUserVisibleHint later updates, so visibility changes before the view exists
 * skip stay-time tracking.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.DebugConfig
import app.ui.DramaServiceHolderG
import app.ui.DramaServiceHolderH
import app.ui.EncodedText
import app.ui.FeatureFlags52
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.MiniDramaPageController
import app.ui.PageAnnotation
import app.ui.PageIdProvider
import app.ui.PageLifecycle
import app.ui.PageStayTracker
import app.ui.PaidSeriesDetailPageDelegate
import app.ui.ProfileTabReporter
import app.ui.SeriesCenterPageDelegate
import app.ui.SeriesFeedServiceHolder
import app.ui.SeriesLibraryPageDelegate
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.appdiff.ISeriesCenterConfigAppDiffProtocol
import com.ss.android.ugc.aweme.minidrama.common.component.tab.SeriesHomeTabStayTimeComponent
import online.lihon.tiktok.R

@PageAnnotation
public final class SeriesCenterFragment : BaseFragment(), PageIdProvider {

    /**
     * Cached delegate, used only when lazyFieldMode is zero or positive; it is filled by the first
     * getStrategy call.
     */
    @JvmField
    var strategy: PageLifecycle? = null

    @JvmField
    var stayTimeComponent: SeriesHomeTabStayTimeComponent? = null

    /**
     * Read once per instance, so its sign fixes for the fragment's whole lifetime whether strategy
     * or strategyLazy holds the delegate.
     */
    @JvmField
    val lazyFieldMode: Int = FeatureFlags52.lazyFieldMode

    // A negative mode keeps the strategy in a lazy holder instead of the plain field
    @JvmField
    val strategyLazy: Lazy<PageLifecycle>? = if (lazyFieldMode < 0) lazy { createStrategy() } else null

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2sqLCo3HELIOSZjYpOyY2OyYpJzs2OmsfLD06LTYPLCEnLTcKOy40JSAiPQ=="
    }

    /**
     * The checks run in order of precedence: the app-diff protocol wins over the H setting, which
     * wins over the G flag. For example, with the protocol disabled, the H setting equal to 2 and
     * the G setting true, MiniDramaPageController is chosen. The casts throw if either setting
     * holds a value of another type.
     */
    private fun createStrategy(): PageLifecycle =
        if (ISeriesCenterConfigAppDiffProtocol.getInstance().isEnabled()) {
            PaidSeriesDetailPageDelegate(this)
        } else if ((DramaServiceHolderH.setting.value as Number).toInt() == 1) {
            SeriesLibraryPageDelegate(this)
        } else if (DramaServiceHolderG.setting.value as Boolean) {
            MiniDramaPageController(this)
        } else {
            SeriesCenterPageDelegate(this)
        }

    /**
     * Both branches build the delegate on first use, so whichever lifecycle callback runs first
     * creates it and every later call returns that same instance.
     */
    fun getStrategy(): PageLifecycle {
        if (lazyFieldMode < 0) {
            return strategyLazy!!.value
        }
        if (strategy == null) {
            strategy = createStrategy()
        }
        return strategy!!
    }
    override fun onDestroy() {
        super.onDestroy()
        // The strategy is told about destruction only after BaseFragment has finished its own
        // teardown.
        getStrategy().onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage { }
        // The strategy's onCreate runs before its afterCreate.
        getStrategy().onCreate()
        getStrategy().afterCreate()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        val hookResult = HookCallBuilder().preInvoke(
            10502,
            "com/ss/android/ugc/aweme/series/feed/seriescenter/SeriesCenterFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any?>(visible),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcZbLz3wlT83a7Vi1cqJr+/+S2O9xBqeUWOMvDVCTPqnzSWtU4RItW8Plh2RC+uhSRcorvpSzDcKC27EIwxq7H/SIlQ==",
                    null
                )
            )
        )
        // When the hook intercepts the call, neither the base class nor the stay-time trackers see
        // the visibility change.
        if (hookResult.intercepted) {
            return
        }
        // The hook may replace the call's argument
        val replacedArgs = hookResult.args
        if (replacedArgs != null) {
            // Only the first replacement argument is read, and a null value there keeps the
            // original visibility.
            val arg = replacedArgs[0]
            if (arg != null) {
                visible = arg as Boolean
            }
        }
        super.setUserVisibleHint(visible)
        // Null until onViewCreated runs. Becoming visible restarts the timer from the current
        // time, and becoming hidden pauses it.
        stayTimeComponent?.let {
            it.visibleFlag = visible
            if (visible) {
                it.startTime = System.currentTimeMillis()
            } else {
                it.pauseStayTime()
            }
        }
        PageStayTracker.onVisibilityChanged(this)
        // Reports only on becoming visible, and only when debug config is enabled and not
        // suppressed.
        if (!DebugConfig.isSuppressed() && DebugConfig.enabled && visible) {
            ProfileTabReporter.track(SeriesCenterFragment::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getStrategy().onViewCreated(view, savedInstanceState)
        val service = SeriesFeedServiceHolder.getService()
        val homeTabMainTabService = service?.getHomeTabMainTabService()
        // The tab name is null when the feed service or its main tab service is absent.
        stayTimeComponent = SeriesHomeTabStayTimeComponent(this, homeTabMainTabService?.getTabName(), "series_center")
        PageStayTracker.register(this, "series_center")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The strategy builds the root view. A null result is returned unchanged, with no tree
        // owners set.
        val view = getStrategy().createView(inflater, container)
        if(view is View) {
            try {
                if(view != null) {
                    // Registers the view lifecycle, the ViewModel store and the saved-state owner
                    // on the root so child views can look them up. Any exception thrown here is
                    // dropped, and the view is still returned.
                    ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(view, this)
                    view.setTag(
                        R.id.view_tree_saved_state_registry_owner,
                        this
                    )
                    val activity = this.activity
                    // An activity that is not an ActivityHost is passed to the binder as null.
                    val host = if(activity is ActivityHost) activity else null
                    ActivityBinder.bind(host)
                }
            } catch (e: Throwable) {}
        }
        return view
    }

}
