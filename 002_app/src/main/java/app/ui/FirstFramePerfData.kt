/*
 * Holds six nullable Long timestamps for fragment setup and history preloading, filled one field
 * at a time through its mutable properties. The reporter copies these values into a fresh snapshot
 * and computes durations from it. Equality, hashing and the text form all cover the same six
 * fields, so two snapshots with the same times compare equal.
 */
package app.ui

/**
 * [mobTakoFirstFrame]用到的首帧性能数据
 * 首帧渲染性能数据类
 * @property fragmentInitStart Fragment初始化开始时间
 * @property fragmentInitDone Fragment初始化完成时间
 * @property historyPreloadStart 历史数据预加载开始时间
 * @property historyPreloadEnd 历史数据预加载完成时间
 */
public class FirstFramePerfData(
    public var fragmentInitStart: Long? = null,
    public var fragmentInitDone: Long? = null,
    public var historyPreloadStart: Long? = null,
    public var historyPreloadEnd: Long? = null,
    public var fragmentOnCreateEnd: Long? = null,
    public var fragmentOnViewCreatedStart: Long? = null,
) {
    /**
     * Equal only when the other object is the same type and all six fields match, with null equal
     * only to null.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstFramePerfData) return false

        if (fragmentInitStart != other.fragmentInitStart) return false
        if (fragmentInitDone != other.fragmentInitDone) return false
        if (historyPreloadStart != other.historyPreloadStart) return false
        if (historyPreloadEnd != other.historyPreloadEnd) return false
        if (fragmentOnCreateEnd != other.fragmentOnCreateEnd) return false
        if (fragmentOnViewCreatedStart != other.fragmentOnViewCreatedStart) return false
        return true
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 and using 0 for null; all-null
     * gives 0, and a lone fragmentInitStart of 5 gives 5 times 31 to the fifth, which is
     * 143145755.
     */
    public override fun hashCode(): Int {
        var result = fragmentInitStart?.hashCode() ?: 0
        result = 31 * result + (fragmentInitDone?.hashCode() ?: 0)
        result = 31 * result + (historyPreloadStart?.hashCode() ?: 0)
        result = 31 * result + (historyPreloadEnd?.hashCode() ?: 0)
        result = 31 * result + (fragmentOnCreateEnd?.hashCode() ?: 0)
        result = 31 * result + (fragmentOnViewCreatedStart?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "TakoFirstFramePerfData(fragmentInitStart=$fragmentInitStart" +
            ", fragmentInitDone=$fragmentInitDone" + ", historyPreloadStart=$historyPreloadStart" +
            ", historyPreloadEnd=$historyPreloadEnd" + ", fragmentOnCreateEnd=$fragmentOnCreateEnd" +
            ", fragmentOnViewCreatedStart=$fragmentOnViewCreatedStart" + ")"
}
