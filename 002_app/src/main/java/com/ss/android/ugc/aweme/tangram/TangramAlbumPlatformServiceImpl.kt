/*
 * Hands an album selection to the Tangram service as a new creation config. Basic, publish and
 * edit settings come from the incoming config. The edit part then gets a video group if any
 * selected item is a video, or a photo-mode composer if all are images, and the other composer is
 * cleared. The pages list is empty, and the remaining callbacks do nothing.
 */
package com.ss.android.ugc.aweme.tangram

import android.os.Parcelable
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.ITangramService
import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumPlatformService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.ugc.aweme.CreationConfigModel
import com.ss.ugc.aweme.creation.base.EditConfigModel
import com.ss.ugc.aweme.creation.base.ImportItemModel
import com.ss.ugc.aweme.creation.base.PhotoModeComposer
import com.ss.ugc.aweme.creation.base.VideoGroupComposer
import shared.AlbumPage
import shared.AlbumPlatformApi
import shared.AlbumSelection
import shared.ComposeHost
import shared.HostActivity
import shared.ImportItemType
import shared.ParentScene
import shared.ParentSceneHost

class TangramAlbumPlatformServiceImpl : CreationAlbumPlatformService {
    override val platformName = "tangram"
    override val pages: List<AlbumPage>
        @AlbumPlatformApi get() = emptyList()

    override fun onMediaSelected(
        activity: HostActivity,
        sceneHost: ParentSceneHost,
        selection: AlbumSelection,
        param: Parcelable
    ) {
        // Returns without doing anything when param is not a CreationConfigModel or when no
        // ITangramService implementation is available.
        val config = param as? CreationConfigModel ?: return
        val videos = selection.mediaList.filter { it.isVideo() }
        val service = pluggableSpi(ITangramService::class.java) ?: return
        // Only basic, publish and edit are taken from the incoming config. The other sections
        // start out as in this fresh constructor call.
        val newConfig = CreationConfigModel("", null, null, null, null, null)
        newConfig.basic = config.basic
        newConfig.publish = config.publish
        // A missing edit section is replaced by an empty EditConfigModel, so the composers set
        // below have a place to go.
        newConfig.edit = config.edit ?: EditConfigModel(null, null, null, null, null, null, null, null, null)
        if (videos.isNotEmpty()) {
            // Any video in the selection: import everything as a video group
            newConfig.edit?.let { edit ->
                val composer = VideoGroupComposer(ArrayList(), null)
                // Each item keeps its own type, and order follows the selection. For example, one
                // video and two images give three entries: two marked IMAGE and one VIDEO.
                composer.videos = ArrayList(selection.mediaList.map {
                    ImportItemModel(
                        it.getFilePath(),
                        if (it.isImage()) ImportItemType.ImportItemType_IMAGE else ImportItemType.ImportItemType_VIDEO,
                        null,
                        null,
                        ArrayList(),
                        null
                    )
                })
                edit.videoGroupComposer = composer
            }
            // Photo mode is cleared so that only the video group is passed on.
            newConfig.edit?.photomodeComposer = null
        } else {
            // Images only: import as photo mode
            newConfig.edit?.videoGroupComposer = null
            newConfig.edit?.let { edit ->
                val composer = PhotoModeComposer(null, ArrayList())
                // Every item is marked IMAGE here. This branch is reached only when no selected
                // item reports isVideo.
                composer.images = ArrayList(selection.mediaList.map {
                    ImportItemModel(it.getFilePath(), ImportItemType.ImportItemType_IMAGE, null, null, ArrayList(), null)
                })
                edit.photomodeComposer = composer
            }
        }
        // The service is started with the new config. The incoming config is only read from.
        service.start(activity, newConfig)
    }

    /**
     * Choosing a scene, cancelling, dismissing and clearing have no effect in this platform.
     */
    override fun onSceneChosen(
        param: Parcelable,
        app: ComposeHost,
        scene: MvChoosePhotoScene
    ) {

    }

    override fun onCancel(param: Parcelable, app: ComposeHost, scene: ParentScene) {

    }
    override fun onDismiss(param: Parcelable, app: ComposeHost, scene: ParentScene) {

    }
    override fun onClear(param: Parcelable) {

    }
}
