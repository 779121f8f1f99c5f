/*
 * Adds live-event details to analytics event builders for video feed items and registers this
 * provider's show and click condition handlers under the provider id "anchor_live_event". A
 * handler or factory built here receives this provider, and `attachLiveEventInfo` reads the first
 * live-event anchor's JSON extra to fill the builder. `getGson` supplies the Gson used to parse
 * that extra, taken from a lazy holder or from a cached instance depending on `lazyMode`. The
 * protocol, mob-params and observer hooks return null, so this provider supplies none of them.
 */
package com.ss.android.ugc.aweme.live.liveevent.anchor

import androidx.lifecycle.Lifecycle
import app.ui.AnchorBusinessType
import app.ui.BusinessTypeTransform
import app.ui.ButtonConfig
import app.ui.ClickLiveEventHandler
import app.ui.ComponentConfig
import app.ui.EventBuilder3
import app.ui.FeatureFlags52
import app.ui.GsonFactory
import app.ui.JsonSerializer2
import app.ui.LazyFactory
import app.ui.LifecycleTask
import app.ui.LiveEventHandlerFactory
import app.ui.LsEventResult
import app.ui.ResourceUtils
import app.ui.ShowLiveEventHandler
import app.ui.StubFactory
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.android.livesdk.userservice.UserService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider
import online.lihon.tiktok.R
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

class LiveEventCtaAnchorProvider : IStandardConfigProvider {

    /**
     * A negative value selects the lazy holders below; any other value leaves them null and makes
     * `getGson` build and cache its own instance.
     */
    val lazyMode = FeatureFlags52.lazyModeFlag
    val lazyStub = if (lazyMode < 0) {
        LazyFactory.lazy(StubFactory())
    } else null

    val gsonLazy = if (lazyMode < 0) {
        LazyFactory.lazy(GsonFactory())
    } else null

    val liveEventTitle = ResourceUtils.getString(R.string.kwm)
    val liveEventSubtitle = ResourceUtils.getString(R.string.kwn)


    var liveEventService: ILiveEventService? = null

    var cachedGson: Gson? = null

    /**
     * On the non-lazy path, the first call creates the Gson and later calls return that same
     * cached object.
     */
    fun getGson(): Gson {
        if (lazyMode < 0) {
            return gsonLazy!!.value
        }
        val existing = cachedGson
        if (existing != null) {
            return existing
        }
        val g = JsonSerializer2.createGson()
        cachedGson = g
        return g
    }

    

    override fun getProviderId(): String = "anchor_live_event"

    /**
     * Each event key maps to a handler that is built with this provider.
     */
    override fun getConditionFactories(): Map<String, (WeakReference<ComponentConfig>) -> ((VideoItemParams, Map<String?, Any?>, Continuation<in LsEventResult>) -> Any?)?> {
        return (mapOf<String, (WeakReference<ComponentConfig>) -> ((VideoItemParams, Map<String?, Any?>, Continuation<in LsEventResult>) -> Any?)?>(
            "biz_show_live_event_cta_event" to ShowLiveEventHandler(this),
            "biz_click_live_event_cta_event" to ClickLiveEventHandler(this)
        ))
    }

    override fun createProtocol(): ((WeakReference<ComponentConfig>) -> ButtonConfig)? = null

    override fun getMobParams(): ((WeakReference<ComponentConfig>, String?) -> Map<String?, String?>?)? = null

    override fun createObserver(): ((Lifecycle) -> LifecycleTask<*>)? = null

    override fun getEventHandlerFactory(): ((WeakReference<ComponentConfig>) -> ((Map<String?, Any?>?, (() -> Unit)?) -> Unit)?)? = LiveEventHandlerFactory(this)

    /**
     * Returns the builder unchanged when the aweme, its anchor list or a matching anchor is
     * missing; otherwise it adds all the params below.
     */
    fun EventBuilder3.attachLiveEventInfo(aweme: Aweme?): EventBuilder3 {
        aweme?.anchors?.let { anchors ->
            anchors.find { it.type == AnchorBusinessType.LIVE_EVENT.TYPE }?.let { liveEventAnchor ->
                val extraStruct = runCatching {
                    // Extra text that is malformed or not a JSON object becomes an empty object,
                    // so the lookup below fails and falls back as well.
                    JsonParser().parse(liveEventAnchor.extra).asJsonObject
                }.getOrElse { JsonObject() }
                // A missing "live_event_info" key or unparsable content yields a default
                // `LiveEventModule`, so the params below are still added.
                val liveEventModule = runCatching {
                    getGson().fromJson(extraStruct.get("live_event_info").asString, LiveEventModule::class.java)
                }.getOrElse { LiveEventModule() }

                this.addParam(aweme.aid, "group_id")
                // The flag is "1" only when the author's uid string equals the current user's id
                // string.
                this.addParam(
                    if (aweme.author?.uid == UserService.getInstance().user().getCurrentUserId().toString()) "1" else "0",
                    "is_author"
                )
                // For example, anchors with types [5, 41, 7, 41] produce "2,4". Only type 41 is
                // matched here, not the type constant used to find the anchor above.
                this.addParam(liveEventModule.id, "live_event_id")
                // 1-based positions of the live event anchors
                this.addParam(
                    aweme.anchors?.withIndex()
                        ?.filter { it.value.type == 41 }
                        ?.map { it.index + 1 }
                        ?.joinToString(","),
                    "live_event_pos"
                )
                this.addParam("upcoming", "live_event_status")
                this.addParam("anchor", "enter_from")
                this.addParam("live_event", "anchor_type")
                this.addParam(
                    liveEventModule.businessType.joinToString(",", transform = BusinessTypeTransform(this@LiveEventCtaAnchorProvider)),
                    "business_type"
                )
                // The flag is inverted here: a paid event reports "0" and a free one "1".
                this.addParam(if (liveEventModule.isPaidEvent) "0" else "1", "is_free")
            }
        }

        return this
    }
}
