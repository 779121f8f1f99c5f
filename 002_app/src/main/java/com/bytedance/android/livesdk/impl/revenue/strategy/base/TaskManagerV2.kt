/*
 * Keeps the room's reward task holders in memory and keeps them in step with task responses from
 * the server. fetchTasks requests task info, then applyTaskData either fully merges the response
 * through mergeTaskData or, when the response lists target task types, replaces only those types
 * through applyTargetTaskTypes; touch points and banners are then rebuilt from tasks and stored on
 * cachedData. After the data is applied, fetchTasks drives the follow-up work: fast-gift and
 * first-recharge holder state, rose timers, the campaign countdown, reward amounts, a status
 * snapshot, recharge preloading and the expiration checks. Expiration checks are posted to
 * ObservableTimeout and recorded in scheduledTasks, so a later cancelScheduledTasks can remove
 * them before they are scheduled again.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.BannerRegistry
import app.ui.BannerType
import app.ui.BooleanUtils3
import app.ui.Clock2
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.CurrentActivity
import app.ui.DataApplyTask
import app.ui.DataApplyWithTargetTask
import app.ui.DateSwitchTask
import app.ui.Dispatchers2
import app.ui.EventBus7
import app.ui.EventLogger9
import app.ui.ExchangeCallback2
import app.ui.ExpirationCheckTask
import app.ui.ExpirationTracker
import app.ui.FirstRechargeCampaign
import app.ui.FirstRechargeExpireAction
import app.ui.GiftService2
import app.ui.GiftSettings2Holder
import app.ui.GsonHolder3
import app.ui.IncentiveDebugLogAction
import app.ui.IncentiveFlags
import app.ui.IoScheduler
import app.ui.LiveSettings5
import app.ui.Logger13
import app.ui.Observable2
import app.ui.ObservableTimeout
import app.ui.PreRequestJob
import app.ui.PrivacySettings
import app.ui.RechargePanelStats
import app.ui.RechargePreloader
import app.ui.ReportTaskEventJob
import app.ui.ResetTaskRunnable
import app.ui.RevenueStrategyHolder
import app.ui.RewardAmounts
import app.ui.RewardInfoFactory
import app.ui.RewardInfoHolder
import app.ui.RoomDataKey
import app.ui.RoseCountdownTask
import app.ui.RoseTimeoutTask
import app.ui.RoseTimestamp
import app.ui.SchedulerProvider
import app.ui.ServiceLocator19
import app.ui.ServiceLocator7
import app.ui.SessionInfo
import app.ui.SyncTaskJob
import app.ui.TargetTaskAddTask
import app.ui.TargetTaskNoopTask
import app.ui.TargetTaskRemoveTask
import app.ui.TargetTaskUpdateTask
import app.ui.TaskAddedRunnable
import app.ui.TaskApi
import app.ui.TaskCompletionCallback
import app.ui.TaskDataEvent
import app.ui.TaskEventType
import app.ui.TaskIdStore
import app.ui.TaskInvalidateEvent
import app.ui.TaskLoadResult
import app.ui.TaskLoader
import app.ui.TaskPredicates
import app.ui.TaskStatusSnapshot
import app.ui.TaskStatusSnapshotKey
import app.ui.TaskType
import app.ui.TaskUpdateTask
import app.ui.TouchPointMapper
import app.ui.ViewUtils
import app.ui.WalletExchangeCallback
import app.ui.WatchDurationTracker
import app.ui.isSpecialGiftType
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.gift.GiftBeaconBubbleRefreshEvent
import com.bytedance.android.live.wallet.model.ExchangeParams
import com.bytedance.android.livesdk.api.revenue.strategy.channel.TaskLoadCompleteEvent
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.FastGiftMetaData
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse
import com.bytedance.android.livesdk.impl.revenue.strategy.firstrecharge.LiveFastFirstRechargeHolder
import com.bytedance.android.livesdk.livesetting.gift.LiveWelcomePackShortcutMaxClickTimes
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskUpdateBeforeRemoveSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveRevenueStrategyRechargePreloadSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveStrategyTpDataUpdateFixSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import webcast.api.first_recharge.GetFirstRechargeInfoV2Resp

/**
 * Core singleton that manages all incentive tasks for the current room session.
 *
 * Holds the current task data, schedules expiration checks,
 * dispatches network fetches, and coordinates post-claim side-effects.
 */
object TaskManagerV2 : TaskLoader {

    /**
     * Read and cleared only in the enter-room pre-request step of fetchTasks: when it is null or
     * its endOfDayTs has passed, it is set to null and the pre-request check runs.
     */
    var pendingData: TaskInfoResponse.Data? = null

    /**
     * Last applied response. mergeTaskData replaces it or sets it to null, applyTargetTaskTypes
     * either sets it or edits its task list in place, and applyTaskData attaches touch points and
     * gift info to it afterwards.
     */
    var cachedData: TaskInfoResponse.Data? = null

    /**
     * Top-level holders only; children live inside each holder. Because the list is copy-on-write,
     * the loops and finders here iterate a snapshot while other calls add, remove or removeIf.
     */
    val tasks = CopyOnWriteArrayList<RewardInfoHolder>()

    /**
     * Runnables posted on ObservableTimeout.handler by scheduleExpirationCheck. The list is
     * synchronized per call, but iterating it still needs its own lock, which cancelScheduledTasks
     * takes.
     */
    val scheduledTasks: MutableList<Runnable> =
        Collections.synchronizedList(ArrayList())

    /**
     * Starts true and is passed as the isFirstScene argument of the task request; within this
     * object it is only read.
     */
    val isInitialLoad = AtomicBoolean(true)

