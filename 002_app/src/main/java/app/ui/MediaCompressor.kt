/*
 * Re-encodes a photo, given as a local path or a content URI, into a JPEG at outputPath and
 * returns its size or an error code. compress first reads bounds and EXIF orientation without
 * decoding pixels, then checks the source MIME type. A JPEG that fits in 1080x1920, needs no
 * rotation and uses quality 100 is returned unchanged. Otherwise it decodes with a sample size
 * chosen from the long side and shape, scales to the fitted size, rotates by the EXIF angle,
 * writes the JPEG, and rejects output that is missing or longer than 3145728 bytes. Each bitmap it
 * no longer needs is recycled and recorded with BitmapCrashChecker.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.bytedance.common.utility.BitmapUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.service.IIMMediaFileService

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import kotlin.math.ceil

object MediaCompressor {

    /**
     * Resolved from ServiceRegistry on first use; Kotlin's default lazy is synchronized, so
     * concurrent compress calls share one instance.
     */
    val serviceLazy = lazy<IIMMediaFileService> {
        ServiceRegistry.getService()
    }

    fun getService(): IIMMediaFileService = serviceLazy.value

    /**
     * outputPath must be non-empty and photoPath must pass the service's canHandle; each failure
     * returns its own error code.
     */
    fun compress(outputPath: String?, photoPath: String?): CompressResult {

        if (outputPath.isNullOrEmpty()) {
            return CompressError(TaskError("output file is not set"), 10002)
        }

        val service: IIMMediaFileService = getService()

        if (photoPath.isNullOrEmpty() || !service.canHandle(photoPath)) {
            return CompressError(TaskError("photo file is not exist: $photoPath"), 10001)
        }

        val context = AppContextHolder.getContext()

        var rotateDegree = 0
        var exifInterface: ExifInterface? = null

        // options is read twice: its bounds feed the slice and sample size, and it is reused for
        // the real decode once inJustDecodeBounds is cleared.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Declared outside the try so the catch can close it on any failure.
        var exifStream: InputStream? = null

        try {
            // Local paths read bounds and EXIF straight from the file; any other string is parsed
            // as a URI.
            if (service.isLocalPath(photoPath)) {
                BitmapFactory.decodeFile(photoPath, options)
                exifInterface = ExifInterface(photoPath)
            } else {
                var decodeStream: InputStream? = null

                // Bounds and EXIF each need their own stream
                try {
                    decodeStream = StreamOpener.open(context, Uri.parse(photoPath))
                    exifStream = StreamOpener.open(context, Uri.parse(photoPath))
                } catch (e: Exception) {
                    ImLogger.i("DMPhotoCompileUtils", "init exif fail: $e")
                    // A failed open leaves exifStream null, which sends EXIF reading to the
                    // resolved-path branch below.
                    exifStream = null
                }

                BitmapFactory.decodeStream(decodeStream, null, options)

                // ExifInterface(InputStream) exists only from API 24, so older devices read EXIF
                // from a path resolved by the service; a null path throws and lands in the catch.
                if (exifStream != null && Build.VERSION.SDK_INT >= 24) {
                    exifInterface = ExifInterface(exifStream)
                } else {
                    val exifPath = service.resolvePath(context, photoPath) ?: throw NullPointerException()
                    exifInterface = ExifInterface(exifPath)
                }
            }

            val orientation = EditTextUtils.getExifOrientation(
                exifInterface, ExifInterface.ORIENTATION_UNDEFINED,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2pdZreyTDVYNBMgO6J30v//0cvRhkgEIyS12ezZqXtGpugcjm9lOEDa8U1INIZNf2AbYmjYwbGQ2DDIs8SNe30gAjiw/7CXhx+EXez84jo9OcsE/7JHQ6YqBRZz9UcZIkEVn0wlUe9DzC95TYh0/Y+xHnid1MrE9WUQJwu5PILPzFcDfxsKn4w0kz+U/Cugz4X9l6UqQyjyft1fBParSlzCYc1eRLtm2JTwdFHFw==", null)
            )
            // Maps EXIF orientation values 3, 6 and 8 (rotate 180, 90, 270) to the degrees passed
            // to rotateBitmap; mirrored and other values give 0.
            rotateDegree = when (orientation) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
            IoUtils.close(exifStream)
        } catch (e: Throwable) {
            try {
                ImLogger.i("DMPhotoCompileUtils", e.toString())
            } finally {
                IoUtils.close(exifStream)
            }
            // Any failure logs, closes the EXIF stream and drops rotation; compression carries on
            // only if an ExifInterface was built before the failure, otherwise it returns 10003.
            rotateDegree = 0
            exifInterface ?: return CompressError(TaskError("init Exif fail"), 10003)
        }

        // The MIME type comes from a second bounds-only decode; for a URI it is read only when
        // UriChecker reports an image.
        var originFileMimeType: String? = null
        val supportOriginFormats: List<String> = listOf("image/jpeg", "image/jpg")
        if (!service.isLocalPath(photoPath)) {
            if (!TextUtils.isEmpty(photoPath) &&
                UriChecker.isImageUri(context, UriProtector.parse(photoPath))) {
                val checkOptions = BitmapFactory.Options()
                checkOptions.inJustDecodeBounds = true
                val inputStream = StreamOpener.open(context, UriProtector.parse(photoPath))
                BitmapFactory.decodeStream(inputStream, null, checkOptions)
                inputStream?.close()
                originFileMimeType = checkOptions.outMimeType
            }
        } else if (!TextUtils.isEmpty(photoPath) && LocalFile(photoPath).exists()) {
            val checkOptions2 = BitmapFactory.Options()
            checkOptions2.inJustDecodeBounds = true
            BitmapFactory.decodeFile(photoPath, checkOptions2)
            originFileMimeType = checkOptions2.outMimeType
        }

        // A null or non-JPEG type forces re-encoding even when no resize is needed.
        var isNeedTrimPhoto = originFileMimeType == null || !supportOriginFormats.contains(
            originFileMimeType)

        val imageW = options.outWidth
        val imageH = options.outHeight

        var sliceW: Int
        var sliceH: Int
        // Fit images larger than 1080x1920 into that box, keeping the aspect ratio
        if (imageW > 1080 || imageH > 1920) {
            // Example: 3000x4000 gives ratio 0.75, above the box's 1080/1920 = 0.5625, so width is
            // the limit: 1080x1440. A 1000x4000 image (0.25) is height-limited: 480x1920.
            val ratio = imageW.toFloat() / imageH
            if (ratio > 0.5625f) {
                sliceW = 1080
                sliceH = (1080 / ratio).toInt()
            } else {
                sliceH = 1920
                sliceW = (1920.toFloat() * ratio).toInt()
            }
            isNeedTrimPhoto = true
        } else {
            sliceW = imageW
            sliceH = imageH
        }
        // Quality comes from settings with 100 as the default; it decides both the pass-through
        // case and the JPEG encode.
        val imageQuality =
            SettingsManager.get().getInt(31744, 100, "im_jpeg_quality_exp", true)
        // Pass-through case: the file is left as is and only its size is logged; a URI that
        // resolves to no path logs 0.
        if (!isNeedTrimPhoto && rotateDegree == 0 && imageQuality == 100) {
            val originFilePath = if (service.isLocalPath(photoPath)) {
                photoPath
            } else {
                service.resolvePath(
                    context, photoPath)
            }
            val originFileSize: Long = originFilePath?.run {
                LocalFile(originFilePath).length()
            } ?: 0L
            ImLogger.i("DMPhotoCompileUtils",
                "No synthesis required ,original image size = ${originFileSize.toFloat() / 1024} kb")
            return UnchangedImageResult(options.outWidth, options.outHeight)
        }

        // Non-positive slice sizes fall back to the raw bounds.
        if (sliceW <= 0 || sliceH <= 0) {
            sliceW = options.outWidth
            sliceH = options.outHeight
        }
        options.inJustDecodeBounds = false
        var srcWidth = options.outWidth
        var srcHeight = options.outHeight
        // Odd dimensions are rounded up to even; this only feeds the sample-size choice, not the
        // target size.
        if (srcWidth % 2 == 1) {
            srcWidth++
        }
        if (srcHeight % 2 == 1) {
            srcHeight++
        }
        val longSide = srcWidth.coerceAtLeast(srcHeight)
        val shortSide = srcWidth.coerceAtMost(srcHeight)
        val shortSideRatio = shortSide.toFloat() / longSide
        // Sample size depends on the long side and on how elongated the image is
        val scale: Int = if (shortSideRatio <= 1.0f && shortSideRatio > 0.5625) {
            if (longSide >= 1664) {
                if (longSide < 4990) {
                    2
                } else if (longSide in 4991..10239) {
                    4
                } else {
                    longSide / 1280
                }
            } else {
                1
            }
        } else {
            // Reached for short/long at most 0.5625. Above 0.5 the sample is longSide/1280 with a
            // floor of 1; at 0.5 or below it is ceil(longSide * ratio / 1280), the short side over
            // 1280 rounded up, so 1000x4000 gives ceil(0.78) = 1.
            val ratio = shortSideRatio.toDouble()
            if (!(ratio <= 0.5625) || !(ratio > 0.5)) {
                ceil((longSide / (1280.0 / ratio))).toInt()
            } else {
                (longSide / 1280)
                    .run { if (this == 0) 1 else this }
            }
        }

        // inSampleSize makes the decoder subsample; the scaled bitmap below then sets the exact
        // size.
        options.inSampleSize = scale
        // Any decode failure yields null, which ends in error 10004.
        val rawBitmap: Bitmap? = try {
            if (service.isLocalPath(photoPath)) {
                BitmapFactory.decodeFile(photoPath, options)
            } else {
                try {
                    StreamOpener.open(context, UriProtector.parse(photoPath))
                        .use { BitmapFactory.decodeStream(it, null, options) }
                } catch (e: FileNotFoundException) {
                    ImLogger.i("DMPhotoCompileUtils", "FileNotFoundException, $e")
                    null
                }
            }
        } catch (e: Exception) {
            null
        }

        val finalBitmap: Bitmap = if (rawBitmap != null) {
            // A throw while scaling recycles the decoded bitmap before returning 10004.
            val destBmp: Bitmap? = try {
                Bitmap.createScaledBitmap(rawBitmap, sliceW, sliceH, true)
            } catch (e: Exception) {
                rawBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(rawBitmap)
                return CompressError(TaskError("scale iamge fail"), 10004)
            }
            if (destBmp != null) {
                ImLogger.i("DMPhotoCompileUtils",
                    "scale bitmap, origin width: " + options.outWidth + "; origin height: " + options.outHeight + "; width: " + sliceW + " ; height: " + sliceH + " ")

                // The scaled bitmap is recycled once the rotated copy exists; a null rotation
                // result returns 10005.
                if (rotateDegree > 0) {
                    val rotateBmp = BitmapUtils.rotateBitmap(destBmp, rotateDegree)
                    ImLogger.i("DMPhotoCompileUtils", "rotate bitmap, rotate degree = $rotateDegree")
                    destBmp.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(destBmp)
                    rotateBmp ?: return CompressError(TaskError("rotate bitmap fail"), 10005)
                } else {
                    destBmp
                }
            } else {
                return CompressError(TaskError("scale iamge fail"), 10004)
            }
        } else {
            return CompressError(TaskError("scale iamge fail"), 10004)
        }

        val width = finalBitmap.width
        val height = finalBitmap.height

        val outputFile: LocalFile = LocalFile(outputPath)
        try {
            // use closes the stream even if compress throws.
            SafeFileOutputStream(outputFile).use { fileOutputStream ->
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, fileOutputStream)
            }
        } catch (e: IOException) {
            // A failed write is caught by the output file check below
        }
        // Recycled right after encoding, so only the width and height captured above are returned.
        finalBitmap.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(finalBitmap)
        val imageSize = LocalFile(photoPath).length()
        ImLogger.i("DMPhotoCompileUtils",
            "jpeg quality=$imageQuality, " +
                    "before size: " + imageSize / 1024.0f + " kb, final image size = ${outputFile.length() / 1024.0f} kb")

        // Output that was not written or is longer than 3145728 bytes is rejected with 10006.
        return if (!outputFile.exists() || outputFile.length() > 3145728L) {
            CompressError(TaskError("file size > max file size or file compile fail"), 10006)
        } else {
            CompressedImageResult(width, height)
        }
    }
}
