/*
 * Tests whether two lists start with items of the same id, reading each first item as an
 * IdentifiableItem.
 */
package app.ui

class GuestIdMatcher<T1, T2> : PairPredicate<T1, T2> {

    override fun test(o: T1, o2: T2): Boolean {
        val list = o as List<*>
        val list2 = o2 as List<*>
        // An empty list gives a null id, so two empty lists match, while an empty list and a
        // non-empty one do not.
        val firstItem = ListUtils.firstOrNull(list) as IdentifiableItem?
        val l: Long? = if (firstItem == null) null else firstItem.getId()
        val secondItem = ListUtils.firstOrNull(list2) as IdentifiableItem?
        val l2: Long? = if (secondItem == null) null else secondItem.getId()
        return l == l2
    }

    companion object {
        @JvmField
        val INSTANCE = GuestIdMatcher<Any?, Any?>()
    }

}
