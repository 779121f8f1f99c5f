/*
 * Rebuilds the category chips of a playbook editor selection dialog whenever observed data
 * changes. When the dialog is preselected, one "design" or "match" chip is shown; otherwise each
 * key of the observed map becomes a chip, with known category keys turned into localized text and
 * any other key shown as is. The chips are replaced, and the view scrolled to the first one, only
 * when the label list differs from the one held by the adapter.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.select.PlaybookEditorSelectEntityDialog

class PlaybookChipsObserver<T> constructor(
    private val dialog: PlaybookEditorSelectEntityDialog,
    private val chipAdapter: PlaybookChipAdapter,
    private val chipsView: ChipsView

) : Observer<T> {
    override fun onChanged(types: T) {
        // The value is cast to a map whose keys are used in insertion order; a null value gives no
        // chips on the non-preselected path.
        val newTypes = types as LinkedHashMap<String, *>?
        val newChips = arrayListOf<ChipItem>()
        val labels = arrayListOf<String>()
        if (dialog.isPreselected) {
            labels.add(if (dialog.isDesign) "design" else "match")
            val chipId = if (dialog.isDesign) "design" else "match"
            newChips.add(ChipItem(chipId, null, 14))
        } else {
            newTypes?.keys?.forEach {
                labels.add(it)
                newChips.add(
                    ChipItem(
                        when (it) {
                            "Cohost" -> ResourceUtils.getString(2131856096)
                            "Interact" -> ResourceUtils.getString(2131856098)
                            "Enhance" -> ResourceUtils.getString(2131856097)
                            "ServicePlus" -> ResourceUtils.getString(2131856102)
                            "MultiGuest" -> I18nResources.getString(
                                2131856099,
                                "ttlive_multiGuestPlaybook_hostScreen_addFeatureHalfSheet_multiGuestPill"
                            )
                            else -> it
                        },
                        null, 14
                    )
                )
            }
        }
        // The raw keys are compared, not the display text, so getting the same keys again, such as
        // ["Cohost", "Interact"] twice, neither resets the chips nor scrolls.
        if (chipAdapter.labels != labels) {
            chipsView.setChips(newChips)
            chipAdapter.labels = labels
            chipAdapter.notifyDataSetChanged()
            chipsView.scrollToChip(0, true, ChipClickListener.DEFAULT)

        }
    }

}
