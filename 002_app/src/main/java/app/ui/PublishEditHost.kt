/*
 * Declares the contract between the video publish edit flow and its host. Implementations supply
 * context binding, model checks, text and mention parsing, draft saving, upload and publish steps,
 * listener registration and lifecycle hooks. Most operations take the shared VideoPublishEditModel
 * as the unit of work. The interface itself fixes no call order, so any ordering rules belong to
 * the implementation.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene
import editmodel.DraftModel2
import editmodel.FrameInfo2
import editmodel.StickerModel2
import kotlin.jvm.internal.AwS526S0100000_23_I1

/**
 * 视频发布编辑流程的宿主接口。
 */
interface PublishEditHost {
    /**
     * Receives both the HostActivity and the BaseShortVideoContext, so later calls can depend on
     * what is bound here.
     */
    fun bindContext(activity: HostActivity, context: BaseShortVideoContext)

    /**
     * Returns the parsed mentions as AVTextExtraStruct entries for the given text.
     */
    fun parseMentions(content: String): List<AVTextExtraStruct>

    fun canPublish(cmd: VideoPublishEditModel): Boolean

    fun getTracker(): PublishTracker

    fun buildTitle(scene: HostActivity, cmd: VideoPublishEditModel): CharSequence

    fun clearCache()

    fun launchEditor(type: BaseMediaScene, activity: Activity, model: VideoPublishEditModel, tracker: EditorState4)

    fun getTemplateInfo(): TemplateInfo4

    fun getCreateParams(): CreateAnchorUtils

    fun onResume()

    fun getStickerInfo(): StickerModel2

    fun getTagInfo(): TagInfo2

    fun getLimitCount(): Int

    fun startPublish()

    fun getMusicInfo(): MusicInfo2

    fun getAnchorInfo(): AnchorInfo2

    fun getPublishSession(): PublishSession

    fun getSelectedCount(context: Context, model: CreativeModel): Int

    /**
     * Returns the processed text together with its extras as one Pair, so the caller receives both
     * parts together.
     */
    fun parseTextExtras(content: String, extras: List<AVTextExtraStruct>): Pair<String, List<AVTextExtraStruct>>

    fun setPolicy(binder: PublishPolicy)

    fun getFrameInfo(): FrameInfo2

    fun getPublishResult(): PublishResult2

    /**
     * Takes the same callback type as setCallback.
     */
    fun setInteraction(callback: AwS526S0100000_23_I1)

    fun finishPublish()

    fun setPrivate(cmd: VideoPublishEditModel, flag: Boolean): Boolean

    fun saveDraft(model: VideoPublishEditModel)

    fun release()

    /**
     * Combines the model, the incoming Intent, the editor state and a flag in a single call.
     */
    fun handleIntent(model: VideoPublishEditModel, intent: Intent, tracker: EditorState4, flag: Boolean)

    fun syncModel(model: VideoPublishEditModel)

    fun getDurationMs(model: VideoPublishEditModel): Int

    fun prepareUpload(cmd: VideoPublishEditModel)

    fun isPublicVisible(model: VideoPublishEditModel): Boolean

    fun hasPendingUpload(): Boolean

    /**
     * The callback receives a Boolean and a String and is tied to the given LifecycleOwner.
     */
    fun observeAllDataIni(
        owner: LifecycleOwner,
        callback: (Boolean, String) -> Unit
    )

    fun getDraftModel(): DraftModel2

    /**
     * Needs a Bundle container and a VEVideoPublishPreviewScene besides the model and activity.
     */
    fun openPreview(
        cmd: VideoPublishEditModel,
        activity: HostActivity,
        container: Bundle,
        scene: VEVideoPublishPreviewScene
    )

    fun isValidVideo(cmd: VideoPublishEditModel): Boolean

    fun getResourceText(resId: Int): String

    fun setLocation(location: String)

    /**
     * Event reporting carries an event name, a share model, a mob id and a category for the given
     * activity.
     */
    fun reportEvent(
        activity: HostActivity,
        eventName: String,
        model: ShareModel2,
        mobId: String,
        category: String
    )

    @HostApi
    fun getUploadTask(): UploadTask

    fun setEventHandler(handler: EventHandler)

    fun setDescription(model: VideoPublishEditModel, description: String)

    /**
     * Same EditorState4-plus-flag pattern as submitPublish, but keyed by a tag string instead of a
     * model.
     */
    fun publishWithTag(
        tag: String,
        tracker: EditorState4,
        flag: Boolean
    )

    /**
     * setListener, addListener and registerObserver all accept a PublishListener, and
     * unregisterListener takes the same type.
     */
    fun setListener(listener: PublishListener)

    fun addListener(listener: PublishListener)

    fun registerObserver(observer: PublishListener)

    fun unregisterListener(listener: PublishListener)

    fun isEditing(): Boolean

    fun getEditState(): ErrorReporter14

    fun onContextChanged(newContext: HostActivity)

    fun isCancelled(): Boolean

    fun submitPublish(
        tracker: EditorState4,
        model: VideoPublishEditModel,
        flag: Boolean
    )

    fun isTrimmed(model: VideoPublishEditModel): Boolean

    fun isReady(): Boolean

    fun bindLifecycle(lifecycle: Lifecycle)

    fun updateModel(activity: HostActivity, model: VideoPublishEditModel, flag: Boolean)

    fun mapValue(value: Int): Int

    fun getHashtags(): List<String>

    fun setCallback(callback: AwS526S0100000_23_I1)

    /**
     * A listener variant scoped to a Lifecycle, unlike the plain add and register methods.
     */
    fun addLifecycleListener(lifecycle: Lifecycle, listener: PublishListener)

    fun isEnabled(): Boolean

    fun isAvailable(): Boolean

    fun getPublishConfig(): PublishConfig

    fun getEditController(): EditController

    fun isSupported(model: VideoPublishEditModel): Boolean

    fun getPublishMonitor(): PublishMonitor

    fun isActive(): Boolean

    fun buildShareUrl(activity: HostActivity, model: VideoPublishEditModel): String
}
