/*
 * Tracks Activity and Fragment instances as pages through weak references and reports them in two
 * forms: an immediate event (code 2) for each lifecycle callback, and a periodic snapshot (code 3)
 * grouped by host Activity. attach feeds tracker streams and Application callbacks into
 * upsertPageEntry and markDestroyed, which mutate pageEntries under entriesLock. startMonitoring
 * runs a single-thread fixed-delay poll that calls emitLiveList. That method prunes collected
 * entries and builds JSON from a copy. A page's status comes from its weak reference and
 * destroyTs: gc, alive or leaked.
 */
package com.ss.android.ugc.aweme.memory.profiler.strategy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.memory.profiler.core.AbsPeriodicRegistry
import com.ss.android.ugc.aweme.memory.profiler.core.HprofBridge
import helpers.ActivityCallbacksAdapter
import app.ui.ActivityEntry
import app.ui.ActivityHolder
import helpers.ActivityRef
import app.ui.ActivityTracker
import helpers.Consumer2
import app.ui.ContextUtils
import app.ui.FragmentEntry
import helpers.IdentityUtils
import app.ui.ListUtils3
import helpers.LiveListScheduler
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

// ═══════════════════════════════════════════════════════════════════════════════
//  PageRegistry — page 实例追踪 + 定期实例列表推送
//
//  利用 ActivityTracker 的回调，感知 page(Activity/Fragment) 的生命周期：
//  • 创建时：记录 page 实例和宿主 Activity 实例（宿主 Activity = Activity 本身，或 Fragment 所属 Activity）
//  • 定期：把全量 page 实例列表按宿主 Activity 分组推给前端（isNew=true）
//  • 生命周期事件（onCreate/onStart/onStop/onDestroy）：立即推一条事件（isNew=true）
//  关键：page 实例会发生 GC，必须用 WeakReference，且存活判断以 WeakRef 为准（未 GC 才算存活）。
// ═══════════════════════════════════════════════════════════════════════════════
object PageRegistry : AbsPeriodicRegistry() {
    override val type = 3

    /**
     * A null hostActivityId marks an entry that acts as its own host; the host fields are mutable
     * so upsertPageEntry can fill them later, but only while they are still null.
     */
    class PageEntry(
        val ref: WeakReference<Any>,      // page 实例 (Activity/Fragment)
        val pageName: String,             // page 类名
        val pageId: String,               // page 实例 ID
        var hostActivityName: String?,    // 宿主 Activity 类名（Activity 自身；Fragment 为其所属 Activity）
        var hostActivityId: String?,      // 宿主 Activity 实例 ID
        val createTs: Long,
        var destroyTs: Long?,             // 销毁后记 ts；null = 存活
    )

    /**
     * Written by lifecycle callbacks and read by the poll thread, so every access goes through
     * entriesLock; entries leave the list only in emitLiveList, once their reference is cleared.
     */
    val pageEntries = ArrayList<PageEntry>()

    val entriesLock = Any()

    /**
     * Both are replaced on each start and nulled by stopLiveListPoll.
     */
    var scheduler: ScheduledThreadPoolExecutor? = null
    var task: ScheduledFuture<*>? = null

    override fun startMonitoring(code: Int, params: JsonObject) {
        startLiveListPoll(params)
    }

    override fun stopMonitoring(code: Int, params: JsonObject) {
        stopLiveListPoll()
    }

    private fun startLiveListPoll(params: JsonObject) {
        // Stopping first keeps repeated starts from leaving an older executor still polling.
        stopLiveListPoll()
        // 轮询间隔（毫秒）：默认 5000，最小 2000
        val interval = params.get("interval")
        // The interval is clamped to at least 2000 ms, for example 1000 becomes 2000, 8000 stays
        // 8000, and a missing key gives 5000.
        val delay = maxOf(2000L, interval?.asLong ?: 5000L)
        val s = LiveListScheduler(1)
        scheduler = s
        // The first snapshot comes after one full delay; catching here matters because an
        // exception escaping a fixed-delay task would suppress all later runs.
        task = s.scheduleWithFixedDelay({
            try {
                emitLiveList()
            } catch (_: Exception) { }
        }, delay, delay, TimeUnit.MILLISECONDS)
    }

    private fun stopLiveListPoll() {
        // cancel(true) may interrupt a snapshot in progress; failures while stopping are ignored
        // so both fields are always reset.
        try { task?.cancel(true) } catch (_: Exception) { }
        task = null
        try { scheduler?.shutdownNow() } catch (_: Exception) { }
        scheduler = null
    }

