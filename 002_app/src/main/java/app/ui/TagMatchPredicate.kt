/*
 * Applies each non-null selector of the second event to both events' selectorKey, returning true
 * on the first equal result and false when none match or t2 has no selectors.
 */
package app.ui

/**
 * 两个事件在任一 selector 上取值相同时返回 true。
 */
class TagMatchPredicate<T1, T2>(notifier: StoryChangeNotifier) : PairPredicate<UserStoryChangeEvent, UserStoryChangeEvent> {
    override fun test(t1: UserStoryChangeEvent, t2: UserStoryChangeEvent): Boolean {
        val newSelectors = t2.selectors
        if (newSelectors != null) {
            for (selector in newSelectors) {
                if (selector != null && selector.get(t2.selectorKey) == selector.get(t1.selectorKey)) return true
            }
        }
        return false
    }
}
