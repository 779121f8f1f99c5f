/*
 * Runs one of three small jobs on a thread, picked by taskId, with the meaning of payload, flag
 * and target depending on the job. Job 0 recolours a search-bar icon container from an
 * IconTextInfo, choosing dark or light colours and images by flag. Job 1 takes a FeedItemList,
 * trims each selected item's bit rates, queues downloads, records ids, scores and mappings in
 * several caches, then reports success and may count down a latch held in target. Job 2 sends a
 * container event carrying flag to an AdRequestClient when a ContainerHolder2 payload is present.
 */
package tasks

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.ViewGroup
import app.ui.AppSettingsManager2
import app.ui.AudioPreloader
import app.ui.AwemeWrapper
import app.ui.BitRateInfo
import app.ui.CacheOperation
import app.ui.ColorConverter
import app.ui.ColorParser2
import app.ui.ConsumeState
import app.ui.ContainerEvent2
import app.ui.ContainerHolder2
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopes
import app.ui.DimensionConstants2
import app.ui.DownloadManager
import app.ui.DpConverter
import app.ui.ExceptionFilter
import app.ui.ExperimentGate2
import app.ui.FeatureGate4
import app.ui.FeatureSwitches2
import app.ui.FeedMerger
import app.ui.HighRecScoreCache
import app.ui.IdCacheEditor
import app.ui.ImageLoader
import app.ui.ImageScales
import app.ui.ImageUrlList
import app.ui.ListUtils3
import app.ui.LoadStatus
import app.ui.LocalFile
import app.ui.ObjectRef
import app.ui.PendingAwemeCache
import app.ui.PendingPrefetchQueue
import app.ui.RoundedBorderDrawable
import app.ui.SaveIdsCoroutine
import app.ui.SessionHolder
import app.ui.SettingsStore
import app.ui.SimPlayerCache
import app.ui.StoragePaths
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.TraceLogger
import app.ui.VideoGroupCache
import app.ui.ViewUtils
import app.ui.AdRequestClient
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.search.model.IconTextInfo
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.text.v
import online.lihon.tiktok.R
import unnamed.FeedCacheCounter

/**
 * Runnable that performs one of three tasks, selected by [taskId].
 */
