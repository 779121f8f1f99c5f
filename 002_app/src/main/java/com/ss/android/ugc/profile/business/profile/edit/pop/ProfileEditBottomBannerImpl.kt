/*
 * Decides whether to show a profile-completion banner to the current user and, when told to, shows
 * it through PopupManager. shouldShow checks in turn an experiment flag, per-user show counters
 * against limits from BannerSettings, the time since the last show, a permanent-quit flag and the
 * user's boldFields. show picks the first of photo, nickname and bio missing from boldFields,
 * updates the counters and the timestamp, logs an event and queues the popup. All state lives in a
 * key-value store whose keys carry the user id. The storage, store, flag and interval are each
 * computed at most once per instance, through Kotlin lazy or a nullable cache depending on
 * FeatureFlags.mode.
 */
package com.ss.android.ugc.profile.business.profile.edit.pop

import androidx.fragment.app.Fragment
import app.ui.ActivityScope
import app.ui.BannerBuilder
import app.ui.BannerPopup
import app.ui.BannerSettings
import app.ui.BannerStorage
import app.ui.EventParams
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.OptimizeEditProfileExperiments
import app.ui.ServiceLocator
import app.ui.ServiceRegistry
import app.ui.UserService
import com.bytedance.keva.Keva
import com.bytedance.poplayer.core.PopupManager
import java.util.concurrent.TimeUnit

class ProfileEditBottomBannerImpl : IProfileEditBottomBanner {
    /**
     * Read once at construction. When it is negative only the lazy holders exist; otherwise they
     * are null and the nullable caches are used, so every accessor must branch on this same value.
     */
    private val lazyMode = FeatureFlags.mode
    private var storageCache: BannerStorage? = null
    private val lazyConfig = if (lazyMode < 0) lazy { BannerStorage() } else null
    
    fun getStorage(): BannerStorage {
        if (lazyMode < 0) {
            return lazyConfig!!.getValue()
        }
        if (storageCache == null) {
            storageCache = BannerStorage()
        }
        return storageCache!!
    }
    
    private var kevaCache: Keva? = null
    private val lazyKeva = if (lazyMode < 0) lazy { getStorage().getKeva() } else null

    fun getKeva(): Keva {
        if (lazyMode < 0) {
            return lazyKeva!!.getValue()
        }
        if (kevaCache == null) {
            kevaCache = getStorage().getKeva()
        }
        return kevaCache!!
    }
    
    private var enabledCache: Boolean? = null
    /**
     * The experiment value is captured on first use, so later changes to it are not seen by this
     * instance.
     */
    private val lazyEnabled = if (lazyMode < 0) lazy { OptimizeEditProfileExperiments.bottomBannerEnabled.value } else null
    
    private var intervalCache: Long? = null
    private val lazyInterval = if (lazyMode < 0) lazy { computeInterval() } else null

    override fun shouldShow(shouldShow: Boolean?, fromPost: Boolean): Boolean {
        val enabled = if (lazyMode < 0) {
            lazyEnabled!!.getValue()
        } else {
            if (enabledCache == null) {
                enabledCache = OptimizeEditProfileExperiments.bottomBannerEnabled.value
            }
            enabledCache!!
        }
        if (!enabled) {
            return false
        }

        // userKey appends the current user id, so counts and flags are kept per account.
        val showTimes = getKeva().getInt(userKey("show_times"), 0)
        val postShowTimes = getKeva().getInt(userKey("post_show_times"), 0)
        val curShowTimes = if (fromPost) postShowTimes else showTimes
        // With the tracker enabled and default limits (total 3, single 2), showTimes 1 and
        // postShowTimes 1 give a total of 2, and with fromPost the current count 1 is below 2, so
        // this is true. With 2 and 1 the total of 3 reaches the limit and the method returns false
        // at once. The else branch compares only showTimes, ignoring post shows.
        val frequency = if (OptimizeEditProfileExperiments.isEventTrackerEnabled()) {
            val totalShowTimes = postShowTimes + showTimes
            val total = BannerSettings.getCurrent().frequency?.getTotalShow() ?: 3
            if (totalShowTimes >= total) {
                return false
            }
            val totalShow = BannerSettings.getCurrent().frequency?.getSingleShow() ?: 2
            curShowTimes < totalShow
        } else {
            val limitShow = BannerSettings.getCurrent().frequency?.getShow() ?: 2
            showTimes < limitShow
        }
        // A missing timestamp defaults to 0, so delta becomes the current epoch millis and the
        // interval check passes.
        val delta = System.currentTimeMillis() - getKeva().getLong(userKey("last_show_time"), 0)
        val interval = if (lazyMode < 0) {
            lazyInterval!!.getValue()
        } else {
            if (intervalCache == null) {
                intervalCache = computeInterval()
            }
            intervalCache!!
        }
        // The check is strict, so a delta exactly equal to the interval still blocks the banner.
        val isOutInterval = delta > interval
        val forever = getKeva().getBoolean(userKey(if (fromPost) "post_forever_quit" else "forever_quit"), false)

        if (forever) {
            return false
        }

        // Null or empty boldFields skip this check, and a user whose boldFields hold photo,
        // nickname and bio never sees the banner.
        val fields = (ServiceLocator.userService() as UserService).curUser.boldFields
        if (fields != null && fields.size != 0) {
            val curUser = (ServiceLocator.userService() as UserService).curUser
            if (curUser.boldFields.contains("photo")
                && curUser.boldFields.contains("nickname")
                && curUser.boldFields.contains("bio")) {
                return false
            }
        }

        // Only an explicit false for shouldShow allows the banner, and null or true both yield
        // false.
        return frequency && isOutInterval && (shouldShow == false)
    }

