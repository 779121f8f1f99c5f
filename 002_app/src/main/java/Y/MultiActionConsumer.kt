/*
 * Adapts several unrelated callbacks to one Consumer2 type. accept sends each incoming value to a
 * single private handler, chosen by the switchIndex fixed at construction. Each handler casts
 * captured0 and captured1 to the types it expects, so whoever constructs the consumer must pair
 * the index with matching objects, or the cast throws. Every handler wraps its work in a
 * TraceLogger begin/end section with the same label. Two timeout handlers share a guard: an
 * AtomicBoolean flag that lets their callback run only if no other path has set it first.
 */
package Y

import X.AvatarImageView
import X.BridgeCallbacks
import X.AiMattingFetchBlock
import X.ContactViewModel
import X.ContextUtils
import X.LinkContinuation
import X.CoverSaver
import X.Consumer2
import X.Disposable2
import X.EditorHost3
import X.EventTracker2
import X.ListUtils3
import X.LoadingDialog3
import X.Logger13
import X.MapUtils
import X.ElementRef
import X.PermissionCheckReporter
import X.TraceLogger
import X.ToastBuilder
import X.ViewUtils
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.previewlive.MultiGuestPreviewLiveSettingViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.setting.model.LegacyEntranceResponse
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS395S0200000_30_I1

