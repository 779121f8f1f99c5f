/*
 * Fills the bulletin editor's input area with slot assems. The left area always gets the
 * new-message dot assem. The right area gets the publish ability when the edit parameter allows
 * publishing, and the closed-state assem otherwise.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.input

import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import ui.BulletinEditParam
import ui.HierarchyDataLazy
import ui.HierarchyDataProvider
import app.ui.SlotPosition
import ui.SlotRegistry

class BulletinEditPublishAssem : IMInputAssem() {

    val editParamData = HierarchyDataLazy<BulletinEditParam>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BulletinEditParam::class.java, "bulletin_board_edit_param")
    )

    override fun setupViews() {
    }

    override fun setupInputArea() {
        SlotRegistry.registerSlot(this, SlotPosition.SLOT_LEFT_AREA) {
            BulletinSendNewMessageDotAssem()
        }
        // A missing edit parameter makes this comparison false, so a null value falls through to
        // the closed-state assem.
        if (editParamData.value?.canPublish == true) {
            SlotRegistry.registerSlot(this, SlotPosition.SLOT_RIGHT_AREA) {
                BulletinEditPublishAbility()
            }
        } else {
            SlotRegistry.registerSlot(this, SlotPosition.SLOT_RIGHT_AREA) {
                BulletinClosedAbilityAssem()
            }
        }
    }
}
