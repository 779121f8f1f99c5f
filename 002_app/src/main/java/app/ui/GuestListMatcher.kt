/*
 * Tests whether two lists have equal first elements by equals; two empty lists both give null and
 * so match.
 */
package app.ui

class GuestListMatcher<T1, T2> : PairPredicate<T1, T2> {

    override fun test(o: T1, o2: T2): Boolean {
        val list = o as List<*>
        val list2 = o2 as List<*>
        return ListUtils.firstOrNull(list) == ListUtils.firstOrNull(list2)
    }

    companion object {
        @JvmField
        val INSTANCE = GuestListMatcher<Any?, Any?>()
    }

}
