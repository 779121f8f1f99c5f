/*
 * Combines a newly received page chunk with the chunk already held. When a current chunk exists
 * and the incoming chunk is a "partial" refresh, incoming sections are applied in order as insert,
 * update or delete steps onto copies of the current sections, and null top-level fields fall back
 * to the current chunk. Otherwise the incoming chunk replaces everything, with its sections
 * copied. Merged or copied sections go through copySection, which clears their operation and
 * target fields.
 */
package app.ui

import com.bytedance.pipo.stellar.base.resourceloader.StellarChunk
import com.bytedance.pipo.stellar.base.resourceloader.StellarSection
import java.util.Locale

object ChunkMerger {
    fun merge(incomingChunk: StellarChunk, currentChunk: StellarChunk?): StellarChunk {
        val result: MutableList<StellarSection>?
        val refreshType = incomingChunk.refreshType
        // A null or other refresh type counts as a full replace, because equals with ignoreCase on
        // a null receiver returns false.
        val isPartialRefresh = refreshType.equals("partial", ignoreCase = true)
        val baseSections = currentChunk?.sections

        if (currentChunk != null && isPartialRefresh) {
            val incomingSections = incomingChunk.sections
            // Base sections are list-copied here without copySection, so they keep their own
            // operation fields.
            if (incomingSections == null) {
                // 如果 incoming 没有 sections，退回到 base 拷贝
                result = baseSections?.toMutableList()
            }
            else if (!baseSections.isNullOrEmpty()) {
                // 基于 base 做合并
                val merged = baseSections.map { copySection(it) }.toMutableList()
                // Steps run in list order, and each one sees the result of the steps before it.
                // For example, an insert followed by a delete of the same id leaves nothing.
                for (section in incomingSections) {
                    // Matching ignores case. A null or unknown operation is treated as an update.
                    when (section.sectionDataOperation?.lowercase(Locale.ROOT)) {
                        "insert" -> {
                            // The new section goes in front of its target. Merging [A, B] with an
                            // insert that targets B gives [A, X, B]. If no section matches, it is
                            // appended.
                            val index = merged.indexOfFirst { it.id == section.targetSectionId }
                            val copiedSection = copySection(section)
                            if (index >= 0) {
                                merged.add(index, copiedSection)
                            } else {
                                merged.add(copiedSection)
                            }
                        }
                        "update" -> upsertSection(merged, section)
                        "delete" -> {
                            // targetSectionId is used first, then id. If both are null, the step
                            // is skipped. Every section with that id is removed, duplicates
                            // included.
                            val targetId = section.targetSectionId ?: section.id ?: continue
                            merged.removeAll { it.id == targetId }
                        }
                        else -> upsertSection(merged, section)
                    }
                }
                result = merged
            }
            else {
                // base sections 为空，直接用 incoming sections
                result = incomingSections.map { copySection(it) }.toMutableList()
            }
            
            // For each listed field, the incoming value wins unless it is null. Fields not listed
            // come from incomingChunk alone.
            return incomingChunk.copy(
                mainStyle = incomingChunk.mainStyle ?: currentChunk.mainStyle,
                sections = result,
                header = incomingChunk.header ?: currentChunk.header,
                background = incomingChunk.background ?: currentChunk.background,
                footer = incomingChunk.footer ?: currentChunk.footer,
                floatCard = incomingChunk.floatCard ?: currentChunk.floatCard,
                trackingParams = incomingChunk.trackingParams ?: currentChunk.trackingParams,
                accessPreCheckInfo = incomingChunk.accessPreCheckInfo ?: currentChunk.accessPreCheckInfo
            )
        }
        else {
            val copiedSections = incomingChunk.sections?.map { copySection(it) }?.toMutableList()
            return incomingChunk.copy(
                sections = copiedSections
            )
        }
    }

    /**
     * Keeps id, cardList and trackingParams. Clearing the operation and target means a merged
     * result is not re-applied as instructions in a later merge.
     */
    private fun copySection(section: StellarSection): StellarSection {
        return StellarSection(
            id = section.id,
            cardList = section.cardList,
            sectionDataOperation = null,
            targetSectionId = null,
            trackingParams = section.trackingParams
        )
    }

    /**
     * Looks up by the section's own id, then by targetSectionId. It replaces the first match in
     * place or appends. Merging [A, B] with an update of id B gives [A, B'].
     */
    private fun upsertSection(sections: MutableList<StellarSection>, section: StellarSection) {
        val allSection = copySection(section)
        val key = allSection.id ?: section.targetSectionId
        val index = sections.indexOfFirst { it.id == key }
        if (index >= 0) {
            sections[index] = allSection
        } else {
            sections.add(allSection)
        }
    }
}
