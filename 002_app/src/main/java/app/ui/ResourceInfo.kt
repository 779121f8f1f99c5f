/*
 * Holds one resource's name, channel, bundle, flags and source as a mutable data class that can
 * sit in a resource node tree.
 */
package app.ui

data class ResourceInfo(
    override var name: String,
    override var channel: String,
    override var bundle: String,
    var shared: Boolean,
    var pinned: Boolean,
    var persistent: Boolean,
    var encrypted: Boolean,
    var hidden: Boolean,
    override var source: ResourceSource2,
) : ResourceNode {

    /**
     * Short form for plain entries: persistent, every other flag off, and source CLIENT_CONFIG.
     */
    constructor(
        name: String,
        channel: String,
        bundle: String,
    ) : this(
        name, channel, bundle,
        shared    = false,
        pinned    = false,
        persistent = true,
        encrypted  = false,
        hidden     = false,
        source     = ResourceSource2.CLIENT_CONFIG,
    )

    override var children: List<ResourceNode>? = null

    override var group: ResourceHolder2? = null

    /**
     * True when either channel or bundle is blank, for example an empty channel with bundle x.
     */
    fun hasChannelOrBundle(): Boolean = channel.isBlank() || bundle.isBlank()

    override fun toString(): String = ResourceFormatter.format(ResourceFormatter.describe(this))
}
