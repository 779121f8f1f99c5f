/*
 * Keeps one merged page response per page id and turns each new server response into an updated
 * component tree, which it publishes to a StateStore and then to a load listener. processResponse
 * picks one of four merges from pageInfo: insertion at a position in the body, appending a
 * load-more page, a diff-based body refresh, or plain replacement. With no response, it rebuilds a
 * failed state from the previous or fallback response instead. filterLocal runs on incoming and
 * failed responses before any merge, and applyInstanceIds runs last so each tree node's data
 * carries its map key. buildLoad and buildStream attach listener hooks around a stream chain, and
 * buildLoad routes stream errors back into processResponse's failure branch, with lastResponse as
 * the state all these calls share.
 */
package com.bytedance.hybrid.spark.raven.data

import X._02um
import X._02y2
import X._03OW
import X._04Fx
import X._06pH
import X._09e2
import X._0NI8
import app.ApiException
import app.ComponentKey
import app.ui.ComponentNode
import app.ComponentRegistration
import app.ui.ComponentTree
import app.ComponentTreeMerger
import app.ComponentTreeUtils
import app.ui.ComponentsResponse
import app.ui.CompositeLoadListener
import app.DeleteOp
import app.DiffOp
import app.InsertOp
import app.LayoutItem
import app.ui.LayoutKind
import app.LoadEndAction
import app.ui.LoadListener
import app.LoadRequest
import app.LoadResultConsumer
import app.NodeType
import app.PageComponentRegistry
import app.PageState
import app.PageStateSource
import app.RavenLogger
import app.ui.RavenPageUtils
import app.ResponseMapper
import app.StateStore
import app.StateStoreSetting
import app.StreamEndAction
import app.ui.TimedComponentData
import app.TreeDiff
import app.TreeNode
import app.UpdateOp

import android.os.Looper

import androidx.lifecycle.ViewModel

import com.bytedance.hybrid.spark.raven.component.BaseComponentData

/**
 * 页面组件数据的 VM：合并首屏、翻页、插入与局部刷新的响应，并同步到 StateStore。
 */
