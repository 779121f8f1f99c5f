/*
 * Holds one lazily created lookup of IDMPhotoExportService, shared by every caller of serviceLazy.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.wavepublish.dm.service.IDMPhotoExportService

object PhotoExportServiceHolder {
    @JvmField
    val serviceLazy = LazyFactory.create { pluggableSpi(IDMPhotoExportService::class.java) }
}
