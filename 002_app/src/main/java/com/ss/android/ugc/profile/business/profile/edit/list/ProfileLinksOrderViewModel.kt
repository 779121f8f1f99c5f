/*
 * Holds the link ability and the link order for the social-link list, and reports its analytics.
 * reportLinkEvent sends a status and a 1-based position in the ability's shown types for each of
 * five link types. syncLinkTypes copies the list's current order and keeps the first non-empty
 * copy as the initial order.
 */
package com.ss.android.ugc.profile.business.profile.edit.list

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.profile.business.profile.edit.IProfileEditLinkAbility
import app.ui.BulletinRecyclerView
import app.ui.DisposableBag
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.ErrorState15
import app.ui.FeatureFlags9
import app.ui.LazyProviders
import app.ui.LinkOrderStore
import app.ui.ProfileLinkPresenter
import app.ui.SocialLinkType
import app.ui.StringEmptyChecker
import app.ui.ViewModelState

class ProfileLinksOrderViewModel : AssemViewModel() {
    @JvmField
    var eventReporter: DisposableBag? = null
    @JvmField
    var linkAbility: IProfileEditLinkAbility? = null

    override fun defaultState(): ViewModelState = ErrorState15(0)

    @JvmField
    var orderStore: LinkOrderStore? = null
    @JvmField
    val abilityLookupMode = FeatureFlags9.abilityLookupMode
    @JvmField
    val currentLinkTypes = mutableListOf<Int>()
    @JvmField
    val linkTypesBuffer = mutableListOf<Int>()
    @JvmField
    val initialLinkTypes = mutableListOf<Int>()
    @JvmField
    val injectedDependency = if (abilityLookupMode < 0) lazy(LazyProviders.get(512)) else null

    /**
     * The position is the index in the shown types plus one. A type that is not shown gives "0",
     * because indexOf returns -1, and a missing ability or type list gives "null". For example,
     * shown [INSTAGRAM, WEBSITE] makes WEBSITE "2".
     */
    fun getOrderIndex(type: Int): String {
            return (linkAbility?.getShownLinkTypes()?.indexOf(type)?.plus(1))?.toString() ?: "null"
    }

    /**
     * Being absent from the shown types is checked before the value. With no ability or no shown
     * list, the first case cannot match and the user's stored value decides.
     */
    fun getLinkStatus(type: Int): String {
        return when {
            linkAbility?.getShownLinkTypes()?.contains(type) == false -> "not_shown"
            StringEmptyChecker.check(linkAbility?.getUser()?.profileLinksMap?.get(type)) -> "bold"
            else -> "blank"
        }
    }

    fun reportLinkEvent(eventName: String) {
        val params = EventParams3().apply {
            putEncoded("website", getLinkStatus(SocialLinkType.WEBSITE.type))
            putEncoded("instagram", getLinkStatus(SocialLinkType.INSTAGRAM.type))
            putEncoded("twitter", getLinkStatus(SocialLinkType.TWITTER.type))
            putEncoded("lemon8", getLinkStatus(SocialLinkType.LEMON8.type))
            putEncoded("youtube", getLinkStatus(SocialLinkType.YOUTUBE.type))

             putEncoded("website_order", getOrderIndex(SocialLinkType.WEBSITE.type))
             putEncoded("instagram_order", getOrderIndex(SocialLinkType.INSTAGRAM.type))
             putEncoded("twitter_order", getOrderIndex(SocialLinkType.TWITTER.type))
             putEncoded("lemon8_order", getOrderIndex(SocialLinkType.LEMON8.type))
             putEncoded("youtube_order", getOrderIndex(SocialLinkType.YOUTUBE.type))

            putEncoded("enter_from", "profile_edit_page")
            putEncoded("enter_method", "click_link")
        }
        EventLogger2.logEvent(eventName, params.values)
    }

    /**
     * Every item is cast to ProfileLinkPresenter, so the list must hold only those items.
     */
    fun syncLinkTypes(list: BulletinRecyclerView) {
        currentLinkTypes.clear()
        val items = list.state.items
        currentLinkTypes.addAll(items.map { (it as ProfileLinkPresenter).linkType })
        // Fills only on the first sync that finds items; an empty list leaves it empty until a
        // later sync.
        if (initialLinkTypes.isEmpty()) {
            // the first synced order is kept as the initial one
            initialLinkTypes.addAll(currentLinkTypes)
        }
    }
}
