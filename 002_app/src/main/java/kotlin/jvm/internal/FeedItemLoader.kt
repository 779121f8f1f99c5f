/*
 * Bundles five no-argument actions into one Function0, chosen by kind in invoke(): kind 0 turns
 * cached feed records into VideoItem3 entries, kind 1 logs an ad web event, and kinds 2 to 4 build
 * diagnostic message strings. items and resultHolder are untyped slots whose contents depend on
 * the constructor. hasData means something different per kind: the cache switch in kind 0, a log
 * parameter in kind 1, and a printed flag in kinds 2 to 4. Kinds 0 and 1 return Unit, kinds 2 to 4
 * return what StringBuilderUtils.build gives, and other kinds return null.
 */
package kotlin.jvm.internal

import app.ui.AdContext3
import app.ui.AdContext4
import app.ui.AdEventConstants2
import app.ui.AdEventType
import app.ui.AdLogParams2
import app.ui.CacheItem2
import app.ui.CachedTabList
import app.ui.CheckResult2
import app.ui.CollectionUtils
import app.ui.EcSimpleTabItemType
import app.ui.EcSimpleTabLogger
import app.ui.ExperimentHolder
import app.ui.FeedMerger
import app.ui.IntRef
import app.ui.LambdaBase
import app.ui.MapUtils
import app.ui.ObjectRef
import app.ui.PageStateValue
import app.ui.Reflection
import app.ui.ResourceResult
import app.ui.StringBuilderUtils
import app.ui.VideoItem3

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.setAwemeCacheType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.util.IFeedCacheLoaderService

import kotlin.jvm.functions.Function0
import kotlin.text.b0

import org.json.JSONObject

