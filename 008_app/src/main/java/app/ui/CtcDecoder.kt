/*
 * Turns flat per-time-step score vectors from a sequence model into recognised text lines by
 * greedy CTC decoding, then splits each line into script-typed segments and projects those
 * segments onto a four-point region. decodeArgmax picks the best class at each step and passes the
 * index and score arrays to buildLines. buildLines collapses repeats, drops the blank class, looks
 * tokens up in LabelDictionary and groups them into OcrSegment runs. layoutSegments then takes one
 * resulting OcrLine with a DecodeConfig and turns each segment's token positions into normalised
 * bounds and a quad.
 */
package app.ui

/**
 * CTC decoding utilities.
 */
object CtcDecoder {
    /**
     * Class indices treated as the CTC blank: a step whose best class is listed emits nothing but
     * still separates repeats, so steps a, 0, a give two characters.
     */
    private val defaultBlankIndices: List<Int> = listOf(0)

    /**
     * Expects seqOutput laid out time-major, with dictSize consecutive scores per step, where
     * dictSize is the size of the alphabet chosen by reverseMapping. A length of zero steps, a
     * length that is not a whole multiple of dictSize, or any exception yields one empty line
     * instead of throwing. blankScore is passed on as buildLines' threshold, which only scales
     * tokenBoxSize.
     */
    fun decodeArgmax(
        seqOutput: List<Float>,
        reverseMapping: Boolean,
        blankScore: Float
    ): List<OcrLine> {
        val flatLogits = seqOutput.toFloatArray()
        return try {
            val dictSize = if (reverseMapping) {
                LabelDictionary.getAlphabetReverse().size
            } else {
                LabelDictionary.getAlphabet().size
            }
            // Example: with a 100-class alphabet, 2500 floats give 25 steps, while 2550 floats
            // leave a remainder and return the empty line.
            val timeSteps = flatLogits.size / dictSize
            if (timeSteps <= 0 || flatLogits.size % dictSize != 0) {
                return listOf(OcrLine(emptyList(), emptyList()))
            }

            val indices = IntArray(timeSteps)
            val scores = FloatArray(timeSteps)
            for (t in 0 until timeSteps) {
                val base = t * dictSize
                // Ties keep the lowest index because only a strictly greater value replaces the
                // best; a step whose scores are all NaN stays at index 0 with score negative
                // infinity.
                var bestIndex = 0
                var bestScore = Float.NEGATIVE_INFINITY
                for (c in 0 until dictSize) {
                    val value = flatLogits[base + c]
                    if (value > bestScore) {
                        bestScore = value
                        bestIndex = c
                    }
                }
                indices[t] = bestIndex
                scores[t] = bestScore
            }

            // Wrapped as a one-element batch because buildLines returns one OcrLine per sequence
            // in the list.
            val lastIndicesOut = listOf(indices)
            val lastScoresOut = listOf(scores)
            buildLines(lastIndicesOut, lastScoresOut, reverseMapping, blankScore)
        } catch (e: Exception) {
            listOf(OcrLine(emptyList(), emptyList()))
        }
    }

    /**
     * Pads shape with 1s to four dimensions and fills a buffer ordered dims 0, 2, 3, 1 from
     * outputs in row-major order, using 0 where outputs runs short. It then reads the buffer back
     * as batch by sequence by height, using only the first slot of the third axis.
     */
    private fun reshapeOutput(
        outputs: FloatArray,
        shape: IntArray
    ): Array<Array<FloatArray>> {
        val dims = shape.toMutableList()
        while (dims.size < 4) {
            dims.add(1)
        }

        val batchSize = dims[0]
        // sequenceLength comes from the total length divided by dims[2], not from dims[1]; for
        // example, 2500 floats with dims[2] = 100 give 25, which also replaces a -1 in dims[1].
        val sequenceLength = outputs.size / dims[2]
        val height = dims[2]
        if (dims[1] == -1) {
            dims[1] = sequenceLength
        }
        System.out.println("processBytennOutput - batch: $batchSize, seq: $sequenceLength, dict: $height")

        val dimensions = intArrayOf(dims[0], dims[2], dims[3], dims[1])
        val tempData = Array(dimensions[0]) {
            Array(dimensions[1]) {
                Array(dimensions[2]) {
                    FloatArray(dimensions[3])
                }
            }
        }
        for (i in 0 until dimensions[0]) {
            for (j in 0 until dimensions[1]) {
                for (k in 0 until dimensions[2]) {
                    for (l in 0 until dimensions[3]) {
                        val index = i * dimensions[1] * dimensions[2] * dimensions[3] +
                            j * dimensions[2] * dimensions[3] +
                            k * dimensions[3] +
                            l
                        tempData[i][j][k][l] = if (index < outputs.size) outputs[index] else 0f
                    }
                }
            }
        }

        // Reading tempData[i][k][0][j] swaps axes, so row j holds the height values for position
        // j.
        return Array(batchSize) { i ->
            Array(sequenceLength) { j ->
                FloatArray(height) { k ->
                    tempData[i][k][0][j]
                }
            }
        }
    }

