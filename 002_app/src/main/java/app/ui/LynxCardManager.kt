/*
 * Hands out a card for each open request, reusing a cached one when the reuse setting allows and
 * building a new one otherwise, and reports the outcome through LoadCallback. openCard records the
 * request key in currentKey and, in cardLoaded, whether an already loaded card was served. clear
 * empties the cache and resets both. Every destroy in this class is gated by the
 * sea_live_lynx_destroy_switch setting.
 */
package app.ui

import android.content.Context
import android.os.Handler
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility

/**
 * Caches Lynx cards by card type and reuses loaded ones.
 */
class LynxCardManager(@JvmField val host: SeaContentTracker) {
    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Destroys only while the destroy switch reads true; an exception from destroy is
         * swallowed by runCatching, so clear keeps looping over the remaining cards.
         */
        @JvmStatic
        fun destroyCard(card: LynxCard) {
            if (SettingsManager2.getInstance().getBoolean(31744, "sea_live_lynx_destroy_switch", true, true)) {
                runCatching {
                    card.destroy(true)
                }
            }
        }
    }

    @JvmField
    val configLevel: Int = LynxCardConfig.LEVEL

    @JvmField
    val reuseEnabled: Boolean =
        SettingsManager2.getInstance().getInt(31744, 1, "sea_live_lynx_pin_card_reuse_type", true) == 1

    @JvmField
    val cards: MutableMap<CardKey, LynxCard> = LinkedHashMap()

    @JvmField
    val logger: Lazy<String>? = if (configLevel < 0) lazy { "LynxCardManager" } else null

    @JvmField
    var handler: Handler? = null

    @JvmField
    var currentKey: CardKey? = null

    @JvmField
    var cardLoaded: Boolean = false

    fun openCard(
        context: Context?,
        param: LynxCardLoadParams?,
        containerId: String?,
        engine: ISeaLiveContextAbility?,
        callback: LoadCallback,
    ) {
        // A null context fails early and leaves currentKey and cardLoaded untouched.
        context ?: run {
            callback.onResult(false, "context is null", param, null)
            return
        }
        // Cards are keyed by cardType alone, so params with cardType 3 but a different schema or
        // roleType share the slot CardKey(3).
        val key = param?.let { CardKey(it.cardType) }
        currentKey = key
        val preCard = key?.let { cards[it] }
        var card: LynxCard = if (key != null && preCard != null && reuseEnabled) {
            preCard
        } else {
            LynxCardImpl(host)
        }

        // A cached card that failed, was merely created, or is still loading is destroyed and
        // swapped for a fresh instance rather than handed back half-finished.
        if (card.status == CardStatus.LOAD_FAIL || card.status == CardStatus.CREATED || card.status == CardStatus.LOADING) {
            // need destroy card now
            destroyCard(card)
            card = LynxCardImpl(host)
        }

        when (card.status) {
            CardStatus.LOAD_SUCCESS -> {
                cardLoaded = true
                if (key != null) {
                    cards[key] = card
                }
                // A reused card does no loading, so the latest end-to-end timestamp is written as
                // both load start and load end, recording a zero-length load.
                val timestamp = E2eTimestampTracker.getLatestTimestamp()
                if (timestamp != null) {
                    E2eTimestampTracker.putTimestamp(timestamp, "rd_e2e_lynx_card_load_start_timestamp")
                    E2eTimestampTracker.putTimestamp(timestamp, "rd_e2e_lynx_card_load_end_timestamp")
                }
                callback.onResult(true, "sea_live_lynx_reuse_card", param, card)
            }

            CardStatus.INIT -> {
                // The view is built from the URI returned by SchemaUtils with
                // live_interaction_mode=sea appended. param is dereferenced with !!, so this
                // branch needs a non-null param. LoadListener receives the callback, param, key
                // and this manager.
                cardLoaded = false
                // create && load lynx card
                if (card.createView(
                        context,
                        LynxCardParamsFactory.create(
                            SchemaUtils.getSchemaUri(UriProtector.parse(param!!.schema), "live_interaction_mode")
                                .buildUpon()
                                .appendQueryParameter("live_interaction_mode", "sea")
                                .build().toString(),
                            containerId,
                            CardSource("live_pop_card"),
                            engine,
                            param.globalProps
                        ),
                        LoadListener(callback, param, key, this)
                    ) == null
                ) {
                    callback.onResult(false, "lynx view create failed", param, null)
                }
                card.load()
            }

            else -> {}
        }
    }


    /**
     * Destroys only when the switch is on and reuse is off; with reuse on, a released card stays
     * intact for later openCard calls.
     */
    fun releaseCard(card: LynxCard?) {
        card ?: return
        if (SettingsManager2.getInstance().getBoolean(31744, "sea_live_lynx_destroy_switch", true, true) && !reuseEnabled) {
            runCatching {
                card.destroy(true)
            }
        }
    }

    // release all card instance && reset state
    fun clear() {
        // Each cached card passes through destroyCard, still subject to the switch, before the map
        // and the request state are reset.
        cards.values.forEach {
            destroyCard(it)
        }
        cards.clear()
        currentKey = null
        cardLoaded = false
    }
}
