/*
 * Hosts the join-question editing screen as a fragment. It inflates the page layout and registers
 * itself on the view tree as lifecycle, ViewModelStore and saved-state owner, so code holding only
 * a view from this layout can find them. It then installs EditJoinQuestionViewListener, but only
 * when the arguments carry a conversation id. Resume and activity-result callbacks from the host
 * activity are passed on to child fragments, and the key callbacks give back null. When the host
 * activity is created, the window is set to a visible-keyboard, resize mode.
 */
package com.ss.android.ugc.aweme.manage.joinquestion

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
import common.ActivityKeyDispatcher
import common.ActivityProducer
import common.ActivityTracker
import common.ActivityVMScope
import common.AlbumPageMarker
import common.ArgumentsProducer
import common.AssemViewModels
import common.ChildFragmentDispatcher
import common.DefaultVMScope
import common.EditJoinQuestionViewListener
import common.HierarchyViewModels
import common.LifecycleOwnerProducer
import common.PageLogger
import common.ParentContextProducer
import common.ParentVMScope
import common.State
import common.StoreOwnerProducer
import common.TrackedActivity
import common.VMExtrasFactory
import common.ViewHooks
import common.ViewListeners
import common.requestClueConfig
import online.lihon.tiktok.R

/**
 * 加群问题的 fragment
 */
@AlbumPageMarker
class EditJoinQuestionFragment : BaseFragment(), ActivityKeyDispatcher {
    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZigtJy40LWsmJiHELIOSY9OTApOjs6JytiDCs6PA8jICECPSA/PSY8JgM+KCg+LSs4"

        /**
         * A single PageLogger is shared by every instance of this fragment, since it lives in the
         * companion object.
         */
        @JvmField
        val pageLogger: PageLogger =
            PageLogger()
    }

    /**
     * Set inside onViewCreated's requestClueConfig callback to whether the conversation id is
     * non-empty. An empty id leaves it false.
     */
    @JvmField
    var pendingFocus: Boolean = false

    /**
     * Runs at construction, before onCreate, and branches on scope to choose how the view model
     * lazy is built. Here scope is DefaultVMScope, so the final branch runs and the
     * unsupported-scope check passes.
     */
    init {
        val scope: Any = DefaultVMScope
        val viewModelClass = EditJoinQuestionViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { state: State -> state }
        // The view model lazy is built for the configured scope but not kept.
        if (scope == ActivityVMScope) {
            AssemVMLazy(
                AssemViewModels.viewModelKey(this, viewModelClass), keyFactory, VMExtrasFactory(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                { requireActivity() }, argumentsAcceptor, ArgumentsProducer(this, true),
                ActivityProducer(this, true), ParentContextProducer(this, true)
            )
        } else if (scope is ParentVMScope) {
            HierarchyViewModels.create(
                this, scope, AssemViewModels.viewModelKey(this, viewModelClass), keyFactory,
                { this }, argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != DefaultVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // With the default scope, the fragment itself is the owner and the producers get
            // false. The activity branch passes true and requireActivity() instead.
            AssemVMLazy(
                AssemViewModels.viewModelKey(this, viewModelClass), keyFactory, VMExtrasFactory(),
                AssemViewModels.storeOwnerProducer(this), AssemViewModels.lifecycleOwnerProducer(this),
                { this }, argumentsAcceptor, ArgumentsProducer(this, false),
                ActivityProducer(this, false), ParentContextProducer(this, false)
            )
        }
    }

    override fun onHostWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onHostSaveInstanceState(bundle: Bundle?) {
    }

    override fun onHostActivityCreated(activity: Activity?) {
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus.
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window so the content stays above the keyboard. A
        // null activity or window skips this step.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onHostActivityResume() {
        ChildFragmentDispatcher.dispatchActivityResume(this)
    }

    override fun onActivityFinish() {
    }

    override fun onActivityKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean? {
        return null
    }

    override fun onActivityKeyUp(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflate result is cast with as?, so a result that isn't a View makes this method
        // return null and skips the owner setup.
        val view = ViewHooks.inflate(inflater, R.layout.clc, container, false) as? View
        // An exception thrown while registering the owners or tracking the activity is caught by
        // runCatching, and the inflated view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = activity
                ActivityTracker.track(activity as? TrackedActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without "key_conversation_id", the method returns here, so neither requestClueConfig nor
        // the view listener is set up.
        val groupId = arguments?.getString("key_conversation_id") ?: return
        arguments?.getString("enter_from")
        arguments?.getString("enter_method")
        requestClueConfig(this) {
            pendingFocus = groupId.isNotEmpty()
        }
        ViewListeners.install(view, EditJoinQuestionViewListener(this, view))
    }

    override fun onHostActivityPause() {
    }

    override fun onHostNewIntent(intent: Intent?) {
    }

    override fun onHostActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Passes the activity result on unchanged to ChildFragmentDispatcher, together with this
        // fragment.
        ChildFragmentDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }
}
