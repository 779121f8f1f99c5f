/*
 * Turns one pick request into a list of rail items and publishes it through the presenter,
 * choosing among error, history, pending-content and loading renders. collect reads the request
 * state, its query and the section list from the content builder, then compares them with what the
 * presenter holds (its state flow items, contentText, gate job and request times). While the
 * presenter has an active gate, a new first item is parked in pendingGate and the rail shows a
 * placeholder with a disabled toolbar. Without a gate, the list is published directly. The work is
 * bracketed by one trace section.
 */
package app.ui

/**
 * Holds the request, builder and presenter for collection; every decision reads and writes the
 * presenter's shared fields, so the outcome of collect depends on what earlier calls left there.
 */
internal class ClipRailPanelContentCollector(
    private val pickRequest: ClipRailPickRequest,
    private val contentBuilder: ClipRailContentBuilder,
    private val presenter: ClipRailPresenter
) {
    fun collect() {
        TraceLogger.beginSection("AutoPickCmpClipRailPanelScene@53dd.Content\$5\$1")
        // Built once up front because every branch that publishes uses it, either as is or through
        // copyDisabled.
        val toolbarState = contentBuilder.buildToolbarState(pickRequest)
        when {
            // An ERROR state takes precedence: the error content is placed ahead of the sections,
            // and the query and gate are not consulted.
            pickRequest.state == PickState.ERROR -> {
                val panelPresenter = presenter
                val errorContent = contentBuilder.buildErrorContent(pickRequest.debugConfig)
                val sections = contentBuilder.buildSectionList(pickRequest)
                panelPresenter.resetGate("error", acceptLoading = true)
                // contentText mirrors the first section's title, or the empty string when there
                // are no sections; in that case the published list is just the error content.
                panelPresenter.contentText = sections.firstOrNull()?.title ?: ""
                ClipRailPresenter.publish(
                    panelPresenter,
                    listOf(errorContent) + sections,
                    toolbarState,
                    reason = "host_error",
                    source = "error_render"
                )
            }

            else -> {
                // The section list splits the work three ways: a non-empty list (history, split
                // again by query), an empty list with a query (pending content), and an empty list
                // with no query (first-frame loading).
                val list = contentBuilder.buildSectionList(pickRequest)
                if (list.isNotEmpty()) {
                    // An empty query means panel entry: the history is shown under a leading
                    // placeholder.
                    if (pickRequest.query.isEmpty()) {
                        val panelPresenter = presenter
                        // Built eagerly but used only on the no-gate branch; the gated branch
                        // derives its placeholder from the current items instead.
                        val placeholder = contentBuilder.buildLoadingItem()
                        val currentContentText =
                            ClipRailPresenter.contentTextOf(panelPresenter.stateFlow.value.items)
                        val serverContentItem = list.firstOrNull()
                        // While a gate is active, a changed first item is held back until the gate is released.
                        if (panelPresenter.gateJob != null && serverContentItem != null &&
                            serverContentItem.title != currentContentText
                        ) {
                            // requestTime is stored as 0 because this path has no request token;
                            // renderFingerprint is the new first title, the same value compared
                            // against currentContentText above.
                            panelPresenter.pendingGate = PendingContent(
                                requestTime = 0L,
                                item = serverContentItem,
                                toolbarState = toolbarState,
                                renderFingerprint = serverContentItem.title
                            )
                            // The first item is withheld, so contentText comes from the remaining
                            // items only; for list [A, B, C] it is computed from [B, C] while A
                            // waits in pendingGate.
                            panelPresenter.contentText =
                                ClipRailPresenter.contentTextOf(list.drop(1))
                            val remaining = list.drop(1)
                            // The current head is turned into a placeholder by placeholderOf, so
                            // the rail keeps a leading slot while showing the rest of the history.
                            ClipRailPresenter.publish(
                                panelPresenter,
                                listOf(ClipRailPresenter.placeholderOf(panelPresenter.stateFlow.value.items)) +
                                    remaining,
                                toolbarState.copyDisabled(),
                                reason = "panel_entry_with_history",
                                source = "panel_entry_pending_content"
                            )
                            // releaseGate is called only after pendingGate is assigned and the
                            // placeholder frame is published, so the parked item is already set
                            // when the gate is released.
                            panelPresenter.releaseGate()
                        } else {
                            // No gate, or the first title is unchanged: a fresh entry begins, so
                            // sessionId is bumped and version restarts at 0 before publishing.
                            panelPresenter.resetGate("panel_entry", acceptLoading = true)
                            panelPresenter.sessionId++
                            panelPresenter.version = 0L
                            panelPresenter.contentText = list.firstOrNull()?.title ?: ""
                            // bypass is true only here and on the first-frame loading publish; the
                            // full list, first item included, follows the new loading placeholder.
                            ClipRailPresenter.publish(
                                panelPresenter,
                                listOf(placeholder) + list,
                                toolbarState.copyDisabled(),
                                reason = "panel_entry_with_history",
                                source = "panel_entry",
                                bypass = true
                            )
                        }
                    } else {
                        val panelPresenter = presenter
                        val requestTime = pickRequest.requestTime
                        if (list.isNotEmpty()) {
                            val currentItems = panelPresenter.stateFlow.value.items
                            // A LoadingItem already at the head is reused when the gate holds and
                            // nothing changed; any other head yields null here.
                            val loadingItem = currentItems.firstOrNull() as? LoadingItem
                            val serverContentItem = list.first()
                            val currentContentText = ClipRailPresenter.contentTextOf(currentItems)
                            // A request time counts as a new token only when it is non-zero and
                            // differs from lastGateTime. With lastGateTime 7, requestTime 9 gives
                            // true, while 7 or 0 gives false.
                            val tokenAdvanced = requestTime != 0L && requestTime != panelPresenter.lastGateTime
                            // Either a new first title or an advanced token marks the content as
                            // changed, so the same title with a fresh token is still parked.
                            val contentChanged = serverContentItem.title != currentContentText || tokenAdvanced
                            when {
                                // With a gate active, the list's new head is never shown directly;
                                // only the changed case parks it and releases the gate.
                                panelPresenter.gateJob != null -> {
                                    if (contentChanged) {
                                        panelPresenter.pendingGate = PendingContent(
                                            requestTime = requestTime,
                                            item = serverContentItem,
                                            toolbarState = toolbarState,
                                            renderFingerprint = serverContentItem.title
                                        )
                                        panelPresenter.contentText =
                                            ClipRailPresenter.contentTextOf(list.drop(1))
                                        val remaining = list.drop(1)
                                        // Same shape as the panel-entry pending frame, but
                                        // requestTime is passed through so the publish carries the
                                        // request token.
                                        ClipRailPresenter.publish(
                                            panelPresenter,
                                            listOf(ClipRailPresenter.placeholderOf(currentItems)) + remaining,
                                            toolbarState.copyDisabled(),
                                            reason = "host_history",
                                            source = "history_pending_content",
                                            requestTime = requestTime
                                        )
                                        panelPresenter.releaseGate()
                                    } else {
                                        // Unchanged content under a gate: the full list is
                                        // republished behind the existing loading head, or a
                                        // placeholder of the current items, with the toolbar still
                                        // disabled and the gate left running.
                                        ClipRailPresenter.publish(
                                            panelPresenter,
                                            listOf(loadingItem ?: ClipRailPresenter.placeholderOf(currentItems)) +
                                                list,
                                            toolbarState.copyDisabled(),
                                            reason = "host_history",
                                            source = "history_sync_loading",
                                            requestTime = requestTime
                                        )
                                    }
                                }

                                else -> {
                                    // Without a gate, the list is published as is, with no
                                    // placeholder and the toolbar not disabled.
                                    panelPresenter.resetGate("history_sync", acceptLoading = true)
                                    panelPresenter.contentText = serverContentItem.title
                                    // lastGateTime is updated only for non-zero times, matching
                                    // the tokenAdvanced check, so a later call with the same time
                                    // is not seen as advanced.
                                    if (requestTime != 0L) panelPresenter.lastGateTime = requestTime
                                    ClipRailPresenter.publish(
                                        panelPresenter,
                                        list,
                                        toolbarState,
                                        reason = "host_history",
                                        source = "history_sync",
                                        requestTime = requestTime
                                    )
                                }
                            }
                        }
                    }
                } else if (pickRequest.query.isNotEmpty()) {
                    // No sections but a query: a single pending item stands for the request.
                    val contentItem = contentBuilder.buildPendingItem(pickRequest)
                    val request = pickRequest
                    // Fingerprint of the request, with fields joined by '|'. For query "a", no
                    // titleOverride, items [(1,2),(3,4)] and requestTime 5 it is "a||1:2,3:4|5";
                    // it is compared with contentText to detect a new request.
                    val upcomingContentText = buildString {
                        append(request.query).append('|')
                        append(request.titleOverride ?: "").append('|')
                        append(request.items.joinToString(",") { "${it.first}:${it.second}" })
                        append('|').append(request.requestTime)
                    }
                    val panelPresenter = presenter
                    val requestTime = pickRequest.requestTime
                    when {
                        panelPresenter.gateJob != null -> {
                            // Here the token is compared with presenter.requestTime, not
                            // lastGateTime; a zero or repeated time is treated as stale and is
                            // only reported.
                            if (requestTime != 0L && requestTime != panelPresenter.requestTime) {
                                panelPresenter.pendingGate = PendingContent(
                                    requestTime = requestTime,
                                    item = contentItem,
                                    toolbarState = toolbarState,
                                    renderFingerprint = upcomingContentText
                                )
                                // An event records the parked content before the gate is released.
                                panelPresenter.onEvent(
                                    panelPresenter.buildEvent(
                                        requestTime,
                                        "gate_pending_content",
                                        "host_content"
                                    )
                                )
                                panelPresenter.releaseGate()
                            } else {
                                // Nothing is published; the stale request is only reported as an
                                // event.
                                panelPresenter.onEvent(
                                    panelPresenter.buildEvent(
                                        requestTime,
                                        "state_drop_stale",
                                        "repick_token_not_advanced"
                                    )
                                )
                            }
                        }

                        else -> {
                            val currentContent = panelPresenter.stateFlow.value.items
                            // Reduces the current items: an empty list becomes [item], a leading
                            // LoadingItem is swapped for the item, and a changed fingerprint
                            // replaces the last clip item; otherwise the same list instance is
                            // kept.
                            val updated = when {
                                currentContent.isEmpty() -> listOf(contentItem)
                                currentContent.firstOrNull() is LoadingItem ->
                                    listOf(contentItem) + currentContent.drop(1)

                                panelPresenter.contentText != upcomingContentText -> {
                                    // Replace the last clip item, or prepend when there is none.
                                    val idx = currentContent.indexOfLast { it is ClipRailItem }
                                    // For items [H, C1, X, C2], with H not a LoadingItem, the last
                                    // ClipRailItem C2 at index 3 is replaced, giving [H, C1, X,
                                    // item]; with no ClipRailItem at all, the item is prepended.
                                    if (idx >= 0) currentContent.toMutableList().apply {
                                        set(
                                            idx,
                                            contentItem
                                        )
                                    } else listOf(contentItem) + currentContent
                                }

                                else -> currentContent
                            }
                            // Identity check: only the rebuilding branches above create a new
                            // list, and the else branch returns currentContent itself, so
                            // publishing happens only when the list was rebuilt or the fingerprint
                            // differs.
                            if (updated !== currentContent ||
                                panelPresenter.contentText != upcomingContentText
                            ) {
                                // contentText takes the fingerprint, so a repeat call with the
                                // same request finds it equal and skips publishing unless the list
                                // is rebuilt.
                                panelPresenter.contentText = upcomingContentText
                                ClipRailPresenter.publish(
                                    panelPresenter,
                                    updated,
                                    toolbarState,
                                    reason = "host_content",
                                    source = "state_reduce"
                                )
                            }
                        }
                    }
                } else {
                    // No sections and no query: only a loading item is available.
                    val panelPresenter = presenter
                    val loadingItem = contentBuilder.buildLoadingItem()
                    // Published only into an empty rail, so later calls in this state leave
                    // existing content untouched.
                    if (panelPresenter.stateFlow.value.items.isEmpty()) {
                        ClipRailPresenter.publish(
                            panelPresenter,
                            listOf(loadingItem),
                            toolbarState,
                            reason = "initial_loading",
                            source = "first_frame_state",
                            bypass = true
                        )
                    }
                }
            }
        }
        // Closes the trace section with the same label it was opened with; no branch returns
        // early, so this runs after every path that completes normally.
        TraceLogger.endSection("AutoPickCmpClipRailPanelScene@53dd.Content\$5\$1")
    }
}
