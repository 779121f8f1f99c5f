/*
 * Reports mix-page monitoring events through FunctionTracker and measures per-page timings.
 * trackPageEvent keeps one PageTrace per page key in pageTraces. PAGE_CLICK_START creates a fresh
 * trace, each later event records the gap since the previous event, and PAGE_END reports every gap
 * plus the total and the collected params, then drops the trace. Events for a page with no started
 * trace are ignored, so a page's sequence must begin with PAGE_CLICK_START.
 */
package app.ui

object MixPageMonitor {

    /** 存储每个页面的追踪信息 */
    @JvmField
    val pageTraces: MutableMap<String, PageTrace> = mutableMapOf()

    /**
     * 上报 Mix tab 监控事件
     */
    @JvmStatic
    fun reportTabMonitor(json: Map<String, Any?>) {
        FunctionTracker.mCmd("rd_tiktokec_mix_tab_monitor", json)
    }

    /**
     * 上报模块初始化开始事件
     * @param moduleName 模块名
     */
    @JvmStatic
    fun reportModuleStart(moduleName: String, extra: Map<String, Any?>?) {
        // The fixed fields go in first, so any key in extra with the same name overwrites them.
        val params = mutableMapOf<String, Any?>(
            "page_name" to "shop",
            "subpage_name" to "store_v2",
            "module_name" to moduleName,
            "stage" to "1"
        )
        if (extra != null) {
            params.putAll(extra)
        }
        FunctionTracker.mCmd("rd_tiktokec_init_module_start", params)
    }

    /**
     * 跟踪页面事件
     *
     * @param page 页面标识，null 时不处理
     * @param event 事件类型
     * @param timeMillis 事件时间戳，null 时使用当前时间
     * @param params 自定义事件参数
     */
    @JvmStatic
    fun trackPageEvent(
        page: String?,
        event: PageEvent,
        timeMillis: Long?,
        params: Map<String, Any?>?
    ) {
        if (page == null) return

        // 页面唤起时创建追踪信息
        if (event == PageEvent.PAGE_CLICK_START) {
            // A repeated start replaces any unfinished trace for the same page, discarding its
            // durations and params.
            pageTraces[page] = PageTrace()
        }

        // 获取页面追踪信息
        val pageTrace = pageTraces[page] ?: run {
            // 没有记录，跳过
            return
        }

        val onPageEnd: (PageTrace) -> Unit = { pageTraces.remove(page) }

        val finalTimeMillis = timeMillis ?: System.currentTimeMillis()

        // 收集自定义参数
        params?.let { pageTrace.params.putAll(it) }

        // PAGE_CLICK_START 记录页面开始时间
        if (event == PageEvent.PAGE_CLICK_START) {
            pageTrace.pageRecordStart = finalTimeMillis
        } else {
            // 跟踪事件耗时
            val lastEvent = pageTrace.lastEvent
            if (lastEvent != null) {
                // Example: lastEvent with value a at 1000 and this event with value b at 1250 adds
                // the pair a_to_b = 250.
                val durationTag = "${lastEvent.value}_to_${event.value}"
                val duration = finalTimeMillis - pageTrace.lastTimeMillis
                pageTrace.durations.add(durationTag to duration)
                if (DebugConfig7.isEnabled) {
                    "$durationTag=$duration"
                }
            }
        }

        // 页面结束时上报并释放页面追踪信息
        if (event == PageEvent.PAGE_END) {
            // Example: a start at 1000 and PAGE_END at 4000 add pageRecordStart_to_pageRecordEnd =
            // 3000.
            pageTrace.durations.add(
                "pageRecordStart_to_pageRecordEnd" to
                    (finalTimeMillis - pageTrace.pageRecordStart)
            )
            // Params are merged after the durations, so a param whose name matches a duration tag
            // replaces that duration in the report.
            FunctionTracker.mCmd("rd_tiktokec_mix_page_duration", pageTrace.durations.toMap() + pageTrace.params)
            pageTrace.durations.clear()
            pageTrace.params.clear()
            // Once the trace is removed, further events for this page are ignored until a new
            // PAGE_CLICK_START.
            onPageEnd(pageTrace)
        }

        // 保存当前事件
        pageTrace.lastEvent = event
        pageTrace.lastTimeMillis = finalTimeMillis
    }
}
