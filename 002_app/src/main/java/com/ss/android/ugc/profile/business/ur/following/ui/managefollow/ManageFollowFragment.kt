/*
 * Hosts the manage-follow page as a Fragment backed by a ManageFollowVM. onCreate styles the
 * system bars and copies the "init_data" parcel from the arguments into the view model's
 * editPreviewApi. onCreateView inflates the layout and attaches lifecycle, view-model-store and
 * saved-state owners to its root. onViewCreated then fills the TuxNavBar with a title and a back
 * icon, and registers a lifecycle callback. The view model delegate is built while the fragment is
 * constructed, before any of these callbacks run.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.managefollow

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.DefaultStateFactory
import app.ui.FragmentArgumentsAcceptor
import app.ui.FragmentHostProducer
import app.ui.FragmentLifecycleHelper
import app.ui.FragmentLifecycleOwnerProducer
import app.ui.FragmentStoreOwnerProducer
import app.ui.FragmentStoreProducer
import app.ui.FragmentViewProducer
import app.ui.ImmersionBarHelper
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import app.ui.ParentVMScope
import app.ui.SelfVMScope
import app.ui.SpecificScopeVMLazy
import app.ui.SpecificVMScope
import app.ui.ViewUtils

import Y.AObjectS81S0100000_15_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.navigation.TuxNavBar

import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import online.lihon.tiktok.R

@PageAnnotation
class ManageFollowFragment : Fragment() {
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiLyA/JCHELIOSo7ICE0ZjAlZyIyJiQrLCk8JCkjPmEeKSstLioVJykgJjgVOiQrJCo9PA=="
    }

    // The view model lazy depends on the scope it is requested in
    private val vm: ManageFollowVM by run {
        // The scope is fixed to SelfVMScope, so of the branches below only the last one is taken.
        val scope: Any = SelfVMScope.INSTANCE
        val viewModelClass = ManageFollowVM::class
        val classProducer = AObjectS81S0100000_15_I1(viewModelClass, 370)
        val argumentsAcceptor = FragmentArgumentsAcceptor.INSTANCE
        if (scope == ParentVMScope.INSTANCE) {
            // The parent branch passes true to each Fragment producer, where the self branch
            // passes false.
            AssemVMLazy(
                AssemViewModelFactory.keyOf(this, viewModelClass), classProducer, DefaultStateFactory(),
                FragmentStoreOwnerProducer(this, true), FragmentStoreProducer(this, true),
                AObjectS81S0100000_15_I1(this, 371), argumentsAcceptor, FragmentLifecycleOwnerProducer(this, true),
                FragmentHostProducer(this, true), FragmentViewProducer(this, true)
            )
        } else if (scope is SpecificVMScope) {
            val factoryProducer = AObjectS81S0100000_15_I1(this, 372)
            // A specific scope hands the key, class and factory producers to SpecificScopeVMLazy
            // and leaves the last three arguments null.
            SpecificScopeVMLazy.create(
                this, scope, AssemViewModelFactory.keyOf(this, viewModelClass), classProducer, factoryProducer,
                argumentsAcceptor, null, null, null
            )
        } else {
            // The run block is evaluated during property initialization, so an unsupported scope
            // throws when the fragment is constructed, not on the first use of vm.
            if (scope != SelfVMScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // The self scope takes its store owner and store from AssemViewModelFactory instead of
            // from the Fragment producers.
            AssemVMLazy(
                AssemViewModelFactory.keyOf(this, viewModelClass), classProducer, DefaultStateFactory(),
                AssemViewModelFactory.storeOwnerProducer(this), AssemViewModelFactory.storeProducer(this),
                AObjectS81S0100000_15_I1(this, 373), argumentsAcceptor, FragmentLifecycleOwnerProducer(this, false),
                FragmentHostProducer(this, false), FragmentViewProducer(this, false)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav bar and background both use attribute a04, the same one resolved for the
        // TuxNavBar color in onViewCreated. apply() commits the settings.
        ImmersionBarHelper.create(this).run {
            setNavBarColor(R.attr.a04)
            setBackgroundColor(R.attr.a04)
            setLightMode(true)
            apply()
        }
        // Null arguments or a missing init_data entry leave editPreviewApi unchanged.
        arguments?.getParcelable<ManageFollowInitData>(
            "init_data"
        )?.run {
            vm.editPreviewApi = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.emw, container, false)
        // runCatching discards any exception from the owner wiring, so the inflated view is still
        // returned.
        kotlin.runCatching {
            if (view != null) {
                // Setting these owners on the root lets descendant views look up their lifecycle,
                // view model store and saved-state owner from the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@ManageFollowFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@ManageFollowFragment)
                // An activity that is not an ActivityHost is passed as null.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navBar = view.findViewById<TuxNavBar>(R.id.prm)
        val navActions = NavActionsBuilder()
        val navTitle = NavTitle()
        navTitle.title = getString(2131827562)
        navActions.navTitle = navTitle
        val backAction = NavIconAction()
        backAction.applyDefaultStyle()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        backAction.onClick(AwS518S0100000_15_I1(this, 1044))
        navActions.setActions(arrayOf<NavAction>(backAction))
        // Falls back to -1 when the fragment has no context.
        navActions.setNavBarColor(context?.let { AttrResolver.resolveColor(R.attr.a04, it) } ?: -1)
        navActions.showShadow = false
        navBar.setNavActions(navActions)
        FragmentLifecycleHelper.register(this, false, null, AwS549S0100000_15_I1(this, 501), 3)
    }
}
