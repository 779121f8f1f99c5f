/*
 * Turns a flat list of AIGC media items into display groups for a sectioned result list and pushes
 * them into the host's section adapter. When all items share one type, they are grouped by that
 * kind's rule. Mixed types are first bucketed by type in first-seen order, split by each type's
 * rule, and then the combined list is ordered with SortComparator. Each group gets a cover path,
 * cleaned preview paths and a section from AigcResultHelper, and any group without a section is
 * dropped. After the adapter is refilled, the list scrolls to the first group that holds a
 * selected item.
 */
package app.ui

import Y.SortComparator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import java.util.Locale
import kotlin.jvm.functions.Function1

internal class AigcResultListUpdater(private val host: AigcResultHost) :
    Function1<List<EditorProAIGCMediaItemModel>, Unit> {
    override fun invoke(model: List<EditorProAIGCMediaItemModel>) {
        // Without a scene context no section can be built, so the whole update is skipped and the
        // adapter keeps its old contents.
        val sceneContext = host.sceneContext ?: return
        val listenSelect =
            needListenForSelect@ { list: List<EditorProAIGCMediaItemModel> ->
                return@needListenForSelect list.any { it.isSelected }
            }
        val groups = ArrayList<AigcResultGroup>()
        var firstSelectedIndex = -1
        // At most one distinct type (an empty list counts too) uses the group rule of the last
        // item's result kind. An empty list or an unmatched kind yields no groups, which then
        // empties the adapter below.
        val sortedWith: List<List<EditorProAIGCMediaItemModel>> = if (model.map { it.type }.toSet().size <= 1) {
            val lastModel = model.lastOrNull()
            when (lastModel?.let { AigcResultHelper.resultKind(it) }) {
                AigcResultKind.TEXT_TO_IMAGE_RESULT -> AigcResultHelper.groupByContent(model)
                    .sortedWith(SortComparator(22))
                AigcResultKind.TEXT_TO_VIDEO_RESULT -> model.groupBy { AigcResultHelper.groupKey(it) }
                    .values
                    .toList()
                    .sortedWith(SortComparator(23))
                // Transition results are cut into consecutive runs of three in input order, e.g.
                // seven items give groups of 3, 3 and 1.
                AigcResultKind.AI_TRANSITION_RESULT -> model.chunked(3)
                else -> emptyList()
            }
        } else {
            // LinkedHashMap keeps types in first-seen order; a null type gets its own bucket and
            // falls into the else branch as one group.
            val aggregator = LinkedHashMap<AIGCGenerationParamType?, MutableList<EditorProAIGCMediaItemModel>>()
            for (element in model) {
                val key = element.type
                val list = aggregator.getOrPut(key) { ArrayList() }
                list.add(element)
            }
            val result = ArrayList<List<EditorProAIGCMediaItemModel>>()
            for (entry in aggregator.entries) {
                when (entry.key) {
                    // Video types are split further by AigcResultHelper.groupKey, with keys kept
                    // in the order they first appear.
                    AIGCGenerationParamType.T2V_TYPE, AIGCGenerationParamType.I2V_TYPE, AIGCGenerationParamType.FL2V_TYPE, AIGCGenerationParamType.V2V_TYPE -> {
                        val map = LinkedHashMap<String, MutableList<EditorProAIGCMediaItemModel>>()
                        for (element in entry.value) {
                            val key = AigcResultHelper.groupKey(element)
                            val list = map.getOrPut(key) { ArrayList() }
                            list.add(element)
                        }
                        result.addAll(map.values)
                    }
                    AIGCGenerationParamType.T2I_TYPE, AIGCGenerationParamType.I2I_TYPE -> {
                        val listx = AigcResultHelper.groupByContent(entry.value)
                        result.addAll(listx)
                    }
                    else -> {
                        val groupBy = entry.value
                        result.add(groupBy)
                    }
                }
            }
            // Groups from all types are ordered as a whole here; sortedWith is stable, so the
            // bucket order above only survives for groups the comparator treats as equal.
            result.sortedWith(SortComparator(21))
        }
        for ((count, items) in sortedWith.withIndex()) {
            // Records the position in the sorted list of the first group with a selected item;
            // later selected groups don't move it.
            if (firstSelectedIndex < 0 && items.any { it.isSelected }) {
                firstSelectedIndex = count
            }
            // The group's last item stands for the whole group when choosing paths, kind and
            // section.
            val first = items.lastOrNull()
            // Preview paths are trimmed and blanks are dropped, e.g. [" a.png ", " "] becomes
            // ["a.png"].
            val imagePaths = buildList {
                first?.param?.imagePathList?.let { paths ->
                    paths.asSequence()
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        .forEach { add(it) }
                }
            }
            val kind = if (first != null) AigcResultHelper.resultKind(first) else null
            // Cover shown for the group: video results without preview images prefer the
            // watermark / mask cover, then the holder picture, then the request's image.
            val coverPath: String? = run {
                if (first == null) return@run null
                // Only text-to-video groups without preview paths take the status-based route;
                // every other group ends at the request image path below.
                if (kind == AigcResultKind.TEXT_TO_VIDEO_RESULT && imagePaths.isEmpty()) {
                    when (first.status) {
                        EditorProAIGCMediaItemModelStatus.ERROR -> {
                            val watermarkPath = first.failedWatermarkPath.trim()
                            if (watermarkPath.isNotEmpty()) return@run watermarkPath
                            val maskCoverPath = first.maskCoverPath.trim()
                            if (maskCoverPath.isNotEmpty()) return@run maskCoverPath
                        }
                        // While loading, the mask cover counts only if it looks like an image (an
                        // image path or a content URI under /images/), or if it is an
                        // editor_pro_aigc path with one of the listed cover markers; otherwise the
                        // holder and image rules below decide.
                        EditorProAIGCMediaItemModelStatus.LOADING -> {
                            val maskCoverPath = first.maskCoverPath.trim()
                            if (maskCoverPath.isNotEmpty()) {
                                val trimmed = maskCoverPath.trim()
                                if (trimmed.isNotEmpty()) {
                                    if (AigcResultHelper.isImagePath(trimmed) ||
                                        (trimmed.startsWith("content://", true) && trimmed.contains("/images/", true))
                                    ) {
                                        return@run maskCoverPath
                                    }
                                    val lower = trimmed.lowercase(Locale.ROOT)
                                    if (lower.contains("editor_pro_aigc") &&
                                        (lower.contains("cover_with_mask") ||
                                            lower.contains("aigc_cover") ||
                                            lower.contains("ep_ai_error_cover"))
                                    ) {
                                        return@run maskCoverPath
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                    val imagePath = first.param.imagePath.trim()
                    val holderPath = first.holderPicturePath.trim()
                    if (holderPath.isEmpty()) {
                        if (imagePath.isNotEmpty()) return@run imagePath
                    } else if (AigcResultHelper.isImagePath(holderPath) ||
                        (holderPath.startsWith("content://", true) && holderPath.contains("/images/", true))
                    ) {
                        val imagePathIsImage = AigcResultHelper.isImagePath(imagePath) ||
                            (imagePath.startsWith("content://", true) && imagePath.contains("/images/", true))
                        return@run if (imagePath.isNotEmpty() && imagePathIsImage) imagePath else holderPath
                    } else if (imagePath.isNotEmpty()) {
                        return@run imagePath
                    }
                }
                // Fallback for every case not settled above: the trimmed request image path, or
                // null when it is missing or blank.
                val imagePath = first.param?.imagePath?.trim()
                if (imagePath != null && imagePath.isNotEmpty()) imagePath else null
            }
            val needListen = listenSelect(items)
            // Only these three kinds get a section. A group of any other kind, or one whose kind
            // is null, is skipped and never reaches the adapter.
            val section = when (kind) {
                AigcResultKind.TEXT_TO_VIDEO_RESULT -> AigcResultHelper.createSection(kind, sceneContext, needListen)
                AigcResultKind.AI_TRANSITION_RESULT -> AigcResultHelper.createSection(kind, sceneContext, needListen)
                AigcResultKind.TEXT_TO_IMAGE_RESULT -> AigcResultHelper.createSection(kind, sceneContext, needListen)
                else -> null
            } ?: continue

            // The second argument is the raw first entry of imagePathList, untrimmed and possibly
            // blank, unlike the cleaned imagePaths passed last.
            groups.add(AigcResultGroup(coverPath, first?.param?.imagePathList?.firstOrNull(), section.title, section.kind, items, section.options, imagePaths))
        }
        val sectionAdapter = host.sectionAdapter
        // The adapter list is replaced wholesale and fully refreshed rather than diffed.
        sectionAdapter.list.clear()
        sectionAdapter.list.addAll(groups)
        sectionAdapter.notifyDataSetChanged()
        if (firstSelectedIndex >= 0) {
            // With no list view the adapter is still updated; only the scroll is skipped.
            val recyclerView = host.listView ?: return
            sectionAdapter.bindTo(recyclerView)
            recyclerView.scrollToPosition(firstSelectedIndex)
            // Besides the immediate scrollToPosition, a ScrollRunnable for the same index is
            // handed to HandlerHook.viewPost, so a second scroll step runs later on the view
            // rather than inside this call.
            HandlerHook.viewPost(recyclerView, ScrollRunnable(recyclerView, firstSelectedIndex, sectionAdapter, 0))
        }
    }
}
