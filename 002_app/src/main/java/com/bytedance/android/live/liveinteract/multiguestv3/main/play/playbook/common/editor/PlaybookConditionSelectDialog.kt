/*
 * Shows a non-draggable sheet that lists the given conditions as text, number or time rows, and
 * logs a panel-show event when its view is created. onViewCreated attaches a lazily built
 * GuestAdapter to the RecyclerView and turns each ConditionItem into a row model by its type. It
 * then sets the footer button's alpha from whether any condition is selected. createTabConfig
 * stores that button holder and updateSelectAll reads it, so the alpha update only takes effect
 * after the tab config has been created.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.livesdk.condition.Condition
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R
import shared.ButtonCallback
import app.ui.ConditionItem
import app.ui.ConditionType
import app.ui.EventTracker13
import app.ui.GuestAdapter
import shared.ItemCallback
import shared.NumItemBinder
import shared.NumItemModel
import app.ui.PlaybookButtonHolder
import app.ui.PlaybookEditorUtils
import shared.ResourceUtils
import app.ui.SheetConfig4
import shared.TabConfig
import shared.TextItemBinder
import shared.TextItemModel
import shared.TimeItemBinder
import shared.TimeItemModel
import app.ui.ViewUtils4

/**
 * 玩法编辑面板内的条件选择弹窗。
 */
class PlaybookConditionSelectDialog(
    channel: DataChannel,
    val source: String,
    val conditions: List<ConditionItem>,
    val onConditionSelected: (Condition) -> Unit,
    val timeProvider: () -> Long,
    val labelProvider: () -> String,
    val enabledProvider: () -> Boolean
) : BasePlaybookSheetFragment() {

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOS8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8OmscJS4qKiojIgw8JiElPSY8JhYpJSowPAElKCM8Lw=="

        private const val DURATION_ITEM_KEY = "next_step_duration"
        private const val EDIT_ITEM_KEY = "next_step_edit"
        private const val CHOICE_ITEM_KEY = "next_step_choice"
    }

    /**
     * This is lazy so that itemCallback, which is declared further down, already holds its value
     * when the binders are registered. Property initializers run in declaration order, so an eager
     * adapter would be handed a null callback. All three binders share the same callback.
     */
    val adapter by lazy {
        GuestAdapter().apply {
            register(TextItemModel::class.java, TextItemBinder(itemCallback))
            register(NumItemModel::class.java, NumItemBinder(itemCallback))
            register(TimeItemModel::class.java, TimeItemBinder(itemCallback))
        }
    }

    /**
     * createTabConfig sets this. Until then it stays null, and updateSelectAll does nothing.
     */
    var buttonHolder: PlaybookButtonHolder? = null

    override fun getLayoutId(): Int = R.layout.e2b

    override fun createTabConfig(): TabConfig {
        val options = TabConfig()
        options.orientation = 0
        options.setButtons(arrayListOf(
            PlaybookButtonHolder(
                ResourceUtils.getString(2131857417),
                R.style.ajz,
                ButtonCallback(this)
            ).also { buttonHolder = it }
        ))
        return options
    }

    override fun createHeaderConfig(): SheetConfig4 {
        val headerOptions = SheetConfig4()
        headerOptions.setTitle(ResourceUtils.getString(2131857418))
        headerOptions.backVisible = false
        return headerOptions
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            this.draggable = false
            setHeightMode(0, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.ris)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        // The when has no else branch, so adding a ConditionType value will stop this from
        // compiling until a row model is mapped for it. Rows keep the order of conditions.
        adapter.setItems(
            conditions.map { item ->
                when (item.type) {
                    ConditionType.TEXT -> TextItemModel(item)
                    ConditionType.NUM -> NumItemModel(item)
                    ConditionType.TIME -> TimeItemModel(item)
                }
            }
        )
        updateSelectAll()

        // The providers are called here, so the event records their values at the moment the view
        // is created.
        val nextStep = getNextStepKey()
        EventTracker13.logEditorPanelShow(
            timeProvider(),
            nextStep,
            labelProvider(),
            source,
            enabledProvider()
        )
    }

    // 有时长条件优先，其次是数值条件，否则为普通选择
    fun getNextStepKey(): String {
        // The checks run in order, TIME before NUM. A list with one NUM and one TIME item gives
        // "next_step_duration", and a list of only TEXT items, or an empty list, gives
        // "next_step_choice".
        return when {
            ViewUtils4.isNotEmpty(conditions.filter { it.type == ConditionType.TIME }) -> DURATION_ITEM_KEY

            ViewUtils4.isNotEmpty(conditions.filter { it.type == ConditionType.NUM }) -> EDIT_ITEM_KEY

            else -> CHOICE_ITEM_KEY
        }
    }

    val itemCallback = ItemCallback(this)

    fun updateSelectAll() {
        buttonHolder?.apply {
            // This flag is true when at least one condition has selected set.
            // PlaybookEditorUtils.updateButtonAlpha receives it together with the holder.
            val c = ViewUtils4.isNotEmpty(conditions.filter { it.selected })
            PlaybookEditorUtils.updateButtonAlpha(this, c)
        }
    }
}
