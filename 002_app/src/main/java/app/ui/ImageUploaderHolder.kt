/*
 * Resolves the image uploader manager once, on first use of the object; the result may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.upload.IImageUploaderManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ImageUploaderHolder {
    @JvmField
    val uploader: IImageUploaderManager? = pluggableSpi(IImageUploaderManager::class.java)
}
