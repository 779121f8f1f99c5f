/*
 * Sends selected media to a pluggable mix-editing feature extraction service. On creation it
 * starts initFeatureExtraction in the lifecycle scope. After that, extractFeatures submits one
 * media item with the set of feature names to compute, and releaseFeatures turns extraction off
 * for an item's path. Both calls return without doing anything when the service is not provided,
 * and extraction also does nothing when no feature set applies.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import kotlinx.coroutines.launch
import java.util.Collections

class FeatureExtractionStep(private val diContainer: DiContainer, private val enabled: Boolean) : BaseComponent(), ChooseMediaComponent, DiContainerOwner {
    private val apiComponent: ChooseMediaComponent = this
    val selectionDataApi: AlbumSelectionDataApi by DiProvider.inject(diContainer, AlbumSelectionDataApi::class.java, null)
    private val shortVideoContext by DiProvider.injectOptional(diContainer, ShortVideoContext::class.java, null)

    /**
     * The constructor flag takes precedence and gives the default tag set. Otherwise the settings
     * switch decides: extract mode 1 requests only clip_d128, and any other mode requests the
     * default and extra tags plus the diversion host names. Null means extraction is off.
     */
    private fun getFeatureClipSet(): Set<String>? {
        return when {
            enabled -> {
                SmartMovieTagSets.defaultTags()
            }
            FeatureExtractionSettings.isEnabled() -> {
                when (ExtractMode.current()) {
                    1 -> {
                        Collections.singleton("clip_d128")
                    }
                    else -> {
                        val singleFeatures = SetUtils.union(SmartMovieTagSets.defaultTags(), SmartMovieTagSets.extraTags())
                        SetUtils.plus(singleFeatures, DiversionHostNames.getHostNames())
                    }
                }
            }
            else -> null
        }
    }

    private fun getFeatureExtractionService(): IMixEditingFeatureExtractionService? {
        return pluggableSpi(IMixEditingFeatureExtractionService::class.java)
    }

    override fun getApiComponent(): ApiComponent = apiComponent

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            initFeatureExtraction(this@FeatureExtractionStep)
        }
    }

    fun asApiHost(): ChooseMediaComponent = apiComponent

    fun extractFeatures(model: TikTokMediaModel) {
        val featureSet = getFeatureClipSet() ?: return
        val service = getFeatureExtractionService() ?: return
        
        // A missing path becomes an empty string here, and the same value is passed as both the
        // item's path and its file path.
        val narrowed = model.getMediaPath() ?: ""
        val path = model.getMediaPath() ?: ""
        val context = shortVideoContext
        
        // The cast to MediaModel throws if the model is not one; the source records the context's
        // shoot way, which is null without a context, together with the tag upload.
        service.processFeatureItem(
            MetaItem(narrowed, model.duration, model.isVideo(), filePath = path, mediaId = (model as MediaModel).id),
            featureSet,
            FeatureSource(context?.shootWay, "upload")
        )
    }

    fun releaseFeatures(model: TikTokMediaModel) {
        // Unlike extractFeatures, a missing path ends the call here instead of falling back to an
        // empty string.
        val narrowed = model.getMediaPath() ?: return
        val service = getFeatureExtractionService() ?: return
        service.setFeatureEnabled(narrowed, false)
    }
}
