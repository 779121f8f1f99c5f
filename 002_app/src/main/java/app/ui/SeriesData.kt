/*
 * Holds a session ID, a lazy-load flag and a layout config, and wraps a ChannelGroupKey built from
 * those same three values in a LazyValue.
 */
package app.ui

data class SeriesData(
    val sessionId: String,
    val lazyLoadTab: Boolean,
    val layoutConfig: SeriesProfileLayoutConfig,
) : DramaBlockHierarchy, ChannelHolderInterface {

    @JvmField
    val cachedHierarchy: LazyValue<ChannelGroupKey> = LazyFactory.create {
        ChannelGroupKey(sessionId, lazyLoadTab, layoutConfig)
    }

    override fun toString(): String {
        return "SeriesProfileHierarchyData(sessionId=$sessionId, lazyLoadTab=$lazyLoadTab, layoutConfig=$layoutConfig)"
    }
}
