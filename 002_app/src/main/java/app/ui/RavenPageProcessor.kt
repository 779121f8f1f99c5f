/*
 * Turns a page state into a ComponentsResponse and a component tree, first reshaping the layout,
 * nodes and containers when the page is a refresh with response type 1. createLoadRequest wraps
 * processPage in a callback that keeps the previous step's state, tree and layout in closure
 * variables, so each pass starts from what the last one left. When a tree is passed in,
 * processPage updates that tree's node info in place instead of building a new one. processPage
 * also merges incoming containers into the page's registry entry and stores the layout in the
 * shared lastLayout field, which createLoadRequest reads back after each pass.
 */
package app.ui

import X._02um
import com.bytedance.hybrid.spark.raven.data.Container
import com.bytedance.hybrid.spark.raven.data.PageInfoCoverType

object RavenPageProcessor {

    /**
     * Shared by every page because it lives on the object; processPage writes it only when a
     * layout is known and no partial body refresh metadata was produced.
     */
    var lastLayout: Map<String, List<String>>? = null

    /**
     * Always builds a new tree from the page's own layout and never sets refreshData. Boundary
     * checking is enabled unless autoLoadMore is exactly false, so a null autoLoadMore gives
     * enabled = true.
     */
    fun buildResponse(state: PageState, pageId: String, fromCache: Boolean): ComponentsResponse {
        val tree = RavenPageUtils.createTree(state.page, pageId, state.page.layout)
        return ComponentsResponse(
            doc = tree,
            page_info = state.page.pageInfo,
            fromFile = fromCache,
            boundaryCheckConfig = state.page.nodes?.get("body")?.features?.let { features ->
                BoundaryCheckConfig(
                    enabled = features.autoLoadMore != false,
                    preLoadMoreCount = features.preLoadMoreCount
                )
            }
        ).apply {
            status_code = state.page.status_code
            status_msg = state.page.status_msg
        }
    }

    fun createLoadRequest(
        pageId: String,
        loadRequest: LoadRequest,
        loadListener: LoadParams,
        compositeListener: CompositeLoadListener
    ): ShowRequest {
        // These closure variables live as long as the returned request, so their values carry over
        // between calls of the callback.
        var stepData: PageState? = null
        var componentTree: ComponentTree? = null
        var currentLayout: Map<String, List<String>>? = null

        return _02um.LJIJJLI { emitter ->
            // Each step continues from the state, tree and layout left by the previous one
            val rawData = applyPreprocessors(pageId, loadRequest, loadListener, stepData)
            // Stored before processPage runs, so the next step's preprocessors receive this step's
            // raw state even if nothing is emitted.
            stepData = rawData
            processPage(pageId, rawData, compositeListener, componentTree, currentLayout)?.let { (response, tree) ->
                componentTree = tree
                // Reads the shared field right after processPage, picking up whatever layout that
                // call stored there.
                currentLayout = lastLayout
                emitter.onNext(response)
            }
        }
    }

