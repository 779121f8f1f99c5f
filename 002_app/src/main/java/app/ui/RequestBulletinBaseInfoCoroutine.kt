/*
 * Fetches bulletin base info from the notification API and caches it in
 * BulletinBoardAutoShareDataManager. An error code or any exception clears the cached value
 * instead.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.api.NotificationApi

suspend fun requestBulletinBaseInfo() {
        try {
            val api: NotificationApi.Api = NotificationApi.getApi()
            val info = api.fetchBulletinBaseInfo()
            val isEnabled: Boolean
            AppLogger.log("BulletinBoardAutoShareDataManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("requestBulletinBaseInfo result ").append(info)))
            if (info.error_code == 0) {
                BulletinBoardAutoShareDataManager.baseInfo = info
                // True only when the function settings exist, contain the auto-share posts
                // setting, and its status is exactly 1. Any null in that chain gives false.
                isEnabled = info.getBulletinFunctionSettings()?.let { BulletinSettingUtils.findAutoSharePostsSetting(it) }?.status == 1
                BulletinBoardAutoShareDataManager.updateAutoShareEnabled(isEnabled, false)
            } else {
                BulletinBoardAutoShareDataManager.baseInfo = null
            }
        } catch (e: Exception) {
            AppLogger.log("BulletinBoardAutoShareDataManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("requestBulletinBaseInfo net error ").append(e)))
            BulletinBoardAutoShareDataManager.baseInfo = null
        }
    }
