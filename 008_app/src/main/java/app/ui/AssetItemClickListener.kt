/*
 * Handles a tap on an asset card: it blocks repeat taps through the shared click record, loads the
 * card's promotion in the host's view model and reports a click event.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.effectcreatormobile.ckeapi.api.router.data.IPromotionData

/**
 * 点击资产卡片
 *
 */
class AssetItemClickListener(
    private val view: ConstraintLayout,
    private val holder: ItemHolderB,
    private val index: Int,
    private val data: IPromotionData.PromotionLokiData
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val code = this.view.hashCode()
        if (BehaviourRegistry.clickRecords.get(code) != null && BehaviourRegistry.clickRecords[code]!!) return
        BehaviourRegistry.clickRecords[code] = true
        // The record stays true until the task, run after a delay of 800 on the view's handler,
        // gets the code.
        ViewUtils.runDelayed(800, this.view.handler, ClickDebounceTask(code))

        // A holder with no host stops here, after the record is already set.
        val host = holder.host ?: return
        host.binding.viewModel?.loadPromotion(data)
        // The entry source falls back to "shootpage_create" when there is no enterFrom text, and
        // the index goes out as a string.
        AnalyticsRegistry.getReporter()?.reportEvent(
            "ame_discover_asset_item_click", mapOf(
                "ame_enter_from" to (host.binding.enterFrom?.text ?: "shootpage_create"),
                "category_id" to data.originCategoryId,
                "ame_asset_id" to data.effectId,
                "index" to index.toString()
            )
        )
    }
}