// Consumer that runs one of several callbacks, selected by switchIndex, on the captured values.
open class MultiActionConsumer(
    @JvmField var captured1: Any?,
    @JvmField var captured0: Any?,
    @JvmField val switchIndex: Int,
) : Consumer2 {

    /**
     * value must be a non-null Drawable, or the cast throws before the view is touched. The cover
     * is shown first, then the edit model's cover is saved through CoverSaver.
     */
    private fun onNewCoverLoaded(value: Any?) {
        TraceLogger.beginSection("CoverExtKt@ad6c.loadMultiVideoEditCoverNew$3")
        val drawable = value as Drawable
        (captured0 as AvatarImageView).setImageDrawable(drawable)
        CoverSaver.save(captured1 as VideoPublishEditModel)
        TraceLogger.endSection("CoverExtKt@ad6c.loadMultiVideoEditCoverNew$3")
    }

    /**
     * Runs the same steps as onNewCoverLoaded; the two handlers differ only in their trace labels.
     */
    private fun onCoverLoaded(value: Any?) {
        TraceLogger.beginSection("CoverExtKt@ad6c.loadMultiVideoEditCover$4")
        val drawable = value as Drawable
        (captured0 as AvatarImageView).setImageDrawable(drawable)
        CoverSaver.save(captured1 as VideoPublishEditModel)
        TraceLogger.endSection("CoverExtKt@ad6c.loadMultiVideoEditCover$4")
    }

    /**
     * value is ignored; only the firing of the timer matters.
     */
    private fun onTimeout(value: Any?) {
        TraceLogger.beginSection("RefreshGiftBagListMethod@f2d0.handle\$timeoutDisposable$1")
        val atomicBool = captured0 as AtomicBoolean
        // compareAndSet(false, true) succeeds only while the flag is still false. If a success
        // path already set it, the completion block is not failed a second time.
        if (atomicBool.compareAndSet(false, true)) {
            val onTimeoutBlock = captured1 as CompletionBlock
            // Fails the bridge completion block with code -1002 and null for the next two
            // arguments.
            BridgeCallbacks.onFailure(
                onTimeoutBlock,
                -1002,
                null,
                null,
                6
            )
        }
        TraceLogger.endSection("RefreshGiftBagListMethod@f2d0.handle\$timeoutDisposable$1")
    }

    private fun onPipoTimeout(value: Any?) {
        TraceLogger.beginSection("AdAutofillPipoManager@24f6.fetchResolvedPipoPrerequisites$2")
        val atomicBool = captured0 as AtomicBoolean
        // Uses the same once-only guard as onTimeout, but here the captured lambda is told false
        // instead of being failed through BridgeCallbacks.
        if (atomicBool.compareAndSet(false, true)) {
            val boolCallback = captured1 as (Boolean) -> Any?
            boolCallback(false)
        }
        TraceLogger.endSection("AdAutofillPipoManager@24f6.fetchResolvedPipoPrerequisites$2")
    }

    private fun onColorExtracted(value: Any?) {
        TraceLogger.beginSection("BackgroundColorUtils@7171.setExtractedColor$2\$onCompleted$2")
        // A null extraction result falls back to 0. Passed to setBackgroundColor, 0 is a fully
        // transparent color.
        val colorInt = (value as Int?) ?: 0
        val imageView = captured0 as SmartImageView
        
        imageView.setBackgroundColor(colorInt)
        
        // The callback is optional. When present, it receives 0 whatever color was applied.
        val successCallback = captured1 as ((Int) -> Any?)?
        if (successCallback != null) {
            successCallback(0)
        }
        TraceLogger.endSection("BackgroundColorUtils@7171.setExtractedColor$2\$onCompleted$2")
    }

    private fun onMusicPermissionResponse(value: Any?) {
        TraceLogger.beginSection("VideoPublishEditModelExtAPIKt@36de.musicPermissionCheck$2")
        // Reports status 0 with the first element of the captured list, or null if the list is
        // empty.
        PermissionCheckReporter.report(0, "response is null", ListUtils3.firstOrNull(captured0 as List<*>) as String?)
        // The captured callback always receives true, so the caller proceeds.
        val callback = captured1 as (Boolean) -> Any?
        callback(true)
        TraceLogger.endSection("VideoPublishEditModelExtAPIKt@36de.musicPermissionCheck$2")
    }

    private fun onPlaylistVideoAdded(value: Any?) {
        TraceLogger.beginSection("PlaylistManageRepo@fa57.addVideoToPlaylist$2")
        // The optional handler receives the raw result first; the subscription is disposed only
        // after that.
        val successHandler = captured0 as ((Any?) -> Any?)?
        if (successHandler != null) {
            successHandler(value)
        }
        val disposableRef = captured1 as ElementRef<Disposable2?>
        // If element is still null, nothing is disposed.
        val disposable = disposableRef.element
        if (disposable != null) {
            disposable.dispose()
        }
        TraceLogger.endSection("PlaylistManageRepo@fa57.addVideoToPlaylist$2")
    }

    private fun onAiMattingResult(value: Any?) {
        TraceLogger.beginSection("AIMattingFetcher@f0c9.fetchAIMattingModels\$disposable$1")
        val state = value as Int?
        if (state == null || -1 != state) {
            val scope = captured0 as LifecycleCoroutineScope
            val env = captured1 as EditorHost3
            // launchWhenResumed runs the block only while the lifecycle is at least resumed.
            scope.launchWhenResumed(AiMattingFetchBlock(env, null))
        }
        TraceLogger.endSection("AIMattingFetcher@f0c9.fetchAIMattingModels\$disposable$1")
    }

    private fun onLayoutSettingError(value: Any?) {
        TraceLogger.beginSection("MultiGuestPreviewLiveSettingViewModel@feeb.initLayoutSettingFromServer$2")
        // value must be a Throwable. If its message is null, the log line contains "null".
        val error = value as Throwable
        Logger13.error("MultiGuestPreviewLiveSettingViewModel", "initLayoutSettingFromServer error: ${error.message}")
        (captured0 as MultiGuestPreviewLiveSettingViewModel).onLayoutSettingLoadFailed(captured1 as Context)
        TraceLogger.endSection("MultiGuestPreviewLiveSettingViewModel@feeb.initLayoutSettingFromServer$2")
    }

    private fun onExternalShareGroupFailed(value: Any?) {
        TraceLogger.beginSection("ExternalShareGroupUtils@7fa9.getExternalShareGroupLink$5")
        val extraData = (captured0 as AwemeSharePackage).extras
        // Records the failure in the share package extras so code that later reads them can see
        // it.
        extraData.putInt("external_share_group_invitation_fail", 1)
        val continuation = captured1 as LinkContinuation
        // Resumes the waiting continuation so the suspended caller continues after the failure.
        continuation.resumeWith("")
        TraceLogger.endSection("ExternalShareGroupUtils@7fa9.getExternalShareGroupLink$5")
    }

    private fun onLegacyEntranceInfo(value: Any?) {
        TraceLogger.beginSection("LegacyEntranceManager@79dd.fetchLegacyEntranceInfo$1")
        val legacyResponse = value as LegacyEntranceResponse
        val viewModel = captured0 as ContactViewModel
        // Each entrance may be null; a null entrance is left untouched while the other still
        // updates.
        val accountEntrance = viewModel.accountLegacyEntrance
        
        if (accountEntrance != null) {
            val responseData = legacyResponse.getData()
            // Missing response data, a missing section or a null show flag all default to false,
            // which hides the entry.
            val isAccountShown = responseData?.accountLegacy?.show ?: false
            accountEntrance.setVisible(isAccountShown)
        }

        val responseDataAgain = legacyResponse.getData()
        val isManageShown = responseDataAgain?.manageMemorializedAccount?.show ?: false
        val manageEntrance = viewModel.memorializedAccountEntrance
        if (manageEntrance != null) {
            manageEntrance.setVisible(isManageShown)
        }

        // The event depends only on the flag, so it is sent even when memorializedAccountEntrance
        // is null.
        if (isManageShown) {
            EventTracker2.onEvent("show_manage_memorialized_accounts_entrance", MapUtils.mapOf(Pair("page_tag", "manage_account")))
        }

        val responseDataThird = legacyResponse.getData()
        val showRedDot = responseDataThird?.manageMemorializedAccount?.showRedDot ?: false
        // The red-dot state is stored on the view model even when no entrance exists to show it.
        viewModel.memorializedAccountRedDot = showRedDot

        // The Context is held weakly. If it has been collected, no click action is attached, and
        // the entrance keeps any action it already had.
        val contextRef = (captured1 as WeakReference<Context>).get()
        if (contextRef != null) {
            val itemManage = viewModel.memorializedAccountEntrance
            if (itemManage != null) {
                itemManage.setOnClickAction(AwS395S0200000_30_I1(viewModel, contextRef, 148))
            }
        }
        TraceLogger.endSection("LegacyEntranceManager@79dd.fetchLegacyEntranceInfo$1")
    }

    private fun onCouponReceiveClicked(value: Any?) {
        TraceLogger.beginSection("HandleClickOnProfile@337f.clickCouponOnRequestReceive$2")
        val loadingDialog = captured0 as LoadingDialog3
        // The dialog is dismissed first, even when no toast can be shown afterwards.
        ViewUtils.dismiss(loadingDialog)
        
        // The toast is shown only when the Context resolves to an Activity; otherwise the handler
        // ends silently.
        val activity = ContextUtils.getActivity(captured1 as Context)
        if (activity != null) {
            val toastBuilder = ToastBuilder(activity)
            toastBuilder.setText(2131824909)
            toastBuilder.setSuccess(true)
            toastBuilder.show()
        }
        TraceLogger.endSection("HandleClickOnProfile@337f.clickCouponOnRequestReceive$2")
    }

    /**
     * An index outside 0 to 11 matches no branch, so the value is dropped without any error.
     */
    final override fun accept(value: Any?) {
        when (switchIndex) {
            0 -> onNewCoverLoaded(value)
            1 -> onCoverLoaded(value)
            2 -> onTimeout(value)
            3 -> onPipoTimeout(value)
            4 -> onColorExtracted(value)
            5 -> onMusicPermissionResponse(value)
            6 -> onPlaylistVideoAdded(value)
            7 -> onAiMattingResult(value)
            8 -> onLayoutSettingError(value)
            9 -> onExternalShareGroupFailed(value)
            10 -> onLegacyEntranceInfo(value)
            11 -> onCouponReceiveClicked(value)
        }
    }
}