class RavenVm(
    val pageId: String
) : ViewModel() {

    /**
     * Backing instance for stateStore when StateStoreSetting.mode is not negative. It is created
     * on the first read of stateStore if still null, so a value assigned here before that read is
     * the one used. When mode is negative it is ignored.
     */
    var _stateStore: StateStore? = null

    /**
     * 当前合并后的页面响应
     */
    var lastResponse: ComponentsResponse? = null

    /**
     * Read once at construction, so a later change of StateStoreSetting.mode does not switch an
     * existing VM between the two store sources.
     */
    val enabled = StateStoreSetting.mode
    /**
     * Only built when mode is negative, and stateStore dereferences it with !! under the same
     * condition, so the two checks must stay in step.
     */
    val lazyStore = if (enabled < 0) kotlin.lazy { StateStore() } else null

    val stateStore: StateStore
        get() {
            if (enabled < 0) {
                return lazyStore!!.value
            }
            // Creates the store on first use and caches it, so every setPageInfo and setComponents
            // call in processResponse reaches the same instance.
            return _stateStore ?: StateStore().also {
                _stateStore = it
            }
        }

    /**
     * 处理响应：翻页插入、普通翻页与局部刷新时合并到已有响应，并通知监听器；
     * 响应为空时基于已有响应（或 status 提供的兜底响应）标记失败状态。
     */
    fun processResponse(
        commonResponse: ComponentsResponse?,
        throwable: Throwable?,
        loadListener: LoadListener?,
        status: () -> ComponentsResponse?,
    ): ComponentsResponse? {
        // The response first passes through filterLocal, which may add a placeholder node, so
        // every branch below works on that possibly augmented copy.
        val response = filterLocal(commonResponse)
        if (response != null) {
            val pageInfo = response.pageInfo
            // responseType 1 marks a follow-up page. Any other value, including null, is treated
            // as a full page that replaces lastResponse further down.
            val isLoadMore = pageInfo?.responseType == 1
            val insert = pageInfo?.insert
            val count = response.components?.size ?: 0
            RavenLogger.d(TAG) { "processResponse isLoadMore=$isLoadMore, insert=$insert, count=$count" }

            // 翻页插入：按 insert.position 在已有 body 中定位插入点
            if (insert != null) {
                // The insert branch needs an earlier response to merge into. With no lastResponse,
                // missing trees or an empty page, it falls through to the general path below,
                // because the load-more branch requires insert to be null.
                val last = lastResponse
                if (last != null) {
                    val lastBody = last.components
                    // Stays 0 when the old body, node map or insert.position is missing, which
                    // places the new nodes at the front of the body.
                    var insertIndex = 0
                    if (lastBody != null) {
                        val nodeMap = last.ravenPageData?.nodeMap
                        val position = insert.position
                        if (nodeMap != null && position != null) {
                            // A body node whose id equals position is the anchor. Otherwise the
                            // anchor is the first or last body node whose parent in the old tree
                            // is position, chosen by action: with children of position at indices
                            // 1..3, before picks 1 and any other action picks 3.
                            insertIndex = lastBody.indexOfFirst { it.nodeId == position }.takeIf { it >= 0 } ?: run {
                                // 找不到同 id 节点时，按父节点为 position 的节点定位
                                var firstMatch = -1
                                var lastMatch = -1
                                lastBody.forEachIndexed { index, node ->
                                    if (nodeMap[node.nodeId]?.parent?.id == position) {
                                        if (firstMatch < 0) {
                                            firstMatch = index
                                        }
                                        lastMatch = index
                                    }
                                }
                                if (insert.action == "before") firstMatch else lastMatch
                            }
                            // Turns the anchor into a slot: no anchor (-1) appends at the end, and
                            // a non-before action goes right after the anchor. Example: for body
                            // [a,b,c], position b and action after give 1+1 = 2, so new nodes land
                            // between b and c, while action before gives 1.
                            insertIndex = when {
                                insertIndex < 0 -> lastBody.size
                                insert.action != "before" -> insertIndex + 1
                                else -> insertIndex
                            }
                        }
                    }

                    val lastTree = last.ravenPageData
                    val appended = response.components ?: emptyList()
                    val tree = response.ravenPageData
                    if (lastTree != null && tree != null && appended.isNotEmpty()) {
                        val appendedNodes = tree.nodeMap
                        val appendedLayouts = tree.layouts
                        val merged = if (appended.isEmpty()) {
                            lastTree
                        } else {
                            val oldBody = lastTree.getBody()?.let { ArrayList(it) } ?: ArrayList()
                            val body = ArrayList(oldBody)
                            // insertIndex was computed from last.components, but the list changed
                            // here comes from lastTree.getBody(), so the index is clamped to this
                            // list's size.
                            body.addAll(insertIndex.coerceIn(0, body.size), appended)
                            // Starts from a copy of the old node map so lastTree is not modified
                            // when putAllNodes adds the page's nodes.
                            val nodeMap = LinkedHashMap<String, TreeNode>()
                            nodeMap.putAll(lastTree.nodeMap)
                            RavenPageUtils.putAllNodes(nodeMap, appendedNodes)
                            val size = appended.size
                            // 新增节点的 layout 平移到插入点，并继承父节点的布局参数
                            val addedLayouts = appendedLayouts.map { item ->
                                val parentId = appendedNodes[item.nodeId]?.parent?.id
                                // The parent is looked up in the old tree, so an appended layout
                                // inherits grid and padding settings only when its parent existed
                                // before this page; otherwise only its range is shifted.
                                val data = lastTree.nodeMap[parentId]?.info?.data
                                if (data != null) {
                                    item.copy(
                                        rangeStart = item.rangeStart + insertIndex,
                                        rangeEnd = item.rangeEnd + insertIndex,
                                        groupLayoutType = data.groupLayoutType,
                                        column = data.column,
                                        gap = data.gap,
                                        paddingLeft = data.paddingLeft,
                                        paddingRight = data.paddingRight,
                                        paddingTop = data.paddingTop,
                                        paddingBottom = data.paddingBottom,
                                        backgroundColor = data.backgroundColor,
                                        backgroundColorDark = data.backgroundColorDark
                                    )
                                } else {
                                    item.copy(
                                        rangeStart = item.rangeStart + insertIndex,
                                        rangeEnd = item.rangeEnd + insertIndex
                                    )
                                }
                            }
                            // 原有 layout 中跨过插入点的部分后移
                            val shiftedLayouts = lastTree.layouts.map { item ->
                                if (item.rangeEnd > insertIndex) {
                                    // Example with insertIndex 2 and 3 appended nodes: a layout
                                    // [2,5) moves to [5,8), one spanning the slot such as [0,4)
                                    // grows to [0,7), and [0,2) stays because its end is not past
                                    // the slot.
                                    if (item.rangeStart >= insertIndex) {
                                        item.copy(rangeStart = item.rangeStart + size, rangeEnd = item.rangeEnd + size)
                                    } else {
                                        item.copy(rangeEnd = item.rangeEnd + size)
                                    }
                                } else {
                                    item
                                }
                            }
                            // Added layouts were offset by insertIndex, so a page layout [0,3)
                            // inserted at 2 becomes [2,5), filling the gap left by the shift;
                            // sorting by rangeStart puts the combined list back in order.
                            val layouts = (shiftedLayouts + addedLayouts).sortedBy { it.rangeStart }
                            val lists = LinkedHashMap(lastTree.componentLists)
                            // Only the body list is replaced; the other named lists are carried
                            // over from the old tree.
                            lists["body"] = body
                            ComponentTree(nodeMap, lists, layouts)
                        }
                        // Page info is merged, but refreshInfo is taken from the new page as it
                        // is, including null.
                        val result = last.copy(
                            ravenPageData = merged,
                            pageInfo = mergePageInfo(last.pageInfo, response.pageInfo),
                            refreshInfo = response.refreshInfo
                        )
                        lastResponse = result
                        RavenLogger.d(TAG) {
                            "insert index=$insertIndex, oldBody=${formatIdList(this, lastTree.getBody())}, " +
                                    "appended=${formatIdList(this, appended)}, newBody=${formatIdList(this, merged.getBody())}"
                        }
                        // The store receives the whole merged page, while the listener and the
                        // caller get only the new page with anchorIndex set to the slot. This lets
                        // consumers place the nodes without diffing.
                        stateStore.setPageInfo(result.pageInfo)
                        stateStore.setComponents(result.getAllComponents(), result.needsRefresh)
                        val anchored = response.copy(anchorIndex = insertIndex)
                        // instanceId is set on the listed components before onComplete.
                        // applyInstanceIds only runs after the listener returns, so the listener
                        // sees instance ids only on these nodes.
                        anchored.components?.forEach { node ->
                            node.data?.instanceId = node.nodeId
                        }
                        // Success is reported as throwable == null, so a page delivered together
                        // with an error still reaches the listener, but as a failure.
                        loadListener?.onComplete(anchored, throwable == null)
                        applyInstanceIds(anchored)
                        return anchored
                    }
                }
            }

            // 普通翻页：追加到已有 body 尾部
            val loadMore = response.pageInfo?.loadMore
            // Only load-more pages with a non-empty loadMore value and no insert take this branch.
            // Without lastResponse, trees or components they fall through to the general path,
            // which does not replace lastResponse for load-more pages.
            if (isLoadMore && insert == null && loadMore != null && loadMore.isNotEmpty()) {
                val last = lastResponse
                if (last != null) {
                    var lastTree = last.ravenPageData
                    val appended = response.components ?: emptyList()
                    val tree = response.ravenPageData
                    if (lastTree != null && tree != null && appended.isNotEmpty()) {
                        val appendedNodes = tree.nodeMap
                        val appendedLayouts = tree.layouts
                        if (appended.isNotEmpty()) {
                            val oldBody = lastTree.getBody()?.let { ArrayList(it) } ?: ArrayList()
                            // Offset for the new page's layouts: with 10 old body nodes, a page
                            // layout [0,4) becomes [10,14). Old layouts are kept as they are, and
                            // the new ones are added after them without sorting.
                            val size = oldBody.size
                            val body = oldBody + appended
                            val nodeMap = LinkedHashMap<String, TreeNode>()
                            nodeMap.putAll(lastTree.nodeMap)
                            RavenPageUtils.putAllNodes(nodeMap, appendedNodes)
                            val addedLayouts = appendedLayouts.map { item ->
                                val parentId = appendedNodes[item.nodeId]?.parent?.id
                                val data = lastTree.nodeMap[parentId]?.info?.data
                                if (data != null) {
                                    item.copy(
                                        rangeStart = item.rangeStart + size,
                                        rangeEnd = item.rangeEnd + size,
                                        groupLayoutType = data.groupLayoutType,
                                        column = data.column,
                                        gap = data.gap,
                                        paddingLeft = data.paddingLeft,
                                        paddingRight = data.paddingRight,
                                        paddingTop = data.paddingTop,
                                        paddingBottom = data.paddingBottom,
                                        backgroundColor = data.backgroundColor,
                                        backgroundColorDark = data.backgroundColorDark
                                    )
                                } else {
                                    item.copy(
                                        rangeStart = item.rangeStart + size,
                                        rangeEnd = item.rangeEnd + size
                                    )
                                }
                            }
                            val layouts = lastTree.layouts + addedLayouts
                            val lists = LinkedHashMap(lastTree.componentLists)
                            lists["body"] = body
                            lastTree = ComponentTree(nodeMap, lists, layouts)
                        }
                        val result = last.copy(
                            ravenPageData = lastTree,
                            pageInfo = mergePageInfo(last.pageInfo, response.pageInfo),
                            refreshInfo = response.refreshInfo
                        )
                        lastResponse = result
                        stateStore.setPageInfo(result.pageInfo)
                        stateStore.setComponents(result.getAllComponents(), result.needsRefresh)
                        // As in the insert branch, these instance ids are in place before the
                        // listener runs; the tree-wide rewrite follows afterwards.
                        response.components?.forEach { node ->
                            node.data?.instanceId = node.nodeId
                        }
                        loadListener?.onComplete(response, throwable == null)
                        applyInstanceIds(response)
                        return response
                    }
                }
            }

            // From here the response is a full page, a load-more page not merged above, or a
            // body-only refresh.
            var result: ComponentsResponse = response
            // A full page replaces the merged state outright. A load-more page that was neither
            // merged above nor marked body-only is published below without touching lastResponse.
            if (!isLoadMore) {
                lastResponse = result
            } else if (result.pageInfo?.refreshBodyOnly == true) {
                // 局部刷新：按 diff 合并到已有的组件树
                val last = lastResponse
                if (last != null) {
                    val lastTree = last.ravenPageData
                    if (lastTree != null) {
                        var merged: ComponentsResponse = last
                        val tree = result.ravenPageData
                        if (tree != null) {
                            val refreshInfo = result.refreshInfo
                            // A missing coverType counts as FULL, which rebuilds ops from the
                            // whole new tree instead of using refreshInfo.diff.
                            val coverType = result.pageInfo?.coverType ?: PageInfoCoverType.FULL
                            val diff = refreshInfo?.diff
                            val newTree = if (coverType == PageInfoCoverType.PARTIAL && diff != null) {
                                // Server ops are normalised against the old tree: delete ops are
                                // dropped and rebuilt from diff.ids, inserts of known ids become
                                // updates, and updates of unknown ids become inserts. Example: old
                                // ids a,b,c with diff.ids [a,d] and ops Insert(a), Update(d),
                                // Delete(b) give Update(a), Insert(d), Delete(b), Delete(c).
                                val oldIds = ComponentTreeUtils.collectIds(lastTree)
                                val oldIdSet = oldIds.toSet()
                                // 已存在的节点改为更新，不存在的改为新增
                                val ops = diff.ops.filterNot { it is DeleteOp }.map { op ->
                                    when (op) {
                                        is InsertOp -> if (op.id in oldIdSet) UpdateOp(op.id, op.keep, op.children) else op
                                        is UpdateOp -> if (op.id !in oldIdSet) InsertOp(op.id, op.keep, op.children) else op
                                        else -> op
                                    }
                                }
                                val allOps = ArrayList(ops)
                                val keptIds = diff.ids.toSet()
                                // distinct makes an id that appears twice in collectIds get a
                                // single DeleteOp.
                                oldIds.distinct().filter { it !in keptIds }.forEach { removedId ->
                                    allOps.add(DeleteOp(removedId))
                                }
                                ComponentTreeMerger.merge(lastTree, tree, TreeDiff(diff.ids, allOps))
                            } else {
                                // For a full cover, each node of the new tree becomes an InsertOp
                                // carrying its child ids and keep flag. Each old id missing from
                                // the new tree then gets a DeleteOp, so old a,b and new b,c give
                                // Insert(b), Insert(c), Delete(a).
                                val newIds = ComponentTreeUtils.collectIds(tree)
                                val newIdSet = newIds.toSet()
                                val ops = ArrayList<DiffOp>()
                                for (nodeId in newIds) {
                                    // Ids come from collectIds on this same tree, so each one is
                                    // expected in nodeMap; requireNotNull throws
                                    // IllegalArgumentException if one is missing.
                                    val treeNode = requireNotNull(tree.nodeMap[nodeId])
                                    val children = treeNode.children.map { it.id }
                                    val keep = treeNode.info.features?.keep == true
                                    ops.add(InsertOp(nodeId, keep, children))
                                }
                                ComponentTreeUtils.collectIds(lastTree).filter { it !in newIdSet }.forEach { removedId ->
                                    ops.add(DeleteOp(removedId))
                                }
                                ComponentTreeMerger.merge(lastTree, tree, TreeDiff(newIds, ops))
                            }
                            // extra falls back to the previous value when the refresh omits it,
                            // while refreshInfo is replaced even when null.
                            merged = last.copy(
                                ravenPageData = newTree,
                                pageInfo = mergePageInfo(last.pageInfo, result.pageInfo),
                                extra = result.extra ?: last.extra,
                                refreshInfo = refreshInfo
                            )
                        }
                        // If the refresh carries no tree, merged is still last, so the previous
                        // state is republished unchanged.
                        result = merged
                    }
                }
                // Also set when there was no previous response or tree; in that case the body-only
                // response itself becomes the state.
                lastResponse = result
            }

            // Each successful path publishes page info before components and notifies the listener
            // before the tree nodes' instance ids are rewritten.
            stateStore.setPageInfo(result.pageInfo)
            stateStore.setComponents(result.getAllComponents(), result.needsRefresh)
            loadListener?.onComplete(result, throwable == null)
            applyInstanceIds(result)
            return result
        } else {
            // Failure path, reached with a null response, for example from buildLoad's error
            // handler. With no earlier or fallback response there is nothing to show, so null is
            // returned and the store and listener are left untouched.
            val base = lastResponse ?: status() ?: return null
            // An ApiException keeps its own code, any other error becomes -999, and a missing
            // error keeps the base status_code.
            val errorCode = when {
                throwable is ApiException -> throwable.errorCode
                throwable != null -> -999
                else -> base.status_code
            }

            // The copy is flagged loadFromServer and preloadFlag and then run through filterLocal,
            // so a page that needs refresh can still get a placeholder node.
            val failed = filterLocal(
                base.copy(
                    loadFromServer = true,
                    preloadFlag = true
                )
            )?.also {
                it.status_code = errorCode
            }
            // The failed copy replaces the merged state, so a later insert or load-more page
            // merges into it.
            lastResponse = failed

            if (failed != null) {
                stateStore.setPageInfo(failed.pageInfo)
                stateStore.setComponents(failed.getAllComponents(), failed.needsRefresh)
                loadListener?.onComplete(failed, throwable == null)
            }

            val latest = lastResponse
            applyInstanceIds(latest)
            return latest
        }
    }

    /**
     * 需要刷新且 feed 下没有带数据的组件时，按页面注册表补一个占位组件节点。
     */
    fun filterLocal(initResponse: ComponentsResponse?): ComponentsResponse? {
        // Null responses and responses that do not need refresh are returned untouched.
        if (initResponse == null || !initResponse.needsRefresh) return initResponse
        val id = pageId

        val components = initResponse.components
        if (components != null) {
            // A feed node counts only if its tree node reports isFeedInTree for this page id. One
            // such node with data is enough to skip the placeholder.
            val feedNodes = components.filter { node ->
                initResponse.ravenPageData?.nodeMap?.get(node.nodeId)?.isFeedInTree(id) == true
            }
            if (feedNodes.firstOrNull { it.data != null } != null) {
                return initResponse
            }
        }

        // Without a registry for this page, the response is returned unchanged.
        val componentMap = PageComponentRegistry.getPageRegistry(pageId)?.componentMap ?: return initResponse
        val candidates = LinkedHashMap<ComponentKey, ComponentRegistration>()
        // prepare() runs on every registration of the page before a candidate is chosen.
        for ((_, registration) in componentMap) {
            registration.prepare()
        }
        // The first candidate key in insertion order names the placeholder; with none, the
        // response is returned unchanged.
        val key = candidates.keys.firstOrNull() ?: return initResponse

        val classHolder = candidates[key]?.classHolder()
        // Any failure while creating the instance or casting it to BaseComponentData yields null,
        // so the placeholder is still built but carries no data.
        val localData = runCatching {
            classHolder?.componentClass()?.newInstance() as BaseComponentData?
        }.getOrNull()
        localData?.instanceId = key.value
        if (classHolder != null) {
            classHolder.options()
            if (localData is TimedComponentData) {
                // Timed data gets a timeout of 60000; other data keeps its own settings.
                localData.timeout = 60000
            }
        }

        val placeholder = ComponentNode(key.value, key, NodeType.COMPONENT, localData, null, null, null)
        var newTree: ComponentTree? = null
        val tree = initResponse.ravenPageData
        if (tree != null) {
            // 占位节点挂在 feed 下，没有 feed 时挂在 body 下
            val parent = tree.nodeMap["feed"] ?: tree.nodeMap["body"]
            // When the tree has neither a feed nor a body node, the parent is null.
            val nodeId = placeholder.nodeId
            val treeNode = TreeNode(placeholder, nodeId, parent)
            val nodeMap = LinkedHashMap<String, TreeNode>()
            // The placeholder is put first and the old entries after it, so an old node with the
            // same id would replace it in the map while the placeholder stays in the body.
            nodeMap[nodeId] = treeNode
            nodeMap.putAll(tree.nodeMap)
            val body = ArrayList<ComponentNode>()
            tree.getBody()?.let { body.addAll(it) }
            // The placeholder always goes at the end of the body.
            body.add(placeholder)
            val layouts = ArrayList<LayoutItem>()
            layouts.addAll(tree.layouts)
            layouts.add(LayoutItem(layouts.size, layouts.size + 1, LayoutKind.LIST))
            val lists = LinkedHashMap<String, List<ComponentNode>>()
            lists.putAll(tree.componentLists)
            lists["body"] = body
            newTree = ComponentTree(nodeMap, lists, layouts)
        }
        // When the response has no tree, newTree stays null, so the copy has no tree either.
        return initResponse.copy(ravenPageData = newTree)
    }

    /**
     * 构建请求流：请求在 io 线程映射，结果回到主线程回调。
     */
    fun buildStream(
        requestParams: LoadRequest,
        bazaar: _06pH,
        onResult: (Any?) -> Unit,
        loadListener: CompositeLoadListener,
    ): _09e2 {
        val pageId = this.pageId
        // onRequest is attached to bazaar's upstream first. The other hooks follow in chain order:
        // onResponse, ResponseMapper, onMapped, StreamEndAction, onResult and finally onFinish.
        val upstream = bazaar.LJJIJL { loadListener.onRequest(requestParams) }
        // The leading LJJJZ(_04Fx.LIZIZ()) step is only added when the caller is not on the main
        // looper.
        return (if (Looper.myLooper() != Looper.getMainLooper()) upstream.LJJJZ(_04Fx.LIZIZ()) else upstream)
            .LJJIJIL { loadListener.onResponse() }
            .LJJJZ(_03OW.LIZIZ)
            .LJJJI(ResponseMapper(pageId, loadListener), false)
            .LJJJZ(_04Fx.LIZIZ())
            .LJJIJIIJIL { loadListener.onMapped() }
            .LJJIIZ(StreamEndAction(loadListener))
            .LJJJLIIL { onResult(it) }
            .LJJIJIL { loadListener.onFinish() }
    }

    /**
     * 按页面状态加载数据；没有页面状态时返回空流。
     */
    fun buildLoad(
        currentData: PageState?,
        onLoad: (Any?) -> Unit,
        cacheScroll: () -> ComponentsResponse?,
        dataListener: LoadListener?,
        onResult: (Any?) -> Unit,
    ): _09e2 {
        val id = pageId
        val upstream: _02um<*> = if (currentData == null) {
            _0NI8.LL
        } else {
            // The three holders are passed to PageStateSource in reverse of their declaration
            // order (third, second, first), so reordering the names here changes which argument
            // position each one fills.
            val first = _02y2<Any?>()
            val second = _02y2<Any?>()
            val third = _02y2<Any?>()
            _02um.LJIJJLI(PageStateSource(currentData, dataListener, id, third, second, first))
        }
        // onLoad sees each item before LoadResultConsumer, which receives this VM and cacheScroll.
        // The LJJLI handler passes its argument to processResponse as the throwable with no
        // response, so errors take the failure branch with cacheScroll as the fallback response.
        return upstream.LJJJLIIL { onLoad(it) }
            .LJJJZ(_04Fx.LIZIZ())
            .LJJJLIIL(LoadResultConsumer(onResult, dataListener, this, cacheScroll))
            .LJJLI { processResponse(null, it, dataListener, cacheScroll) }
            .LJJIIZ(LoadEndAction(dataListener))
    }

    companion object {
        private const val TAG = "RavenVm"

        // 仅打印有限的节点 ID 和总数
        private const val PREVIEW_LIMIT = 16

        /**
         * 合并两个 PageInfo：以 incoming 为准，
         * pageId、responseType、data、log_pb、protocolVersion 为空时回退到 base。
         */
        @JvmStatic
        fun mergePageInfo(base: PageInfo?, incoming: PageInfo?): PageInfo? {
            // When one side is null, the other object itself is returned, not a copy.
            if (base == null) return incoming
            if (incoming == null) return base
            // incoming.pageId 为空时保留 base 的 pageId
            val mergedPageId = incoming.pageId ?: base.pageId
            // Example: base with pageId p and data d, plus incoming with a null pageId and data
            // d2, gives pageId p and data d2. Every other field comes from incoming even when it
            // is null.
            return incoming.copy(
                pageId = mergedPageId,
                responseType = incoming.responseType ?: base.responseType,
                data = incoming.data ?: base.data,
                log_pb = incoming.log_pb ?: base.log_pb,
                protocolVersion = incoming.protocolVersion ?: base.protocolVersion
            )
        }

        /**
         * 将组件数据的 instanceId 设置为节点的 key，并同步 componentType。
         *
         * @param response ComponentsResponse 实例。若为 null 则不执行任何操作
         */
        @JvmStatic
        fun applyInstanceIds(response: ComponentsResponse?) {
            // Each tree node's data takes its nodeMap key as instanceId, overwriting ids set
            // earlier from node.nodeId; nodes without data are skipped.
            val nodeMap = response?.ravenPageData?.nodeMap ?: return
            for ((key, value) in nodeMap) {
                value.info.data?.instanceId = key
                value.info.data?.componentType = value.info.componentType
            }
        }

        @JvmStatic
        fun formatIdList(vm: RavenVm, nodes: List<ComponentNode>?): String {
            // Null and empty lists both print as [].
            if (nodes.isNullOrEmpty()) return "[]"
            val ids = nodes.map { it.nodeId }
            val preview = ids.take(PREVIEW_LIMIT)
            // Example: 20 ids print the first 16 inside brackets, followed by ", ... total=20"
            // after the closing bracket.
            val extra = if (ids.size > PREVIEW_LIMIT) ", ... total=${ids.size}" else ""
            return preview.joinToString(prefix = "[", postfix = "]$extra")
        }
    }
}
