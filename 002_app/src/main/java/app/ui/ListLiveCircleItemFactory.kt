/*
 * Supplies list item view models through one lazily created, synchronized instance, returning null
 * without a host activity and otherwise delegating to LiveCircleItemVMFactory.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.ListLiveCircleItemVM

class ListLiveCircleItemFactory : ListLiveCircleItemProvider {
    override fun createItemVM(i: Int, context: HostActivity?): ListLiveCircleItemVM? {
        return context?.let { LiveCircleItemVMFactory.create(i, it) }
    }

    companion object {
        val instanceLazy: Lazy<ListLiveCircleItemFactory> = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            ListLiveCircleItemFactory()
        }
    }
}
