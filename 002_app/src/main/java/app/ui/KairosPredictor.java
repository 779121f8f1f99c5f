/*
 * Turns timestamped samples into a ranked batch of predicted time windows, then classifies a
 * moment against such a batch. predict lays a grid of candidate windows from shortly after now up
 * to the horizon, and scores each one by how often and how closely samples on recent days of the
 * same weekday or weekend type fell near the window's midpoint. It then collapses overlapping
 * winners, spaces them out and caps their number. evaluateWindow reads only the batch and the
 * given moment. Days are split at multiples of 86,400,000 ms from the epoch, moved by the exempt
 * offset.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** Builds Kairos prediction batches from sample history and evaluates them against the current time. */
public final class KairosPredictor {
    public static PredictionBatch predict(
            long now,
            int exemptSeconds,
            List<SampleRecord> samples,
            KairosPredictionConfig config
    ) {
        // The exempt offset shifts every day and minute calculation forward, while candidate
        // starts stay in unshifted time.
        long exemptMs = exemptSeconds * 1000L;
        long shiftedNow = now + exemptMs;
        List<SampleRecord> history = samples.stream()
                .filter(s -> s.timestamp <= now && now - s.timestamp <= config.historyRetentionDays * 86_400_000L)
                .toList();

        boolean enoughSamples = false;
        // shiftedDay anchors the past-day walk for every candidate, whatever day the candidate
        // itself falls on.
        long shiftedDay = TimeMath.floorDiv(shiftedNow, 86_400_000L);
        Long earliest = history.stream()
                .map(SampleRecord::getDay)
                .min(Long::compare)
                .orElse(null);

        long nearestStart = shiftedNow + config.minGapFromNowMinutes * 60_000L;
        long stepMs = config.candidateStepMinutes * 60_000L;
        // Rounds nearestStart up to the step grid in shifted time, then removes the shift; with no
        // offset, now at 10:00, a 20 minute gap and 30 minute steps, 10:20 rounds up to 10:30.
        long firstAligned = (TimeMath.floorDiv(nearestStart + stepMs - 1, stepMs)) * stepMs - exemptMs;
        long cursor = firstAligned;
        long horizonEnd = now + config.predictionHorizonHours * 60L * 60_000L;
        List<Candidate> candidates = new ArrayList<>();

        while (cursor < horizonEnd) {
            long shiftedStart = cursor + exemptMs;
            long shiftedEnd = shiftedStart + config.spanMinutes * 60_000L;
            long mid = shiftedStart + (shiftedEnd - shiftedStart) / 2;
            // The midpoint's minute of day is the target; a 60 minute window starting at 10:30
            // aims at 11:00, minute 660.
            int targetMinute = (int) TimeMath.floorMod(TimeMath.floorDiv(mid, 60_000L), 1_440L);
            long candidateDay = TimeMath.floorDiv(mid, 86_400_000L);
            // Epoch day 0 was a Thursday, so adding 3 before the modulo numbers Monday 1 through
            // Sunday 7, and 6 and 7 are weekend.
            int dow = (int) TimeMath.floorMod(candidateDay + 3, 7L) + 1;
            DayType type = dow <= 5 ? DayType.WEEKDAY : DayType.WEEKEND;
            int preferredWindow = type == DayType.WEEKDAY
                    ? config.weekdaySampleDays
                    : config.weekendSampleDays;

            List<Long> recentDays;
            if (earliest == null) {
                recentDays = EmptyList.INSTANCE;
            } else {
                // The walk stops at the later of the earliest sampled day and the retention limit,
                // or once preferredWindow days are collected; index 0 is the most recent day.
                long oldestDay = Math.max(earliest, shiftedDay - config.historyRetentionDays);
                long day = shiftedDay - 1L;
                if (day < oldestDay) {
                    recentDays = EmptyList.INSTANCE;
                } else {
                    List<Long> sameTypeDays = new ArrayList<>();
                    recentDays = sameTypeDays;
                    // Walk back from the day before, keeping days of the same weekday/weekend type.
                    for (; day >= oldestDay && sameTypeDays.size() < preferredWindow; day--) {
                        int dayOfWeek = (int) TimeMath.floorMod(day + 3, 7L) + 1;
                        if ((dayOfWeek <= 5 ? DayType.WEEKDAY : DayType.WEEKEND) == type) {
                            sameTypeDays.add(day);
                        }
                    }
                }
            }

            // Too few same-type days skips the step without setting enoughSamples, so that flag
            // ends true only if some step got past this check.
            if (recentDays.size() < config.minObservedDays) {
                cursor += config.candidateStepMinutes * 60_000L;
                continue;
            }

            Map<Long, List<SampleRecord>> byDay = new LinkedHashMap<>();
            for (SampleRecord s : history) {
                int diff = s.hour * 60 + s.minute - targetMinute;
                // A sample more than 12 hours from the target minute is filed under the
                // neighbouring day: with target 00:10, a sample at 23:55 has diff 1425 and counts
                // for the next day.
                long dayShift = diff > 720 ? s.getDay() + 1 : diff < -720
                        ? s.getDay() - 1
                        : s.getDay();
                byDay.computeIfAbsent(dayShift, k -> new ArrayList<>()).add(s);
            }

            List<Pair<Integer, SampleRecord>> supports = new ArrayList<>();
            int recency = 0;
            for (Long day : recentDays) {
                if (recency < 0) ListUtils.throwIndexOverflow();
                List<SampleRecord> dayMatches = byDay.get(day);
                if (dayMatches != null) {
                    List<SampleRecord> near = dayMatches.stream()
                            .filter(s -> {
                                int diff = Math.abs(
                                        s.hour * 60 + s.minute - targetMinute
                                );
                                // Distance wraps around midnight, so 23:50 and 00:10 are 20
                                // minutes apart; span/2 uses integer division.
                                diff = Math.min(diff, 1_440 - diff);
                                return diff <= config.spanMinutes / 2;
                            })
                            .toList();
                    if (!near.isEmpty()) {
                        SampleRecord nearest = near.stream()
                                .min(Comparator.comparingInt(s -> {
                                    int diff = Math.abs(s.hour * 60 + s.minute - targetMinute);
                                    return Math.min(diff, 1_440 - diff);
                                }))
                                .orElse(null);
                        if (nearest != null) {
                            supports.add(new Pair<>(recency, nearest));
                        }
                    }
                }
                recency++;
            }

            int hitCount = supports.size();
            int totalCount = recentDays.size();
            double ratio = (double) hitCount / totalCount;
            // Example: 3 hits in 4 days gives a ratio of 0.75, which passes the defaults of 2 days
            // and 0.4; a ratio equal to the threshold also passes.
            if (hitCount >= config.minSupportDays && !(ratio < config.dayConfidenceThreshold)) {
                double meanDistance = CollectionUtils.average(supports.stream()
                        .map(s -> {
                            SampleRecord sample = s.getSecond();
                            int d = Math.abs(sample.hour * 60 + sample.minute - targetMinute);
                            return Math.min(d, 1_440 - d);
                        })
                        .toList());
                // Proximity falls from 1 at zero mean distance to 0 at half the span; a 12 minute
                // mean on a 60 minute span gives 1 - 12/30 = 0.6.
                double proximity = RangeUtils.coerceIn(1 - meanDistance / ((double) config.spanMinutes / 2), 0.0, 1.0);

                double decay = 0.85;
                IndexRange recentIndices = ListUtils.indicesOf(recentDays);
                List<Double> weights = new ArrayList<>(IterableUtils.collectionSizeHint(recentIndices, 10));
                IndexIterator recentIterator = recentIndices.iterator();
                while (recentIterator.hasNext) {
                    // Day i weighs 0.85^i; with hits on days 0, 1 and 3 of four, recencyScore is
                    // 2.464125 / 3.186625, about 0.77.
                    weights.add(Math.pow(decay, recentIterator.nextInt()));
                }
                double recencyHits = 0;
                java.util.Set<Integer> hitIndices = supports.stream()
                        .map(p -> p.getFirst())
                        .collect(java.util.stream.Collectors.toSet());
                IndexIterator weightIterator = ListUtils.indicesOf(weights).iterator();
                while (weightIterator.hasNext) {
                    int index = weightIterator.nextInt();
                    if (hitIndices.contains(index)) {
                        recencyHits += ((Number) ListProtector.get(weights, index)).doubleValue();
                    }
                }
                double recencyScore = recencyHits / CollectionUtils.sumOfDouble(weights);
                // With those figures the score is 0.5625 + 0.09 + 0.077, about 0.73, which clears
                // the default 0.4 floor.
                double score = 0.75 * ratio + 0.15 * proximity + 0.1 * recencyScore;

                double noiseFloor = config.rankScoreThreshold;
                if (!(score < noiseFloor)) {
                    candidates.add(new Candidate(
                            cursor,
                            config.spanMinutes,
                            type,
                            hitCount,
                            totalCount,
                            ratio,
                            proximity,
                            recencyScore,
                            score
                    ));
                }
            }
            enoughSamples = true;
            cursor += config.candidateStepMinutes * 60_000L;
        }

        List<Candidate> collapsed;
        if (candidates.isEmpty()) {
            collapsed = EmptyList.INSTANCE;
        } else {
            // Merging relies on start order: each run of windows that overlap the run so far
            // collapses to its highest-scoring member, with the earlier one winning ties.
            List<Candidate> ordered = CollectionUtils.sortedWith(new CandidateStartComparator(), candidates);
            List<Candidate> mergedLocal = new ArrayList<>();
            Candidate current = CollectionUtils.first(ordered);
            long currentEnd = current.startMillis + config.spanMinutes * 60_000L;
            // With 60 minute spans, starts at 10:00 (0.5), 10:30 (0.7) and 11:00 (0.6) form one
            // run ending at 12:00, and only 10:30 survives.
            for (Candidate next : CollectionUtils.drop(ordered, 1)) {
                if (next.startMillis < currentEnd) {
                    currentEnd = Math.max(currentEnd, next.startMillis + config.spanMinutes * 60_000L);
                    if (next.score > current.score) {
                        current = next;
                    }
                    continue;
                }
                mergedLocal.add(current);
                current = next;
                currentEnd = current.startMillis + config.spanMinutes * 60_000L;
            }
            mergedLocal.add(current);
            collapsed = mergedLocal;
        }

        List<Candidate> filtered = new ArrayList<>();
        List<Candidate> candidates1 = CollectionUtils.sortedWith(new CandidateOrderComparator(), collapsed);
        for (Candidate candidate : candidates1) {
            // Selection is greedy in CandidateOrderComparator order: a candidate is kept unless
            // its centre is within minPredictionIntervalMinutes of one already kept, and once the
            // cap is reached the rest are passed over.
            boolean tooClose = filtered.stream().anyMatch(prev -> {
                long prevCenter = prev.startMillis + (long) (prev.durationMinutes * 60_000L) / 2;
                long candCenter = candidate.startMillis + (long) (candidate.durationMinutes * 60_000L) / 2;
                return Math.abs(prevCenter - candCenter) < config.minPredictionIntervalMinutes * 60_000L;
            });
            if (!tooClose) {
                if (filtered.size() < config.maxOutputPredictions) {
                    filtered.add(candidate);
                }
            }
        }

        String batchId = now + "_kairos";
        int horizonHours = config.predictionHorizonHours;
        int capacity = config.maxOutputPredictions;

        List<PredictionSlot> items = new ArrayList<>(IterableUtils.collectionSizeHint(filtered, 10));
        int i = 0;
        for (Candidate candidateSafe : filtered) {
            int index = i++;
            if (index < 0) ListUtils.throwIndexOverflow();
            Candidate candidate = candidateSafe;
            // Ranks start at 1, so each id is the batch id followed by _1, _2 and so on.
            items.add(new PredictionSlot(
                    batchId + "_" + (index + 1),
                    index + 1,
                    candidate.startMillis,
                    config.spanMinutes,
                    candidate.dayType,
                    candidate.hitCount,
                    candidate.totalCount,
                    candidate.hitRatio,
                    candidate.proximity,
                    candidate.recencyScore,
                    candidate.score
            ));

        }

        return new PredictionBatch(
                batchId,
                now,
                horizonHours,
                exemptSeconds,
                enoughSamples,
                items,
                firstAligned,
                capacity
        );
    }

