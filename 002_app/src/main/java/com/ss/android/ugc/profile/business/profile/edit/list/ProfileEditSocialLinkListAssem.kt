/*
 * Shows the editable, drag-reorderable list of social links. On view creation it resolves the link
 * ability and shares it with ProfileLinksOrderViewModel. It then fills the list with one
 * ProfileLinkPresenter per shown link type, attaches a drag helper, and subscribes to view-model
 * events that resync the order or show toasts. A show event is reported on creation and a result
 * event on destroy, both through the view model.
 */
package com.ss.android.ugc.profile.business.profile.edit.list

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemEventBinder
import app.ui.BulletinRecyclerView
import app.ui.CellAttachListener
import app.ui.DisposableBag
import app.ui.FeatureFlags9
import app.ui.LazyProviders
import app.ui.LinkCellBinder
import app.ui.LinkDragHelper
import app.ui.LinkEventKeyA
import app.ui.LinkEventKeyB
import app.ui.LinkEventKeyC
import app.ui.LinkEventKeyD
import app.ui.ProfileLinkPresenter
import app.ui.SocialLinkType
import app.ui.StateCallbacks
import app.ui.StatusView
import app.ui.assemViewModel
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.powerlist.PowerAdapter
import com.ss.android.ugc.profile.business.profile.edit.IProfileEditLinkAbility
import com.ss.android.ugc.profile.business.profile.edit.list.cell.ProfileEditSocialLinkCell
import online.lihon.tiktok.R

class ProfileEditSocialLinkListAssem : UIContentAssem(), CellAttachListener {

    @JvmField
    var emptyView: StatusView? = null
    @JvmField
    var linkAbility: IProfileEditLinkAbility? = null
    @JvmField
    var linkList: BulletinRecyclerView? = null

    @JvmField
    var cellBinder: LinkDragHelper? = null

    // a negative mode resolves the ability through a lazy instead of the cached field
    @JvmField
    val abilityLookupMode = FeatureFlags9.abilityLookupMode
    @JvmField
    val linkAbilityLazy: Lazy<IProfileEditLinkAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.ownerOf(this), IProfileEditLinkAbility::class.java, null)
    } else null

    val profileLinksOrderVM: ProfileLinksOrderViewModel by assemViewModel(ProfileLinksOrderViewModel::class)

    @JvmField
    val injectedDependency = if (abilityLookupMode < 0) lazy(LazyProviders.get(511)) else null
    @JvmField
    val secondInjectedDependency = if (abilityLookupMode < 0) lazy(LazyProviders.get(510)) else null

    /**
     * With a negative mode, every call reads the lazy, which locates the ability once. Otherwise
     * the first non-null lookup is cached in linkAbility, and a null result is looked up again on
     * the next call.
     */
    fun getLinkAbility(): IProfileEditLinkAbility? = if (abilityLookupMode < 0) linkAbilityLazy!!.value else linkAbility ?: AbilityLocator.find(AbilityLocator.ownerOf(this), IProfileEditLinkAbility::class.java, null).also { linkAbility = it }

    override fun onDestroy() {
        super.onDestroy()
        profileLinksOrderVM.reportLinkEvent("biolink_setting_result")
    }

    fun getStringOrEmpty(resId: Int): String {
        return context?.getString(resId) ?: ""
    }

    /**
     * Cells attached before onViewCreated sets cellBinder are not passed to the drag helper.
     */
    override fun onCellAttached(cell: ProfileEditSocialLinkCell) {
        cellBinder?.also { {
            it.attachToCell(cell)
        }() }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Must be set before reportLinkEvent below, because link status and order are both read
        // from the ability.
        profileLinksOrderVM.eventReporter = DisposableBag()
        profileLinksOrderVM.linkAbility = getLinkAbility()

        linkList = view.findViewById(R.id.h3t)
        emptyView = view.findViewById(R.id.ng9)

        profileLinksOrderVM.reportLinkEvent("biolink_setting_show")


        linkList?.registerCellType(ProfileEditSocialLinkCell::class.java)
        
        val shownLinkTypes = getLinkAbility()?.getShownLinkTypes()

        shownLinkTypes?.let { types ->

                val filteredList = types.map { socialLinkTypeProto: Int ->
                    val presenterType = socialLinkTypeProto
                    val title = stringMapLazy.value[presenterType] ?: ""

                    val linkAbility = getLinkAbility()
                    ProfileLinkPresenter(presenterType, title, linkAbility?.getProfileLinkValues()?.get(presenterType), getLinkAbility())
                }
                
                // Nothing is set when the ability or its shown types are null, so the list stays
                // empty.
                linkList?.state?.update(filteredList, null)

        }

        // Registers this assem with the adapter as the CellAttachListener, so that attached cells
        // reach onCellAttached and from there the drag helper created next.
        linkList?.also {
            profileLinksOrderVM.also { vm ->
                (it.adapter as PowerAdapter).LLLJIL(this, CellAttachListener::class.java)
            }
            // LinkCellBinder gets the list and the view model to handle drags; the helper wrapping
            // it is attached to the list and kept for onCellAttached.
            val itemTouchHelperCallback = LinkCellBinder(it, profileLinksOrderVM)
            val dragHelper = LinkDragHelper(itemTouchHelperCallback)
            dragHelper.attachTo(linkList)
            cellBinder = dragHelper
        }

        AssemEventBinder.subscribe(this, profileLinksOrderVM, LinkEventKeyA.PROPERTY, null, StateCallbacks.get(34))

        AssemEventBinder.subscribe(this, profileLinksOrderVM, LinkEventKeyB.PROPERTY, null) {
            // Rebuilds the view model's current order from the list's items after this event.
            linkList?.let { profileLinksOrderVM.syncLinkTypes(it) }
        }

        AssemEventBinder.subscribe(this, profileLinksOrderVM, LinkEventKeyC.PROPERTY, null) {
            emptyView?.toast(
                message = context?.resources?.getStringArray(R.array.bcy)?.joinToString(",") ?: ""
            )
        }

        AssemEventBinder.subscribe(this, profileLinksOrderVM, LinkEventKeyD.PROPERTY, null) {
            emptyView?.success(message = getStringOrEmpty(R.string.k7g))
        }
    }
    
    /**
     * Titles of the social link types, keyed by link type
     */
    @JvmField
    val stringMapLazy = lazy {
        // Built on first read. If no context is attached at that moment, the empty map is kept for
        // the assem's lifetime and every title becomes empty.
        val context = context
        if (context == null) return@lazy emptyMap<Int, String>()
        // Twitter falls back to a second string when the first resolves to empty.
        context.resources?.let { res ->
            mapOf(
                SocialLinkType.TWITTER.type to (context.getString(R.string.k7l).takeIf { it.isNotEmpty() } ?: context.getString(R.string.dfk)),
                SocialLinkType.INSTAGRAM.type to context.getString(R.string.dej),
                SocialLinkType.YOUTUBE.type to context.getString(R.string.k7r),
                SocialLinkType.WEBSITE.type to context.getString(R.string.k7k),
                SocialLinkType.LEMON8.type to context.getString(R.string.k7j)
            )
        } ?: emptyMap()
    }
}
