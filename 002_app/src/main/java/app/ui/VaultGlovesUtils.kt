/*
 * Decides whether the vault-gloves banner applies and keeps a process-wide flag recording that it
 * is showing. shouldShow requires the settings flag, a matching popup-click key, a ready link and
 * a qualifying gift, all at once.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVaultBoostingCardSettings
import com.bytedance.android.livesdk.model.Gift

object VaultGlovesUtils {
    /**
     * Global mutable state shared by every banner instance. It is written through
     * setBannerShowing.
     */
    var isBannerShowing = false
    
    fun shouldShow(item: GiftItem2<*>?): Boolean {
        val featureEnabled = LiveMatchVaultBoostingCardSettings.value
        if (!featureEnabled) {
            return false
        }

        // Exact string match against the stored popup-click key.
        val hasPopupClicked = GiftConfigHolder.instance.popupClickKey == "vault_glove_popup_click"
        val linkReady = ServiceLocator7.get(IInteractService::class.java).isLinkReady()
        
        // Unlocked gifts offered in vertical scenario 8 count as vault gloves
        val giftGlove = item?.let {
            val gift = it.content as? Gift
            // mLock must be exactly false, so missing sub info does not count as unlocked.
            gift != null && gift.giftSubInfo?.mLock == false
                    && gift.giftVerticalScenarios?.contains(8) == true
        }
        // A null item gives a null result, which orFalse turns into false.
        val isGlove = BooleanUtils3.orFalse(giftGlove)
        
        return hasPopupClicked && linkReady && isGlove
    }

    fun setBannerShowing(display: Boolean) {
        Logger13.d("VaultGlovesUtils", "toggleISbannerdisplaying $isBannerShowing, display $display")
        isBannerShowing = display
    }
}
