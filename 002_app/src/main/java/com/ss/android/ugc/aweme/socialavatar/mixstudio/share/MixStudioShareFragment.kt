/*
 * Shows a share sheet for a mix-studio sticker and keeps its loading and selection flags in a view
 * model scoped to this fragment. showSharePanel stores the sticker, callbacks and fragment
 * manager, then builds a TuxSheet that is handed this fragment, registers it and shows it. The
 * close icon wired in onViewCreated dismisses that stored sheet. setLoading, setSelectedState and
 * onCancel only push state copies into vm.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.share

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityVMScope
import app.ui.ActualReceiver
import app.ui.AttrResolver
import app.ui.CustomScopeVMLazyFactory
import app.ui.CustomVMScope
import app.ui.DefaultStateFactory
import app.ui.FeatureSwitch
import app.ui.HostReceiverProducer
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.MixStudioShareCallback
import app.ui.MixStudioShareState
import app.ui.OwnFragmentVMScope
import app.ui.PopupSharePanelInfo
import app.ui.ReceiverHolder
import app.ui.ReceiverHolderProducer
import app.ui.ReceiverProducer
import app.ui.ShareResultCallback
import app.ui.SheetActionListener
import app.ui.SheetBuilder
import app.ui.SheetRegistry
import app.ui.StoreOwnerProducer
import app.ui.StringResultContract
import app.ui.SubscribeConfigFactory
import app.ui.VMLazyHelper
import app.ui.ViewModelHost
import app.ui.ViewUtils
import app.ui.bindFragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.common.model.StickerItem

import online.lihon.tiktok.R

class MixStudioShareFragment : BaseFragment(),
    ViewModelHost,
    SheetActionListener {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYjKiYyJCQ6KDsyOmshHELIOSIDcgPDAoICB9Oy0tOyp9BSw0GjsmLCwjGicyOiAKOy40JSAiPQ=="
    }

    // The view model lazy depends on the scope it is bound to
    val vm: MixStudioShareViewModel by run {
        // Because scope is fixed here, the when below takes the OwnFragmentVMScope branch.
        val scope: Any = OwnFragmentVMScope
        val viewModelClass = MixStudioShareViewModel::class
        val keyFactory = { viewModelClass.java.name }
        // Passes the state through unchanged and ignores the bundle, so arguments do not alter the
        // initial state.
        val argumentsAcceptor = { state: MixStudioShareState, _: Bundle? -> state }
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                VMLazyHelper.resolveViewModelClass(this, viewModelClass), keyFactory, DefaultStateFactory(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true), { arguments },
                argumentsAcceptor, ReceiverProducer(this, true), ReceiverHolderProducer(this, true),
                HostReceiverProducer(this, true)
            )
            scope is CustomVMScope -> CustomScopeVMLazyFactory.create(
                this, scope, VMLazyHelper.resolveViewModelClass(this, viewModelClass), keyFactory,
                { arguments }, argumentsAcceptor, null, null, null
            )
            // Uses the fragment's own store and lifecycle owners, and passes false to the
            // producers, where the activity branch passes true.
            scope == OwnFragmentVMScope -> AssemVMLazy(
                VMLazyHelper.resolveViewModelClass(this, viewModelClass), keyFactory, DefaultStateFactory(),
                VMLazyHelper.storeOwnerProducer(this), VMLazyHelper.lifecycleOwnerProducer(this), { arguments },
                argumentsAcceptor, ReceiverProducer(this, false), ReceiverHolderProducer(this, false),
                HostReceiverProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    private val activityResultLauncher =
        registerForActivityResult(StringResultContract(), ShareResultCallback(this))

    /**
     * These five fields stay null until showSharePanel assigns them.
     */
    private var stickerItem: StickerItem? = null
    private var tuxSheet: TuxSheet? = null
    private var dismissCallback: PopupSharePanelInfo? = null
    private var callback: MixStudioShareCallback? = null
    private var fragmentManager: FragmentManager? = null

    /**
     * Unlike setSelectedState, this pushes a state copy on every call, even when the value is
     * unchanged.
     */
    override fun setLoading(isLoading: Boolean) {
        vm.setState { copy(isLoading = isLoading) }
    }

    /**
     * Mirrors the last value pushed, so calling setSelectedState(true) twice emits isSelected =
     * true only once.
     */
    private var selected: Boolean = false
    override fun setSelectedState(newState: Boolean) {
        if (selected != newState) {
            selected = newState
            vm.setState {
                copy(isSelected = newState)
            }
        }
    }

    /**
     * Each owner and receiver property below returns this fragment, except the two host-side ones,
     * which return null.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast lets view be null, in which case the setup block is skipped and null is
        // returned.
        val view = ViewUtils.inflate(
            inflater,
            R.layout.fg1,
            container,
            false
        ) as? View
        // runCatching swallows any exception from the view-tree setup or ActivityBinder.bind, so
        // the inflated view is still returned.
        runCatching {
            view?.also {
                // Uses viewLifecycleOwner rather than the fragment, so view-tree observers follow
                // the view's shorter lifecycle.
                it.setViewTreeLifecycleOwner(viewLifecycleOwner)
                it.setViewTreeViewModelStoreOwner(this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // Passes null when the activity is not an ActivityHost.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindFragment(
            onCreated = {
            }
        )

        selectSubscribe(vm, MixStudioShareState::isLoading, SubscribeConfigFactory.create()) {
        }

        selectSubscribe(vm, MixStudioShareState::isSelected, SubscribeConfigFactory.create()) {
        }

        // Before showSharePanel runs, tuxSheet is null, so the safe call makes a click do nothing.
        ViewUtils.setOnClickListener(view.findViewById<TuxIconView>(R.id.e_p), View.OnClickListener {
            tuxSheet?.dismiss()
        })

    }

    fun showSharePanel(
        context: Context,
        fragmentManager: FragmentManager,
        stickerItem: StickerItem,
        callback: MixStudioShareCallback,
        dismissCallback: PopupSharePanelInfo,
    ) {
        this.stickerItem = stickerItem
        this.callback = callback
        this.dismissCallback = dismissCallback
        this.fragmentManager = fragmentManager

        // The builder is configured inside apply, and its sheet is kept as the result; this
        // fragment is handed to it through LLJLILLLLZIIL.
        this.tuxSheet = SheetBuilder(false).apply {
            setStyle(4)
            // The background colour is resolved from a theme attribute through the context passed
            // in, not the fragment's own context.
            val backgroundColor = AttrResolver.resolve(R.attr.a25, context)
            sheet.LLJJJIL = backgroundColor
            sheet.LLJLL = true
            sheet.LLJLILLLLZIIL = this@MixStudioShareFragment
            sheet.LLLII = false
            sheet.LLJILLL = DialogInterface.OnDismissListener {
            }
            setOffset(53)
            sheet.LLJJIII = true
            // Each branch writes a different field, so one call sets only one of LLLLIIIILLL and
            // LLLLII.
            if (FeatureSwitch.isEnabled()) {
                sheet.LLLLIIIILLL = TuxMixStudioSharePanelBehavior()
            } else {
                sheet.LLLLII = MixStudioSharePanelBehavior()
            }
        }.sheet
        // The sheet is registered before it is shown under the tag "MixStudioShareFragment".
        SheetRegistry.register(this.tuxSheet)
        tuxSheet?.show(fragmentManager, "MixStudioShareFragment")

    }

    /**
     * Cancelling clears only isLoading; isSelected and the local selected flag keep their values.
     */
    override fun onCancel() {
        vm.setState {
            copy(isLoading = false)
        }
    }
}
