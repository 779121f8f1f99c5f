/*
 * After the AV service loads, opens the composer for an enterprise external share that carries the
 * given music. It then marks the owner's result DONE. The link share is a story when isStory is
 * true and a photo otherwise. Its scale, background image and color come from the owner's
 * link-share model.
 */
package app.ui

import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.LinkShareData
import com.ss.android.ugc.aweme.composer.model.MusicComposerModel
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicStoryLoadCallback(
    val owner: ShareController,
    val model: MusicComposerModel,
    val isStory: Boolean,
    val musicModel: MusicModel,
) : SimpleServiceLoadCallback() {

    override fun onLoad(service: AsyncAVService, version: Long) {
        val ui = service.uiService()
        ui.startCreation(owner.activity, CreationComposerDsl().apply {
            basic { fromEnterpriseExternalShare() }
            musicShareStory {
                // Passes this share's music model so the owner handles the story for this track.
                with(owner) { handleService(musicModel) }
            }
            callback { owner.onComposerResult(it) }
            setMusic(model)
            setLinkShare(
                LinkShareData(
                    if (isStory) LinkShareType.STORY else LinkShareType.PHOTO,
                    owner.shareParams,
                    owner.linkShareModel.coverImageSize.getScale(),
                    owner.linkShareModel.backgroundImagePath,
                    owner.linkShareModel.backgroundColor
                )
            )
        })
        // Set as soon as startCreation returns, not when the composer later reports back through
        // onComposerResult.
        owner.setResult(ShareResult.DONE)
    }
}
