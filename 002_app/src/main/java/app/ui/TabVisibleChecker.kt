/*
 * Checks whether the main screen's top tabs, top icons and bottom tabs are visible when a feed
 * item becomes visible or idle, and reports what it finds. checkTabVisible passes two config
 * gates, then resolves the three tab abilities through resolveTabAbilities, which caches them in
 * weak references shared across calls. It computes visibility flags and color and coordinate style
 * errors, then schedules a follow-up through TabScheduler. When any error is found it builds a
 * JSON report and sends it to TabReporter. The results then go to a TabCheckRunnable, which runs
 * inline or on an executor, while the post callbacks queue repeating "tab_visible" tasks with
 * TaskScheduler.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.base.activity.BottomTabAbility
import com.ss.android.ugc.aweme.base.activity.TopTabAbility
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.experiment.TabStyleCheckConfig
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.infra.riskapi.api.PFVisibleInfo
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor
import com.ss.android.ugc.feed.platform.monitor.infra.FeedVisibilityOptConfig
import org.json.JSONObject
import java.lang.ref.WeakReference

object TabVisibleChecker : TabVisibilityCallback {

    @JvmField
    val lazyChecker = LazyFactory.create(LazyInitializer2())

    /**
     * Each ability is reused from its cache while the weak target is still alive, and otherwise
     * resolved again. A fresh WeakReference is stored even when resolution returns null, and its
     * get() then yields null, so that ability is looked up again on the next call. Top and home
     * abilities come from the main scope, and the bottom ability comes from the host of the
     * current fragment.
     */
    @JvmStatic
    fun resolveTabAbilities(hostActivity: HostActivity): Triple<TopTabAbility?, BottomTabAbility?, HomeTabAbility?> {
        var topTab = topTabRef?.get()
        if (topTabRef == null || topTab == null) {
            val mainScope = ScopeResolver.resolveMainScope(hostActivity)
            topTab = mainScope?.let { resolveTop(it) }
            topTabRef = WeakReference(topTab)
        }

        var bottomTab = bottomTabRef?.get()
        if (bottomTabRef == null || bottomTab == null) {
            val fragment = hostActivity.findCurrentFragment(null)
            bottomTab = AbilityBinder2.resolveHost(fragment, MainActivityScope::class.java)?.getAbility(BottomTabAbility::class.java) as? BottomTabAbility
            bottomTabRef = WeakReference(bottomTab)
        }

        var homeTab = homeTabRef?.get()
        if (homeTabRef == null || homeTab == null) {
            val mainScope = ScopeResolver.resolveMainScope(hostActivity)
            homeTab = mainScope?.let { resolveHome(it) }
            homeTabRef = WeakReference(homeTab)
        }

        return Triple(topTab, bottomTab, homeTab)
    }

    @JvmField
    var initialized = false

    /**
     * Weak references let the cache hold abilities without keeping them reachable on its own, so a
     * destroyed screen's abilities can still be collected.
     */
    @JvmField
    var topTabRef: WeakReference<TopTabAbility?>? = null
    @JvmField
    var bottomTabRef: WeakReference<BottomTabAbility?>? = null
    @JvmField
    var homeTabRef: WeakReference<HomeTabAbility?>? = null

    @JvmStatic
    fun checkTabVisible(feedItem: FeedItem5) {
        // Both gates run outside the try, so a failure while reading the switch or the feed-id set
        // is not caught by the handler below.
        if (!ExperimentSwitch.tabVisibleEnabled.value) return
        if (!(FeedVisibilityOptConfig.enabledFeedIdsForTabChecker.value as Set<*>).contains(feedItem.id)) return

        try {
            if (!ActivityProvider2.isActive()) return

            // Only the first resumed activity is checked, and it must be a HostActivity; any other
            // activity ends the check without a report.
            val host = FeedInfraTimingSensor.firstResumedActivity?.get()
            if (host !is HostActivity) return

            val (topTabAbility, bottomTabAbility, homeTabAbility) = resolveTabAbilities(host)

            val currentTabName = homeTabAbility?.currentBottomTabName()
            var isBottomTabFine = true

            val isTopTabFine: Boolean
            val isTopIconFine: Boolean
            val complianceService = ComplianceServiceProvider.complianceService()
            val isComplianceMode = complianceService.isRestrictedModeEnabled()

            // Top tab and top icon checks only apply on the home tab outside the restricted mode
            if (!isComplianceMode && currentTabName == "HOME") {
                isBottomTabFine = false
                // A missing top ability counts as fine; only an ability that reports the tab or
                // icon as not visible fails the check.
                isTopTabFine = !(topTabAbility != null && !topTabAbility.isTopTabVisible())
                isTopIconFine = !(topTabAbility != null && !topTabAbility.isTopIconVisible())
            } else {
                isTopTabFine = true
                isTopIconFine = true
            }

            // A missing bottom ability is treated as visible.
            val isBottomFine = bottomTabAbility?.isBottomTabVisible() ?: true

            val jsonObject = JSONObject()
            val visibleInfoList = ArrayList<Any?>()
            val viewToInfoMap = mutableMapOf<View, PFVisibleInfo>()

            val ability = FeedInfraTimingSensor.firstFeedAbility()
            val isVideoPlaying = if (ability is IVideoCellAbility) ability.isVideoPlaying() else false

            // The count is kept in an IntRef and handed to TabCheckRunnable together with the
            // other results.
            val errorCount = IntRef()
            errorCount.element = TabReporter.collectErrors(isVideoPlaying, false, false, viewToInfoMap)

            // The value is 0 when all three flags are true or when collectErrors returned a
            // non-zero count, and 1 otherwise. For example, a hidden top tab with a collector
            // count of 0 gives 1.
            val errorCount2 = if (isTopTabFine && isTopIconFine && isBottomFine || errorCount.element != 0) 0 else 1
            val colorErrors = buildColorCheckResult(isBottomTabFine, topTabAbility, bottomTabAbility)
            val coordErrors = buildCoordCheckResult(isBottomTabFine, topTabAbility, bottomTabAbility)

            val isTabInvisible: Boolean
            val isAnyError: Boolean
            // On this branch only top-side color or coordinate errors set isAnyError. Bottom style
            // errors alone do not start a report here, although they still reach TabCheckRunnable.
            if (errorCount2 == 0) {
                isTabInvisible = false
                isAnyError = colorErrors?.topErrors?.isNotEmpty() == true || coordErrors?.topErrors?.isNotEmpty() == true
            } else {
                isTabInvisible = true
                isAnyError = true
            }

            // A scheduling failure is logged and swallowed, so detection and reporting go on.
            try {
                TabScheduler.schedule(feedItem, host, topTabAbility, bottomTabAbility)
            } catch (e: Exception) {
                Logger12.log("schedule after detection error", e)
            }

            // The detailed JSON report is built and sent only when an error was found.
            if (isAnyError) {
                if (topTabAbility != null) {
                    val result = topTabAbility.topTabViewInfo()
                    if (result != null) {
                        visibleInfoList.addAll(result.third)
                        val container = result.first
                        // The child count is reported as 0 when the container is not a ViewGroup.
                        val tabCount = if (container is ViewGroup) container.childCount else 0
                        jsonObject.put("top_tab_count", tabCount.toString())
                        jsonObject.put("top_icon_count", result.second?.size?.toString())
                    }
                }

                val iconData = homeTabAbility?.topIconsData()
                if (iconData != null) {
                    jsonObject.put("top_icons_left_data", TextUtils.join(",", iconData.leftIcons))
                    jsonObject.put("top_icons_right_data", TextUtils.join(",", iconData.rightIcons))
                    jsonObject.put("top_icons_final_show", TextUtils.join(",", iconData.finalIcons))
                }

                jsonObject.put("current_top_tab_name", homeTabAbility?.currentTopTabName() ?: "")
                jsonObject.put("current_bottom_tab_name", currentTabName ?: "")

                if (bottomTabAbility != null) {
                    val result = bottomTabAbility.bottomTabViewInfo()
                    if (result != null) {
                        visibleInfoList.addAll(result.second)
                        val container = result.first
                        val tabCount = if (container is ViewGroup) container.childCount else 0
                        jsonObject.put("bottom_tab_count", tabCount.toString())
                    }
                }

                // Every error field starts as an empty string, so the report always carries these
                // keys. The loops below overwrite the fields that actually have errors.
                jsonObject.put("top_tab_container_error_type", "")
                jsonObject.put("top_tab_container_error_token", "")
                jsonObject.put("top_icon_container_error_type", "")
                jsonObject.put("top_icon_container_error_token", "")
                jsonObject.put("bottom_tab_container_error_type", "")
                jsonObject.put("bottom_tab_container_error_token", "")
                jsonObject.put("top_tab_color_error_type", "")
                jsonObject.put("top_tab_color_error_token", "")
                jsonObject.put("bottom_tab_color_error_type", "")
                jsonObject.put("bottom_tab_color_error_token", "")
                jsonObject.put("top_tab_coord_error_type", "")
                jsonObject.put("top_tab_coord_error_token", "")
                jsonObject.put("bottom_tab_coord_error_type", "")
                jsonObject.put("bottom_tab_coord_error_token", "")

                val errorTypes = StringBuilder()

                // Each PFVisibleInfo that has a viewId is stored under its viewId with spaces
                // removed. It counts as an error only when its realVisble text does not start with
                // the NONE value. When several entries share a prefix, the last one wins the
                // container fields. Every error type is appended with a trailing comma, for
                // example "A,B,".
                for (item in visibleInfoList) {
                    if (item is PFVisibleInfo) {
                        val info = item
                        if (info.viewId != null) {
                            val infoStr = info.toString()
                            jsonObject.put(info.viewId.replace(" ", ""), infoStr)

                            if (!info.realVisble.toString().startsWith(VisibleState.NONE.value)) {
                                val errorType = info.errorType
                                if (info.viewId.startsWith("TOP_TAB")) {
                                    jsonObject.put("top_tab_container_error_type", errorType)
                                    jsonObject.put("top_tab_container_error_token", infoStr)
                                } else if (info.viewId.startsWith("TOP_ICON") && !info.viewId.contains("story")) {
                                    jsonObject.put("top_icon_container_error_type", errorType)
                                    jsonObject.put("top_icon_container_error_token", infoStr)
                                } else if (info.viewId.startsWith("BOTTOM_TAB")) {
                                    jsonObject.put("bottom_tab_container_error_type", errorType)
                                    jsonObject.put("bottom_tab_container_error_token", infoStr)
                                }

                                errorTypes.append(errorType)
                                errorTypes.append(",")
                            }
                        }
                    }
                }

                // For each side, the type field holds the part after the last "/" of each token,
                // or the whole token when it has no slash; for example "a/b/c" gives "c". The
                // token field holds the full list joined by commas.
                if (colorErrors != null) {
                    val topList = colorErrors.topErrorList
                    if (topList != null && !topList.isEmpty()) {
                        val limitedList = ArrayList<String>(CollectionUtils.limit(topList, 10))
                        for (token in topList) {
                            limitedList.add(token.substringAfterLast("/", token))
                        }

                        jsonObject.put("top_tab_color_error_type", ListUtils2.join(ListUtils2.copyList(limitedList), ","))
                        jsonObject.put("top_tab_color_error_token", ListUtils2.join(topList, ","))
                    }

                    val bottomList = colorErrors.bottomErrorList
                    if (bottomList != null && !bottomList.isEmpty()) {
                        val limitedList = ArrayList<String>(CollectionUtils.limit(bottomList, 10))
                        for (token in bottomList) {
                            limitedList.add(token.substringAfterLast("/", token))
                        }

                        jsonObject.put("bottom_tab_color_error_type", ListUtils2.join(ListUtils2.copyList(limitedList), ","))
                        jsonObject.put("bottom_tab_color_error_token", ListUtils2.join(bottomList, ","))
                    }
                }

                // Coordinate errors use the same type and token scheme as the color errors above.
                if (coordErrors != null) {
                    val topList = coordErrors.topErrorList
                    if (topList != null && !topList.isEmpty()) {
                        val limitedList = ArrayList<String>(CollectionUtils.limit(topList, 10))
                        for (token in topList) {
                            limitedList.add(token.substringAfterLast("/", token))
                        }

                        jsonObject.put("top_tab_coord_error_type", ListUtils2.join(ListUtils2.copyList(limitedList), ","))
                        jsonObject.put("top_tab_coord_error_token", ListUtils2.join(topList, ","))
                    }

                    val bottomList = coordErrors.bottomErrorList
                    if (bottomList != null && !bottomList.isEmpty()) {
                        val limitedList = ArrayList<String>(CollectionUtils.limit(bottomList, 10))
                        for (token in bottomList) {
                            limitedList.add(token.substringAfterLast("/", token))
                        }

                        jsonObject.put("bottom_tab_coord_error_type", ListUtils2.join(ListUtils2.copyList(limitedList), ","))
                        jsonObject.put("bottom_tab_coord_error_token", ListUtils2.join(bottomList, ","))
                    }
                }

                jsonObject.put("all_error_type_link", errorTypes.toString())

                // Elapsed time is measured from the sensor's recorded start time up to this
                // report.
                val elapsedTime = System.currentTimeMillis() - FeedInfraTimingSensor.startTimeMillis
                TabReporter.report(jsonObject, elapsedTime, FeedInfraTimingSensor.firstFeedAbility())
            } else if (!FeedVisibilityOptConfig.isOptEnabled()) {
                return
            }

            val tabCheckRunnable = TabCheckRunnable(
                feedItem,
                jsonObject,
                errorCount,
                isTabInvisible,
                colorErrors,
                coordErrors,
                isTopTabFine,
                isTopIconFine,
                isBottomFine,
                isComplianceMode,
                viewToInfoMap,
                isAnyError
            )

            // When flushing is enabled the runnable runs at once on the calling thread; otherwise
            // it is handed to the event logger's executor.
            if (FeedPerfFlush.isFlushEnabled()) {
                tabCheckRunnable.run()
            } else {
                EventLogger2.executor().execute(tabCheckRunnable)
            }

        } catch (e: Exception) {
            ErrorLogger.logError(
                e,
                StringBuilderUtils.toStringOf(
                    StringBuilderUtils.obtain()
                        .append("TabVisibleChecker")
                        .append(", checkTabVisible error")
                )
            )
        }
    }

    /**
     * Returns null when no config exists, when the config sets enableColor to false, or when
     * neither side yields errors. Top errors are read only when areTabsVisible is false and a top
     * ability exists. For example, a call from outside the home tab passes true, so only bottom
     * errors can be returned.
     */
    @JvmStatic
    fun buildColorCheckResult(
        areTabsVisible: Boolean,
        topTabVisibility: TopTabAbility?,
        bottomTabVisibility: BottomTabAbility?
    ): TabStyleErrors? {
        val ret: TabStyleCheckConfig? = TabConfigProvider.config()
        val enableColor = if (ret == null) {
            false
        } else {
            TabConfigProvider.config()?.enableColor != false
        }
        if (!enableColor) return (null)
        val topErrors = if (areTabsVisible || topTabVisibility == null) null else topTabVisibility.topTabColorErrors()
        val bottomErrors = bottomTabVisibility?.bottomTabColorErrors()
        if (topErrors == null && bottomErrors == null) return (null)
        return (TabStyleErrors(topErrors, bottomErrors))
    }

    /**
     * Follows the same rules as buildColorCheckResult, but gated by enableCoord and reading
     * coordinate errors.
     */
    @JvmStatic
    fun buildCoordCheckResult(
        areTabsVisible: Boolean,
        topTabVisibility: TopTabAbility?,
        bottomTabVisibility: BottomTabAbility?
    ): TabStyleErrors? {
        val ret: TabStyleCheckConfig? = TabConfigProvider.config()
        val enableCoord = if (ret == null) {
            false
        } else {
            TabConfigProvider.config()?.enableCoord != false
        }
        if (!enableCoord) return (null)
        val topErrors = if (areTabsVisible || topTabVisibility == null) null else topTabVisibility.topTabCoordErrors()
        val bottomErrors = bottomTabVisibility?.bottomTabCoordErrors()
        if (topErrors == null && bottomErrors == null) return (null)
        return (TabStyleErrors(topErrors, bottomErrors))
    }

    /**
     * Unlike the scroll-end variants, no trigger point is set on this task; it only repeats at
     * normal priority under the shared tag.
     */
    override fun postVisibleCheck(feedItem: FeedItem5?) {
        val task = TaskBuilder2()
        task.repeat = true
        task.priority = PriorityLevel.NORMAL_PRIORITY.type
        task.tag = "tab_visible"
        task.task = TabVisibleRunnable(feedItem)
        TaskScheduler.schedule(task)
    }

    /**
     * Each scroll-end variant queues a repeating task at FeedComponentPoint.SCROLL_END under the
     * same "tab_visible" tag and differs only in the runnable it wraps.
     */
    override fun postScrollEndCheck(feedItem: FeedItem5?) {
        val task = TaskBuilder2()
        task.point = FeedComponentPoint.SCROLL_END
        task.repeat = true
        task.priority = PriorityLevel.NORMAL_PRIORITY.type
        task.tag = "tab_visible"
        task.task = TabScrollEndRunnable(feedItem)
        TaskScheduler.schedule(task)
    }

    /**
     * Runs the full check on the calling thread, with the same behaviour as onFeedIdle.
     */
    override fun onFeedVisible(feedItem: FeedItem5) {
        checkTabVisible(feedItem)
    }

    override fun postScrollEndDetection(feedItem: FeedItem5?) {
        val task = TaskBuilder2()
        task.point = FeedComponentPoint.SCROLL_END
        task.repeat = true
        task.priority = PriorityLevel.NORMAL_PRIORITY.type
        task.tag = "tab_visible"
        task.task = TabScrollEndTask(feedItem)
        TaskScheduler.schedule(task)
    }

    override fun postScrollEndVisibleCheck(feedItem: FeedItem5?) {
        val task = TaskBuilder2()
        task.point = FeedComponentPoint.SCROLL_END
        task.repeat = true
        task.priority = PriorityLevel.NORMAL_PRIORITY.type
        task.tag = "tab_visible"
        task.task = TabScrollRunnable(feedItem)
        TaskScheduler.schedule(task)
    }

    override fun postScrollEndLayoutCheck(feedItem: FeedItem5?) {
        val task = TaskBuilder2()
        task.point = FeedComponentPoint.SCROLL_END
        task.repeat = true
        task.priority = PriorityLevel.NORMAL_PRIORITY.type
        task.tag = "tab_visible"
        task.task = TabScrollEndListener(feedItem)
        TaskScheduler.schedule(task)
    }

    /**
     * No-op; the cached ability references are not cleared when the app goes to the background.
     */
    override fun onAppBackground() {}

    override fun onFeedIdle(feedItem: FeedItem5) {
        checkTabVisible(feedItem)
    }

    /**
     * The pause, bind and destroy callbacks are no-ops here, so they start no check and clear no
     * cache.
     */
    override fun onFeedPause() {}

    override fun onFeedBind(feedItem: FeedItem5, abilityHost: AbilityHost4) {}

    override fun onFeedDestroy() {}
}
