/*
 * Warms up media resources through the pluggable media picker service when both it and its media
 * service exist. It then dispatches OpenAlbumAction to the dock bar's container. If either lookup
 * returns null, the warm-up is skipped silently, but the dispatch still happens.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.bottomfunc.IMFullHorizontalCarrouselRecordDockBarAssem
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

class WARMUPMEDIAACTION(val assem: IMFullHorizontalCarrouselRecordDockBarAssem) : () -> Unit {

    public override fun invoke() {
        val message: SocMediaPickerService? = pluggableSpi(SocMediaPickerService::class.java)
        if (message != null) {
            val mIMAGESERVICE: IMEDIASERVICE?
            mIMAGESERVICE = message.getMediaService()
            if (mIMAGESERVICE != null) {
                mIMAGESERVICE.warmUpMediaResources()
            }
        }
        (assem.getDockBarDependencies().container.value as SERVICEC).dispatch(OpenAlbumAction)
    }
}
