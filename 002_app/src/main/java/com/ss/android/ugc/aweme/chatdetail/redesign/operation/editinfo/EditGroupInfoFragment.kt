/*
 * Runs the page for editing a group's info: it inflates the page layout, links the view tree to
 * this fragment so child views can find its lifecycle, view model store and saved-state owner, and
 * starts loading the group once the view exists. The init block picks how EditGroupInfoViewModel
 * is scoped for this fragment. The rest are FragmentHost callbacks, and most of them do nothing.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo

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
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AssemVMFactory
import app.ui.CustomScopeInitializer
import app.ui.CustomVMScope
import app.ui.DefaultScopeInitializer
import app.ui.DefaultVMScope
import app.ui.FragmentHost
import app.ui.FragmentHostProvider
import app.ui.FragmentLifecycleProvider
import app.ui.FragmentPlugin
import app.ui.FragmentSavedStateProvider
import app.ui.FragmentStoreOwnerProvider
import app.ui.FragmentStoreProvider
import app.ui.FragmentVMArguments
import app.ui.FragmentVMKeyFactory
import app.ui.GroupInfoLoader
import app.ui.GroupTypeUtils
import app.ui.HostScopeInitializer
import app.ui.HostVMScope
import app.ui.ImeLifecycle
import app.ui.LifecycleLaunchHelper
import app.ui.PageAnnotation
import app.ui.ScopedVMHelper
import app.ui.VMInstanceFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import online.lihon.tiktok.R

/**
 * 编辑群信息容器页面
 */
@PageAnnotation
class EditGroupInfoFragment : BaseFragment(), FragmentHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYkKDs3LTEtICN9OiAoLDw6LyHELIOStiJj82OiQ4ICA9ZiAoIDs6JiMjZwo3ITELOyAmOAwiLyAVOiQrJCo9PA=="
    }

    init {
        val scope: Any = DefaultVMScope
        val vmClass = EditGroupInfoViewModel::class
        val keyFactory = FragmentVMKeyFactory(vmClass)
        val vmArguments = FragmentVMArguments
        // The scope decides the providers. Host scope binds everything to this fragment with the
        // true flag, a CustomVMScope goes through ScopedVMHelper, and every other scope must be
        // DefaultVMScope.
        if (scope == HostVMScope) {
            AssemVMLazy(
                AssemVMFactory.defaultKey(this, vmClass), keyFactory, VMInstanceFactory(),
                FragmentStoreOwnerProvider(this, true), FragmentStoreProvider(this, true),
                HostScopeInitializer(this), vmArguments, FragmentLifecycleProvider(this, true),
                FragmentSavedStateProvider(this, true), FragmentHostProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            ScopedVMHelper.createLazy(
                this, scope, AssemVMFactory.defaultKey(this, vmClass), keyFactory,
                CustomScopeInitializer(this), vmArguments, null, null, null
            )
        } else {
            // Any scope that is not host, custom or default stops construction here with an
            // exception.
            if (scope != DefaultVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMFactory.defaultKey(this, vmClass), keyFactory, VMInstanceFactory(),
                AssemVMFactory.storeOwnerOf(this), AssemVMFactory.storeOf(this),
                DefaultScopeInitializer(this), vmArguments, FragmentLifecycleProvider(this, false),
                FragmentSavedStateProvider(this, false), FragmentHostProvider(this, false)
            )
        }
    }

    override fun adjustSoftInput(activity: Activity?) {
        // ADJUST_RESIZE shrinks the window so the edit fields stay above the keyboard, and
        // STATE_VISIBLE asks for the keyboard on entry. If the activity or its window is null,
        // nothing is set.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS(FragmentPlugin())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no conversation id in the arguments, no group load starts. A missing enter_from
        // becomes an empty string.
        val conversationId = arguments?.getString("key_conversation_id") ?: return
        val enterFrom = arguments?.getString("enter_from") ?: ""
        // The public-group flag is worked out from the id alone and passed to the loader with the
        // id and source.
        val isPublic = GroupTypeUtils.isPublicGroupById(conversationId)
        LifecycleLaunchHelper.launch(this, false, null, GroupInfoLoader(this, conversationId, enterFrom, isPublic), 3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast gives null if inflation returns something that is not a View, and that null
        // is what the fragment returns.
        val view = ViewUtils.inflate(inflater, R.layout.cko, container, false) as? View
        // runCatching swallows any failure while setting up the owners, so the inflated view is
        // still returned even if that setup fails partway.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // The saved-state registry owner is set through the raw view tag id, not through a
                // setter helper.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = activity
                // If the activity is not an ActivityHost, the cast gives null and null is what
                // gets bound.
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun onPageResume() {
        // Attaches IME handling again on every page resume, not only the first time.
        ImeLifecycle.attach(this)
    }

    override fun onActivityFinish() {}

    /**
     * All three key callbacks return null, not true or false.
     */
    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onPagePause() {}

    override fun onActivityNewIntent(intent: Intent?) {}

    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity results go only to ImeLifecycle; the fragment itself does nothing with them.
        ImeLifecycle.onActivityResult(this, requestCode, resultCode, data)
    }
}
