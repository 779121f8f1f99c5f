/*
 * Routes each value delivered through the Consumer2 callback to one of eleven private handlers,
 * picked by caseIndex, and passes along the receiver and payload fixed at construction. Each
 * handler casts those untyped arguments to the concrete types it expects, so the caseIndex must
 * match what was passed in, or the cast throws ClassCastException. Three handlers read slash API
 * pages. They search the page nodes for a section module, using parseSectionModule to turn JSON
 * into a module or null. Every handler brackets its work in a TraceLogger section whose begin and
 * end labels match.
 */
package Y

import X.BackgroundEvent
import X.BooleanHolder
import X.CampusArgs
import X.Consumer2
import X.DimenUtils
import X.DpConverter
import X.Emitter3
import X.EmptyItemList
import X.FailureResult2
import X.JsonParser2
import X.ListUtils3
import X.LoadContinuation
import X.PageType12
import X.PoiUgcFeedCallback
import X.PoiUgcSlashFoldInteractor
import X.ResultFailure
import X.ResultWrapper
import X.RtlUtils3
import X.SlashDataProcessor
import X.SlashRequestHandler
import X.SlashResponseConverter
import X.SuccessResult2
import X.ThreadFlag
import X.TraceLogger
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bytedance.tux.input.TuxTextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.favorites.business.collection.CollaborativeUser
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcFeedAssem
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem
import com.ss.android.ugc.aweme.poi.detail.ugc.landing.PoiUgcContentGroup
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.section.PoiUgcSlashSectionAssem
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.section.PoiUgcSlashSectionModule
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.detail.relatedsearch.ui.SearchDetailRelatedSearchCellComponent
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

