/*
 * Base for list items whose identity and content checks both default to equals, and whose change
 * payload is fixed at null and cannot be overridden by subclasses.
 */
package app.ui

abstract class BaseDiffItem : ListItem2 {
    override fun areItemTheSame(any: ListItem2): Boolean {
        return any == this
    }

    override fun areContentsTheSame(any: ListItem2): Boolean {
        return any == this
    }

    final override fun getChangePayload(any: ListItem2): Any? = null
}
