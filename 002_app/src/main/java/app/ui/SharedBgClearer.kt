package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestV3AnchorWidget
import kotlin.jvm.internal.AFwS182S0000000_18_I1

class SharedBgClearer(@JvmField val widget: MultiGuestV3AnchorWidget) : SharedBgCallback {

    override fun clear() {
        val sharedBgViewModel = this.widget.sharedBgViewModel
        if (sharedBgViewModel != null) {
            sharedBgViewModel.downloadingUrl = null
            // Only a user AIGC background (source type 1) is cleared
            if (!LiveUtils.isSharedBgDisabled() && (sharedBgViewModel.getState() as AnchorSharedBgState).sourceType == 1) {
                MultiGuestLogger.info("anchor_shared_bg_viewmodel", "clearUserAigcShareBg")
                sharedBgViewModel.currentImageUrl = ""
                sharedBgViewModel.sharedBgIndex = -1
                sharedBgViewModel.setState(AFwS182S0000000_18_I1.`get$arr$`(454))
            }
        }
    }

    override fun applyCard(card: CardResult, folderId: String?, index: Int): Unit {
        val sharedBgViewModel = this.widget.sharedBgViewModel
        if (sharedBgViewModel != null) {
            sharedBgViewModel.applyUserAigcShareBg(index, card.id.toString(), card.url, folderId, true)
        }
    }

}
