/*
 * Pairs a tab definition with the received TabInfo it came from, or with null for persistent
 * entries appended by the presenter. Equality and hashing compare both fields.
 */
package app.ui

class TabItem5(
    val definition: ItemLifecycleHandler,
    val tab: TabInfo?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TabItem5) {
            return false
        }

        if (definition != other.definition) {
            return false
        }

        if (tab != other.tab) {
            return false
        }

        return true
    }

    /**
     * A null tab contributes 0, so the hash is then the definition's hash times 31.
     */
    override fun hashCode(): Int = definition.hashCode() * 31 + (tab?.hashCode() ?: 0)

    override fun toString(): String = StringBuilderUtils.build(
        StringBuilderUtils.obtain()
            .append("TabItem(definition=")
            .append(definition)
            .append(", tab=")
            .append(tab)
            .append(')')
    )
}
