/*
 * Full-screen panel that shows the image being converted, a finish button and a nav bar with a
 * title and a close icon. onCreate copies launch arguments into fields. onCreateView inflates the
 * layout and registers this fragment as the view tree's owners. onViewCreated loads the image,
 * subscribes to the view model's style and logs a show event. The finish button starts disabled
 * and is enabled only when the view model's style description matches selectedStyleItem's;
 * clicking it sets isFinish in the view model state.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.image

import X.ActionButton2
import X.ActivityBinder
import X.ActivityHost
import X.ActivityVMScope
import X.ActualReceiver
import X.AssemVMHelper
import X.ChatContext
import X.ConvertStyleFragmentVMArgs
import X.CustomScopeVMLazies
import X.CustomVMScope
import X.DefaultVMFactory
import X.EventLoggerProvider
import X.FragmentHostLifecycleProvider
import X.FragmentHostReceiverProvider
import X.FragmentLifecycleOwnerProvider
import X.FragmentReceiverProvider
import X.FragmentStoreOwnerProvider
import X.HookProxy
import X.HostActivity
import X.ImageLoader
import X.ImageUrlChecks
import X.LifecycleOwnerHolder
import X.NavAction
import X.NavActionsBuilder
import X.NavBarProvider
import X.NavIconAction
import X.NavTitle
import X.OwnVMScope
import X.ReceiverHolder
import X.StyleSelector
import X.ViewModelHost
import X.doOnDestroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyle
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem

import online.lihon.tiktok.R

class TakoAIImageConvertStyleFragment :
    BaseFragment(),
    NavBarProvider,
    ViewModelHost {

    /**
     * The scope is fixed to OwnVMScope, so only the third branch runs. The other branches would
     * take providers from the activity or from a custom scope, and any other scope throws.
     */
    private val vm: TakoAIImageConvertStyleVM by run {
        val scope: Any = OwnVMScope
        val vmClass = TakoAIImageConvertStyleVM::class
        val keyFactory = { vmClass.java.name }
        val args = ConvertStyleFragmentVMArgs
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                AssemVMHelper.resolveVMClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                FragmentStoreOwnerProvider(this, true),
                FragmentLifecycleOwnerProvider(this, true),
                { requireActivity() },
                args,
                FragmentReceiverProvider(this, true),
                FragmentHostLifecycleProvider(this, true),
                FragmentHostReceiverProvider(this, true),
            )
            scope is CustomVMScope -> CustomScopeVMLazies.create(
                this,
                scope,
                AssemVMHelper.resolveVMClass(this, vmClass),
                keyFactory,
                { this },
                args,
                null,
                null,
                null,
            )
            // Store and lifecycle come from this fragment itself. The receiver and host providers
            // are built with false, unlike the activity branch.
            scope == OwnVMScope -> AssemVMLazy(
                AssemVMHelper.resolveVMClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMHelper.storeOwnerProvider(this),
                AssemVMHelper.lifecycleOwnerProvider(this),
                { this },
                args,
                FragmentReceiverProvider(this, false),
                FragmentHostLifecycleProvider(this, false),
                FragmentHostReceiverProvider(this, false),
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Filled from fragment arguments in onCreate; each stays null when its key is missing.
     */
    private var imageUrl: String? = null
    private var styleData: ChatContext? = null
    private var selectedStyleItem: ConvertStyleItem? = null
    private var enterFrom: String? = null
    private var enterMethod: String? = null
    private var processId: String? = null
    /**
     * Unlike the other launch values, these two fall back to empty instead of null.
     */
    private var takoSessionId: String = ""
    private var takoChatId: String = ""

    /**
     * These overrides make the fragment its own lifecycle owner and receiver, with no host
     * lifecycle owner and no receiver for a host view model.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = arguments?.getString("key_image_url")
        (arguments?.getSerializable("key_data") as? ConvertStyle)?.let {
            styleData = ChatContext(style = it)
        }
        enterFrom = arguments?.getString("key_enter_from")
        enterMethod = arguments?.getString("key_enter_method")
        processId = arguments?.getString("key_process_id")
        takoSessionId = arguments?.getString("key_tako_session_id") ?: ""
        takoChatId = arguments?.getString("key_tako_chat_id") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast makes a non-View inflate result a null return.
        val view = HookProxy.inflate(inflater, R.layout.fql, container, false) as? View
        // Registers this fragment as the lifecycle, ViewModel store and saved state owner of the view tree
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this fragment is destroyed, it tells the activity, if that activity is an
        // ActivityHost.
        doOnDestroy {
            (activity as? ActivityHost)?.onCurrentFragmentDestroyView()
        }
        val image = view.findViewById<SmartImageView>(R.id.aqf)
        // Only URLs passing ImageUrlChecks are loaded; otherwise the image view is left untouched.
        imageUrl?.takeIf { ImageUrlChecks.isValid(it) }?.let {
            val request = ImageLoader.from(it)
            request.into(image)
            HookProxy.display(request)
        }
        val btnFinish = view.findViewById<ActionButton2>(R.id.aqh)

        selectSubscribe(
            vm,
            StyleSelector,
        ) {
            // Runs on each style change. The button is enabled when the selected item's styleDesc
            // equals the state style's styleDesc; a mismatch does not disable it again.
            selectedStyleItem?.takeIf { item -> item.styleDesc == it.style?.styleDesc }?.let {
                btnFinish?.isEnabled = true
            }
        }

        // Starts disabled, so finishing waits for a matching style.
        btnFinish?.apply {
            isEnabled = false
            HookProxy.setOnClickListener(this, View.OnClickListener {
                // The click only flips isFinish in the view model state; observers of that state
                // act on it.
                vm.setState {
                    copy(isFinish = true)
                }
            })
        }

        // Logged on every view creation; missing launch arguments are sent as null values.
        EventLoggerProvider.get().logEvent(
            "tikbot_convert_panel_show",
            mapOf(
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "process_id" to processId,
                "tako_session_id" to takoSessionId,
                "tako_chat_id" to takoChatId,
                "mode" to "ai_image",
                "sub_mode_type" to "convert_style",
            )
        )
    }

    /**
     * Builds the nav bar: a title from a string resource, one secondary close action and no
     * background.
     */
    override fun getPanelConfig(): NavActionsBuilder {
        val config = NavActionsBuilder()
        val title = NavTitle()
        title.text = resources.getString(2131851317)
        config.title = title
        val close = NavIconAction()
        close.applyDefaultStyle()
        close.iconRes = R.raw.icon_x_mark_small
        close.setOnClick {
            // Closing goes through the activity's back handling rather than removing the fragment
            // directly.
            requireActivity().onBackPressed()
        }
        config.setSecondaryActions(arrayOf<NavAction>(close))
        config.hasBackground = false
        return config
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9Kio4OS40LWsvJiIjJyHELIOSspJzsgZiwhKCg2ZhEtIiASAQwhKCg2CyoiPyohPBY4MCM2DjctLiI2JjE="
    }
}
