/*
 * A header list item that holds only a title. Equality, hash and text depend on the title alone,
 * so two headers with the same title are interchangeable.
 */
package app.ui

import kotlin.jvm.internal.Intrinsics

class HeaderItem6(val title: String) : GamePlayItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HeaderItem6) {
            return false
        }
        val mq: HeaderItem6 = other
        return Intrinsics.areEqual(this.title, mq.title)
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilderUtils.obtain().append("Header(title=")
        builder.append(title)
        builder.append(')')
        return StringBuilderUtils.finish(builder)
    }
}
