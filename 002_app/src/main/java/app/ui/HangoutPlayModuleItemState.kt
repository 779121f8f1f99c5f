/*
 * Holds one play-module item for display: its identity, rank, title and button texts, color
 * strings, image lists, validity range, alignment, layout and action. Equality, hashing and the
 * text form cover all fifteen constructor properties, so two items with identical fields compare
 * equal and hash alike. A no-argument constructor builds a placeholder with empty strings and
 * lists, rank 0, white title and button-text colors, and TOP_START alignment.
 */
package app.ui

public class HangoutPlayModuleItemState(
    public val id: String,
    public val rank: Int,
    public val title: String,
    public val validTimeRange: HangoutValidTimeRange,
    public val titleColor: String,
    public val btnTitle: String,
    public val btnTitleColor: String,
    public val btnBgColor: String,
    public val btnImg: List<String>,
    public val icon: List<String>,
    public val bgImg: List<String>,
    public val bgColor: String,
    public val style: HangoutAlignment,
    public val layout: HangoutLayoutState,
    public val action: HangoutActionState,
) {
    /**
     * Fields are compared in declaration order, and the first mismatch returns false. The lists
     * compare element by element through List equality, so two separate lists with the same
     * strings count as equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HangoutPlayModuleItemState) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (rank != other.rank) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (validTimeRange != other.validTimeRange) {
            return false
        }
        if (titleColor != other.titleColor) {
            return false
        }
        if (btnTitle != other.btnTitle) {
            return false
        }
        if (btnTitleColor != other.btnTitleColor) {
            return false
        }
        if (btnBgColor != other.btnBgColor) {
            return false
        }
        if (btnImg != other.btnImg) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (bgImg != other.bgImg) {
            return false
        }
        if (bgColor != other.bgColor) {
            return false
        }
        if (style != other.style) {
            return false
        }
        if (layout != other.layout) {
            return false
        }
        if (action != other.action) {
            return false
        }
        return true
    }

    /**
     * Each field's hash is folded into a running value by multiplying by 31, in declaration order,
     * with rank added as its raw Int. Overflow wraps silently, which does no harm to hashing.
     * Items that are equal under equals always produce the same result.
     */
    public override fun hashCode(): Int {
        return (((((((((((((this.id.hashCode() * 31 + this.rank) * 31 + this.title.hashCode()) * 31 + this.validTimeRange.hashCode()) * 31 + this.titleColor.hashCode()) * 31 + this.btnTitle.hashCode()) * 31 + this.btnTitleColor.hashCode()) * 31 + this.btnBgColor.hashCode()) * 31 + this.btnImg.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.bgImg.hashCode()) * 31 + this.bgColor.hashCode()) * 31 + this.style.hashCode()) * 31 + this.layout.hashCode()) * 31 + this.action.hashCode()
    }

    public override fun toString(): String {
        return "HangoutPlayModuleItemState(id=" + id + ", rank=" + rank + ", title=" + title + ", validTimeRange=" + validTimeRange + ", titleColor=" + titleColor + ", btnTitle=" + btnTitle + ", btnTitleColor=" + btnTitleColor + ", btnBgColor=" + btnBgColor + ", btnImg=" + btnImg + ", icon=" + icon + ", bgImg=" + bgImg + ", bgColor=" + bgColor + ", style=" + style + ", layout=" + layout + ", action=" + action + ")"
    }

    /**
     * In the placeholder, the button background is an eight-digit hex string while bgColor is left
     * empty. The nested range, layout and action states are each built from 0.
     */
    public constructor() : this(
        "",
        0,
        "",
        HangoutValidTimeRange(0),
        "#FFFFFF",
        "",
        "#FFFFFF",
        "#FFFFFF21",
        emptyList(),
        emptyList(),
        emptyList(),
        "",
        HangoutAlignment.TOP_START,
        HangoutLayoutState(0),
        HangoutActionState(0),
    )
}
