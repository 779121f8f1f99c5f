/*
 * Base for socket bridge channels: a subclass supplies its type and onReceive, and outgoing
 * messages go through send. Event ids come from a per-instance counter, while acks reuse the
 * incoming msgId.
 */
package com.ss.android.ugc.aweme.memory.profiler.core

import com.google.gson.n_2
import java.util.concurrent.atomic.AtomicLong

internal abstract class AbsBridge {

    abstract val type: Int

    val msgSeq = AtomicLong(0)

    abstract fun onReceive(subType: Int, start: Boolean, msgId: String?, json: n_2)

    /**
     * Ids start at android_#1 because incrementAndGet runs before the first read, and the
     * AtomicLong keeps them unique across threads.
     */
    fun nextAndroidMsgId() = buildString {
        append("android_#")
        append(msgSeq.incrementAndGet())
    }

    fun sendEvent(subType: Int, json: n_2) {
        send(subType, nextAndroidMsgId(), json)
    }

    /**
     * The current time is passed in under "ts" first, and any exception is swallowed, so callers
     * never see a send failure.
     */
    private fun send(subType: Int, msgId: String?, json: n_2) {
        try {
            json.LJJII(System.currentTimeMillis(), "ts")
            SocketBridge.sendMessage(BridgeMessage(type, subType, null, msgId, json))
        } catch (ignore: Exception) {
        }
    }

    /**
     * Without a json argument, a fresh empty n_2 carries only the ack flag.
     */
    fun sendAck(subType: Int, msgId: String?, json: n_2 = n_2()) {
        json.LJJIFFI(true, "ack")
        send(subType, msgId, json)
    }
}
