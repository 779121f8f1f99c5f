/*
 * Keeps the app's auto-rotation preference as one integer status in a Keva repo and watches the
 * system auto-rotate setting and a sensor listener on behalf of one registered callback. The
 * status is written by updateRotationStatus and normalized by syncRotationStatus, which runs at
 * construction and again on every startListening. The read-only queries (isUserSetting,
 * isAppRotationOn, isSystemRotationOn, canRotateApp) turn that status and the cached system
 * setting into booleans. startListening and stopListening must be paired with the same callback,
 * and trackRotateLandscape reports the current state with a rotation event.
 */
package com.ss.android.ugc.aweme.feed.landscape.service

import app.ui.ActivityTracker
import app.ui.AppContextHolder
import app.ui.CertException
import app.ui.EncodedText
import app.ui.EventTracker2
import app.ui.ParamBuilder
import app.ui.ResumedActivityEntry
import app.ui.RotationCallback
import app.ui.RotationConfig
import app.ui.RotationEvent
import app.ui.RotationFlag
import app.ui.RotationObserver
import app.ui.RotationSensorListener
import app.ui.SensorListenerRegistry
import app.ui.SensorManagerProxy
import app.ui.ServiceLocator
import app.ui.ToastBuilder
import android.content.Context
import android.provider.Settings
import com.bytedance.bpea.basics.findCert
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ILandscapeAutoRotationService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import kotlin.jvm.Volatile

/**
 * 横屏自动旋转 Service 实现类
 * 负责旋转状态的存取以及传感器、系统自动旋转设置的监听
 */
class LandscapeAutoRotationServiceImpl : ILandscapeAutoRotationService {
    // key_auto_rotation_status:
    // 0 -> 默认
    // 2 -> app 旋转开启
    // 3 -> app 旋转关闭
    // 4 -> 用户设置开启
    // 5 -> 用户设置关闭

    @JvmField
    var userTurnedOn = false
    @JvmField
    var userTurnedOff = false

    /**
     * Created lazily in startListening or updateRotationStatus; its registered flag keeps the
     * sensor listener from being registered or unregistered twice.
     */
    @JvmField
    var rotationObserver: RotationSensorListener? = null
    /**
     * Only one callback is held; a later startListening replaces it, and stopListening clears it
     * only for that same instance.
     */
    @JvmField
    var rotationCallback: RotationCallback? = null

    /**
     * Set on the first startListening that passes the compliance check; it makes sure the settings
     * content observer is registered only on that first pass.
     */
    @JvmField
    var observing = false
    /**
     * Volatile so that isSystemRotationOn on another thread sees the value written by
     * startListening; null means the setting has not been read yet.
     */
    @Volatile
    @JvmField
    var systemRotationCache: Boolean? = null

    /**
     * Holds key_auto_rotation_status; an absent key reads as 0.
     */
    @JvmField
    val rotationRepo: Keva = Keva.getRepo("landscape_auto_rotation")
    @JvmField
    val appContext: Context = AppContextHolder.get()

    /**
     * -1 until startListening runs, then 1 if the callback is not locked and 0 if it is.
     */
    @JvmField
    var lastOrientation = -1
    companion object {
        /**
         * Prefers an implementation registered with ServiceLocator, then falls back to one lazily
         * built shared instance using double-checked locking on the interface class.
         */
        @JvmStatic
        fun getInstance(): ILandscapeAutoRotationService {
            val service = ServiceLocator.get(ILandscapeAutoRotationService::class.java, false)
            if (service != null) {
                return service as ILandscapeAutoRotationService
            }
            if (ServiceLocator.landscapeAutoRotationService == null) {
                synchronized(ILandscapeAutoRotationService::class.java) {
                    if (ServiceLocator.landscapeAutoRotationService == null) {
                        ServiceLocator.landscapeAutoRotationService = LandscapeAutoRotationServiceImpl()
                    }
                }
            }
            return ServiceLocator.landscapeAutoRotationService
        }

        @JvmStatic
        fun trackRotateLandscape(event: RotationEvent?, xy: Int, z: Int, rotateAction: String) {
            val params = ParamBuilder()
            params.putEncoded("enter_from", event?.enterFrom)
            params.putEncoded("author_id", event?.aweme?.getAuthorUid())
            params.putEncoded("group_id", event?.aweme?.aid)
            params.putEncoded("log_pb", event?.aweme?.logPbString)
            params.putInt(xy, "rotate_angle_xy")
            params.putInt(z, "rotate_angle_z")
            params.putInt(1, "is_landscape_entrance")
            params.putEncoded("rotate_action", rotateAction)
            params.putEncoded("action_failed_reason", event?.failedReason ?: "")
            // Each status field asks the live service, so the event records the state at send
            // time.
            params.putEncoded("set_method", if (getInstance().isUserSetting()) "user_setting" else "default")
            params.putEncoded("default_app_rotate_status", if (RotationConfig.defaultRotateOn) "on" else "off")
            params.putEncoded("phone_rotate_status", if (getInstance().isSystemRotationOn()) "on" else "off")
            params.putEncoded("app_rotate_status", if (!getInstance().isAppRotationOn()) "off" else "on")

            EventTracker2.sendEvent("rotate_landscape_screen", params.values)
        }
    }

