/*
 * Once the AV service loads, opens the creation composer on the owner's activity as an enterprise
 * story share. It carries a photo link share built from the owner's share parameters and
 * link-share model, with no music. Composer results go back to the owner.
 */
package app.ui

import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.LinkShareData
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback

class ExternalShareLoadCallback(val owner: ShareController) :
    SimpleServiceLoadCallback() {

    override fun onLoad(service: AsyncAVService, version: Long) {
        val ui = service.uiService()
        ui.startCreation(owner.activity, CreationComposerDsl().apply {
            basic { fromEnterpriseStoryShare() }
            // The owner handles this story share with null, where the music path passes its music
            // model.
            externalShareStory { owner.handleService(null) }
            callback { owner.onComposerResult(it) }
            setMusic(null)
            setLinkShare(
                LinkShareData(
                    LinkShareType.PHOTO,
                    owner.shareParams,
                    owner.linkShareModel.coverImageSize.getScale(),
                    owner.linkShareModel.backgroundImagePath,
                    owner.linkShareModel.backgroundColor
                )
            )
        })
    }
}
