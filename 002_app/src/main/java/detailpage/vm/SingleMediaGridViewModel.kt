/*
 * Specializes the media grid view model for one-to-one chats, so isGroupChat is always false. The
 * contact comes from userLazy when sourceMode is negative, and otherwise from hierarchy data
 * cached in imUser. loadTabs builds the tab list and hands it to setState. getChatConfig looks up
 * the cached config by conversation id.
 */
package detailpage.vm

import app.ui.ChatConfig
import app.ui.FeatureFlags52
import app.ui.helpers.HierarchyDataHolder
import app.ui.helpers.HierarchyDataLookup
import app.ui.helpers.MediaTab
import app.ui.MediaTabType
import app.ui.PreviewCacheHolder
import app.ui.SingleDetailHierarchyData
import app.ui.helpers.lazyWrapper

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.favorite.FavoriteFeature
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel

import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1

import online.lihon.tiktok.R

class SingleMediaGridViewModel : MediaGridViewModel() {

    /**
     * Read once at construction; because it is a val, the branch it selects in getContact never
     * changes.
     */
    val sourceMode: Int = FeatureFlags52.mode

    val contactHolder = HierarchyDataHolder<SingleDetailHierarchyData>(
        true,
        HierarchyDataLookup(this, SingleDetailHierarchyData::class.java, null)
    )

    val conversationIdLazy = lazyWrapper(AwS540S0100000_37_I1(this, 1192))

    override val conversationId: String?
        get() = conversationIdLazy.value as String?

    // Only created when the user is not taken from the hierarchy data.
    val userLazy = if (sourceMode < 0) lazy(AwS540S0100000_37_I1(this, 1193)) else null

    var imUser: IMUser? = null

    override fun getContact(): IMUser? {
        if (sourceMode < 0) {
            // The non-null assertion holds because userLazy exists exactly when sourceMode is
            // negative.
            return userLazy!!.value as IMUser?
        }
        // Caches the first non-null hierarchy user; until one appears, each call looks again.
        var user = imUser
        if (user == null) {
            user = contactHolder.value?.user
            imUser = user
        }
        return user
    }

    /**
     * Shared videos always come first, then private media, then shared collection; with both
     * features on, there are three tabs.
     */
    override fun loadTabs() {
        val allTab: MutableList<MediaTab> = mutableListOf()

        //  共享视频
        allTab.add(MediaTab(
            MediaTabType.SHARED_VIDEOS,
            R.raw.icon_arrow_turn_up_right,
        ))

        //  私密图片
        val hasPrivateImage =
            IMCrossAppFeatureDiffApi.get()?.isPrivateMediaEnabled() ?: false
        if (hasPrivateImage) {
            allTab.add(MediaTab(
                MediaTabType.PRIVATE_MEDIA,
                R.raw.icon_image_stack,
            ))
        }

        //  共享收藏夹
        FavoriteFeature.get()?.also {
            if (it.isSharedCollectionEnabled()) {
                allTab.add(MediaTab(
                    MediaTabType.SHARED_COLLECTION,
                    R.raw.icon_bookmark_collection
                ))
            }
        }

        setState(AwS571S0100000_37_I1(allTab, 282))
    }

    override fun isGroupChat(): Boolean {
        return false
    }

    override fun getChatConfig(): ChatConfig? =
        PreviewCacheHolder.get().configs.get(conversationId.orEmpty())
}
