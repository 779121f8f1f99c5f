/*
 * Keeps only follower items whose user ISkylightMafService judges eligible, and only for filter
 * type 3 and contexts that ThoughtGate allows. Every other case, and filterItems, gives an empty
 * list.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISkylightMafService

class SkylightMafFilter(val type: Int) : FilterProcessor<ListItem2> {

    val mode = FeatureFlags52.mafMode

    /**
     * With a negative mafMode the service is looked up lazily once; otherwise it is cached in
     * mafService on first use.
     */
    val lazyMaf = if (mode < 0) lazy { pluggableSpi(ISkylightMafService::class.java) } else null

    var mafService: ISkylightMafService? = null

    override fun applyFilter(
        filterContext: FilterContext3,
        list: List<ListItem2>
    ): List<InboxResult<ListItem2>> {
        if (type != 3 || list.isEmpty()) return emptyList()
        if (!ThoughtGate.allows(filterContext)) return emptyList()

        return list.mapNotNull { item ->
            val user = (item as? FollowerItem)?.user ?: return@mapNotNull null
            val service = if (mode < 0) lazyMaf?.value else {
                // While the lookup returns null, it is tried again for each item.
                val s = mafService ?: pluggableSpi(ISkylightMafService::class.java).also { mafService = it }
                s
            }
            // A missing service drops the item, the same as an ineligible user.
            service?.takeIf { it.isEligible(user) }
                ?.let { PlainInboxCell(filterContext.createCell(item)) }
        }
    }

    override fun filterItems(list: List<ListItem2>) = emptyList<InboxResult<ListItem2>>()
    override fun getDefaultItems() = emptyList<FetchGroupState>()
}
