package app.ui

import android.app.Activity
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import online.lihon.tiktok.R

object PdpPopupLauncher {
    val popupManager = lazyValue(AFwS137S0000000_16_I1.`get$arr$`(493))

    fun showPopup(activity: Activity, preload: Boolean, isTabJumpToDetail: Boolean) {
        val layoutIds = when {
            preload -> if (isTabJumpToDetail) PdpLayoutLists.layoutsStyledCompact else PdpLayoutLists.layoutsStyled
            else -> PdpLayoutLists.layoutsPlain
        }
        if (layoutIds.isEmpty()) return
        if (!preload) {
            (popupManager.value as PdpInflater).preloadXml(activity, layoutIds, null)
        } else {
            val themeRes = if (DarkModeChecker.isDarkMode(activity)) R.style.y1 else R.style.xy
            (popupManager.value as PdpInflater).preloadStyled(themeRes, layoutIds)
        }
    }
}