    /** 推实例列表：清理已被 GC 的槽位，按宿主 Activity 聚合，isNew=true */
    fun emitLiveList() {
        val now = System.currentTimeMillis()
        // Pruning and copying happen under the lock, while JSON building runs on the copy so
        // lifecycle callbacks are not blocked meanwhile.
        val alive = synchronized(entriesLock) {
            pageEntries.removeAll { it.ref.get() == null }
            ListUtils3.copyOf(pageEntries)
        }

        // 建立 pageId -> entry 索引（无宿主的 page），方便把宿主自身的信息挂到对应宿主节点上
        val byPageId = LinkedHashMap<String, PageEntry>()
        val groups = LinkedHashMap<String, MutableList<PageEntry>>() // hostActivityId -> pages

        // Entries are split into host-less pages, keyed by their own id, and hosted pages, grouped
        // by host instance id, in insertion order.
        for (e in alive) {
            val hostId = e.hostActivityId
            if (hostId == null) {
                // 自身是宿主
                byPageId[e.pageId] = e
            } else {
                groups.getOrPut(hostId) { mutableListOf() }.add(e)
            }
        }

        // 构建宿主节点：hostActivity(类名) -> hostInstances[ {hostActivityId, hostStatus, hostAgeMs, pageList} ]
        // 每个"宿主 Activity 实例"是一个节点，pageList 里只放"宿主是该实例"的 page
        val instancesByHost = LinkedHashMap<String, JsonArray>()
        // A host Activity that has pages is reported only through hostStatus and hostAgeMs, not
        // inside any pageList; if its own entry was pruned or never registered, its status is
        // forced to "gc".
        for ((hostId, pages) in groups) {
            // 宿主自身信息
            val hostSelf = byPageId[hostId]  // 宿主自身若也在 page 列表里注册过则有值
            // The name comes from the host's own entry, else from the first hosted page's recorded
            // host name, else the empty string.
            val hostAct = hostSelf?.pageName ?: ListUtils3.first(pages).hostActivityName ?: ""
            val instance = JsonObject().apply {
                addProperty("hostActivityId", hostId)
                if (hostSelf != null) {
                    addProperty("hostStatus", statusOf(hostSelf))
                    addProperty("hostAgeMs", ageOf(hostSelf, now))
                } else {
                    addProperty("hostStatus", "gc")
                }
                // 该实例下的 page（宿主就是这个实例）
                add("pageList", buildPageList(pages, now))
            }
            // 同名宿主 Activity 的实例归到同一个节点
            instancesByHost.getOrPut(hostAct) { JsonArray() }.add(instance)
        }

        // 自身无宿主、也未作为其他 page 宿主的 page，归入空名宿主节点
        val rootPages = ArrayList<PageEntry>()
        // Host-less entries that host nothing, such as an Activity with no registered fragments,
        // go under a single node with an empty host name and id.
        for ((id, e) in byPageId) {
            if (id !in groups) rootPages.add(e)
        }
        if (rootPages.isNotEmpty()) {
            instancesByHost.getOrPut("") { JsonArray() }.add(JsonObject().apply {
                addProperty("hostActivityId", "")
                add("pageList", buildPageList(rootPages, now))
            })
        }

        val hostActivities = JsonArray()
        for ((hostAct, instances) in instancesByHost) {
            hostActivities.add(JsonObject().apply {
                addProperty("hostActivity", hostAct)
                add("hostInstances", instances)
            })
        }

        // The payload holds one node per host class name, each listing its instances, each listing
        // its pages grouped by class.
        val payload = JsonObject().apply {
            addProperty("isNew", true)
            addProperty("ts", now)
            add("pageHosts", hostActivities)
        }
        sendEvent(3, payload)
    }

    /**
     * Groups by class name, keeping first-seen order, and lists each instance with its own status
     * and age against the shared timestamp.
     */
    private fun buildPageList(pages: List<PageEntry>, now: Long): JsonArray {
        // 按 pageName 分组
        val byName = LinkedHashMap<String, MutableList<PageEntry>>()
        for (p in pages) byName.getOrPut(p.pageName) { mutableListOf() }.add(p)
        val arr = JsonArray()
        for ((name, list) in byName) {
            arr.add(JsonObject().apply {
                addProperty("page", name)
                add("instances", JsonArray().apply {
                    for (p in list) {
                        add(JsonObject().apply {
                            addProperty("pageId", p.pageId)
                            addProperty("status", statusOf(p))
                            addProperty("ageMs", ageOf(p, now))
                        })
                    }
                })
            })
        }
        return arr
    }

    /**
     * Checking the reference first makes a destroyed page that has since been collected report
     * "gc" rather than "leaked".
     */
    private fun statusOf(e: PageEntry): String {
        // 存活判断以 WeakReference 为准：未 GC 才算存活；若已被 GC 视为 gc
        return when {
            e.ref.get() == null -> "gc"
            e.destroyTs == null -> "alive"
            else -> "leaked" // 收到 Destroy 但实例还在
        }
    }

    /**
     * Alive pages count from creation and leaked pages from destruction, for example createTs 1000
     * and now 6000 gives 5000 while alive; gc gives 0.
     */
    private fun ageOf(e: PageEntry, now: Long): Long = when (statusOf(e)) {
        "alive" -> now - e.createTs
        "leaked" -> e.destroyTs?.let { now - it } ?: 0L
        else -> 0L
    }

