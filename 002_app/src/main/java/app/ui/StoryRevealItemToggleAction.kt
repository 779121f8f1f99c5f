/*
 * Click handler that flips one reveal switch. It derives a 0/1 status from the item's current isOn
 * and logs a click event for the two known ids. It then replaces the row in the shared list and
 * calls updateNotificationSetting. Last, it launches StoryRevealToggleCoroutine with the same row
 * index.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 单个 reveal 开关的点击处理：
 * 1) 上报开关埋点；
 * 2) 本地立即切换列表中的条目；
 * 3) 通过 [updateSettingService] 更新设置，并在 [actLauncher] 中同步到服务端。
 */
class StoryRevealItemToggleAction(
    private val item: RevealItem,
    private val items: ArrayList2<RevealItem>,
    private val sheetHelper: SheetHolder,
    private val updateSettingService: IUpdateSettingService,
    private val actLauncher: CoroutineScope,
    private val enterFrom: String,
    private val fetchNotificationSetting: String,
    private val settingService: ISettingService,
) : () -> Unit {
    override fun invoke() {
        // The status is the inverse of the captured isOn: an item shown as on yields 0, and one
        // shown as off yields 1.
        val newStatus = if (!item.isOn) 1 else 0
        val index = items.indexOfFirst { it.itemId == item.itemId }
        // If the item's id is no longer in the list, the click does nothing: no event, no local
        // change, no setting call.
        if (index >= 0) {
            val buttonName = when (item.itemId) {
                "in_app_story_reveal_push" -> "unlock_by_friends"
                "in_app_story_reveal_remind_push" -> "daily_reminder"
                else -> null
            }
            // 只有已知的开关才上报新旧状态
            if (buttonName != null) {
                // from_status reflects the captured item and to_status the new status, so tapping
                // a switch that is on logs from on to off.
                val toggleState = if (item.isOn) {
                    "on"
                } else {
                    "off"
                }
                val itemHolder = if (newStatus == 0) {
                    "off"
                } else {
                    "on"
                }
                EnterPositionHelper.controlName(
                    "ttsocial_story_reveal_notification_popup_click",
                    mapOf(
                        "enter_from" to enterFrom,
                        "enter_method" to fetchNotificationSetting,
                        "from_status" to toggleState,
                        "button_name" to buttonName,
                        "to_status" to itemHolder,
                    ),
                )
            }

            // 本地立即更新 UI
            items[index] = RevealItem.withOn(item, newStatus != 0)

            updateSettingService.updateNotificationSetting(newStatus, item.itemId)

            // The index found above is passed along, so the coroutine refers to the row by its
            // position at click time.
            actLauncher.launch {
                StoryRevealToggleCoroutine(
                    settingService,
                    item,
                    newStatus,
                    items,
                    index,
                    newStatus != 0,
                    updateSettingService,
                ).run()
            }
        }
    }
}