    override fun show(context: ActivityScope, builder: BannerBuilder, anchor: Fragment, fromPost: Boolean) {
        var type = "avatar"
        // If all three fields are already present, the method returns before any counter is
        // written or any event is logged.
        if ((ServiceLocator.userService() as UserService).curUser.boldFields?.contains("photo") != true) {
            type = "avatar"
        } else if ((ServiceLocator.userService() as UserService).curUser.boldFields?.contains("nickname") != true) {
            type = "nickname"
        } else if ((ServiceLocator.userService() as UserService).curUser.boldFields?.contains("bio") != true) {
            type = "bio"
        } else {
            return
        }

        val showTimes = if (fromPost) getKeva().getInt(userKey("post_show_times"), 0) else getKeva().getInt(userKey("show_times"), 0)
        // Only the counter for this origin is incremented, but last_show_time is shared by both
        // origins.
        getKeva().storeInt(if (fromPost) userKey("post_show_times") else userKey("show_times"), showTimes + 1)
        getKeva().storeLong(userKey("last_show_time"), System.currentTimeMillis())

        val sceneType = when (type) {
            "nickname" -> "add_name"
            "bio" -> "add_bio"
            "avatar" -> "add_avatar"
            else -> ""
        }

        val rp = EventParams()
        rp.putString("scene_type", sceneType)
        if (fromPost) {
            rp.putString("show_reason", "post")
        }
        EventTracker.logEvent("profile_update_intro_banner_show", rp.params)
        // The popup receives the same BannerStorage instance that this class caches.
        PopupManager.LJIJJ(BannerPopup(context, anchor, builder, getStorage(), type, sceneType, fromPost), true)
    }

    private fun computeInterval(): Long {
        val intervalDay = if (OptimizeEditProfileExperiments.isEventTrackerEnabled()) {
            // The defaults are 14 days with the tracker and 21 days without it, and 14 days
            // converts to 1,209,600,000 ms.
            BannerSettings.getCurrent().frequency?.getS2Day()?.toLong() ?: 14
        } else {
            BannerSettings.getCurrent().frequency?.getDay()?.toLong() ?: 21
        }
        return TimeUnit.DAYS.toMillis(intervalDay)
    }

    companion object {
        @JvmStatic
        fun instance(): IProfileEditBottomBanner {
            val service = ServiceRegistry.get(IProfileEditBottomBanner::class.java, false)
            if (service != null) {
                return service as IProfileEditBottomBanner
            }
            if (ServiceRegistry.bottomBannerInstance == null) {
                synchronized(IProfileEditBottomBanner::class.java) {
                    if (ServiceRegistry.bottomBannerInstance == null) {
                        ServiceRegistry.bottomBannerInstance = ProfileEditBottomBannerImpl()
                    }
                }
            }
            return ServiceRegistry.bottomBannerInstance
        }

        @JvmStatic
        fun userKey(prefix: String): String {
            val curUserId = (ServiceLocator.userService() as UserService).curUserId
            return StringBuilder(prefix).append(curUserId).toString()
        }
    }
}
