/*
 * Applies a successful insert response to the fragment's body list. Unless the fragment treats the
 * response as structural, it merges it into the view model and splices the inserted body component
 * ids into the list's current items at the start index. The result is submitted in one of three
 * ways: on a new NestedFlingRecyclerView replacing the old list, on the existing list after
 * rebuilding its layout regions, or, without a latest response, with the last layout handler
 * resized. Afterwards a supplement insert is completed, or unwound when no body component came
 * back, and a plain insert resumes preloading.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import com.bytedance.hybrid.spark.raven.page.RavenFragment

// performInsert 的插入订阅回调
class PerformInsertConsumer<T>(
        val insertId: Int,
        val mergeStartTime: Int,
        val fragment: RavenFragment<*>
    ) : Consumer2<ComponentsResponse> {
        override fun accept(response: ComponentsResponse) {
            // The trace section begun here is ended at the bottom of accept, and no branch returns
            // early, so an unsuccessful response still opens and closes it.
            TraceSection.begin("RavenFragment@d0e1.performInsert\$disposable\$2")
            if (response.success) {
                // Read once, so every later branch and the submit callback log use the same
                // supplement flag.
                val isSupplementInsert = fragment.supplementInProgress
                Logger.d("RavenFragment") { "performInsert insertId=$insertId mergeStartTime=$mergeStartTime isSupplementInsert=$isSupplementInsert" }
                // 处理结构性响应
                if (!fragment.handleStructuralResponse(response)) {
                    // Tracking begins before the merge, and it is begun again after
                    // initLayoutTracker on the replacement path.
                    fragment.layoutTracker?.beginTracking(true, true)
                    // 合并组件到 viewModel
                    val merged = fragment.viewModel.mergeResponse(response, null, null) {
                        fragment.createLoadingVm("insert")
                    }
                    if (merged != null) {
                        // Body components without a componentId are dropped, and a null or empty
                        // id list leads to the skip branch at the bottom.
                        val insertedComponentIds = fragment.selectBodyComponents(merged)
                            ?.map { it.componentId }
                            ?.filterNotNull()
                        if (insertedComponentIds != null && insertedComponentIds.isNotEmpty()) {
                            val insertStartIndex = merged.insertStartIndex
                            if (insertStartIndex != null) {
                                val insertIndex: Int = insertStartIndex

                                // 服务层组件
                                fragment.serviceComponents(merged)

                                // 把旧的 listState 记录下来
                                val oldBodyComponentIds = fragment.listView?.state?.currentItems() ?: emptyList()
                                val newBodyComponentIds = ArrayList<Any?>(oldBodyComponentIds)
                                // The start index is clamped to the old size. With 5 old items,
                                // index 8 appends after them, index -2 puts the new ids first, and
                                // index 2 places them between the second and third old items.
                                newBodyComponentIds.addAll(insertIndex.coerceIn(0, newBodyComponentIds.size), insertedComponentIds)
                                Logger.d("RavenFragment") { "performInsert insertId=$insertId insertStartIndex=$insertIndex insertedBodyIds=${insertedComponentIds.size} oldBodyIds=${oldBodyComponentIds.size} newBodyIds=${newBodyComponentIds.size} isContentDelta=$isSupplementInsert" }

                                val latestResponse = fragment.viewModel.latestResponse
                                // 为 true 时后续的 supplement 收尾由替换列表的提交回调负责
                                val completionDeferred: Boolean
                                // Without a latest response there is no page data to lay out, so
                                // the else branch only submits items and resizes the last layout
                                // handler.
                                if (latestResponse != null) {
                                    // 设置身体组件信息
                                    val bodyComponentIds = newBodyComponentIds.filterIsInstance<BaseComponentData>()
                                    fragment.pendingBodyComponents = latestResponse
                                    Logger.d("RavenFragment") { "performInsert insertId=$insertId bodyComponents=${bodyComponentIds.size}" }
                                    // analysisResult is empty when the page data is missing, which
                                    // rules out a forced refresh.
                                    val analysisResult = latestResponse.ravenPageData?.collectBodyComponents(bodyComponentIds) ?: emptyList()

                                    // A forced refresh needs a supplement insert with at least two
                                    // analyzed components. A pending visibility restore, while the
                                    // body is active or the submit source is FRAGMENT, forces it
                                    // outright. Otherwise it is prevented by any of these: pending
                                    // list updates, more than one effective layout region, a
                                    // missing list, or a list scrolled away from its top.
                                    fun shouldForceRefresh(): Boolean {
                                        if (analysisResult.size <= 1 || !isSupplementInsert) return false
                                        if (fragment.bodyVisibilityRestorePending &&
                                            (fragment.bodyStateActive || fragment.submitSource == LoadingStyle.FRAGMENT)) return true
                                        val pendingCount = fragment.listView?.state?.pendingCount()
                                        if (pendingCount != null && pendingCount > 0) {
                                            Logger.d("RavenFragment") { "performInsert pendingCount=$pendingCount" }
                                            return false
                                        }
                                        val handlers = fragment.listView?.layoutHandlerRegistry?.handlers ?: emptyList()
                                        // A live layout token means one handler is not counted as
                                        // a region. For example, 3 handlers with a token give 2
                                        // regions and no refresh, while 2 handlers with a token
                                        // give 1 and the checks continue.
                                        val effectiveRegionCount =
                                            if (handlers.isNotEmpty() && fragment.layoutTracker?.layoutToken != null) {
                                                handlers.size - 1
                                            } else {
                                                handlers.size
                                            }

                                        // 现有 layout region 有效时,不要重建 body
                                        if (effectiveRegionCount > 1 || analysisResult.size <= 1) return false

                                        val listView = fragment.listView
                                        // canScrollVertically(-1) is true while the list can still
                                        // scroll up, so only a list resting at its top is rebuilt.
                                        if (listView == null || listView.canScrollVertically(-1)) return false

                                        Logger.d("RavenFragment") { "performInsert regionCount=$effectiveRegionCount bodyComponents=${analysisResult.size}" }
                                        return true
                                    }

                                    val forceRefresh = shouldForceRefresh()
                                    if (forceRefresh) {
                                        // Only this refresh path clears resetPending, and it does
                                        // so only when a body visibility restore is waiting.
                                        if (fragment.bodyVisibilityRestorePending) {
                                            fragment.resetPending = false
                                        }
                                        // 用新的列表替换当前列表
                                        val currentList = fragment.listView
                                        val parentView = currentList?.parent as? ViewGroup
                                        if (currentList != null && parentView != null) {
                                            // A list not found among the parent's children is
                                            // placed at index 0, and missing layout params fall
                                            // back to match-parent in both directions.
                                            val listIndex = parentView.indexOfChild(currentList).takeIf { it >= 0 } ?: 0
                                            val listParams = currentList.layoutParams
                                                ?: ViewGroup.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                )
                                            // Visibility and alpha are copied onto the replacement
                                            // so the swap keeps the body's current look.
                                            val previousVisibility = currentList.visibility
                                            val previousAlpha = currentList.alpha

                                            // The tracker is detached from the old adapter, and
                                            // runCatching absorbs the exception the adapter throws
                                            // for an observer that was never registered there.
                                            fragment.layoutTracker?.let { tracker ->
                                                runCatching {
                                                    currentList.adapter?.unregisterAdapterDataObserver(tracker)
                                                }
                                            }

                                            // Any running fling or smooth scroll is halted before
                                            // the old list is detached.
                                            currentList.stopScroll()

                                            val replacement = NestedFlingRecyclerView(currentList.context)
                                            replacement.id = currentList.id
                                            ViewTracker.record(replacement)
                                            replacement.layoutParams = listParams
                                            val replacementVisibility = replacement.visibility
                                            replacement.visibility = previousVisibility
                                            // The animator receives the replacement's default
                                            // visibility and the copied one, and ViewTracker
                                            // records the view again after the change.
                                            VisibilityAnimator.onVisibilityChanged(replacementVisibility, previousVisibility, replacement)
                                            ViewTracker.record(replacement)
                                            replacement.alpha = previousAlpha
                                            replacement.overScrollMode = currentList.overScrollMode
                                            replacement.isVerticalScrollBarEnabled = currentList.isVerticalScrollBarEnabled
                                            replacement.isHorizontalScrollBarEnabled = currentList.isHorizontalScrollBarEnabled

                                            // The replacement takes the old list's slot with the
                                            // same params. fragment.listView is switched before
                                            // setupRecyclerView and initLayoutTracker run for the
                                            // new list.
                                            ViewUtils.removeViewFromParent(currentList, parentView)
                                            parentView.addView(replacement, listIndex, listParams)
                                            fragment.listView = replacement
                                            fragment.setupRecyclerView(replacement, false)
                                            fragment.initLayoutTracker()
                                            Logger.d("RavenFragment") { "performInsert replaced body list id=${replacement.id}" }
                                            // A fresh list has no layout regions yet, so no sticky
                                            // ranges are passed.
                                            fragment.setupBodyLayout(latestResponse, bodyComponentIds, emptyList())
                                            fragment.layoutTracker?.beginTracking(true, true)
                                            replacement.state?.submitItems(newBodyComponentIds) {
                                                Logger.d("RavenFragment") { "performInsert insertId=$insertId submitted isSupplementInsert=$isSupplementInsert" }
                                            }
                                            Logger.d("RavenFragment") { "performInsert insertId=$insertId branch=replace" }
                                            replacement.requestLayout()
                                            (replacement.parent as? View)?.requestLayout()
                                            // For a supplement insert, this makes the completion
                                            // step after the branches skip
                                            // completeSupplementInsert.
                                            completionDeferred = isSupplementInsert
                                        } else {
                                            // This is reached when there is no list or the list
                                            // has no parent, and it runs the same rebuild as the
                                            // non-refresh path.
                                            Logger.d("RavenFragment") { "performInsert insertId=$insertId branch=recreate fallback" }
                                            if (isSupplementInsert) {
                                                // beginBodyInsert gets the insert position, clamped
                                                // to the old item count, and the number of inserted
                                                // ids.
                                                fragment.beginBodyInsert(insertIndex.coerceIn(0, oldBodyComponentIds.size),
                                                    insertedComponentIds.size,
                                                    "performInsert recreateBodyList fallback")
                                            }
                                            // Sticky ranges are collected before the layout token
                                            // and regions are cleared, then handed to
                                            // setupBodyLayout. syncLayout follows, and the items
                                            // are submitted last.
                                            val currentStickyIds = fragment.collectGridLayoutRanges()
                                            fragment.layoutTracker?.layoutToken = null
                                            fragment.listView?.clearLayoutRegions()
                                            fragment.setupBodyLayout(latestResponse, bodyComponentIds, currentStickyIds)
                                            fragment.layoutTracker?.syncLayout("performInsert explicit setupBodyGroupLayout")
                                            fragment.listView?.state?.submitItems(newBodyComponentIds, null)
                                            fragment.listView?.requestLayout()
                                            (fragment.listView?.parent as? View)?.requestLayout()
                                            completionDeferred = false
                                        }
                                    } else {
                                        if (isSupplementInsert) {
                                            fragment.beginBodyInsert(insertIndex.coerceIn(0, oldBodyComponentIds.size),
                                                insertedComponentIds.size,
                                                "performInsert")
                                        }
                                        // The non-refresh path uses the same order: collect sticky
                                        // ranges, clear the token and regions, rebuild the layout,
                                        // sync it, then submit.
                                        val currentStickyIds = fragment.collectGridLayoutRanges()
                                        fragment.layoutTracker?.layoutToken = null
                                        fragment.listView?.clearLayoutRegions()
                                        fragment.setupBodyLayout(latestResponse, bodyComponentIds, currentStickyIds)
                                        fragment.layoutTracker?.syncLayout("performInsert explicit setupBodyGroupLayout")
                                        fragment.listView?.state?.submitItems(newBodyComponentIds, null)
                                        Logger.d("RavenFragment") { "performInsert execute $insertId mergeStartTime=$mergeStartTime branch=leftOver insertIndex=$insertIndex insertCount=${insertedComponentIds.size}" }
                                        fragment.listView?.requestLayout()
                                        (fragment.listView?.parent as? View)?.requestLayout()
                                        completionDeferred = false
                                    }
                                } else {
                                    // The last layout handler is resized to the whole new list.
                                    // For example, 4 old items plus 2 inserted give a count of 6.
                                    fragment.listView?.state?.submitItems(newBodyComponentIds, null)
                                    val lastHandler = fragment.listView?.layoutHandlerRegistry?.handlers?.lastOrNull()
                                    if (lastHandler != null) {
                                        fragment.listView?.layoutHandlerRegistry?.updateItemCount(lastHandler, newBodyComponentIds.size)
                                    }
                                    fragment.onBodyItemsUpdated()
                                    completionDeferred = false
                                }

                                // A supplement insert completes here unless the replacement path
                                // deferred it. A plain insert resumes preloading and only logs
                                // whether that happened.
                                if (isSupplementInsert) {
                                    if (!completionDeferred) {
                                        fragment.completeSupplementInsert("performInsert", false, false)
                                    }
                                } else {
                                    val resumed = fragment.resumePreLoad("performInsert plain insert")
                                    Logger.d("RavenFragment") { "performInsert execute $insertId mergeStartTime=$mergeStartTime branch=else resumed=$resumed" }
                                }
                            } else {
                                Logger.d("RavenFragment") { "performInsert insertId=$insertId: insertStartIndex is null, skipping insert of ${insertedComponentIds.size} components" }
                            }
                        } else {
                            Logger.d("RavenFragment") { "performInsert insertId=$insertId insert skipped: no inserted body components" }
                            // An empty supplement is unwound here: the pending runnable is
                            // cancelled, both supplement flags are cleared, preloading resumes and
                            // the body is made visible again.
                            if (isSupplementInsert) {
                                fragment.cancelPendingRunnable()
                                fragment.supplementInProgress = false
                                fragment.bodyVisibilityDeferredForSupplement = false
                                fragment.resumePreLoad("performInsert empty supplement")
                                fragment.logTrace("performInsert empty supplement", true)
                                fragment.restoreBodyVisibility("performInsert empty supplement body")
                            }
                        }
                    }
                }
            }
            TraceSection.end("RavenFragment@d0e1.performInsert\$disposable\$2")
        }
    }
