/*
 * Handles a CombinedLoader intercept payload as a two-argument function bound to a
 * RecentShareLoader receiver. It tags every contact with the load source matching the payload's
 * list key and stores the list in the payload cache. For the recent or MAF key it also derives
 * extra results. It returns whether the flattened cache still holds fewer than 300 entries.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlin.jvm.internal.FunctionReferenceImpl

class ContactInterceptor(receiver: Any?) : FunctionReferenceImpl(2, receiver,
    RecentShareLoader::class.java, "intercept",
    "intercept(Lcom/ss/android/ugc/aweme/im/sharepanel/impl/relations/data/core/loader/CombinedLoader\$InterceptPayload;)Z",
    4), Function2<CombinedLoader.InterceptPayload<Any, Any?>, List<Any?>, Boolean> {
    override fun invoke(p1: CombinedLoader.InterceptPayload<Any, Any?>, p2: List<Any?>): Boolean {
        val payload = p1
        val tracer2 = this.receiver as RecentShareLoader
        val key = payload.listKey
        // The key is checked against the loader's three keys in order; the first equal one wins,
        // and any other key maps to UNKNOWN.
        val loadSource = when (key) {
            tracer2.recentKey -> LoadSource.RECENT_CHAT
            tracer2.mufKey -> LoadSource.MUF
            tracer2.mafKey -> LoadSource.MAF
            else -> LoadSource.UNKNOWN
        }
        val tracer3 = tracer2.tracer
        // the message is built but not logged
        "intercept begin list=${payload.contacts.size} map=${payload.cache.size} loadSource=$loadSource"
        tracer3.mark()
        payload.cache.put(payload.listKey, payload.contacts)
        for (item in payload.contacts) {
            val contact = item as IMContact
            // Each contact's info is replaced by a copy that carries the load source, so the
            // contact objects are changed in place.
            contact.info = contact.info.copy(loadSource)
        }
        if (key == tracer2.recentKey) {
            tracer2.recentResult = ContactListFilter.filter(payload.contacts)
        } else if (key == tracer2.mafKey) {
            if (ContactFeatureFlag.isShareLoaderWithExtra()) {
                // LinkedHashSet keeps the first-seen order and drops duplicate uids; non-user
                // contacts and users with a null uid add nothing.
                val uids = LinkedHashSet<String>()
                for (item in payload.contacts) {
                    val contact = item as IMContact
                    if (contact is IMUser) {
                        val uid = contact.uid
                        if (uid != null) {
                            uids.add(uid)
                        }
                    }
                }
                tracer2.excludedIds = uids
            }
            run {
                val list = payload.contacts
                val objects = ArrayList<IMUser>()
                for (context in list) {
                    val imContact = context as IMContact
                    // Under the MAF key, the cache entry for this key is overwritten with only the
                    // IMUser entries whose shareStatus is not 2. payload.contacts itself keeps
                    // every entry.
                    if (imContact is IMUser && imContact.shareStatus != 2) {
                        objects.add(imContact)
                    }
                }
                payload.cache.put(payload.listKey, ArrayList(objects))
            }
        }
        val tracer4 = tracer2.tracer
        tracer4.mark()
        val flatten = MapHelper.flatten(payload.cache)
        // Counts entries across all cached lists: 299 returns true, 300 returns false.
        return flatten.size < 300
    }
}
