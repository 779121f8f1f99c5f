/*
 * Supplies the icon and the show check for a settings entrance row. The icon follows a flag on the
 * optional privacy dependency service. The row shows unless both AI remix restriction items found
 * through PopupManager2 have showType 2.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import online.lihon.tiktok.R

/**
 * 「AI 混剪」入口：两项 AI 混剪限制都为隐藏时才不展示。
 */
class AiRemixSettingItem(
    pageCtx: PublishItemContext,
    data: RadioSettingsHost
) : SettingItemBase(pageCtx, data) {

    override fun getIconRes(): Int? {
        // A missing service compares as not true, so the AI remix icon is the default.
        return ((pluggableSpi<IPrivacySettingsDepService>()?.shouldUseCastIcon() == true).let { useCastIcon ->
            if (useCastIcon) {
                R.raw.icon_cast_fill
            } else {
                R.raw.icon_ai_remix_fill
            }
        })
    }

    /**
     * The allow argument is unused, and a null item counts as showable. So a null story item plus
     * an allow_ai_remix item at showType 2 gives true || false = true.
     */
    override fun shouldShowTip(allow: Boolean): Boolean {
        val PopupManager2STAR_ALLOW_AI_REMIX: PrivacySettingsRestrictionItem? =
            PopupManager2.findItem(0, "story_allow_ai_remix")

        val hashPopupManager2STAR_ALLOW_AI_REMIX =
            !(PopupManager2STAR_ALLOW_AI_REMIX != null && PopupManager2STAR_ALLOW_AI_REMIX.showType == 2)

        val PopupManager2ALLOW_AI_REMIX: PrivacySettingsRestrictionItem? =
            PopupManager2.findItem(0, "allow_ai_remix")
        val hashPopupManager2ALLOW_AI_REMIX =
            !(PopupManager2ALLOW_AI_REMIX != null && PopupManager2ALLOW_AI_REMIX.showType == 2)
        return hashPopupManager2STAR_ALLOW_AI_REMIX || hashPopupManager2ALLOW_AI_REMIX
    }

}
