/*
 * Holds the channel-configured poster effect id, resolved on first access.
 */
package app.ui

object PosterEffectHolder {

    val posterEffectId = lazy {
        ChannelService.tplPosterEffectId.posterEffectId
    }
}
