package app.ui

import android.graphics.Rect
import com.ss.android.vesdk.algorithm.VEBachQRCodeResult

/**
 * QR 码候选信息
 */
data class QRCodeCandidate(
    val result: VEBachQRCodeResult,
    val text: String,
    val rect: Rect,
)
