/*
 * Builds a bottom sheet of extra actions for one playbook. It shows a draft area for unsaved
 * playbooks, a visibility switch, a debounced delete entry and a save-draft entry. Review entries
 * appear only when the view model is a PlaybookAnchorViewModel whose canReview LiveData holds
 * true. All setup runs once in onViewCreated from the playbook and LiveData values at that moment,
 * so later changes to them do not update the sheet. Click listeners are built with this sheet and
 * an index, and onOptionChosen passes any chosen index straight to onOptionChosenAction.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more

import app.ui.AttrResolver
import app.ui.PlaybookVisibilityListener
import app.ui.SwitchView
import app.ui.ViewExtensions
import app.ui.ViewUtils
import app.ui.ViewVisibility

import Y.ACListenerS139S0100000_12_I1

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LiveData

import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel

import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1

import online.lihon.tiktok.R

import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookContent

class PlaybookEditorMoreDialog(
    context: Context,
    playbook: Playbook,
    viewModel: BasePlaybookViewModel,
    entrySource: String,
    onOptionChosenAction: AwS562S0100000_28_I1,
    onStateChanged: AwS593S0100000_28_I1,
    onSaveAction: AwS424S0200000_28_I1,
    onDeleteAction: AwS531S0100000_28_I1,
    isEditable: AwS531S0100000_28_I1,
    onPrimaryAction: AwS531S0100000_28_I1,
    onSecondaryAction: AwS531S0100000_28_I1,
    onCancelAction: AwS531S0100000_28_I1
) : BasePlaybookSheetFragment() {
    @JvmField
    val context: Context = context

    @JvmField
    val playbook: Playbook = playbook

    @JvmField
    val viewModel: BasePlaybookViewModel = viewModel

    @JvmField
    val entrySource: String = entrySource

    @JvmField
    val onOptionChosenAction: (Int) -> Unit = onOptionChosenAction

    @JvmField
    val onStateChanged: (Boolean, Playbook) -> Unit = onStateChanged

    @JvmField
    val onSaveAction: () -> Unit = onSaveAction

    @JvmField
    val onDeleteAction: () -> Unit = onDeleteAction

    /**
     * A function rather than a stored Boolean, so each caller gets the answer at the moment it
     * asks.
     */
    @JvmField
    val isEditable: () -> Boolean = isEditable

    @JvmField
    val onPrimaryAction: () -> Unit = onPrimaryAction

    @JvmField
    val onSecondaryAction: () -> Unit = onSecondaryAction

    @JvmField
    val onCancelAction: () -> Unit = onCancelAction

    override fun getThemeResId(context: Context): Int {
        // Takes the theme from the playbookEditorMoreTheme attribute of the given context rather
        // than from a fixed style id.
        return AttrResolver.resolveResourceId(R.attr.playbookEditorMoreTheme, context)
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        // Starts from the base class options so their defaults are kept, and only changes
        // outside-tap dismissal and the height mode.
        val options = super.createSheetOptions(context)
        options.canceledOnTouchOutside = true
        options.setHeightMode(3, null)
        return options
    }

    override fun getLayoutId(): Int = R.layout.dialog_playbook_editor_more

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup is nullable, and each block skips its setup without error when the layout
        // lacks that id.
        val draftContainer: View? = view.findViewById(R.id.playbook_more_draft_container)
        if (draftContainer != null) {
            // The draft area is visible exactly when the playbook is not saved.
            ViewExtensions.setVisible(draftContainer, !playbook.isSaved())
        }
        val playSwitchView: SwitchView? = view.findViewById(R.id.playbook_more_visibility_switch)
        if (playSwitchView != null) {
            // The switch is on only when playbookVisibility equals 2; every other value leaves it
            // off.
            playSwitchView.setChecked(playbook.playbookVisibility == 2)
            // The listener is attached after setChecked, so it does not receive the initial value
            // set from the playbook.
            ViewUtils.setListener(playSwitchView, PlaybookVisibilityListener(this))
        }
        val deleteView: View? = view.findViewById(R.id.playbook_more_delete)
        if (deleteView != null) {
            // Repeated taps within 500 ms are collapsed. The listener is attached whether or not
            // the playbook is saved.
            ViewExtensions.setDebouncedClickListener(500L, deleteView, AwS546S0100000_12_I1(this, 17))
            // Only a saved playbook changes the delete entry's visibility; an unsaved one keeps
            // whatever the layout gives it.
            if (playbook.isSaved()) {
                ViewExtensions.setVisibility(0, deleteView)
            }
        }
        val saveDraftView: View? = view.findViewById(R.id.playbook_more_save_draft)
        if (saveDraftView != null) {
            // The save-draft entry gets its listener for saved and unsaved playbooks alike.
            ViewExtensions.setClickListener(ACListenerS139S0100000_12_I1(this, 4), saveDraftView)
        }
        val model = viewModel
        // Any other view model type skips every review entry.
        if (model is PlaybookAnchorViewModel) {
            val anchorViewModel: PlaybookAnchorViewModel = model
            val canReview: LiveData<*>? = anchorViewModel.canReview
            if (canReview != null) {
                // A missing value, including one that was never set, is treated like false and
                // shows no review entries.
                val value = canReview.value as Boolean?
                if (value != null && value) {
                    val content: PlaybookContent? = playbook.content
                    // Pass and reject need contentStatus 1. Their labels are fixed English text
                    // written into the layout's text views.
                    if (content != null && content.contentStatus == 1) {
                        val passView: View? = view.findViewById(R.id.playbook_more_pass_review)
                        if (passView != null) {
                            ViewVisibility.setVisibility(0, passView)
                            val textView: TextView? = view.findViewById(R.id.playbook_more_pass_review_text)
                            if (textView != null) {
                                textView.text = "Pass review"
                            }
                            ViewExtensions.setClickListener(ACListenerS139S0100000_12_I1(this, 5), passView)
                        }
                        val rejectView: View? = view.findViewById(R.id.playbook_more_reject_review)
                        if (rejectView != null) {
                            ViewVisibility.setVisibility(0, rejectView)
                            val textView: TextView? = view.findViewById(R.id.playbook_more_reject_review_text)
                            if (textView != null) {
                                textView.text = "Reject review"
                            }
                            ViewExtensions.setClickListener(ACListenerS139S0100000_12_I1(this, 6), rejectView)
                        }
                    }
                    val currentContent: PlaybookContent? = playbook.content
                    // Trash accepts status 1 or 2. For example, status 1 shows pass, reject and
                    // trash; status 2 shows only trash; any other status shows none of them.
                    if (currentContent != null && (currentContent.contentStatus == 1 || currentContent.contentStatus == 2)) {
                        val trashView: View? = view.findViewById(R.id.playbook_more_trash_review)
                        if (trashView != null) {
                            ViewVisibility.setVisibility(0, trashView)
                            val textView: TextView? = view.findViewById(R.id.playbook_more_trash_review_text)
                            if (textView != null) {
                                textView.text = "Trash review"
                            }
                            ViewExtensions.setClickListener(ACListenerS139S0100000_12_I1(this, 7), trashView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the index on unchanged and does no range check here.
     */
    override fun onOptionChosen(selectedIndex: Int) {
        onOptionChosenAction.invoke(selectedIndex)
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOS8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8OmshJj02ZhUgKDYxJyonDCs6PCo+BCAhLQElKCM8Lw=="
    }
}
