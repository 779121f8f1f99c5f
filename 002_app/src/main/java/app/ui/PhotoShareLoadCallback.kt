/*
 * When the AV service loads, opens the composer from the given context as an other-share photo
 * link with no music. It uses a fixed scale of 1 and no background image or color. Unlike the
 * other share callbacks, it sets no result callback.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.LinkShareData
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback

class PhotoShareLoadCallback(
    val context: Context,
    val params: EventParams4,
    val title: String,
) : SimpleServiceLoadCallback() {

    override fun onLoad(service: AsyncAVService, version: Long) {
        val ui = service.uiService()
        ui.startCreation(context, CreationComposerDsl().apply {
            basic { fromOtherShare() }
            // The title is handed to handleService on the object this block receives.
            externalShareStory { it.handleService(title) }
            setMusic(null)
            setLinkShare(LinkShareData(LinkShareType.PHOTO, params, 1f, null, null))
        })
    }
}