    /**
     * On ON_DESTROY of the observed owner it removes a reference to onDateSwitch from
     * ExpirationTracker.listeners; other lifecycle events are ignored.
     */
    val lifecycleObserver: LifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                ExpirationTracker.listeners.remove(this@TaskManagerV2::onDateSwitch)
            }
        }
    }

    /**
     * Returns the first top-level holder whose taskType matches, or null; children are not
     * searched, so nested tasks of that type are not found here.
     */
    fun findTaskByType(taskType: Int): RewardInfoHolder? =
        tasks.find { it.taskInfo.taskType == taskType }

    /**
     * Same top-level search as findTaskByType, reduced to a yes/no answer.
     */
    fun hasTaskType(taskType: Int): Boolean =
        tasks.any { it.taskInfo.taskType == taskType }

    /**
     * Full sync of tasks with a response. Null data or a null task list clears both cachedData and
     * tasks. Otherwise each incoming info updates a matching holder or creates a new one, and
     * holders missing from the response are dropped. Example: holders with ids 1 and 2, incoming
     * ids 2 and 3 → 2 is updated, 3 is added, 1 is removed.
     */
    fun mergeTaskData(data: TaskInfoResponse.Data?) {
        val taskInfos = data?.userTaskInfo?.taskInfos
        if (data == null || taskInfos == null) {
            cachedData = null
            tasks.clear()
            return
        }

        cachedData = data

        for (incoming in taskInfos) {
            // A holder matches by task id, or, for types 14 and 13 only, by type alone, so a new
            // id of one of those types updates the existing holder instead of adding a second one.
            val existing = tasks.find { holder ->
                holder.taskInfo.taskId == incoming.taskId ||
                        (listOf(14, 13)
                            .contains(holder.taskInfo.taskType)
                                && holder.taskInfo.taskType == incoming.taskType)
            }
            // The update event is posted before updateTaskInfo changes the holder.
            if (existing != null) {
                ObservableTimeout.post(TaskUpdateTask(existing, incoming))
                existing.updateTaskInfo(incoming)
            } else {
                // When the factory returns null the info is skipped: no holder, no event, no
                // widget check.
                val created = RewardInfoFactory.create(incoming) ?: continue
                ObservableTimeout.post(TaskAddedRunnable(created))
                tasks.add(created)
                // Only newly created holders get the widget check; updated ones do not.
                updateWidgetEntrance(created)
            }
        }

        // Drops every holder whose taskKey is not among the incoming task ids.
        val incomingIds = taskInfos.map { it.taskId }.toSet()
        tasks.removeIf { it.taskKey !in incomingIds }
    }

    fun getActiveTasks(): List<RewardInfoHolder> =
        tasks.filter { RewardInfoHolder.isTaskActive(it) }

    /**
     * Logs, then posts DateSwitchTask two seconds later. This runnable is not added to
     * scheduledTasks, so cancelScheduledTasks does not remove it.
     */
    fun onDateSwitch(timestamp: Long) {
        Logger13.debug(
            "IncentiveDebug",
            "[on date switch], timestamp = $timestamp"
        )
        // 延迟 2s 处理对应的日期切换情况
        ObservableTimeout.schedule(DateSwitchTask(timestamp), 2, TimeUnit.SECONDS)
    }

    /**
     * 应用靶向任务列表。
     *
     * 仅对 targetTaskTypes 中的类型做更新：
     * - 响应中存在该类型的任务：更新或创建内存中的 RewardInfoHolder
     * - 响应中不存在该类型的任务：移除内存中的 RewardInfoHolder
     * 非靶向任务不受影响。
     *
     * 缓存处理：
     * - cachedData 为 null → 以本次靶向响应初始化
     * - cachedData 非 null → 去掉缓存中靶向类型的条目，保留其余条目，
     *   再追加本次响应的 taskInfos。
     */
    fun applyTargetTaskTypes(data: TaskInfoResponse.Data) {
        // Without userTaskInfo the call returns before touching tasks or cachedData.
        val userTaskInfo = data.userTaskInfo ?: return
        // Copies the list, so the lookups below work on a fixed list.
        val taskInfos = userTaskInfo.taskInfos.toList()

        // 仅针对靶向列表里的类型强制移除/更新，不改变非靶向任务的存在性
        val targetTypes = userTaskInfo.targetTaskTypes
        // Each listed type is handled once. Only the first response entry and the first holder of
        // that type are used, and types not listed keep their holders unchanged.
        for (tt in targetTypes) {
            val tInfo = taskInfos.find { it.taskType == tt }
            val existing = tasks.find { it.taskInfo.taskType == tt }

            if (tInfo != null) {
                if (existing != null) {
                    ObservableTimeout.post(TargetTaskUpdateTask(existing, tInfo))
                    existing.updateTaskInfo(tInfo)
                } else {
                    val created = RewardInfoFactory.create(tInfo)
                    if (created != null) {
                        ObservableTimeout.post(TargetTaskAddTask(created))
                        tasks.add(created)
                    } else {
                        // When the factory returns null, no holder is added and only a
                        // TargetTaskNoopTask is posted.
                        ObservableTimeout.post(TargetTaskNoopTask())
                    }
                }
            } else if (existing != null) {
                ObservableTimeout.post(TargetTaskRemoveTask(existing))
                // When the setting is on, the holder gets TASK_EXIT and is released before
                // removal; when it is off, it is only taken out of the list.
                if (LiveIncentiveTaskUpdateBeforeRemoveSetting.isEnable()) {
                    existing.onEvent(TaskEventType.TASK_EXIT)
                    existing.release()
                }
                tasks.remove(existing)
            }
        }

        // cachedData 更新策略（按靶向类型替换，保留非靶向任务）
        val oldCache = cachedData
        // Example of the cache merge: cached types [1, 5, 7], targets [5, 9], response types [5] →
        // cached list becomes [1, 7, 5]; types 5 and 9 take only what this response holds.
        if (oldCache == null) {
            // 缓存为空，初始化为本次响应
            cachedData = data
        } else {
            val oldUserTaskInfo = oldCache.userTaskInfo
            // If the old cache has no userTaskInfo, it is left as it was.
            if (oldUserTaskInfo != null) {
                val targetTypeSet = targetTypes.toSet()
                val oldInfos = oldUserTaskInfo.taskInfos.toList()
                // 保留旧缓存中非靶向任务条目
                val retained = oldInfos.filter { it.taskType !in targetTypeSet }
                // 追加本次响应的条目
                val merged = retained + userTaskInfo.taskInfos
                // Only the task list of the old cache changes; other fields of this response, such
                // as its target types, are not copied into the cache.
                oldUserTaskInfo.taskInfos = merged
            }
        }
    }

    /**
     * Runs under the list's lock, so a concurrent add cannot slip in between the removals and
     * clear. Only runnables recorded in scheduledTasks are cancelled.
     */
    fun cancelScheduledTasks() {
        synchronized(scheduledTasks) {
            for (runnable in scheduledTasks) {
                ObservableTimeout.handler.removeCallbacks(runnable)
            }
            scheduledTasks.clear()
        }
    }

    /**
     * Schedules up to two ExpirationCheckTask runs for the first holder of the type, and only
     * while its status lies strictly between TASK_ENTER and TASK_EXIT and it is active. An absent
     * type does nothing.
     */
    fun scheduleExpirationCheck(taskType: Int) {
        val holder = findTaskByType(taskType) ?: return
        val status = holder.getStatus()
        // compareTo on the enum uses declaration order, so this selects the statuses declared
        // between enter and exit.
        if (status.compareTo(TaskEventType.TASK_ENTER) > 0
            && status.compareTo(TaskEventType.TASK_EXIT) < 0
            && holder.isActive()
        ) {
            Logger13.debug(
                "IncentiveDebug",
                "[setExpirationCheck] taskType = $taskType"
            )
            val now = Clock2.nowSeconds()
            val info = holder.taskInfo
            val completeEndTime = info.taskCompleteEndTime
            val rewardEndTime = info.taskRewardEndTime

            // The delay ends one second past the end time. Example: now 1000, completeEndTime 1060
            // → the check fires after 61 s.
            val expDelay = completeEndTime - now + 1
            val check1 = ExpirationCheckTask(completeEndTime, holder)
            scheduledTasks.add(check1)
            ObservableTimeout.schedule(check1, expDelay, TimeUnit.SECONDS)

            // A second check is added only when the reward window outlasts the completion window.
            // Example: now 1000, rewardEndTime 1120 → it fires after 121 s.
            if (rewardEndTime > completeEndTime) {
                val rewardDelay = rewardEndTime - now + 1
                val check2 = ExpirationCheckTask(rewardEndTime, holder)
                scheduledTasks.add(check2)
                ObservableTimeout.schedule(check2, rewardDelay, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * Moves an active holder from TASK_ENTER to TASK_IN_PROGRESS, then applies the same rule to
     * each child. Children are visited only when the parent itself made that move.
     */
    fun startTask(holder: RewardInfoHolder) {
        if (holder.isActive()
            && holder.getStatus() == TaskEventType.TASK_ENTER
        ) {
            holder.setStatus(TaskEventType.TASK_IN_PROGRESS)
            Logger13.debug(
                "IncentiveDebug",
                "start task ${holder.taskKey}"
            )
            // Each child is started only if it is active and still at TASK_ENTER.
            for (child in holder.children) {
                startTask(child)
            }
        }
    }

    /**
     * Cancels first, so repeated loads do not stack duplicate checks. Types missing from tasks
     * return early inside scheduleExpirationCheck.
     */
    fun rescheduleAllExpirations() {
        cancelScheduledTasks()
        scheduleExpirationCheck(102)
        scheduleExpirationCheck(11)
        scheduleExpirationCheck(105)
        scheduleExpirationCheck(3)
        scheduleExpirationCheck(2)
        scheduleExpirationCheck(40240)
        scheduleExpirationCheck(40241)
    }

    /**
     * Advances child statuses from the current time for two parent types, then refreshes reward
     * amounts; other types are left alone.
     */
    fun refreshTaskStatus() {
        val now = Clock2.nowSeconds()
        for (holder in tasks) {
            when (holder.taskInfo.taskType) {
                // For an active type-4 parent, each child goes through startTask, which still
                // requires the child to be active and at TASK_ENTER.
                4 -> {
                    if (RewardInfoHolder.isTaskActive(holder)) {
                        for (child in holder.children) {
                            startTask(child)
                        }
                    }
                }

                // Both bounds are inclusive, and the child's current status is not checked before
                // it is set. Example: windows [0,100] and [101,200], now 150 → the second child
                // becomes in progress.
                3000 -> {
                    // 只激活当前时间处于有效区间内的子任务
                    val activeChild = holder.children.firstOrNull { child ->
                        now <= child.taskInfo.taskCompleteEndTime
                                && child.taskInfo.taskStartTime <= now
                    }
                    activeChild?.setStatus(TaskEventType.TASK_IN_PROGRESS)
                }
            }
        }
        // Runs after the loop, so the amounts are refreshed from the statuses just set.
        RewardAmounts.refresh()
    }

    /**
     * Acts only on holders whose entrance has widgetEnable set, including each child, which needs
     * its own flag. An active leaf at TASK_TO_REWARD inside its window starts its reward and stops
     * there; otherwise the children are walked.
     */
    fun updateWidgetEntrance(holder: RewardInfoHolder) {
        if (holder.taskInfo.extra?.entrance?.widgetEnable == true) {
            if (holder.children.isEmpty() && holder.isActive()) {
                val now = Clock2.nowSeconds()
                val info = holder.taskInfo
                // Both bounds are exclusive: now equal to taskStartTime or to taskCompleteEndTime
                // does not start the reward.
                if (now > info.taskStartTime
                    && now < info.taskCompleteEndTime
                    && holder.getStatus() == TaskEventType.TASK_TO_REWARD
                ) {
                    holder.startReward()
                    return
                }
            }
            // For a leaf that did not qualify, children is empty, so this loop does nothing.
            for (child in holder.children) {
                updateWidgetEntrance(child)
            }
        }
    }

    /**
     * The wallet extra is set first in every branch. Each branch then posts its event before
     * changing tasks, so listeners run only after the current call has finished its changes.
     */
    fun applyTaskData(data: TaskInfoResponse.Data) {
        ServiceLocator19.walletCenter().setWalletExtra(data.taskUtilExtra?.walletExtra)

        // With the setting on, banners are replaced in one BannerRegistry.update and the touch
        // points are stored directly on cachedData.tpDataList.
        if (LiveStrategyTpDataUpdateFixSetting.isEnable()) {
            if (data.userTaskInfo?.targetTaskTypes.isNullOrEmpty()) {
                // 非靶向:走mergeTaskData全量同步
                ObservableTimeout.post(ResetTaskRunnable())
                mergeTaskData(data)
                // Touch points are rebuilt from the whole merged task list, not only from the
                // response.
                val touchPoints = TouchPointMapper.toTouchPoints(tasks)
                BannerRegistry.update(touchPoints, TouchPointMapper.toMap(tasks))
                cachedData?.tpDataList = touchPoints
            } else {
                // 靶向模式:走applyTargetTaskTypes增量更新
                ObservableTimeout.post(DataApplyTask(data))
                applyTargetTaskTypes(data)

                val touchPoints = TouchPointMapper.toTouchPoints(tasks)
                val taskMap = TouchPointMapper.toMap(tasks)

                BannerRegistry.update(touchPoints, taskMap)

                // cachedData更新:localCurrencyGiftInfo从data读取
                val giftInfo = data.taskUtilExtra?.localCurrencyGiftInfo
                cachedData?.tpDataList = touchPoints
                // The gift info is copied even when it is null, and only when the cache already
                // has taskUtilExtra.
                cachedData?.taskUtilExtra?.localCurrencyGiftInfo = giftInfo
            }
        } else {
            if (data.userTaskInfo?.targetTaskTypes.isNullOrEmpty()) {
                // 非靶向:走mergeTaskData
                ObservableTimeout.post(IncentiveDebugLogAction())
                mergeTaskData(data)
                val touchPoints = TouchPointMapper.toTouchPoints(tasks)
                BannerRegistry.update(touchPoints, TouchPointMapper.toMap(tasks))
                TouchPointMapper.attach(cachedData, touchPoints)
            } else {
                // 靶向模式:走applyTargetTaskTypes增量更新
                ObservableTimeout.post(DataApplyWithTargetTask(data))
                applyTargetTaskTypes(data)
                // 从tasks映射TP点+注册Banner
                val targetTouchPoints = TouchPointMapper.toTouchPoints(tasks)
                // Without touch points, no banner is registered and nothing is attached to
                // cachedData; the gift info below is still copied.
                if (targetTouchPoints.isNotEmpty()) {
                    val taskMap = TouchPointMapper.toMap(tasks)
                    for (tp in targetTouchPoints) {
                        BannerRegistry.register(tp, taskMap)
                    }
                    // fastGiftType当前Banner
                    BannerRegistry.findByType(BannerType.FAST_GIFT_TP.type)?.let {
                        // When a fast-gift banner exists, it becomes the current banner.
                        BannerRegistry.current = it
                    }
                    TouchPointMapper.attach(cachedData, targetTouchPoints)
                }
                // cachedData更新:localCurrencyGiftInfo从data读取
                val giftInfo = data.taskUtilExtra?.localCurrencyGiftInfo
                cachedData?.taskUtilExtra?.localCurrencyGiftInfo = giftInfo
            }
        }
    }

    /**
     * Requests tasks for the room and, on success, applies them, runs each follow-up step in order
     * and returns true after posting TaskLoadCompleteEvent(true). On failure it returns false,
     * posting TaskLoadCompleteEvent(false) only when the result carries an exception.
     */
    override suspend fun fetchTasks(
        entrance: TaskType,
        sceneId: Int,
        taskId: Int,
        channel: String?,
        source: String?,
        isFromEnter: Boolean
    ): Boolean {
        val sceneIndex = entrance.getScene()
        // Room id and author id fall back to 0 when no room data is in the data channel.
        val roomId = DataChannelGlobal.get(RoomDataKey::class.java)?.id ?: 0L
        val roomConfigTabNum = SessionInfo.currentRoomId()
        val isFirstScene = isInitialLoad.get()
        val authorId = DataChannelGlobal.get(RoomDataKey::class.java)?.author()?.id ?: 0L

        val extraFields = HashMap<String, Any>()
        // The display count is sent only while panel stats are enabled; the watch fields below are
        // always added.
        if (RechargePanelStats.isEnabled) {
            extraFields["recharge_panel_display_count"] =
                RechargePanelStats.exposureCount.toInt()
        }
        // 幸运玫瑰观看时长与首次展示时间戳
        val anchorId = DataChannelGlobal.get(RoomDataKey::class.java)?.author()?.id ?: 0L
        @Suppress("UNUSED_VARIABLE")
        val watchDurationEnabled = IncentiveFlags.isEnabled
        // Watch duration is looked up for the current author, and display_1st_rose_ts is 0 when no
        // timestamp is held.
        extraFields["watch_duration"] = WatchDurationTracker.getDuration(anchorId)
        extraFields["display_1st_rose_ts"] =
            (RoseTimestamp.display1StRoseTs.value as Long?) ?: 0L

        val hasExtraFields = extraFields.isNotEmpty()

        // Arguments are positional and follow the signature of TaskApi.getTaskInfo.
        val result = TaskApi.getTaskInfo(
            sceneId,
            0,
            taskId,
            3,
            roomId,
            roomConfigTabNum,
            authorId,
            sceneIndex,
            channel,
            source,
            if (hasExtraFields) extraFields else null,
            isFromEnter,
            isFirstScene
        )

        return if (result.isSuccess) {
            // A successful result is expected to carry data; the non-null assertion throws if it
            // does not.
            val data = result.getOrNull()!!
            // The raw data event is posted before applyTaskData changes any state.
            ObservableTimeout.post(TaskDataEvent(entrance, sceneId, data))
            applyTaskData(data)

            // 礼物任务ID变更时重置预领取相关设置
            val giftTask = findTaskByType(11)
            if (giftTask != null) {
                // When the stored id differs from the current type-11 holder's taskKey, the new
                // key is stored and the pre-claim storage item, count and guide flag are reset, so
                // this happens once per new id.
                val lastGiftTaskId = TaskIdStore.get("", "live_income_gift_task_id")
                val currentTaskKey = giftTask.taskKey
                if (lastGiftTaskId != currentTaskKey) {
                    TaskIdStore.put(currentTaskKey, "live_income_gift_task_id")
                    val hybridStorage =
                        ServiceLocator7.resolve(IHybridStorageService::class.java)
                    val hostAppContext =
                        ServiceLocator7.resolve(IHostAppContext::class.java)
                    hybridStorage.setStorageItem(hostAppContext.context(), 0, "enable_live_income_gift_pre_claim", null)
                    PrivacySettings.giftPreClaimCount.set(0)
                    PrivacySettings.giftPreClaimGuideEnabled.set(true)
                }
            }

            // fast_gift_tp快速赠送点配置
            val fastGiftBanner = BannerRegistry.findByType(BannerType.FAST_GIFT_TP.type)
            // With a fast-gift banner, the holder is reset and then filled from the banner meta;
            // without one, only the first-recharge flag from type 102 is applied.
            if (fastGiftBanner != null) {
                val metaData = fastGiftBanner.meta as FastGiftMetaData
                // 从recharge任务读取isFirstRecharge标志
                val rechargeTask = findTaskByType(102)
                val isFirstRecharge =
                    rechargeTask?.taskInfo?.extra?.firstRecharge?.isFirstCharge == true

                val tpType: Int = fastGiftBanner.type

                // Click limit: a positive parsed value wins; otherwise special gift types use the
                // setting value and all others get 0. Example: "5" → 5; null or "abc" → setting
                // value for a special type, else 0.
                val maxClicks = metaData.maxClickTimes?.toIntOrNull() ?: 0
                val tpMaxClick = if (maxClicks > 0) maxClicks else
                    if (isSpecialGiftType(tpType)) {
                        LiveWelcomePackShortcutMaxClickTimes.getValue()
                    } else 0
                // Stays null when the meta value is missing or not a number.
                val maxShowTimes = metaData.maxShowTimes?.toIntOrNull()

                val fastGiftVersion = metaData.version?.toLongOrNull() ?: 0L
                // The holder and the flag are cleared before the new configuration is bound.
                LiveFastFirstRechargeHolder.reset()
                LiveSettings5.FAST_GIFT_FLAG.value = false
                // TP版本升级后清零点击/曝光计数器
                if (fastGiftVersion > 0) {
                    // Maps are copied so entries of other touch point types survive. Example:
                    // stored {"7": 3}, tpType 7, version 4 → the version becomes 4 and the click
                    // and show counts for "7" become 0.0. A version of 0 or one that cannot be
                    // parsed skips this step.
                    val currentVersions =
                        LiveSettings5.VERSION.value ?: emptyMap()
                    val newVersions = HashMap(currentVersions)
                    val storedVersion = newVersions[tpType.toString()] ?: 0L
                    if (fastGiftVersion != storedVersion) {
                        newVersions[tpType.toString()] = fastGiftVersion
                        LiveSettings5.VERSION.value = newVersions
                        val latClicks = LiveSettings5.LAST_CLICK_COUNT.value
                            ?: emptyMap()
                        val resetClicks = HashMap(latClicks)
                        resetClicks[tpType.toString()] = 0.0
                        LiveSettings5.LAST_CLICK_COUNT.value = resetClicks
                        val latShow = LiveSettings5.LAST_SHOW_COUNT.value
                            ?: emptyMap()
                        val resetShow = HashMap(latShow)
                        resetShow[tpType.toString()] = 0.0
                        LiveSettings5.LAST_SHOW_COUNT.value = resetShow
                    }
                }

                // 绑定TP配置到持有者
                LiveFastFirstRechargeHolder.hasTpData = true
                LiveFastFirstRechargeHolder.tpType = tpType
                LiveFastFirstRechargeHolder.maxClickTimes = tpMaxClick
                LiveFastFirstRechargeHolder.maxShowTimes = maxShowTimes

                // 类型特定快速首充初始化:仅特殊礼物类型
                if (isSpecialGiftType(tpType)) {
                    LiveFastFirstRechargeHolder.isFirstRecharge = isFirstRecharge
                    LiveFastFirstRechargeHolder.hideRechargeEntrance()
                }

                // Set only after all holder fields, including the special-type ones, are assigned.
                LiveFastFirstRechargeHolder.tpConfigLoaded = true
                LiveFastFirstRechargeHolder.refreshStrategy()
            } else {
                // Without a banner, the type-102 first-recharge flag either updates the holder or
                // clears its state.
                val firstRechargeTask = findTaskByType(102)
                val isFirstRecharge =
                    firstRechargeTask?.taskInfo?.extra?.firstRecharge?.isFirstCharge == true
                if (isFirstRecharge) {
                    LiveFastFirstRechargeHolder.updateFirstRecharge(true)
                } else {
                    LiveFastFirstRechargeHolder.clearState()
                }
            }

            // 幸运玫瑰计时
            val author = DataChannelGlobal.get(RoomDataKey::class.java)?.author()
            if (author != null) {
                val roseAuthorId = author.id
                // The previous timeout runnable is removed whenever this path runs, but a new one
                // is posted only for a nonzero author id.
                if (IncentiveFlags.isEnabled && !IncentiveFlags.isV2() && findTaskByType(102) != null) {
                    // 取消旧的超时任务
                    val oldTimeoutTask = WatchDurationTracker.roseTimeoutTask
                    if (oldTimeoutTask != null) {
                        WatchDurationTracker.handler.removeCallbacks(oldTimeoutTask)
                    }
                    if (roseAuthorId != 0L) {
                        val runnable = RoseTimeoutTask(roseAuthorId)
                        WatchDurationTracker.roseTimeoutTask = runnable
                        ViewUtils.post(WatchDurationTracker.handler, runnable)
                    }
                }
                // The v2 path needs a type-107 holder with an entry for this author.
                val isRoseActive =
                    IncentiveFlags.isV2() && findTaskByType(107)?.findTaskInfo(roseAuthorId) != null
                if (isRoseActive) {
                    val roseTask = findTaskByType(107)?.findTaskInfo(roseAuthorId)
                    val completedNum = roseTask?.taskCompletedNum
                    // Skipped while a countdown is already pending. Example for the map:
                    // completedNum 30 → 30000, written only when the author has no entry or an
                    // entry of 0, so a nonzero value already held is kept.
                    if (!WatchDurationTracker.isRosePending
                        && roseAuthorId != 0L
                    ) {
                        if (completedNum != null) {
                            val pendingMap = WatchDurationTracker.rosePendingMap
                            // 仅在没有记录或记录为0时写入已完成时长
                            if (pendingMap[roseAuthorId] != null) {
                                if (pendingMap[roseAuthorId] == 0L) {
                                    pendingMap[roseAuthorId] = completedNum * 1000
                                }
                            } else {
                                pendingMap[roseAuthorId] = completedNum * 1000
                            }
                        }
                        // 启动倒计时+标记挂起
                        val countdownTask = RoseCountdownTask(roseAuthorId)
                        // The countdown is posted after intervalSeconds × 1000 ms. isRosePending
                        // stays true afterwards, so later loads skip this block while it is set.
                        WatchDurationTracker.roseCountdownTask = countdownTask
                        WatchDurationTracker.isRosePending = true
                        ViewUtils.postDelayed(
                            WatchDurationTracker.intervalSeconds * 1000,
                            WatchDurationTracker.handler,
                            countdownTask
                        )
                    }
                }
            }

            // Only v2, only the OTHERS entrance with scene 24, posts the invalidate event.
            val isConceptualEventTrigger =
                entrance == TaskType.OTHERS && sceneId == 24
                        && IncentiveFlags.isV2()
            if (isConceptualEventTrigger) {
                EventBus7.get().post(TaskInvalidateEvent())
            }

            // 首充活动倒计时
            val fastRechargeTask = findTaskByType(103)
            // Handles the campaign countdown of the type-103 holder; without that holder the
            // stored campaign and countdown are not touched.
            if (fastRechargeTask != null) {
                val firstRechargeCampaign = fastRechargeTask.taskInfo.extra?.frozenCoins?.firstRechargeCampaignV2

                // The campaign is converted through a Gson JSON round trip into the response
                // model; any failure yields null, which is still stored below.
                val firstRechargeCampaignV2: GetFirstRechargeInfoV2Resp.FirstRechargeCampaignV2? = try {
                    // 通过 Gson 转换为接口模型
                    val gson = GsonHolder3.gson
                    gson.fromJson(
                        gson.toJson(firstRechargeCampaign),
                        GetFirstRechargeInfoV2Resp.FirstRechargeCampaignV2::class.java
                    )
                } catch (e: Throwable) {
                    null
                }
                FirstRechargeCampaign.campaign = firstRechargeCampaignV2

                // Any running countdown is disposed before deciding whether to start a new one.
                val countdownDisposable = FirstRechargeCampaign.countdownDisposable
                countdownDisposable.dispose()
                if (firstRechargeCampaignV2 != null
                    && !BooleanUtils3.isFalse(firstRechargeCampaignV2.isShowCountdown)
                ) {
                    // Seconds left until expireTime. Example: expireTime 2000, now 1,950,500 ms →
                    // 1950 s → 50 s timer; 0 or less posts the invalidate event at once.
                    val endSeconds =
                        firstRechargeCampaignV2.expireTime - Clock2.nowMillis() / 1000
                    if (endSeconds <= 0) {
                        // 已过期
                        EventBus7.get()
                            .post(TaskInvalidateEvent())
                    } else {
                        countdownDisposable.dispose()
                        val disposable = Observable2
                            .timer(
                                endSeconds,
                                TimeUnit.SECONDS
                            )
                            .observeOn(
                                SchedulerProvider.get()
                            )
                            .subscribeOn(IoScheduler.get())
                            .subscribe(FirstRechargeExpireAction)
                        countdownDisposable.add(disposable)
                    }
                }
            }

            // 从子任务解析奖励数量
            val clueTask = findTaskByType(106)
            // Amounts come from the first child of type 101 and of type 100, each 0 when missing;
            // rewardAmount is truncated by toInt.
            if (clueTask != null) {
                val amount101Task = clueTask.children
                    .firstOrNull { it.taskInfo.taskType == 101 }
                val amount101 = amount101Task?.taskInfo?.rewardAmount?.toInt() ?: 0
                RewardAmounts.amount101 = amount101

                val amount100Task = clueTask.children
                    .firstOrNull { it.taskInfo.taskType == 100 }
                val amount100 = amount100Task?.taskInfo?.rewardAmount?.toInt() ?: 0
                RewardAmounts.amount100 = amount100
            } else {
                // 任务不存在但仍有缓存的奖励数量时通知刷新
                val hasCachedAmounts = RewardAmounts.amount101 != 0 || RewardAmounts.amount100 != 0
                // When type 106 is gone but an old amount is nonzero, a GiftService2 event is
                // posted; the amounts themselves are not reset here.
                if (hasCachedAmounts) {
                    EventBus7.get()
                        .post(GiftService2())
                }
            }
            RewardAmounts.refresh()

            // 构建任务状态快照
            run {
                // targetTaskType comes from the first holder with targetType 2 and is otherwise
                // left as constructed. Map keys wrap the type in bars, e.g. type 11 with status 1
                // → "|11|" to "1"; duplicate types keep the last holder.
                val taskStatusHolder = TaskStatusSnapshot(0)
                val rechargeTask = tasks.firstOrNull { it.taskInfo.targetType == 2 }
                if (rechargeTask != null) {
                    taskStatusHolder.targetTaskType = rechargeTask.taskInfo.taskType
                }
                // 任务类型 → 任务状态
                val map = tasks.associate { mod ->
                    "|${mod.taskInfo.taskType}|" to mod.taskInfo.taskStatus.toString()
                }
                // The encoded map is stored in the data channel under TaskStatusSnapshotKey.
                taskStatusHolder.statusMap = EventLogger9.encode(map)
                DataChannelGlobal.put(
                    TaskStatusSnapshotKey::class.java,
                    taskStatusHolder
                )
            }

            // 预加载充值面板
            val isPreloadScene = sceneId == 21

            // && binds tighter than ||, so group V1 preloads in every scene while the opt group
            // preloads only in scene 21.
            val isFirstRechargePreload = LiveRevenueStrategyRechargePreloadSetting.isGroupV1()
                    || LiveRevenueStrategyRechargePreloadSetting.isOptGroup() && isPreloadScene
            if (isFirstRechargePreload) {
                RechargePreloader.preload(isPreloadScene)
            }

            // 同步任务状态数据
            CoroutineLauncher.launch(
                coroutineScope = CoroutineScopeFactory.create(Dispatchers2.IO),
                job = SyncTaskJob(null)
            )

            // 重新启动所有倒计时
            rescheduleAllExpirations()

            // 进房时若距离过期时间小于预请求时长，则提前发起请求
            val preRequestSeconds = cachedData?.taskUtilExtra?.preRequestSeconds?.takeIf { it > 0L }
            // Before this, a sync job is launched on an IO scope and all expiration checks are
            // rescheduled from the fresh end times. The pre-request runs only on ENTER_ROOM with a
            // positive preRequestSeconds.
            if (preRequestSeconds != null && entrance == TaskType.ENTER_ROOM) {
                val rem = pendingData
                // A pendingData whose end-of-day time has not yet passed blocks the pre-request
                // and is kept.
                if (rem == null || (rem.taskUtilExtra?.endOfDayTs ?: 0L) <= Clock2.nowSeconds()) {
                    pendingData = null
                    // Remaining time is clamped at 0, so a time already passed counts as 0.
                    val remaining = maxOf(ExpirationTracker.expireAt - Clock2.nowSeconds(), 0L)
                    // Launches only when 1 ≤ remaining < preRequestSeconds. Example:
                    // preRequestSeconds 60, expiry 30 s away → launch; 0 or 60 s and more → no
                    // launch.
                    if (remaining in 1 until preRequestSeconds) {
                        CoroutineLauncher.launch(
                            coroutineScope = CoroutineScopeFactory.create(Dispatchers2.Default),
                            job = PreRequestJob(null)
                        )
                    }
                }
            }

            // 礼物特效气泡刷新
            DataChannelGlobal.notifyEvent(
                GiftBeaconBubbleRefreshEvent::class.java
            )

            isInitialLoad.get()
            // Posted after all the steps above, so listeners see the updated tasks and holders.
            DataChannelGlobal.postEvent(
                TaskLoadCompleteEvent::class.java, TaskLoadResult(true)
            )

            true
        } else {
            // A failure without an exception returns false without posting a completion event.
            val error = result.exceptionOrNull()
            if (error != null) {
                isInitialLoad.get()
                error.hashCode()
                DataChannelGlobal.postEvent(
                    TaskLoadCompleteEvent::class.java,
                    TaskLoadResult(false)
                )
            }
            false
        }
    }

    /**
     * Returns TaskInfo objects, not holders, for top-level tasks that pass isPreRewardTask and
     * have preRewardType 2.
     */
    fun getPreRewardTaskInfos(): List<TaskInfo> {
        return tasks.filter {
            TaskPredicates.isPreRewardTask(it) && it.taskInfo.preRewardType == 2
        }.map { it.taskInfo }
    }

    /**
     * Falls back to a new empty list when there is no cache or no entry conditions.
     */
    fun getBlockGiftIds(): List<Long> {
        return cachedData?.widgetInfo?.entryConditions?.blockGiftIds ?: ArrayList()
    }

    /**
     * Matches on targetType, not taskType, among top-level holders.
     */
    fun hasTaskType5(): Boolean {
        return tasks.any { it.taskInfo.targetType == 5 }
    }

    /**
     * First top-level holder with targetType 5, or null.
     */
    fun getTaskType5TaskInfo(): RewardInfoHolder? {
        return tasks.find { it.taskInfo.targetType == 5 }
    }

    /**
     * False when there is no type-4 holder; otherwise isRewardReady decides.
     */
    fun isTask4Active(): Boolean {
        return findTaskByType(4)?.let { RewardInfoHolder.isRewardReady(it) } ?: false
    }

    /**
     * TASK_ENTER counts whatever isActive says, TASK_IN_PROGRESS counts only while active, and a
     * missing type-11 holder gives false.
     */
    fun isGiftTaskActive(): Boolean {
        return findTaskByType(11)?.let { holder ->
            holder.getStatus() == TaskEventType.TASK_ENTER
                    || (holder.getStatus() == TaskEventType.TASK_IN_PROGRESS && holder.isActive())
        } ?: false
    }

    /**
     * 按任务类型上报任务事件
     */
    fun reportTaskEvent(taskType: Int, entranceValue: Int, channel: String?, source: String?) {
        // No report without a holder of the type. The job runs on an IO scope, so the call returns
        // before the report is sent.
        val taskHolder = findTaskByType(taskType) ?: return
        CoroutineLauncher.launch(
            coroutineScope = CoroutineScopeFactory.create(Dispatchers2.IO),
            job = ReportTaskEventJob(taskHolder, entranceValue, taskType, channel, source, null)
        )
    }

    /**
     * The answer reflects only whether the status request succeeded, not the content of its reply.
     */
    suspend fun queryTaskValidity(taskHolder: RewardInfoHolder, flag: Long): Boolean {
        val taskId = taskHolder.taskKey
        val roomId = DataChannelGlobal.get(RoomDataKey::class.java)?.id ?: 0L
        val result = TaskApi.queryTaskStatus(taskId, roomId, flag)
        return result.isSuccess
    }

    /**
     * 为礼物任务发起钱包兑换，兑换数量为所需数量减去当前余额。
     */
    fun startWalletExchange(
        descrName: String,
        flag: Long,
        rewardAmount: Int,
        callback: WalletExchangeCallback
    ) {
        // The exchange is tied to the type-11 holder through TaskCompletionCallback.
        val incomeGiftTask = findTaskByType(11)
        // Without that holder the callback gets false right away and no exchange starts.
        if (incomeGiftTask == null) {
            callback.onResult(false)
            return
        }
        val internalCallback = TaskCompletionCallback(incomeGiftTask, flag, callback)
        // Amount still needed after the balance. Example: rewardAmount 100, balance 30 → 70.
        val actualNeededDiamonds = rewardAmount - ServiceLocator19.walletService().walletCenter().getBalance()

        val remoteValueStruct = ServiceLocator19.walletService().walletCenter().getWalletStruct()
        val currencyType = remoteValueStruct?.revenue?.currency ?: ""
        // The base package id defaults to 0 and is narrowed to Int for the params.
        val basePackageId = remoteValueStruct?.balanceExtra?.basePackage?.id ?: 0L
        val targetGiftId = basePackageId.toInt()

        // Per-unit price times the amount needed. Example: price 2, needed 70 → 140; a missing
        // price gives 0.
        val remoteAppPrice = (
            remoteValueStruct?.balanceExtra?.basePackage?.price ?: 0L
        ) * actualNeededDiamonds

        val giftAmount = (remoteValueStruct?.balanceExtra?.basePackage?.realDot ?: 0).toLong()

        RevenueStrategyHolder.service.prepare()

        val target_call_uuids = GiftSettings2Holder.isEnabled()
        val symbol = remoteValueStruct?.balanceExtra?.currencyInfo?.symbol

        val lockExtra = hashMapOf("charge_reason" to descrName)

        // Arguments are positional and follow the constructor of ExchangeParams.
        val rp = ExchangeParams(
            targetGiftId,
            symbol,
            currencyType,
            1,
            16,
            111,
            actualNeededDiamonds,
            remoteAppPrice,
            giftAmount,
            null,
            "system_combo",
            lockExtra,
            false,
            target_call_uuids,
            false,
            false,
            0,
            null,
            0,
            0L,
            false,
            0L,
            0
        )
        rp.penaltyWarningSkip = ""

        // Runs against the current activity; ExchangeCallback2 carries the params and passes the
        // outcome to the internal callback.
        ServiceLocator19.walletService().walletExchange().exchange(
            CurrentActivity.get(),
            null,
            false,
            rp,
            ExchangeCallback2(rp, internalCallback)
        )
    }
}