open class TaskRunnable(
    @JvmField var payload: Any?,
    @JvmField var flag: Boolean,
    @JvmField var target: Any?,
    @JvmField val taskId: Int
) : Runnable {

    /**
     * Dispatches on taskId; any other value makes run do nothing. The fields are read by the job
     * methods: payload is the input object, target is the view, client or latch holder, and flag
     * is the dark-mode switch, event value or latch switch.
     */
    final override fun run() {
        when (taskId) {
            0 -> runUpdateIconViewTheme(this)
            1 -> runDownloadHighRecVideos(this)
            2 -> runTaskCompleted(this)
        }
    }

    override fun toString(): String {
        // Prefixes the default object text with the task id, so task 1 prints as "1_" followed by
        // the usual class-and-hash text.
        return taskId.toString() + "_" + super.toString()
    }

    /**
     * Static entry points that wrap each job in a trace section and an exception filter, so run
     * itself holds no try blocks.
     */
    companion object {
        @JvmStatic
        fun runUpdateIconViewTheme(task: TaskRunnable) {
            // The matching end call is reached after a normal return or a swallowed throwable; a
            // rethrown one leaves before it.
            TraceLogger.begin("EcSearchBarIconViewHelper@d734.updateIconViewThemeWithNewStruct\$1")
            try {
                task.updateIconViewTheme()
            } catch (e: Throwable) {
                // Only throwables that ExceptionFilter accepts are dropped; everything else
                // propagates out of run.
                if (!ExceptionFilter.shouldSwallow(e)) throw e
            }
            TraceLogger.end("EcSearchBarIconViewHelper@d734.updateIconViewThemeWithNewStruct\$1")
        }

        @JvmStatic
        fun runDownloadHighRecVideos(task: TaskRunnable) {
            TraceLogger.begin("HighRecScoreCacheHelper@347b.pickVideoLogic\$1\$1\$2\$1")
            try {
                task.downloadHighRecVideos()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) throw e
            }
            TraceLogger.end("HighRecScoreCacheHelper@347b.pickVideoLogic\$1\$1\$2\$1")
        }

        @JvmStatic
        fun runTaskCompleted(task: TaskRunnable) {
            TraceLogger.begin("GmtRewardAdManager@3447.taskCompleted\$2")
            try {
                // A null payload means no holder, and then no event is sent; the holder itself is
                // only tested, never passed on.
                val holder = task.payload as ContainerHolder2?
                if (holder != null) {
                    (task.target as AdRequestClient).notifyContainerEvent(ContainerEvent2(task.flag))
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) throw e
            }
            TraceLogger.end("GmtRewardAdManager@3447.taskCompleted\$2")
        }
    }

    /**
     * Reads the text view and two image views inside container and themes each one that is
     * visible, so hidden parts keep their old look. Every failure inside is caught and ignored, so
     * a wrong payload or target type only throws from the casts above the try.
     */
    fun updateIconViewTheme() {
        val baseSize = DimensionConstants2.BASE_SIZE
        val iconTextInfo = payload as IconTextInfo
        val container = target as ViewGroup
        val isDark = flag
        try {
            // An empty container has nothing to theme, so the method leaves before any lookup.
            if (container.childCount == 0) return
            val textView = container.findViewById<TuxTextView?>(R.id.gt5)
            if (textView != null) {
                // Zero is View.VISIBLE, so only a shown text view is restyled.
                if (textView.visibility == 0) {
                    val textColorStr = if (isDark) iconTextInfo.textDarkColor else iconTextInfo.textColor
                    // flag chooses the dark colour string over the normal one; a blank or null
                    // string yields null and the text colour stays unchanged.
                    val normalizedTextColor = if (StringUtils4.isNotBlankText(textColorStr) && textColorStr != null) ColorConverter.normalize(textColorStr) else null
                    val bgColorStr = if (isDark) iconTextInfo.bgDarkColor else iconTextInfo.bgColor
                    val normalizedBgColor = if (StringUtils4.isNotBlankText(bgColorStr) && bgColorStr != null) ColorConverter.normalize(bgColorStr) else null
                    val borderColorStr = if (isDark) iconTextInfo.borderDarkColor else iconTextInfo.borderColor
                    val normalizedBorderColor = if (StringUtils4.isNotBlankText(borderColorStr) && borderColorStr != null) ColorConverter.normalize(borderColorStr) else null
                    if (normalizedTextColor != null) ColorParser2.applyTextColor(textView, normalizedTextColor)
                    // The background is replaced only when the background string both normalizes
                    // and parses; a border is added only on top of such a background, so a border
                    // colour without a background colour is ignored.
                    if (normalizedBgColor != null) {
                        val bgColor = ColorParser2.parseColor(normalizedBgColor)
                        if (bgColor != null) {
                            val drawable = RoundedBorderDrawable(bgColor)
                            // The background has 4 dp rounded corners and, when present, a 0.5 dp
                            // border in the parsed border colour.
                            drawable.setRadius(DpConverter.toPx(4))
                            if (normalizedBorderColor != null) {
                                val borderColor = ColorParser2.parseColor(normalizedBorderColor)
                                if (borderColor != null) {
                                    drawable.setBorder(DpConverter.toPx(0.5f), borderColor)
                                }
                            }
                            textView.setBackground(drawable)
                        }
                    }
                }
            }
            val themeImage = container.findViewById<SmartImageView?>(R.id.gt4)
            // The run block lets a missing iconInfo skip just this image with return@run and still
            // reach the second image below.
            run {
                if (themeImage != null && themeImage.visibility == 0) {
                    val info = iconTextInfo.iconInfo ?: return@run
                    // flag picks the dark image over the light one; a null image or url list means
                    // no load is started.
                    val darkImage = if (isDark) info.dark else info.light
                    if (darkImage != null) {
                        val urlList = darkImage.urlList
                        if (urlList != null) {
                            val loadRequest = ImageLoader.load(ImageUrlList(urlList))
                            loadRequest.into(themeImage)
                            // Both image loads use the ARGB_8888 bitmap config and the default
                            // scale, and each request is handed to ViewUtils.submit.
                            loadRequest.bitmapConfig = Bitmap.Config.ARGB_8888
                            loadRequest.scale = ImageScales.defaultScale()
                            ViewUtils.submit(loadRequest)
                        }
                    }
                }
            }
            val smartImageView = container.findViewById<SmartImageView?>(R.id.gt3)
            if (smartImageView != null) {
                // Here return leaves the whole method, which is harmless only because this is the
                // last view handled.
                if (smartImageView.visibility != 0) return
                val info = iconTextInfo.iconInfo ?: return
                val darkImage = if (isDark) info.dark else info.light
                if (darkImage != null) {
                    val urlList = darkImage.urlList
                    if (urlList != null) {
                        val loadRequest = ImageLoader.load(ImageUrlList(urlList))
                        loadRequest.into(smartImageView)
                        loadRequest.bitmapConfig = Bitmap.Config.ARGB_8888
                        loadRequest.scale = ImageScales.defaultScale()
                        ViewUtils.submit(loadRequest)
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * The main download job. Room is computed from a configured maximum minus already-recorded
     * ids; when there is room, the first items of the list are trimmed to one bit rate, queued for
     * download and recorded in several caches. The success status and latch countdown at the end
     * run whether or not there was room.
     */
    fun downloadHighRecVideos() {
        val feedItemList = payload as FeedItemList
        val groupIdsRecord = VideoGroupCache.getGroupIdsRecord()
        // Counts the ids already recorded in the group id record; they use up part of the
        // configured capacity.
        val maxDownloadSize = FeedCacheCounter.countIds(groupIdsRecord)
        val itemCount = feedItemList.getItems().size
        // Example: a configured maximum of 10 with 4 recorded ids gives 6, so the first 6 feed
        // items are handled; 4 of 4 or more gives zero or less and skips all caching.
        val maxCacheSize = (FeatureSwitches2.maxCacheSize.value as Number).toInt() - maxDownloadSize
        if (maxCacheSize >= 0 && maxCacheSize > 0) {
            val scores = HighRecScoreCache.scores
            // Only with the pending cache switch on are items trimmed, queued and scored; the
            // merge, id recording and mapping steps below run either way.
            if (FeatureSwitches2.pendingCacheEnabled.value as Boolean) {
                if (FeatureSwitches2.downloadEnabled.value as Boolean) {
                    PendingAwemeCache.prepare()
                    // When downloads are on and the cache path is non-empty, a feedCache folder
                    // under it is created if missing, for use by later downloads.
                    StoragePaths.cacheDir()?.let { cacheDir ->
                        if (cacheDir.isNotEmpty()) {
                            val fileDir = LocalFile(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(cacheDir).append(File.separator).append("feedCache")))
                            if (!fileDir.exists()) {
                                fileDir.mkdir()
                            }
                        }
                    }
                }
                // The pending map is emptied first, so it holds only this batch's items
                // afterwards.
                PendingAwemeCache.entries.clear()
                ListUtils3.takeFrom(feedItemList.getItems(), maxCacheSize).forEach { aweme ->
                    var urlKey: String? = null
                    // A limit of -1 gives the queued download the highest priority, Int.MAX_VALUE;
                    // any other value gives priority 0.
                    val maxBitrate = (FeatureSwitches2.bitRateLimit.value as Number).toInt()
                    val aid = aweme.getAid()
                    if (aid != null && aid.isNotEmpty()) {
                        AppSettingsManager2.get().getSettings()
                        SimPlayerCache.instance()
                        val videoUrlInfo = AudioPreloader.findVideoModel(aweme)
                        if (videoUrlInfo != null) {
                            val hasVideo = videoUrlInfo.hasVideoModel()
                            val videoSourceId = videoUrlInfo.getSourceId()
                            // The session lookup goes by source id, asking for a video bit rate
                            // when the model has video and an audio bit rate otherwise.
                            val findBitrateSourceResult = if (hasVideo) {
                                SessionHolder.instance.findVideoBitRate(videoSourceId)
                            } else {
                                SessionHolder.instance.findAudioBitRate(videoSourceId)
                            }
                            val bitRates = ArrayList<SimBitRate>()
                            // With no earlier session result, bit rates are matched against the
                            // model's ratio URI; with one, against that result's url key. A bit
                            // rate with no play address or url key is dropped.
                            if (findBitrateSourceResult == null) {
                                videoUrlInfo.getBitRate().forEach { bitRate ->
                                    if (videoUrlInfo.getBitRatedRatioUri().isNotEmpty()) {
                                        val playAddr = bitRate.getPlayAddr()
                                        if (playAddr != null) {
                                            val urlKeyValue = playAddr.getUrlKey()
                                            if (urlKeyValue != null && v.LJIJI(urlKeyValue, videoUrlInfo.getBitRatedRatioUri(), false)) {
                                                bitRates.add(bitRate)
                                            }
                                        }
                                    }
                                }
                            } else {
                                videoUrlInfo.getBitRate().forEach { bitRate ->
                                    val keyValue = findBitrateSourceResult.getUrlKey()
                                    if (keyValue != null && keyValue.isNotEmpty()) {
                                        val playAddr = bitRate.getPlayAddr()
                                        if (playAddr != null) {
                                            val urlKeyValue = playAddr.getUrlKey()
                                            if (urlKeyValue != null && v.LJIJI(urlKeyValue, findBitrateSourceResult.getUrlKey(), false)) {
                                                bitRates.add(bitRate)
                                            }
                                        }
                                    }
                                }
                            }
                            // The model now carries only the matching bit rates; if none matched,
                            // the list becomes empty before queuing.
                            videoUrlInfo.setBitRate(bitRates)
                            var priority = 0
                            if (maxBitrate == -1) {
                                priority = Int.MAX_VALUE
                            }
                            DownloadManager.get().enqueue(videoUrlInfo, priority)
                            // The built log text is only turned into a string and returned to the
                            // pool; nothing reads it.
                            StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain()
                                .append("downloadHighRecVideo, old urlkey: ")
                                .append(if (findBitrateSourceResult != null) findBitrateSourceResult.getUrlKey() else null)
                                .append(" new urlKey: ")
                                .append(videoUrlInfo.getBitRatedRatioUri()))
                            val sourceUrlKey = findBitrateSourceResult?.getUrlKey()
                            // The key kept for scoring is the session result's url key when it is
                            // non-empty, otherwise the model's ratio URI; it stays null when the
                            // item has no aid or no video model.
                            urlKey = if (findBitrateSourceResult != null && sourceUrlKey != null && sourceUrlKey.length != 0) {
                                findBitrateSourceResult.getUrlKey()
                            } else {
                                videoUrlInfo.getBitRatedRatioUri()
                            }
                        }
                    }
                    // Every item in the slice is added to the pending map, whether or not a
                    // download was queued for it.
                    PendingAwemeCache.entries.put(aweme.getAid(), AwemeWrapper(aweme))
                    if ((FeatureSwitches2.bitRateMappingEnabled.value as Boolean)
                        && scores[aweme.getAid()] == null) {
                        val awemeAid = aweme.getAid()
                        if (awemeAid != null && awemeAid.length > 0 && urlKey != null && urlKey.length > 0) {
                            val video = aweme.getVideo()
                            if (video != null) {
                                val bitRateList = video.getBitRate()
                                if (bitRateList != null && !bitRateList.isEmpty()) {
                                    for (bitRate in bitRateList) {
                                        // Once any bit rate in the item's video matches the chosen
                                        // key, the list is walked again, keeping matching entries
                                        // and removing the rest, then the outer loop stops.
                                        // Example: keys a, b, c with chosen key b leave only b,
                                        // and the score records b's bit rate, or -1 when it has
                                        // none.
                                        if (bitRate?.getUrlKey() == urlKey) {
                                            val video = aweme.getVideo()
                                            val bitRateList = video?.getBitRate()
                                            if (bitRateList != null) {
                                                val iterator = bitRateList.listIterator()
                                                while (iterator.hasNext()) {
                                                    val currentBitRate = iterator.next()
                                                    val currentUrlKey = currentBitRate?.getUrlKey()
                                                    if (currentUrlKey == urlKey) {
                                                        val scoreAid = aweme.getAid()
                                                        aweme.getAid()
                                                        scores[scoreAid] = BitRateInfo(currentBitRate?.getBitRate() ?: -1, 4, urlKey)
                                                    } else {
                                                        val remainUrlKey = currentBitRate?.getUrlKey()
                                                        if (remainUrlKey != urlKey) {
                                                            StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("remove ").append(currentBitRate?.getUrlKey()))
                                                            iterator.remove()
                                                        }
                                                    }
                                                }
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With the non-JSON mode off, unconsumed items are handed over as they are; with it
            // on, local items are merged with the protobuf list first, and an empty merge result
            // falls back to the plain handling.
            if (!FeatureSwitches2.noUsingJsonTypeEnabled()) {
                FeedMerger.handleUnconsumed(feedItemList.getItems(), feedItemList.getRequestId(), maxCacheSize, scores, ConsumeState.UNCONSUMED_CACHE)
            } else {
                StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("download more noUsingJSONType awemeList: ").append(feedItemList.getItems().size).append("  pbList: ").append(feedItemList.pbData?.aweme_list?.size))
                val localAwemes = feedItemList.getItems() ?: ArrayList()
                val pbAwemes = feedItemList.pbData?.aweme_list ?: ArrayList()
                val mergeResult = FeedMerger.mergeFeed(localAwemes, pbAwemes)
                if (mergeResult.isEmpty()) {
                    FeedMerger.handleUnconsumed(feedItemList.getItems(), feedItemList.getRequestId(), maxCacheSize, scores, ConsumeState.UNCONSUMED_CACHE)
                } else {
                    FeedMerger.mergeAndRecord(feedItemList.getRequestId(), feedItemList.getItems(), mergeResult, maxCacheSize, scores, ConsumeState.UNCONSUMED_CACHE)
                }
            }
            // Items past the room limit or with an empty aid are left out of the pending queue and
            // id lists below.
            val downloadAwemeList = ListUtils3.takeFrom(feedItemList.getItems(), maxCacheSize).filter {
                it.getAid().length > 0
            }
            for (aweme in downloadAwemeList) {
                val aid = aweme.getAid() ?: ""
                if (aid.isNotEmpty()) {
                    PendingPrefetchQueue.pendingIds.add(aid)
                }
            }
            // Aids are joined with commas, such as "11,12", for the id stores.
            val aidJoined = ListUtils3.joinToString(downloadAwemeList, ",", null, null, 0, null, { it.getAid() ?: "" }, 30)
            if (FeatureGate4.isEnabled()) {
                IdCacheEditor.addIds(aidJoined, CacheOperation.ADD)
            } else {
                // Without the gate, new aids are appended to the stored list with a comma: stored
                // "1,2" plus "3,4" becomes "1,2,3,4"; an empty stored list takes the new text
                // alone.
                SettingsStore.storeAidList(if (SettingsStore.getAidList().isNotEmpty()) "${SettingsStore.getAidList()},$aidJoined" else aidJoined)
            }
            val availableAwemeList = ListUtils3.takeFrom(feedItemList.getItems(), maxCacheSize).filter {
                it.getAid().length > 0
            }
            // Saves the same comma-joined aids, built again from the same slice and filter, into
            // FeedCacheCounter.
            FeedCacheCounter.saveIds(ListUtils3.joinToString(availableAwemeList, ",", null, null, 0, null, { it.getAid() ?: "" }, 30))
            if (ExperimentGate2.isEnabled()) {
                // Blank pieces of the group id record are dropped, and the save coroutine is
                // launched only when at least one id remains.
                val groupIdsArray = VideoGroupCache.getGroupIdsRecord().split(",")
                val idArray = groupIdsArray.mapNotNull { item ->
                    if (item.length > 0) item else null
                }
                if (idArray.isNotEmpty()) {
                    CoroutineLauncher.launch(CoroutineScopes.scope(), null, null, SaveIdsCoroutine(idArray, null), 3)
                }
            }
            // Writes an aid-to-file-key pair for each queued item that has a score with a
            // non-empty file key, appending to the stored mapping.
            if (FeatureSwitches2.isEnabled()) {
                for (aweme in downloadAwemeList) {
                    val aid = aweme.getAid()
                    if (aid != null && aid.length != 0) {
                        val bitRateInfo = scores[aweme.getAid()]
                        if (bitRateInfo != null) {
                            val fileKey = bitRateInfo.fileKey
                            if (fileKey != null && fileKey.length != 0) {
                                // The pair is the aid, a colon and the file key, such as
                                // "123:abc"; it is stored only when splitting it on PAIR_SEPARATOR
                                // leaves exactly two non-empty pieces.
                                var mappingString = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(aweme.getAid()).append(':').append(fileKey))
                                if (FeatureSwitches2.isEnabled() && !mappingString.isNullOrEmpty()) {
                                    val parts = mappingString?.split(FeedCacheCounter.PAIR_SEPARATOR) ?: emptyList()
                                    val validParts = parts.mapNotNull { part ->
                                        if (part.length > 0) part else null
                                    }
                                    if (validParts.size == 2) {
                                        // The stored mapping is read again for every item, so
                                        // pairs build up in order: stored "1:a" plus new "2:b"
                                        // becomes "1:a", MAPPING_SEPARATOR, "2:b".
                                        val previousMapping = SettingsStore.getFileKey()
                                        if (!TextUtils.isEmpty(previousMapping)) {
                                            mappingString = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain()
                                                .append(previousMapping)
                                                .append(FeedCacheCounter.MAPPING_SEPARATOR)
                                                .append(mappingString))
                                        }
                                        SettingsStore.getStore().storeString("aid_and_filekey_mapping_unconsumer", mappingString)
                                        // This log text is built and recycled without being used.
                                        StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("aid:fileKey after append. ").append(SettingsStore.getFileKey()))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Record the status, then notify with it
        PendingPrefetchQueue.lastLoadStatus = LoadStatus.SUCCESS
        // Listeners are told of success even when no room was left and nothing was downloaded.
        PendingPrefetchQueue.notifyLoadStatus(PendingPrefetchQueue.lastLoadStatus)
        // For this job, flag says that target is an ObjectRef holding a CountDownLatch; a waiting
        // thread is released here unless an exception left the method earlier.
        if (flag) {
            val countDownLatch = (target as ObjectRef<*>).element as CountDownLatch?
            if (countDownLatch != null) {
                countDownLatch.countDown()
            }
        }
    }
}
