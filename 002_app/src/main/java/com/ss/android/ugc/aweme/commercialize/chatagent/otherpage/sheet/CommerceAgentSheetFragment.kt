/*
 * Hosts the commerce agent UI as a sheet fragment. A sheet view model is resolved lazily through
 * the assem view model framework, and the commerce agent fragment scope is added to the scopes and
 * parent scopes inherited from the base fragment. On attach, the fragment fetches a shared view
 * model for the activity and page type and launches a container job in its scope at most once. On
 * view creation it loads assems and subscribes to sheet state. Sheet callbacks and back-press
 * handling do nothing, and the maximum sheet height is the larger of the screen height and the
 * content height minus the status bar.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet

import X._03Sq

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.scope.CommerceAgentFragmentScope
import com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentBaseFragment

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import app.ui.AbilityBinder
import shared.ActivityVMScope
import shared.AssemLoader
import shared.AssemVMUtils
import shared.CustomVMScope
import shared.DefaultArgumentsAcquirer
import shared.FragmentUtils
import shared.FragmentVMScope
import shared.OrderListener
import shared.PageType
import app.ui.ScopeChecker
import shared.ScopedVMLazyFactory
import shared.ScreenUtils
import app.ui.SharedVMProvider
import shared.SheetStateSelector
import shared.SheetVMStateInitializer
import shared.VMHostProducer
import shared.VMLifecycleProducer
import shared.VMOwnerProducer
import shared.VMSavedStateProducer
import shared.VMStoreProducer

open class CommerceAgentSheetFragment : CommerceAgentBaseFragment(), OrderListener {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiKicyPCQrLCHELIOSEnZio4ISohOCQrLGEgICApPWEQJyghLD0wLQQrLCEnGy0pLDsVOiQrJCo9PA=="
    }

    // The view model is resolved according to its scope; only the fragment scope is expected here.
    private val commerceAgentSheetVM: CommerceAgentSheetVM by run {
        val scope: Any = FragmentVMScope
        val vmClass = CommerceAgentSheetVM::class
        // The key is the view model class's Java name, so it is the same for every instance of
        // this fragment type.
        val keyFactory = { vmClass.java.name }
        if (scope == ActivityVMScope) {
            // In the activity branch, every producer gets true, while the fragment branch below
            // passes false or uses the fragment-specific producers.
            AssemVMLazy(
                AssemVMUtils.resolveViewModelClass(this, vmClass), keyFactory, DefaultArgumentsAcquirer(),
                VMOwnerProducer(this, true), VMStoreProducer(this, true), { this }, SheetVMStateInitializer,
                VMLifecycleProducer(this, true), VMSavedStateProducer(this, true), VMHostProducer(this, true)
            )
        } else if (scope is CustomVMScope) {
            // A custom scope delegates to ScopedVMLazyFactory, with the last three producers
            // passed as null.
            ScopedVMLazyFactory.create(
                this, scope, AssemVMUtils.resolveViewModelClass(this, vmClass), keyFactory, { this },
                SheetVMStateInitializer, null, null, null
            )
        } else {
            // Because the delegate is built inside run during construction, an unsupported scope
            // throws while the fragment is being created, not at first access.
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMUtils.resolveViewModelClass(this, vmClass), keyFactory, DefaultArgumentsAcquirer(),
                AssemVMUtils.fragmentOwnerProducer(this), AssemVMUtils.fragmentStoreProducer(this), { this },
                SheetVMStateInitializer, VMLifecycleProducer(this, false), VMSavedStateProducer(this, false),
                VMHostProducer(this, false)
            )
        }
    }

    override fun onSheetStateChanged(tuxSheet: TuxSheet, newState: Int) {
    }

    override fun onSheetOffsetChanged(sheet: TuxSheet, slideOffset: Float) {
    }

    override fun getScreenType(): String {
        return "nine_split_screen"
    }

    /**
     * Returns the larger of two heights. For example, with content 2340, status bar 80 and screen
     * 2400, contentHeight is 2260 and 2400 is returned. With no activity or an unlaid content
     * view, the height is 0, the content height goes negative, and the screen height is returned.
     */
    fun getSheetMaxHeight(): Int {
        val height = activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.height ?: 0
        val contentHeight = height - ScreenUtils.getStatusBarHeight(context)
        val screenHeight = ScreenUtils.getScreenHeight(context)
        if (screenHeight >= contentHeight) {
            return screenHeight
        }
        return contentHeight
    }

    /**
     * Open so subclasses can supply a different title assem class; the default is
     * SheetTopTitleAssem.
     */
    open fun getTopTitleScope(): KClass<*> {
        return SheetTopTitleAssem::class
    }

    /**
     * Always returns null for every interface, and subclasses cannot change this.
     */
    final override fun getAbility(iface: Class<*>): Any? {
        return null
    }

    /**
     * Forwards binding to AbilityBinder with this fragment as the owner; unbindAbility mirrors it
     * with the same arguments.
     */
    final override fun bindAbility(ability: Any, rawType: Class<*>) {
        AbilityBinder.bind(this, ability, rawType)
        AbilityBinder.bind(this, ability, rawType)
    }

    final override fun unbindAbility(host: Any, rawType: Class<*>) {
        AbilityBinder.unbind(this, host, rawType)
        AbilityBinder.unbind(this, host, rawType)
    }

    final override fun getParentScopes(): List<Class<*>> {
        // The base list is copied into a new ArrayList before appending, so the list returned by
        // super is never modified.
        val result = ArrayList(super.getParentScopes())
        result.add(CommerceAgentFragmentScope::class.java)
        return result
    }

    final override fun getScopes(): List<Class<*>> {
        val result = ArrayList(super.getScopes())
        result.add(CommerceAgentFragmentScope::class.java)
        return result
    }

    final override fun checkParentScope() {
        // Requires CommerceAgentFragmentScope among the parent scopes, matching what
        // getParentScopes appends.
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(CommerceAgentFragmentScope::class.java))
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The shared view model is looked up by the activity's lifecycle and the commerce agent
        // page type, not by this fragment.
        val sharedVM = SharedVMProvider.get(requireActivity().lifecycle, PageType.COMMERCE_AGENT_PAGE)
        val abilityHost = FragmentUtils.getAbilityHost(this, null)
        // Locking on the shared view model stops two concurrent attaches from both seeing a null
        // containerState and launching two jobs.
        synchronized(sharedVM) {
            // The container job is started only once per shared view model.
            if (sharedVM.containerState == null) {
                // The launched coroutine only evaluates abilityHost; storing the returned job in
                // containerState is what marks the container as started.
                sharedVM.containerState = sharedVM.viewModelScope.launch(_03Sq.LIZJ) {
                    abilityHost
                }
                return
            }
        }
    }

    override fun onBackPress(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assems are loaded after the base class has handled the new view, and only then is the
        // sheet state subscription made.
        AssemLoader.load(this) {
        }
        commerceAgentSheetVM.selectSubscribe(SheetStateSelector) {
        }
    }
}
