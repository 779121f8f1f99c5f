/*
 * Started by StoryRevealItemToggleAction after the local list change. Its two withContext steps
 * run one after the other, and the second runs only when the first reports failure.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程把开关状态同步到服务端；未成功时回到主线程处理列表中的条目。
 */
class StoryRevealToggleCoroutine(
    private val settingService: ISettingService,
    private val item: RevealItem,
    private val newStatus: Int,
    private val items: ArrayList2<RevealItem>,
    private val index: Int,
    private val newValue: Boolean,
    private val updateSettingService: IUpdateSettingService,
) {

    suspend fun run() {
        // The IO step returns a Boolean. Only false leads to the Main step, which receives the
        // index and newValue captured at click time.
        val successful = withContext(
            Dispatchers.IO,
            PushSettingLambda(settingService, item, newStatus, null),
        )
        if (!successful) {
            withContext(
                Dispatchers.Main,
                ToggleNotificationSettingLambda(items, index, item, newValue, updateSettingService, null),
            )
        }
    }
}
