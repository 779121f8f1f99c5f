/*
 * Wraps another Gson TypeAdapter for feed items. Reading goes through the delegate, then copies
 * each parsed item's collected flag into the shared collection state, keyed by aid. Writing passes
 * non-null values on to the delegate.
 */
package com.ss.android.ugc.aweme.favorites.agents

import app.ui.ApiException2
import app.ui.AwemeLogger
import app.ui.JsonReader2
import app.ui.JsonTokenType
import app.ui.JsonWriter2
import com.google.gson.TypeAdapter
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionState
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.state.ability.IState

class AwemeCollectionTypeAdapter(@JvmField val delegate: TypeAdapter<Any?>?) : TypeAdapter<Any?>() {
    override fun read(jsonReader: JsonReader2?): Any? {
        // A JSON null is consumed here and null is returned, so the delegate never sees it.
        if (jsonReader != null && jsonReader.peek() == JsonTokenType.NULL) {
            jsonReader.nextNull()
            return null
        }

        try {
            // The safe cast gives null when there is no delegate or when it returns something
            // other than an Aweme, and that case reaches the "aweme is null" log below.
            val aweme = delegate?.read(jsonReader) as? Aweme
            aweme?.let { aw ->
                if (aw.aid == null) {
                    AwemeLogger.log("aweme aid is null", "aweme aid is null")
                }

                if (aw.aid != null) {
                    val collectionState =
                        pluggableSpi(IAwemeCollectionState::class.java) as IState?
                    collectionState?.syncState(aw.aid, aw.isCollected, true)
                }
            } ?: AwemeLogger.log("aweme is null", "aweme is null")

            return aweme
        } catch (e: com.google.gson.o) {
            val cause = e.cause
            if (cause != null && cause is ApiException2) {
                throw cause
            }
            throw e
        }
    }

    override fun write(out: JsonWriter2?, value: Any?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        // With no delegate, a non-null value writes nothing.
        delegate?.write(out, value)
    }
}
