/*
 * Orders values of many unrelated types through one Comparator whose compare picks one of 37
 * branches (kinds 0 to 36) from the constructor's kind. Each branch casts both arguments to the
 * type it expects, pulls a key from them and compares the keys, mostly through
 * ComparatorUtils.compare. Several branches swap the two arguments, which reverses the order. kind
 * is fixed at construction and is the only state, so one instance sorts one element type and
 * callers must pass only that type.
 */
package Y

import app.ui.ComparatorUtils
import app.ui.FrameSlot
import app.ui.HistoryRecord
import app.ui.MixLayoutItem
import app.ui.ScoreItem
import app.ui.ScoredEntry
import app.ui.SortableItem
import app.ui.ValueItem2
import app.ui.VideoSample
import app.ui.WeightedItem2

import com.bytedance.crash.crash.CrashSummary
import com.bytedance.geckox.policy.meta.file.FileMetaDataItem
import com.bytedance.zoin.decode.DecodeProcessor
import com.bytedance.zoin.model.ZoinBlockInfo
import com.ss.android.ttvecamera.TEFrameSizei
import com.ss.android.ugc.aweme.shortvideo.model.ReturnEcommerceCommentModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.logic.BeatInfo
import com.ss.bytertc.engine.VideoEncoderConfig

import java.io.File
import java.util.Comparator
import java.util.concurrent.atomic.AtomicInteger

import kotlin.collections.IndexedValue

/**
 * Several unrelated comparators merged into one class; [kind] selects which one is used.
 */
class AComparatorS19S0000000_19_I1(@JvmField val kind: Int) : Comparator<Any?> {

