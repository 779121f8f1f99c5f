package app.ui

import android.graphics.Bitmap
import android.util.Base64
import X._06KP
import com.ss.android.ugc.aweme.veritas.veritas.api.PhotoUploadApi
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import kotlin.jvm.internal.Ref

/** A picture that the camera took, and the liveness engine's result for it when it ran one. */
class CaptureResult2(val bitmap: Bitmap, val hasLiveCheck: Boolean = false, val liveCheckResult: String? = null)

/** Shows the upright picture (the camera's, when it could not be turned) and keeps it as the next side. */
fun idvRotateCapture(rotated: Ref.ObjectRef<Bitmap?>, fragment: VeritasIDVScanFragment, captureResult: CaptureResult2) {
    val picture = rotated.element ?: captureResult.bitmap
    fragment.bitmaps.add(picture)
    fragment.extraBitmaps.add(captureResult.bitmap)
    fragment.flags.add(true)
    fragment.indexes.add(fragment.bitmaps.size)
    fragment.previewImage?.setImageBitmap(picture)
}

/** Uploads the last kept side to the verification server and keeps its key; a failed upload drops the side, to be taken again. */
fun idvProcess(captureResult: CaptureResult2, fragment: VeritasIDVScanFragment) {
    val picture = fragment.bitmaps.lastOrNull() ?: return
    val keys = uploadPicture(fragment.routeArg?.token.orEmpty(), if (fragment.bitmaps.size == 1) "front" else "back", picture)
    synchronized(fragment.uploadedKeys) {
        if (keys == null) fragment.bitmaps.remove(picture) else fragment.uploadedKeys.addAll(keys)
    }
}

/** Uploads [picture] as JPEG named [name], signed with the SHA-256 of its bytes; the server's keys of it, or null. */
fun uploadPicture(token: String, name: String, picture: Bitmap): List<String>? {
    val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    val signature = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(jpeg), Base64.NO_WRAP)
    return runCatching {
        PhotoUploadApi.DEFAULT.api.uploadPhoto(token, signature, listOf(_06KP(name, "$name.jpg", jpeg)), emptyList()).execute().LIZIZ
    }.getOrNull()?.takeIf { it.isSuccessful() }?.fileKeys?.takeIf { it.isNotEmpty() }
}

/** Tells how many sides the server has; with both there, the session is updated, else the preview runs for the next one. */
fun idvDisplay(fragment: VeritasIDVScanFragment) {
    fragment.updateCaptureViews()
    if (fragment.uploadedKeys.size >= VeritasIDVScanFragment.SIDES) fragment.doUpdateSession() else fragment.resumeScan()
}

/** After a picture from the system camera app: with both sides on the server the session is updated, else the next side is taken the same way. */
fun manualDisplay(fragment: VeritasIDVScanFragment) {
    fragment.updateCaptureViews()
    if (fragment.uploadedKeys.size >= VeritasIDVScanFragment.SIDES) fragment.doUpdateSession() else fragment.captureManually()
}
