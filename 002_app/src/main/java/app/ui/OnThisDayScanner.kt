/*
 * Builds the "on this day" media recall list by querying the device's videos and images for the
 * same calendar day in past years, filtering and ranking them, and falling back to the same month
 * when the day yields nothing. scanLocalMedias drives the whole flow. scanCandidates sorts raw
 * query results into kept and blocked lists, filterCandidates runs rule-based stages and samples
 * down to a budget, and applyCvFilter runs the CV filter task. Survivors are then ranked per year
 * or scored per month, cached in the shared RecallCache under a key made of user, date and
 * settings, and reported with their stage records. The remaining functions read the mock date and
 * handle album permission checks and dialogs.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.autopick.api.ScreenshotApi
import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.text.b0
import kotlin.text.v

object OnThisDayScanner {

    /** Lower-case album classes whose media are treated as blocked directories. */
    @JvmField
    val blockedDirs: List<String> = BlockedDirsHolder.dirs.value

    /**
     * Whether the local-auth flow applies: the feature gate, full media access and
     * local-auth support must all hold.
     */
    @JvmStatic
    fun isLocalAuthEnabled(): Boolean {
        // The feature gate is checked first, so the media-access and auth-support checks only run
        // when the gate is on.
        return FeatureGate26.isEnabled() && MediaTypeHelper.hasFullMediaAccess() && LocalAuthState.isSupported()
    }

    /**
     * Whether to show the partial-permission dialog. Modes 0 and 1 only check the dialog
     * limit; mode 2 additionally caps the recall dialog at three shows; other modes never show it.
     */
    @JvmStatic
    fun shouldShowLocalAuthDialog(): Boolean {
        // True when local auth is unsupported or full media access is missing; only a device with
        // both gets false here.
        val notFullyAuthorized = !(LocalAuthState.isSupported() && MediaTypeHelper.hasFullMediaAccess())
        val mode = LocalAuthConfigHolder.setting
        // Modes 0 and 1 skip this branch and reach the shared check at the end; mode 2 adds the
        // recall counter; any other value returns false.
        if (mode.value != 1 && mode.value != 0) {
            if (mode.value == 2) {
                return notFullyAuthorized
                    && LocalAuthState.canShowDialog(DialogLimitHolder.setting.value)
                    && LocalAuthState.prefs().getInt("num_of_show_recall_local_auth_dialog", 0) < 3
            }
            return false
        }
        return notFullyAuthorized && LocalAuthState.canShowDialog(DialogLimitHolder.setting.value)
    }

    /** Today's date, or the configured mock date when one is set. */
    @JvmStatic
    fun getCurrentCalendar(): Calendar {
        return Calendar.getInstance().apply {
            val mockDate = MockDateHolder.setting.value
            if (!mockDate.isNullOrEmpty()) {
                try {
                    // The pattern uses the default locale. A parse failure is logged and leaves
                    // the real current time. A successful parse sets the calendar to midnight of
                    // the mock day, so the time of day is lost.
                    SimpleDateFormat("yyyy-MM-dd").parse(mockDate)?.let {
                        time = it
                    }
                } catch (e: ParseException) {
                    Logger.warn(LogTag.TAG, "mock date format is error")
                }
            }
        }
    }

    /**
     * Returns the ranked recall media for today's day of month. It builds the cache key, finds the
     * oldest media year, scans that day in each past year, and returns early on a valid cache hit.
     * Otherwise it filters, ranks per year, falls back to the month when the day ranking is empty,
     * then stores, reports and tracks the result.
     */
    @JvmStatic
    fun scanLocalMedias(
        enterMethod: String?,
        supportMonth: Boolean
    ): List<MediaModel> {
        Logger.info(LogTag.TAG, "start scan local medias, supportMonth=$supportMonth")
        // start is measured before any query, so both the cache-hit latency and the final cost
        // include the full day scan.
        val start = System.currentTimeMillis()
        val context = AppContextResolver.resolve(ServiceLocator.instance)
        val calendar = getCurrentCalendar()
        // This one flag gates the rule stages in filterCandidates and the CV filter, and it is
        // also part of the cache key, so toggling it never serves a stale result.
        val filterEnabled = SettingsManager2.getInstance().getBoolean(31744, "on_this_day_enable_filter", true, true)
        // The cache key covers the user, the date and every switch that changes the result.
        val recallCacheKey: String? = if (SettingsManager2.getInstance().getBoolean(31744, "on_this_day_support_recall_cache", true, true)) {
            // Account lookup failures are swallowed by runCatching. Both a failure and an empty id
            // fall back to "DEFAULT", so all such users share one cache slot.
            val userId = runCatching {
                ServiceManager.get().getService(IAccountService::class.java)
                    .userService().getCurUserId()
            }.getOrNull().orEmpty().ifEmpty { "DEFAULT" }
            // Locale.US keeps the date digits stable across device locales. The date comes from
            // the possibly mocked calendar, so a mock date produces its own cache key.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(calendar.time)
            // The segment is "1" only when local auth is supported and full access is granted;
            // every other combination gives "0".
            val authSegment = if (LocalAuthState.isSupported()) {
                if (MediaTypeHelper.hasFullMediaAccess()) "1" else "0"
            } else "0"
            val semanticEnabled = SettingsManager2.getInstance().getBoolean(31744, "on_this_day_rank_semantic_enable", true, true)
            val featureTagEnabled = SettingsManager2.getInstance().getBoolean(31744, "on_this_day_rank_sort_by_feature_tag", true, true)
            val yearCountEnabled = SettingsManager2.getInstance().getBoolean(31744, "on_this_day_rank_year_count_enable", true, true)
            // Only the hash of the feature-tag list enters the key, so any change to that list
            // produces a different key.
            val featureTagsHash = FeatureTagConfig.featureTags.value.hashCode()
            "$userId|$date|month=${if (supportMonth) 1 else 0}" +
                "|filter=${if (filterEnabled) 1 else 0}" +
                "|ae3f=1|budgetAfterTw=1" +
                "|rank=sample:${if (semanticEnabled) 1 else 0}," +
                "featureTag:${if (featureTagEnabled) 1 else 0}:" +
                featureTagsHash +
                ",yearCount:${if (yearCountEnabled) 1 else 0}" +
                "|auth=$authSegment"
        } else {
            null
        }
        // The whole library is queried here only to find the oldest modify time; the lists
        // themselves are not used further.
        val allMedias = MediaQuery.queryVideos(
            context, 1, 0, MediaQuery2(pathPattern = "%", sortOrder = "ASC"), false, -1
        ) + MediaQuery.queryImages(
            context, false, 1, 0, MediaQuery2(pathPattern = "%", sortOrder = "ASC"), true, true, false, -1
        )

        // modify is in seconds and is scaled to milliseconds for Calendar. If the library is
        // empty, the start year is 1970, so the day loop walks every year from last year back to
        // 1970.
        val startYear = allMedias.takeIf { it.isNotEmpty() }
            ?.let { list ->
                val minModify = list.minOf { it.modify }
                Calendar.getInstance().apply {
                    timeInMillis = minModify * 1000L
                }.get(Calendar.YEAR)
            } ?: 1970

        // This is a second calendar because targetDate is mutated inside the loop; calendar from
        // the start is still read later for the day of month.
        val targetDate = getCurrentCalendar()
        val targetMonth = targetDate.get(Calendar.MONTH)
        val targetDay = targetDate.get(Calendar.DAY_OF_MONTH)

        val keptCandidates = ArrayList<MediaModel>()
        val blockedCandidates = ArrayList<MediaModel>()
        // The same calendar day of every past year, down to the oldest media year.
        for (year in targetDate.get(Calendar.YEAR) - 1 downTo startYear) {
            // Calendar is lenient by default, so a target of 29 February in a non-leap year rolls
            // to 1 March. The bounds are inclusive seconds from 00:00:00.000 to 23:59:59.999.
            targetDate.set(year, targetMonth, targetDay, 0, 0, 0)
            targetDate.set(Calendar.MILLISECOND, 0)
            val dayStart = targetDate.timeInMillis / 1000
            targetDate.set(year, targetMonth, targetDay, 23, 59, 59)
            targetDate.set(Calendar.MILLISECOND, 999)
            val dayEnd = targetDate.timeInMillis / 1000
            val queryArgs = MediaQuery2(
                pathPattern = "%",
                startTime = dayStart,
                endTime = dayEnd,
                useTimeRange = true,
                strictTimeRange = true,
            )
            // Each year's kept media are appended after the previous years', so keptCandidates
            // runs from the newest year to the oldest and is sorted within each year.
            scanCandidates(
                MediaQuery.queryVideos(context, -1, -1, queryArgs, false, -1),
                MediaQuery.queryImages(context, false, -1, -1, queryArgs, true, true, false, -1),
                keptCandidates,
                blockedCandidates
            )
        }

        val dayCandidates = MediaScanResult(keptCandidates, blockedCandidates)
        // dayCount is the raw candidate count before any filtering. The cache compares this count,
        // so adding or deleting media on this day invalidates the entry.
        val dayCount = keptCandidates.size
        var monthResult: MediaScanResult? = null
        var monthCount = 0

        if (recallCacheKey != null) {
            // The key and the entry are read under one lock so they belong to the same stored
            // result.
            val cached: RecallCacheEntry? = synchronized(RecallCache) {
                val entry = RecallCache.cachedEntry
                if (RecallCache.cachedKey != recallCacheKey || entry == null) null else entry
            }
            if (cached != null) {
                // The month rescan happens only when a month-scoped entry could still be valid.
                // Its result is kept in monthResult, so the fallback below does not scan the month
                // twice.
                if (dayCount == cached.dayCount && cached.scope == "month" && supportMonth) {
                    val months = scanMonthYears(startYear, context)
                    monthResult = months
                    monthCount = months.media.size
                }
                // For example, a cached "day" entry with 5 media and dayCount 5 hits when today's
                // raw count is also 5. A "month" entry also needs month support and an equal month
                // count. An empty cached list or any other scope always misses.
                val cacheValid = cached.media.isNotEmpty()
                    && dayCount == cached.dayCount
                    && when (cached.scope) {
                        "day" -> dayCount > 0
                        "month" -> supportMonth && monthCount == cached.monthCount
                        else -> false
                    }
                if (cacheValid) {
                    val latency = System.currentTimeMillis() - start
                    // The cache hit reports "cache_hit" for status, stages and summary, with zero
                    // filter cost.
                    OnThisDayTracker.trackScanResult(
                        cached.media,
                        enterMethod,
                        cached.scope,
                        latency,
                        "cache_hit",
                        cached.media.size,
                        0L,
                        "cache_hit",
                        "cache_hit"
                    )
                    ScanResultReporter.report(
                        cached.media,
                        cached.stageRecords,
                        cached.scope,
                        enterMethod,
                        true,
                        cached.analysisResults,
                    )
                    Logger.info(LogTag.TAG, "end scan local medias (cache hit), size: ${cached.media.size}, scope=${cached.scope}, dayCount=$dayCount, monthCount=$monthCount, cost: $latency" + "ms")
                    return cached.media
                }
                // On a miss the full pipeline runs; a month scan done above is reused.
                Logger.info(
                    LogTag.TAG,
                    "recall cache miss: scope=${cached.scope}, dayCount=" +
                        "$dayCount/${cached.dayCount}, monthCount=" +
                        "$monthCount/${cached.monthCount}"
                )
            }
        }

        // The day scan has a fixed budget of 100 candidates, while the month scan takes its budget
        // from config.
        val dayBatch = filterCandidates(dayCandidates, 100, filterEnabled)
        var filterResult = applyCvFilter(dayBatch.media, filterEnabled, false)
        var candidateCount = dayBatch.media.size
        var batchSummary = dayBatch.summary
        // Rule-stage records come first and CV records after. The month fallback replaces this
        // list completely.
        var stageRecords: List<StageRecord> = dayBatch.stageRecords + filterResult.stageRecords
        var analysisResults: Map<String, AssetAnalysisResult> = filterResult.analysisResults
        var result: List<MediaModel> = filterResult.media
        val featureTagsById = filterResult.featureTagsById
        // These switches are read again here because the key-building reads only happen when the
        // recall cache is enabled.
        val yearCountEnabled = SettingsManager2.getInstance().getBoolean(31744, "on_this_day_rank_year_count_enable", true, true)
        val semanticEnabled = SettingsManager2.getInstance().getBoolean(31744, "on_this_day_rank_semantic_enable", true, true)
        val featureTagEnabled = SettingsManager2.getInstance().getBoolean(31744, "on_this_day_rank_sort_by_feature_tag", true, true)
        val highPriorityTags = FeatureTagConfig.highPriorityTags.value
        val mediumPriorityTags = FeatureTagConfig.mediumPriorityTags.value
        val lowPriorityTags = FeatureTagConfig.lowPriorityTags.value

        // A single result is left as the CV filter ordered it.
        if (result.size >= 2) {
            // Group by year, order the years, then order or pick the media inside each year.
            val byYear = LinkedHashMap<Int, MutableList<MediaModel>>()
            for (model in result) {
                // The year comes from MediaTimestamps.takenSeconds, which may differ from the
                // modify time used to pick the day range. The LinkedHashMap keeps the first-seen
                // year order, and sortedWith is stable for ties.
                val year = Calendar.getInstance().apply {
                    timeInMillis = MediaTimestamps.takenSeconds(model) * 1000L
                }.get(Calendar.YEAR)
                byYear.getOrPut(year) { ArrayList() }.add(model)
            }
            val yearGroups = byYear.toList()
            val comparator: Comparator<Pair<Int, MutableList<MediaModel>>> = if (yearCountEnabled) {
                YearGroupChainedComparator(YearGroupCountComparator())
            } else {
                YearGroupComparator()
            }
            val sortedGroups = yearGroups.sortedWith(comparator)
            // Without semantic ranking, the result is every year group in group order, each sorted
            // by YearMediaComparator.
            if (!semanticEnabled) {
                val ranked = ArrayList<MediaModel>()
                for ((_, group) in sortedGroups) {
                    ranked.addAll(group.sortedWith(YearMediaComparator()))
                }
                result = ranked
            } else {
                // With semantic ranking, one pick per year comes first in group order, then the
                // rest group by group. For example, groups [a,b,c] and [d] give picks [best of
                // a,b,c, d] followed by the other two of the first group. The capacity of others
                // is exactly the non-picked count.
                val picks = ArrayList<MediaModel>(sortedGroups.size)
                val others = ArrayList<MediaModel>(result.size - sortedGroups.size)
                for ((_, group) in sortedGroups) {
                    val rankComparator = FeatureTagRankComparator(
                        SemanticScoreComparator(),
                        featureTagEnabled,
                        featureTagsById,
                        highPriorityTags,
                        mediumPriorityTags,
                        lowPriorityTags
                    )
                    // Groups are only created when a model is added, so they are never empty and
                    // the group.last() fallback does not apply in practice.
                    val pick = group.maxWithOrNull(BestPickComparator(rankComparator)) ?: group.last()
                    picks.add(pick)
                    val pickId = pick.id.orEmpty()
                    group.asSequence()
                        .filter(NotPickedMediaPredicate(pick, pickId))
                        .sortedWith(RemainingMediaComparator())
                        .forEach { others.add(it) }
                }
                result = picks + others
            }
        }

        var scope = "day"
        // The fallback runs when the day ranking is empty, whether nothing was found or everything
        // was filtered out.
        if (result.isEmpty() && supportMonth) {
            // Nothing on this day: fall back to the same month of past years.
            val monthConfig = MonthRecallConfigHolder.config
            val months = monthResult ?: scanMonthYears(startYear, context)
            monthCount = months.media.size
            // monthScope true is passed so the CV task knows it is filtering month candidates.
            val monthBatch = filterCandidates(months, monthConfig.scanBudget, filterEnabled)
            filterResult = applyCvFilter(monthBatch.media, filterEnabled, true)
            candidateCount = monthBatch.media.size
            batchSummary = monthBatch.summary
            val monthMedia = filterResult.media
            // The original calendar is used here because targetDate was mutated by the day loop;
            // both carry the same day of month.
            val targetDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val scoresById = filterResult.scoresById
            val scoreEntries: Map<String, ScoreEntry> = if (monthMedia.isEmpty()) {
                emptyMap()
            } else {
                val entries = LinkedHashMap<String, ScoreEntry>(monthMedia.size)
                for (model in monthMedia) {
                    val id = model.id.orEmpty()
                    // Media with an empty id are skipped, and for duplicate ids only the first
                    // occurrence is scored.
                    if (id.isNotEmpty() && !entries.containsKey(id)) {
                        // The CV score is clamped to 0..1 and scaled to 0..100; for example 0.8
                        // becomes 80. Media without a score get 0.
                        val qualityScore = scoresById[id]?.let { it.coerceIn(0f, 1f) * 100f } ?: 0f
                        // The taken time falls back from dateTaken to modify to date, each used
                        // only when the previous one is not positive.
                        var takenSeconds = model.dateTaken
                        if (takenSeconds <= 0L) {
                            takenSeconds = model.modify
                            if (takenSeconds <= 0L) {
                                takenSeconds = model.date
                            }
                        }
                        val cal = Calendar.getInstance().apply { timeInMillis = takenSeconds * 1000L }
                        // Three points off per day away from the target day of month.
                        val dayScore = Math.max(0f, 100f - Math.abs(cal.get(Calendar.DAY_OF_MONTH) - targetDayOfMonth) * 3f)
                        // Only the day of month is compared, so the difference is at most 30 and
                        // dayScore stays between 10 and 100. For example, weights 0.6 and 0.4 with
                        // quality 80 and three days off (day score 91) give 48 + 36.4 = 84.4.
                        val finalScore = monthConfig.qualityWeight * qualityScore + monthConfig.dayWeight * dayScore
                        entries[id] = ScoreEntry(finalScore, qualityScore, dayScore)
                    }
                }
                entries
            }
            analysisResults = filterResult.analysisResults
            // The month score is written back as recallScore, finalScore divided by 100 and
            // clamped to 0..1, so the reporter sees why each item ranked.
            if (scoreEntries.isNotEmpty()) {
                val merged = HashMap<String, AssetAnalysisResult>(
                    analysisResults.size + scoreEntries.size
                )
                merged.putAll(analysisResults)
                for ((key, entry) in scoreEntries) {
                    val recallScore = (entry.finalScore / 100f).coerceIn(0f, 1f)
                    val existing = merged[key]
                    if (existing == null) {
                        // Media without a CV analysis get a synthetic entry with no tags, a fixed
                        // aesthetic score of 0.5 and the scaled quality score.
                        merged[key] = AssetAnalysisResult(
                            assetId = key,
                            scanTimestamp = System.currentTimeMillis(),
                            tags = emptyList(),
                            qualityScore = (entry.qualityScore / 100f).coerceIn(0f, 1f),
                            aestheticScore = 0.5f,
                            recallScore = recallScore,
                        )
                    } else {
                        // Existing analyses keep every field and only have their recallScore
                        // replaced.
                        merged[key] = existing.copy(existing.assetId, existing.scanTimestamp, existing.tags, existing.qualityScore, existing.aestheticScore, existing.sharpnessScore, existing.isPorn, existing.frameSharpnessScores, existing.frameTimestampsMs, recallScore)
                    }
                }
                analysisResults = merged
            }
            if (monthMedia.isEmpty()) {
                result = monthMedia
            } else {
                val rankedCandidates = ArrayList<RankedMedia>()
                for (model in monthMedia) {
                    val id = model.id.orEmpty()
                    val entry = scoreEntries[id]
                    // Media with no score entry (an empty or duplicate id) or a score below
                    // minScore are dropped; a score equal to minScore is kept.
                    val rankedMedia = if (entry != null && !(entry.finalScore < monthConfig.minScore)) RankedMedia(model, entry.finalScore) else null
                    if (rankedMedia != null) {
                        rankedCandidates.add(rankedMedia)
                    }
                }
                val sortedCandidates = rankedCandidates.sortedWith(RankedMediaKeyer(RankedMediaComparator()))
                val picked = ArrayList<MediaModel>(sortedCandidates.size)
                for (candidate in sortedCandidates) {
                    picked.add(candidate.media)
                }
                result = picked
            }
            // The day stage records are discarded, and the trace becomes month rule stages, then
            // month CV stages, then a month_rank record comparing the filtered and ranked lists.
            stageRecords = monthBatch.stageRecords + filterResult.stageRecords +
                RankResultFactory.create(name = "month_rank", before = monthMedia, after = result, analysisResults = analysisResults)
            scope = "month"
        }

        if (recallCacheKey != null) {
            // Empty results are cached too. monthCount stays 0 when no month scan ran, which
            // matches the comparison made on the next call.
            RecallCache.put(recallCacheKey, result, scope, dayCount, monthCount, stageRecords, analysisResults)
        }
        ScanResultReporter.report(result, stageRecords, scope, enterMethod, false, analysisResults)
        val cost = System.currentTimeMillis() - start
        // The status, cost and stages come from whichever CV pass ran last: the month pass if it
        // ran, otherwise the day pass.
        OnThisDayTracker.trackScanResult(
            result,
            enterMethod,
            scope,
            cost,
            filterResult.status,
            candidateCount,
            filterResult.cost,
            filterResult.stages,
            batchSummary
        )
        Logger.info(LogTag.TAG, "end scan local medias, size: ${result.size}, cost: ${cost}ms")
        return result
    }

    /** Scans the target month of every past year, from the last year down to [startYear]. */
    @JvmStatic
    fun scanMonthYears(startYear: Int, context: Context): MediaScanResult {
        val endCalendar = getCurrentCalendar()
        val targetMonth = endCalendar.get(Calendar.MONTH)
        // Both the month and the end year come from the possibly mocked current date, matching the
        // day scan.
        val endYear = endCalendar.get(Calendar.YEAR) - 1

        val allMonthCandidates = ArrayList<MediaModel>()
        val allBlocked = ArrayList<MediaModel>()
        val yearSummaries = ArrayList<String>()
        val displayMonth = targetMonth + 1
        Logger.info(
            LogTag.TAG,
            "monthYearDiag startYear=$startYear endYear=$endYear month=$displayMonth targetDate=${endCalendar.get(Calendar.YEAR)}-$displayMonth-${endCalendar.get(Calendar.DAY_OF_MONTH)}"
        )

        for (year in endYear downTo startYear) {
            // clear() zeroes all fields, including milliseconds, before day 1 at midnight is set.
            // The end is the next month's start minus one second. For example, February of a leap
            // year covers 29 days.
            val range = Calendar.getInstance().run {
                clear()
                set(year, targetMonth, 1, 0, 0, 0)
                val start = timeInMillis / 1000
                add(Calendar.MONTH, 1)
                val end = timeInMillis / 1000 - 1
                start to end
            }
            val (startLimit, endLimit) = range

            val queryArgs = MediaQuery2(
                pathPattern = "%",
                startTime = startLimit,
                endTime = endLimit,
                useTimeRange = true,
                strictTimeRange = true,
            )
            // The size before the scan is recorded so each year's kept count can be logged as the
            // difference.
            val keptBefore = allMonthCandidates.size
            scanCandidates(
                MediaQuery.queryVideos(context, -1, -1, queryArgs, false, -1),
                MediaQuery.queryImages(context, false, -1, -1, queryArgs, true, true, false, -1),
                allMonthCandidates,
                allBlocked
            )
            val yearKept = allMonthCandidates.size - keptBefore
            yearSummaries.add("$year=$yearKept")
            Logger.info(LogTag.TAG, "monthYearDiag year=$year kept=$yearKept range=[$startLimit,$endLimit] totalKept=${allMonthCandidates.size}")
        }
        Logger.info(LogTag.TAG, "monthYearDiag done years=[${yearSummaries.joinToString(",")}] totalKept=${allMonthCandidates.size}")
        // The blocked media of all years are returned together so filterCandidates can record one
        // block_dirs stage.
        return MediaScanResult(allMonthCandidates, allBlocked)
    }

    /** Shows the local-auth permission dialog; confirming or dismissing runs the same action. */
    @JvmStatic
    fun showLocalAuthDialog(activity: HostActivity, onConfirm: Function0<Unit>) {
        val action = LocalAuthAction(onConfirm)
        val builder = PermissionDialogBuilder(activity)
        builder.setTitle(activity.getString(2131839851))
        builder.setMessage(activity.getString(2131839850))
        builder.cancelable = false
        DialogButtons.setConfirmButton(builder, LocalAuthConfirmListener(activity, action))
        val dialog = AutoDismissPermissionDialog(activity, builder)
        // The dismiss listener is attached before showDialog, so any dismissal after showing
        // reaches the shared action.
        dialog.onDismiss = LocalAuthDismissListener(action)
        dialog.showDialog()
    }

    /**
     * Runs the CV filter over the candidates. When it is skipped, the status tells why:
     * "filter_disabled", "ab_off" or "empty_input".
     */
    @JvmStatic
    fun applyCvFilter(assets: List<MediaModel>, filterEnabled: Boolean, monthScope: Boolean): FilterResult {
        // The checks run in order: the caller's flag, then the remote switch, then empty input.
        // Each skip returns the input list unchanged.
        if (!filterEnabled) return FilterResult(assets, "filter_disabled", stages = "filter_disabled")
        if (!SettingsManager2.getInstance().getBoolean(
                31744,
                "on_this_day_support_cv_filter",
                true,
                true
            )
        ) return FilterResult(assets, "ab_off")
        if (assets.isEmpty()) return FilterResult(assets, "empty_input")
        val t0 = System.currentTimeMillis()
        // The task's result is cast to FilterResult. The cost measured here around the run is what
        // the returned result carries.
        val r = BlockingRunner.run(CvFilterTask(assets, monthScope, null)) as FilterResult
        val cost = System.currentTimeMillis() - t0
        Logger.info(
            LogTag.TAG,
            "OnThisDayCvFilter done, status=${r.status}, ${assets.size} -> ${r.media.size}, cost=${cost}ms, stages=[${r.stages}]"
        )
        // Every field except the cost is copied from the task's result.
        return FilterResult(
            r.media,
            r.status,
            cost,
            r.stages,
            r.stageRecords,
            r.analysisResults,
            r.featureTagsById,
            r.scoresById
        )
    }

    /**
     * Returns the KidsModeChecker verdict for the resolved path of the forwarded local media. It
     * returns false when there is no local media, and a null enterMethod is passed as an empty
     * string.
     */
    @JvmStatic
    fun checkKidsMode(
        context: Context,
        media: ForwardMedia,
        enterMethod: String?
    ): Boolean {
        val m = media.localMedia
        if (m != null) {
            val p = MediaPathResolver.resolve(m)
            val enterMethodStr = enterMethod ?: ""
            val flag = KidsModeChecker.check(context, p, enterMethodStr)
            return flag
        }
        return false
    }

    /**
     * Applies the block-dir, screenshot, download and time-window stages, then samples the
     * survivors evenly down to [scanBudget]. Every stage is recorded in the returned trace.
     */
    @JvmStatic
    fun filterCandidates(
        scan: MediaScanResult,
        scanBudget: Int,
        filterEnabled: Boolean
    ): CandidateBatch {
        // Records are appended in stage order (raw, block_dirs, screenshot, download, time_window,
        // scan_budget). Stages that do not run add no record.
        val filterTrace = ArrayList<StageRecord>()
        var current: List<MediaModel> = scan.media
        current.forEach {
            Logger.debug(LogTag.TAG, "OnThisDayPrivilege id=${it.id} owner=${it.ownerPackageName ?: "null"} privileged=${MediaPrivilegeChecker.isPrivileged(it)} editingApp=${MediaPrivilegeChecker.isEditingApp(it)} dateTaken=${it.dateTaken} modify=${it.modify} date=${it.date} mime=${it.mimeType} album=${it.albumClass} fav=${it.isFavorite} rel=${it.relativePath}")
        }
        // The raw record has identical before and after lists so the trace starts with the full
        // candidate count.
        filterTrace.add(RankResultFactory.create(name = "raw", before = scan.media, after = scan.media))
        // The list before blocking is rebuilt as kept plus blocked, because scanCandidates already
        // split them apart.
        if (scan.blocked.isNotEmpty()) {
            filterTrace.add(
                RankResultFactory.create(
                    name = "block_dirs",
                    before = current + scan.blocked,
                    after = current
                )
            )
        }
        val filtered: List<MediaModel>
        // With filtering off, every rule stage is skipped, but the scan budget below still
        // applies.
        if (filterEnabled) {
            if (SettingsManager2.getInstance().getBoolean(
                    31744,
                    "on_this_day_support_pick_screenshot_filter",
                    true,
                    true
                )
            ) {
                // SPI resolution failures are caught. A missing API skips the check, yet a
                // screenshot record with equal lists is still added.
                val apiResult = runCatching { pluggableSpi(ScreenshotApi::class.java) }
                val api = apiResult.getOrNull()
                val afterScreenshot: List<MediaModel>
                if (api == null) {
                    val error = apiResult.exceptionOrNull()
                    if (error != null) {
                        Logger.error(LogTag.TAG, "ScreenshotApi SPI resolution failed; skip screen-capture filter", error)
                    } else {
                        Logger.warn(LogTag.TAG, "ScreenshotApi SPI unavailable; skip screen-capture filter")
                    }
                    afterScreenshot = current
                } else {
                    val after = ArrayList<MediaModel>()
                    for (it in current) {
                        // Privileged media bypass the screenshot check entirely.
                        if (!MediaPrivilegeChecker.isPrivileged(it)) {
                            var rel = it.relativePath
                            // A null or empty relative path falls back to the file path.
                            if (rel == null || rel.length <= 0) {
                                rel = it.filePath()
                            }
                            // Either a screen-recording or a screenshot match drops the item.
                            if (api.isScreenRecording(it.duration, it.fileName, rel, it.albumClass, it.mimeType)
                                || api.isScreenshot(it.fileName, rel, it.albumClass, it.mimeType)
                            ) continue
                        }
                        after.add(it)
                    }
                    afterScreenshot = after
                }
                filterTrace.add(
                    RankResultFactory.create(
                        name = "screenshot",
                        before = current,
                        after = afterScreenshot
                    )
                )
                current = afterScreenshot
            }
            // Privileged media always pass; other media under a Download folder are dropped.
            val afterDownload = ArrayList<MediaModel>()
            current.forEach {
                if (!MediaPrivilegeChecker.isPrivileged(it)) {
                    // Two sources are checked, the file path and the relative path, and a match on
                    // either drops the item. A null path is treated as an empty string.
                    val path = it.filePath() ?: ""
                    if (b0.LJJIJIIJI(b0.LJJJLL("file://", path), "/Download/", true)) return@forEach
                    val rel = it.relativePath ?: ""
                    if (b0.LJJIJIIJI(rel, "Download/", true) || v.LJIJJLI(rel, "Download", true)) return@forEach
                }
                afterDownload.add(it)
            }
            filterTrace.add(
                RankResultFactory.create(
                    name = "download",
                    before = current,
                    after = afterDownload
                )
            )
            if (SettingsManager2.getInstance().getBoolean(
                    31744,
                    "on_this_day_support_time_window_filter",
                    true,
                    true
                )
            ) {
                val afterTimeWindow: List<MediaModel>
                // Burst grouping only runs when there are at least two media after the download
                // stage and at least two non-privileged ones; otherwise the list passes unchanged.
                if (afterDownload.size >= 2) {
                    val privileged = ArrayList<MediaModel>()
                    val phonePool = ArrayList<MediaModel>()
                    for (o in afterDownload) {
                        if (MediaPrivilegeChecker.isPrivileged(o)) privileged.add(o) else phonePool.add(o)
                    }
                    if (phonePool.size >= 2) {
                        // Privileged ids always survive. Non-privileged media survive only if
                        // their burst picked them.
                        val survivingIds = LinkedHashSet<String>()
                        for (model in privileged) {
                            model.id?.let { survivingIds.add(it) }
                        }
                        // Media less than 16 apart form one burst; each burst keeps one representative.
                        val sorted = phonePool.sortedWith(MediaTakenTimeComparator())
                        val representatives = ArrayList<MediaModel>()
                        val burst = ArrayList<MediaModel>()
                        // The gap is measured from the last burst member, so a chain keeps
                        // growing. For example, timestamps 0, 10, 20 and 40 give bursts [0,10,20]
                        // and [40]. A negative gap also ends the burst.
                        for (model in sorted) {
                            if (burst.isEmpty()) {
                                burst.add(model)
                                continue
                            }
                            val gap = TimeWindowHelper.timestampOf(model) - TimeWindowHelper.timestampOf(burst.last())
                            if (0L <= gap && gap < 16L) {
                                burst.add(model)
                                continue
                            }
                            TimeWindowHelper.pickRepresentative(burst)?.let { representatives.add(it) }
                            burst.clear()
                            burst.add(model)
                        }
                        // The last open burst is flushed after the loop, or its representative
                        // would be lost.
                        TimeWindowHelper.pickRepresentative(burst)?.let { representatives.add(it) }
                        for (model in representatives) {
                            model.id?.let { survivingIds.add(it) }
                        }
                        // Filtering preserves the order after the download stage. All media
                        // sharing a surviving id are kept.
                        afterTimeWindow = afterDownload.filter { survivingIds.contains(it.id ?: "") }
                    } else {
                        afterTimeWindow = afterDownload
                    }
                } else {
                    afterTimeWindow = afterDownload
                }
                filterTrace.add(RankResultFactory.create(name = "time_window", before = afterDownload, after = afterTimeWindow))
                filtered = afterTimeWindow
            } else {
                filtered = afterDownload
            }
        } else {
            filtered = current
        }
        val result: List<MediaModel>
        // A budget of zero or less disables sampling. Indices are spread evenly in long
        // arithmetic; for example, 250 items with a budget of 100 take indices 0, 2, 5, 7, 10 and
        // so on.
        if (scanBudget > 0 && filtered.size > scanBudget) {
            result = if (filtered.size <= scanBudget) {
                filtered
            } else {
                val sampled = ArrayList<MediaModel>(scanBudget)
                for (index in 0 until scanBudget) {
                    sampled.add(ListProtector.get(filtered, (index.toLong() * filtered.size / scanBudget).toInt()))
                }
                sampled
            }
            filterTrace.add(RankResultFactory.create(name = "scan_budget", before = filtered, after = result))
        } else {
            result = filtered
        }
        // The summary joins every stage record with StageSummaryFormatter; the full records travel
        // alongside it.
        return CandidateBatch(result, filterTrace.joinToString(",", transform = StageSummaryFormatter()), filterTrace)
    }

    /**
     * Sorts queried media into [outKept] and [outBlocked] (blocked album directories);
     * other rejected media are dropped.
     */
    @JvmStatic
    fun scanCandidates(
        rawVideos: List<MediaModel>,
        rawImages: List<MediaModel>,
        outKept: MutableList<MediaModel>,
        outBlocked: MutableList<MediaModel>
    ) {
        // A local list is used so each call sorts only its own items before appending, leaving
        // earlier contents of outKept untouched.
        val kept = ArrayList<MediaModel>()
        for (item in rawVideos) {
            // Privileged videos skip the blocked-directory check but must still have a duration of
            // at least 1000 and below 300000 and a MIME type not in AvatarRingConfig. A duration
            // of exactly 300000 is dropped.
            val fate = if (MediaPrivilegeChecker.isPrivileged(item)) {
                if (item.duration < 300000L && item.duration >= 1000L && !AvatarRingConfig.CONFIG.value.contains(item.mimeType)) {
                    KeepDecision.KEEP
                } else {
                    KeepDecision.DROP_OTHER
                }
            } else if (blockedDirs.contains(item.albumClass.lowercase(Locale.ROOT))) {
                KeepDecision.DROP_BLOCK_DIR
            } else if (item.duration < 300000L && item.duration >= 1000L && !AvatarRingConfig.CONFIG.value.contains(item.mimeType)) {
                KeepDecision.KEEP
            } else {
                KeepDecision.DROP_OTHER
            }
            when (fate) {
                KeepDecision.KEEP -> { kept.add(item) }
                KeepDecision.DROP_BLOCK_DIR -> { outBlocked.add(item) }
                // Media dropped for other reasons are discarded and do not appear in any stage
                // record.
                KeepDecision.DROP_OTHER -> {}
            }
        }
        for (item in rawImages) {
            // Images are judged only by the MIME blocklist, with the same privileged bypass of the
            // blocked-directory check.
            val fate = if (MediaPrivilegeChecker.isPrivileged(item)) {
                if (!ImageMimeBlocklist.mimeTypes.value.contains(item.mimeType)) {
                    KeepDecision.KEEP
                } else {
                    KeepDecision.DROP_OTHER
                }
            } else if (blockedDirs.contains(item.albumClass.lowercase(Locale.ROOT))) {
                KeepDecision.DROP_BLOCK_DIR
            } else if (!ImageMimeBlocklist.mimeTypes.value.contains(item.mimeType)) {
                KeepDecision.KEEP
            } else {
                KeepDecision.DROP_OTHER
            }
            when (fate) {
                KeepDecision.KEEP -> { kept.add(item) }
                KeepDecision.DROP_BLOCK_DIR -> { outBlocked.add(item) }
                KeepDecision.DROP_OTHER -> {}
            }
        }
        // Sorting is skipped for zero or one item.
        if (kept.size > 1) {
            kept.sortWith(MediaSortComparator())
        }
        outKept.addAll(kept)
    }

    /**
     * With full media access, onGranted runs immediately and no event or request is made.
     * Otherwise a request certificate is built, a popup-show event is reported, and the system
     * request is started with callbacks for both outcomes.
     */
    @JvmStatic
    fun requestAlbumPermission(
        activity: HostActivity,
        editModel: VideoPublishEditModel,
        popupType: String,
        media: List<*>,
        onGranted: Function0<Unit>,
        onDenied: Function0<Unit>
    ) {
        if (MediaTypeHelper.hasFullMediaAccess()) {
            onGranted.invoke()
            return
        }

        // The two tokens and the scene name identify this request for the certificate.
        val request = PermissionRequestBuilder().apply {
            target34Token = "bpea-request_album_permission_on_this_day_target34"
            target33Token = "bpea-request_album_permission_on_this_day_target33"
            scene = "request_album_permission_on_this_day"
        }.build()
        val popupTrackParams = EventParamsBuilder()
        OnThisDayTracker.appendEditModelParams(editModel, popupTrackParams)
        popupTrackParams.put("on_this_day_permission_popup_type", popupType)
        popupTrackParams.put("type", "photo")
        popupTrackParams.put("on_this_day_enter_method", OnThisDayTracker.enterMethod)
        OnThisDayTracker.appendMediaParams(popupTrackParams, media)
        EventReporter.onEvent("asking_permission_show", popupTrackParams.params)
        // Only "card" is kept as is; every other popup type is tracked as "pop_up".
        val scene = if (popupType == "card") "card" else "pop_up"
        MediaTypeHelper.requestMediaPermission(
            activity,
            request.certificate(),
            MediaPermissionType.IMAGE_AND_VIDEO,
            AlbumPermissionCancelCallback(editModel, scene, media, activity, onDenied),
            AlbumPermissionResultCallback(activity, editModel, scene, media, onGranted, onDenied)
        )
    }
}
