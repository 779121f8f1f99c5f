/*
 * Fetches upload parameters for the image and then the reference image, one after the other, and
 * applies both with mode.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam

/**
 * 依次获取两张图片的上传参数并应用
 */
suspend fun uploadArgumentsCoroutine(
    component: FeatureFactory,
    imageId: String,
    refImageId: String,
    mode: Int,
) {
    val uploadImageParam = component.fetchUploadImageParam(imageId)
    val referenceParam = component.fetchUploadImageParam(refImageId)
    component.applyUploadArguments(uploadImageParam, referenceParam, mode)
}
