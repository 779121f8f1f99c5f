/*
 * Keeps a live broadcast's ongoing notification in a foreground service while the app moves
 * between foreground and background, driven by intent actions and an app-state listener. onCreate
 * and onStartCommand both first promote the service with a cached or minimal notification through
 * startForegroundWithFallback, then build the full notification and promote again through
 * tryStartForeground. If no startForeground attempt succeeds, stopSelfSafely stops the service
 * once and reports the failure. Entering background can arm a delayed recall notification and load
 * a white-noise sound, and entering foreground cancels both. A page-destroy action arms a reentry
 * timer that stops the service unless a page-rebuilt action cancels it first; companion fields
 * hold process-wide flags read when building text, click intents and events.
 */
package com.bytedance.android.livesdk.broadcast.notification

import app.ui.AppStateListener2
import app.ui.BroadcastSupport
import app.ui.BroadcastTimer
import app.ui.CreativeToolHolder
import app.ui.DelegatingContext
import app.ui.Disposable2
import app.EncodedText
import app.ui.EventFactory
import app.FeatureSwitch
import app.ui.GoLiveSession
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ImageLoader2
import app.LaunchInitializer
import app.LaunchState
import app.LazyFactory
import app.ui.LiveModeUtils
import app.ui.Logger13
import app.ui.NotificationAction
import app.NotificationBuilder
import app.ui.PreviewRoomKey
import app.ResourceUtils
import app.RoomDataKey
import app.ui.ServiceLocator7
import app.ui.SoundLoadListener
import app.ViewUtils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Log

import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.livesetting.other.LiveBroadcastBgFgsV3Setting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager

import online.lihon.tiktok.R

class BgVideoBroadcastService3 : Service() {

    /**
     * Obtained in startForegroundWithFallback and nulled in onDestroy; every notify or cancel goes
     * through a safe call, so after onDestroy those calls do nothing.
     */
    var notificationManager: NotificationManager? = null
    /**
     * Last notification handed to startForeground or notify; startForegroundWithFallback reuses it
     * instead of rebuilding, and startForegroundFallback replaces it with the minimal one.
     */
    var currentNotification: Notification? = null
    /**
     * Taken over from pendingDataChannel in onCreate and used only to read the paused state.
     */
    var dataChannel: DataChannel? = null
    var foregroundSubscription: Disposable2? = null
    var soundPool: SoundPool? = null
    /**
     * Set once a sound load is requested, so repeated background entries do not load again until
     * the pool is released in onEnterForeground or onDestroy.
     */
    var soundLoading = false
    /**
     * Set only after the recall notification was posted; tells onEnterForeground and onDestroy
     * that there is one to cancel.
     */
    var recallNotificationShown = false
    /**
     * Once true, stopSelfSafely does nothing more and onCreate and onStartCommand return right
     * after startForegroundWithFallback.
     */
    var stopRequested = false
    /**
     * Set by any successful startForeground call; after that stopSelfSafely returns early, so a
     * later failed attempt cannot stop a service that is already in foreground.
     */
    var foregroundStarted = false
    @Volatile
    var recallDeadline = 0L // 召回提醒的截止时间（elapsedRealtime，毫秒）
    /**
     * Wall-clock time (System.currentTimeMillis) at which the reentry runnable fires, or 0 when no
     * reentry timer is armed; applyRecallTimeout reads it.
     */
    @Volatile
    var reentryDeadline = 0L
    /**
     * Initial state comes from the host app context and falls back to foreground (false) on any
     * error. Because the transition handlers return early when the state is unchanged, this value
     * decides whether the first enter action has any effect.
     */
    var inBackground = try {
        ServiceLocator7.getService(
            IHostAppContext::class.java
        ).isAppBackground
    } catch (e: Throwable) {
        Logger13.error("BgVideoBroadcastService3", e)
        false
    }