    /**
     * Applies the same repeat collapse, blank filter and bounds skip as buildLines, but returns
     * only the joined text and the mean score of each sequence. Each kept token counts 1.0 when
     * scores is null, and a sequence with no kept tokens scores 0.
     */
    private fun mapIndicesToText(
        indices: List<IntArray>,
        scores: List<FloatArray>?,
        reverse: Boolean
    ): List<Pair<String, Float>> {
        val results = mutableListOf<Pair<String, Float>>()
        for (batchIdx in indices.indices) {
            val size = indices[batchIdx].size
            val isChar = BooleanArray(size) { true }
            // isChar[0] stays true; each later step counts only when its index differs from the
            // step before, so a run 5, 5, 5 contributes one token.
            for (i in 1 until size) {
                isChar[i] = indices[batchIdx][i] != indices[batchIdx][i - 1]
            }

            for (blankIndex in defaultBlankIndices) {
                for (i in 0 until size) {
                    if (indices[batchIdx][i] == blankIndex) {
                        isChar[i] = false
                    }
                }
            }

            val filteredChars = mutableListOf<String>()
            val filteredScores = mutableListOf<Float>()
            var addedCount = 0

            val dictionary = if (reverse) {
                LabelDictionary.getAlphabetReverse()
            } else {
                LabelDictionary.getAlphabet()
            }

            for (i in 0 until size) {
                if (isChar[i]) {
                    val index = indices[batchIdx][i]
                    // Out-of-range indices are skipped with a warning instead of throwing, so that
                    // step adds nothing to the text or the scores.
                    if (index >= dictionary.size) {
                        System.out.println(
                            "WARNING: index $index out of dictionary bounds (size: " +
                                "${dictionary.size})"
                        )
                        continue
                    }
                    filteredChars.add(dictionary[index])
                    addedCount++
                    if (addedCount <= 10) {
                        // Logs only the first ten kept tokens of each sequence.
                        System.out.println(
                            "mapping index $index -> '${dictionary[index]}'"
                        )
                    }

                    if (scores != null) {
                        filteredScores.add(scores[batchIdx][i])
                    } else {
                        filteredScores.add(1.0f)
                    }
                }
            }

            val text = filteredChars.joinToString("")
            val avgScore = if (filteredScores.isEmpty()) {
                0f
            } else {
                filteredScores.average().toFloat()
            }
            results.add(text to avgScore)
        }
        return results
    }

