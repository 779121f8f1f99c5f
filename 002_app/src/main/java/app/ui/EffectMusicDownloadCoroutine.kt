/*
 * Chooses and downloads the background music for an effect, pushing progress as MusicDownloadState
 * values into a producer channel. `downloadMusic` branches on the current MusicDownloadMode. An
 * explicit music id is downloaded directly, the no-match mode reports completion with no music,
 * the panel modes pick a track from the music list, and the recommend mode asks the recommendation
 * repository. Apart from the reused-music shortcut, the call ends by suspending in awaitClose
 * until the channel closes. `fetchMusicList` and `findReusedMusicId` serve the panel modes.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope

object EffectMusicDownloadCoroutine {

    /**
     * Without a music-list request, the chain starts as an error. Any failure of the request or
     * the mapping is replaced by MusicListFallback, run on a background scheduler.
     */
    @JvmStatic
    fun fetchMusicList(downloader: EffectAssetDownloader) =
        (MusicPanel.musicListRequest ?: ReactiveSingle.error(RuntimeException("get music list failed")))
            .observeOn(ComputationScheduler.get())
            .map { downloader.toMusicList(it) }
            .onErrorResumeNext(
                ReactiveSingle.fromCallable(MusicListFallback(downloader)).subscribeOn(SchedulerProvider.background())
            )

    @JvmStatic
    fun findReusedMusicId(downloader: EffectAssetDownloader): String? {
        // Returns the reused id only when the model carries reused-music info and its origin is
        // among the supported origins; otherwise it returns null.
        val info = downloader.editModelProvider.invoke().creativeModel.mixEditingModel.reusedMusicInfo ?: return null
        val origins = MusicSourceHolder.reusableOriginsLazy.value as Iterable<Any?>
        if (info.reusedMusicOrigin in origins) return info.reusedMusicId
        return null
    }

    suspend fun downloadMusic(
        scope: ProducerScope<MusicDownloadState>,
        musicId: String?,
        downloader: EffectAssetDownloader,
        effectKey: String?,
        effect: Effect
    ) {
        EditorLogger.log(
            EditorLogScene.RESOURCE,
            "MusicDownloadManager",
            "EffectAssetDownloader downloadMusic-->musicId:$musicId"
        )

        // A non-empty musicId takes priority over every mode.
        if (!musicId.isNullOrEmpty()) {
            downloader.requestDownload(scope, musicId, effectKey)
        } else if (MusicDownloadMode.current() == MusicMode.NO_MATCH.ordinal) {
            // Sends progress 100 with a null payload and a true flag, then closes the channel
            // normally.
            scope.trySend(MusicDownloadState(100, null, true))
            scope.close(null)
        } else if (MusicDownloadMode.current() == MusicMode.MUSIC_PANEL_FIRST.ordinal) {
            // The callable source is tried first, with the first entry of the music list as
            // fallback. An error closes the channel with its cause, and the subscription is kept
            // in the downloader's disposables.
            val d = ReactiveSingle.fromCallable(MusicFetchSource(downloader))
                .fallbackTo(fetchMusicList(downloader).map { musicList -> musicList.first() })
                .subscribe(
                    { music -> downloader.requestDownload(scope, music.getMusicId(), effectKey) },
                    { error -> scope.close(error) }
                )
            downloader.disposables.add(d)
        } else if (MusicDownloadMode.current() == MusicMode.MUSIC_PANEL_LIST.ordinal) {
            val reusedId = findReusedMusicId(downloader)
            // The reused track is requested and the function returns at once, without waiting in
            // awaitClose.
            if (reusedId != null) {
                downloader.requestDownload(scope, reusedId, effectKey)
                return
            }
            // coroutineScope returns only after its async child finishes, so the list is already
            // loaded when it is awaited below.
            val musicLoadJob = coroutineScope { async { downloader.loadMusicList() } }
            val mixProcessor = downloader.materialProcessorProvider.invoke()
            val mixMaterialInfoList = mixProcessor?.getMaterialInfoList() ?: emptyList()
            // Music already used by other materials is excluded from the choice.
            val excludeList = mutableListOf<String>()
            for (info in mixMaterialInfoList) {
                val builder = mutableListOf<String>()
                // Template-like materials add the music id from their asset's business extra when
                // present, sound-sync and AI template materials add their own material id, and
                // other types add nothing.
                when (info.type) {
                    MixEditingMaterialType.CC_TEMPLATE,
                    MixEditingMaterialType.PUGC_TEMPLATE,
                    MixEditingMaterialType.UGC_TEMPLATE,
                    MixEditingMaterialType.AIGT,
                    MixEditingMaterialType.SGT -> {
                        info.asset?.getBusiness_extra()?.getMusic_id()?.let { builder.add(it) }
                    }
                    MixEditingMaterialType.SOUND_SYNC,
                    MixEditingMaterialType.AI_TEMPLATE -> {
                        builder.add(info.getMaterialId())
                    }
                    else -> {}
                }
                excludeList.addAll(builder)
            }
            val photoList = mixMaterialInfoList.filter { it.type == MixEditingMaterialType.EFFECT_TYPE }
            val photoIds = photoList.map { it.getMaterialId() }
            val index = photoIds.indexOf(effectKey)
            val count = photoList.size
            val filtered = musicLoadJob.await().filter { !excludeList.contains(it.getMusicId()) }
            // The effect's position among the effect materials selects the music.
            val selectedMusicId = (ListProtector.get(filtered, index % count) as MusicModel).getMusicId()
            downloader.requestDownload(scope, selectedMusicId, effectKey)
        } else if (MusicDownloadMode.current() == MusicMode.MUSIC_RECOMMEND_4_EFFECT.ordinal) {
            // Progress 0 is sent before the recommendation request, and progress 100 with the
            // recommended music after it.
            scope.trySend(MusicDownloadState(0, null, false))
            val recommended = MusicRecommendRepository.fetchRecommendMusic(
                effect,
                downloader.musicRequestParamFactory.invoke(effect.getEffectId(), effect.getResourceId())
            )
            scope.trySend(MusicDownloadState(100, recommended, false))
            scope.close(null)
        }

        scope.awaitClose { }
    }
}
