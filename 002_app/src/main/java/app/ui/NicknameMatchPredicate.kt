/*
 * Compares two guest lists by the nickname of the user on the item picked from each, with one
 * shared instance used as the nickname view's paired list filter.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

class NicknameMatchPredicate<T1, T2> : PairPredicate {
    override fun test(o: Any?, o1: Any?): Boolean {
        val list = o as List<*>
        val list1 = o1 as List<*>
        val item = ListUtils3.pick(list) as GuestListItem2?
        val user: User? = item?.user
        val nickName1 = user?.nickName
        val item1 = ListUtils3.pick(list1) as GuestListItem2?
        val nickName2 = item1?.user?.nickName
        // Null equals null here, so two lists where neither pick yields a nickname also count as a
        // match.
        return nickName1 == nickName2
    }

    companion object {
        @JvmField
        val INSTANCE = NicknameMatchPredicate<Any, Any>()
    }
}