    /**
     * For each sequence, keeps the steps that survive the repeat and blank filters and maps them
     * through the dictionary. For each kept token it records the string, the score (1 when scores
     * is null) and the time step. These three parallel lists feed both the whole-line fields and
     * the segmentation below.
     */
    private fun buildLines(
        indices: List<IntArray>,
        scores: List<FloatArray>?,
        reverse: Boolean,
        threshold: Float
    ): List<OcrLine> {
        val resultLines = mutableListOf<OcrLine>()
        val dictionary = if (reverse) {
            LabelDictionary.getAlphabetReverse()
        } else {
            LabelDictionary.getAlphabet()
        }
        for (batchIdx in indices.indices) {
            val size = indices[batchIdx].size
            val isChar = BooleanArray(size) { true }
            for (i in 1 until size) {
                isChar[i] = indices[batchIdx][i] != indices[batchIdx][i - 1]
            }
            for (blankIndex in defaultBlankIndices) {
                for (i in 0 until size) {
                    if (indices[batchIdx][i] == blankIndex) {
                        isChar[i] = false
                    }
                }
            }
            val filteredChars = mutableListOf<String>()
            val filteredScores = mutableListOf<Float>()
                // Time step of each kept token, index-aligned with filteredChars and
                // filteredScores; layoutSegments reads these back as segment positions.
                val lineIndices = mutableListOf<Int>()
            for (i in 0 until size) {
                if (isChar[i]) {
                    val idx = indices[batchIdx][i]
                    // A skipped index adds to none of the three lists, so they stay aligned with
                    // each other.
                    if (idx >= dictionary.size) {
                        println("WARNING: index $idx out of dictionary bounds (size: ${dictionary.size})")
                        continue
                    }
                    filteredChars.add(dictionary[idx])
                    val lineScores = scores?.get(batchIdx)
                    filteredScores.add(if (lineScores != null) lineScores[i] else 1f)
                    lineIndices.add(i)
                }
            }
            val avgScore = if (filteredScores.isEmpty()) 0f else filteredScores.average().toFloat()
            val segments = mutableListOf<OcrSegment>()
            // Starting as splitter makes the first real token open a new run, and the flush this
            // triggers emits nothing.
            var lastLabel = "splitter"
            var segmentStart = 0
            val currentChars = mutableListOf<String>()
            val currentIndices = mutableListOf<Int>()
            val currentScores = mutableListOf<Float>()

            // Emits the pending run as one OcrSegment unless it is empty or labelled splitter, and
            // clears the buffers in every case. start and end are indexes into filteredChars with
            // end exclusive, while positions hold time steps.
            fun flushSegment(endTokenIdx: Int) {
                if (currentChars.isEmpty() || lastLabel == "splitter") {
                    currentChars.clear()
                    currentIndices.clear()
                    currentScores.clear()
                    return
                }
                val segScore = currentScores.average().toFloat()
                segments.add(
                    OcrSegment(
                        text = currentChars.joinToString(""),
                        label = lastLabel,
                        start = segmentStart,
                        end = endTokenIdx,
                        positions = currentIndices.toList(),
                        score = segScore
                    )
                )
                currentChars.clear()
                currentIndices.clear()
                currentScores.clear()
            }

            for (i in filteredChars.indices) {
                val ch = filteredChars[i]
                // Classifies each token by its first code point: the CJK Unified Ideographs block
                // gives cn, the Thai block gives th, and a single letter or digit gives en&num;
                // anything else, including multi-character tokens, is a splitter. A dot stays
                // en&num only after en&num and before a digit, so tokens 3 . 5 form one run "3.5",
                // while the dot in "A." ends the run. A hyphen after en&num also continues the
                // run.
                val type = when {
                    ch.isEmpty() -> "splitter"
                    ch.codePointAt(0) in 0x4E00..0x9FFF -> "cn"
                    ch.codePointAt(0) in 0x0E00..0x0E7F -> "th"
                    ch.length == 1 && ch[0].isLetterOrDigit() -> "en&num"
                    ch == "." && lastLabel == "en&num" && (
                        filteredChars.getOrNull(i + 1)?.firstOrNull()?.isDigit() == true
                        ) -> "en&num"
                    ch == "-" && lastLabel == "en&num" -> "en&num"
                    else -> "splitter"
                }

                // A label change closes the previous run at token i and opens the next one there.
                // For example, tokens A B space 1 2 give segments "AB" and "12", and A中 gives an
                // en&num segment and a cn segment.
                if (type != lastLabel) {
                    flushSegment(i)
                    lastLabel = type
                    segmentStart = i
                }

                if (type != "splitter") {
                    currentChars.add(ch)
                    currentIndices.add(lineIndices[i])
                    currentScores.add(filteredScores[i])
                }
            }
            // The final flush, with end equal to the token count, closes the last run.
            flushSegment(filteredChars.size)

            // tokenBoxSize is the step count times threshold, with a negative threshold treated as
            // 0. For example, 40 steps with threshold 1 give 40, which layoutSegments treats as
            // the full line width in the same units as the token positions.
            resultLines.add(
                OcrLine(
                    text = filteredChars.joinToString(""),
                    score = avgScore,
                    tokenScores = filteredScores,
                    segments = segments,
                    tokenPositions = lineIndices,
                    tokenBoxSize = indices[batchIdx].size * (if (threshold < 0f) 0f else threshold)
                )
            )
        }
        return resultLines
    }