// kind selects which action invoke() runs
class FeedItemLoader private constructor(
    val kind: Int,
    var items: Any?,
    var resultHolder: Any?,
    var hasData: Boolean,
) : LambdaBase(0), Function0<Any?> {

    /**
     * Kind 0 takes the id list and the ref whose list receives the results. hasData is fixed to
     * false, so objects built here never take the cached-Aweme path.
     */
    constructor(list: List<*>, ref: ObjectRef<*>, kind: Int) : this(kind, list, ref, false)

    /**
     * Kind 4 layout: the chunk counter goes to items and the page state to resultHolder.
     */
    constructor(count: IntRef, state: PageStateValue, hasData: Boolean, kind: Int) : this(kind, count, state, hasData)

    /**
     * Kind 1 layout: the resource result goes to items and the ad context to resultHolder.
     */
    constructor(result: ResourceResult, context: AdContext3, hasData: Boolean, kind: Int) : this(kind, result, context, hasData)

    /**
     * Kinds 2 and 3: tabs is the third parameter here but is stored in resultHolder, with the type
     * in items.
     */
    constructor(type: EcSimpleTabItemType, hasData: Boolean, tabs: CachedTabList, kind: Int) : this(kind, type, tabs, hasData)

    /**
     * Looks the ids up in the feed store and indexes the hits by id. It then walks the original id
     * list, so output keeps the caller's order. Ids with no stored record map to null and are
     * skipped, and a repeated id yields one item per occurrence.
     */
    private fun buildItems(): Any? {
        val list = FeedMerger.getStore().queryByIds(items as List<*>)
        // Capacity starts from the list size, or 10 when the size is unknown, and is never below
        // 16; for example, if mapCapacity gives 4 for a three-item list, 16 is used.
        val capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10))
        val mapSize = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any?, Any?>(mapSize)
        for (o in list) {
            // When two records share an id, the later one replaces the earlier one in the map.
            val cacheItem = o as CacheItem2?
            map[cacheItem?.id] = o
        }
        val ids = items as List<*>
        val size = CollectionUtils.collectionSizeOrDefault(ids, 10)
        val ordered = ArrayList<Any?>(size)
        for (o in ids) {
            ordered.add(map[o])
        }
        val useCache = hasData
        // Items are appended to the list already held by the ref, which is not cleared first.
        val resultRef = resultHolder as ObjectRef<ArrayList<VideoItem3>>
        for (entry in ordered) {
            val cacheItem = entry as CacheItem2?
            if (cacheItem != null) {
                var meta: String? = null
                var duration: Int? = null
                var bitrate: Int? = null
                var complete: Int? = null
                var aweme: Aweme? = null
                // The labeled runs act as jumps that leave meta, duration, bitrate, complete and
                // aweme in one of a few states before the item is built. aweme is loaded only when
                // useCache is true and the record has awemeData.
                run resolved@{
                    run lookup@{
                        // On the uncached path aweme ends null at every exit. An empty extra jumps
                        // out of lookup, so all five fields are cleared below.
                        if (!useCache) {
                            duration = null
                            run parsed@{
                                run parse@{
                                    val obj: JSONObject
                                    try {
                                        if (cacheItem.extra.length <= 0) return@lookup
                                        val json = cacheItem.extra
                                        obj = JSONObject(json)
                                        meta = JSONObjectProtectorUtils.getString(obj, "meta")
                                        bitrate = null
                                        duration = null
                                    } catch (e: java.lang.Exception) {
                                        // A failure while parsing extra or reading meta clears
                                        // meta and bitrate and then complete, and duration stays
                                        // null.
                                        bitrate = null
                                        meta = null
                                        return@parse
                                    }
                                    try {
                                        // If reading duration throws, the catch falls through to
                                        // clear complete: meta keeps its parsed value, and
                                        // duration and bitrate stay null. A missing bitrate
                                        // becomes 0, and a missing complete becomes -1, which is
                                        // also used when the experiment flag is off.
                                        duration = JSONObjectProtectorUtils.getInt(obj, "duration")
                                        bitrate = obj.optInt("bitrate", 0)
                                        if (ExperimentHolder.completeFieldEnabled.value) {
                                            complete = obj.optInt("complete", -1)
                                            return@parsed
                                        }
                                        complete = -1
                                        return@parsed
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                                complete = null
                            }
                            aweme = null
                            return@resolved
                        }
                        // On the cached path the Aweme comes from the loader service when one is
                        // registered, and it is marked with cache type 1. The extra is parsed as
                        // above, except that an empty extra clears the four fields here and keeps
                        // the loaded aweme.
                        if (cacheItem.awemeData != null) {
                            val service = pluggableSpi(IFeedCacheLoaderService::class.java)
                            if (service != null) {
                                aweme = service.loadAweme(cacheItem.awemeData)
                                if (aweme != null) {
                                    aweme.setAwemeCacheType(1)
                                }
                            } else {
                                aweme = null
                            }
                            duration = null
                            run parsedCached@{
                                run parseCached@{
                                    val obj: JSONObject
                                    try {
                                        if (cacheItem.extra.length <= 0) {
                                            complete = null
                                            bitrate = null
                                            duration = null
                                            meta = null
                                            return@parsedCached
                                        }
                                        val json = cacheItem.extra
                                        obj = JSONObject(json)
                                        meta = JSONObjectProtectorUtils.getString(obj, "meta")
                                        bitrate = null
                                        duration = null
                                    } catch (e: java.lang.Exception) {
                                        bitrate = null
                                        meta = null
                                        return@parseCached
                                    }
                                    try {
                                        duration = JSONObjectProtectorUtils.getInt(obj, "duration")
                                        bitrate = obj.optInt("bitrate", 0)
                                        if (ExperimentHolder.completeFieldEnabled.value) {
                                            complete = obj.optInt("complete", -1)
                                            return@parsedCached
                                        }
                                        complete = -1
                                        return@parsedCached
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                                complete = null
                            }
                            return@resolved
                        }
                    }
                    // Reached when extra is empty on the uncached path, or when the cached path
                    // has no awemeData.
                    complete = null
                    meta = null
                    duration = null
                    bitrate = null
                    aweme = null
                }
                val element = resultRef.element
                val id = cacheItem.id
                val score = cacheItem.score
                val cacheTime = cacheItem.cacheTime
                val iterator = CheckResult2.entries.iterator()
                var found: CheckResult2?
                // first entry whose value equals the parsed "complete" flag
                do {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                    val value = found.value
                } while (complete == null || value != complete)
                // A null complete never matches, so the loop runs out and NOT_CHECKED is used.
                // NOT_CHECKED is also used when no entry's value equals complete.
                val checkResult = found ?: CheckResult2.NOT_CHECKED
                // The two nulls fill VideoItem3 slots that this loader does not set.
                element.add(VideoItem3(cacheItem, aweme, id, meta, duration, bitrate, score, cacheTime, null, null, checkResult))
            }
        }
        return Unit
    }

    private fun logAd(): Any? {
        // The URL goes through three b0 calls, each given a separator and its own input as the
        // last argument. The final result and hasData form the AdLogParams2.
        val url = (items as ResourceResult).resource.url
        val withoutQuery = b0.LJLI(url, "?", url)
        val withoutFragment = b0.LJLI(withoutQuery, "#", withoutQuery)
        val lastSegment = b0.LJJZZIII(withoutFragment, "/", withoutFragment)
        val ctx   = resultHolder as AdContext3

        // resultHolder must also be an AdContext4, since the raw ad is read through that cast.
        AdWebEventLogger(ctx).logAd(
            AdEventConstants2.INSTANCE as AdEventType,
            (ctx as AdContext4).getAwemeRawAd(),
            AdLogParams2(lastSegment, hasData)
        )
        return Unit
    }

    /**
     * Kind 2 message: hasData is printed as result, and the tab list's item types are printed
     * through EcSimpleTabLogger.formatTypes.
     */
    private fun logAllowItemType(): Any? =
        StringBuilderUtils.build(
            StringBuilderUtils.create()
                .append("manager_allow_item type=")
                .append((items as EcSimpleTabItemType).value)
                .append(" result=")
                .append(hasData)
                .append(" itemTypes=")
                .append(EcSimpleTabLogger.formatTypes((resultHolder as CachedTabList).itemTypes))
        )

    /**
     * Kind 3 message: manager= only reports whether resultHolder is non-null.
     */
    private fun logUiAllowItem(): Any? =
        StringBuilderUtils.build(
            StringBuilderUtils.create()
                .append("ui_allow_item type=")
                .append((items as EcSimpleTabItemType).value)
                .append(" result=")
                .append(hasData)
                .append(" manager=")
                .append(resultHolder != null)
        )

    /**
     * totalChunks prints the counter plus one, so an element of 2 prints totalChunks=3. state is
     * the simple name of the page state's runtime class.
     */
    private fun logComplete(): Any? =
        StringBuilderUtils.build(
            StringBuilderUtils.create()
                .append("BaseMixRefreshRepo: onComplete: totalChunks=")
                .append((items as IntRef).element + 1)
                .append(", state=")
                .append(
                    Reflection.getOrCreateKotlinClass((resultHolder as PageStateValue).javaClass)
                        .getSimpleName()
                )
                .append(", hasData=")
                .append(hasData)
        )

    override fun invoke(): Any? = when (kind) {
        0 -> buildItems()
        1 -> logAd()
        2 -> logAllowItemType()
        3 -> logUiAllowItem()
        4 -> logComplete()
        else -> null
    }
}