    /**
     * Runs after rotationRepo and appContext are initialized because it comes after their
     * declarations; moving it above them would read an uninitialized repo.
     */
    init {
        syncRotationStatus()
    }

    /**
     * Only records the flags; nothing here changes the stored status.
     */
    override fun markUserRotation(on: Boolean) {
        if(on) {
            userTurnedOn = true
        } else {
            userTurnedOff = true
        }
    }

    override fun startListening(callback: RotationCallback) {
        // When not compliant, it returns before storing the callback, so a later stopListening
        // with this callback does nothing.
        if (!ComplianceServiceProvider.getComplianceService().isCompliant(null)) {
            return
        }

        rotationCallback = callback

        // 如果已经正在监听，就不重复注册了
        if (observing) {
            // 刷新下 status
            systemRotationCache = readSystemRotationSetting()
            // A repeat call re-reads the system setting and re-normalizes the status without
            // registering the observer again.
            syncRotationStatus()
        } else {
            observing = true
            systemRotationCache = readSystemRotationSetting()

            syncRotationStatus()

            if (rotationObserver == null) {
                rotationObserver = RotationSensorListener(this, appContext)
            }

            // A failure to register the content observer is swallowed, so listening still goes
            // ahead using only the sensor.
            try {
                appContext.contentResolver?.registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), false, RotationObserver(this))
            } catch (e: Throwable) {
                // ignore
            }
        }

        // 真正注册传感器
        rotationObserver?.let {
            // The sensor part runs on every call and is skipped while the listener is already
            // registered, so repeated calls are harmless.
            if (!it.registered) {
                try {
                    val manager = it.sensorManager
                    SensorListenerRegistry.register(manager, it.listener,
                        SensorManagerProxy.getDefaultSensor(manager, 1,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytZpuA0DPYwXqNyF6EYSqu5CprCkPAnEsir+X7WY5TbzyM2vDXmuddY7DUQFNtroDrolIwgOb4C9+mbRBM",
                                null)), 2, findCert("bpea-sensor", 1476415503))
                } catch (e: CertException) {
                    // ignore
                }
                it.registered = true
            }
        }
        lastOrientation = if (!callback.isLocked()) 1 else 0

    }

    /**
     * A callback other than the current one is ignored, which stops an outdated caller from
     * tearing down a newer caller's listening.
     */
    override fun stopListening(callback: RotationCallback) {
        if (rotationCallback != callback) {
            return
        }
        rotationCallback = null
        // Unregister sensor listener
        rotationObserver?.let {
            if (it.registered) {
                SensorManagerProxy.unregisterListener(it.sensorManager, it.listener,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytZpuA0DPYwXqNyF6EYSqu5CprCkPAnEsir+X7WY5TbzyM2vDXmuddY7DUQFNtroDrolIxh/QBy70NFI5KiQ==",
                        null))
                it.registered = false
            }
        }
    }

    override fun updateRotationStatus(app: Boolean, landscape: Boolean, showToast: Boolean, userOperate: Boolean) {
        // app selects on (2/4) or off (3/5) and landscape selects the user-setting codes; for
        // example, app=true and landscape=false stores 2, and app=false and landscape=true stores
        // 5.
        val status =  if (app) {
            if(landscape) 4 else 2
        } else {
            if(landscape) 5 else 3
        }
        // The status is stored before any toast or restart, so the startListening call below
        // normalizes this new value.
        rotationRepo.storeInt("key_auto_rotation_status", status)
        // A user action shows an on or off toast when showToast is set; a non-user update shows a
        // toast only when turning app rotation on.
        if(userOperate) {
            if(showToast){
                if (app) {
                    val entry = ActivityTracker.getTopEntry()
                    if (entry is ResumedActivityEntry) {
                        val activity = entry.activity
                        if (activity != null) {
                            val toast = ToastBuilder(activity)
                            toast.setText(2131827216)
                            toast.show()
                        }
                    }
                } else {
                    val entry = ActivityTracker.getTopEntry()
                    if (entry is ResumedActivityEntry) {
                        val activity = entry.activity
                        if (activity != null) {
                            val toast = ToastBuilder(activity)
                            toast.setText(2131827215)
                            toast.show()
                        }
                    }
                }
            }
        } else {
            if(showToast && app) {
                val entry = ActivityTracker.getTopEntry()
                if (entry is ResumedActivityEntry) {
                    val activity = entry.activity
                    if (activity != null) {
                        val toast = ToastBuilder(activity)
                        toast.setText(2131827223)
                        toast.show()
                    }
                }
            }
        }
        if (rotationObserver == null) {
            rotationObserver = RotationSensorListener(this, appContext)
        }
        // Restarting re-runs syncRotationStatus, which can rewrite the value just stored: with
        // defaultRotateEnabled and defaultRotateOn both true, a stored 3 becomes 2.
        rotationCallback?.let {
            startListening(it)
        }
    }

    /**
     * True only for 4 or 5, so the default 0 and the app codes 2 and 3 count as not user-set.
     */
    override fun isUserSetting(): Boolean {
        val status = rotationRepo.getInt("key_auto_rotation_status", 0)
        return status == 4 || status == 5
    }

    /**
     * Reads the system setting only the first time while the cache is empty; after that it uses
     * the cached value until startListening refreshes it.
     */
    override fun isSystemRotationOn(): Boolean {
        if (systemRotationCache == null) {
            systemRotationCache = readSystemRotationSetting()
        }
        return systemRotationCache == true
    }

    /**
     * True for 2 or 4, meaning on either by app default or by user setting; 0, 3 and 5 count as
     * off.
     */
    override fun isAppRotationOn(): Boolean {
        val status = rotationRepo.getInt("key_auto_rotation_status", 0)
        return status == 2 || status == 4
    }

    override fun canRotateApp(): Boolean {
        return isSystemRotationOn() && isAppRotationOn()
    }

    /**
     * Returns false when there is no content resolver or the setting is absent, so a missing value
     * counts as off.
     */
    fun readSystemRotationSetting(): Boolean {
        return try {
            appContext.contentResolver?.let {
                Settings.System.getInt(it, "accelerometer_rotation") == 1
            } ?: false
        } catch (e: Settings.SettingNotFoundException) {
            false
        }
    }

    /**
     * Order matters: stale app-default codes are cleared first, and then any status that is not
     * user-set is replaced with the configured default.
     */
    fun syncRotationStatus() {
        // 默认旋转未开启时，把非用户设置的 2/3 重置为 0
        if (RotationFlag.enabled && !RotationConfig.defaultRotateEnabled) {
            // For example, with the flag enabled and defaultRotateEnabled false, a stored 2 or 3
            // becomes 0, while 4 and 5 are kept.
            val status = rotationRepo.getInt("key_auto_rotation_status", 0)
            if (status == 2 || status == 3) {
                rotationRepo.storeInt("key_auto_rotation_status", 0)
            }
        }

        if (!isUserSetting()) {
            val defaultStatus = RotationConfig.defaultRotateEnabled
            if (defaultStatus) {
                val status = rotationRepo.getInt("key_auto_rotation_status", 0)
                // Any status that is not user-set and not 2 is overwritten, so 0 or 3 becomes 2
                // when defaultRotateOn is true, and 0 becomes 3 when it is false.
                if (status != 2) {
                    val default = if (RotationConfig.defaultRotateOn) 2 else 3
                    rotationRepo.storeInt("key_auto_rotation_status", default)
                }
            }
        }
    }
}
