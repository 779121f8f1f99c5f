/*
 * Turns a ConversationQuery2 into SQLite statements over conversation_list, each returned with its
 * positional arguments. The three query builders share one pipeline. Filter segments are derived
 * first, then appendFilters writes the where clause and fills the shared argument list, then the
 * select, join, order and limit parts are wrapped around it. Arguments must be appended in the
 * same order as their `?` placeholders appear in the final text. For that reason the where clause
 * is built before the limit argument is added, and checkArgumentCount runs once the list is
 * complete. buildPagedQuery instead assembles a statement from up to three ConversationSegment
 * values, with the limit written inline.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

object ConversationQueryBuilder {
    // Each segment's argument offset starts after the arguments of the segments before it.
    private fun buildFilterSegments(query: ConversationQuery2): List<ConversationSegment?> {
        var nextIndex = 0
        // Filters without a kvTable map to null rather than being dropped, so the result stays
        // index-aligned with query.filters; appendFilters relies on this when it looks up a
        // segment by filter index.
        return query.filters.map { filter ->
            filter.kvTable?.let { segment ->
                KvTableSegment(segment, argOffset = nextIndex).also {
                    // The running offset grows by each segment's argument count. For example,
                    // segments with 2 and 3 arguments get offsets 0 and 2, and a third segment
                    // would start at 5.
                    nextIndex += it.selectionArgs.size
                }
            }
        }
    }

    fun formatSql(sql: String): String {
        // Keywords are escaped and joined into one alternation, so "order by" and ";" match
        // literally; matching is case-sensitive, so only lowercase keywords are broken.
        val keywords = listOf("select", "left", "where", "from", "order by", "limit", "and", ";")
        // Breaks the statement before each keyword, then normalizes whitespace.
        return normalizeWhitespace(Regex(keywords.joinToString("|") { Regex.escape(it) }).replace(sql, "\n\$0"))
    }

    /**
     * Any of these three conditions refers to conversation_setting columns, so this decides
     * whether the setting table is joined and its columns selected.
     */
    private fun ConversationFilter6.hasFilter(): Boolean {
        return category.isActive() || tags.isActive() || mute.flag != MuteFlag.ALL
    }

    fun ConversationQuery2.hasAnyFilter(): Boolean {
        return filters.any { it.hasFilter() }
    }

    /**
     * True as soon as one filter names CurrentUser as owner or creator; validateSelfUid uses it to
     * demand a real selfUid.
     */
    fun ConversationQuery2.usesCurrentUserFilter(): Boolean {
        return filters.any { filter ->
            val core = filter.core
            core.owner is app.ui.UserFilter.CurrentUser || core.creator is app.ui.UserFilter.CurrentUser
        }
    }

    private fun ConversationQuery2.validateSelfUid(selfUid: Long) {
        // For example, a selfUid of 0 combined with an owner of CurrentUser throws
        // IllegalArgumentException before any SQL is built.
        require(!usesCurrentUserFilter() || selfUid > 0) {
            "selfUid must be positive when resolving UserFilter.CurrentUser"
        }
    }

    private fun normalizeWhitespace(sql: String): String {
        return sql.replace(Regex("\\s+"), " ").trim()
    }

    /**
     * Builds the full row query: list columns, plus setting and segment columns when present,
     * joins, filters, ordering and an optional limit.
     */
    fun buildSelectQuery(query: ConversationQuery2, selfUid: Long): SqlWithArgs {
        query.validateSelfUid(selfUid)
        val args = mutableListOf<String>()
        // hasSetting and hasCore are computed with the same predicates that make appendFilters
        // emit setting and core column references, so every referenced table gets joined.
        val hasSetting = query.hasAnyFilter()
        val hasCore = query.filters.any { it.core.isActive() }
        val filterSegments = buildFilterSegments(query)
        val segments = filterSegments.mapNotNull { it }
        // Built ahead of the select text because it fills args first; the limit argument added
        // later then lands last, matching its placeholder at the end of the statement.
        val whereClause = buildString {
            appendFilters(this, query, selfUid, args, filterSegments)
        }
        val selectClause = buildString {
            append("select conversation_list.*")
            if (hasSetting) {
                append(", conversation_setting.*")
                // The list id is also exposed under a fixed alias, so it can be read by that name
                // alongside the setting columns.
                append(", conversation_list.${ConversationListColumns.COLUMN_ID.key} as conversation_id_alias")
            }
            segments.forEach { segment ->
                val fragment = segment.selectColumns()
                if (fragment.isNotEmpty()) {
                    append(", $fragment")
                }
            }
        }

        val sql = buildString {
            append(selectClause)
            append(" from conversation_list")
            appendJoins(this, hasSetting, hasCore, segments)
            append(whereClause)
            appendOrderBy(this, query)
            // A limit of -1 means no limit. Any other value is bound as the final argument; for
            // example, a limit of 20 appends "20" after all filter and cursor arguments.
            if (query.limit != -1) {
                args.add(query.limit.toString())
                append(" limit ?")
            }
        }.let { normalizeWhitespace(it) } + ";"
        // Runs after the limit argument is added, so the limit counts toward the maximum.
        checkArgumentCount(args, query.cursor != null)

        return SqlWithArgs(sql, args.toTypedArray())
    }

    fun buildIdQuery(query: ConversationQuery2, selfUid: Long): SqlWithArgs {
        query.validateSelfUid(selfUid)
        val args = mutableListOf<String>()
        val hasSetting = query.hasAnyFilter()
        val hasCore = query.filters.any { it.core.isActive() }
        val filterSegments = buildFilterSegments(query)
        val segments = filterSegments.mapNotNull { it }
        val whereClause = buildString {
            appendFilters(this, query, selfUid, args, filterSegments)
        }
        // Returns only identifying columns plus the sort value under keyset_order_value; that
        // value is the one a later cursor compares against the sort column.
        val selectClause = buildString {
            append(
                "select conversation_list.${ConversationListColumns.COLUMN_ID.key}"
                        + ", conversation_list.${ConversationListColumns.COLUMN_SHORT_ID.key}"
                        + ", conversation_list.${query.sortOrder.column}"
                        + " as keyset_order_value"
            )
        }

        val sql = buildString {
            append(selectClause)
            append(" from conversation_list")
            // The joins are still needed even without setting or core columns, because the where
            // clause may reference those tables.
            appendJoins(this, hasSetting, hasCore, segments)
            append(whereClause)
            appendOrderBy(this, query)
            if (query.limit != -1) {
                args.add(query.limit.toString())
                append(" limit ?")
            }
        }.let { normalizeWhitespace(it) } + ";"
        checkArgumentCount(args, query.cursor != null)

        return SqlWithArgs(sql, args.toTypedArray())
    }

    fun buildCountQuery(query: ConversationQuery2, selfUid: Long): SqlWithArgs {
        query.validateSelfUid(selfUid)
        val args = mutableListOf<String>()
        val hasSetting = query.hasAnyFilter()
        val hasCore = query.filters.any { it.core.isActive() }
        val filterSegments = buildFilterSegments(query)
        val segments = filterSegments.mapNotNull { it }
        val whereClause = buildString {
            appendFilters(this, query, selfUid, args, filterSegments)
        }
        // No order or limit is added here, so only the where clause contributes arguments, and
        // they are checked before the text is assembled.
        checkArgumentCount(args, query.cursor != null)
        val sql = buildString {
            append("select count(*) from conversation_list")
            appendJoins(this, hasSetting, hasCore, segments)
            append(whereClause)

        }.let { normalizeWhitespace(it) } + ";"

        return SqlWithArgs(sql, args.toTypedArray())
    }

    /**
     * The direction string is inserted as given, and the secondary column uses the same direction.
     * That gives ties a stable order, matching the tie-break in the cursor clause of
     * appendFilters.
     */
    private fun appendOrderBy(sql: StringBuilder, query: ConversationQuery2) {
        sql.append(" order by ${query.sortOrder.column} ${query.sortOrder.direction}")
        sql.append(", ${SortHelper.SECONDARY_COLUMN} ${query.sortOrder.direction}")
    }

    private fun appendJoins(
        sql: StringBuilder,
        hasSetting: Boolean,
        hasCore: Boolean,
        segments: List<ConversationSegment>,
    ) {
        // Left joins keep conversations that have no setting or core row; their joined columns
        // read as null, which the null checks in the filters account for.
        if (hasSetting) {
            sql.append(
                " left join conversation_setting on conversation_list.${ConversationListColumns.COLUMN_ID.key} = " +
                        "conversation_setting.${ConversationSettingColumns.COLUMN_ID.key}"
            )
        }
        if (hasCore) {
            sql.append(
                " left join conversation_core on conversation_list.${ConversationListColumns.COLUMN_ID.key} = " +
                        "conversation_core.${ConversationCoreColumns.COLUMN_ID.key}"
            )
        }
        segments.forEach { segment ->
            val fragment = segment.joinSql()
            if (fragment.isNotEmpty()) {
                // Fragments are appended with no separator, so each one must carry its own leading
                // space.
                sql.append(fragment)
            }
        }
    }

    /**
     * Collects select, join, where and order pieces from base, extra and segment, skipping any
     * that are null. Select, join and where keep that order, while order pieces are sorted by
     * SegmentComparator first.
     */
    fun buildPagedQuery(params: PagedQueryParams, limit: Int): String {
        val parts =
            listOfNotNull(params.base, params.extra, params.segment).map { segment: ConversationSegment ->
                ClauseParts(
                    segment.selectColumns(),
                    segment.joinSql(),
                    segment.whereSql(),
                    segment.orderSql(),
                    segment.groupSql(),
                )
            }

        val selectColumns = parts.map(ClauseParts::select).joinNonEmpty(", ")
        val joinClause = parts.map(ClauseParts::join).joinNonEmpty(" ")
        val whereClause = parts.map(ClauseParts::where).joinNonEmpty(" and ")
        val orderClause = parts.sortedWith(SegmentComparator()).map(ClauseParts::order).joinNonEmpty(", ")
        val base = buildString {
            append(
                if (selectColumns != null) {
                    " select  $selectColumns "
                } else {
                    " select "
                }
            )
            append(" from conversation_list ")
            joinClause?.let { append(" $it ") }
            whereClause?.let { append(" where $it ") }
            orderClause?.let { append(" order by $it ") }
        }
        // The limit is written literally rather than bound; a negative value omits it. For
        // example, limit 10 yields "... limit 10;".
        return normalizeWhitespace(if (limit >= 0) "$base limit $limit" else base) + ";"
    }

    /**
     * Drops empty strings and returns null when nothing remains, so callers can skip a whole
     * clause: ["a", "", "b"] with ", " gives "a, b", and ["", ""] gives null.
     */
    private fun List<String>.joinNonEmpty(separator: CharSequence): String? {
        return filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }?.joinToString(separator)
    }

    internal fun checkArgumentCount(args: List<String>, hasCursor: Boolean) {
        // Throws IllegalArgumentException when the list is longer than the cap; a query with a
        // cursor is allowed a higher cap.
        val maxArgs = if (hasCursor) 999 else 996
        require(args.size <= maxArgs) {
            "ConversationQuery has ${args.size} selection arguments; maximum is $maxArgs"
        }
    }

    private fun appendFilters(
        sql: StringBuilder,
        query: ConversationQuery2,
        selfUid: Long,
        args: MutableList<String>,
        segments: List<ConversationSegment?>,
    ) {
        // Each filter becomes one clause and the clauses are OR-ed together; filters that produce
        // nothing are dropped. The result is then AND-ed with the stranger and cursor conditions.
        val filterClauses = query.filters.mapIndexedNotNull { index, filter ->
            val typeClause = filter.core.takeIf(ConversationCoreFilter6::isActive)?.let {
                "conversation_list.${ConversationListColumns.COLUMN_CONVERSATION_TYPE.key} = ${ConversationType2.GROUP}"
            }
            // Indexes line up because buildFilterSegments produced one entry per filter, with null
            // where there is no segment.
            val segment = ListProtector.get(segments, index) as ConversationSegment?
            val runtimeClauseList = mutableListOf<String>()
            // Each helper below appends its own arguments to args only when it returns a clause,
            // which keeps placeholders and arguments in step.
            FilterClauses.equalsClause(
                "conversation_list.${ConversationListColumns.COLUMN_ID.key}",
                filter.id,
                args,
            )?.let { runtimeClauseList.add(it) }
            FilterClauses.textClause(
                ConversationListColumns.COLUMN_SHORT_ID.key,
                filter.shortId,
                args,
            )?.let { runtimeClauseList.add(it) }

            when (val category = filter.category) {
                is CategoryAll -> Unit
                is CategoryPrimary -> {
                    val categoryKey = ConversationSettingColumns.COLUMN_CATEGORY.key
                    val primary = ConversationCategory.PRIMARY
                    // The primary category also matches the literal value 0 and null, so
                    // conversations with no category setting count as primary.
                    if (category.category == primary) {
                        args.add(primary.value.toString())
                        args.add("0")
                        runtimeClauseList.add(
                            "($categoryKey = ? or $categoryKey = ? or $categoryKey is null)",
                        )
                    } else {
                        args.add(category.category.value.toString())
                        runtimeClauseList.add("$categoryKey = ?")
                    }
                }

                // Unsupported filter kinds fail the query.
                is CategoryIn -> throw NullPointerException()
                is CategoryNotIn -> throw NullPointerException()
            }

            filter.tags.let { tags ->
                if (!tags.isActive()) {
                    null
                } else {
                    val tagsKey = ConversationSettingColumns.COLUMN_CONVERSATION_TAGS.key
                    val tagClauses = mutableListOf<String>()
                    // Every includeAll tag must match; anyOf tags form one OR group; each
                    // excludeAll tag must be absent or the column null. For example, tag "a_b"
                    // binds "%a\_b%" with backslash as the LIKE escape.
                    tags.includeAll.forEach { tag ->
                        args.add("%${escapeLikePattern(tag)}%")
                        tagClauses.add("$tagsKey like ? ESCAPE '\\'")
                    }
                    if (tags.anyOf.isNotEmpty()) {
                        val placeholders = tags.anyOf.joinToString(" or ") { tag ->
                            args.add("%${escapeLikePattern(tag)}%")
                            "$tagsKey like ? ESCAPE '\\'"
                        }
                        tagClauses.add("($placeholders)")
                    }
                    tags.excludeAll.forEach { tag ->
                        args.add("%${escapeLikePattern(tag)}%")
                        tagClauses.add("($tagsKey not like ? ESCAPE '\\' or $tagsKey is null)")
                    }
                    tagClauses.joinToString(" and ")
                }
            }?.let { runtimeClauseList.add(it) }
            val unreadKey = ConversationListColumns.COLUMN_UNREAD_COUNT.key
            // Read state is compared directly against the unread counter, so these branches add no
            // arguments.
            when (filter.unread.flag) {
                ReadFlag.ALL -> Unit

                ReadFlag.UNREAD -> {
                    runtimeClauseList.add("$unreadKey > 0")
                }

                ReadFlag.READ -> {
                    runtimeClauseList.add("$unreadKey = 0")
                }
            }

            val muteKey = ConversationSettingColumns.COLUMN_MUTE.key
            // Mute state is bound as "1" or "0"; a null mute column, from a missing setting row,
            // matches neither.
            when (filter.mute.flag) {
                MuteFlag.ALL -> Unit

                MuteFlag.MUTE -> {
                    args.add("1")
                    runtimeClauseList.add("$muteKey = ?")
                }

                MuteFlag.UNMUTE -> {
                    args.add("0")
                    runtimeClauseList.add("$muteKey = ?")
                }
            }

            // Type filter
            val typeKey = ConversationListColumns.COLUMN_CONVERSATION_TYPE.key
            when (val typeFilter = filter.type) {
                is TypeAll -> Unit
                is TypeSpecific -> {
                    args.add(typeFilter.type.value.toString())
                    runtimeClauseList.add("$typeKey = ?")
                }

                // Unsupported filter kinds fail the query.
                is TypeIn -> throw NullPointerException()
                is TypeNotIn -> throw NullPointerException()
            }

            when (val relationFilter = filter.relation) {
                RelationAll -> Unit
                is RelationById -> {
                    // Two arguments, the relation wire type and then the id, fill the two
                    // placeholders in that order.
                    args.add(relationFilter.target.wireType.toString())
                    args.add(relationFilter.target.id)
                    runtimeClauseList.add(
                        "${ConversationListColumns.COLUMN_RELATION_TYPE.key} = ? and " +
                                "${ConversationListColumns.COLUMN_RELATION_ID.key} = ?",
                    )
                }
            }

            // Content unread filter
            when (val mode = filter.contentUnread.mode) {
                ContentUnreadMode.ANY -> Unit

                ContentUnreadMode.HAS_UNREAD_CONTENT, ContentUnreadMode.NO_UNREAD_CONTENT -> {
                    val unreadIndexKey = MessageColumns.COLUMN_CONTENT_UNREAD_INDEX.key
                    // A conversation counts as having unread content if some message in msg has an
                    // index above both the conversation's read index and 0, plus any extra
                    // condition from MessageSqlHelper.
                    val existsClause = "EXISTS ( SELECT 1 FROM msg m" +
                            " WHERE m.${MessageColumns.COLUMN_CONVERSATION_ID.key} = " +
                            "conversation_list.${ConversationListColumns.COLUMN_ID.key}" +
                            " AND m.$unreadIndexKey > " +
                            "conversation_list.${ConversationListColumns.COLUMN_CONTENT_READ_INDEX.key}" +
                            " AND m.$unreadIndexKey > 0" +
                            MessageSqlHelper.extraClause("m") +
                            ")"
                    runtimeClauseList.add(
                        if (mode == ContentUnreadMode.NO_UNREAD_CONTENT) "NOT ($existsClause)" else existsClause
                    )
                }
            }

            // Rows whose status is null are kept; only a status equal to 1 is excluded.
            if (filter.hideDeleted) {
                val statusKey = ConversationListColumns.COLUMN_STATUS.key
                args.add("1")
                runtimeClauseList.add("($statusKey IS NULL OR $statusKey != ?)")
            }

            if (filter.hasLastMsg) {
                val lastMsgUuidKey = ConversationListColumns.COLUMN_LAST_MSG_UUID.key
                runtimeClauseList.add("($lastMsgUuidKey IS NOT NULL AND $lastMsgUuidKey <> '')")
            }

            // Index deleted filter
            when (filter.index.state) {
                DeletedState.ALL -> Unit

                DeletedState.DELETED -> {
                    val minIndexKey = ConversationListColumns.COLUMN_MIN_INDEX.key
                    val lastMsgIndexKey = ConversationListColumns.COLUMN_LAST_MSG_INDEX.key
                    // Here DELETED means min index above 0 while the last message index is 0 or
                    // below; NOT_DELETED only requires a positive last message index.
                    runtimeClauseList.add("$minIndexKey > 0 and $lastMsgIndexKey <= 0")
                }

                DeletedState.NOT_DELETED -> {
                    runtimeClauseList.add("${ConversationListColumns.COLUMN_LAST_MSG_INDEX.key} > 0")
                }
            }

            // The helper may append arguments as well, and returns an empty string when there is
            // nothing to filter.
            val typeIndexClause = SortHelper.buildTypeClause(filter.typeFilter, args)
            if (typeIndexClause.isNotEmpty()) {
                runtimeClauseList.add(typeIndexClause)
            }

            FilterClauses.intClause(
                "conversation_list.${ConversationListColumns.COLUMN_INBOX.key}",
                filter.inbox,
                args,
            )?.let { runtimeClauseList.add(it) }

            // Core conditions read conversation_core, which is joined because hasCore uses this
            // same isActive check; owner and creator resolve CurrentUser through selfUid.
            if (filter.core.isActive()) {
                val coreClauseList = mutableListOf<String>()
                FilterClauses.nullableTextClause(
                    "conversation_core.${ConversationCoreColumns.COLUMN_NAME.key}",
                    filter.core.name,
                    args,
                )?.let { coreClauseList.add(it) }
                FilterClauses.nullableTextClause(
                    "conversation_core.${ConversationCoreColumns.COLUMN_DESC.key}",
                    filter.core.desc,
                    args,
                )?.let { coreClauseList.add(it) }
                FilterClauses.nullableTextClause(
                    "conversation_core.${ConversationCoreColumns.COLUMN_NOTICE.key}",
                    filter.core.notice,
                    args,
                )?.let { coreClauseList.add(it) }
                FilterClauses.ownerClause(
                    "conversation_core.${ConversationCoreColumns.COLUMN_OWNER_ID.key}",
                    filter.core.owner,
                    selfUid,
                    args,
                )?.let { coreClauseList.add(it) }
                FilterClauses.ownerClause(
                    "conversation_core.${ConversationCoreColumns.COLUMN_CREATOR_ID.key}",
                    filter.core.creator,
                    selfUid,
                    args,
                )?.let { coreClauseList.add(it) }
                FilterClauses.boolClause(
                    "conversation_core.${ConversationCoreColumns.COLUMN_SILENT.key}",
                    filter.core.silent,
                    args,
                )?.let { coreClauseList.add(it) }
                FilterClauses.timestampClause(
                    "conversation_core.${ConversationCoreColumns.COLUMN_FIRST_MESSAGE_TIMESTAMP.key}",
                    filter.core.firstMessageTimestamp,
                    args,
                )?.let { coreClauseList.add(it) }
                if (coreClauseList.isNotEmpty()) {
                    runtimeClauseList.add(coreClauseList.joinToString(" and "))
                }

            }

            // The segment's where text goes last, inside the filter's group, so a negated filter
            // negates it too.
            segment?.whereSql()?.trim()?.takeIf(String::isNotEmpty)
                ?.let(runtimeClauseList::add)

            // negate wraps only these runtime conditions; typeClause stays outside, so a negated
            // core filter still limits results to group conversations.
            val runtimeClause = runtimeClauseList.takeIf { it.isNotEmpty() }
                ?.joinToString(" and ")
                ?.let { clause ->
                    if (filter.negate) {
                        "NOT ($clause)"
                    } else {
                        clause
                    }
                }
                ?.takeIf { it.isNotEmpty() }
            listOfNotNull(typeClause, runtimeClause)
                .joinToString(" and ")
        }.filter(String::isNotEmpty).toMutableList()
        val rootClauseList = mutableListOf<String>()
        if (filterClauses.isNotEmpty()) {
            // A single clause is used bare; several are each parenthesized and OR-ed, and the
            // whole group is parenthesized again before being AND-ed with the other conditions.
            val filterList = if (filterClauses.size == 1) {
                filterClauses.single()
            } else {
                filterClauses.joinToString(" or ") { "($it)" }
            }
            rootClauseList += "($filterList)"
        }

        // Unless strangers are wanted, only rows whose stranger column equals 0 are kept.
        if (!query.includeStranger) {
            args.add("0")
            rootClauseList += "${ConversationListColumns.COLUMN_STRANGER.key} = ?"
        }

        query.cursor?.let { cursor ->
            val column = query.sortOrder.column
            // Only the exact string "ASC" picks ">"; any other direction pages with "<".
            val operator = if (query.sortOrder.direction == "ASC") ">" else "<"
            // The value is bound twice and the id once, matching the three placeholders. For
            // example, sort column t descending with cursor value 500 and id 7 gives "(t < ? or (t
            // = ? and secondary < ?))" with "500", "500", "7".
            args.add(cursor.value.toString())
            args.add(cursor.value.toString())
            args.add(cursor.id.toString())
            rootClauseList += "($column $operator ? or ($column = ? and ${SortHelper.SECONDARY_COLUMN} $operator ?))"
        }

        val where = rootClauseList
            .joinToString(" and ")
        // With no filters, strangers allowed and no cursor, no where keyword is written and every
        // row matches.
        if (where.isNotEmpty()) {
            sql.append(" where ").append(where)
        }
    }

    /**
     * Backslashes are doubled first, so the escapes added for % and _ are not doubled again; for
     * example, "5%" becomes "5\%".
     */
    private fun escapeLikePattern(value: String): String {
        return value
            .replace("\\", "\\\\")
            .replace("%", "\\%")
            .replace("_", "\\_")
    }
}
