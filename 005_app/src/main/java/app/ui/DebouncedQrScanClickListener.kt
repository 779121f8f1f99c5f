/*
 * Handles a tap on the QR-code icon in the visual search scanner, with a 700 ms debounce from the
 * base listener. When QR scanning is enabled and not yet active, it reports a click event and
 * switches the scanner into QR-scan mode.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.qrcode.QRCodeScanAssem

/**
 * 带防抖的二维码扫描点击监听器
 */
class DebouncedQrScanClickListener(
    private val scanAssem: QRCodeScanAssem,
) : DebouncedClickListener(700L) {

    override fun handleClick(v: View?) {
        val view = v ?: return
        // A null view, disabled QR config or a scanner already in QR mode ends the tap without
        // reporting it.
        if (!scanAssem.config.qrEnabled || scanAssem.currentMode == ScanMode.QR_SCAN) return

        if ("click" == "show") {
            if (!scanAssem.hasTracked) {
                scanAssem.hasTracked = true
                scanAssem.reportEvent(
                    "search_visual_qr_code_icon",
                    "click",
                    scanAssem.sessionId.toString()
                )
            }
        } else {
            scanAssem.reportEvent(
                "search_visual_qr_code_icon",
                "click",
                scanAssem.sessionId.toString()
            )
        }
        // The mode switch comes after the report, so the event is logged while the previous mode
        // is still set.
        scanAssem.setMode(ScanMode.QR_SCAN)
    }
}