    /**
     * Registered with the host app context in onCreate; the returned subscription is disposed in
     * onDestroy.
     */
    val appStateListener = AppStateListener2(this)
    /**
     * Both timer runnables are posted to and removed from this main-looper handler.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Posting and cancelling both go through recallRunnable.value, so removeCallbacks targets the
     * same runnable that was posted.
     */
    val recallRunnable = LazyFactory.create {
        Runnable {
            try {
                // The high-importance recall channel must exist before notify on Android O and
                // later.
                createNotificationChannel(isRecall = true)
                val builder = NotificationBuilder(this, "video_live_recall_notify")
                builder.setContentTitle("TikTok")
                builder.notification.icon = R.drawable.etg
                // Request code 1 keeps this PendingIntent apart from the ongoing notification's
                // code 0; with FLAG_UPDATE_CURRENT a shared code would overwrite the extras of the
                // other, such as is_from_recall.
                builder.contentIntent = createClickPendingIntent(requestCode = 1, isFromRecall = true)
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                notificationManager?.notify(R.id.video_live_recall_notification, builder.build())
                // Marked only after notify returns, so a failure leaves nothing for
                // onEnterForeground or onDestroy to cancel.
                recallNotificationShown = true
                logRecallReminderShow(isRecall = true)
            } catch (e: Throwable) {
                Logger13.error("BgVideoBroadcastService3", e)
            }
        }
    }
    // 直播页销毁后未在超时内重建时触发
    val reentryRunnable = LazyFactory.create {
        Runnable {
            // Clearing the deadline stops applyRecallTimeout from setting a timeout on any later
            // rebuild.
            reentryDeadline = 0L
            BroadcastSupport.stopService()
        }
    }

    /**
     * Acts only when the V3 setting is on and a deadline is armed. Example: deadline 30000 ms from
     * now gives builder.timeout = 30000, so the notification disappears about when the reentry
     * runnable stops the service; a passed or zero deadline leaves the builder untouched.
     */
    fun applyRecallTimeout(builder: NotificationBuilder) {
        // 通知在重入截止时间到达时自动超时消失
        if (!LiveBroadcastBgFgsV3Setting.enable()) {
            return
        }
        val deadline = reentryDeadline
        if (deadline > 0L) {
            // Uses the same wall clock that the page-destroy action used to set the deadline.
            val remaining = deadline - System.currentTimeMillis()
            if (remaining <= 0L) {
                return
            }
            if (remaining > 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.timeout = remaining
            }
        }
    }

