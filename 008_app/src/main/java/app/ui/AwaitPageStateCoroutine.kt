/*
 * Turns a load result event into page state emissions and outcome reports for the camera launch
 * component. LoadingEvent and LoadingState2 emit LOADING. ErrorState9 submits status 0, ends and
 * reports AssetMgr, then emits FAIL. Any other event that is not a map does the same reporting but
 * emits nothing. An AssetsMapWrapper submits status 1 and prepares the camera instead.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AIEffectCameraLaunchComponent.awaitPageState(event: LoadResult<*>, scope: CoroutineScope) {
    when (event) {
        is LoadingEvent -> {
            AssetMgr.get().state.loadingStarted = true;
            this.pageStateFlow.emit(PageState.LOADING)
        }
        is LoadingState2 -> this.pageStateFlow.emit(PageState.LOADING)
        is ErrorState9 -> {
            EnterFrom2.get().apply { params.status = 0; submit() };
            AssetMgr.get().apply { end(); report() };
            this.pageStateFlow.emit(PageState.FAIL)
        }
        is AssetsMapWrapper -> {
            val intent: Intent? = (this.getActivity() as Activity).intent
            intent?.putExtra("cke_project_uuid", CKEffectEditorContext.currentProject()?.projectUuid())
            EnterFrom2.get().apply { params.status = 1; submit() };
            AssetMgr.get().apply { end(); report() };
            CKEffectEditorContext.currentProject()?.projectUuid()?.let { this.onEventEnter(it) };
            this.disableRecordingAudio();
            // This is launched and not awaited, so awaitPageState returns before cameraInitDone
            // runs.
            scope.launch {
                cameraInitDone()
            };
        }
        else -> {
            EnterFrom2.get().apply { params.status = 0; submit() };
            AssetMgr.get().apply { end(); report() };
        }
    }
}
