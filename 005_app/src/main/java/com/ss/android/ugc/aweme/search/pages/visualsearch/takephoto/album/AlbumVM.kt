/*
 * Holds the album picker's data: the media list and a loaded flag in LiveData, and albums keyed by
 * class id in albumMap. loadAlbums starts one background load on the IO dispatcher, choosing a
 * two-tier job or the older job by feature flag. updateAlbums replaces the map and the list
 * together, and markLoaded flips the flag. The companion's static helpers group media into albums
 * and run the media query. preloadVisualSearch sends a prioritised set of media ids to the visual
 * search service.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.Album
import app.ui.AlbumLoadJob
import app.ui.AlbumState
import app.ui.AlbumViewModel
import app.ui.FeatureFlags
import app.ui.ImageSourceType
import app.ui.MediaQuery
import app.ui.PreloadConfig
import app.ui.TwoTierFetchJob
import app.ui.VisualSearchServiceHolder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlbumVM : AssemViewModel<AlbumState>(), AlbumViewModel {

    val albumMap = mutableMapOf<String, Album>()

    val mediaLiveData = MutableLiveData<List<MediaModel>>()
    /**
     * Both exposed fields are the same object as the private LiveData, not copies.
     */
    val exposedMediaData = mediaLiveData
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val exposedLoadingData = loadingLiveData
    var isLoading = false

    override fun getMediaData(): MutableLiveData<List<MediaModel>> = exposedMediaData

    override fun getLoadingData(): MutableLiveData<Boolean> = exposedLoadingData

    /**
     * An unset value counts as loaded, and only an explicit false means still loading.
     */
    override fun isAlbumLoaded(): Boolean = loadingLiveData.value != false

    override fun getMediaList(): List<MediaModel> = mediaLiveData.value ?: emptyList()

    override fun getAlbums(): Collection<Album> = albumMap.values

    override fun defaultState() = AlbumState()

    override fun loadAlbums(context: Context?, onLoaded: (List<MediaModel>) -> Unit) {
        // A null context returns before any flag changes.
        val ctx = context ?: return
        if (isLoading) return
        isLoading = true
        loadingLiveData.value = false

        if (FeatureFlags.useNewLoader.value) {
            // The lazily created job is kept in loadJob and started right away. The legacy branch
            // keeps no handle to its job.
            loadJob = viewModelScope.launch(Dispatchers.IO, CoroutineStart.LAZY, TwoTierFetchJob(this, ctx, onLoaded))
            loadJob?.start()
        } else {
            viewModelScope.launch(Dispatchers.IO, block = AlbumLoadJob(this, ctx, onLoaded))
        }
    }

    var loadJob: Job? = null

    fun markLoaded() {
        // The early return avoids a second setValue, which would notify observers again with the
        // same value.
        if (loadingLiveData.value == true) return
        loadingLiveData.value = true
    }

    fun preloadVisualSearch(mediaModels: List<MediaModel>) {
        if (PreloadConfig.preloadCount() <= 0) return
        val count = PreloadConfig.preloadCount()
        if (count <= 0) return

        val currentMedia = mediaLiveData.value ?: emptyList()
        // New photos are those not already in the cached list, compared with equals.
        val newPhotos = mediaModels.filter { it !in currentMedia }
        if (newPhotos.isEmpty()) return

        // The priority list is the new photos first, then cached ones to fill up to count. With
        // count 3 and one new photo, it holds that photo plus the first two cached items.
        val priority = mutableListOf<MediaModel>()
        priority.addAll(newPhotos.take(count))
        if (priority.size < count) {
            priority.addAll(currentMedia.take(count - priority.size))
        }

        val (w, h) = VisualSearchServiceHolder.service.getImageSize(ImageSourceType.CHOOSE_FROM_ALBUM)
        VisualSearchServiceHolder.service.handleImageList(
            priority.map { it.id ?: "" }.toMutableList(), w, h, ImageSourceType.CHOOSE_FROM_ALBUM
        )
    }

    /**
     * Uses setValue, so it must run on the main thread. The map is replaced in full before the
     * list is published.
     */
    fun updateAlbums(mediaList: List<MediaModel>, albums: Map<String, Album>) {
        albumMap.clear()
        albumMap.putAll(albums)
        mediaLiveData.value = mediaList
    }

    companion object {
        @JvmStatic
        fun groupByAlbum(mediaList: List<MediaModel>): MutableMap<String, Album> {
            val map = mutableMapOf<String, Album>()
            map["all"] = Album("all", mediaList.toMutableList())
            mediaList.forEach { media ->
                val classId = media.albumClass
                if (!classId.isNullOrEmpty()) {
                    val existing = map[classId]
                    if (existing != null) {
                        existing.items.add(media)
                    } else {
                        map[classId] = Album(classId, mutableListOf(media))
                    }
                }
            }
            return map
        }

        @JvmStatic
        fun loadMedia(limit: Int, cacheSize: Int, context: Context): List<MediaModel>? {
            // Any Throwable becomes null, so callers can tell a failed query from an empty result.
            return try {
                MediaQuery.load(context, false, limit, 0, null, true, true, false, cacheSize)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
