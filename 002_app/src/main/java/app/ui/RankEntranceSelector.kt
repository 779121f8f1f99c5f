/*
 * Trims each holder's rank entrances down to what the first matching policy group and candidate
 * rule in config allow, then orders, tops up or falls back, and writes the results into a list the
 * caller owns. selectRankEntrances drives the whole pass for each holder. computeSortKey ranks
 * entrances and also marks unusable ones with Int.MAX_VALUE. settings is parsed once at
 * construction from a JSON string and feeds the fallback option index. Shelf entrances are set
 * aside first and put back after their matching selected entrance at the end.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.rank.LiveMusicSpotlightSetting
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * gameRankEnabled only affects the fallback option index, and only for game-rank candidate rules.
 */
class RankEntranceSelector(
    val config: RankEntranceConfig,
    rankDefaultEntranceConfig: String?,
    val gameRankEnabled: Boolean,
) : RankEntranceStrategy {

    /**
     * Builds a flat string map from the JSON object's top-level primitive members and skips nested
     * objects, arrays and JSON nulls, so {"k":2,"o":{}} becomes k to "2". A null, blank or
     * malformed string, or one that is not an object, yields an empty map.
     */
    val settings: Map<String, String> = if (!rankDefaultEntranceConfig.isNullOrBlank()) {
        runCatching {
            JsonParser.parseString(rankDefaultEntranceConfig).asJsonObject
        }.map { jsonObject: JsonObject ->
            val map = mutableMapOf<String, String>()
            jsonObject.entrySet().forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (value != null && value.isJsonPrimitive) {
                    val primitive = value.asJsonPrimitive
                    val strValue = primitive.asString
                    map[key] = strValue
                }
            }
            map
        }.getOrElse { emptyMap() }
    } else {
        emptyMap()
    }

    override fun selectRankEntrances(source: List<ItemListHolder>, target: MutableList<ItemListHolder>) {
        // Target is rebuilt on every call and gets exactly one holder per source holder, in source
        // order.
        target.clear()
        source.forEach { holder ->
            val entrances = holder.entrances
            // Shelf entrances take no part in selection and are only reattached after the chosen
            // entrances at the end.
            val nonRobotEntrances = entrances.filterNot { it.isShelf }

            // The holder can match on the type of every non-shelf entrance, plus its own type
            // unless that is one of DEFAULT_TYPES.
            val candidateTypes = nonRobotEntrances
                .mapTo(mutableSetOf()) { it.info.entranceType.getType() }
                .apply {
                    val currentType = holder.entranceType
                    if (!DEFAULT_TYPES.contains(currentType)) {
                        add(currentType.getType())
                    }
                }

            // An exact type match in any group wins over every wildcard rule (null entranceType).
            // Within each pass, group order and then rule order decide.
            val matchedRule: Pair<RankPolicyGroup, RankCandidateRule>? =
                config.policyGroups.firstNotNullOfOrNull { policyGroup ->
                    policyGroup.candidateRules.firstOrNull { candidateRule ->
                        val type = candidateRule.entranceType
                        type != null && candidateTypes.contains(type)
                    }?.let { policyGroup to it }
                } ?: config.policyGroups.firstNotNullOfOrNull { policyGroup ->
                    policyGroup.candidateRules.firstOrNull { candidateRule ->
                        candidateRule.entranceType == null
                    }?.let { policyGroup to it }
                }

            // <<< STRATEGY AND RULE SELECTION
            val (policy, candidateRule) = matchedRule ?: run {
                // With no rule at all, a copy of the holder goes through unfiltered.
                target += holder.copy()
                return@forEach
            }

            // The first configured vertical raw type that is actually present becomes the main
            // vertical, and the others are blocked. With verticalRawTypes [7, 8] and only 8
            // present, the main vertical is 8 and 7 is blocked; with neither present, both are
            // blocked.
            val verticalMainRaw = candidateRule.verticalRawTypes.firstOrNull { rawType ->
                nonRobotEntrances.isNotEmpty() && nonRobotEntrances.any { it.info.rawType == rawType }
            }
            val blockedRawTypes = candidateRule.verticalRawTypes
                .filter { rawType -> verticalMainRaw == null || rawType != verticalMainRaw }
                .toSet()

            val groupRawTypes = policy.rawTypes
            val allowedRawTypes = groupRawTypes
                .filter { it !in blockedRawTypes }
                .toSet()

            // Keeps the group's allowed raw types in entrance order, and only the first entrance
            // of each raw type.
            val selectedHolder = holder.copy().apply {
                entrances.clear()
                nonRobotEntrances.forEach { item ->
                    if (item.info.rawType in allowedRawTypes &&
                        entrances.none { existing -> existing.info.rawType == item.info.rawType }
                    ) {
                        entrances.add(item)
                    }
                }
            }

            val allowedRawTypesForBuilder = allowedRawTypes + if (verticalMainRaw != null) {
                setOf(verticalMainRaw)
            } else {
                emptySet()
            }

            val verticalRuleMap = policy.verticalRules.associateBy { it.rawType }
            // True when at least one non-exempt vertical-ruled entrance can be scored. In that
            // case the filter below drops non-exempt vertical entrances whose key is
            // Int.MAX_VALUE; otherwise they stay and sort last.
            val hasVerticalInNonRobot = nonRobotEntrances.any { item ->
                val verticalRule = verticalRuleMap[item.info.rawType]
                verticalRule != null && !verticalRule.exempt && computeSortKey(policy, item) != Int.MAX_VALUE
            }

            val sortedEntrances = nonRobotEntrances.asSequence()
                .filter { item -> item.info.rawType in allowedRawTypesForBuilder }
                .filter { item ->
                    val verticalRule = verticalRuleMap[item.info.rawType]
                    verticalRule == null || verticalRule.exempt || !hasVerticalInNonRobot || computeSortKey(policy, item) != Int.MAX_VALUE
                }
                .map { item ->
                    val sortKey = computeSortKey(policy, item)
                    WeightedEntrance(item, sortKey)
                }
                .sortedBy { it.sortKey }
                .toList()

            val hasVerticalEntrance = verticalMainRaw != null && sortedEntrances.any {
                it.entrance.info.rawType == verticalMainRaw
            }
            val selectedRawTypes = sortedEntrances
                .map { it.entrance.info.rawType }
                .filterNot { rawType -> verticalMainRaw != null && rawType == verticalMainRaw }
            // <<< FALLBACK RULE SELECTION
            val needFallback = when {
                // Without a main vertical, fallback is needed only when the sorted list is empty.
                // With one, it is needed only when the vertical is missing from the sorted list
                // and no other raw type survived.
                verticalMainRaw == null -> sortedEntrances.isEmpty()
                !hasVerticalEntrance && selectedRawTypes.isEmpty() -> true
                else -> false
            }
            if (!needFallback) {
                val limit = candidateRule.displayCount
                // With displayCount 0 and vertical raw types present the target is 3, so 4
                // selected entrances of which two are FILL_RAW_TYPE give missingCount 3 - 2 = 1.
                val targetSize = when {
                    limit > 0 -> limit
                    candidateRule.verticalRawTypes.isEmpty() -> 2
                    else -> 3
                }
                val missingCount = (targetSize - selectedHolder.entrances.count { it.info.rawType != FILL_RAW_TYPE }).coerceAtLeast(0)

                // Evaluated lazily so entrances added here are already seen by the filter.
                val filler = sortedEntrances.asSequence()
                    .filter { weighted ->
                        selectedHolder.entrances.none { existing -> existing.info.rawType == weighted.entrance.info.rawType }
                    }
                    .take(missingCount)

                filler.forEach { selectedHolder.entrances += it.entrance }
            } else {
                // The fallback rule is picked the same way as the candidate rule: an exact type
                // match first, then the first wildcard. If neither exists, nothing is added.
                val fallbackRule = candidateRule.fallbackRules.firstOrNull { fallbackRule ->
                    val type = fallbackRule.entranceType
                    type != null && candidateTypes.contains(type)
                } ?: candidateRule.fallbackRules.firstOrNull { fallbackRule ->
                    fallbackRule.entranceType == null
                }

                fallbackRule?.let { fallbackConfig ->
                    val preferred = fallbackConfig.rawTypeOptions
                    val preferredValue = fallbackConfig.settingKey?.takeIf { key -> key.isNotBlank() }?.let { settings[it] }
                    // A stored setting counts only when it parses to an int inside the option
                    // list's range, so "2" is rejected when there are two options.
                    val persisted = preferredValue?.toIntOrNull()?.takeIf { it in preferred.indices }

                    val fallbackPreferredValue = fallbackConfig.defaultIndex?.toIntOrNull()?.takeIf { it in preferred.indices }

                    val recommendationFallback =
                        candidateRule.entranceType == EntranceType.GAME_RANK.getType() &&
                            gameRankEnabled &&
                            nonRobotEntrances.any { it.info.rawType in candidateRule.gameRawTypes }

                    // Index into the option lists: stored setting, then configured default, then 1 or 0.
                    val optionIndex = persisted ?: fallbackPreferredValue ?: if (recommendationFallback) 1 else 0

                    preferred.getOrNull(optionIndex)?.let { list ->
                        val orderedRawTypes = list.toList()

                        // Raw types are added in option-list order, each at most once, using the
                        // first non-shelf entrance of that raw type and skipping the main
                        // vertical. Raw types outside the policy group can enter here.
                        orderedRawTypes.forEach { rawType ->
                            if (rawType != verticalMainRaw) {
                                val alreadySelected = selectedHolder.entrances.any { it.info.rawType == rawType }
                                if (!alreadySelected) {
                                    nonRobotEntrances.firstOrNull { it.info.rawType == rawType }?.let { matched ->
                                        selectedHolder.entrances += matched
                                    }
                                }
                            }
                        }

                    }
                }
            }

            // FILL_RAW_TYPE entrances are passed to ListUtils together with the spotlight upper
            // limit and a predicate that picks them out.
            if (selectedHolder.entrances.any { it.info.rawType == FILL_RAW_TYPE }) {
                ListUtils.insertStageEntrancesAsAnotherRow(
                    selectedHolder.entrances,
                    LiveMusicSpotlightSetting.availableRankingsUpperLimit()
                ) { entrance -> entrance.info.rawType == FILL_RAW_TYPE }
            }

            if (selectedHolder.entrances.isEmpty()) {
                // An empty selection is logged and the holder's source entrances are used instead.
                Logger.e(
                    "Ranking Entrance Unification",
                    "RankEntranceLoopPolicy produced no candidate, fall back to source entrances. " +
                        "fallbackBranch: $needFallback, verticalMainRaw: $verticalMainRaw",
                )
                target += holder.copy()
            } else {
                val shelfEntrances =
                    holder.entrances
                val selected = selectedHolder.entrances
                // Walk backwards so inserted shelf entrances are not visited again.
                for (index in selected.size - 1 downTo 0) {
                    // Each selected entrance gets the first shelf entrance of its raw type placed
                    // right after it, so [A, B] with a shelf B becomes [A, B, shelfB].
                    val rawType = selected[index].info.rawType
                    shelfEntrances
                        .firstOrNull { it.isShelf && it.info.rawType == rawType }
                        ?.let { shelfEntrance ->
                            selected.add(index + 1, shelfEntrance)
                        }
                }
                target += selectedHolder
            }
        }
    }

    companion object {
        /**
         * Entrances of this raw type are not counted toward the display target and are routed
         * through ListUtils.
         */
        private const val FILL_RAW_TYPE = 60

        /**
         * Holder types that are not added to the candidate types on their own.
         */
        @JvmField
        val DEFAULT_TYPES: Set<EntranceType> = setOf(
            EntranceType.DEFAULT,
            EntranceType.COMBINED,
            EntranceType.ENTRANCE1,
            EntranceType.ENTRANCE2
        )

        // Smaller keys sort first: level index, then score plus sort order, then priority.
        @JvmStatic
        fun computeSortKey(policy: RankPolicyGroup, entrance: ItemWrapper): Int {
            // With thresholds [10, 50], score 30, priority 5 and sortOrder 2, levelIndex is 1,
            // giving 5 + 32*1000 + 2*1_000_000 = 2_032_005. A score above 50 or with no level rule
            // gets Int.MAX_VALUE, and a missing vertical rule means priority 999.
            if (entrance.score <= 0) return Int.MAX_VALUE
            val levelRule = policy.levelRules.firstOrNull { it.rawType == entrance.info.rawType } ?: return Int.MAX_VALUE

            val levelIndex = levelRule.thresholds.indexOfFirst { bound -> entrance.score <= bound }
            if (levelIndex < 0) return Int.MAX_VALUE

            val priority = policy.verticalRules.firstOrNull { it.rawType == entrance.info.rawType }?.priority ?: 999
            val sortOrder = policy.sortRules.firstOrNull { it.rawType == entrance.info.rawType }?.sortOrder ?: 0
            return priority + (entrance.score.toInt() + sortOrder) * 1000 + (levelIndex + 1) * 1_000_000
        }
    }
}
