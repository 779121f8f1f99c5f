/*
 * Turns raw face-detector tensors into face boxes with six keypoints each, in the pixel
 * coordinates of the original image, for every node of a processing chain. process walks the chain
 * from firstNode and reads the named float tensors from each node's "bytenn_output" list. It
 * decodes one candidate per cell of a 48x48 anchor grid, merges overlapping candidates by
 * score-weighted suppression, then maps the merged boxes back into the node's "img" bitmap using
 * the centering offset and scale_ratio. Tuning values are string entries in the task config, each
 * with a built-in default. Each node's result is a list of float arrays, written to both its
 * values and its outputs, and any failure reaches the caller unwrapped.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.tars.impl.TarsOutputStruct;
import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BlazeFaceProcessor implements LangModelEngine {

    /**
     * Its string map supplies every tuning key that process reads; it is also the source of name.
     */
    public final TarsConfig.TaskConfig config;

    public final String name;

    public BlazeFaceProcessor(TarsConfig.TaskConfig taskConfig) {
        this.config = taskConfig;
        // name is copied once here, so a later change to the config's task field does not change
        // it.
        this.name = taskConfig.task;
    }

    @Override
    public TarsConfig.TaskConfig getConfig() {
        return this.config;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Fixed answer: the processor holds no model or buffers of its own, so there is never anything
     * to wait for.
     */
    public boolean isDisposable() {
        return true;
    }

    public boolean isReady() {
        return true;
    }

    /**
     * Empty because nothing is allocated.
     */
    public void releaseResource() {
    }

    public Object handleInput(PreloadCallbacks preloadCallbacks, Continuation continuation) {
        return CoroutineUtils2.defaultHandleInput(preloadCallbacks);
    }

    public Object handleOutput(DataCallback dataCallback, Continuation<? super Unit> continuation) {
        return CoroutineUtils2.defaultHandleOutput(dataCallback);
    }

    @Override
    public Object process(ChainContext chainContext, Continuation<? super Unit> continuation) {
        try {
            // Nodes are handled one at a time along next until null; each node's decoding depends
            // only on that node's data and the shared config.
            ChainNode chainNode = chainContext.firstNode();
            while (true) {
                if (chainNode == null) {
                    break;
                }
                // An error already recorded on a node stops the whole run; the catch below passes
                // it on unchanged.
                Throwable error = chainNode.error;
                if (error != null) {
                    throw error;
                }
                // Precondition: the node must carry a List under "bytenn_output"; a missing value
                // or one of another type becomes a runtime BlockReason2.
                Object output = ((LinkedHashMap) chainNode.values).get("bytenn_output");
                List list = output instanceof List ? (List) output : null;
                if (list == null) {
                    throw new BlockReason2("LiteRT output is missing bytenn_output", "runtime");
                }
                ArrayList structs = new ArrayList();
                // Items that are not TarsOutputStruct are dropped without error.
                for (Object item : list) {
                    if (item instanceof TarsOutputStruct) {
                        structs.add(item);
                    }
                }
                // The table is sized from the struct count but never below 16.
                int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(structs, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap tensors = new LinkedHashMap(capacity);
                Iterator structIterator = structs.iterator();
                while (structIterator.hasNext()) {
                    TarsOutputStruct tarsOutputStruct = (TarsOutputStruct) structIterator.next();
                    Pair pair = new Pair(tarsOutputStruct.name, tarsOutputStruct.raw);
                    // Tensors are keyed by struct name; if two structs share a name, the later raw
                    // value replaces the earlier one.
                    tensors.put(pair.getFirst(), pair.getSecond());
                }
                // When the config has no override, the tensor names default to "boxes" and
                // "scores".
                String boxesKey = (String) this.config.config.get("boxes_output_key");
                if (boxesKey == null) {
                    boxesKey = "boxes";
                }
                String scoresKey = (String) this.config.config.get("scores_output_key");
                if (scoresKey == null) {
                    scoresKey = "scores";
                }
                float[] boxes = (float[]) tensors.get(boxesKey);
                if (boxes == null) {
                    throw new BlockReason2("Missing BlazeFace boxes tensor: " + boxesKey, "runtime");
                }
                float[] scores = (float[]) tensors.get(scoresKey);
                if (scores == null) {
                    throw new BlockReason2("Missing BlazeFace scores tensor: " + scoresKey, "runtime");
                }
                // The bitmap is only needed for its width and height, which set the centering
                // offsets below.
                Object image = chainNode.lookup("img");
                Bitmap bitmap = image instanceof Bitmap ? (Bitmap) image : null;
                if (bitmap == null) {
                    throw new BlockReason2("Original image is missing. Add an img transmute from blazeface_preprocessor input to blazeface_postprocessor input.", "runtime");
                }
                Object ratio = ((LinkedHashMap) chainNode.values).get("scale_ratio");
                Number number = ratio instanceof Number ? (Number) ratio : null;
                // A missing or non-numeric value becomes 0, and the check below rejects 0,
                // negatives and NaN alike, because !(x > 0) is true for NaN.
                float scaleRatio = number != null ? number.floatValue() : 0.0f;
                if (!(scaleRatio > 0.0f)) {
                    throw new BlockReason2("Face detector scale_ratio is missing. Add a scale_ratio transmute from blazeface_preprocessor output to blazeface_postprocessor input.", "runtime");
                }
                String inputSizeValue = (String) this.config.config.get("input_size");
                Integer parsedInputSize;
                int inputSize;
                // Falls back to 192 when the key is missing or not an integer; the value both
                // normalizes raw offsets and scales normalized coordinates back to pixels.
                if (inputSizeValue != null && (parsedInputSize = LongParser.parseIntOrNull(inputSizeValue)) != null) {
                    inputSize = parsedInputSize;
                } else {
                    inputSize = 192;
                }
                String centerAlignValue = (String) this.config.config.get("center_align");
                Boolean parsedCenterAlign;
                boolean centerAlign;
                // toBooleanStrictOrNull accepts only the exact strings "true" or "false"; anything
                // else, such as "TRUE" or "1", falls back to true.
                if (centerAlignValue != null && (parsedCenterAlign = StringsKt.toBooleanStrictOrNull(centerAlignValue)) != null) {
                    centerAlign = parsedCenterAlign;
                } else {
                    centerAlign = true;
                }
                // Example: a 640x480 bitmap with scaleRatio 0.3 gives scaledWidth 192 and
                // scaledHeight 144.
                int scaledWidth = (int) (bitmap.getWidth() * scaleRatio);
                int scaledHeight = (int) (bitmap.getHeight() * scaleRatio);
                // The offsets are the padding on each side of the scaled image inside the square
                // input. With inputSize 192 and the example above, offsetX is 0 and offsetY is
                // (192 - 144) / 2 = 24; with center_align false, both are 0.
                float offsetX = centerAlign ? (inputSize - scaledWidth) / 2 : 0.0f;
                float offsetY = centerAlign ? (inputSize - scaledHeight) / 2 : 0.0f;
                // 2304 anchors (48 x 48) times 16 values each gives 36864; the size checks keep
                // all indexing in the decode loop in bounds.
                if (boxes.length != 36864) {
                    throw new IllegalArgumentException("Expected 36864 BlazeFace box values, got " + boxes.length);
                }
                if (scores.length != 2304) {
                    throw new IllegalArgumentException("Expected 2304 BlazeFace scores, got " + scores.length);
                }
                String minConfidenceValue = (String) this.config.config.get("min_detection_confidence");
                Float parsedMinConfidence;
                float minConfidence;
                // Defaults to 0.4 when the key is missing or unparsable.
                if (minConfidenceValue != null && (parsedMinConfidence = FloatParser.parseFloatOrNull(minConfidenceValue)) != null) {
                    minConfidence = parsedMinConfidence;
                } else {
                    minConfidence = 0.4f;
                }
                // Decode one candidate per anchor of the 48x48 grid: sigmoid score, box and six keypoints.
                ArrayList candidates = new ArrayList();
                int anchor = 0;
                // Visits anchors 0 through 2303 in grid order, row by row.
                for (int anchorCount = 2304; anchor < anchorCount; anchorCount = 2304) {
                    // The logit is clamped to [-100, 100] before the sigmoid so exp stays finite.
                    // Example: logit 0 gives 0.5 and is kept at the 0.4 default; logit -1 gives
                    // about 0.27 and is dropped.
                    float score = (float) (1.0d / (Math.exp(-MathUtils2.coerceIn(scores[anchor], -100.0f, 100.0f)) + 1.0d));
                    // Written as !(score < min) so a score exactly equal to the threshold is kept.
                    if (!(score < minConfidence)) {
                        // Each anchor owns 16 values: x offset, y offset, width, height, then six
                        // x,y keypoint pairs.
                        int offset = anchor * 16;
                        // Example: anchor 50 lies in column 2 and row 1, so anchorX = 2.5 / 48 ≈
                        // 0.052 and anchorY = 1.5 / 48 = 0.03125.
                        float column = (anchor % 48) + 0.5f;
                        float gridSize = 48;
                        float anchorX = column / gridSize;
                        float anchorY = ((anchor / 48) + 0.5f) / gridSize;
                        // Raw offsets are in input pixels; dividing by inputSize and adding the
                        // anchor center gives coordinates normalized to the input square.
                        float centerX = (boxes[offset] / inputSize) + anchorX;
                        float centerY = (boxes[offset + 1] / inputSize) + anchorY;
                        float boxWidth = boxes[offset + 2] / inputSize;
                        float boxHeight = boxes[offset + 3] / inputSize;
                        // Rejects NaN and infinite values, since NaN fails every <= comparison, as
                        // well as negative width or height.
                        if (Math.abs(centerX) <= Float.MAX_VALUE && Math.abs(centerY) <= Float.MAX_VALUE && Math.abs(boxWidth) <= Float.MAX_VALUE && Math.abs(boxHeight) <= Float.MAX_VALUE && boxWidth >= 0.0f && boxHeight >= 0.0f) {
                            ArrayList<Point2> keypoints = new ArrayList<>(6);
                            for (int k = 0; k < 6; k++) {
                                // Keypoint k reads the pair at offset + 4 + 2k, covering slots 4
                                // to 15.
                                int keypointOffset = offset + 4 + (k * 2);
                                keypoints.add(new Point2((boxes[keypointOffset] / inputSize) + anchorX, (boxes[keypointOffset + 1] / inputSize) + anchorY));
                            }
                            // Candidates store normalized left, top, right and bottom edges
                            // derived from the center and size.
                            candidates.add(new Detection(score, centerX - (boxWidth / 2.0f), centerY - (boxHeight / 2.0f), centerX + (boxWidth / 2.0f), centerY + (boxHeight / 2.0f), keypoints));
                        }
                    }
                    anchor++;
                }
                String iouThresholdValue = (String) this.config.config.get("nms_iou_threshold");
                Float parsedIouThreshold;
                float iouThreshold;
                // Defaults to 0.3 when the key is missing or unparsable.
                if (iouThresholdValue != null && (parsedIouThreshold = FloatParser.parseFloatOrNull(iouThresholdValue)) != null) {
                    iouThreshold = parsedIouThreshold;
                } else {
                    iouThreshold = 0.3f;
                }
                // Weighted non-maximum suppression: overlapping candidates are merged into a score-weighted average.
                Iterable detections;
                if (candidates.isEmpty()) {
                    // With no candidates, the node's result is an empty list.
                    detections = EmptyList.INSTANCE;
                } else {
                    ArrayList remaining = new ArrayList(candidates);
                    if (remaining.size() > 1) {
                        // After sorting by DetectionComparator, the first remaining candidate
                        // seeds each cluster.
                        SortUtils.sortWith(remaining, new DetectionComparator<>());
                    }
                    int size = remaining.size();
                    // kept and remaining swap roles every round, so two lists are reused instead
                    // of being reallocated.
                    ArrayList kept = new ArrayList(size);
                    ArrayList<Detection> cluster = new ArrayList<>();
                    ArrayList merged = new ArrayList();
                    detections = merged;
                    // The loop ends because each round takes at least the seed out of remaining.
                    while (!remaining.isEmpty()) {
                        Detection best = (Detection) ListProtector.get(remaining, 0);
                        cluster.clear();
                        cluster.add(best);
                        kept.clear();
                        int count = remaining.size();
                        // Starting at 1 skips the seed, so it never lands in kept.
                        for (int index = 1; index < count; index++) {
                            Detection other = (Detection) ListProtector.get(remaining, index);
                            // IoU example: seed [0,0,1,1] and other [0.5,0,1.5,1] overlap by 0.5,
                            // their areas sum to 2, and the union is 1.5, so IoU ≈ 0.33, which
                            // exceeds 0.3 and merges them.
                            float overlapWidth = Math.max(0.0f, Math.min(other.right, best.right) - Math.max(other.left, best.left));
                            float overlapHeight = Math.max(0.0f, Math.min(other.bottom, best.bottom) - Math.max(other.top, best.top));
                            float areaSum = Math.max(0.0f, other.right - other.left) * Math.max(0.0f, other.bottom - other.top)
                                    + Math.max(0.0f, best.right - best.left) * Math.max(0.0f, best.bottom - best.top);
                            float intersection = overlapWidth * overlapHeight;
                            float union = areaSum - intersection;
                            // A zero-area union counts as IoU 0, and ties at the threshold are not
                            // merged, so both cases stay in kept.
                            if ((union > 0.0f ? intersection / union : 0.0f) > iouThreshold) {
                                cluster.add(other);
                            } else {
                                kept.add(other);
                            }
                        }
                        // The old remaining list is kept aside; it becomes next round's kept and
                        // is cleared at the start of that round.
                        ArrayList previous = remaining;
                        double totalScore = 0.0;
                        for (Detection member : cluster) {
                            totalScore += (double) member.score;
                        }
                        float scoreSum = (float) totalScore;
                        // If the scores sum to 0 or less, the seed is output unchanged, which
                        // avoids dividing by zero in weightedAverage.
                        if (scoreSum > 0.0f) {
                            // The merged detection keeps the seed's score; only its box and
                            // keypoints are averaged.
                            float bestScore = best.score;
                            float left = weightedAverage(cluster, scoreSum, new BoxLeftSelector());
                            float top = weightedAverage(cluster, scoreSum, new BoxTopSelector());
                            float right = weightedAverage(cluster, scoreSum, new BoxRightSelector());
                            float bottom = weightedAverage(cluster, scoreSum, new BoxBottomSelector());
                            ArrayList<Point2> averagedKeypoints = new ArrayList<>(6);
                            int k = 0;
                            do {
                                float x = weightedAverage(cluster, scoreSum, new KeypointXSelector(k));
                                float y = weightedAverage(cluster, scoreSum, new KeypointYSelector(k));
                                averagedKeypoints.add(new Point2(x, y));
                            } while (++k < 6);
                            best = new Detection(bestScore, left, top, right, bottom, averagedKeypoints);
                        }
                        // Each cluster yields exactly one output detection.
                        merged.add(best);
                        remaining = kept;
                        kept = previous;
                    }
                }
                ArrayList results = new ArrayList(CollectionUtils.collectionSizeOrDefault(detections, 10));
                for (Detection detection : (Iterable<Detection>) detections) {
                    // Undoes the preprocessing: scale to input pixels, remove the padding, divide
                    // by scaleRatio. Example: top 0.5 with inputSize 192, offsetY 24 and
                    // scaleRatio 0.3 gives (96 - 24) / 0.3 = 240.
                    float left = ((detection.left * inputSize) - offsetX) / scaleRatio;
                    float top = ((detection.top * inputSize) - offsetY) / scaleRatio;
                    float right = ((detection.right * inputSize) - offsetX) / scaleRatio;
                    float bottom = ((detection.bottom * inputSize) - offsetY) / scaleRatio;
                    List<Point2> keypoints = detection.keypoints;
                    ArrayList<Point2> scaledKeypoints = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(keypoints, 10));
                    for (Point2 point2 : keypoints) {
                        scaledKeypoints.add(new Point2(((point2.x * inputSize) - offsetX) / scaleRatio, ((point2.y * inputSize) - offsetY) / scaleRatio));
                    }
                    // Left, top, right, bottom and score are added one by one; then the keypoints,
                    // flattened to x0, y0 ... x5, y5, are added as a single spread.
                    FloatArrayBuilder floatArrayBuilder = new FloatArrayBuilder(6);
                    floatArrayBuilder.add(left);
                    floatArrayBuilder.add(top);
                    floatArrayBuilder.add(right);
                    floatArrayBuilder.add(bottom);
                    floatArrayBuilder.add(detection.score);
                    ArrayList flattened = new ArrayList();
                    for (Point2 point : scaledKeypoints) {
                        ListUtils2.addAll(flattened, ListUtils.listOf(new Float[]{point.x, point.y}));
                    }
                    floatArrayBuilder.spreads[floatArrayBuilder.position++] = ListUtils3.toFloatArray(flattened);
                    float[] values = floatArrayBuilder.values;
                    // The total length counts each builder slot as one value, unless the slot
                    // holds a spread, which counts by its size.
                    int lastIndex = floatArrayBuilder.size - 1;
                    int totalLength = 0;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            Object spread = floatArrayBuilder.spreads[index];
                            totalLength += spread != null ? floatArrayBuilder.sizeOf(spread) : 1;
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    float[] result = new float[totalLength];
                    floatArrayBuilder.copyInto(values, result);
                    results.add(result);
                }
                // The same results list is stored in both the node's values and its outputs under
                // "blazeface_full_range_ret".
                chainNode.putValues(MapUtils.mapOf(new Pair("blazeface_full_range_ret", results)));
                chainNode.putOutputs(MapUtils.mapOf(new Pair("blazeface_full_range_ret", results)));
                chainNode = chainNode.next;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping; the return is
            // only there to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public Object runTask(Continuation<? super Pair<Boolean, ? extends Throwable>> continuation) {
        return CoroutineUtils2.defaultRunTask(this, continuation);
    }

    /**
     * Returns sum(selected value times score) / totalScore. Example: scores 0.9 and 0.6 with left
     * edges 0.10 and 0.20 give (0.09 + 0.12) / 1.5 = 0.14. The caller ensures totalScore is
     * greater than 0.
     */
    public static final float weightedAverage(List<Detection> list, float totalScore, Function1<? super Detection, Float> function1) {
        double sum = 0.0d;
        for (Detection detection : list) {
            sum += function1.invoke(detection).floatValue() * detection.score;
        }
        return (float) sum / totalScore;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates as is, with no
        // ClassCastException.
        throw (T) thrown;
    }
}