// Dispatches each consumed value to the handler selected by caseIndex.
class CaseDispatchConsumer(
    private val receiver: Any?,
    private val payload: Any?,
    private val caseIndex: Int
) : Consumer2<Any?> {
    /**
     * receiver and payload stay the same on every call, and only the consumed value changes. A
     * caseIndex outside 0..10 matches no branch, so the value is dropped.
     */
    override fun accept(result: Any?) {
        when (caseIndex) {
            0 -> bindCollaborativeHeader(receiver, payload, result)
            1 -> observeFullPage(receiver, payload, result)
            2 -> requestShowAnyway(receiver, payload, result)
            3 -> loadMoreSection(receiver, payload, result)
            4 -> preload(receiver, payload, result)
            5 -> submitNps(receiver, payload, result)
            6 -> loadMoreSectionError(receiver, payload, result)
            7 -> request(receiver, payload, result)
            8 -> loadMore(receiver, payload, result)
            9 -> registerLifeCycleObserver(receiver, payload, result)
            10 -> doHorizontalLoadMore(receiver, payload, result)
        }
    }

    companion object {
        // Parses a section module from JSON, yielding null when parsing fails.
        @JvmStatic
        private fun parseSectionModule(element: JsonElement): PoiUgcSlashSectionModule? {
            var parsed: Any?
            try {
                // fromJson may throw on malformed data. The catch below turns that into a
                // ResultFailure instead of letting it escape to the handler.
                parsed = JsonParser2.fromJson(element, PoiUgcSlashSectionModule::class.java)
                ResultWrapper.constructor_impl(parsed)
            } catch (th: Throwable) {
                parsed = ResultFailure(th)
                ResultWrapper.constructor_impl(parsed)
            }
            // When the catch path has stored a ResultFailure, parsed is reset to null, so callers
            // treat a parse error the same way as a missing module.
            if (ResultWrapper.isFailure_impl(parsed)) {
                parsed = null
            }
            return parsed as PoiUgcSlashSectionModule?
        }

        /**
         * receiver is the TuxTextView that shows the header, the consumed value is the icon
         * Bitmap, and payload is the CollectionContentAssem whose collaborator list supplies the
         * name placed in the text.
         */
        @JvmStatic
        private fun bindCollaborativeHeader(receiver: Any?, payload: Any?, bitmap: Any?) {
            TraceLogger.beginSection("CollectionContentAssem\$HeaderVH@7b75.onBindItemView\$1\$2")
            val bitmap = bitmap as Bitmap
            val drawable =
                BitmapDrawable(
                    (receiver as TuxTextView).getResources(),
                    bitmap
                )
            // setCompoundDrawables draws using the drawable's own bounds, so without this call the
            // icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
            // In right-to-left layouts the icon goes in the right slot, so it still comes before
            // the text.
            if (RtlUtils3.isRtl()) {
                (receiver as TuxTextView).setCompoundDrawables(null, null, drawable, null)
            } else {
                (receiver as TuxTextView).setCompoundDrawables(drawable, null, null, null)
            }
            (receiver as TuxTextView).setCompoundDrawablePadding(
                DimenUtils.roundToInt(
                    DpConverter.dpToPx(
                        6
                    )
                )
            )

            // currentUser is null when the service is absent or reports no user. The filter below
            // then compares each uid with null.
            val currentUser: User? = (pluggableSpi(
                IUserService::class.java
            ) as IUserService?).let { if (it != null) it.getCurrentUser() else null }

            var collaborativeUser: CollaborativeUser? = null
            val list =
                ((payload as CollectionContentAssem).getCollectionModel().collaborativeUserList).let { payload ->
                    if (payload != null) {
                        // Removes the signed-in user. For example, [me, A, B] becomes [A, B] and A
                        // is shown. With no current user, only entries whose uid is null are
                        // removed.
                        payload.filter { it.uid != currentUser?.uid }
                    } else {
                        null
                    }
                }
            if (list != null) {
                // Takes the first remaining collaborator. If there is none, setText falls back to
                // an empty name.
                collaborativeUser = ListUtils3.getOrNull(0, list)
            }

            (receiver as TuxTextView).setText(
                (receiver as TuxTextView).context.getString(
                    2131849525,
                    (collaborativeUser?.name ?: "")
                )
            )
            TraceLogger.endSection("CollectionContentAssem\$HeaderVH@7b75.onBindItemView\$1\$2")
        }

        /**
         * receiver is a BooleanHolder, payload is a fraction callback and the consumed value is
         * CampusArgs. The flag is overwritten on every call, so a later non-full page clears an
         * earlier true. Only a full page makes the callback receive 1.0f.
         */
        @JvmStatic
        private fun observeFullPage(
            receiver: Any?,
            payload: Any?,
            args: Any?
        ) {
            TraceLogger.beginSection("PoiFlexiblePanelExpansion@ccaa.observeFraction\$3")
            val campusArgs = args as CampusArgs
            (receiver as BooleanHolder).element = campusArgs.pageType == PageType12.FULL_PAGE
            if ((receiver as BooleanHolder).element) {
                (payload as Function1<Float?, Unit?>).invoke(1.0f)
            }
            TraceLogger.endSection("PoiFlexiblePanelExpansion@ccaa.observeFraction\$3")
        }

        /**
         * receiver is the PoiUgcFeedAssem, payload the PoiUgcFeedCallback and the consumed value
         * the slash response. It finds the section module, appends its items to the feed and
         * reports the cursor, hasMore and playable awemes to the callback.
         */
        @JvmStatic
        private fun doHorizontalLoadMore(
            receiver: Any?,
            payload: Any?,
            response: Any?
        ) {
            TraceLogger.beginSection("PoiUgcFeedAssem@326e.doHorizontalLoadMore\$1")
            val response = response as SlashApiResponse?
            val receiver = receiver as PoiUgcFeedAssem
            val page = response?.page

            var module: PoiUgcSlashSectionModule? = null
            var poiUgcContentGroup: PoiUgcContentGroup? = null
            if (page != null) {
                val nodes = page.getNodes()
                if (nodes != null) {
                    // Keys are tried in sectionKeys order, and the first node whose data parses
                    // into a module wins. A missing node or one that fails to parse moves on to
                    // the next key.
                    for (key in PoiUgcFeedAssem.sectionKeys) {
                        val node = nodes.get(key)
                        val data = if (node != null) node.data else null
                        if (data != null) {
                            module = parseSectionModule(data)
                            if (module != null) {
                                break
                            }
                        }
                    }
                }
            }

            if (module != null) {
                poiUgcContentGroup = module.getUgcData()
            }
            var ugcList =
                poiUgcContentGroup?.ugcList
            // Substituting EmptyItemList lets the loops below run without null checks. With no
            // module, the callback gets an empty list, a null cursor and hasMore false.
            if (ugcList == null) {
                ugcList = EmptyItemList
            }

            val awemes = ArrayList<Aweme>()
            // Items without a playable aweme are left out of the callback list but are still
            // appended to ugcItems. For example, 5 items with 3 playable send 3 awemes and grow
            // ugcItems by 5.
            for (item in ugcList) {
                val aweme = item.playableAweme()
                if (aweme != null) {
                    awemes.add(aweme)
                }
            }

            val pageInfo = poiUgcContentGroup?.pageInfo
            var hasMore = false
            var cursor: String? = null
            if (pageInfo != null) {
                // A null hasMore counts as false.
                hasMore = pageInfo.hasMore == true
                val nextCursor = pageInfo.nextCursor
                val cursorText = nextCursor?.toString()
                // A cursor whose text is empty is passed on as null.
                if (!(cursorText == null || cursorText.length == 0)) {
                    cursor = cursorText
                }
                // pageInfo is replaced only when the response carries one. Otherwise the earlier
                // value stays.
                receiver.pageInfo = pageInfo
            }
            if (!ugcList.isEmpty()) {
                receiver.ugcItems = ListUtils3.plus(
                    receiver.ugcItems,
                    ugcList
                )
            }
            (payload as PoiUgcFeedCallback).onLoaded(cursor, hasMore, awemes)
            TraceLogger.endSection("PoiUgcFeedAssem@326e.doHorizontalLoadMore\$1")
        }

        /**
         * payload is the success callback that receives the module, and receiver is the failure
         * callback. Lookup order: moduleKeys at the top level, then every top-level node through
         * parseModule, then, inside each node's page_data.nodes, moduleKeys first and then any
         * nested node tagged as a section.
         */
        @JvmStatic
        private fun requestShowAnyway(
            receiver: Any?,
            payload: Any?,
            response: Any?
        ) {
            TraceLogger.beginSection("PoiUgcSlashFoldInteractor@5d56.requestShowAnyway\$1")
            val response = response as SlashApiResponse?
            val page = response?.page
            val nodes = page?.getNodes()

            var module: Any? = null
            if (nodes != null) {
                // The first key in moduleKeys that yields a module wins and stops the loop.
                for (key in PoiUgcSlashFoldInteractor.moduleKeys) {
                    module = PoiUgcSlashFoldInteractor.parseModule(nodes.get(key), key)
                    if (module != null) {
                        break
                    }
                }
                if (module == null) {
                    // Fall back to modules nested in the page data of any node.
                    search@ for (entry in nodes.entries) {
                        val key = entry.key
                        val node = entry.value
                        module = PoiUgcSlashFoldInteractor.parseModule(node, key)
                        if (module != null) {
                            break
                        }
                        val data = node.data
                        if (data != null) {
                            val pageData = data.get("page_data")
                            // Only an object-typed page_data is searched. Any other JSON shape is
                            // ignored.
                            if (pageData != null && pageData is JsonObject) {
                                val pageObject = pageData.asJsonObject
                                if (pageObject != null) {
                                    val innerNodes = pageObject.getAsJsonObject("nodes")
                                    if (innerNodes != null) {
                                        for (moduleKey in PoiUgcSlashFoldInteractor.moduleKeys) {
                                            val innerNode = innerNodes.getAsJsonObject(moduleKey)
                                            if (innerNode != null) {
                                                val innerData = innerNode.get("data")
                                                if (innerData != null) {
                                                    module = parseSectionModule(innerData)
                                                    if (module != null) {
                                                        break@search
                                                    }
                                                }
                                            }
                                        }
                                        // This runs when no moduleKeys entry parsed. It accepts
                                        // any nested node, whatever its key, whose sub_type string
                                        // is poi_ugc_slash_section.
                                        for (innerEntry in innerNodes.entrySet()) {
                                            val element = innerEntry.value
                                            if (element is JsonObject) {
                                                val innerNode = element.asJsonObject
                                                val subType = innerNode.get("sub_type")
                                                // A missing or non-primitive sub_type becomes null
                                                // here and fails the comparison.
                                                if ((if (subType != null && subType is JsonPrimitive) subType.asString else null) ==
                                                    "poi_ugc_slash_section"
                                                ) {
                                                    val innerData = innerNode.get("data")
                                                    if (innerData != null) {
                                                        module = parseSectionModule(innerData)
                                                        if (module != null) {
                                                            break@search
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The success path ends the trace and returns early, so the failure callback is never
            // invoked as well.
            if (module != null) {
                (payload as Function1<Any?, Unit?>).invoke(module)
                TraceLogger.endSection("PoiUgcSlashFoldInteractor@5d56.requestShowAnyway\$1")
                return
            }
            (receiver as Function1<IllegalStateException, Unit?>).invoke(
                IllegalStateException(
                    "fold: section module missing nodes=" + response?.page?.getNodes()?.keys
                )
            )
            TraceLogger.endSection("PoiUgcSlashFoldInteractor@5d56.requestShowAnyway\$1")
        }

        /**
         * receiver is the section assem, payload the LoadContinuation of this load, and the
         * consumed value the parsed module. ThreadFlag switches between delivering through
         * deliverResult and resuming the continuation directly.
         */
        @JvmStatic
        private fun loadMoreSection(
            receiver: Any?,
            payload: Any?,
            module: Any?
        ) {
            TraceLogger.beginSection("PoiUgcSlashSectionAssem@a1b7.loadMoreSection\$1")
            val module = module as PoiUgcSlashSectionModule
            val receiver = receiver as PoiUgcSlashSectionAssem
            val continuation = payload as LoadContinuation?
            val checkContinuation = ThreadFlag.isEnabled()
            // With the flag on, results are also dropped unless this continuation is still the
            // assem's pending one, so a superseded load cannot overwrite a newer one. With the
            // flag off, only destruction is checked.
            if (if (!checkContinuation) {
                    !receiver.isDestroyed
                } else {
                    (!receiver.isDestroyed && continuation === receiver.pendingContinuation)
                }
            ) {
                // The boolean passed to resolve is true only when the tab type equals "1".
                val sectionData = module.resolve(receiver.getTabType() == "1")
                // A section that should not show its tag ends the load without new data. With the
                // flag on, an empty page source is delivered. With it off, the continuation
                // resumes with the current items.
                if (!receiver.shouldShowTag(sectionData)) {
                    if (ThreadFlag.isEnabled()) {
                        val pageSource2 = receiver.createPageSource(EmptyItemList)
                        receiver.deliverResult(pageSource2)
                    } else {
                        val list = receiver.items
                        val successResult = SuccessResult2(list)
                        ResultWrapper.constructor_impl(successResult)
                        (payload as LoadContinuation).resumeWith(successResult)
                    }
                } else {
                    receiver.updateHeaderParams(sectionData)
                    // The page source gets the full merged list, but only PoiUgcItem entries go
                    // into the item cache.
                    val mergeItems = receiver.mergeItems(sectionData, true)
                    val list2 = ArrayList<Any?>()
                    for (t in mergeItems) {
                        if (t is PoiUgcItem) {
                            list2.add(t)
                        }
                    }
                    receiver.updateCachedItems(list2, true)
                    val pageSource = receiver.createPageSource(mergeItems)
                    receiver.deliverResult(pageSource)
                }
            }
            TraceLogger.endSection("PoiUgcSlashSectionAssem@a1b7.loadMoreSection\$1")

        }

        /**
         * receiver is the SlashDataProcessor whose config drives conversion, and the second
         * argument is the emitter. A null response emits nothing.
         */
        @JvmStatic
        private fun preload(receiver: Any?, pageResult: Any?, response: Any?) {
            TraceLogger.beginSection("SlashDataProcessor@f64e.preload\$1\$1")
            val response = response as SlashApiResponse?
            if (response != null) {
                val processedResult = SlashResponseConverter.convert(
                    response,
                    false,
                    (receiver as SlashDataProcessor).config
                )
                (pageResult as Emitter3<Any?>).onNext(processedResult)
            }

            TraceLogger.endSection("SlashDataProcessor@f64e.preload\$1\$1")
        }

        /**
         * Only status_code 0 counts as success. It stores the returned record id on the store NPS
         * info, then runs the optional callback. Any other code changes nothing.
         */
        @JvmStatic
        private fun submitNps(receiver: Any?, payload: Any?, poiReviewNpsResponse: Any?) {
            TraceLogger.beginSection("PoiReviewsLandingViewModel@ad2c.submitNps\$1")
            val poiReviewNpsResponse = poiReviewNpsResponse as PoiReviewsApi.PoiReviewNpsResponse
            if (poiReviewNpsResponse.status_code == 0) {
                (receiver as PoiReviewsApi.PoiNpsInfo).getStoreNpsInfo()
                    .setRecordId(poiReviewNpsResponse.getRecordId())
                val callback = (payload as Function0<Unit?>?)
                if (callback != null) {
                    callback.invoke()
                }
            }
            TraceLogger.endSection("PoiReviewsLandingViewModel@ad2c.submitNps\$1")
        }

        /**
         * This is the failure counterpart of loadMoreSection and applies the same destroyed and
         * pending-continuation guard. The error is always delivered through deliverResult,
         * whatever the flag.
         */
        @JvmStatic
        private fun loadMoreSectionError(receiver: Any?, payload: Any?, th: Any?) {
            TraceLogger.beginSection("PoiUgcSlashSectionAssem@a1b7.loadMoreSection\$2")
            val th = th as Throwable?
            val receiver = receiver as PoiUgcSlashSectionAssem
            val continuation = (payload as LoadContinuation?)
            val checkContinuation = ThreadFlag.isEnabled()

            if (if (!checkContinuation) {
                    !receiver.isDestroyed
                } else {
                    (!receiver.isDestroyed && continuation === receiver.pendingContinuation)
                }
            ) {
                // Exceptions pass through unchanged. An Error or a null throwable is wrapped in
                // IllegalStateException, with the original kept as the cause.
                val error = (if (th is Exception) th else null)
                    ?: IllegalStateException("section loadMore error", th)
                receiver.deliverResult(FailureResult2(error))
            }
            TraceLogger.endSection("PoiUgcSlashSectionAssem@a1b7.loadMoreSection\$2")
        }

        /**
         * The consumed value is ignored, and the second constructor argument is sent as the
         * SlashRequestParam. A null handler means nothing is sent.
         */
        @JvmStatic
        private fun request(receiver: Any?, request: Any?, params: Any?) {
            TraceLogger.beginSection("SlashVm@ffe6.request\$2")
            val handler = receiver as SlashRequestHandler?
            if (handler != null) {
                handler.sendRequest(request as SlashRequestParam, null)
            }

            TraceLogger.endSection("SlashVm@ffe6.request\$2")
        }

        /**
         * This works like request. The stored payload is sent, the consumed value is unused and a
         * null handler skips sending.
         */
        @JvmStatic
        private fun loadMore(receiver: Any?, payload: Any?, requestParam: Any?) {
            TraceLogger.beginSection("SlashVm@ffe6.loadMore\$2")
            val handler = receiver as SlashRequestHandler?
            if (handler != null) {
                handler.sendRequest(payload as SlashRequestParam, null)
            }
            TraceLogger.endSection("SlashVm@ffe6.loadMore\$2")
        }

        /**
         * Only background events whose owner equals receiver trigger the call on payload.
         * Foreground events and events from other owners are ignored.
         */
        @JvmStatic
        private fun registerLifeCycleObserver(receiver: Any?, payload: Any?, it: Any?) {
            TraceLogger.beginSection("SearchDetailRelatedSearchCellComponent@240a.registerLifeCycleObserver\$1")
            val it = it as BackgroundEvent

            if (it.isBackground) {
                if (it.owner == receiver) {
                    (payload as SearchDetailRelatedSearchCellComponent).zr("switch_background")
                }

            }
            TraceLogger.endSection("SearchDetailRelatedSearchCellComponent@240a.registerLifeCycleObserver\$1")
        }
    }
}