    fun processPage(pageId: String, params: PageState, callListeners: LoadListener?, componentDoc: ComponentTree?, layout: Map<String, List<String>>?): Pair<ComponentsResponse, ComponentTree?>? {
        var componentTree: ComponentTree? = componentDoc
        var refreshData: GroupRefreshMetadata? = null
        // With no listener the incoming state is used unchanged.
        var currentState: PageState = callListeners?.filterState(params) ?: params
        var currentLayout = layout

        Logger.i("RavenDataProcessor", {
            "title>>>> processParamsCallback: datetime = ${System.currentTimeMillis()}"
        })

        currentState.page.containers?.let { containerMap ->
            if (containerMap.isNotEmpty()) {
                // Containers go into the registry under this page id; putAll replaces entries with
                // the same key, so a later response wins for a repeated container id.
                ComponentRegistries.get(pageId)?.apply {
                    if (containerMap.isNotEmpty()) {
                        // Containers are collected per page id
                        val pageContainers = (containerMaps as LinkedHashMap<String, MutableMap<String, Container>>)
                            .getOrPut(pageId) { LinkedHashMap() }
                        pageContainers.putAll(containerMap)
                    }
                }
            }
        }

        // Only refreshes whose pageInfo has responseType 1 reshape the state; any other page
        // passes through with its layout, nodes and containers intact.
        if (RavenPageUtils.isRefresh(currentState.page)) {
            val pageInfo = currentState.page.pageInfo

            when {
                pageInfo != null && pageInfo.responseType == 1 -> {
                    when {
                        pageInfo.refreshBodyOnly == true && pageInfo.coverType == PageInfoCoverType.PARTIAL -> {
                            val page = currentState.page
                            val layout = page.layout?.toMutableMap() ?: mutableMapOf()
                            // Throws IllegalArgumentException with this message when the layout
                            // has no body entry.
                            val list = requireNotNull(layout["body"]) { "Partial Body refresh requires layout.body" }

                            val previousBodyIds = emptyList<String>()
                            val oldBodyIds = previousBodyIds.toSet()
                            val newBodyIds = list.toList()
                            // Ids whose own layout entry is present but empty are left out of the body
                            val keptIds = newBodyIds.filter { id ->
                                !layout.containsKey(id) || !layout[id].isNullOrEmpty()
                            }
                            // Example: body [a, b, c], where a maps to [x], b maps to an empty
                            // list and c has no entry, gives keptIds [a, c].
                            val keptIdSet = keptIds.toSet()

                            // In that example a has its own layout and becomes Keep; c has none
                            // and becomes Update when its node has keep set, otherwise Create.
                            val ops = keptIds.map { id ->
                                val keep = page.nodes?.get(id)?.features?.keep == true
                                val existingLayout = layout[id]

                                when {
                                    existingLayout != null && id in oldBodyIds -> ReorderOp.Move(id, keep, existingLayout)
                                    existingLayout != null -> ReorderOp.Keep(id, keep, existingLayout)
                                    keep -> ReorderOp.Update(id)
                                    else -> ReorderOp.Create(id)
                                }
                            }.toMutableList()

                            val deleteOps = previousBodyIds.toList().filter { it !in keptIdSet }.map { ReorderOp.Delete(it) }
                            ops.addAll(deleteOps)

                            val layoutDiff = LayoutDiff(keptIds, ops)

                            // The body is rewritten to the kept ids, and each kept id without a
                            // layout entry gets an empty list, so c above maps to [].
                            layout["body"] = keptIds
                            keptIds.forEach { id ->
                                if (!layout.containsKey(id)) {
                                    layout[id] = emptyList()
                                }
                            }
                            // Replaces whatever the page entry held, so a partial refresh always
                            // renders only the body group.
                            layout["page"] = listOf("body")

                            // Kept ids that have no node entry are left out of the load-more list
                            // but stay in the full and first-screen lists.
                            val orders = layoutDiff.newBodyIds.filter { id ->
                                page.nodes?.containsKey(id) == true
                            }

                            refreshData = GroupRefreshMetadata(
                                allNodeIds = layoutDiff.newBodyIds,
                                firstScreenNodeIds = layoutDiff.newBodyIds,
                                loadMoreNodeIds = orders,
                                childrenNodeIds = emptyList()
                            ).apply { this.layoutDiff = layoutDiff }

                            currentState = currentState.copy(page = page.copy(layout = layout, nodes = page.nodes, containers = page.containers))
                        }

                        pageInfo.insert != null -> {
                            val page = currentState.page
                            val insertId = page.pageInfo?.insert
                            val ids = insertId?.id
                            val group = insertId?.group

                            if (!ids.isNullOrEmpty() && group != null) {
                                // The insert layout is built from scratch and holds only the
                                // inserted group and its ids, not the rest of the page.
                                val layout = LinkedHashMap<String, List<String>>()

                                when (group) {
                                    "body", "header", "footer" -> {
                                        // For a standard group, page maps to that group, and each
                                        // inserted id keeps its own child list from the original
                                        // layout when it has one.
                                        layout["page"] = listOf(group)
                                        layout[group] = ids
                                        ids.forEach { id ->
                                            page.layout?.get(id)?.let { layout[id] = it }
                                        }
                                    }

                                    else -> {
                                        // Any other group is nested under body: page maps to
                                        // [body], body to [group] and group to the ids; the ids'
                                        // own child lists are not copied here.
                                        layout["page"] = listOf("body")
                                        layout["body"] = listOf(group)
                                        layout[group] = ids
                                    }
                                }

                                // The key set covers the inserted ids and every id named anywhere
                                // in the new layout, including group names such as body.
                                val idString = (ids + layout.values.flatten()).toSet()
                                val nodes = page.nodes?.filterKeys { it in idString }?.toMap() ?: emptyMap()

                                // Only containers referenced by a kept node's containerKey
                                // survive; with no or empty containers the result is an empty map.
                                val keysContainers = page.containers?.takeIf { it.isNotEmpty() }?.let { containers ->
                                    val keys = nodes.values.mapNotNull { it.features?.containerKey }.toSet()
                                    containers.filterKeys { it in keys }
                                } ?: emptyMap()

                                currentState = currentState.copy(
                                    page = page.copy(
                                        layout = layout,
                                        nodes = nodes,
                                        containers = keysContainers
                                    )
                                )
                            }
                        }

                        else -> {
                            // Without insert data the refresh is treated as load-more; a null or
                            // empty loadMore list leaves the state unchanged.
                            val page = currentState.page
                            val nodeIds = pageInfo.loadMore
                            if (!nodeIds.isNullOrEmpty()) {
                                val layout = LinkedHashMap<String, List<String>>()
                                val group = "body"
                                layout["page"] = listOf(group)
                                layout[group] = nodeIds
                                nodeIds.forEach { id ->
                                    layout[id] = page.layout?.get(id) ?: emptyList()
                                }
                                // Nodes are filtered to the children listed under each load-more
                                // id, so for loadMore [n1] with n1 mapping to [p, q] only nodes p
                                // and q are kept.
                                val contents = nodeIds.flatMap { id ->
                                    page.layout?.get(id) ?: emptyList()
                                }.toSet()
                                val nodes = page.nodes?.filterKeys { it in contents }?.toMap() ?: emptyMap()
                                // Unlike the insert branch, a page with null containers keeps null
                                // here instead of an empty map.
                                val keysContainers = page.containers?.let { containers ->
                                    val keys = nodes.values.mapNotNull { it.features?.containerKey }.toSet()
                                    containers.filterKeys { it in keys }
                                }
                                currentState = currentState.copy(
                                    page = page.copy(
                                        layout = layout,
                                        nodes = nodes,
                                        containers = keysContainers
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        val nodeLayout = currentState.page.layout
        // An empty or missing layout keeps the layout passed in, so a data-only step reuses the
        // previous structure.
        if (!nodeLayout.isNullOrEmpty()) {
            currentLayout = currentState.page.layout
        }

        // Partial body refreshes set refreshData, so their body-only layout never replaces the
        // stored lastLayout.
        if (currentLayout != null && refreshData == null) {
            lastLayout = currentLayout
        }

        // An existing tree is updated in place and returned as is; only nodes already present in
        // its nodeMap are touched.
        if (componentDoc != null) {
            val page = currentState.page
            page.nodes?.forEach { (nodeKey, _) ->
                componentDoc.nodeMap[nodeKey]?.info?.let { info ->
                    val resolvedComponent = RavenPageUtils.resolveNode(page, pageId, info.nodeId, info.componentType, null)
                    info.apply {
                        // Each field is replaced only when the resolved value is useful: kind only
                        // when it is not "unknown", the other fields only when non-null.
                        kind = if (resolvedComponent.kind.value != "unknown") resolvedComponent.kind else kind
                        componentData = resolvedComponent.componentData ?: componentData
                        events = resolvedComponent.events ?: events
                        ravenEvents = resolvedComponent.ravenEvents ?: ravenEvents
                        features = resolvedComponent.features ?: features
                    }
                }
            }
        } else {
            // Without a previous tree a new one is built, using an empty layout when no layout has
            // been seen yet.
            componentTree = RavenPageUtils.createTree(currentState.page, pageId, currentLayout ?: emptyMap())
        }

        return Pair(
            ComponentsResponse(
                doc = componentTree, page_info = currentState.page.pageInfo, fromFile = true, boundaryCheckConfig = currentState.page.nodes?.get("body")?.features?.let { features ->
                    BoundaryCheckConfig(
                        enabled = features.autoLoadMore != false,
                        preLoadMoreCount = features.preLoadMoreCount
                    )
                },
                refreshData = refreshData
            ).apply {
                status_code = currentState.page.status_code
                status_msg = currentState.page.status_msg
            },
            componentTree
        )
    }
}