    /**
     * Extras copy the companion flags at build time, so the notification has to be rebuilt
     * (updateNotification) for the click to reflect changed pause or pre-start state. With an
     * empty clickTargetClassName the intent names no component and carries only its action.
     */
    fun createClickPendingIntent(requestCode: Int, isFromRecall: Boolean): PendingIntent {
        val clickIntent = Intent().apply {
            if (clickTargetClassName.isNotEmpty()) {
                setClassName(this@BgVideoBroadcastService3, clickTargetClassName)
            }
            action = "broadcast_click_notification"
            putExtra("broadcast_click_notification", true)
            putExtra("broadcast_pre_start", isPreStart)
            putExtra("is_live_pause", isLivePaused)
            putExtra("start_live_single_activity", true)
            if (isFromRecall) {
                putExtra("is_from_recall", true)
            }
            // Adds the creative-tool target extra only while a tool is registered and reports
            // itself active.
            CreativeToolHolder.tool?.takeIf { it.isCreativeToolActive() }?.let {
                putExtra("saf_main_intent_target", "saf_creative_tool_target")
            }
        }
        // FLAG_IMMUTABLE is required for apps targeting Android 12 or later; FLAG_UPDATE_CURRENT
        // replaces the extras of an existing matching PendingIntent with these.
        return PendingIntent.getActivity(
            this,
            requestCode,
            clickIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun buildFullNotification(): Notification {
        val pendingIntent = createClickPendingIntent(requestCode = 0, isFromRecall = false)
        val builder = if (Build.VERSION.SDK_INT >= 26) NotificationBuilder(this, "video_live_bg_notify") else {
            NotificationBuilder(this, null)
        }
        // Prefers the data channel's pause value and uses the companion isLivePaused when the
        // channel is absent or returns null.
        val localIsPause = dataChannel?.get(PauseLiveChannel::class.java) ?: isLivePaused
        // The first true case wins: recalling, then paused, then background, then the default
        // text. Example: paused while in background shows the paused text.
        val contentText = when {
            isRecalling -> ResourceUtils.getString(2131843021)
            localIsPause -> ResourceUtils.getString(2131857629)
            inBackground -> ResourceUtils.getString(2131857628)
            else -> ResourceUtils.getString(2131855310)
        }
        builder.setContentTitle("TikTok")
        builder.setContentText(contentText)
        builder.notification.icon = R.drawable.etg
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
        builder.notification.`when` = System.currentTimeMillis()
        builder.contentIntent = pendingIntent
        builder.category = "service"
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
        builder.setStyle(
            NotificationAction()
        )
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        builder.visibility = 0
        // Before O there are no channels, so priority set on the builder decides how prominent the
        // notification is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.priority = 2
        }
        // Runs last so the timeout sits on the otherwise finished builder.
        applyRecallTimeout(builder)
        return builder.build()
    }

    /**
     * Minimal notification with only an icon and the ongoing flag; it needs no permission, text or
     * click intent, which is why every failure path falls back to it.
     */
    fun buildFallbackNotification(): Notification {
        val builder = NotificationBuilder(this, "video_live_bg_notify")
        builder.notification.icon = R.drawable.etg
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
        return builder.build()
    }

    /**
     * Ensures the ongoing channel first, then returns the minimal notification when permission is
     * missing or the full build throws, so callers get a notification unless the fallback itself
     * throws.
     */
    fun buildNotification(): Notification {
        // Bit 2 of the config flags is the recall-push switch also checked in onEnterBackground;
        // here it is only logged.
        Logger13.info("BgVideoBroadcastService3", "buildNotification channel=video_live_bg_notify recallPush=${(LiveBroadcastBgFgsV3Setting.config().flags and 2) != 0} isInBackground=$inBackground")
        createNotificationChannel(isRecall = false)
        if (!hasNotificationPermission) {
            return buildFallbackNotification()
        }
        return try {
            buildFullNotification()
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
            buildFallbackNotification()
        }
    }

    /**
     * Posts under the same id passed to startForeground, which replaces the foreground
     * notification in place; skipped without permission or while the service is not marked
     * foreground.
     */
    fun updateNotification() {
        if (!hasNotificationPermission || !isForegroundActive) return
        try {
            currentNotification = buildNotification()
            notificationManager?.notify(R.id.video_live_bg_notification, currentNotification!!)
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
    }

    /**
     * The recall channel is high importance with sound, vibration and public lock-screen
     * visibility; the ongoing channel is low importance and silent. Creating an existing channel
     * id again does not change its importance or sound, so these settings only take effect the
     * first time.
     */
    fun createNotificationChannel(isRecall: Boolean) {
        val channelId = if (isRecall) "video_live_recall_notify" else "video_live_bg_notify"
        val channelName = if (isRecall) "TikTok Live Reminder" else "TikTok Video Live"
        val importance = if (isRecall) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW

        // Returns before constructing NotificationChannel, a class that exists only from O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        try {
            val channel = NotificationChannel(channelId, channelName, importance)
            if (isRecall) {
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                channel.enableVibration(true)
                channel.setSound(
                    Settings.System.DEFAULT_NOTIFICATION_URI,
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
            } else {
                channel.setSound(null, null)
                channel.enableVibration(false)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager?.createNotificationChannel(channel)
            }
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
    }

    /**
     * First promotion step for every onCreate and onStartCommand; it uses the cached or minimal
     * notification so it needs neither permission nor room data. If anything throws it retries
     * with the minimal notification, and any final failure goes to stopSelfSafely.
     */
    fun startForegroundWithFallback() {
        try {
            if (notificationManager == null) {
                notificationManager = ViewUtils.getNotificationService(this) as? NotificationManager
            }
            // 确保常驻通知渠道已创建
            createNotificationChannel(isRecall = false)
            // Reuse keeps a repeated call from replacing the full notification already shown with
            // the minimal one.
            val notification = currentNotification ?: buildFallbackNotification()
            currentNotification = notification
            if (startForegroundCompat(notification)) {
                isForegroundActive = true
            } else {
                stopSelfSafely()
            }
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
            try {
                val fallback = buildFallbackNotification()
                currentNotification = fallback
                if (startForegroundCompat(fallback)) {
                    isForegroundActive = true
                } else {
                    stopSelfSafely()
                }
            } catch (e2: Throwable) {
                Logger13.error("BgVideoBroadcastService3", e2)
                stopSelfSafely()
            }
        }
    }

    /**
     * Caches the permission check in the companion field and logs only when the value changes.
     */
    fun refreshNotificationPermission() {
        val enabled = BroadcastSupport.hasNotificationPermission(this)
        if (enabled == hasNotificationPermission) {
            return
        }
        Logger13.info("BgVideoBroadcastService3", "refreshNotificationPermission $hasNotificationPermission -> $enabled")
        hasNotificationPermission = enabled
    }

    /**
     * On Q and later it tries up to three startForeground calls: first the wider type set, then
     * type 2 alone, then the minimal notification with type 2. Example: SDK 34 with
     * startedWithoutPermission false asks for camera, microphone and 2; if that throws, 2 alone.
     * Below Q it uses ViewUtils.startForeground, then the fallback. Any success sets
     * foregroundStarted and returns true.
     */
    fun startForegroundCompat(notification: Notification): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 14 上且并非无权限启动时，申请 camera | microphone | mediaPlayback 类型
            val types = if (!startedWithoutPermission && Build.VERSION.SDK_INT == 34) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or 2
            } else {
                2
            }
            try {
                startForeground(R.id.video_live_bg_notification, notification, types)
                foregroundStarted = true
                return true
            } catch (e: Throwable) {
                Logger13.error("BgVideoBroadcastService3", e)
                try {
                    startForeground(R.id.video_live_bg_notification, notification, 2) // FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    foregroundStarted = true
                    return true
                } catch (e2: Throwable) {
                    Logger13.error("BgVideoBroadcastService3", e2)
                    return startForegroundFallback()
                }
            }
        }

        return try {
            ViewUtils.startForeground(this, notification)
            foregroundStarted = true
            true
        } catch (logException: Throwable) {
            Logger13.error("BgVideoBroadcastService3", logException)
            startForegroundFallback()
        }
    }

