/*
 * Binds the five operation cells of a slot section and then hides the whole section if none of
 * them is visible. onViewCreated casts itself to BotDetailMixOperationAssem. For each cell it
 * picks an item: the default items when itemIndex is negative, otherwise the slot config extras
 * under "text_cell_1" to "text_cell_5", cached in the matching field. It then hands each cell and
 * item to bindOperationCell. The section's visibility is decided only after all five cells are
 * bound.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common

import android.view.View
import app.AccessoryHost
import app.BotAction
import app.DrawableUtils
import app.LazyFactory
import app.LazyValue
import app.OperationItem
import app.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.bot.BotDetailMixOperationAssem
import online.lihon.tiktok.R

/**
 * Chat detail page operation section made of up to five text cells.
 * The section is hidden when none of its cells is visible.
 */
abstract class ChatDetailMixOperationAssem : UISlotAssem() {

    val cellsByType: MutableMap<BotAction, AccessoryHost> = mutableMapOf()

    /**
     * Each lookup reads contentView only when its lambda runs, so these cells must not be read
     * before the view exists.
     */
    val firstCell: LazyValue<AccessoryHost> = LazyFactory.create { contentView.findViewById<AccessoryHost>(R.id.cell_notification_1) }
    val secondCell: LazyValue<AccessoryHost> = LazyFactory.create { contentView.findViewById<AccessoryHost>(R.id.cell_forward) }
    val thirdCell: LazyValue<AccessoryHost> = LazyFactory.create { contentView.findViewById<AccessoryHost>(R.id.cell_link) }
    val fourthCell: LazyValue<AccessoryHost> = LazyFactory.create { contentView.findViewById<AccessoryHost>(R.id.cell_dnd) }
    val fifthCell: LazyValue<AccessoryHost> = LazyFactory.create { contentView.findViewById<AccessoryHost>(R.id.cell_block) }

    final override fun layoutId(): Int = R.layout.crs

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        contentView.background = null
        DrawableUtils.applyPadding(contentView, 0, 0, 0, null, false, 24)
        // The cast throws ClassCastException for any subclass that is not
        // BotDetailMixOperationAssem, so this method only works for that type.
        val assem = this as BotDetailMixOperationAssem

        // A negative index binds the default items; otherwise each item is read once from the slot config and cached.
        val firstItem = if (assem.itemIndex < 0) {
            assem.defaultFirstItem.value
        } else {
            // A missing key or a value that is not an OperationItem yields null, and that null is
            // stored back, so the extras are read again on the next call.
            assem.firstCellItem ?: (assem.config.extras["text_cell_1"] as? OperationItem).also { assem.firstCellItem = it }
        }
        // The item can be null here, for example when itemIndex is 0 and "text_cell_1" is absent
        // from the extras.
        assem.bindOperationCell(assem.firstCell.value, firstItem)

        val secondItem = if (assem.itemIndex < 0) {
            assem.defaultSecondItem.value
        } else {
            assem.secondCellItem ?: (assem.config.extras["text_cell_2"] as? OperationItem).also { assem.secondCellItem = it }
        }
        assem.bindOperationCell(assem.secondCell.value, secondItem)

        val thirdItem = if (assem.itemIndex < 0) {
            assem.defaultThirdItem.value
        } else {
            assem.thirdCellItem ?: (assem.config.extras["text_cell_3"] as? OperationItem).also { assem.thirdCellItem = it }
        }
        assem.bindOperationCell(assem.thirdCell.value, thirdItem)

        val fourthItem = if (assem.itemIndex < 0) {
            assem.defaultFourthItem.value
        } else {
            assem.fourthCellItem ?: (assem.config.extras["text_cell_4"] as? OperationItem).also { assem.fourthCellItem = it }
        }
        assem.bindOperationCell(assem.fourthCell.value, fourthItem)

        val fifthItem = if (assem.itemIndex < 0) {
            assem.defaultFifthItem.value
        } else {
            assem.fifthCellItem ?: (assem.config.extras["text_cell_5"] as? OperationItem).also { assem.fifthCellItem = it }
        }
        assem.bindOperationCell(assem.fifthCell.value, fifthItem)

        // This reads the visibility that the five binds just set, so it must stay after them. If
        // cells one to four are GONE and cell five is INVISIBLE, allGone is true and the section
        // becomes GONE.
        val allGone = firstCell.value.visibility != View.VISIBLE &&
            secondCell.value.visibility != View.VISIBLE &&
            thirdCell.value.visibility != View.VISIBLE &&
            fourthCell.value.visibility != View.VISIBLE &&
            fifthCell.value.visibility != View.VISIBLE
        ViewUtils.setVisibility(if (allGone) View.GONE else View.VISIBLE, contentView)
    }
}
