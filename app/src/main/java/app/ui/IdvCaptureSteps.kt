package app.ui

import android.graphics.Bitmap
import android.util.Base64
import X._06KP
import com.ss.android.ugc.aweme.veritas.veritas.api.PhotoUploadApi
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import kotlin.jvm.internal.Ref

/** A picture that the camera took. */
class CaptureResult2(val bitmap: Bitmap)

/** Shows the upright picture (the camera's, when it could not be turned) and keeps it as the next side. */
fun idvRotateCapture(rotated: Ref.ObjectRef<Bitmap?>, fragment: VeritasIDVScanFragment, captureResult: CaptureResult2) {
    val picture = rotated.element ?: captureResult.bitmap
    fragment.bitmaps.add(picture)
    fragment.previewImage?.setImageBitmap(picture)
}

/**
 * Uploads the last kept side as JPEG to the verification server, signed with the SHA-256 of its
 * bytes, and keeps the server's key of it; a failed upload drops the side, to be taken again.
 */
fun idvProcess(captureResult: CaptureResult2, fragment: VeritasIDVScanFragment) {
    val picture = fragment.bitmaps.lastOrNull() ?: return
    val side = if (fragment.bitmaps.size == 1) "front" else "back"
    val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    val signature = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(jpeg), Base64.NO_WRAP)
    val token = fragment.routeArg?.token.orEmpty()
    val keys = runCatching {
        PhotoUploadApi.DEFAULT.api.uploadPhoto(token, signature, listOf(_06KP(side, "$side.jpg", jpeg)), emptyList()).execute().LIZIZ
    }.getOrNull()?.takeIf { it.isSuccessful() }?.fileKeys
    synchronized(fragment.uploadedKeys) {
        if (keys.isNullOrEmpty()) fragment.bitmaps.remove(picture) else fragment.uploadedKeys.addAll(keys)
    }
}

/** Tells how many sides the server has. */
fun idvDisplay(fragment: VeritasIDVScanFragment) {
    fragment.statusText?.text = fragment.getString(online.lihon.tiktok.R.string.veritas_sides_uploaded, fragment.uploadedKeys.size)
}
