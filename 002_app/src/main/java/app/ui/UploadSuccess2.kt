/*
 * Successful Result7 pairing a frame upload result with a cache-hit flag.
 */
package app.ui

data class UploadSuccess2(
    val upload: FrameResult,
    val cacheHit: Boolean,
) : Result7 {
    override fun toString(): String = "Success(upload=$upload, cacheHit=$cacheHit)"
}