    /**
     * A value of the wrong type for the current kind fails its cast with ClassCastException, so a
     * list must hold only the type its kind expects.
     */
    override fun compare(firstArg: Any?, secondArg: Any?): Int {
        // Branches that use secondArg as the left operand give the reverse of the ascending order
        // their keys would otherwise produce.
        return when (kind) {
            0 -> {
                // Sorts Message values by sortKey, in the order ComparatorUtils.compare gives.
                val image1 = (firstArg as Message).sortKey
                val image2 = (secondArg as Message).sortKey
                ComparatorUtils.compare(image1, image2)
            }

            1 -> {
                // CrashSummary's own compareTo is called with the arguments swapped, so the result
                // is its natural order reversed.
                val image1 = secondArg as CrashSummary
                val image2 = firstArg as CrashSummary
                image1.compareTo(image2)
            }

            2 -> {
                val image1 = secondArg as CrashSummary
                val image2 = firstArg as CrashSummary
                image1.compareTo(image2)
            }

            3 -> {
                // Compares the plain file names only, case-sensitively by UTF-16 code units, so
                // "B.txt" sorts before "a.txt".
                val image1 = firstArg as File
                val image2 = secondArg as File
                image1.name.compareTo(image2.name)
            }

            4 -> {
                // Sorts map entries by the sortOrder of each value; the keys are never read.
                val image1 = (firstArg as Map.Entry<*, FileMetaDataItem>).value.sortOrder
                val image2 = (secondArg as Map.Entry<*, FileMetaDataItem>).value.sortOrder
                ComparatorUtils.compare(image1, image2)
            }

            5 -> {
                val image1 = firstArg as File
                val image2 = secondArg as File
                // Sorts files oldest-modified first, using an explicit three-way test on the two
                // timestamps.
                val lastModified1 = image1.lastModified()
                val lastModified2 = image2.lastModified()
                when {
                    lastModified1 < lastModified2 -> -1
                    lastModified1 == lastModified2 -> 0
                    else -> 1
                }
            }

            6 -> {
                val image1 = firstArg as File
                val image2 = secondArg as File
                image1.name.compareTo(image2.name)
            }

            7 -> {
                val image1 = (firstArg as ReturnEcommerceCommentModel).index
                val image2 = (secondArg as ReturnEcommerceCommentModel).index
                ComparatorUtils.compare(image1, image2)
            }

            8 -> {
                // The first operand comes from the second argument, so a larger sortValue sorts
                // first; the difference is cut to Int by toInt.
                val image1 = firstArg as SortableItem
                val image2 = secondArg as SortableItem
                (image2.sortValue - image1.sortValue).toInt()
            }

            9 -> {
                // Ignores case, so "apple" and "Apple" compare as equal and keep their input order
                // in a stable sort.
                String.CASE_INSENSITIVE_ORDER.compare(firstArg as String, secondArg as String)
            }

            10 -> {
                String.CASE_INSENSITIVE_ORDER.compare(firstArg as String, secondArg as String)
            }

            11 -> {
                // Timestamps are read swapped, so the newest HistoryRecord comes first.
                val image1 = (secondArg as HistoryRecord).timeStamp
                val image2 = (firstArg as HistoryRecord).timeStamp
                ComparatorUtils.compare(image1, image2)
            }

            12 -> {
                val image1 = (firstArg as MixLayoutItem).order
                val image2 = (secondArg as MixLayoutItem).order
                ComparatorUtils.compare(image1, image2)
            }

            13 -> {
                // Sorts BeatInfo by timestampInMS, earliest first; kinds 13, 14, 15, 18, 20 and 21
                // all do the same.
                val image1 = (firstArg as BeatInfo).timestampInMS
                val image2 = (secondArg as BeatInfo).timestampInMS
                ComparatorUtils.compare(image1, image2)
            }

            14 -> {
                val image1 = (firstArg as BeatInfo).timestampInMS
                val image2 = (secondArg as BeatInfo).timestampInMS
                ComparatorUtils.compare(image1, image2)
            }

            15 -> {
                val image1 = (firstArg as BeatInfo).timestampInMS
                val image2 = (secondArg as BeatInfo).timestampInMS
                ComparatorUtils.compare(image1, image2)
            }

            16 -> {
                val image1 = firstArg as File
                val image2 = secondArg as File
                // Only the sign of the difference is used, so for example 5000 minus 3000 gives 1
                // and the older file comes first.
                val l = image1.lastModified() - image2.lastModified()
                when {
                    l > 0L -> 1
                    l == 0L -> 0
                    else -> -1
                }
            }

            17 -> {
                // Reads each counter's current value at the moment of comparison, swapped so the
                // entry with the highest count comes first.
                val image1 = (secondArg as Map.Entry<*, AtomicInteger>).value.get()
                val image2 = (firstArg as Map.Entry<*, AtomicInteger>).value.get()
                ComparatorUtils.compare(image1, image2)
            }

            18 -> {
                val image1 = (firstArg as BeatInfo).timestampInMS
                val image2 = (secondArg as BeatInfo).timestampInMS
                ComparatorUtils.compare(image1, image2)
            }

            19 -> {
                // Sorts BeatInfo by energy, highest first.
                val image1 = (secondArg as BeatInfo).energy
                val image2 = (firstArg as BeatInfo).energy
                ComparatorUtils.compare(image1, image2)
            }

            20 -> {
                val image1 = (firstArg as BeatInfo).timestampInMS
                val image2 = (secondArg as BeatInfo).timestampInMS
                ComparatorUtils.compare(image1, image2)
            }

            21 -> {
                val image1 = (firstArg as BeatInfo).timestampInMS
                val image2 = (secondArg as BeatInfo).timestampInMS
                ComparatorUtils.compare(image1, image2)
            }

            22 -> {
                // Both scores are scaled by 100 before the difference is cut to Int, so scores
                // closer than 0.01 tie: 0.505 against 0.5 gives 0.5, which becomes 0.
                val image1 = (secondArg as ScoreItem).score
                val image2 = firstArg as ScoreItem
                ((image1 * 100.0) - (image2.score * 100.0)).toInt()
            }

            23 -> {
                // Ascending by weight, with the difference cut to Int; kind 24 does the same.
                val image1 = firstArg as WeightedItem2
                val image2 = secondArg as WeightedItem2
                (image1.weight - image2.weight).toInt()
            }

            24 -> {
                val image1 = firstArg as WeightedItem2
                val image2 = secondArg as WeightedItem2
                (image1.weight - image2.weight).toInt()
            }

            25 -> {
                // The order is whatever DecodeProcessor's helper returns for two ZoinBlockInfo
                // values.
                DecodeProcessor.`_lambda$decodeAndVerify$0`(firstArg as ZoinBlockInfo, secondArg as ZoinBlockInfo)
            }

            26 -> {
                // Width is widened to Long before it is multiplied, so the area product is formed
                // in Long arithmetic; the swapped operands put the largest resolution first.
                val image1 = (secondArg as VideoEncoderConfig).width.toLong() * (secondArg as VideoEncoderConfig).height
                val image2 = (firstArg as VideoEncoderConfig).width.toLong() * (firstArg as VideoEncoderConfig).height
                ComparatorUtils.compare(image1, image2)
            }

            27 -> {
                // Entries are sorted by the score of their ScoredEntry, highest first; kind 28 is
                // the same.
                val image1 = (secondArg as Map.Entry<*, ScoredEntry<*>>).value.score
                val image2 = (firstArg as Map.Entry<*, ScoredEntry<*>>).value.score
                ComparatorUtils.compare(image1, image2)
            }

            28 -> {
                val image1 = (secondArg as Map.Entry<*, ScoredEntry<*>>).value.score
                val image2 = (firstArg as Map.Entry<*, ScoredEntry<*>>).value.score
                ComparatorUtils.compare(image1, image2)
            }

            29 -> {
                // Oldest-modified file first, using the helper rather than a hand-written test.
                val image1 = (firstArg as File).lastModified()
                val image2 = (secondArg as File).lastModified()
                ComparatorUtils.compare(image1, image2)
            }

            30 -> {
                val image1 = (firstArg as File).lastModified()
                val image2 = (secondArg as File).lastModified()
                ComparatorUtils.compare(image1, image2)
            }

            31 -> {
                // Larger frame area first; a missing size counts as area 0
                val image1 = secondArg as TEFrameSizei?
                val image2 = firstArg as TEFrameSizei?
                val i1 = (image1?.width ?: 0) * (image1?.height ?: 0)
                // With a 1280x720 first argument and a 1920x1080 second, i1 is 2073600 and i2 is
                // 921600, so the result is positive and the larger second frame sorts ahead.
                val i2 = (image2?.width ?: 0) * (image2?.height ?: 0)
                i1.compareTo(i2)
            }

            32 -> {
                // Sorts VideoSample values by timestamp through the helper.
                val image1 = (firstArg as VideoSample).timestamp
                val image2 = (secondArg as VideoSample).timestamp
                ComparatorUtils.compare(image1, image2)
            }

            33 -> {
                // Only the wrapped value's order is compared, so the index that withIndex attached
                // plays no part.
                val image1 = (firstArg as IndexedValue<ValueItem2>).value.order
                val image2 = (secondArg as IndexedValue<ValueItem2>).value.order
                ComparatorUtils.compare(image1, image2)
            }

            34 -> {
                // Compares FrameSlot position only, again ignoring the IndexedValue index.
                val image1 = (firstArg as IndexedValue<FrameSlot>).value.position
                val image2 = (secondArg as IndexedValue<FrameSlot>).value.position
                ComparatorUtils.compare(image1, image2)
            }

            // Uses the elements' natural order; a first argument that is null or not Comparable
            // fails the cast.
            35 -> {
                (firstArg as Comparable<Any?>).compareTo(secondArg)
            }

            36 -> {
                val image1 = firstArg as File
                val image2 = secondArg as File
                // Same sign test as kind 16: older files first.
                val l = image1.lastModified() - image2.lastModified()
                when {
                    l > 0L -> 1
                    l == 0L -> 0
                    else -> -1
                }
            }

            else -> {
                // Any kind outside 0 to 36 reports every pair as equal, so a stable sort leaves
                // the input order unchanged.
                0
            }
        }
    }
}
