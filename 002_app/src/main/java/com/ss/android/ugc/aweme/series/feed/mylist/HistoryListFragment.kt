/*
 * Hosts the history list page, built around one FragmentSessionHolder per fragment. onCreate
 * registers that holder's history data with SourceFinder and installs a lazily built HistoryList
 * assem that receives the same holder. onCreateView inflates one of two layouts and attaches
 * view-tree owners to it. onViewCreated creates the stay-time component, which setUserVisibleHint
 * then updates on each visibility change. Performance marks for PageType10.MY_LIST follow that
 * order: page create in onCreate, then view create in onCreateView.
 */
package com.ss.android.ugc.aweme.series.feed.mylist

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ComponentFlags
import app.ui.DebugConfig
import app.ui.EncodedText
import app.ui.FeatureFlags52
import app.ui.FragmentSessionHolder
import app.ui.FragmentUtils
import app.ui.HistoryListHierarchyData
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LazyFactory
import app.ui.PageAnnotation
import app.ui.PageType10
import app.ui.ProfileTabReporter
import app.ui.SeriesFeedServiceProvider
import app.ui.SourceFinder
import app.ui.ViewUtils
import app.ui.assemLazyAssem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.minidrama.common.component.tab.SeriesHomeTabStayTimeComponent
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor

import java.util.UUID

import online.lihon.tiktok.R

@PageAnnotation
class HistoryListFragment : BaseFragment() {
    /**
     * Used only when experimentMode is zero or positive, and filled on the first getPageHelper
     * call.
     */
    var cachedPageHelper: FragmentSessionHolder? = null
    var stayTimeComponent: SeriesHomeTabStayTimeComponent? = null
    /**
     * Read once at construction. A negative value selects the LazyFactory path for the page
     * helper; any other value selects the cached-field path.
     */
    val experimentMode = FeatureFlags52.value
    /**
     * Optional route argument "scene", with a default supplied by the lambda when the route gives
     * none.
     */
    val sceneArg = RouteArgExtension.optionalArgNotNull(this, { "" }, "scene", String::class.java)

    init {
        UUID.randomUUID().toString()
    }

    /**
     * Non-null exactly when experimentMode is negative, which is what makes the !! in
     * getPageHelper hold.
     */
    val lazyPageHelper = if (experimentMode < 0) LazyFactory.create {
        FragmentSessionHolder(this, sceneArg.value)
    } else null

    /**
     * Both branches hand back the same instance on every call, so onCreate, onCreateView and the
     * assem factory all share one holder.
     */
    fun getPageHelper(): FragmentSessionHolder {
        if (experimentMode < 0) {
            return lazyPageHelper!!.value
        }
        var helper = cachedPageHelper
        if (helper == null) {
            helper = FragmentSessionHolder(this, sceneArg.value)
            cachedPageHelper = helper
        }
        return helper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPageId { }

        val pageHelper = getPageHelper()
        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markPageCreate(
            MiniDramaPagePerformanceMonitor.createEvent(PageType10.MY_LIST)
        )

        val fragment = pageHelper.fragment
        // Registers the holder's historyData under the HistoryListHierarchyData type and
        // "source_default_key", in the scope FragmentUtils finds for the holder's fragment.
        SourceFinder.register(
            FragmentUtils.findScope(fragment, null),
            pageHelper.historyData,
            HistoryListHierarchyData::class.java,
            "source_default_key"
        )

        // The factory captures pageHelper and runs assemInit on each new HistoryList before
        // returning it.
        fragment.assemLazyAssem {
            runtime {
                fragment(fragment)
                factory {
                    HistoryList(pageHelper, fragment).apply {
                        assemInit()
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        // The call interceptor may veto the call or replace its argument
        val hookResult = HookCallBuilder().preInvoke(
            10502, "com/ss/android/ugc/aweme/series/feed/mylist/HistoryListFragment", "setUserVisibleHint",
            this, arrayOf<Any?>(visible), "void",
            HookConfig(
                false, "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcZbLz3wlT83a7UapbKJ9/LK/3+hgK9t9GrHW11SkJRWfiYah6cyM1ar5+gNz8u+cB3vTExE0PKhDKPT4",
                    null
                )
            )
        )
        if (hookResult.intercepted) {
            return
        }
        // When the interceptor returns arguments and the first one is non-null, it is cast to
        // Boolean and replaces the caller's flag. A null slot keeps the original flag.
        val hookArgs = hookResult.args
        if (hookArgs != null) {
            val arg = hookArgs[0]
            if (arg != null) {
                visible = arg as Boolean
            }
        }
        super.setUserVisibleHint(visible)
        // stayTimeComponent stays null until onViewCreated, so earlier calls only reach super.
        // Becoming visible stamps the current time, and becoming hidden calls stopTracking.
        stayTimeComponent?.apply {
            isVisible = visible
            if (visible) {
                visibleTimestamp = System.currentTimeMillis()
            } else {
                stopTracking()
            }
        }
        // Reports only when strict mode is off, the visibility check is on, and the fragment is
        // now visible.
        if (!DebugConfig.isStrictMode && DebugConfig.checkFragmentVisibility && visible) ProfileTabReporter.report(HistoryListFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any null link in the provider chain yields a null series id, which is passed to the
        // component as is.
        val seriesId = SeriesFeedServiceProvider.getOrNull()?.currentSession()?.getCurrentSeriesId()
        stayTimeComponent = SeriesHomeTabStayTimeComponent(this, seriesId, "series_mylist")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes sure the holder exists before inflation; the returned instance is discarded here.
        getPageHelper()
        MiniDramaPagePerformanceMonitor.getEvent(PageType10.MY_LIST).markCreateView()
        // fb8 is inflated when the binding protocol flag is on, and fb7 otherwise. The safe cast
        // gives null if the result is not a View.
        val view = (if (ComponentFlags.isBindingProtocolOn()) {
            ViewUtils.inflate(inflater, R.layout.fb8, container, false)
        } else {
            ViewUtils.inflate(inflater, R.layout.fb7, container, false)
        }) as? View
        // runCatching swallows any exception thrown while wiring the owners, so the inflated view
        // is still returned. The owners let code holding only the view reach the fragment's
        // lifecycle and view-model store. ActivityHostBinder receives null when the activity is
        // not an ActivityHost.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2HELIOSsqLCo3Zig1JSYgPGsEIDwnJzc1BSYgPAM+KCg+LSs4"
    }
}
