/*
 * Holds many small one-argument lambda bodies as static functions. Each reads its captured values
 * from the instance's primary and secondary fields and casts its argument o to the type that body
 * expects. Fourteen bodies build an editor component from a DiContainer: they read
 * SystemClock.uptimeMillis before construction and pass it to afterInit, and some also register
 * the component with ComponentRegistry2. The rest react to a callback by updating selection,
 * dialogs, coroutines, animators, downloads or navigation. Before invoking a body, a caller must
 * fill primary and secondary with the types that body casts to, because a mismatch throws
 * ClassCastException at the cast.
 */
package kotlin.jvm.internal

import X.AccountService2
import X.ActivityAnimUtils
import X.AiEditHost
import X.AiEditHost2
import X.AiTemplateEditPage
import X.AlbumCommonParams
import X.AsyncState
import X.AutoCutComponent2
import X.AutoPickLoadingComponent
import X.AutoPickPreviewFragment
import X.BitmapCropper
import X.BooleanBox
import X.CancellableContinuation2
import X.CelebrationTemplateApply
import X.ChoosePhotoPageListener
import X.ComponentRegistry2
import X.CoroutineLauncher
import X.DiContainer
import X.DialogBuilder4
import X.DialogHolder3
import X.DialogHost3
import X.DispatchLambda6Helper
import X.Dispatchers2
import X.EditRootScene
import X.EditToolbarApi2
import X.EditorState4
import X.EffectHost2
import X.FaceDetectResultHandler
import X.GroupSceneHost
import X.ImageSourceProvider
import X.IntBox
import X.IoDispatcher
import X.LambdaBase
import X.ListUtils
import X.LoadingState4Host
import X.LogTags4
import X.Logger11
import X.MainHandler
import X.MapUtils
import X.MediaBitmapTask
import X.MediaGroup
import X.MediaSelectorRefreshEvent
import X.NleModelExtractor
import X.PendingFlagHolder
import X.PipelineNode
import X.PreviewComponentApi
import X.PrivacySettingDialog
import X.Result2
import X.ScanFaceQuotaHandler
import X.SceneHost
import X.SceneNavigationUtils
import X.ScopedBitmapTask
import X.SelectionStoreProvider
import X.TemplateEventLogger
import X.TemplateLoadingComponent
import X.TemplateLoadingParams
import X.TemplateLogTags
import X.TextHolder3
import X.ToastBuilder
import X.TrackSlotRatioProvider
import X.UploadEventTracker
import Y.AnimatorListenerLambda
import Y.CapturingRunnable
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.text.MatchResult
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.autopick.scene.AutoPickLoadingRootScene
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.external.ui.MediaChooseResultListener
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene
import com.ss.android.ugc.aweme.tools.mvtemplate.magic.MagicTaskLoadingContainerScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.recorder.control.RecordControlFragment
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus

// Merged lambda bodies; primary and secondary hold the values each lambda captured.
public class DispatchLambda6(arity: Int) : LambdaBase(arity), Function1<Any?, Any?> {
    /**
     * First captured value; its type depends on the body, for example a PendingFlagHolder in
     * selectMediaUpload, an Array in replaceMatch or a ValueAnimator in cancelAnimator. The
     * component builders never read it.
     */
    @JvmField
    public var primary: Any? = null

    /**
     * Second captured value; in the component builders it is the owning scene handed to the
     * constructor, and in replaceMatch it is an IntBox counter that the body advances on every
     * call.
     */
    @JvmField
    public var secondary: Any? = null

