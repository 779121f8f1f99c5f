/*
 * Backs the shared-collections page cell with a view and wires it to the host fragment's app bar.
 * It inflates a fixed layout and accepts every item, while its bind, update and recycle callbacks
 * do nothing. onViewCreated launches a task with the current user and, if a host fragment is
 * found, adds appBarOffsetListener to that fragment's AppBarOffsetListenerAbility. onBeforeDestroy
 * removes the same listener and clears view and pageIndex. ChatDetailPageScope is its only scope
 * and only parent scope, and it exposes no abilities of its own.
 */
package detailpage.ui

import app.ui.helpers.AbilityBinder
import app.ui.helpers.AbilityHost
import app.ui.helpers.AbilityLoadListener
import app.ui.helpers.AbilityLocator
import app.ui.helpers.AbilityScopes
import app.ui.helpers.AssemBindable
import app.ui.helpers.AssemTasks
import app.ui.AssemUtils
import app.ui.CurrentUserProvider
import app.ui.helpers.DefaultScope
import app.ui.DefaultViewModelFactory
import app.ui.helpers.FragmentUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.helpers.SharedCollectionsAppBarListener
import app.ui.helpers.SharedCollectionsVMConfig
import app.ui.helpers.SlotViewHolder
import app.ui.ViewModelLazyFactory

import app.ui.lambdas.AssemObjectLambdas

import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.AppBarOffsetListenerAbility
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailPageScope
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel
import com.ss.android.ugc.aweme.profile.model.User

import kotlin.jvm.internal.AwS394S0200000_29_I1

import online.lihon.tiktok.R

class DetailMediaGridSharedCollectionsPageCellAssem :
    ReusedUISlotAssem<DetailMediaGridSharedCollectionsPageCellAssem>(), AbilityHost, ScopeProvider, AssemBindable {
    /**
     * Nothing in this class assigns these; onBeforeDestroy resets both to null.
     */
    var view: View? = null
    var pageIndex: Int? = null

    /**
     * Returns true for every item, including null, so this assem binds to any payload.
     */
    override fun canBind(item: Any?): Boolean = true

    /**
     * Resolved on first access, with the owner taken from AssemUtils.resolveOwner for
     * MediaGridViewModel in DefaultScope.
     */
    val mediaGridVM: MediaGridViewModel by ViewModelLazyFactory.create(
        this,
        AssemUtils.resolveOwner(this, MediaGridViewModel::class),
        DefaultScope,
        DefaultViewModelFactory,
        AssemObjectLambdas(MediaGridViewModel::class, 293),
        null,
        SharedCollectionsVMConfig
    )

    override fun getLayoutId(): Int = R.layout.cs5

    override fun onRecycled() {
    }

    override fun onItemUpdated(item: Any?) {
    }

    override fun onBind(item: Any?) {
    }

    override fun onViewCreated(view: View) {
        val user: User? = CurrentUserProvider.currentUser()
        AssemTasks.launch(this, null, AwS394S0200000_29_I1(user, this, 62))
        // When no fragment is found, or the fragment has no AppBarOffsetListenerAbility, no
        // listener is added.
        val fragment: Fragment? = FragmentUtils.findFragment(this)
        if (fragment != null) {
            AbilityLocator.find(AbilityScopes.of(fragment, null), AppBarOffsetListenerAbility::class.java, null)
                ?.addOffsetListener(appBarOffsetListener)
        }
    }

    override fun onBeforeDestroy() {
        // Removal has to reach the same ability and pass the same listener instance that
        // onViewCreated added, so the fragment keeps no reference to this assem after it is
        // destroyed.
        val fragment: Fragment? = FragmentUtils.findFragment(this)
        if (fragment != null) {
            AbilityLocator.find(AbilityScopes.of(fragment, null), AppBarOffsetListenerAbility::class.java, null)
                ?.removeOffsetListener(appBarOffsetListener)
        }
        view = null
        pageIndex = null
    }

    override fun onBindPayloads(holder: SlotViewHolder, payloads: List<Any?>) {
    }

    override fun bindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatDetailPageScope::class.java))
    }

    /**
     * Returns null for every class, so lookups through this host never find an ability.
     */
    override fun getAbility(clazz: Class<*>): Any? = null

    /**
     * Builds a new single-element list on each call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatDetailPageScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatDetailPageScope::class.java)
        return list
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unBind() {
    }

    /**
     * Created once during construction, before any callback runs, so add and remove always get the
     * same instance bound to this assem.
     */
    private val appBarOffsetListener =
        SharedCollectionsAppBarListener(this)
}
