/*
 * Loads a list of gift asset models and hands back the string keys of their local files. The
 * instance keeps a flag and a key list, so once one call has served every key from disk, later
 * calls return at once. Otherwise it builds a download state per model id and checks the file
 * directory for every model. It then either answers from disk or starts one batch download, and
 * the batch callback reports success or failure.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting
import java.util.concurrent.ConcurrentHashMap

class GiftAssetLoader(
    val config: ResourceLoadConfig,
    val options: GiftResourceLoadOptions?,
    val models: List<AssetsModel>,
    val owner: LifecycleOwner,
) : AssetLoader {

    /**
     * Null until a disk check has run; set to true once cached keys are served, which sends later
     * calls down the early return. A false value is taken as is by the all-cached check, so that
     * check skips the disk scan.
     */
    var cachedAllLoaded: Boolean? = null
    /**
     * Asset strings from the last disk lookup; they are reused only while their count equals the
     * model count.
     */
    val cachedKeys = ArrayList<String>()

    /**
     * Delegates to the cached path, so both entry points share the same cache fields.
     */
    override fun loadAssets(
        onAllSuccess: (List<String>) -> Unit,
        onFail: (AssetLoadError) -> Unit,
    ) = loadAssetsWithCache(
        { keys -> onAllSuccess(keys) },
        onFail
    )

    override fun loadAssetsWithCache(
        onAllSuccess: (List<String>) -> Unit,
        onFail: (AssetLoadError) -> Unit,
    ) {
        if (cachedAllLoaded == true) {
            if (!LiveGiftResourceOptSetting.optimizeLruTouchAccuracy) {
                // The touch happens only while the accuracy setting is off, here and on the disk
                // path below.
                GiftLruTouch.touchIfAbsent(cachedKeys)
            }
            onAllSuccess(cachedKeys)
            return
        }

        val state = ConcurrentHashMap<Long, GiftDownloadState>()
        // The map is keyed by model id, so models that share an id collapse into one entry; every
        // entry takes models[0] as its primary model.
        for (model in models) {
            state[model.id] = GiftDownloadState(
                primaryModel = models[0],
                forceRefresh = options?.forceRefresh == true,
                isReceiver = options?.isReceiver == true,
                sessionId = options?.sessionId,
                roomIds = options?.roomId,
                extraParams = options?.extraParams
            )
        }

        // Rendering right away needs no source flag and a config that can render.
        val renderable = !(options != null && options.sourceFlag != 0 ||
                !GiftRenderChecker.canRender(config))

        // The directory scan runs only when the flag is null, and it gives true only if every
        // model id is available.
        val allCached = cachedAllLoaded ?: models.all {
            RenderManager.fileDirectory().isAvailable(it.id, null)
        }

        val modelIds = models.map { it.id }

        if (allCached) {
            // The list is rebuilt when it is empty or its size differs from the model count; for
            // example, 3 models and 2 cached keys leads to a fresh lookup.
            val keys = if (cachedKeys.isNotEmpty() && cachedKeys.size == models.size)
                    cachedKeys
                else {
                    cachedKeys.clear()
                    models.forEach {
                        val key = RenderManager.fileDirectory()
                            .getAssetsString(it.id, null)
                        // Invalid strings are skipped, so the list can end shorter than models; an
                        // empty list falls through to the batch download.
                        if (key.isValidString()) cachedKeys.add(key)
                    }
                    cachedKeys
                }
            if (keys.isNotEmpty()) {

                // When immediate rendering is not allowed, each state is still marked and has
                // startDownload called, even though the files are on disk.
                if (!renderable) {
                    for ((_, s) in state) {
                        s.allCached = allCached
                        s.markRendered(false)
                        s.startDownload(true, null, false)
                    }
                }
                cachedAllLoaded = true
                if (!LiveGiftResourceOptSetting.optimizeLruTouchAccuracy) {
                    GiftLruTouch.touchIfAbsent(keys)
                }
                onAllSuccess(keys)
                return
            }
        }

        // Reached when some model is not cached or no valid key was found.
        state.forEach { (_, s) ->
            s.allCached = allCached
            s.markRendered(renderable)
        }

        val fileKeyMap = ConcurrentHashMap<Long, String>()

        // Each model id gets its own callback, but all of them share the key map and state map
        // that the batch callback also receives.
        val perModelCallback = models.associate { model ->
            model.id to ModelCallback(fileKeyMap, state, renderable)
        }

        val batchCallback = BatchCallback(
            loader = this,
            state = state,
            modelIds = modelIds,
            onAllSuccess = onAllSuccess,
            hasRetryFlag = renderable,
            fileKeyMap = fileKeyMap,
            onFail = onFail
        )

        // This is a copy, so the filler and the is_receiver entry never change
        // options.extraParams; it stays null when options has no params, and then is_receiver is
        // not added.
        val extraParams = options?.extraParams?.let { LinkedHashMap(it) }
        if (options != null) ParamsFiller.fill(options, extraParams)
        extraParams?.let { it["is_receiver"] = if (options?.isReceiver == true) "1" else "0" }

        // requestSource is 11 for room-sourced configs and 4 otherwise, and 0 when the label
        // setting is off.
        RenderManager.fileDirectory().downloadAssetsBatch(
            assetsModels = perModelCallback,
            downLoadCallback = batchCallback,
            requestSource = if (LiveGiftResourceOptSetting.fixDownloadRequestSourceLabel)
                if (config.isRoomSource) 11 else 4
            else
                0,
            downloadParams = MapUtils2.defaultParams(),
            owner = owner,
            fragment = null,
        )
    }

}
