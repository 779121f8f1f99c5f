/*
 * Seeds reveal-story creation data on the shared story model, then hands off to the subclass's
 * processStep. prepareStory builds four image-info entries and picks a background path. It writes
 * a RevealStoryCreationModel onto shortVideoContext.creativeModel.storyModel before calling
 * processStep, so subclasses can read the seeded data. The activity and short video context come
 * from the DI container. editorHost is created on first access and kept, either through a Lazy or
 * a nullable cache, depending on LazyInitConfig.mode.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.creative.model.StoryShootModel
import com.ss.android.ugc.aweme.edit.RevealStoryCreationModel
import com.ss.android.ugc.aweme.edit.RevealStoryImageInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import java.io.File

/**
 * Base step for story reveal creation. Seeds the reveal info on the story model before running [processStep].
 */
internal abstract class BaseStoryRevealStep(final override val diContainer: DiContainer) :
    StoryRevealStepApi, DiContainerOwner {

    /**
     * Backing cache for editorHost when the mode is zero or positive. It stays null in the Lazy
     * mode.
     */
    private var host: EditorHost? = null

    private val lazyMode: Int = LazyInitConfig.mode

    protected val activity: FragmentActivity by provideDiDelegate(diContainer, FragmentActivity::class.java, null)

    val shortVideoContext: ShortVideoContext by provideDiDelegate(diContainer, ShortVideoContext::class.java, null)

    // A negative mode resolves the host through a Lazy, otherwise it is cached in host.
    private val editorHostLazy: Lazy<EditorHost>? =
        if (lazyMode < 0) lazy { EditorHost(activity, diContainer) } else null

    val editorHost: EditorHost
        get() {
            if (lazyMode < 0) return editorHostLazy!!.value
            return host ?: EditorHost(activity, diContainer).also { host = it }
        }

    override fun reset() {
    }

    override suspend fun prepareStory(editImages: RevealEnterEditImages) {
        val storyModel: StoryShootModel = shortVideoContext.creativeModel.storyModel
        // The four entries are separate instances, so a later change to one leaves the others
        // untouched.
        val screenImage = RevealStoryImageInfo(2, 0)
        val bigCardImage = RevealStoryImageInfo(2, 0)
        val smallCardImage = RevealStoryImageInfo(2, 0)
        val bodyCardImage = RevealStoryImageInfo(2, 0)

        // Pick a random background among those whose resource file is available.
        val service: IMainService? = pluggableSpi(IMainService::class.java)
        // If the IMainService cannot be resolved, no background is chosen and storyBgPath stays
        // null.
        val storyBgPath: String? = if (service != null) {
            val available = RevealLogger.bgResourceNames.filter { name ->
                val forestFilePath = service.getForestFilePath("story_thought_bg_res", name)
                if (forestFilePath != null) {
                    // A name survives the filter only when the service returns a path and that
                    // path resolves to a file that exists.
                    val file: File? = FileResolver.resolve(LocalFile(""), forestFilePath)
                    file != null && file.exists()
                } else {
                    false
                }
            }
            // With no surviving names, the background path is null rather than an error.
            if (available.isNotEmpty()) available.random() else null
        } else {
            null
        }

        storyModel.revealStoryInfos = RevealStoryCreationModel(
            screenImage, bigCardImage, smallCardImage, bodyCardImage,
            null, null, null, storyBgPath, null, 0
        )

        // Runs only after revealStoryInfos is assigned, so subclasses always see the seeded model.
        processStep(editImages)
    }

    abstract suspend fun processStep(editImages: RevealEnterEditImages)

}
