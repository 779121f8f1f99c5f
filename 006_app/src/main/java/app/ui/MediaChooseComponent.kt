/*
 * Lets the user pick one image from the album, keeps the pick in LiveData and preprocesses picked
 * images. hideMediaPanel launches the chooser with the bundle from buildAlbumBundle, and onCreate
 * attaches an AIGCImagePreprocessListener to activity-result events. Every write to selectedMedia
 * goes through postMedia or the exposed mutable LiveData. preprocessMedia resolves a picked model
 * to a file path, runs the pluggable preprocessor into the host's resource directory and writes
 * the output path back into that same model.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aikit.api.common.FileService
import com.ss.android.ugc.aweme.aikit.experiments.AIGCImagePreprocessConfigExp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.image.format.ImagePreprocessService

class MediaChooseComponent(
    val host: ImageResizeBuilder,
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
) : UIApiComponent<MediaChooseApi>(), MediaChooseApi, DiContainerAware {
    override val apiComponent: ApiComponent
        get() = asComponent()

    private val activityResultApi: AIActivityResultApi by DiLazy.inject(
        diContainer, AIActivityResultApi::class.java, null
    )

    private val aigcDataSource: AIGCDataSource by DiLazy.inject(
        diContainer, AIGCDataSource::class.java, null
    )

    /**
     * Holds the current pick; besides real models it can receive null and the id -1 placeholder,
     * so observers must handle both.
     */
    private val selectedMedia = MutableLiveData<MediaModel?>()

    fun asComponent(): MediaChooseApi = this

    /**
     * 从媒体 intent 中安全提取选中的媒体列表。
     */
    fun extractChosenMedia(intent: Intent?): List<MediaModel>? {
        if (intent == null) return null
        val list = intent.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        // An empty extra is reported as null, so callers get either null or at least one model.
        if (list.isNullOrEmpty()) return null
        return list
    }

    override fun getMediaLiveData(): LiveData<*> = selectedMedia

    override fun hideMediaPanel() {
        val bundle = buildAlbumBundle()
        // The host activity is looked up on each call and cast to Context to start the chooser.
        val activity = diContainer.get(HostActivity::class.java, null) as Context
        MediaChooseRouter.getInstance().startMediaChoose(activity, bundle, 10300, 10300)
    }

    override fun showMediaPanel() {
        postMedia(MediaModel(-1L).apply {
            setFilePath("")
        })
    }

    override fun selectMedia(model: MediaModel) {
        postMedia(model)
    }

    /**
     * 构建 Album dark 模式的打开 bundle。
     */
    private fun buildAlbumBundle(): Bundle {
        return Bundle().apply {
            putString("enter_from", "create_video")
            putBoolean("Key_enable_single_select_mode", false)
            // Min and max are both 1, so exactly one photo can be chosen even with single-select
            // mode off.
            putInt("key_photo_select_min_count", 1)
            putInt("key_photo_select_max_count", 1)
            putInt("key_set_column_count", 3)
            putInt("key_support_flag", 11)
            putBoolean("album_dark_mode", true)
            putInt("key_choose_scene", 65)
            putBoolean("album_fluency_opt", true)
            putString("shoot_way", aigcDataSource.getValue(NamedItem.SHOOT_WAY) as String?)
            val dataSource = aigcDataSource
            // Entrance info is attached only for a provider data source, taking the first
            // AIGCEntranceInfo among its sources.
            if (dataSource is AIGCDataSourceProvider) {
                val list = dataSource.provideDataSources()
                val entranceInfo = list?.filterIsInstance<AIGCEntranceInfo>()?.firstOrNull()
                if (entranceInfo != null) {
                    putSerializable("aigc_entrance_info", entranceInfo)
                }
            }
            putBoolean("select_material_scene_force_disable_finish_anim", true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The component is the lifecycle owner, so results are delivered only while it is active.
        activityResultApi.activityResultEvent().observe(this, AIGCImagePreprocessListener(this))
    }

    fun getFileService(): FileService {
        return AIResourceHolder.getFileService()
    }

    fun postMedia(model: MediaModel?) {
        // setValue must run on the main thread.
        selectedMedia.value = model
    }

    fun getMutableMediaData(): MutableLiveData<MediaModel?> = selectedMedia

    /**
     * 对图片执行前处理：content uri 先解析为文件路径；前处理成功时更新 model 的路径并返回 model，否则返回 null。
     */
    fun preprocessMedia(
        model: MediaModel,
        config: AIGCImagePreprocessConfigExp.AIGCImagePreprocessConfig
    ): MediaModel? {
        // Any exception in resolving, looking up the service or preprocessing becomes a null
        // result, the same as an empty path, a missing resource type or an absent service.
        return kotlin.runCatching {
            val rawPath = model.getFilePath()?.takeIf { it.isNotEmpty() } ?: return@runCatching null
            val finalPath = if (MediaPathResolver.isContentUri(rawPath)) {
                ContentUriResolver.getFilePath(AppContextHolder.getContext(), UriProtector.parse(rawPath))
            } else {
                rawPath
            }
            if (finalPath.isNullOrEmpty()) return@runCatching null
            // No resource type means no target directory, so preprocessing is skipped.
            val resourceType = host.fileResourceType ?: return@runCatching null
            val targetDir = AIResourceHolder.getFileService().getResourceDir(resourceType)

            val result = pluggableSpi(ImagePreprocessService::class.java)?.preprocess(
                finalPath,
                ImagePreprocessParams(
                    targetDir = targetDir,
                    formatWhitelist = config.formatWhitelist,
                    aspectRatioMin = config.aspectRatioMin,
                    aspectRatioMax = config.aspectRatioMax,
                    minEdgePx = config.minEdgePx,
                    maxEdgePx = config.maxEdgePx,
                    maxFileSizeBytes = config.maxFileSizeBytes,
                    imageQuality = config.imageQuality,
                    imageQualityFallbackSteps = config.imageQualityFallbackSteps,
                    downsampleRatioOnOverflow = config.downsampleRatioOnOverflow,
                    maxIterations = config.maxIterations,
                )
            ) ?: return@runCatching null
            when (result) {
                is ImagePreprocessSuccess -> {
                    // An unchanged result keeps the original path, which may still be a content
                    // URI; otherwise the passed model is mutated in place, so every holder of it
                    // sees the new path.
                    if (!result.unchanged) {
                        model.setFilePath(result.outputPath)
                    }
                    model
                }
                is ImagePreprocessFailure -> null
            }
        }.getOrNull()
    }

    companion object
}
