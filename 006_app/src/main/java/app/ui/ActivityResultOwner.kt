/*
 * Turns incoming intents and album-picker launches into two LiveData values, selectedMedia and
 * status, exposed through the MediaSelectionView interface. Its collaborators (the activity-result
 * API, the mob context model and the host activity) are obtained from diContainer through property
 * delegates. onCreate starts watching activity results. handleIntent decides, in a fixed order,
 * whether an intent becomes a status message or a media selection.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.airemix.model.AIRemixMobContextModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumService

class ActivityResultOwner(
    private val host: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<MediaSelectionView>(),
    MediaSelectionView, DiContainerOwner {

    private val activityResultApi: ActivityResultApi by DiProvider.provide(diContainer, ActivityResultApi::class.java, null)
    val mobContextModel: AIRemixMobContextModel by DiProvider.provide(diContainer, AIRemixMobContextModel::class.java, null)
    val activity: HostActivity by DiProvider.provide(diContainer, HostActivity::class.java, null)

    override val selectedMedia = MutableLiveData<List<MediaModel>>()
    override val status = MutableLiveData<ChatPageState2>()

    override val apiComponent: MediaSelectionView
        get() = this

    override fun onCreate() {
        super.onCreate()
        // Observing with this component as the LifecycleOwner means LiveData delivers only while
        // this component is at least started, and removes the observer when it is destroyed.
        activityResultApi.activityResult().observe(this, ActivityResultObserver(this))
    }

    override fun clearSelection() {
        selectedMedia.value = emptyList()
    }

    override fun updateSelectionCount(count: Int, index: Int, total: Int) {
        // Negative count and index are raised to 0 before they reach SelectionCallback, while
        // total is passed unchanged; for example count -3 and index 2 become count 0 and index 2.
        val clampedIndex = if (index < 0) 0 else index
        val clampedCount = if (count < 0) 0 else count
        // If no CreationAlbumService implementation is available, the safe calls skip both launch
        // and start, and nothing happens.
        pluggableSpi(CreationAlbumService::class.java)?.launch(
            "ai_remix",
            SelectionCallback(this, clampedCount, clampedIndex, total)
        )?.start(activity, TangramPage(20001))
    }

    fun handleIntent(intent: Intent?) {
        // The face-intercept flag takes priority over prompt text, and either one returns from
        // handleIntent itself before any media is parsed.
        intent?.let {
            val isFaceInterceptAutoSend = it.getBooleanExtra("ai_remix_face_intercept_auto_send_on_close", false)
            if (isFaceInterceptAutoSend) {
                status.value = ChatPageState2(
                    activity.getString(R.string.ai_remix_illegal_photos),
                    getStringExtraSafely(it, "ai_remix_face_intercept_scenario"),
                    getStringExtraSafely(it, "ai_remix_face_intercept_task_id")
                )
                return
            }

            // A missing or blank prompt falls through to media parsing, so an intent with
            // whitespace-only text and media still yields a selection.
            getStringExtraSafely(it, "ai_remix_extra_prompt_auto_send_text")?.let { promptText ->
                if (promptText.isNotBlank()) {
                    status.value = ChatPageState2(promptText, null, null)
                    return
                }
            }
        }
        // A null intent, or one with no parsed media, returns without touching selectedMedia, so a
        // previous selection stays in place.
        val mediaResult =
            extractMedia(intent) ?: return
        if (mediaResult.isEmpty()) return
        selectedMedia.value = mediaResult
    }

    private fun extractMedia(intent: Intent?): List<MediaModel>? {
        if (intent == null) return null
        val result = AlbumIntentMediaParser.parseMedia(intent)
        return if (result.isEmpty()) null else result
    }

    companion object {
        /**
         * Any exception thrown while reading the extra becomes null, so a malformed intent is
         * treated like one without that key.
         */
        private fun getStringExtraSafely(intent: Intent, key: String): String? {
            return try {
                intent.getStringExtra(key)
            } catch (e: Exception) {
                null
            }
        }
    }
}
