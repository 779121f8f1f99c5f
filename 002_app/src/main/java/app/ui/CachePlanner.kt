/*
 * Chooses a bitrate level to cache and a download priority for each feed item. plan turns items
 * that fail the video checks straight into download decisions. For the rest it builds bitrate
 * options, estimates their download times at the session bandwidth and derives a quality loss per
 * level. Levels come either from a low-bandwidth fallback or from the greedy allocateLevels, then
 * step down while downloads stay too slow. Decisions are sorted, numbered as priorities, given
 * snapshots and passed to recordDecision.
 */
package app.ui

import X._038C
import com.ss.android.ugc.aweme.coldcache.exp.PlayerCacheBSAlgoSetting
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.math.ln1p
import kotlin.math.pow

class CachePlanner(
    setting: PlayerCacheBSAlgoSetting,
    params: CachePlannerParams,
    session: CacheSession
) : CachePlannerBase(setting, params, session) {

    /**
     * Rebuilt on each plan call; for duplicate keys, including items without an aid, associate
     * keeps the last index.
     */
    var indexByAid: Map<String, Int> = emptyMap()

    override fun plan(awemeList: List<Aweme?>): PlanResult {
        indexByAid = awemeList.withIndex()
            .associate { (index, aweme) -> (aweme?.aid ?: "") to index }
        // The first list takes null items, items with non-zero awemeType and items missing a
        // video, playAddr, URLs, bitRate list or aid; only the second list is planned per bitrate.
        val (imagePost, validPost) = awemeList.partition { aweme ->
            if (aweme == null || aweme.awemeType != 0) {
                return@partition true
            }
            val video = aweme.video ?: return@partition true
            val playAddr = video.playAddr ?: return@partition true
            playAddr.urlList.isNullOrEmpty() || aweme.video?.bitRate.isNullOrEmpty() || aweme.aid.isNullOrEmpty()
        }
        @Suppress("UNCHECKED_CAST")
        val videoPost = validPost as List<Aweme>
        // These items are always downloaded; their priority is replaced after sorting, and their
        // default qualityLoss of Double.MAX_VALUE places them after videos whenever loss is the
        // first sort key.
        val imageDecisions = imagePost.map { aweme ->
            CachePoolBSDecision(
                aweme = aweme,
                videoIndex = indexByAid[aweme?.aid ?: ""] ?: -1,
                shouldDownload = true,
                priority = awemeList.size
            )
        }
        val videoDecisions = if (videoPost.isEmpty()) {
            emptyList()
        } else {
            val videoBitrates = videoPost.map { BitRateCatalog.buildBitRates(it) }
            // Holds each level's estimated download time at session.bandwidth, which later code
            // treats as seconds.
            val videoBitratesVMAF = videoBitrates.map { sbrs -> sbrs.map { it.estimateDownloadTime(session.bandwidth) } }
            // Losses are relative to level 0, which this code treats as top quality; higher levels
            // are lower quality, and the last level is the lowest.
            val losses = videoBitrates.map { sbrs ->
                sbrs.indices.map { i ->
                    val vq = if (sbrs.isNotEmpty() && i in sbrs.indices) {
                        val top = sbrs[0]
                        val bottom = sbrs[i]
                        val topVmaf = top.vmafScore(params.vmafKey) ?: -1.0
                        val bottomVmaf = bottom.vmafScore(params.vmafKey) ?: -1.0
                        if (topVmaf > 0.0 && bottomVmaf > 0.0) 1.0 - (bottomVmaf / topVmaf) else -1.0
                    } else {
                        -1.0
                    }
                    val vqm = if (sbrs.isNotEmpty() && i in sbrs.indices) {
                        val top = sbrs[0]
                        val bottom = sbrs[i]
                        val topVqm = top.vqmScore
                        val bottomVqm = bottom.vqmScore
                        if (topVqm > 0.0 && bottomVqm > 0.0) 1.0 - (bottomVqm / topVqm) else -1.0
                    } else {
                        -1.0
                    }
                    // Fallback loss from the log-scaled bitrate ratio
                    val bitrateLoss = if (sbrs.isNotEmpty() && i in sbrs.indices) {
                        val topBitRate = sbrs[0].bitRate
                        val bottomBitRate = sbrs[i].bitRate
                        // With lossFactor 1, bitrates of 1000 under a top of 4000 give 1 -
                        // ln(1001)/ln(4001) ≈ 0.17; a non-positive factor counts as 1, and a
                        // non-positive top bitrate gives a loss of 1.0.
                        val lossFactor = setting.bitrateLossFactor.let { if (it > 0.0) it else 1.0 }
                        if (topBitRate > 0) {
                            (1.0 - ln1p(bottomBitRate.toDouble()) / ln1p(topBitRate.toDouble())) * lossFactor
                        } else {
                            1.0
                        }
                    } else {
                        -1.0
                    }
                    // When both scores are present they are blended by gearVQMCoeff clamped to [0,
                    // 1], e.g. vq 0.2, vqm 0.1 and weight 0.25 give 0.175; one alone is used as
                    // is, and with neither the bitrate loss applies.
                    val vqmWeight = setting.gearVQMCoeff.coerceIn(0.0, 1.0)
                    var combinedLoss = if (vq >= 0.0) {
                        if (vqm >= 0.0) vq * (1 - vqmWeight) + vqm * vqmWeight else vq
                    } else if (vqm >= 0.0) {
                        vqm
                    } else {
                        bitrateLoss
                    }
                    val sbr = sbrs[i]
                    if (sbr != null) {
                        // The loss is scaled by (referenceDuration / duration) ^
                        // videoDurationFactor, so with factor 1 a duration of 60 against a
                        // reference of 30 halves it; a non-positive duration leaves it unscaled.
                        val referenceDuration = setting.referenceDuration.value.toDouble()
                        val affectValue = if (sbr.duration <= 0.0) {
                            1.0
                        } else {
                            (referenceDuration / sbr.duration).pow(setting.videoDurationFactor)
                        }
                        var codecFactor = 1.0
                        // For codecType 2, a positive bytevc2Factor divides the loss, e.g. 2.0
                        // halves it.
                        if (sbr.codecType == 2) {
                            val codecRatio = setting.bytevc2Factor
                            if (codecRatio > 0.0) {
                                codecFactor = 1.0 / codecRatio
                            }
                        }
                        combinedLoss = combinedLoss * affectValue * codecFactor
                    }
                    combinedLoss
                }
            }
            val bandwidth = session.bandwidth
            // The threshold is scaled by 8 × 1024 before the comparison; below it every video
            // takes its last level without allocation.
            val allocated = if (bandwidth < setting.dangerBandwidthKBytePerSec * 8 * 1024) {
                videoBitrates.map { it.size - 1 }
            } else if (setting.onlyConsiderTopVideos) {
                val topVideos = videoPost.take(session.topCount)
                val topLevels = allocateLevels(topVideos, videoBitrates, videoBitratesVMAF, losses)
                val restLevels = videoPost.drop(topVideos.size).indices.map {
                    videoBitrates[topVideos.size + it].size - 1
                }
                topLevels + restLevels
            } else {
                allocateLevels(videoPost, videoBitrates, videoBitratesVMAF, losses)
            }
            videoPost.mapIndexed { index, aweme ->
                var decisionLevel = allocated[index]
                val sbr = videoBitrates[index]
                val vmafChunk = videoBitratesVMAF[index]
                // The step-down never passes maxLevel: with times [6, 3, 1], a danger limit of 4
                // and an allocated level of 0, the video ends at level 1.
                val maxLevel = sbr.size - 1
                // Step down while the download of the chosen level is still too slow
                while (decisionLevel < maxLevel && vmafChunk[decisionLevel] >= setting.dangerDownloadDurationInSec) {
                    decisionLevel++
                }
                // The catalog level maps back to a position in aweme.video.bitRate through
                // bitRateIndex, and falls back to the level itself when no option exists at that
                // level.
                val sourceIndex = videoBitrates[index].getOrNull(decisionLevel)?.bitRateIndex ?: decisionLevel
                val bitRate = aweme.video?.bitRate?.getOrNull(sourceIndex)
                CachePoolBSDecision(
                    aweme = aweme,
                    selectedBitrate = BitRateConverter.toSimBitRate(bitRate),
                    bitrateIndex = decisionLevel,
                    shouldDownload = true,
                    priority = -1,
                    qualityLoss = losses[index][decisionLevel],
                    estDownloadTime = videoBitratesVMAF[index][decisionLevel]
                )
            }
        }
        // videoIndex is set for every decision here, since video decisions were built without it.
        val decisions = listOf(videoDecisions, imageDecisions).flatten()
            .map { decision ->
                decision.videoIndex = indexByAid[decision.aweme?.aid ?: ""] ?: -1
                decision
            }
            .sortedWith(
                if (setting.keepOrder) {
                    compareBy<CachePoolBSDecision>(
                        { it.videoIndex },
                        { it.qualityLoss }
                    )
                } else {
                    compareBy<CachePoolBSDecision>(
                        { it.qualityLoss },
                        { it.videoIndex }
                    )
                }
            )
            .mapIndexed { index, decision ->
                decision.priority = index
                decision
            }
        // Snapshots take the feed position, the sorted position and the chosen level, so non-video
        // items pass their default level of -1; recordDecision runs in priority order.
        decisions.forEachIndexed { index, decision ->
            decision.snapshot = buildScores(
                indexByAid[decision.aweme?.aid ?: ""] ?: -1,
                index,
                decision.bitrateIndex,
                decision.aweme
            )
            recordDecision(decision.aweme, decision)
        }
        return PlanResult(
            algoType = setting.sType,
            decisions = decisions,
        )
    }

    override fun buildScores(
        videoIndex: Int,
        bitrateIndex: Int,
        difIndex: Int,
        aweme: Aweme?
    ): Map<String, Any?> {
        // With snapshots disabled, the base scores are skipped as well.
        if (!setting.isSnapshotEnabled()) {
            return emptyMap()
        }
        val scores = super.buildScores(videoIndex, bitrateIndex, difIndex, aweme)
        // vmaf_scores maps every VMAF key found on any level to its per-level values, with 0.0
        // where a level lacks the key; the bitrate options are rebuilt from the aweme for this.
        return scores + mapOf(
            "vmaf_scores" to (aweme?.let { a ->
                val vmafScores = BitRateCatalog.buildBitRates(a).map { it.vmafScores }
                vmafScores.flatMap { it.keys }
                    .toSet()
                    .associateWith { key -> vmafScores.map { it[key] ?: 0.0 } }
            } ?: emptyMap()),
            "vqm_scores" to (aweme?.let { a ->
                BitRateCatalog.buildBitRates(a)
                    .map { it.vqmScore }
                    .toList()
            } ?: emptyList())
        )
    }

    /**
     * Starts every video at level 0 and repeatedly moves the video that saves the most
     * download time per unit of added quality loss one level down, until the download
     * time of the considered videos fits the session budget or no level can be lowered.
     */
    fun allocateLevels(
        awemeList: List<Aweme>,
        bitRates: List<List<BitRateOption>>,
        downloadTimes: List<List<Double>>,
        qualityLosses: List<List<Double>>
    ): List<Int> {
        val levels = MutableList(awemeList.size) { 0 }
        while (true) {
            val currentTimes = levels.mapIndexed { index, level -> downloadTimes[index][level] }
            // The list that _038C.LJLLL returns for the current times is cut to session.topCount
            // entries, summed and multiplied by 1000 to compare with downloadBudgetMs.
            if (_038C.LJLLL(currentTimes).take(session.topCount).sum() * 1000.0 <= session.downloadBudgetMs) {
                return levels
            }
            // A step scores time saved per added loss, e.g. 2 saved for 0.1 gives 20 and beats 3
            // for 0.3 at 10; a step adding no loss scores Double.MAX_VALUE, a step saving no time
            // is skipped, and ties keep the lower index.
            var bestScore = Double.NEGATIVE_INFINITY
            var bestIndex = -1
            for (index in 0 until awemeList.size) {
                val level = levels[index]
                if (level < bitRates[index].size - 1) {
                    val timeSaved = currentTimes[index] - downloadTimes[index][level + 1]
                    val currentLoss = qualityLosses[index][level]
                    val lossAdded = qualityLosses[index][level + 1] - currentLoss
                    if (!(timeSaved <= 0.0)) {
                        val score = if (lossAdded > 0.0) timeSaved / lossAdded else Double.MAX_VALUE
                        if (score > bestScore) {
                            bestIndex = index
                            bestScore = score
                        }
                    }
                }
            }
            // With no step left, the levels are returned even if they are still over budget; the
            // loop ends because each pass raises one level, and levels are bounded by each video's
            // last level.
            if (bestIndex == -1) {
                break
            }
            levels[bestIndex] = levels[bestIndex] + 1
        }
        return levels
    }
}
