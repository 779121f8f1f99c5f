/*
 * Holds one setting choice as a title, an int value and a subtitle, with value equality and a hash
 * that both use all three fields.
 */
package app.ui

class MultiGuestSettingOptionItem(
    val title: String,
    val value: Int,
    val subTitle: String,
) {

    constructor(title: String, value: Int) : this(title, value, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MultiGuestSettingOptionItem) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (subTitle != other.subTitle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: a title hash of 1, value 2 and subTitle hash 3 give (1*31+2)*31+3 = 1026; items
        // that are equal always hash alike because the same three fields feed both methods.
        return (title.hashCode() * 31 + value) * 31 + subTitle.hashCode()
    }

    override fun toString(): String {
        // The text is built in a builder taken from StringBuilderUtils, and the result comes from
        // release, so the builder is not used after that call.
        val builder = StringBuilderUtils.obtain()
        builder.append("MultiGuestSettingOptionItem(title=")
        builder.append(title)
        builder.append(", value=")
        builder.append(value)
        builder.append(", subTitle=")
        builder.append(subTitle)
        builder.append(')')
        return StringBuilderUtils.release(builder)
    }
}
