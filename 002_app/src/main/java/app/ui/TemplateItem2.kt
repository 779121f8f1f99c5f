/*
 * Diff entry that matches any other TemplateItem2 and always reports equal contents, so the diff
 * checks treat it as unchanged; equals and hashCode use the context provider instead.
 */
package app.ui

class TemplateItem2(
    contextProvider: DecorationContextProvider
) : DiffItem<Any> {
    /**
     * Stored under the interface type, although the constructor requires a
     * DecorationContextProvider.
     */
    val contextProvider: ContextProvider4 = contextProvider

    override fun areItemsTheSame(new: Any): Boolean {
        return new is TemplateItem2
    }

    override fun areContentsTheSame(new: Any): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateItem2) return false

        if (contextProvider != other.contextProvider) return false

        return true
    }

    override fun hashCode(): Int {
        return contextProvider.hashCode()
    }

    override fun toString(): String {
        return "TemplateItem(contextProvider=$contextProvider)"
    }


}
