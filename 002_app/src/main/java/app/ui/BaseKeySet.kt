/*
 * Base for named key sets that implement SubpageFunc by returning the given name and a list copy
 * of the given items. The companion holds two shared key arrays that are built once.
 */
package app.ui

abstract class BaseKeySet(
  @JvmField val name: String,
  items: Array<NamedItem<*>>
) : SubpageFunc {
  /**
   * Array.toList makes a new list, so later writes to the array that was passed in do not show up
   * in keys.
   */
  @JvmField val keys: List<NamedItem<*>> = items.toList()
  override fun getKeys(): List<NamedItem<*>> = keys

  override fun getName(): String = name

  /**
   * distinctBy keeps the first key for each name, so a source key wins over an added key that has
   * the same name.
   */
  companion object {
    // Source keys without the excluded ones, plus the added ones, unique by name.
    @JvmField val distinctKeys = (
        SubpageKeySets.sourceSet.keys.filter { key ->
          key != ExcludedKeyOne.key && key != ExcludedKeyTwo.key && key != ExcludedKeyThree.key && key != ExcludedKeyFour.key
              && key != ExcludedKeyFive.key && key != ExcludedKeySix.key && key != ExcludedKeySeven.key && key != ExcludedKeyEight.key
              && key != ExcludedKeyNine.key && key != ExcludedKeyTen.key && key != ExcludedKeyEleven.key
        } + listOf(AddedKeyOne.key, AddedKeyTwo.key, AddedKeyThree.key)
    )
        .distinctBy { key -> key.name }
        .toTypedArray()
    /**
     * Eight keys in this exact order, not filtered and not made unique by name.
     */
    @JvmField val fallbackKeys: Array<NamedItem<*>> = arrayOf(
        FallbackKeyOne.key,
        FallbackKeyTwo.key,
        FallbackKeyThree.key,
        AddedKeyOne.key,
        ExcludedKeySix.key,
        ExcludedKeyThree.key,
        FallbackKeyFour.key,
        AddedKeyThree.key
    )
  }
}
