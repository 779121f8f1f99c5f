/*
 * Carries the tracking values for one play module and turns them into an event parameter map. The
 * module name is a fixed constant, so only the sub name, rank and count differ between instances.
 */
package app.ui

public class HangoutPlayModuleTrackParams(
    public val moduleSubName: String,
    public val rank: Int,
    public val moduleCount: Int,
) {
    public val moduleName: String = "playlabel"

    /**
     * moduleSubName is written under two keys, module_sub_name and hangout_playlabel_id. Rank and
     * count go into the map as Int values, not strings.
     */
    public fun toMap(): Map<String, Any> =
        MapUtils2.mapOf(
            Pair("module_name", moduleName),
            Pair("module_sub_name", moduleSubName),
            Pair("hangout_playlabel_id", moduleSubName),
            Pair("hangout_playlabel_rank", rank),
            Pair("hangout_playlabel_num", moduleCount),
        )

    /**
     * moduleName is compared as well, but it holds the same constant in every instance, so in
     * practice the result depends only on the three constructor values.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HangoutPlayModuleTrackParams) {
            return false
        }
        if (moduleSubName != other.moduleSubName) {
            return false
        }
        if (rank != other.rank) {
            return false
        }
        if (moduleCount != other.moduleCount) {
            return false
        }
        if (moduleName != other.moduleName) {
            return false
        }
        return true
    }

    /**
     * Combines the same four fields that equals compares, using the 31 multiplier, so equal
     * instances hash alike.
     */
    public override fun hashCode(): Int {
        return ((((((this.moduleSubName.hashCode() * 31) + this.rank) * 31) + this.moduleCount) * 31) + this.moduleName.hashCode())
    }

    /**
     * The text is assembled on a builder from obtain, and the string that release returns is the
     * result.
     */
    public override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("HangoutPlayModuleTrackParams(")
                .append("moduleSubName=")
                .append(moduleSubName)
                .append(", ")
                .append("rank=")
                .append(rank)
                .append(", ")
                .append("moduleCount=")
                .append(moduleCount)
                .append(", ")
                .append("moduleName=")
                .append(moduleName)
                .append(")")
        )
    }
}
