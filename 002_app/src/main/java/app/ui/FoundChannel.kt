/*
 * Wraps a located SilentChannel as the successful ChannelResult.
 */
package app.ui

import com.ss.android.ugc.aweme.share.silent.SilentChannel

data class FoundChannel(val channel: SilentChannel) : ChannelResult {
    override fun toString(): String = "Found(channel=$channel)"
}
