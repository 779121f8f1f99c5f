/*
 * Provides a bottom-sheet editor for a SuggestedScriptConfig. It offers a two-button choice of
 * text type and a container of script rows. Each row is inflated from its own layout and shows a
 * title, a content field and three image buttons. onViewCreated checks the right text type and
 * adds one row per configured line. The add button and row creation both go through addScriptItem.
 * Saving and cancelling go through SuggestedScriptSaveAction with codes 2 and 1.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.listener.ItemClickListener
import app.ui.ActionButton
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.PlaybookButtonHolder
import app.ui.ResourceUtils
import app.ui.SheetFooter
import app.ui.SheetHeader
import app.ui.SheetOptionsFactory
import app.ui.SuggestedScriptSaveAction
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.livesdk.model.SuggestedScriptConfig
import com.bytedance.android.livesdk.model.SuggestedScriptItem
import online.lihon.tiktok.R

class SuggestedScriptEditDialog(
    val config: SuggestedScriptConfig,
    val onConfirm: (SuggestedScriptConfig) -> Unit,
) : BasePlaybookSheetFragment() {

    /**
     * Resolved through requireView, so the container can only be reached while the view exists.
     */
    val itemContainerView: LazyValue<LinearLayout> =
        LazyFactory.create(LazyMode.NONE) { requireView().findViewById<LinearLayout>(R.id.td3) }
    val textTypeGroup: LazyValue<RadioGroup> =
        LazyFactory.create(LazyMode.NONE) { requireView().findViewById<RadioGroup>(R.id.t9w) }

    fun getItemContainer(): LinearLayout = itemContainerView.value

    override fun getLayoutId(): Int = R.layout.hps

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap appends one blank row with an empty title and content.
        ViewUtils.setClickListener(view.findViewById<ActionButton>(R.id.ct8)) {
            addScriptItem(SuggestedScriptItem("", ""))
        }
        // Text type 2 selects one button and every other value selects the other, so exactly one
        // is checked.
        if (config.textType == 2) {
            textTypeGroup.value.check(R.id.ttf)
        } else {
            textTypeGroup.value.check(R.id.tte)
        }
        // An empty config still starts with one blank row, so the list is never empty on open.
        if (config.lines.isEmpty()) {
            addScriptItem(SuggestedScriptItem("", ""))
        } else {
            config.lines.forEach { addScriptItem(it) }
        }
    }

    /**
     * Inflating with the container as parent but without attaching lets the row take the
     * container's layout params. The row is attached explicitly at the end.
     */
    fun addScriptItem(item: SuggestedScriptItem) {
        val root = ViewUtils.inflateView(ViewUtils.inflaterOf(context), R.layout.hpt, getItemContainer(), false)
        root.findViewById<TextView>(R.id.htk).setText(item.title)
        root.findViewById<TextView>(R.id.hsp).setText(item.content)

        // Each listener receives the row's own root view plus a code (6, 7 or 8), so its handler
        // can act on that specific row.
        ViewUtils.setImageButtonClickListener(root.findViewById<ImageButton>(R.id.d14), ItemClickListener(this, root, 6))
        ViewUtils.setImageButtonClickListener(root.findViewById<ImageButton>(R.id.cyu), ItemClickListener(this, root, 7))
        ViewUtils.setImageButtonClickListener(root.findViewById<ImageButton>(R.id.cyt), ItemClickListener(this, root, 8))
        // Rows are appended, so the initial order follows config.lines.
        getItemContainer().addView(root)
    }

    override fun createHeader(): SheetHeader = SheetHeader().apply {
        setTitle("What to say")
        closeable = false
    }

    /**
     * The two footer buttons differ only by the code passed to SuggestedScriptSaveAction.
     */
    override fun createFooterButtons(): SheetFooter = SheetFooter().apply {
        mode = 0
        setButtons(
            ListUtils.asList(
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131857129),
                    R.style.ajz,
                    SuggestedScriptSaveAction(this@SuggestedScriptEditDialog, 2)
                ),
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131856030),
                    R.style.ajz,
                    SuggestedScriptSaveAction(this@SuggestedScriptEditDialog, 1)
                )
            )
        )
    }

    /**
     * Outside taps do not dismiss the sheet, and the header is not closeable either.
     */
    override fun createSheetOptions(context: Context): SheetOptions =
        SheetOptionsFactory.create(false).apply { canceledOnTouchOutside = false }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOS8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8Oms8Lix9GzArLiogPCAoGiwhITU4DCs6PAElKCM8Lw=="
    }
}
