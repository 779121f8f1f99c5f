/*
 * Turns a "data-collection" markup tag into a rendered component. handle reads the tag's type
 * attribute, and for "video" it parses the JSON in the value attribute into a DataCollectionValue,
 * may report the card, and then builds a DataCollectionComponent. The lazily built config and the
 * running index are shared by every call on one handler instance.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.handler

import X.BaseMessageAbility
import X.CacheGsonParseSettings
import X.CardStats
import X.DataCollectionCache
import X.DataCollectionComponent
import X.DataCollectionConfig
import X.DataCollectionReporter
import X.DebugEnv
import X.GsonProvider
import X.IComponentHost
import X.MessagePart
import X.MessageProps
import X.MessageState
import X._02u2

import com.bytedance.mt.protector.impl.GsonProtectorUtils

class TakoDataCollectionTagHandler(
    private val host: IComponentHost,
    private val reporter: DataCollectionReporter?,
) : BaseMessageAbility() {
    override val tags: Collection<String> =
        listOf("data-collection")

    /**
     * Built on first use, then reused by every component this handler creates.
     */
    private val config by lazy { DataCollectionConfig(host) }

    /**
     * Counts the cards reported by this handler, in call order.
     */
    private var index = 0

    override fun handle(state: MessageState, props: MessageProps, node: MessagePart): Any? {
        // Without a reporter no component is built, so the tag renders nothing.
        val reporter = reporter
            ?: return null

        val type = node.attributes()["type"] ?: return null

        // Only "video" is handled; any other type falls through to the final null.
        when (type) {
            "video" -> {
                val value = node.attributes()["value"] as String?
                    ?: return null

                // With the parse cache enabled, parsed values are kept by their raw JSON
                val data =
                    if (CacheGsonParseSettings.isEnabled()) {
                        // The cache is keyed on the raw JSON string. On a miss the string is
                        // parsed, a parse failure returns null, and a parsed result is stored so
                        // later tags with the same string skip parsing.
                        DataCollectionCache.getDataCollection(value) ?: (
                            runCatching {
                                GsonProvider.get().fromJson(value, DataCollectionValue::class.java)
                            }.getOrNull() ?: return null
                        ).also { DataCollectionCache.putDataCollection(value, it) }
                    } else {
                        GsonProtectorUtils.fromJson(GsonProvider.get(), value, DataCollectionValue::class.java)
                    }

                // index advances only inside this branch, so cards are numbered only while this
                // flag is on; the first two reported cards get 0 and 1.
                if (DebugEnv.enabled) {
                    reporter.onCardRendered(
                        data.id,
                        CardStats(index++, node.start())
                    )
                }

                return DataCollectionComponent(
                    host = host,
                    id = data.id,
                    config = config,
                    textColor = config.textColor,
                    reporter = reporter,
                )
            }
        }

        return null
    }

    /**
     * Holds only the id read from the tag's JSON.
     */
    class DataCollectionValue(
        @_02u2("id") @JvmField val id: String = ""
    )
}
