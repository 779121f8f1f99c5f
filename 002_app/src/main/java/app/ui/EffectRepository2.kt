/*
 * Finds a live effect for an action name and key from one of three sources. It first checks an
 * in-memory map, then asks the host creative tool's beauty filter service if that tool is
 * available, and otherwise uses a fallback fetcher limited per key and time window. cacheEffect
 * writes the map with the same key shape that fetchEffect reads, so the two must stay in step. The
 * object also downloads icons into a cache directory and turns server effect structs into
 * LiveEffectOld objects.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.setting.PlayEffectSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.effect.LiveEffectOld
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import webcast.data.EffectStruct

object EffectRepository2 {

    /**
     * Holds per-key attempt records for the fallback path. The map is built on first access.
     */
    val effectCacheLazy = lazy { ConcurrentHashMap<String, FetchAttempt>() }
    val effectMapLazy = lazy { EffectCacheMap() }
    var cachedKey = ""

    fun fetchEffect(callback: EffectCallback2, actionName: String?, key: String, scope: CoroutineScope) {
        // The key is actionName + "_" + key + "$". For example, action "a" and key "k" give
        // "a_k$". A null actionName becomes the text "null".
        val cachedEffect = effectMapLazy.value[actionName.plus("_").plus(key).plus("$")]
        if (cachedEffect != null) {
            callback.onSuccess(cachedEffect)
            return
        }
        if (getService<IHostCreativeTool>().isAvailable()) {
            scope.launch(Dispatchers.IO) {
                val effectFlow = ServiceLocator9.get()
                    .getBeautyFilterService()
                    .fetchEffectList(key)
                // Handles results the same way as EffectFetchCollector, but it matches resource
                // ids against actionName and calls the callback directly, not through a weak
                // reference.
                effectFlow.collect {
                    val panelListVM = (it as? LiveEffectPanelList<*>)
                    if (panelListVM != null) {
                        if (panelListVM.effectPanelList.isEmpty() || panelListVM.effectPanelList[0].items.isEmpty()) {
                            callback.onFail()
                        } else {
                            val effectOld = panelListVM.effectPanelList[0].items.find { effect ->
                                (effect as LiveEffect).resourceId == actionName
                            } as LiveEffect?
                            if (effectOld == null) {
                                callback.onFail()
                            } else {
                                callback.onSuccess(effectOld)
                            }
                        }
                        // Cancelling the caller's scope stops this collection after the first list
                        // result, and it also cancels any other work running in that scope.
                        scope.cancel()
                    }
                    if (it is ErrorState2) {
                        callback.onFail()
                        scope.cancel()
                    }
                }
            }
        } else if (PlayEffectSetting.isEnable()) {
            // 1 day interval (length = 24 * 60 * 60 * 1000L)
            val fetchAttempt = effectCacheLazy.value.getOrPut(key) {
                FetchAttempt()
            }
            // Starts a new window once more than 24 hours have passed since the record's time. For
            // example, a record made 25 hours ago gets the current time and a count of 0.
            if (System.currentTimeMillis() - fetchAttempt.time > 60 * 60 * 1000 * 24L) {
                fetchAttempt.time = System.currentTimeMillis()
                fetchAttempt.count = 0
            }
            // Give up after three attempts within the interval
            if (fetchAttempt.count < 3) {
                scope.launch(Dispatchers.IO) {
                    FetchEffectFallback().EffectCallback(callback, actionName, key, scope)
                }
            } else {
                callback.onFail()
            }
        } else {
            callback.onFail()
        }
    }

    /**
     * Holds the start time and attempt count of one key's current fallback window. The window
     * starts when the record is created.
     */
    class FetchAttempt {
        var time: Long = System.currentTimeMillis()
        var count: Int = 0
    }

    /**
     * Stores the effect under key + "_" + resourceId + "$", the same shape fetchEffect looks up
     * with actionName in the first place. Effects with no resource id are skipped, and a null key
     * is written as "null".
     */
    fun cacheEffect(effect: LiveEffect?, key: String?) {
        if (effect != null) {
            effect.resourceId?.let { cacheKey ->
                val fullKey = StringBuilder().apply {
                    append(key)
                    append('_')
                    append(cacheKey)
                    append('$')
                }.toString()
                effectMapLazy.value[fullKey] = effect
            }
        }
    }

    /**
     * Does nothing if url or cacheDir is null. Otherwise onSuccess receives the handle's filePath
     * when DialogUtils.show runs the completion block.
     */
    fun downloadIcon(key: String?, url: String?, cacheDir: CacheDir?, onSuccess: (String) -> Unit) {
        if (url == null) return
        if (cacheDir == null) return
        val downloadHandle =
            DownloadHandle(key, cacheDir, null, null, url, null, false, 1, true, 236)
        DialogUtils.show(downloadHandle) { onSuccess(downloadHandle.filePath) }
    }

    fun toLiveEffectOld(struct: EffectStruct?, source: String?): LiveEffectOld? {
        if (struct == null) return null
        val liveEffectOld = LiveEffectOld()
        // Any exception while copying fields is swallowed. Fields set before the exception stay,
        // and the object is still returned.
        runCatching {
            liveEffectOld.setEffectId(CastLongProtector.parseLong(struct.effectId))
            liveEffectOld.baseName = struct.id
            liveEffectOld.resourceId = struct.resourceId
            liveEffectOld.setPanel(struct.panel)
            liveEffectOld.setExtra(struct.extra)
            liveEffectOld.resourceUrl = source
        }
        return liveEffectOld
    }

}
