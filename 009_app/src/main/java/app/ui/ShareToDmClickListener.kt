/*
 * Click handler on the AI emoji detail sheet that navigates the fragment to its target, then asks
 * the local test service, if present, to share a social avatar to DM.
 */
package app.ui

import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment
import com.ss.android.ugc.aweme.local_test.LocalTestApi

class ShareToDmClickListener(
    val fragment: AiMojiDetailSheetFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val pnsPageId = TuxSheet._pnsPageId
        fragment.navigateTo(NavigationTarget)
        pluggableSpi(LocalTestApi::class.java)
            ?.shareSocialAvatarToDM()
    }
}