    public companion object {
        /**
         * For a tapped media item, asks the selection store whether it may be selected under the
         * holder's key. If the store is missing or refuses, it shows a toast whose string is
         * formatted with 9; otherwise it toggles the selection and tracks whether the item was
         * chosen or unselected.
         */
        @JvmStatic
        public fun selectMediaUpload(i: DispatchLambda6, o: Any?): Any? {
            val model = o as MediaModel
            val holder = i.primary as PendingFlagHolder

            var isVideo = false

            val store = SelectionStoreProvider.getStore()
            if (store == null || !store.canSelect(model, holder.selectionKey)) {
                ToastBuilder(i.secondary as DialogHost3).apply {
                    setText((i.secondary as DialogHost3).getContext().getString(2131830578, 9))
                }.show()
            } else {
                // Only type 4 sets the flag passed to both tracking events; every other type
                // reports false.
                if (model.type == 4) {
                    isVideo = true
                }

                val store = SelectionStoreProvider.getStore()
                // The store is fetched again here; if it is null at this point the safe call
                // yields null, which is not true, so the event is tracked as
                // unselect_upload_content.
                if (store?.toggleSelection(model, (i.primary as PendingFlagHolder).selectionKey) == true) {
                    UploadEventTracker.track(
                        AccountService2.getEventTrackingService(),
                        "choose_upload_content",
                        (i.primary as PendingFlagHolder).selectionKey,
                        isVideo,
                    )
                } else {
                    UploadEventTracker.track(
                        AccountService2.getEventTrackingService(),
                        "unselect_upload_content",
                        (i.primary as PendingFlagHolder).selectionKey,
                        isVideo,
                    )
                }
            }

            return Unit
        }

        /**
         * Builds the preview component with two ObjectCaptureLambda callbacks over the same
         * captured scene, distinguished only by their selector numbers, then registers it with
         * ComponentRegistry2 before calling afterInit.
         */
        @JvmStatic
        public fun createPreviewComponent(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            // Read before the constructor runs, so the value given to afterInit precedes all
            // construction work.
            val startTime = SystemClock.uptimeMillis()
            return PreviewComponentApi(
                    container,
                    ObjectCaptureLambda(i.secondary as CreationOnThisDayPreviewScene, 339),
                    ObjectCaptureLambda(i.secondary as CreationOnThisDayPreviewScene, 340),
            ).apply {
                ComponentRegistry2.register(this)
                this.afterInit(startTime)
            }
        }

        /**
         * Treats o as a file path and appends an image resource node built with zero offsets and
         * scale 1.0 to the video store's resource list. It then logs the path and invokes the
         * captured callback, so that callback runs only after the resource has been added.
         */
        @JvmStatic
        public fun insertPoster(i: DispatchLambda6, o: Any?): Any? {
            val s = o as String
            (i.primary as CelebrationTemplateApply).getVideoStoreInstance().resources.add(
                PipelineNode(s, NLEResType.IMAGE, 0L, 1.0F, 0L, 0L)
            )
            Logger11.log(TemplateLogTags.tag, "CeleTemplateApply, tryInsertPoster: file path = $s")
            (i.secondary as Function0<*>).invoke()

            return Unit
        }

        /**
         * Same build, register, then afterInit sequence as createPreviewComponent, with the edit
         * root scene passed straight to the constructor.
         */
        @JvmStatic
        public fun createPrivacySettingDialog(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return PrivacySettingDialog(container, i.secondary as EditRootScene).apply {
                ComponentRegistry2.register(this)
                this.afterInit(startTime)
            }
        }

        /**
         * Same sequence as createPrivacySettingDialog, producing an AutoCutComponent2 for the edit
         * root scene.
         */
        @JvmStatic
        public fun createAutoCutComponent(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return AutoCutComponent2(container, i.secondary as EditRootScene).apply {
                ComponentRegistry2.register(this)
                this.afterInit(startTime)
            }
        }

        /**
         * Like createPreviewComponent, but the two selector callbacks capture the edit root scene.
         */
        @JvmStatic
        public fun createImageSourceProvider(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return ImageSourceProvider(
                    container,
                    ObjectCaptureLambda(i.secondary as EditRootScene, 379),
                    ObjectCaptureLambda(i.secondary as EditRootScene, 380),
            ).apply {
                ComponentRegistry2.register(this)
                this.afterInit(startTime)
            }
        }

        /**
         * Unlike the builders above, this one skips ComponentRegistry2.register and only calls
         * afterInit; createAiEditHost2, createEditToolbar and the remaining builders without a
         * register line follow the same shorter path.
         */
        @JvmStatic
        public fun createAiEditHost(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return AiEditHost(i.secondary as EditRootScene, container).apply {
                this.afterInit(startTime)
            }
        }

        @JvmStatic
        public fun createAiEditHost2(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return AiEditHost2(i.secondary as EditRootScene, container).apply {
                this.afterInit(startTime)
            }
        }

        /**
         * Pulls the AI self model and entry source from the scene's video edit model, and the
         * creation id through a second cast of the same secondary value, so all three come from
         * one model.
         */
        @JvmStatic
        public fun createAiMeComponent(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            val scene = i.secondary as EditRootScene
            val model = scene.videoEditModel
            return ScanFaceQuotaHandler(
                    container,
                    scene,
                    model.creativeModel.aiSelfModel,
                    model.getEnterFrom(),
                    (i.secondary as EditRootScene).videoEditModel.getCreationId(),
            ).apply {
                this.afterInit(startTime)
            }
        }

        /**
         * Passes the scene first and the container second, together with the scene model's AI self
         * model.
         */
        @JvmStatic
        public fun createEffectHost(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            val scene = i.secondary as EditRootScene
            return EffectHost2(
                    scene,
                    container,
                    scene.videoEditModel.creativeModel.aiSelfModel,
            ).apply {
                this.afterInit(startTime)
            }
        }

        @JvmStatic
        public fun createEditToolbar(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return EditToolbarApi2(container, i.secondary as EditRootScene).apply {
                this.afterInit(startTime)
            }
        }

        /**
         * Supplies the replacement text for each regex match by reading the array slot at the
         * counter's current index and then incrementing the counter. A missing or null slot keeps
         * the matched text. Example: array ["a", null], counter 0, matches "x", "y", "z" give "a",
         * "y", "z", and the counter ends at 3.
         */
        @JvmStatic
        public fun replaceMatch(i: DispatchLambda6, o: Any?): Any? {
            val result = o as MatchResult
            // The postfix increment runs even when the lookup falls back, so the counter counts
            // matches rather than array hits.
            return (i.primary as Array<Any?>).getOrNull((i.secondary as IntBox).element++)?.toString() ?: result.value
        }

        /**
         * Updates the host state from the holder's value first, then forwards the listener's key
         * and the holder to the host's avatarView function.
         */
        @JvmStatic
        public fun dispatchTextHolder(i: DispatchLambda6, o: Any?): Any? {
            val h1 = o as TextHolder3
            (i.primary as SceneHost).updateState(h1.value)
            (i.primary as SceneHost).avatarView.invoke((i.secondary as ChoosePhotoPageListener).key, h1)

            return Unit
        }

        /**
         * Chooses one of two paths by the helper flag. When enabled, it launches a
         * ScopedBitmapTask on the fragment's lifecycleScope with IoDispatcher and keeps no job.
         * Otherwise it clears the processing flag and launches a MediaBitmapTask in the fragment's
         * own coroutine scope, storing the returned job in scopeJob.
         */
        @JvmStatic
        public fun onBitmapReady(i: DispatchLambda6, o: Any?): Any? {
            val bitmap = o as Bitmap
            if (DispatchLambda6Helper.isEnabled()) {
                val lifecycleScope = (i.primary as RecordControlFragment).lifecycleScope
                val defaultDispatcher = Dispatchers2.dispatcher
                // Mask 2: the start argument takes its default.
                CoroutineLauncher.launch(
                        lifecycleScope,
                        IoDispatcher.instance,
                        null,
                        ScopedBitmapTask(i.primary as RecordControlFragment, i.secondary as MediaGroup, bitmap, null),
                        2
                )
            } else {
                (i.primary as RecordControlFragment).setProcessing(false)
                // When no element comes back, the safe call leaves mediaId null and the task is
                // still launched with it.
                val mediaId = ListUtils.elementOrNull((i.secondary as MediaGroup).mediaList)?.id
                // Mask 3: context and start take their defaults.
                (i.primary as RecordControlFragment).scopeJob = CoroutineLauncher.launch(
                    (i.primary as RecordControlFragment).getCoroutineScope(), null, null,
                    MediaBitmapTask(
                        bitmap, i.primary as RecordControlFragment, mediaId, null
                    ), 3
                )
            }

            return Unit
        }

        /**
         * Reports failure to the listener with the fixed message "compiler error" and posts a
         * loading-state callback with zero delay rather than running it inline. It then dismisses
         * the loading dialog if one exists and queues a runnable on the activity's UI thread.
         */
        @JvmStatic
        public fun onCompileFail(i: DispatchLambda6, o: Any?): Any? {
            (i.primary as MediaChooseResultListener).onMediaChooseFail("compiler error")
            val loadingState = (i.secondary as LoadingState4Host).getLoadingState()
            MainHandler.postDelayed(0L, ObjectCaptureLambda(loadingState, 488))
            (i.secondary as LoadingState4Host).loadingDialog?.dismiss()
            (i.secondary as LoadingState4Host).activity.runOnUiThread(CapturingRunnable(i.secondary as LoadingState4Host, 119))
            return Unit
        }

        /**
         * Performs exactly the same steps in the same order as onCompileFail.
         */
        @JvmStatic
        public fun onCompileFailAgain(i: DispatchLambda6, o: Any?): Any? {
            (i.primary as MediaChooseResultListener).onMediaChooseFail("compiler error")
            val loadingState = (i.secondary as LoadingState4Host).getLoadingState()
            MainHandler.postDelayed(0L, ObjectCaptureLambda(loadingState, 488))
            (i.secondary as LoadingState4Host).loadingDialog?.dismiss()
            (i.secondary as LoadingState4Host).activity.runOnUiThread(CapturingRunnable(i.secondary as LoadingState4Host, 119))
            return Unit
        }

        /**
         * Marks the host finished and writes AsyncState.DONE into the template data's
         * iv2AsyncAndMatting field. After that it resumes the captured continuation with true, but
         * only while it reports itself active; otherwise no resume happens.
         */
        @JvmStatic
        public fun finishAsyncIv(i: DispatchLambda6, o: Any?): Any? {
            (i.primary as AiEditHost).markFinished()

            (i.primary as AiEditHost).getEditModel().creativeModel.pugcTemplateData.iv2AsyncAndMatting = AsyncState.DONE.value
            if ((i.secondary as CancellableContinuation2).isActive) {
                val continuation = i.secondary as CancellableContinuation2
                val value = true
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
            }

            return Unit
        }

        /**
         * Asks the provider for the slot's size pair and crops the bitmap to first divided by
         * second, passing 0.3F through unchanged. When no size comes back, the bitmap is returned
         * as given, possibly null.
         */
        @JvmStatic
        public fun applyScaleToBitmap(i: DispatchLambda6, o: Any?): Any? {
            val bitmap = o as Bitmap?
            val cropSize = (i.primary as TrackSlotRatioProvider).getSlotSize(
                    i.secondary as NLETrackSlot
            )

            return if (cropSize != null) {
                // Example: a size of (1080, 1920) gives a target ratio of 0.5625.
                BitmapCropper.cropToRatio(bitmap, cropSize.first.toFloat() / cropSize.second.toFloat(), 0.3F)
            } else {
                bitmap
            }
        }

        /**
         * Runs the same completion steps as finishAsyncIv on AiEditHost2, then applies the
         * template data to the current editor's model. A null editor state, holder, editor or
         * model at any step silently skips that apply, and the continuation has already been
         * resumed before it.
         */
        @JvmStatic
        public fun finishAsyncAndMatting(i: DispatchLambda6, o: Any?): Any? {
            (i.primary as AiEditHost2).markFinished()

            (i.primary as AiEditHost2).getEditModel().creativeModel.pugcTemplateData.iv2AsyncAndMatting = AsyncState.DONE.value
            if ((i.secondary as CancellableContinuation2).isActive) {
                val continuation = i.secondary as CancellableContinuation2
                val value = true
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
            }

            val state = (i.primary as AiEditHost2).getEditViewModel().getEditorState().getValue() as EditorState4?
            if (state != null) {
                val editor: NLEEditor? = NleModelExtractor.getEditorHolder(state)?.editor
                val nleModel: NLEModel? = editor?.getModel()
                if (nleModel != null) {
                    (i.primary as AiEditHost2).applyTemplateData(nleModel, (i.primary as AiEditHost2).getEditModel().creativeModel.pugcTemplateData)
                }
            }

            return Unit
        }

        /**
         * If the animator was running, cancel() still delivers its cancel and end callbacks to the
         * captured listener, because that listener is removed only afterwards.
         */
        @JvmStatic
        public fun cancelAnimator(i: DispatchLambda6, o: Any?): Any? {
            (i.primary as ValueAnimator).cancel()
            (i.primary as ValueAnimator).removeAllUpdateListeners()
            (i.primary as ValueAnimator).removeListener(i.secondary as AnimatorListenerLambda)
            return Unit
        }

        /**
         * Passes the scene before the container, then calls afterInit without registering.
         */
        @JvmStatic
        public fun createAutoPickLoading(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return AutoPickLoadingComponent(i.secondary as AutoPickLoadingRootScene, container).apply {
                this.afterInit(startTime)
            }
        }

        /**
         * Always logs the dismiss. Only when the captured flag is false does it log the exit event
         * with status "1" and the edit model taken from the page's view state, which must then
         * hold TemplateLoadingParams or the cast throws.
         */
        @JvmStatic
        public fun dismissTemplateLoading(i: DispatchLambda6, o: Any?): Any? {
            Logger11.logScoped(LogTags4.tag, "I2VMagicTaskLoadingScene", "dismiss")
            val isQuit = (i.primary as BooleanBox).element

            if (!isQuit) {
                val editModel = ((i.secondary as AiTemplateEditPage).getViewState().value as TemplateLoadingParams).editModel
                TemplateEventLogger.logEvent(
                    "exit_template_async_popup_click",
                    MapUtils.mapOf(
                        Pair("status", "1"),
                    ),
                    editModel,
                )
            }

            return Unit
        }

        /**
         * A null id skips the call entirely; runCatching absorbs any exception from obtaining the
         * download service or cancelling.
         */
        @JvmStatic
        public fun cancelDownload(i: DispatchLambda6, o: Any?): Any? {
            (i.primary as Int?)?.let {
                runCatching {
                    DownloadServiceManager.getDownloadService().cancel(it)
                }
            }

            return Unit
        }

        /**
         * Reads the loading source from the scene's arguments and falls back to "album" when the
         * arguments are null or the key is absent.
         */
        @JvmStatic
        public fun createTemplateLoading(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return TemplateLoadingComponent(
                    container,
                    i.secondary as MagicTaskLoadingContainerScene,
                    (i.secondary as MagicTaskLoadingContainerScene).mArguments?.getString("template_consume_loading_source") ?: "album",
            ).apply {
                this.afterInit(startTime)
            }
        }

        /**
         * Adds an action at position 0 whose label is a string resource and whose handler wraps
         * the captured callback with selector 421; addSecondaryAction differs only in its resource
         * and selector 422.
         */
        @JvmStatic
        public fun addPrimaryAction(i: DispatchLambda6, o: Any?): Any? {
            o as DialogBuilder4
            o.addAction(0, (i.primary as Context).getResources().getString(2131860776), ChooseMediaLambda(i.secondary as Function0<*>, 421))

            return Unit
        }

        @JvmStatic
        public fun addSecondaryAction(i: DispatchLambda6, o: Any?): Any? {
            o as DialogBuilder4
            o.addAction(0, (i.primary as Context).getResources().getString(2131860772), ChooseMediaLambda(i.secondary as Function0<*>, 422))

            return Unit
        }

        /**
         * Also stores the new dialog in the scene's cropScene inside apply, so the scene
         * references it before registration and afterInit run.
         */
        @JvmStatic
        public fun createPrivacyDialogForImage(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return PrivacySettingDialog(container, i.secondary as ImageEditRootScene).apply {
                (i.secondary as ImageEditRootScene).cropScene = this

                ComponentRegistry2.register(this)
                this.afterInit(startTime)
            }
        }

        /**
         * Same as createAutoCutComponent, but for the image edit root scene.
         */
        @JvmStatic
        public fun createAutoCutForImage(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return AutoCutComponent2(container, i.secondary as ImageEditRootScene).apply {
                ComponentRegistry2.register(this)
                this.afterInit(startTime)
            }
        }

        /**
         * Same as createEditToolbar, but for the image edit root scene, with no registration.
         */
        @JvmStatic
        public fun createToolbarForImage(i: DispatchLambda6, o: Any?): Any? {
            val container = o as DiContainer

            val startTime = SystemClock.uptimeMillis()
            return EditToolbarApi2(container, i.secondary as ImageEditRootScene).apply {
                this.afterInit(startTime)
            }
        }

        /**
         * Logs the click and marks the holder consumed, then closes the preview in one of two
         * ways. From a SelectMaterialScene it removes the child tagged PreviewRootScene if
         * present; otherwise it presses back once when the navigation stack contains
         * AutoPickPreviewFragment. It ends by posting a refresh event.
         */
        @JvmStatic
        public fun onSelectAnotherImage(i: DispatchLambda6, o: Any?): Any? {
            o as DialogHolder3
            FaceDetectResultHandler.logClick("ttcrt_select_another_image_button", i.secondary as AlbumCommonParams)
            o.consumed = true

            val sceneContainer = ActivityAnimUtils.getSceneContainer((i.primary as FaceDetectResultHandler).activity)
            val currentScene = sceneContainer?.getCurrentScene()

            if (currentScene is SelectMaterialScene) {
                // Relies on the current SelectMaterialScene also being a GroupSceneHost; any other
                // type throws at this cast.
                val requireScene = (currentScene as GroupSceneHost).findSceneByTag("PreviewRootScene")
                if (requireScene != null) {
                    (currentScene as GroupSceneHost).remove(requireScene)
                }
            } else {
                // Looks up the scene container of the same activity again instead of reusing
                // sceneContainer.
                val navigationContainer = ActivityAnimUtils.getSceneContainer((i.primary as FaceDetectResultHandler).activity)
                val navigationScene: NavigationScene? = navigationContainer?.getNavigationScene()

                if (navigationScene != null && SceneNavigationUtils.containsScene(navigationScene, AutoPickPreviewFragment::class.java)) {
                    navigationScene.onBackPressed()
                }
            }

            // Posted to the default EventBus on every path, whether or not a scene was removed or
            // back was pressed.
            EventBus.LIZLLL().LJIILL(MediaSelectorRefreshEvent("ai_theater_face_detect"))
            return Unit
        }
    }
}
