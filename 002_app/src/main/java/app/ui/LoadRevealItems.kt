/*
 * Reads the dynamic push-setting UI tree and refreshes the stored settings from it. It then maps
 * the Story Reveal entries under the in-app sub page to RevealItem values, each with its current
 * on/off state.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService

/*
 * Reveal items: all `in_app_story_reveal` items in the in-app subPage plus
 * their enabled state. Any failure yields an empty list.
 */
fun loadRevealItems(
    sheetHolder: SheetHolder,
    pushSettingService: IPushSettingService,
    updateSettingService: IUpdateSettingService,
): List<RevealItem> {
    return try {
        val dynamicUI = pushSettingService.getDynamicUI() ?: return emptyList<RevealItem>()
        // Runs before any value is read below, so getSettingValue reads the refreshed settings.
        updateSettingService.updateSettings(pushSettingService.getCurrentSettings())

        val allItems = dynamicUI.categoryList.flatMap { category ->
            category.itemList
        }
        // A missing item, sub page or category list collapses to an empty list, so the result is
        // then empty.
        val subPageItems = allItems
            .find { it.itemId == "in_app_push_setting" }
            ?.subPage
            ?.categoryList
            ?.flatMap { category -> category.itemList }
            .orEmpty()

        subPageItems
            .filter { it.itemId.contains("in_app_story_reveal") }
            .map { item ->
                RevealItem(
                    key = item.itemId,
                    title = item.display.title,
                    description = item.display.description.takeIf { it.isNotEmpty() },
                    enabled = updateSettingService.getSettingValue(item.itemId) == 1,
                )
            }
    } catch (exception: Exception) {
        emptyList<RevealItem>()
    }
}
