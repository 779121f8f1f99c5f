/*
 * Provides helpers for loosely typed region lists and for the clipboard: a lookup by district key,
 * comma-joined region codes, and the first clipboard item as text. Unhandled inputs give null or
 * an empty string, except that list elements are cast to Region.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region

object RegionUtils {

    @JvmStatic
    fun findRegionByDistrictKey(regionList: Any?, key: String?): Region? {
        // A null or empty key, or a regionList that is not a List, gives null. Otherwise the
        // result is the first element whose districtKey equals key, and each element is cast to
        // Region?, so other element types throw.
        if (key.isNullOrEmpty()) return null
        if (regionList is List<*>) {
            return regionList.filter { (it as Region?)?.districtKey == key }.getOrNull(0) as Region?
        }
        return null
    }

    @JvmStatic
    fun getRegionCodesText(regionList: Any?): String? {
        // Each region contributes its code, else its name, else an empty string; for example, a
        // code of US plus a region with no code named Texas gives "US, Texas". An empty list gives
        // an empty string, and a non-list gives null.
        if (regionList is List<*>) {
            @Suppress("UNCHECKED_CAST")
            return (regionList as List<Region?>).toList().map {
                it?.code ?: it?.name ?: ""
            }.joinToString(", ") { it }
        }
        return null
    }

    @JvmStatic
    fun readPastedText(context: Context?): String? {
        return try {
            val clipData = ClipboardApiProxy.getPrimaryClip(
                    (if (context != null) AndroidApiProxy.getSystemService(context, "clipboard") else null) as ClipboardManager?,
                    findCert("bpea-gec_address_paste", 1476399140)
            )
            if ((clipData?.itemCount ?: 0) > 0) {
                clipData?.let { data ->
                    PrivacyApiProxy.getItemAt(
                            data,
                            0,
                            PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM644AOU/NbMI+jA5qp6qzBw6T023b6K/nJ/9dJhidrNZMYdsMcXAW0cKTfVPGLrv34iEXES9/GEVLMaOIHPOSpPwrJh/Yu+KZ/eKrFSRVw/U88=", null)
                    )
                }?.let { item ->
                    PrivacyApiProxy.getItemText(
                            item,
                            PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM644AOU/NbMI+jA5qp6qzBw6T023b6K/nJ/9dJhidrNZMYdsMcXAW0cKTfVPGLrv34iEXES9/GEVLMaOIHPOSpPwrJh/Yu+KZ/eKrFSRVw/U88=", null)
                    )
                }?.toString()
            } else {
                ""
            }
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCode.ERR54, e, null)
            ""
        }
    }
}
