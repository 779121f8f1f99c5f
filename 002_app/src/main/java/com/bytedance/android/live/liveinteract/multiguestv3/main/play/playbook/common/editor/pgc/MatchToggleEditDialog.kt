/*
 * Provides a bottom-sheet editor for a MatchToggleConfig. onViewCreated puts the enabled flag in a
 * switch and maps the gameplay option to a checked radio button. The two footer buttons hand their
 * clicks, with codes 2 and 1, to listeners that receive this dialog. The switch and the group
 * resolve lazily through requireView, so they are usable only while the view exists.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.PlaybookButtonHolder
import app.ui.ResourceUtils
import app.ui.SheetFooter
import app.ui.SheetHeader
import app.ui.SheetOptionsFactory
import app.ui.SwitchView
import app.ui.ToggleClickListener
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.livesdk.model.MatchToggleConfig
import online.lihon.tiktok.R

class MatchToggleEditDialog(
    val config: MatchToggleConfig,
    val onConfirm: (MatchToggleConfig) -> Unit,
) : BasePlaybookSheetFragment() {

    /**
     * Both lookups use requireView, so .value is valid only between view creation and destruction.
     */
    val enableSwitch: LazyValue<SwitchView> =
        LazyFactory.create(LazyMode.NONE) { requireView().findViewById<SwitchView>(R.id.td1) }
    val optionGroup: LazyValue<RadioGroup> =
        LazyFactory.create(LazyMode.NONE) { requireView().findViewById<RadioGroup>(R.id.tcw) }

    override fun getLayoutId(): Int = R.layout.hpp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch starts from the config's enabled flag.
        enableSwitch.value.setChecked(config.enabled)
        // Options 1 and 2 pick their own buttons. Any other value, including a null bizExtraInfo
        // or a null option, checks the third button, so one option is always selected once the
        // view is set up.
        when (config.bizExtraInfo?.gameplayOption) {
            1L -> optionGroup.value.check(R.id.ttc)
            2L -> optionGroup.value.check(R.id.tt5)
            else -> optionGroup.value.check(R.id.tt6)
        }
    }

    override fun createHeader(): SheetHeader = SheetHeader().apply {
        setTitle("In-match reminder")
        closeable = false
    }

    /**
     * The cancel-style and confirm-style buttons differ only by the code passed to
     * ToggleClickListener.
     */
    override fun createFooterButtons(): SheetFooter = SheetFooter().apply {
        mode = 0
        setButtons(
            ListUtils.asList(
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131857129),
                    R.style.ajz,
                    ToggleClickListener(this@MatchToggleEditDialog, 2)
                ),
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131856030),
                    R.style.ajz,
                    ToggleClickListener(this@MatchToggleEditDialog, 1)
                )
            )
        )
    }

    /**
     * Outside taps do not cancel the sheet, matching the non-closeable header.
     */
    override fun createSheetOptions(context: Context): SheetOptions =
        SheetOptionsFactory.create(false).apply { canceledOnTouchOutside = false }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSHELIOSwiZz8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8Oms8Lix9BSQ4KicHJyIrJSoWLCw4DSYyJCor"
    }
}