    // ═══════════════════════════════════════════════════════════════════
    //  入口：监听 Activity / Fragment 生命周期
    // ═══════════════════════════════════════════════════════════════════
    /** 向 ActivityTracker 注册 page 生命周期观察者，并登记当前 page */
    fun attach(application: Application) {
        // Any failure during setup is swallowed, so subscriptions made before it stay active.
        try {
            // ── page 生命周期事件 ──
            ActivityTracker.lifecycle().createEvents().subscribe(object : Consumer2<ActivityRef> { override fun accept(event: ActivityRef) { dispatch(event.holder, "onCreate") } })
            ActivityTracker.lifecycle().startEvents().subscribe(object : Consumer2<ActivityHolder> { override fun accept(event: ActivityHolder) { dispatch(event, "onStart") } })
            ActivityTracker.lifecycle().stopEvents().subscribe(object : Consumer2<ActivityHolder> { override fun accept(event: ActivityHolder) { dispatch(event, "onStop") } })
            ActivityTracker.lifecycle().destroyEvents().subscribe(object : Consumer2<ActivityHolder> { override fun accept(event: ActivityHolder) { dispatch(event, "onDestroy") } })

            // Every Activity is also registered as a host-less page here; duplicates with tracker
            // events collapse because upsertPageEntry matches by identity.
            application.registerActivityLifecycleCallbacks(object : ActivityCallbacksAdapter() {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Activity 自身也是一个 page（宿主就是自己）
                    upsertPageEntry(activity, null, System.currentTimeMillis())
                }
                override fun onActivityDestroyed(activity: Activity) {
                    markDestroyed(activity, System.currentTimeMillis())
                }
            })

            // ── 登记当前 page ──
            val now = System.currentTimeMillis()
            // Pages that existed before attach got no create callback, so the current one is
            // registered now.
            val current = ActivityTracker.currentHolder()
            when (current) {
                is ActivityEntry -> upsertPageEntry(current.`object`, null, now)
                is FragmentEntry -> {
                    // When no host Activity is found, the fragment is registered as host-less.
                    val host = current.currentActivity()?.let { ContextUtils.rootActivity(it) }
                    // 宿主 Activity 自身也登记为 page
                    if (host != null) upsertPageEntry(host, null, now)
                    upsertPageEntry(current.`object`, host, now)
                }
                else -> {}
            }
        } catch (_: Throwable) { }
    }

    /**
     * The page is matched by identity; only the first destroy time is kept, and an unknown page is
     * ignored.
     */
    fun markDestroyed(page: Any, now: Long) {
        synchronized(entriesLock) {
            val entry = pageEntries.firstOrNull { it.ref.get() === page }
            if (entry != null && entry.destroyTs == null) {
                entry.destroyTs = now
            }
        }
    }

    /**
     * 收到 page 生命周期事件时：更新槽位并立即推送事件。
     * [eventName]：onCreate/onStart/onStop/onDestroy
     */
    fun dispatch(holder: ActivityHolder, eventName: String) {
        // Holders that are neither Activity nor Fragment entries return without sending anything.
        val page: Any
        val host: Activity?
        when (holder) {
            is ActivityEntry -> { page = holder.`object` as Any; host = null }
            is FragmentEntry -> {
                page = holder.`object` as Any
                host = holder.currentActivity()?.let { ContextUtils.rootActivity(it) }
            }
            else -> return
        }
        val ts = System.currentTimeMillis()
        // Only onCreate and onDestroy change the registry; onStart and onStop only produce an
        // event.
        when (eventName) {
            "onCreate" -> upsertPageEntry(page, host, ts)
            "onDestroy" -> markDestroyed(page, ts)
        }
        sendPageEvent(page, eventName, host)
    }

    /**
     * Host fields are omitted when the host is null, which is always the case for an Activity
     * page.
     */
    private fun sendPageEvent(page: Any, eventName: String, host: Activity?) {
        val obj = JsonObject().apply {
            addProperty("isNew", true)
            addProperty("page", page.javaClass.name)
            addProperty("event", eventName)
            addProperty("id", IdentityUtils.idOf(page))
            if (host != null) {
                addProperty("hostActivity", host.javaClass.name)
                addProperty("hostActivityId", IdentityUtils.idOf(host))
            }
        }
        sendEvent(2, obj)
    }

    /**
     * An existing entry only gains host data it lacked; HprofBridge.register runs outside the lock
     * and only for newly added pages.
     */
    fun upsertPageEntry(page: Any, host: Activity?, ts: Long) {
        synchronized(entriesLock) {
            // A linear identity scan; cleared references never match because page is non-null.
            val existing = pageEntries.firstOrNull { it.ref.get() === page }
            if (existing != null) {
                // 如果已存在且尚未记录宿主 Activity，补全宿主信息
                if (host != null && existing.hostActivityId == null) {
                    existing.hostActivityName = host.javaClass.name
                    existing.hostActivityId = IdentityUtils.idOf(host)
                }
                return
            }
            pageEntries.add(PageEntry(
                ref = WeakReference(page),
                pageName = page.javaClass.name,
                pageId = IdentityUtils.idOf(page),
                hostActivityName = host?.javaClass?.name,
                hostActivityId = host?.let { IdentityUtils.idOf(it) },
                createTs = ts,
                destroyTs = null,
            ))
        }
        // 在 hprof 侧登记新的 page 实例
        HprofBridge.register(page)
    }
}
