/*
 * Makes sure a remix sticker is placed in the editor when the experiment config is enabled. On
 * create it fills in any missing story remix info and external sticker info on the edit model with
 * defaults and stores them back. If the auto-inject flag is set, it waits for the music sticker
 * component to become ready and then calls injectRemixSticker. That call either fills in missing
 * fields on remix stickers already in the editor, or builds a new one from a local image path. The
 * injected flag keeps a successful injection from running a second time.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.story.StoryRemixExternalStickerInfo
import com.ss.android.ugc.aweme.creative.model.story.StoryRemixInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.externalimage.StoryRemixStickerModel

/**
 * 转发素材贴纸 Presenter，在编辑贴纸组件就绪后自动注入转发素材贴纸。
 */
class StoryRemixStickerPresenter(override val diContainer: DiContainer) : BaseComponent<ApiComponent>(), RemixStickerHost,
    DiContainerOwner {
    override val apiComponent: ApiComponent = this
    private val model by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Set only after existing stickers were handled or a new sticker was added; it stays false
     * when no image path resolves, so a later call can try again.
     */
    var injected = false

    override fun onCreate() {
        super.onCreate()

        val config = ExperimentConfig.current()
        if (!config.enable) return

        val metaModel = model.creativeModel.storyEventStickerData
        // The default is written back into the meta model, so the storyRemix read in
        // injectRemixSticker is no longer null.
        val storyRemixInfo = metaModel.storyRemix
            ?: StoryRemixInfo(false, null, "", "", 0L, null, null).also { metaModel.storyRemix = it }
        val existingExternalSticker = storyRemixInfo.externalSticker
        val externalSticker = existingExternalSticker
            ?: StoryRemixExternalStickerInfo(true, "", null, 20.0f, 1.5f, "#FFFFFF").also {
                storyRemixInfo.externalSticker = it
            }

        // 只有注入标记为 true 才注入
        if (!externalSticker.needAutoInject) return

        // 等待贴纸组件就绪后注入
        diContainer.get(ComponentRegistry::class.java, null)
            .onReady(EditMusicStickerComponent::class.java) { stickerComponent ->
                injectRemixSticker(stickerComponent, externalSticker)
            }
    }

    /**
     * 注入转发素材贴纸：已有转发素材贴纸时补全字段，否则新建。
     */
    fun injectRemixSticker(repo: EditMusicStickerComponent, data: StoryRemixExternalStickerInfo) {
        if (injected) return

        val storyRemixInfo = model.creativeModel.storyEventStickerData.storyRemix
        // A null or empty id both become "", so the empty checks below treat them the same way.
        val originalItemId = storyRemixInfo?.originalItemId?.takeIf { it.isNotEmpty() } ?: ""
        val externalStickerImageUrl = data.externalStickerImageUrl

        // 检查编辑器中已有贴纸：转发素材贴纸补全字段，找不到就新建
        val existingStickers = repo.stickersOf(StickerType.STORY_REMIX)
        val existingRemix = existingStickers.filterIsInstance<StoryRemixStickerModel>()
        // This branch runs whenever any STORY_REMIX sticker exists, even if none of them is a
        // StoryRemixStickerModel; in that case nothing is updated, but injection still counts as
        // done.
        if (existingStickers.isNotEmpty()) {
            existingRemix.forEach { existing ->
                // 补全 originalItemId/url：用 originalItemId/外部贴纸图片 URL 兜底
                if ((existing.originalItemId.isEmpty() || existing.url == null) && (originalItemId.isNotEmpty() || externalStickerImageUrl != null)) {
                    repo.updateSticker(
                        existing.copy(
                            originalItemId = existing.originalItemId.ifEmpty { originalItemId },
                            url = existing.url ?: externalStickerImageUrl
                        ),
                        CommitMode.COMMIT
                    )
                }
            }
            injected = true
            return
        }

        // 没有找到转发素材贴纸，新建一个
        val path = resolveImagePath(data) ?: return
        data.imagePath = path

        val cornerRadius = data.cornerRadiusDp
        val borderWidth = data.borderWidthDp
        val borderColor = data.borderColor

        val baseModel = BaseStickerModel(type = StickerType.STORY_REMIX)
        val stickerModel = StoryRemixStickerModel(
            baseStickerModel = baseModel,
            imagePath = path,
            cornerRadiusDp = cornerRadius,
            borderWidthDp = borderWidth,
            borderColor = borderColor,
            originalItemId = originalItemId,
            url = externalStickerImageUrl
        )

        repo.addSticker(stickerModel, CommitMode.COMMIT)
        injected = true
    }

    /**
     * 解析图片路径：存在则直接用，缺失则从列表兜底获取
     */
    private fun resolveImagePath(data: StoryRemixExternalStickerInfo): String? {
        // The path stored on the data is used first, but only if it is non-empty and the file is
        // on disk.
        val path = data.imagePath
        if (!path.isNullOrEmpty() && LocalFile(path).exists()) {
            return path
        }

        val list = model.creativeModel.stickerModel.storyRemixStickerModels
        // Only the first entry of the list is tried as a fallback; later entries are never
        // checked.
        val remixModel = list.firstOrNull()
        if (remixModel != null) {
            val remixPath = remixModel.imagePath
            if (!remixPath.isNullOrEmpty() && LocalFile(remixPath).exists()) {
                return remixPath
            }
        }

        return null
    }
}