    public static WindowResult evaluateWindow(long now, PredictionBatch batch) {
        if (batch == null) {
            return new WindowResult(0, null, false, WindowState.NO_BATCH);
        }

        // A batch generated at or after now, or a moment before the batch's window start, yields
        // BEFORE_WINDOW with a zero count.
        if (batch.generatedAtMillis >= now || now < batch.windowStartMillis) {
            return new WindowResult(0, null, false, WindowState.BEFORE_WINDOW);
        }

        // A window is finished once now reaches its end; the containing check below takes start as
        // inclusive and end as exclusive.
        int consumed = (int) batch.predictions.stream()
                .filter(p -> now >= p.startMillis + p.durationMinutes * 60_000L)
                .count();

        PredictionSlot nearby = CollectionUtils.minWithOrNull(
                new NearestSelector(new PredictionSlotComparator(), now),
                batch.predictions.stream()
                        .filter(p -> now >= p.startMillis && now < p.startMillis + p.durationMinutes * 60_000L)
                        .toList());

        // IN_WINDOW needs a positive horizon and now before the batch's window end; otherwise the
        // state is AFTER_WINDOW even while a window contains now.
        WindowState state = batch.horizonHours > 0 && now < batch.windowEndMillis()
                ? WindowState.IN_WINDOW
                : WindowState.AFTER_WINDOW;

        // The count adds one for the window containing now, and the flag holds only when the
        // batch's hasCandidates is set and the state is IN_WINDOW.
        return new WindowResult(
                consumed + (nearby != null ? 1 : 0),
                nearby,
                batch.hasCandidates && state == WindowState.IN_WINDOW,
                state
        );
    }
}
