/*
 * Carries a page key and filter identifier as message request args, with hand-written value
 * equality. filterFullDataWhenUpdate is always false, so in practice equality and hashing depend
 * only on key and identifier.
 */
package app.ui

class MessageRequestFilterArgs(
    override val key: MessageRequestPageKey,
    override val identifier: MessageRequestFilterIdentifier
) : MessageRequestArgs {
    
    val filterFullDataWhenUpdate: Boolean = false
    
    override fun isFilterFullDataWhenUpdate(): Boolean = filterFullDataWhenUpdate
    
    // Implement equals and hashCode for data-like behavior
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageRequestFilterArgs) return false
        return key == other.key &&
               identifier == other.identifier &&
               filterFullDataWhenUpdate == other.filterFullDataWhenUpdate
    }
    
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + identifier.hashCode()
        // Same scheme as a data class: each field multiplies the running result by 31 and adds its
        // own hash.
        result = 31 * result + filterFullDataWhenUpdate.hashCode()
        return result
    }
    
    override fun toString(): String = 
        "MessageRequestFilterArgs(key=$key, identifier=$identifier, " +
        "filterFullDataWhenUpdate=$filterFullDataWhenUpdate)"
}
