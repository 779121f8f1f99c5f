/*
 * Provides a bottom-sheet editor for a MatchEffectPreviewConfig. onViewCreated fills a text field
 * with the config's title and builds one radio button per MatchEffectType entry, with the config's
 * current type checked. updateSummaryText shows a summary built from the public vars
 * selectedResourceId and selectedTitle, so code that changes either var must call it again to
 * refresh the label. buildPreviewConfig combines the trimmed text, the checked button's type and a
 * given PreviewEffect into a new config. The view fields resolve through requireView, so they can
 * only be read while the fragment's view exists.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import app.listener.DialogClickListener
import app.ui.ActionButton
import app.ui.CoHostSession
import app.ui.EditTextUtils
import app.ui.EffectClickListener
import app.ui.EffectRadioButton
import app.ui.EffectTypeListener
import app.ui.EncodedText
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.MatchEffectType
import app.ui.PlaybookButtonHolder
import app.ui.PlaybookEntityBase
import app.ui.ResourceUtils
import app.ui.SheetFooter
import app.ui.SheetHeader
import app.ui.SheetOptionsFactory
import app.ui.StringBuilderUtils
import app.ui.ViewStyleUtils
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.livesdk.model.MatchEffectPreviewConfig
import com.bytedance.android.livesdk.model.PreviewEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import online.lihon.tiktok.R

class MatchEffectPreviewEditDialog(
    val dataChannel: DataChannel,
    val config: MatchEffectPreviewConfig,
    val playEntity: PlaybookEntityBase,
    val coHostSession: CoHostSession,
    val onConfirm: (MatchEffectPreviewConfig) -> Unit,
) : BasePlaybookSheetFragment() {

    /**
     * Each lookup goes through requireView, so reading .value before the view is created or after
     * it is gone fails instead of returning null.
     */
    val summaryText: LazyValue<TextView> =
        LazyFactory.create(LazyMode.NONE) { requireView().findViewById<TextView>(R.id.tcl) }
    val actionButton: LazyValue<ActionButton> =
        LazyFactory.create(LazyMode.NONE) { requireView().findViewById<ActionButton>(R.id.cs5) }
    val textField: LazyValue<EditText> =
        LazyFactory.create(LazyMode.NONE) { requireView().findViewById<EditText>(R.id.d0f) }
    val optionContainer: LazyValue<RadioGroup> =
        LazyFactory.create(LazyMode.NONE) { requireView().findViewById<RadioGroup>(R.id.tcf) }

    /**
     * Seeded from the config's resourceId while selectedTitle starts empty, so the first summary
     * shows only this id, or the fallback string if the id is null or blank.
     */
    var selectedResourceId: String? = config.resourceId
    var selectedTitle: String = ""

    override fun getLayoutId(): Int = R.layout.hpo

    val effectTypeListener = EffectTypeListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // A null title becomes an empty field rather than the text "null".
        textField.value.setText(config.getTitle() ?: "")
        
        val currentEffectType = config.getEffectType()
        
        val container = optionContainer.value
        // The removal is recorded before every existing child is cleared, so re-running
        // onViewCreated rebuilds the options instead of stacking a second set.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
        container.removeAllViews()
        
        // The `when` is exhaustive over MatchEffectType, so adding an entry needs a label here.
        // The tag is what buildPreviewConfig reads back from the checked button. If
        // currentEffectType matches no entry, no button starts checked.
        MatchEffectType.entries.forEach { type ->
            val radioButton = EffectRadioButton(requireContext(), null).apply {
                // A real id is needed because RadioGroup tracks the checked button by id, and
                // buildPreviewConfig resolves checkedRadioButtonId back to a view with
                // findViewById.
                id = View.generateViewId()
                text = when (type) {
                    MatchEffectType.NORMAL -> ResourceUtils.getString(2131844991)
                    MatchEffectType.VICTORY_LAP_FUNNY_EFFECT -> ResourceUtils.getString(2131844109)
                    MatchEffectType.GOOFY_EFFECT -> ResourceUtils.getString(2131855699)
                }
                tag = type
                isChecked = type == currentEffectType
            }
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            ViewStyleUtils.applyStyle(radioButton)
            radioButton.layoutParams = params
            optionContainer.value.addView(radioButton)
        }

        // Renders the initial summary from the seeded selectedResourceId.
        updateSummaryText()

        ViewUtils.setClickListener(actionButton.value, DialogClickListener(this, 51))
    }

    /**
     * Example: id "abc" with title "Foo" gives "Foo (abc)". Id "abc" with a blank title gives
     * "abc". A null or blank id gives the fallback string whatever the title is.
     */
    fun updateSummaryText() {
        val resourceId = selectedResourceId
        summaryText.value.text = if (!resourceId.isNullOrBlank() && !selectedTitle.isBlank()) {
            StringBuilderUtils.finish(StringBuilderUtils.obtain().append(selectedTitle).append(" (").append(selectedResourceId).append(')'))
        } else {
            val safeResourceId = selectedResourceId
            if (!safeResourceId.isNullOrBlank()) safeResourceId else ResourceUtils.getString(2131853752)
        }
    }

    /**
     * Trimmed text that ends up empty is stored as null rather than "". When no button is checked,
     * checkedRadioButtonId is -1, findViewById returns null and the type falls back to
     * VICTORY_LAP_FUNNY_EFFECT. The same fallback applies when a tag is not a MatchEffectType.
     */
    fun buildPreviewConfig(effect: PreviewEffect): MatchEffectPreviewConfig {
        val editable = EditTextUtils.getText(
            textField.value,
            EncodedText(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVTxvA2lXZOrZ+qDVoULVg3e2L0vHC4T4z7lei2e4W87FDRlSQyPntdkJzvIylgt7IjvNolhQhk1Kmj8DqBscbC6+ACEkgEZyAeNnmj6PoO/MhgDNt5/amyi1iIeemZw/AVVmzHl31NzCnZ1ay2vbC3krIkRl38hXrszyx0H3ZOx82aimyNsejNOGTTSEep6nE2WVQ0reHyL+b0yCdKZcVYBGdQ=",
                null
            )
        )
        val wearerText = editable?.toString()?.trim().orEmpty().takeIf { it.isNotEmpty() }
        val selectedType = optionContainer.value.let { rg ->
            rg.findViewById<View>(rg.checkedRadioButtonId)?.tag as? MatchEffectType
        } ?: MatchEffectType.VICTORY_LAP_FUNNY_EFFECT
        val isGoofyVariant = selectedType == MatchEffectType.GOOFY_EFFECT
        val wasGoofyVariant = MatchEffectType.fromValue(config.bizExtraInfo?.bizCase) == MatchEffectType.GOOFY_EFFECT
        // The random flag is null for any type other than GOOFY_EFFECT. It is true when switching
        // to goofy from another type. When staying goofy with an unchanged resource id, the
        // config's flag is kept, or true if unset. Example: previously goofy with isRandomEffect
        // false and the same id gives false. Any change of selectedResourceId gives false.
        val isRandomEffect = when {
            !isGoofyVariant -> null
            !wasGoofyVariant -> true
            else -> {
                val sameIds = selectedResourceId == config.resourceId
                if (sameIds) config.isRandomEffect ?: true else false
            }
        }

        // The resource id comes from the passed effect, not from selectedResourceId, and an empty
        // id becomes null.
        return MatchEffectPreviewConfig(
            effect.resourceId.takeIf { it.isNotEmpty() },
            isRandomEffect,
            MatchEffectPreviewConfig.BizExtraInfo(
                wearerText,
                selectedType.wire
            )
        )
    }

    /**
     * With closeable off here and canceledOnTouchOutside off in createSheetOptions, neither a
     * header close control nor an outside tap dismisses the sheet.
     */
    override fun createHeader(): SheetHeader = SheetHeader().apply {
        setTitle(ResourceUtils.getString(2131844010))
        closeable = false
    }

    /**
     * Both buttons share one style; the codes 2 and 1 given to EffectClickListener are what tell
     * their clicks apart.
     */
    override fun createFooterButtons(): SheetFooter = SheetFooter().apply {
        mode = 0
        setButtons(
            ListUtils.asList(
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131857129),
                    R.style.ajz,
                    EffectClickListener(this@MatchEffectPreviewEditDialog, 2)
                ),
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131856030),
                    R.style.ajz,
                    EffectClickListener(this@MatchEffectPreviewEditDialog, 1)
                )
            )
        )
    }

    override fun createSheetOptions(context: Context): SheetOptions =
        SheetOptionsFactory.create(false).apply { canceledOnTouchOutside = false }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZz8/HELIOSKTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8Oms8Lix9BSQ4KicWLiMpKjsDOiA6ICokDSElPQs6KSkjLg=="
    }
}
