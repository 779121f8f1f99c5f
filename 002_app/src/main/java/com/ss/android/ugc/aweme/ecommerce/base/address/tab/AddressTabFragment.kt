package com.ss.android.ugc.aweme.ecommerce.base.address.tab

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AddressListEnterParamsParser
import app.ui.AddressTabLayout
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BonusCellContract
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NavigationTarget
import app.ui.PageTokenHelper
import app.ui.ViewUtils

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartIntent
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListPanelAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryFullScreenFragment
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import online.lihon.tiktok.R

/**
 * Hosts the address tab page: a nav bar with a close icon and two tabs that switch between a child
 * address list fragment and a child delivery full-screen fragment. onViewCreated moves the
 * parcelled entry params from the arguments into the view model, and selectTab then reads them to
 * build each child the first time its tab is shown. Later switches hide and show the existing
 * children, which are found again by tag. Two event-center registrations, made in onCreate and
 * removed in onDestroy, make the page call TuxSheet.LJFF on address selection or on a close
 * request.
 */
class AddressTabFragment : ECBaseFragment(), BonusCellContract {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExHELIOSKTYpZy43LDcpOjx9PCQuZw43LDcpOjwHKScKOy40JSAiPQ=="
    }

    /**
     * Assigned in onViewCreated; before that selectTab skips the highlight because of the
     * null-safe call.
     */
    @JvmField
    var tabLayout: AddressTabLayout? = null

    /**
     * The view model is keyed by its class name and produced with this fragment as store, owner
     * and host.
     */
    val viewModel: AddressTabViewModel by AssemVMLazy(
        AssemVMDefaults.storeProducer(this, AddressTabViewModel::class),
        { AddressTabViewModel::class.java.name },
        AssemVMFactory(),
        AssemVMDefaults.ownerProducer(this),
        AssemVMDefaults.hostProducer(this),
        { this },
        { it },
    )

    override fun getPageName(): String {
        return "address_tab"
    }

    override fun onContentReady() {
        // The guard keeps the page from registering twice, and the btm token is assigned before
        // registerPage is called.
        if (!viewModel.tracker.registered) {
            viewModel.apply {
                tracker.sourceBtmToken = enterParams?.btmToken
                tracker.registerPage(this@AddressTabFragment, "a2270.b14900", null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each registration is paired with an unregister in onDestroy, so events stop reaching
        // this fragment once it is destroyed.
        pluggableSpi(IEventCenter::class.java)?.register("ec_address_select", this)
        pluggableSpi(IEventCenter::class.java)?.register("event_request_close_delivery", this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A failed cast yields null, which skips the owner setup and is returned as the view.
        val view = ViewUtils.inflate(inflater, R.layout.ajy, container, false) as? View
        try {
            if (view != null) {
                // The view tree owners let views inside this layout find the lifecycle, view model
                // store and saved state owner.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (exception: Throwable) {
        }
        // Errors from the owner setup are swallowed, and the view is returned anyway.
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_address_select", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("event_request_close_delivery", this)
    }

    override fun onEvent(eventName: String?, extra: String?) {
        // Only these two event names act, and the extra payload is ignored.
        if (eventName == "ec_address_select" || eventName == "event_request_close_delivery") {
            TuxSheet.LJFF(
                this@AddressTabFragment,
                NavigationTarget
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any selectTab call, because selectTab builds both children from these
        // params.
        viewModel.enterParams =
            arguments?.getParcelable<AddressTabEnterParams>("enter_params")
        // Without a context the colour stays null and the nav bar colour is not set.
        var color: Int? = null
        context?.apply {
            color = AttrResolver.resolveAttr(R.attr.a1z, this)
        }
        view.findViewById<TuxNavBar>(R.id.z72).apply {
            setNavActions(
                NavActionsBuilder().apply {
                    title = NavTitle().also {
                        it.text = getString(R.string.dk4)
                    }
                    addActions(NavIconAction().apply {
                        initDefaults()
                        iconRes = R.raw.icon_x_mark_small
                        setOnClickAction { onBaseBackClick() }
                    })
                    color?.apply { setColor(this) }
                })
            LJIIZILJ(false)
        }
        tabLayout = view.findViewById(R.id.zfx)
        tabLayout?.apply {
            setTitles(listOf(getString(R.string.dk0), getString(R.string.dk3)))
            setOnTabSelectedListener { index -> selectTab(index) }
        }
        // On restore the children come back from the child fragment manager, so a tab is selected
        // only on first creation, with tab 0 when none was passed.
        if (savedInstanceState == null) {
            selectTab(
                viewModel.enterParams?.tab ?: 0
            )
        }
    }

    /**
     * Index 0 shows the list and every other index shows the delivery page. The other child, if
     * present, is passed to LJIILLIIL. The wanted child is created and tagged if missing, or
     * passed to LJJII if found. Example: a first call with 1 finds no children and creates only
     * the delivery fragment; a later call with 0 creates the list and keeps the delivery fragment.
     */
    fun selectTab(index: Int) {
        tabLayout?.setSelectedIndex(index)
        val transaction = childFragmentManager.beginTransaction()
        val listFragment = childFragmentManager.findFragmentByTag("address_list")
        val detailFragment = childFragmentManager.findFragmentByTag("delivery_full_screen")
        if (index == 0) {
            if (detailFragment != null) {
                transaction.LJIILLIIL(detailFragment)
            }

            if (listFragment == null) {
                val addressListSchema = viewModel.enterParams?.addressListSchema
                var enterParams: AddressPageStarter.AddressListEnterParams? = null
                var selectedAddressId: String? = null
                var unavailableAddressIds: String? = null
                if (addressListSchema != null) {
                    // The schema's query parameters become the extras the list page is parsed from
                    val uri = UriProtector.parse(addressListSchema)
                    val queryIntent = Intent().apply {
                        UriProtector.getQueryParameterNames(uri).forEach { query ->
                            putExtra(
                                query,
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                    uri,
                                    query
                                )
                            )
                        }
                    }
                    val intent = SmartIntent.smartIntent(queryIntent)
                    val parsedParams = AddressListEnterParamsParser.fromIntent(intent)
                    val sourceBtm = viewModel.tracker.componentBtm("c66872.d86248", null)
                    // Only sourceBtm and three flags (false, true, true) differ from the parsed
                    // params; if parsing fails the list gets null params.
                    enterParams = if (parsedParams != null) {
                        parsedParams.copy(
                            parsedParams.isSelectMode, parsedParams.trackParams,
                            parsedParams.fromClaimIncentive, parsedParams.incentiveRecordId, parsedParams.productId,
                            parsedParams.markUnavailableAddress, parsedParams.scene, parsedParams.sceneParamsStr,
                            parsedParams.selectScene, parsedParams.extraInfo, parsedParams.freeShipping,
                            parsedParams.addressEntranceScene, parsedParams.updateCache, sourceBtm,
                            parsedParams.checkoutType, parsedParams.addressSelectScene,
                            parsedParams.pageHeightPercent, parsedParams.needTaxIdItem, false,
                            true, true, parsedParams.forceEditMode, parsedParams.forceVertical,
                            parsedParams.serverParams, parsedParams.rightExtras
                        )
                    } else {
                        null
                    }
                    if (intent != null) {
                        // An extra that cannot be read is treated as absent rather than aborting
                        // the tab switch.
                        selectedAddressId = try {
                            intent.getStringExtra("selected_address_id")
                        } catch (e: Exception) {
                            null
                        }
                        unavailableAddressIds = try {
                            intent.getStringExtra("unavailable_address_ids")
                        } catch (e: Exception) {
                            null
                        }
                    }
                }

                // The "address_list" tag is what the lookup above finds on later switches.
                transaction.LIZJ(
                    R.id.j03,
                    AddressListPanelAssemFragment.newInstance(
                        enterParams,
                        PageTokenHelper.tokenOf(this),
                        selectedAddressId,
                        unavailableAddressIds
                    ),
                    "address_list"
                )
            } else {
                transaction.LJJII(listFragment)
            }
        } else {
            if (listFragment != null) {
                transaction.LJIILLIIL(listFragment)
            }

            if (detailFragment == null) {
                val fragment = DeliveryFullScreenFragment()
                val bundle = Bundle()
                val sourceBtm = viewModel.tracker.componentBtm("c66872.d52551", null)
                // A null deliveryInfo leaves the delivery fragment with a null enter_param.
                val deliveryParam = viewModel.enterParams?.deliveryInfo?.copy(sourceBtm = sourceBtm)
                ViewUtils.putParcelable(bundle, "enter_param", deliveryParam)
                // The token stored in the new fragment's arguments is taken from that same
                // fragment.
                PageTokenHelper.putToken(bundle, PageTokenHelper.tokenOf(fragment))
                fragment.arguments = bundle
                transaction.LIZJ(
                    R.id.j03,
                    fragment,
                    "delivery_full_screen"
                )
            } else {
                transaction.LJJII(detailFragment)
            }
        }
        // Hiding one child and adding or showing the other happen in this single transaction.
        transaction.LJIIJJI()
    }
}