    /**
     * Token positions become a span in tokenBoxSize units. The span is scaled to the grid length,
     * interpolated between the grid corners into a pixel quad, and normalised by scaleX and
     * scaleY. A segment with no positions, a line whose tokenBoxSize is not positive, or a span
     * that is empty after clamping gives no box, so the result can have fewer boxes than the line
     * has segments.
     */
    fun layoutSegments(
        ocrLine: OcrLine,
        grid: DecodeConfig
    ): List<OcrBox> {
        val boxes = mutableListOf<OcrBox>()
        val edgeMode = "edges_only"
        ocrLine.segments.forEachIndexed { idx, seg ->
            val lineWidth = ocrLine.tokenBoxSize
            val segCount = ocrLine.segments.size
            // Uses the rotated or normal length from DecodeConfig, raised to 1 if smaller.
            val gridLen = (if (grid.rotated) grid.lengthRotated else grid.lengthNormal).let { if (it < 1) 1 else it }
            val baseLen = gridLen.toFloat()
            val positions = seg.positions
            if (positions.isEmpty() || lineWidth <= 0f || baseLen <= 0f) return@forEachIndexed

            val boxWidthX = 1f
            val boxWidthY = 1f
            // Because edgeMode is edges_only, a one-unit pad goes only before the first segment
            // and after the last one; inner segment edges stay at the midpoints between tokens.
            val startPadTok = if (edgeMode == "edges_only" && idx != 0) 0f else boxWidthX
            val endPadTok = if (edgeMode == "edges_only" && idx != segCount - 1) 0f else boxWidthY

            val sorted = positions.sorted()
            // Each time step is a one-unit cell centred at position + 0.5. A single token spans
            // exactly its cell, and longer runs extend outward by half of the first and last gaps.
            // Example: positions 4, 6, 10 give centres 4.5, 6.5, 10.5, start 3.5 and end 12.5.
            val centers = sorted.map { it.toFloat() + 0.5f * boxWidthX }

            val startTok = if (centers.size == 1) {
                centers[0] - 0.5f * boxWidthX
            } else {
                centers.first() - (centers[1] - centers.first()) / 2f
            }
            val endTok = if (centers.size == 1) {
                centers[0] + 0.5f * boxWidthY
            } else {
                centers.last() + (centers.last() - centers[centers.size - 2]) / 2f
            }

            // The padded span is clamped into 0..lineWidth with the end never before the start,
            // then scaled. Example: lineWidth 40 and grid length 200 give scale 5, so 3.5..12.5
            // becomes 17.5..62.5 for an inner segment.
            val scale = baseLen / lineWidth
            val left = (startTok - startPadTok).coerceIn(0f, lineWidth).let { s ->
                val e = (endTok + endPadTok).coerceIn(s, lineWidth)
                Pair(s * scale, e * scale)
            }

            // A span that collapsed to zero width during clamping is skipped.
            if (left.second <= left.first) return@forEachIndexed

            // Build pixel quad
            val corners = grid.corners
            val s0 = left.first
            val s1 = left.second
            // Dividing by this length, clamped to at least 1, turns s0 and s1 into fractions 0..1
            // along the line; for example, 17.5 / 200 gives 0.0875.
            val baseLen2 = if (grid.rotated) grid.lengthRotated else grid.lengthNormal
            // interp uses each corner as an x, y pair.
            val resX = corners[0]
            val resY = corners[1]
            val resW = corners[2]
            val resH = corners[3]
            val xRatio = (
                s0 / (if (baseLen2 < 1) 1 else baseLen2)
            ).coerceIn(0f, 1f)
            val endRatio = (
                s1 / (if (baseLen2 < 1) 1 else baseLen2)
            ).coerceIn(xRatio, 1f)

            // Linear interpolation between two points at ratio, truncated toward zero to whole
            // pixels.
            fun interp(ratio: Float, a: IntArray, b: IntArray): IntArray =
                intArrayOf(
                    (a[0] + (b[0] - a[0]) * ratio).toInt(),
                    (a[1] + (b[1] - a[1]) * ratio).toInt()
                )

            // Rotated spans are measured along corner 0 to corner 3 and along corner 1 to corner
            // 2. Otherwise they run along corner 0 to corner 1 and along corner 3 to corner 2.
            // Either way the quad starts at the span start and goes round through the span end.
            val quadPixels: Array<IntArray> = if (grid.rotated) {
                arrayOf(
                    interp(xRatio, resX, resH),
                    interp(xRatio, resY, resW),
                    interp(endRatio, resY, resW),
                    interp(endRatio, resX, resH)
                )
            } else {
                arrayOf(
                    interp(xRatio, resX, resY),
                    interp(endRatio, resX, resY),
                    interp(endRatio, resH, resW),
                    interp(xRatio, resH, resW)
                )
            }

            // Normalize
            val maxW = (if (grid.rotated) grid.lengthRotated else grid.lengthNormal).let { if (it < 1) 1 else it }
            // The same fractions as xRatio and endRatio, giving left and right with right never
            // below left.
            val normX0 = (s0 / maxW).coerceIn(0f, 1f)
            val normX1 = (s1 / maxW).coerceIn(normX0, 1f)

            val normQuad = quadPixels.map { pt ->
                floatArrayOf(
                    (pt[0] / (grid.scaleX.let { if (it < 1) 1 else it }.toFloat())).coerceIn(0f, 1f),
                    (pt[1] / (grid.scaleY.let { if (it < 1) 1 else it }.toFloat())).coerceIn(0f, 1f)
                )
            }.toTypedArray()

            // quad holds the four pixel points divided by scaleX and scaleY (each at least 1) and
            // clamped to 0..1; startToken and endToken remain indexes into the line's token list.
            boxes.add(
                OcrBox(
                    label = seg.text,
                    score = seg.score,
                    segmentLabel = seg.label,
                    left = normX0,
                    right = normX1,
                    quad = normQuad,
                    startToken = seg.start,
                    endToken = seg.end
                )
            )
        }
        return boxes
    }
}
