/*
 * Shows the create-now fragment for a host scene when a completion callback fires, reusing a
 * fragment found by tag or asking IAIMEServices to build one. Both the tag and the container id
 * are chosen by isEditorFlow first and then by whether tabType is ALBUM_AIME_IMAGE_TAB, so the two
 * must stay in step for later tag lookups to succeed.
 */
package app.ui

import aimescene.AimeHostScene
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import online.lihon.tiktok.R

class AimeFragmentOpener(@JvmField val host: AimeHostScene) : DoneCallback2 {

    override fun onDone(code: Int) {
        val h = host
        // Any exception from getFragmentManager becomes null; a fragment is still requested but is
        // then never attached.
        val fragmentManager: FragmentManager? = runCatching { getFragmentManager(h) }.getOrNull()
        val fragmentTag = if (h.isEditorFlow) {
            "aimeCreateNowFragmentEditorTabTag"
        } else if (h.tabType == AimeTabType.ALBUM_AIME_IMAGE_TAB) {
            "aimeCreateNowFragmentAlbumAiImageTag"
        } else {
            "aimeCreateNowFragmentTag"
        }
        if (fragmentManager != null) {
            val existed = fragmentManager.findFragmentByTag(fragmentTag)
            // An existing fragment is reused only while the recreate gate is off; with it on, a
            // new fragment is created under the same tag.
            if (existed != null && !AimeFragmentRecreateGate.isEnabled()) {
                // A hidden existing fragment is passed to LJJII in a transaction committed by
                // LJIIL; a visible one is left as it is.
                if (!existed.isVisible) {
                    val tx = fragmentManager.LJIIJ()
                    tx.LJJII(existed)
                    tx.LJIIL()
                }
                return
            }
        }
        // create new fragment
        val dataComeFrom = host.stateModel.creativeModel.landingModel.dataComeFrom ?: ""
        val hasLandingTab = "editor_tab" == host.stateModel.creativeModel.landingModel.landingTab
        val bottomTabApi = host.container.resolve(null, BottomTabApi::class.java) as BottomTabApi?
        val services = if (AimeServiceGate.isEnabled()) {
            pluggableSpi(IAIMEServices::class.java)
        } else {
            ServiceManager.get().getService(IAIMEServices::class.java)
        } ?: return
        val fragment: Fragment? = services.createAimeFragment(
            h,
            h.isEditorFlow,
            when (h.tabType) {
                AimeTabType.EDITOR_TAB -> "shoot_page_edit_tab"
                AimeTabType.AISELF_TAB -> {
                    val enterFrom = h.stateModel.enterFrom
                    if (ListUtils.isInList(enterFrom, AimeHostScene.ENTER_FROM_WHITELIST) &&
                        enterFrom != null
                    ) enterFrom else "video_shoot_page"
                }

                AimeTabType.ALBUM_AIME_IMAGE_TAB -> "upload_page"
                AimeTabType.OTHER -> {
                    val enterFrom = h.stateModel.enterFrom
                    if (ListUtils.isInList(enterFrom, AimeHostScene.ENTER_FROM_WHITELIST) &&
                        enterFrom != null
                    ) enterFrom else "video_shoot_page"
                }
            },
            h.stateModel.shootWay,
            h.stateModel.getCreatedFrom(),
            hasLandingTab,
            dataComeFrom,
            AimeServiceCallback(h, bottomTabApi, dataComeFrom, hasLandingTab),
            h.tabType,
            h.sessionId
        )
        // The new fragment is added to the chosen container under fragmentTag, so the reuse check
        // above finds it on the next call.
        if (fragmentManager != null && fragment != null) {
            val container = when {
                h.isEditorFlow -> R.id.h7k
                h.tabType == AimeTabType.ALBUM_AIME_IMAGE_TAB -> R.id.az2
                else -> R.id.fgx
            }
            val tx = fragmentManager.LJIIJ()
            tx.LJIJI(container, fragment, fragmentTag)
            tx.LJJII(fragment)
            tx.LJIIL()
        }
    }
}
