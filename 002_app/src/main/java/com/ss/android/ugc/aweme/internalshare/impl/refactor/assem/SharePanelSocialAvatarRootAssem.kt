/*
 * Builds the social-avatar header of the share panel and ties it to the contact list.
 * onViewCreated hides the contact list, fills three image views with avatar stickers chosen by
 * configured expressions, and hides a panel in the host fragment until the action button is
 * clicked. Default contacts are selected through the shared ShareContactListViewModel, both when
 * its contacts property changes and on that click. The assem also registers itself as an ability
 * inside ContactAssemScope. View references it keeps are cleared on detach.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem

import app.ViewUtils
import app.ui.ConstraintGroup
import app.ui.ListUtils3
import app.StringUtils
import app.ui.AiMojiFeature
import app.Ability2
import app.ui.AbilityProvider
import app.AbilityHost2
import app.ui.ScopeProvider
import app.ui.LazyValue3
import app.ui.ViewModelFactory
import app.ui.NoopComponentMarker
import app.ui.DslBuilderHolder
import app.ui.AssemVMFactory
import app.AbilityLocator
import app.ui.ScopeChecker
import app.AbilityBinder
import app.ui.LifecycleBinder
import app.ui.FragmentUtils3
import app.ui.SubscribeHelper
import app.AbilityLoadListener
import app.ui.PowerListView
import app.ui.ViewVisibility3
import app.ImageLoader
import app.ui.ImageRequest2
import app.ui.UrlModelConverter
import app.ui.ActionButton2
import app.ui.DownloadController
import app.DownloadConfig
import app.ListDownloadHelper
import app.ui.ShareSession
import app.ShareContactListState
import app.StickerListResult
import app.StickerImageConverter
import app.ContactsProperty
import app.ViewModelScopeType

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService
import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.SocialAvatarSettingsConfig
import com.ss.android.ugc.aweme.internalshare.impl.refactor.ContactAssemScope
import com.ss.android.ugc.aweme.internalshare.impl.refactor.ability.IContactInterceptorAbility
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel

import kotlin.text.b0

import online.lihon.tiktok.R

class SharePanelSocialAvatarRootAssem : UISlotAssem(), IContactInterceptorAbility, AbilityProvider, AbilityHost2,
    ScopeProvider {
    /**
     * When non-null, selectDefaultContacts selects exactly these contacts instead of reading the
     * view model's list.
     */
    var presetContacts: List<IMContact>? = null
    /**
     * When true, tryHideRecyclerView leaves the list untouched and reports false.
     */
    var skipHideRecyclerView: Boolean = false
    /**
     * Captured in onViewCreated and cleared on detach; tryHideRecyclerView hides it.
     */
    var recyclerView: PowerListView? = null
    /**
     * The fragment's R.id.mhi view captured in onViewCreated; hidePanelView hides it and detach
     * clears it.
     */
    var panelView: View? = null

    /**
     * Resolved lazily for this assem and keyed by the view model's class name; it holds the
     * contact state that selectDefaultContacts reads and it receives the selections.
     */
    val contactListViewModel: ShareContactListViewModel by run {
        val viewModelClass = ShareContactListViewModel::class
        AssemVMFactory.createViewModelLazy(
            this,
            AssemVMFactory.defaultOwner(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { viewModelClass.java.name },
            ViewModelScopeType.DEFAULT,
            null,
            true
        )
    }

    /**
     * Read only in setupRecyclerView, to pass the session controller's download config to the
     * list.
     */
    val sharePanelState = LazyValue3<ShareSession>(
        checkSupervisorPrepared(),
        ViewModelFactory(this, ShareSession::class.java, null)
    )

    override fun onContactsChanged(list: List<IMContact>) {
    }

    /**
     * Returns true whenever hiding is allowed, even if no list view has been captured yet; 8 is
     * View.GONE.
     */
    override fun tryHideRecyclerView(): Boolean {
        if (!skipHideRecyclerView) {
            val powerListView = recyclerView
            if (powerListView != null) {
                ViewUtils.setListVisibility(8, powerListView)
            }
            return true
        }
        return false
    }

    override fun bindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ContactAssemScope::class.java))
    }

    /**
     * Does nothing before onViewCreated finds the panel, or after detach has cleared it.
     */
    override fun hidePanelView() {
        val view = panelView
        if (view != null) {
            ViewUtils.setVisibility(8, view)
        }
    }

    override fun getAbility(clazz: Class<*>): Any? {
        return null
    }

    /**
     * Declares the same ContactAssemScope that checkParentScope requires.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ContactAssemScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ContactAssemScope::class.java)
        return list
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * With presetContacts null and five contacts in state, the list from ListUtils3.take with
     * limit 3 is used and each entry is marked selected. It returns early if either list is null.
     * Selection is only ever added here, never cleared, so repeated calls re-mark the same
     * contacts.
     */
    fun selectDefaultContacts() {
        val contacts = presetContacts ?: run {
            val stateContacts = (contactListViewModel.state as ShareContactListState).contacts ?: return
            ListUtils3.take(stateContacts, 3) ?: return
        }
        for (contact in contacts) {
            contactListViewModel.setContactSelected(contact, true)
        }
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        // After detach both fields are null, so tryHideRecyclerView and hidePanelView stop
        // touching stale views.
        LifecycleBinder.doOnDetach(this) {
            recyclerView = null
            panelView = null
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registration waits until the parent is set, so the ability can be located within the
        // parent scope.
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The contact list starts hidden (GONE).
        val listView: PowerListView? = view.findViewById(R.id.rdf)
        recyclerView = listView
        if (listView != null) {
            ViewUtils.setVisibility(8, listView)
        }
        ViewVisibility3.apply(view.findViewById<View>(R.id.v0c))
        val centerView: View? = containerView.findViewById(R.id.wsq)
        val leftView: View? = containerView.findViewById(R.id.wsp)
        val rightView: View? = containerView.findViewById(R.id.wsr)
        val config: SocialAvatarSettingsConfig = AiMojiFeature.getSocialAvatarService().getSocialAvatarSettingsConfig()
        // Order matters: index 0 is center, 1 left, 2 right, matching the views array below; null
        // config values fall back to the literal defaults.
        val expressions = arrayOf(
            config.shareCenterExpression ?: "hi",
            config.shareLeftExpression ?: "lol",
            config.shareRightExpression ?: "shocked"
        )
        val views = arrayOf(centerView as SmartImageView?, leftView as SmartImageView?, rightView as SmartImageView?)
        val service: IIMSocialAvatarService = AiMojiFeature.getSocialAvatarService()
        val result: StickerListResult? = service.getStickerProvider(null, null).current()
        val stickers: List<StickerItem>? = result?.stickers
        if (stickers != null) {
            // Only stickers whose avatar expression has text can be shown.
            val candidates = stickers.filter { item ->
                val expression = item.socialAvatarInfo?.expression
                expression != null && StringUtils.hasText(expression)
            }
            // One sticker per configured expression, then fill up to three with any other candidates
            val selected = ArrayList<StickerItem>()
            // Each expression adds at most its first matching candidate; an expression with no
            // match adds nothing.
            for (expression in expressions) {
                candidates.firstOrNull { item ->
                    val itemExpression = item.socialAvatarInfo?.expression
                    itemExpression != null && b0.LJJIJIIJI(itemExpression, expression, false)
                }?.let { selected.add(it) }
            }
            // expressions has three entries, so missing is between 0 and 3 and selected never
            // exceeds three, keeping views[index] in bounds. Example: center unmatched, left and
            // right matched gives [left, right, filler]. The left sticker then lands in the center
            // view, because the position in selected, not the expression, picks the view.
            val missing = 3 - selected.size
            for (i in 0 until missing) {
                candidates.firstOrNull { !selected.contains(it) }?.let { selected.add(it) }
            }
            selected.forEachIndexed { index, item ->
                val model: UrlModel? = item.stickerBase?.image?.let { StickerImageConverter.toUrlModel(it) }
                val request: ImageRequest2 = ImageLoader.load(UrlModelConverter.convert(model))
                // Stickers are loaded as animated images that play on their own, decoded as
                // ARGB_8888.
                request.autoPlayAnimations = true
                request.useAnimatedImage = true
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.into(views[index])
                ViewUtils.display(request)
            }
        }
        val fragment: Fragment? = FragmentUtils3.findFragment(this)
        if (fragment != null) {
            val fragmentView = fragment.view
            if (fragmentView != null) {
                val titleView: TextView? = fragmentView.findViewById(R.id.tv_title)
                if (titleView != null) {
                    // The host fragment's title is blanked while this header is shown.
                    titleView.text = ""
                }
                // Kept in panelView and hidden now; the action button click makes it visible
                // again.
                val extraView: View? = fragmentView.findViewById(R.id.mhi)
                panelView = extraView
                if (extraView != null) {
                    ViewUtils.setVisibility(8, extraView)
                }
            }
        }
        // Re-runs the default selection whenever the view model's contacts property changes.
        SubscribeHelper.selectSubscribe(this, contactListViewModel, ContactsProperty.INSTANCE, null, {
            selectDefaultContacts()
        }, 6)
        val actionButton: ActionButton2? = containerView.findViewById(R.id.ws8)
        if (actionButton != null) {
            val group: ConstraintGroup? = containerView.findViewById(R.id.wsf)
            // The fragment view is looked up once here, so the click handler uses the view that
            // existed at creation time.
            val fragmentView: View? = FragmentUtils3.findFragment(this)?.view
            // Click selects the default contacts, hides the header group and reveals the fragment
            // panel that was hidden above.
            ViewUtils.setClickListener(actionButton) {
                selectDefaultContacts()
                group?.visibility = View.GONE
                fragmentView?.findViewById<View>(R.id.mhi)?.visibility = View.VISIBLE
            }
        }
    }

    override fun provideAbility(s: String): Ability2? {
        // The requested ability is matched by the hash of its name
        if (s.hashCode() != -1827325618) {
            // Any other ability name gets no provider from this assem.
            return null
        }
        return this
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun getLayoutId(): Int {
        return R.layout.cwh
    }

    override fun setupRecyclerView(recyclerView: PowerListView) {
        // Orientation 0 is horizontal, not reversed; children are recycled when the list detaches.
        val linearLayoutManager = LinearLayoutManager(context, 0, false)
        linearLayoutManager.recycleChildrenOnDetach = true
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        // If there is no session or controller yet, a null download config is passed to
        // ListDownloadHelper.attach.
        val value: ShareSession? = sharePanelState.value
        val controller: DownloadController? = value?.controller
        val download: DownloadConfig? = controller?.downloadConfig
        ListDownloadHelper.attach(recyclerView, download)
    }
}