    /**
     * Last attempt with the minimal notification; it also becomes currentNotification so the
     * cached value matches what was passed to startForeground.
     */
    fun startForegroundFallback(): Boolean {
        return try {
            val fallback = buildFallbackNotification()
            currentNotification = fallback
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(R.id.video_live_bg_notification, fallback, 2)
            } else {
                ViewUtils.startForeground(this, fallback)
            }
            foregroundStarted = true
            true
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
            false
        }
    }

    /**
     * Runs its body at most once per instance and never after any startForeground success; reports
     * the failure with 1 or 0 for notification permission before stopping.
     */
    fun stopSelfSafely() {
        if (stopRequested || foregroundStarted) {
            return
        }
        stopRequested = true
        isForegroundActive = false
        BroadcastSupport.reportForegroundFailure(
            0,
            if (hasNotificationPermission) 1 else 0,
            "start_foreground"
        )
        try {
            stopSelf()
        } catch (stopError: Throwable) {
            Logger13.error("BgVideoBroadcastService3", stopError)
        }
    }

    /**
     * Returns quietly on success; a failed promotion ends in stopSelfSafely. The reminder event is
     * sent at most once while reminderLogged stays true, and onDestroy resets that shared flag.
     */
    fun tryStartForeground(notification: Notification, logEvent: Boolean) {
        Logger13.info("BgVideoBroadcastService3", "tryStartForeground begin: logEvent=$logEvent isStartedWithoutPermission=$startedWithoutPermission")
        val started = startForegroundCompat(notification)
        if (started) {
            isForegroundActive = true
            if (logEvent && !reminderLogged) {
                reminderLogged = true
                logRecallReminderShow(isRecall = false)
            }
        } else {
            stopSelfSafely()
        }
        Logger13.info("BgVideoBroadcastService3", "tryStartForeground end")
    }

    /**
     * Gated by bit 0x10 of the config flags. soundLoading is set before the sound id is checked,
     * so a failed load (id 0) is not retried until the pool is released; handling of the finished
     * load is left to SoundLoadListener.
     */
    fun startWhiteNoise() {
        if ((LiveBroadcastBgFgsV3Setting.config().flags and 0x10) == 0) {
            return
        }
        try {
            if (soundPool == null) {
                val attrs = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                soundPool = SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(attrs)
                    .build()
            }
            soundPool?.let { pool ->
                if (soundLoading) {
                    return
                }
                val soundId = ImageLoader2.loadSound(pool, "tiktok_live_broadcast_demand_2", "white_noise.mp3")
                soundLoading = true
                if (soundId == 0) {
                    return
                }
                pool.setOnLoadCompleteListener(SoundLoadListener(soundId, this))
            }
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
            soundLoading = false
        }
    }

    /**
     * Wraps the base context only when NxRewordManager asks for it, and runs launch initialization
     * first if launch has not completed and the switch is on.
     */
    public override fun attachBaseContext(context: Context) {
        var base = context
        if (NxRewordManager.wrapServiceContext) {
            // 仅构造诊断文本，未输出
            "attachBaseContextWrapper: ${Log.getStackTraceString(Throwable(context.toString()))}"
            base = DelegatingContext(base, false)
        }
        if (!LaunchState.completed && FeatureSwitch.isEnabled("serviceAttachBaseContext")) {
            LaunchInitializer.initialize()
        }
        super.attachBaseContext(base)
    }

    /**
     * The hook call may intercept and supply the binder; otherwise null is returned, so clients
     * cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        val hookResult = HookCallBuilder().call(
            11065,
            "com/bytedance/android/livesdk/broadcast/notification/BgVideoBroadcastService3",
            "onBind",
            this,
            arrayOf<Any?>(intent),
            "android.os.IBinder",
            HookConfig(
                false,
                "(Landroid/content/Intent;)Landroid/os/IBinder;",
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/IJh/lucBOiiryHprqpoLc3lCGKSJuEpmuCAOU8l+8HrUkv8PYTtIRbkjhOx6rfkzMI/P8V+lzd/6HH1x6TJAT0ZhuwTcWI2KU85K7+XzBliQ6MtXJOG9xgl80=",
                    null
                )
            )
        )
        if (hookResult.intercepted) {
            return hookResult.result as IBinder?
        }
        val args = hookResult.args
        if (args != null) {
            val firstArg = args[0]
        }
        return null
    }

    override fun onCreate() {
        Logger13.info("BgVideoBroadcastService3", "onCreate begin")
        super.onCreate()
        // The pending channel is cleared after being taken so a later instance does not pick up
        // the same one.
        dataChannel = pendingDataChannel
        pendingDataChannel = null

        // Promotion happens before any other setup; if it failed, stopRequested is set and the
        // rest of onCreate is skipped.
        startForegroundWithFallback()
        if (stopRequested) {
            Logger13.info("BgVideoBroadcastService3", "onCreate abort, startForeground failed")
            return
        }
        try {
            foregroundSubscription = ServiceLocator7.getService(
                IHostAppContext::class.java
            ).registerAppEnterForeBackgroundCallback(
                appStateListener
            )
            refreshNotificationPermission()
            // The full notification replaces the minimal one through a second promotion with the
            // same id.
            currentNotification = buildNotification()
            tryStartForeground(currentNotification!!, false)
            // A stop requested while the service was being created is carried out now and the flag
            // cleared.
            if (isStopping) {
                BroadcastSupport.stopService()
                isStopping = false
            }
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
        Logger13.info("BgVideoBroadcastService3", "onCreate end")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger13.info("BgVideoBroadcastService3", "onStartCommand: flags=$flags startId=$startId action=${intent?.action}")
        startForegroundWithFallback()
        if (stopRequested) {
            return START_NOT_STICKY
        }
        // Transition and page actions return before the room check, so they work even without room
        // data.
        when (intent?.action) {
            "action_enter_foreground" -> {
                onEnterForeground()
                return START_STICKY
            }
            "action_enter_background" -> {
                onEnterBackground()
                return START_STICKY
            }
            "action_page_rebuilt" -> {
                // 直播页重建 - 取消重入计时器
                handler.removeCallbacks(reentryRunnable.value)
                reentryDeadline = 0
                return START_STICKY
            }
            "action_page_destroy" -> {
                // 直播页销毁 - 启动重入计时器
                handler.removeCallbacks(reentryRunnable.value)
                // Example: reentryTimeout 30 gives a deadline of now + 30000 ms and posts the
                // runnable 30000 ms later; the rebuilt notification then gets builder.timeout of
                // about 30000.
                reentryDeadline = System.currentTimeMillis() + LiveBroadcastBgFgsV3Setting.config().reentryTimeout.toLong() * 1000
                ViewUtils.postDelayed(LiveBroadcastBgFgsV3Setting.config().reentryTimeout.toLong() * 1000, handler, reentryRunnable.value)
                if (hasNotificationPermission && isForegroundActive) {
                    updateNotification()
                }
                return START_STICKY
            }
        }
        try {
            refreshNotificationPermission()
            // When keep_alive_no_perm is true the reminder event is not logged for this start.
            val keepAliveWithoutPermission = intent?.getBooleanExtra("keep_alive_no_perm", false) == true
            val room = DataChannelGlobal.instance.get(
                RoomDataKey::class.java
            ) ?: DataChannelGlobal.instance.get(PreviewRoomKey::class.java)
            // Without a live or preview room there is nothing to keep alive, so the service is
            // stopped and not restarted.
            if (room == null) {
                Logger13.info("BgVideoBroadcastService3", "onStartCommand room is null")
                BroadcastSupport.stopService()
                return START_NOT_STICKY
            }
            if (currentNotification == null) {
                currentNotification = buildNotification()
            }
            // The guard returns without promoting if no notification could be built.
            val notification = currentNotification ?: return START_STICKY
            tryStartForeground(notification, !keepAliveWithoutPermission)
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
            startForegroundWithFallback()
        }
        return START_STICKY
    }

    /**
     * Re-asserts foreground with the current notification when the task is swiped away, so the
     * service keeps running.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Logger13.info("BgVideoBroadcastService3", "onTaskRemoved keep FGS")
        try {
            if (currentNotification == null) {
                currentNotification = buildNotification()
            }
            currentNotification?.let { tryStartForeground(it, false) }
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Runs only on a real background-to-foreground change. When a background start time is
     * recorded it stores bgDuration() into bgDurationTotal and clears the start time.
     */
    fun onEnterForeground() {
        if (!inBackground) return
        inBackground = false
        if (BroadcastTimer.bgStartTime > 0L) {
            BroadcastTimer.bgDurationTotal = BroadcastTimer.bgDuration()
            BroadcastTimer.bgStartTime = 0L
        }
        try {
            handler.removeCallbacks(recallRunnable.value)
            if (recallNotificationShown) {
                try {
                    notificationManager?.cancel(R.id.video_live_recall_notification)
                } catch (e: Throwable) {
                    Logger13.error("BgVideoBroadcastService3", e)
                }
                recallNotificationShown = false
            }
            // Releasing the pool ends the white-noise sound; clearing soundLoading lets the next
            // background entry load it again.
            try {
                soundPool?.release()
            } catch (e: Throwable) {
                Logger13.error("BgVideoBroadcastService3", e)
            }
            soundPool = null
            soundLoading = false
            // While stopping, the notification is left alone so it is not reposted during
            // shutdown.
            if (isStopping) {
                Logger13.info("BgVideoBroadcastService3", "onSessionEnterForeground skip notification refresh, service is stopping")
            } else {
                refreshNotificationPermission()
                updateNotification()
            }
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
    }

    /**
     * Runs only on a real foreground-to-background change. White noise starts before the
     * permission check, so it runs even without notification permission, while the refresh and
     * recall timer need permission.
     */
    fun onEnterBackground() {
        if (inBackground) return
        inBackground = true
        try {
            startWhiteNoise()
            refreshNotificationPermission()
            if (!hasNotificationPermission) {
                return
            }
            updateNotification()
            // Removing before posting keeps repeated arming from stacking several recall
            // runnables.
            handler.removeCallbacks(recallRunnable.value)
            // 配置开启召回推送时，启动后台延迟召回计时器
            val config = LiveBroadcastBgFgsV3Setting.config()
            // Example: recallDelaySec 60 posts the recall runnable 60000 ms later and sets
            // recallDeadline to elapsedRealtime + 60000.
            if ((config.flags and 2) != 0) {
                val deadlineMs = config.recallDelaySec.toLong() * 1000
                recallDeadline = SystemClock.elapsedRealtime() + deadlineMs
                ViewUtils.postDelayed(deadlineMs, handler, recallRunnable.value)
            }
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
    }

    override fun onDestroy() {
        Logger13.info("BgVideoBroadcastService3", "onDestroy begin")
        super.onDestroy()
        // Resets only the per-session companion flags; isLivePaused, isPreviewRoom,
        // hasNotificationPermission, startedWithoutPermission, clickTargetClassName and
        // pendingDataChannel keep their values.
        isForegroundActive = false
        isStopping = false
        isRecalling = false
        isPreStart = false
        reminderLogged = false
        // Both timers are removed so neither runnable fires after the service is gone.
        handler.removeCallbacks(recallRunnable.value)
        handler.removeCallbacks(reentryRunnable.value)
        reentryDeadline = 0
        try {
            soundPool?.release()
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
        soundPool = null
        soundLoading = false
        if (recallNotificationShown) {
            try {
                notificationManager?.cancel(R.id.video_live_recall_notification)
            } catch (e: Throwable) {
                Logger13.error("BgVideoBroadcastService3", e)
            }
            recallNotificationShown = false
        }
        try {
            notificationManager?.cancel(R.id.video_live_bg_notification)
        } catch (e: Exception) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
        try {
            // Passing true also removes the foreground notification from the shade.
            stopForeground(true)
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
        currentNotification = null
        // Nulling the manager makes any later notify or cancel call on this instance do nothing.
        notificationManager = null
        dataChannel = null
        try {
            foregroundSubscription?.dispose()
        } catch (e: Throwable) {
            Logger13.error("BgVideoBroadcastService3", e)
        }
        Logger13.info("BgVideoBroadcastService3", "onDestroy end")
        stopSelf()
    }

    /**
     * Fields here are static, shared by all instances and readable without a service instance.
     */
    companion object {
        @JvmField
        var isForegroundActive = false
        @JvmField
        var isStopping = false

        @JvmField
        var isRecalling = false
        @JvmField
        var isLivePaused = false
        @JvmField
        var isPreviewRoom = false
        @JvmField
        var isPreStart = false
        /**
         * Cached result of the permission check; updated only through
         * refreshNotificationPermission.
         */
        @JvmField
        var hasNotificationPermission = false

        /**
         * When false on SDK 34, startForegroundCompat requests camera and microphone types in
         * addition to 2.
         */
        @JvmField
        var startedWithoutPermission = false
        /**
         * Empty means the click intent names no explicit component.
         */
        @JvmField
        var clickTargetClassName: String = ""

        /**
         * Shared once-only guard for the reminder event sent from tryStartForeground.
         */
        @JvmField
        var reminderLogged = false
        /**
         * Handed to the next instance created, which takes it in onCreate and clears it here.
         */
        @JvmField
        var pendingDataChannel: DataChannel? = null

        /**
         * Reads the room by isPreviewRoom. reminder_show_time is recall_push for a recall, else
         * start_live when pre-starting, else switch_backstage. switch_type is start_live only for
         * a non-recall pre-start, otherwise manual_pause or switch_backstage by isLivePaused; e.g.
         * isPreStart true and isRecall false gives start_live for both.
         */
        @JvmStatic
        fun logRecallReminderShow(isRecall: Boolean) {
            val globalWrapper = DataChannelGlobal.instance
            val room = if (isPreviewRoom) {
                globalWrapper.get(PreviewRoomKey::class.java)
            } else {
                globalWrapper.get(RoomDataKey::class.java)
            }
            val reminderShowTime = when {
                isRecall -> "recall_push"
                isPreStart -> "start_live"
                else -> "switch_backstage"
            }
            val switchType = if (!isPreStart || isRecall) {
                if (isLivePaused) "manual_pause" else "switch_backstage"
            } else {
                "start_live"
            }
            EventFactory.create("livesdk_backtolive_reminder_show").apply {
                prepare()
                val entranceInfo = BroadcastSupport.getEnterFrom()
                // A blank enter_from is sent as null.
                param(entranceInfo.takeIf { !it.isBlank() }, "enter_from")
                // With no room, calling toString on the null id sends the text "null".
                param(room?.ownerUserId.toString(), "anchor_id")
                param(room?.idStr, "room_id")
                param(switchType, "switch_type")
                param(room?.streamType?.let { LiveModeUtils.getLiveType(it) }, "live_type")
                param(reminderShowTime, "reminder_show_time")
                param(BroadcastTimer.goLiveDuration(), "golive_duration")
                param(BroadcastTimer.bgDuration(), "bg_duration")
                param(GoLiveSession.getSessionId(), "go_live_session_id")
            }.send()
        }
    }
}
