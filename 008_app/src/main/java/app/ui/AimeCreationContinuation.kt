/*
 * Creates a generation task from user photos and routes the outcome to the caller's callbacks. A
 * loading dialog is shown first, then the feature gate picks one of two create requests, and the
 * status code and task id from the response decide the branch. Status 3016044, a missing task id
 * and an empty photo list each end in a logged failure, a toast, dialog dismissal and onFailure.
 * On success the first photo's details are stored and onSuccess is called, leaving dialog
 * dismissal to the action it is handed.
 */
package app.ui

import com.ss.android.ugc.aweme.aime.network.AIGCCreateTaskRequest
import com.ss.android.ugc.aweme.aime.network.AIGCCreateTaskResponse
import com.ss.android.ugc.aweme.aime.network.AIMECreateRequest
import com.ss.android.ugc.aweme.aime.network.AIMECreateResponse
import com.ss.android.ugc.aweme.aime.network.AlgoRaw
import com.ss.android.ugc.aweme.aime.network.ImageInfo
import com.ss.android.ugc.aweme.aime.network.StyleConfig
import com.ss.android.ugc.aweme.aime.services.AIMEModule
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.withContext
import java.util.Collections
import kotlin.jvm.internal.Ref

suspend fun aimeCreation(
    prompt: String?,
    images: List<ModelPhoto>,
    title: String?,
    extraParams: Map<String, String>?,
    pageName: String?,
    isTuannianShutuViewModel: Boolean,
    templateId: String?,
    isFacePropView: Boolean?,
    awemeType: Int,
    propId: String?,
    activity: HostActivity,
    onFailure: Function0<Unit?>?,
    dialog: Ref.ObjectRef<FeedbackPanelViewModel>,
    onSuccess: Function3<ModelPhoto?, String?, Function0<Unit>, Unit>,
    onDismiss: Function0<Unit?>?,
) {
    MethodTracer.begin("AimeCreationManager@e605.aimeCreation\$1")
    // Runs the loading dialog task on the IO dispatcher before any request; it receives the same
    // dialog ref that the failure paths dismiss later.
    withContext(kotlinx.coroutines.Dispatchers.IO) {
        AimeLoadingDialogTask(dialog, activity).run()
    }

    val module = ServiceManager.get().getService(AIMEModule::class.java) as AIMEModule
    val api = module.getCreationApi()
    // A null prompt stays null; otherwise it becomes a one-element list for the AIME request.
    val prompts = prompt?.let { Collections.singletonList(it) }
    val statusCode: Int?
    val taskId: String?
    if (!AimeFeatureGate.isEnabled()) {
        // AIME create request
        val req = AIMECreateRequest(
            images.map { photo ->
                ImageInfo(photo.uri, photo.gender, photo.skin.toString(), null, photo.imageType)
            },
            1,
            prompts,
            title,
            1,
            extraParams?.let { JsonParser.toJson(it) }
        )
        // A null response leaves both statusCode and taskId null, which leads to the generic
        // failure branch below.
        val response: AIMECreateResponse? = api.createAime(req).await()
        statusCode = response?.statusCode
        taskId = response?.taskId
    } else {
        // AIGC create task request
        val req = AIGCCreateTaskRequest(
            "aime_general",
            "aime_model",
            images.map { photo ->
                ImageInfo(photo.uri, photo.gender, photo.skin.toString(), "", photo.imageType)
            },
            title ?: "",
            AlgoRaw("", "", ""),
            StyleConfig(prompt?.let { IntParser.parseOrNull(it) }, 1),
            extraParams?.let { JsonParser.toJson(it) } ?: ""
        )
        // The AIGC request replaces a null title and null extra params with empty strings. It
        // passes the prompt through IntParser.parseOrNull into StyleConfig instead of sending it
        // as text.
        val response: AIGCCreateTaskResponse? = api.createAigcTask(req).await()
        statusCode = response?.statusCode
        taskId = response?.taskId
    }

    // Checked before the task id, so this code fails with reason tns_failure and its own string
    // resource even if a task id came back.
    if (statusCode == 3016044) {
        AimeEventReporter.logCreateResult(null, false, "tns_failure", pageName, prompt, isTuannianShutuViewModel, templateId, isFacePropView, false, awemeType, propId)
        val builder = ToastBuilder(activity)
        builder.setMessage(activity.getString(2131826182))
        builder.show()
        dialog.element?.let { vm ->
            vm.dismiss()
            DialogDismisser.afterDismiss(vm)
        }
        onFailure?.let { it() }
        MethodTracer.end("AimeCreationManager@e605.aimeCreation\$1")
        return
    }

    // Reached by every response except status 3016044, including ones that fail below.
    AimeCreationStore.taskTracker.onCreateFinished()

    // Success needs both a task id and at least one photo; only the first photo is used.
    if (taskId != null) {
        val firstPhoto = images.firstOrNull()
        if (firstPhoto != null) {
            AiStickerTracker.get().recordTaskId(taskId)
            AlbumAiContentServiceProvider.get()?.notifyAiContentCreated()
            // The success log uses a fixed page name, not pageName.
            AimeEventReporter.logCreateResult(taskId, true, null, "aime_face_verify_page", prompt, isTuannianShutuViewModel, templateId, isFacePropView, false, awemeType, propId)

            // Save photo info
            val spRepo = (ServiceManager.get().getService(AIMEModule::class.java) as AIMEModule).getKeva()
            spRepo.storeString("keva_key_latest_model_picture_path", firstPhoto.path)
            spRepo.storeString("keva_key_latest_model_picture_uri", firstPhoto.uri)
            spRepo.storeFloat("keva_key_latest_model_picture_gender", firstPhoto.gender)
            // Skin and image type are written only when non-null; otherwise those keys are not
            // written at all.
            firstPhoto.skin?.let { spRepo.storeInt("keva_key_latest_model_picture_skin", it) }
            firstPhoto.imageType?.let { spRepo.storeInt("keva_key_latest_model_picture_image_type", it) }

            // The dialog is not dismissed here; the DismissDialogAction built from onDismiss and
            // the dialog ref is passed for the callee to run.
            onSuccess(firstPhoto, taskId, DismissDialogAction(onDismiss, dialog))
            MethodTracer.end("AimeCreationManager@e605.aimeCreation\$1")
            return
        }
    }

    // Failure
    AimeEventReporter.logCreateResult(null, false, "other", pageName, prompt, isTuannianShutuViewModel, templateId, isFacePropView, false, awemeType, propId)
    val builder = ToastBuilder(activity)
    builder.setMessageRes(2131826097)
    builder.show()
    dialog.element?.let { vm ->
        vm.dismiss()
        DialogDismisser.afterDismiss(vm)
    }
    onFailure?.let { it() }
    MethodTracer.end("AimeCreationManager@e605.aimeCreation\$1")
}
