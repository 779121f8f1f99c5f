/*
 * Loads face-stretch data for a request. It marks the view model as loading and fetches model info
 * from the resource repository. It then passes the image size and model info to the effect editor
 * and loads a face path or a session. After that it tags the HSL record, saves if saving is
 * enabled, and finally hands off to RequestDataResultHandler.
 */
package app.ui

import android.graphics.BitmapFactory
import android.util.Size
import androidx.lifecycle.viewModelScope
import com.bytedance.effectcreatormobile.camera.face.FaceStretchViewModel
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import kotlinx.coroutines.launch

suspend fun RequestDataLoader(viewModel: FaceStretchViewModel, requestId: Long?, saveAction: SaveFaceAction, primaryState: ModelState<Any?>, secondaryState: ModelState<Any?>) {
    TraceLogger.begin("FaceStretchViewModel@bd65.requestData\$1")
    val requestState = RequestHolderProvider.requestState()
    viewModel.loadingStateFlow.setValue(LoadingState2(null))
    System.currentTimeMillis()
    val modelInfo = RepositoryProvider.resourceRepository().loadModelInfo()
    System.currentTimeMillis()
    requestState.getRequestValue().javaClass
    System.currentTimeMillis()
    Logger15.log("FaceDistortionViewModel", "updateFacePointPath")
    val effectEditor = CKEffectEditorContext.getEffectEditor()
    // Editor setup is skipped when either the editor or the model info is null, but the path
    // loading below still runs.
    if (effectEditor != null && modelInfo != null) {
        // Only the image bounds are read, the bitmap itself is not decoded
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(modelInfo.getPath(), options)
        val size = Size(options.outWidth, options.outHeight)
        CKEffectEditorContext.setSize(null, SizeParams(size.width, size.height))
        // For V8 the model info goes through the reshape interface, and nothing is set if that
        // interface is null.
        if (viewModel.isFaceStretchV8()) {
            val faceReshapeInterface = FaceStretchViewModel.reshapeInterface()
            if (faceReshapeInterface != null) {
                faceReshapeInterface.setFaceReshapeModelInfo(modelInfo.getModelInfo())
            }
        } else {
            effectEditor.getFeatureInterface().face_stretch().setFaceModelInfo(modelInfo.getModelInfo())
        }
    }
    val facePathInfo = viewModel.getFacePathInfo()
    // A stored face path takes priority over the session, and if both are null nothing is loaded.
    if (facePathInfo != null) {
        viewModel.loadFacePath(requestId, facePathInfo.id, facePathInfo.path, facePathInfo.name)
    } else {
        val sessionId = viewModel.getSessionId()
        if (sessionId != null) {
            viewModel.loadBySession(sessionId)
        }
    }
    if (viewModel.getHslRecord() != null) {
        val resourceIdentity = modelInfo?.getResourceIdentity()
        // The identity is written only when it is non-null and non-empty.
        if (StringUtils2.isNotEmpty(resourceIdentity) && resourceIdentity != null) {
            val hslRecord = viewModel.getHslRecord()
            if (hslRecord != null) {
                hslRecord.putString("cke_effect_resource_identity", resourceIdentity)
            }
        }
    }
    if (viewModel.getSaveEnabled()) {
        saveAction.execute()
    }
    val loadedModelInfo = modelInfo
    val secondaryFlow = secondaryState
    val primaryFlow = primaryState
    // The handler runs in a new coroutine, so the end trace is logged without waiting for it, and
    // modelInfo may still be null.
    viewModel.viewModelScope.launch {
        RequestDataResultHandler(secondaryFlow, primaryFlow, loadedModelInfo, viewModel)
    }
    TraceLogger.end("FaceStretchViewModel@bd65.requestData\$1")
}
