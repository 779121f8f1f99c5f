/*
 * Value object for a workbench filter title row. Equality over title, valType and isFirst drives
 * both list diff checks. Because getChangePayload returns null, a content change carries no
 * payload.
 */
package app.ui

import kotlin.jvm.internal.Intrinsics

class WorkBenchFilterTitleItem(@JvmField val title: String, @JvmField val valType: String, @JvmField val isFirst: Boolean) : ListItem2 {
  override fun areContentsTheSame(item: ListItem2): Boolean {
      return item == this
    }

  override fun areItemTheSame(item: ListItem2): Boolean {
      return item == this
    }

  /**
   * Fields are compared in the order title, valType, isFirst, and the first mismatch returns
   * false.
   */
  override fun equals(other: Any?): Boolean {
      if (this === other) {
            return true
          }
      if (other !is WorkBenchFilterTitleItem) {
            return false
          }
      val otherItem = other
      if (!Intrinsics.areEqual(title, otherItem.title)) {
            return false
          }
      if (!Intrinsics.areEqual(valType, otherItem.valType)) {
            return false
          }
      if (isFirst != otherItem.isFirst) {
            return false
          }
      return true
    }

  override fun getChangePayload(item: ListItem2): Any? {
      return null
    }

  /**
   * Mixes the three fields with multiplier 31 so that equal items hash equally; isFirst goes
   * through ViewUtils.hashBoolean.
   */
  override fun hashCode(): Int {
      return ((title.hashCode() * 31 + valType.hashCode()) * 31 + ViewUtils.hashBoolean(isFirst))
    }

  override fun toString(): String {
      val thisStringValue = "WorkBenchFilterTitleItem(title=" + title
      return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(thisStringValue).append(", valType=").append(valType).append(", isFirst=").append(isFirst).append(')'))
    }
}
