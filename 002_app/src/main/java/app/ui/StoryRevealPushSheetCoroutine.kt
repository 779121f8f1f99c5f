/*
 * Wraps one suspending call so it can serve as a coroutine body. run forwards every constructor
 * argument, in order, to SheetHolder.showNotificationSheet.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService

/**
 * showPushNotifSheet 中启动的协程：把参数交给 [SheetHolder] 展示推送通知 sheet。
 */
class StoryRevealPushSheetCoroutine(
    private val sheetHelper: SheetHolder,
    private val fragActivity: HostActivity,
    private val pushService: IPushSettingService,
    private val updateSettingService: IUpdateSettingService,
    private val settingService: ISettingService,
    private val enterFrom: String,
    private val fetchNotificationSetting: String,
    private val callback: () -> Unit,
    private val onComplete: () -> Unit,
) {
    /**
     * Suspends only as long as showNotificationSheet does. callback and onComplete are passed
     * through and not invoked here.
     */
    suspend fun run() {
        sheetHelper.showNotificationSheet(
            fragActivity,
            pushService,
            updateSettingService,
            settingService,
            enterFrom,
            fetchNotificationSetting,
            callback,
            onComplete,
        )
    }
}
