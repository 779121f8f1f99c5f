package com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.fragment

import common.ActivityDecorHelper
import common.ActivityVMScope
import app.ui.AssemVMFactory
import common.AssemVMs
import common.CustomScopeVMLazies
import common.CustomVMScope
import common.EditGroupNameVMArgs
import common.FragmentArgumentsProvider
import common.FragmentHostProvider
import common.FragmentLaunchers
import common.FragmentLifecycleOwnerProvider
import common.FragmentSavedStateProvider
import common.FragmentStoreOwnerProvider
import common.HostEventDispatcher
import common.HostEventListener
import common.HostVMScope
import common.PageMarker
import common.SupportActivity
import common.ViewUtils
import callbacks.VMLambdas
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.viewmodel.EditGroupNameViewModel
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS19S2200000_21_I1
import online.lihon.tiktok.R

@PageMarker
class EditGroupNameFragment : BaseFragment(), HostEventListener {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYkKDs3LTEtICN9OiAoLDw6LytiJj82HELIOSOiQ4ICA9ZiYkKCE0LSstJCp9LjctLiI2JjFiDCs6PAI+JjojBiQhLAkhKSIhLCEn"
    }

    // Builds the view model lazy for the scope the view model is bound to.
    private val vm: EditGroupNameViewModel by run {
        val scope: Any = HostVMScope
        val viewModelClass = EditGroupNameViewModel::class
        val keyFactory = VMLambdas(viewModelClass, 44)
        val argumentsAcceptor = EditGroupNameVMArgs.INSTANCE
        when (scope) {
            ActivityVMScope -> AssemVMLazy(
                AssemVMs.defaultKey(this, viewModelClass),
                keyFactory,
                AssemVMFactory(),
                FragmentStoreOwnerProvider(this, true),
                FragmentLifecycleOwnerProvider(this, true),
                VMLambdas(this, 45),
                argumentsAcceptor,
                FragmentHostProvider(this, true),
                FragmentSavedStateProvider(this, true),
                FragmentArgumentsProvider(this, true)
            )
            is CustomVMScope -> CustomScopeVMLazies.create(
                this,
                scope,
                AssemVMs.defaultKey(this, viewModelClass),
                keyFactory,
                VMLambdas(this, 46),
                argumentsAcceptor,
                null,
                null,
                null
            )
            HostVMScope -> AssemVMLazy(
                AssemVMs.defaultKey(this, viewModelClass),
                keyFactory,
                AssemVMFactory(),
                AssemVMs.storeOwnerProvider(this),
                AssemVMs.lifecycleOwnerProvider(this),
                VMLambdas(this, 47),
                argumentsAcceptor,
                FragmentHostProvider(this, false),
                FragmentSavedStateProvider(this, false),
                FragmentArgumentsProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPageConfig(AFwS187S0000000_21_I1.`get$arr$`(45))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.clb, container, false)
        runCatching {
            view?.run {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@EditGroupNameFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@EditGroupNameFragment)
                ActivityDecorHelper.setup(activity as? SupportActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val conversationId = arguments?.getString("key_conversation_id") ?: return
        val uiType = arguments?.getString("key_ui_type") ?: ""
        val enterFrom = arguments?.getString("enter_from") ?: "group_setting"
        val enterMethod = arguments?.getString("enter_method") ?: ""

        val config = vm.config
        config.enterFrom = enterFrom
        config.enterMethod = enterMethod

        FragmentLaunchers.launch(this, block = AwS19S2200000_21_I1(this, uiType, conversationId, view, 0))
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onHostAttached(activity: Activity?) {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        HostEventDispatcher.dispatchActivityResult(this, requestCode, resultCode, intent)
    }

    override fun onHostNavigationChanged(showNav: Boolean) {
    }

    override fun onHostBackPressed() {
        HostEventDispatcher.dispatchBackPressed(this)
    }

    override fun onActivityFinish() {
    }

    override fun onHostResume() {
    }

    override fun onHostNewIntent(intent: Intent?) {
    }

    override fun onHostSaveInstanceState(bundle: Bundle?) {
    }
}
