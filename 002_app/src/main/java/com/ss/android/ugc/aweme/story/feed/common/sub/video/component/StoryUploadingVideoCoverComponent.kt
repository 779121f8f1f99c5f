/*
 * Shows a draft cover for a story that is still uploading, keyed by the Aweme's scheduleId. On
 * bind, a changed scheduleId cancels the previous load job. Under the cover experiment value ≤ 1,
 * the cover comes only from the in-memory draft cover cache. Otherwise the draft cover file is
 * decoded on an IO coroutine and posted to the cover view. notifyFirstFrame is suppressed for
 * local, unpublished photo-mode awemes that are not TikTok stories.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.video.component

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.ss.android.ugc.aweme.feed.collection.sub.video.component.SubVideoCoverComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isLocalUnpublishedAweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.scheduleId
import shared.Ability
import shared.AppDispatchers
import app.ui.CoroutineJob
import shared.CoroutineLauncher
import shared.CoroutineScopeFactory
import shared.CoverExperiment
import shared.ScaleTypeSwitch
import app.ui.StoryDraftHelper

/**
 * 正在上传，封面是草稿
 */
class StoryUploadingVideoCoverComponent : SubVideoCoverComponent() {
    /**
     * A rebind with the same scheduleId keeps any running load job.
     */
    var lastScheduleId: String? = null
    var loadJob: CoroutineJob? = null
    /**
     * Kept for notifyFirstFrame, which has no model argument.
     */
    var currentAweme: Aweme? = null

    override fun onBind(model: VideoItemParams) {
        super.onBind(model)
        currentAweme = model.aweme
        model.aweme?.also { aweme ->
            aweme.scheduleId?.also { id ->
                if (lastScheduleId != id) {
                    // Cancels the load started for the previous scheduleId, so a reused cell does
                    // not keep loading an old draft.
                    loadJob?.cancel(null)
                    lastScheduleId = id
                }
                // 本地获取上传草稿图片的缩略图
                if (CoverExperiment.coverExperiment.value <= 1 &&
                    model.aweme?.isTikTokStory != false
                ) {
                    (StoryDraftHelper.getInstance().coverCache.snapshot()[id] as Bitmap?)?.also { bitmap ->
                        currentTag?.apply {
                            // With the switch on, the cached bitmap is fitted and centred instead
                            // of using the default scale type.
                            if (ScaleTypeSwitch.centerInside) {
                                scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                            setImageBitmap(bitmap)
                        }
                    }
                    // Returns even on a cache miss, so in this branch the draft file is never
                    // read.
                    return
                }
                // 从草稿封面文件异步读取
                StoryDraftHelper.getDraftCoverPath(id)?.also { coverPath ->
                    loadJob = CoroutineLauncher.launch(
                        scope = CoroutineScopeFactory.create(AppDispatchers.IO),
                        block = {
                            val bitmap = BitmapFactory.decodeFile(coverPath)
                            currentTag?.post { currentTag?.setImageBitmap(bitmap) }
                        }
                    )
                }
            }
        }
    }

    override fun notifyFirstFrame() {
        // Skips the first-frame notification only when all three conditions hold.
        if (currentAweme?.isLocalUnpublishedAweme() == true &&
            (currentAweme?.isTikTokStory == false && currentAweme?.isPhotoMode() == true)
        ) {
            return
        }
        super.notifyFirstFrame()
    }

    // Abilities are looked up by the hash of their key
    override fun provideAbility(abilityClass: String): Ability? {
        // Any string whose hashCode equals this constant returns this component; every other key
        // returns null.
        return when (abilityClass.hashCode()) {
            -1472213694 -> this
            else -> null
        }
    }
}
