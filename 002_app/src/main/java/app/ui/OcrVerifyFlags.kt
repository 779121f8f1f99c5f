package app.ui

import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyViewModel

// Marks a one-time OCR flag as used and tells whether it had been used before
object OcrVerifyFlags {
    /**
     * Returns the stored value before marking it true, so the first call reports the earlier state
     * and later calls report true. Any other key, including null, returns false and changes
     * nothing.
     */
    fun consumeFlag(key: String?): Boolean {
        return if (key == "use_photos") {
            val prev = OCRVerifyViewModel.usePhotosConsumed
            OCRVerifyViewModel.usePhotosConsumed = true
            prev
        } else if (key == "verify_now") {
            val prev = OCRVerifyViewModel.verifyNowConsumed
            OCRVerifyViewModel.verifyNowConsumed = true
            prev
        } else false
    }
}
