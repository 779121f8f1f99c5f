/*
 * Renders the notification sheet body as one SettingItem per RevealItem. Each row's click runs a
 * StoryRevealItemToggleAction that shares this class's list, services and coroutine scope.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService
import kotlinx.coroutines.CoroutineScope

/**
 * 通知设置 sheet 的主体：为每个 [RevealItem] 渲染一行设置项，点击时切换对应开关。
 */
class StoryRevealSheetContent(
    private val items: ArrayList2<RevealItem>,
    private val sheetHelper: SheetHolder,
    private val enterFrom: String,
    private val fetchNotificationSetting: String,
    private val updateSettingService: IUpdateSettingService,
    private val actLauncher: CoroutineScope,
    private val settingService: ISettingService,
) {

    @Composable
    fun Content() {
        // The list is walked again on each recomposition, so rows appear in list order.
        items.forEach { item ->
            val onClick = remember(
                item,
                items,
                sheetHelper,
                enterFrom,
                fetchNotificationSetting,
                updateSettingService,
                actLauncher,
                settingService,
            ) {
                // The action is rebuilt only when a key changes. Because item is a key and
                // RevealItem compares by value, replacing a row with a toggled copy produces a
                // fresh action bound to the new isOn.
                StoryRevealItemToggleAction(
                    item,
                    items,
                    sheetHelper,
                    updateSettingService,
                    actLauncher,
                    enterFrom,
                    fetchNotificationSetting,
                    settingService,
                )
            }
            // A null subTitle is shown as an empty string, and the trailing switch receives the
            // same item as the row.
            SettingItem(
                title = item.title,
                subTitle = item.subTitle ?: "",
                onClick = onClick,
                trailing = { RevealItemSwitch(item) },
            )
        }
    }
}
