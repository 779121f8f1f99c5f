/*
 * Describes a text header's text, font name, color and stroke, and compares instances field by
 * field across all four.
 */
package webcast.data.multi_guest_play

import app.ui.SerializedName

class TextHeaderMaterialInfo {

    @JvmField
    @SerializedName("text")
    var text: String = ""

    @JvmField
    @SerializedName("font_name")
    var fontName: String = ""

    @JvmField
    @SerializedName("color")
    var color: Int = 0

    @JvmField
    @SerializedName("stroke")
    var stroke: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextHeaderMaterialInfo

        if (stroke != other.stroke) return false

        if (color != other.color) return false

        if (text != other.text) return false

        if (fontName != other.fontName) return false

        return true
    }

    /**
     * Folds stroke, color, text and fontName in that order with multiplier 31, the same fields
     * equals checks. For example, stroke 1 and color 2 give 1*31+2 = 33 before the strings are
     * mixed in.
     */
    override fun hashCode(): Int {
        var result = stroke.hashCode()
        result = result * 31 + color.hashCode()
        result = result * 31 + text.hashCode()

        return result * 31 + fontName.hashCode()
    }
}
