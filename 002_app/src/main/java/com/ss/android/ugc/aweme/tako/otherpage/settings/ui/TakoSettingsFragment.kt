/*
 * Builds the settings page for a bot. onCreate copies each valid route argument onto the
 * enter-params object, and onViewCreated later reads that object to pick the data source and fill
 * the page-show event. Both onCreateView and onViewCreated use ConsentFeatureGate: it picks the
 * layout and decides whether the nav bar is set up here. The view model is created lazily at its
 * first use in onViewCreated, where it gets a data source before its chat data is loaded.
 */
package com.ss.android.ugc.aweme.tako.otherpage.settings.ui

import common.ActivityHost
import common.ActivityHostBinder
import common.ActivityScope
import common.AppContextHolder
import common.ArgumentsAcceptor
import app.ui.AssemVMFactory
import common.AttrResolver
import app.ui.ConsentFeatureGate
import common.ConversationCache
import common.DefaultVMInitializer
import common.EventReporter
import common.FactoryProducer
import common.FeatureFlag
import common.FragmentScope
import common.HostActivity
import common.HostProducer
import common.HostScope
import common.HostVMLazy
import common.LifecycleOwnerProducer
import app.ui.NavIconAction
import common.NumberChecks
import app.ui.PageAnnotation
import common.ReceiverProducer
import common.ScreenUtils
import common.StoreOwnerProducer
import common.TextChecks
import app.ui.ViewModelHost
import common.observeLifecycle
import common.setMarginsRelative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.tako.model.TakoSettingsEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.settings.vm.TakoSettingsVM

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * 智能体设置
 */
@PageAnnotation
class TakoSettingsFragment : BaseFragment(), ViewModelHost, ActivityHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jHELIOSKSIpZzw2PDElJyggZjAlZxsyIyofLDsnISsrOgkhKSIhLCEn"
    }

    /**
     * Null when the route carries no such argument, and then every merge in onCreate does nothing,
     * because each one goes through getEnterParams()?.
     */
    private val enterParamsArg by RouteArgExtension.optionalArg(this, { null }, "tako_settings_enter_param", TakoSettingsEnterParams::class.java)
    private val enterFrom by RouteArgExtension.optionalArg(this, { null }, "enter_from", String::class.java)
    private val enterMethod by RouteArgExtension.optionalArg(this, { null }, "enter_method", String::class.java)
    private val processId by RouteArgExtension.optionalArg(this, { null }, "process_id", String::class.java)
    private val searchId by RouteArgExtension.optionalArg(this, { null }, "search_id", String::class.java)
    private val takoSessionId by RouteArgExtension.optionalArg(this, { null }, "tako_session_id", String::class.java)
    private val takoChatId by RouteArgExtension.optionalArg(this, { null }, "tako_chat_id", String::class.java)
    /**
     * Boxed class types let an absent Long or Int argument come back as null instead of a
     * primitive default.
     */
    private val botId by RouteArgExtension.optionalArg(this, { null }, "bot_id", Long::class.javaObjectType)
    private val chatBotSource by RouteArgExtension.optionalArg(this, { null }, "chat_bot_source", Int::class.javaObjectType)
    private val intentType by RouteArgExtension.optionalArg(this, { null }, "intent_type", String::class.java)

    // The view model store and owners are chosen by scope; this fragment uses its own scope.
    private val takoSettingsVM: TakoSettingsVM by run {
        // Scope is fixed to FragmentScope, so the final branch runs and the store, factory and
        // receivers come from this fragment; the entry is keyed by the view model's class name.
        val scope: Any = FragmentScope
        val vmClass = TakoSettingsVM::class
        val keyFactory = { vmClass.java.name }
        val initializer = DefaultVMInitializer.DEFAULT
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMFactory.resolveVMClass(this, vmClass),
                keyFactory,
                ArgumentsAcceptor(),
                StoreOwnerProducer(this, true),
                FactoryProducer(this, true),
                { requireActivity() },
                initializer,
                LifecycleOwnerProducer(this, true),
                ReceiverProducer(this, true),
                HostProducer(this, true)
            )
        } else if (scope is HostScope) {
            HostVMLazy.create(
                this,
                scope,
                AssemVMFactory.resolveVMClass(this, vmClass),
                keyFactory,
                { this },
                initializer,
                null,
                null,
                null
            )
        } else {
            // Any scope other than the three handled ones throws IllegalArgumentException at the
            // first access of takoSettingsVM.
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMFactory.resolveVMClass(this, vmClass),
                keyFactory,
                ArgumentsAcceptor(),
                AssemVMFactory.storeOwnerOf(this),
                AssemVMFactory.factoryOf(this),
                { this },
                initializer,
                LifecycleOwnerProducer(this, false),
                ReceiverProducer(this, false),
                HostProducer(this, false)
            )
        }
    }

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onVisibleChanged(visible: Boolean) {
    }

    fun getEnterParams(): TakoSettingsEnterParams? {
        return enterParamsArg
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityConfiguration {
            setNeedPopDisplayToast(true)
        }
    }

    /**
     * Each argument overrides its enter-params field only when it is non-null and passes
     * TextChecks or NumberChecks. For example, with no enter_from argument, enterFrom keeps
     * whatever value the passed params already held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentConfiguration { }
        enterFrom?.takeIf { TextChecks.isValid(it) }?.let {
            getEnterParams()?.enterFrom = it
        }
        enterMethod?.takeIf { TextChecks.isValid(it) }?.let {
            getEnterParams()?.enterMethod = it
        }
        processId?.takeIf { TextChecks.isValid(it) }?.let {
            getEnterParams()?.processId = it
        }
        takoChatId?.takeIf { TextChecks.isValid(it) }?.let {
            getEnterParams()?.takoChatId = it
        }
        searchId?.takeIf { TextChecks.isValid(it) }?.let {
            getEnterParams()?.searchId = it
        }
        botId?.takeIf { NumberChecks.isValidLong(it) }?.let {
            getEnterParams()?.botId = it
        }
        chatBotSource?.takeIf { NumberChecks.isValidInt(it) }?.let {
            getEnterParams()?.botSource = it
        }
        intentType?.takeIf { TextChecks.isValid(it) }?.let {
            getEnterParams()?.intentType = it
        }
        takoSessionId?.takeIf { TextChecks.isValid(it) }?.let {
            getEnterParams()?.takoSessionId = it
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // fqg is inflated only when the consent gate is on, which is the same condition under
        // which onViewCreated looks up yj5 and ps5, so those ids are only looked up in that
        // layout.
        return inflater.inflate(
            if (ConsentFeatureGate.isEnabled()) {
                R.layout.fqg
            } else {
                R.layout.fqf
            },
            container,
            false
        ).also {
            // runCatching swallows any failure while attaching owners, so the inflated view is
            // still returned.
            runCatching {
                if (it != null) {
                    // The view-tree lifecycle, ViewModelStore and saved-state owners let child
                    // views inside the layout find this fragment as their owner.
                    it.setViewTreeLifecycleOwner(viewLifecycleOwner)
                    it.setViewTreeViewModelStoreOwner(this)
                    it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                    ActivityHostBinder.setHostActivity(activity as? HostActivity)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //配置 Header
        if (ConsentFeatureGate.isEnabled()) {
            val navBar = view.findViewById<TuxNavBar>(R.id.yj5)
            // The background comes from a theme attribute. If the context is null or the attribute
            // resolves to nothing, the bar keeps its current background.
            navBar.context?.let { AttrResolver.getDrawable(R.attr.v1, it) }?.run {
                navBar.setNavBackground(this)
            }
            // Immersive handling is off, so the status-bar gap is added by hand through the top
            // margin below.
            navBar.hasImmersiveStatusBar = false

            navBar.setStartAction(NavIconAction().apply {
                setLeftIcon()
                styleRes = R.raw.icon_arrow_left_ltr
                drawableHorizontalMirrored = true
                action {
                    // Back goes through the host activity and does nothing once the fragment is
                    // detached.
                    this@TakoSettingsFragment.activity?.run {
                        onBackPressed()
                    }
                }
            })
            // Keeps the bar's margins and pushes it below the status bar
            val marginStart = (navBar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            val marginEnd = (navBar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            // Example: a 8 px top margin and a 24 px status bar give a top margin of 32 px. Each
            // margin falls back to 0 when the layout params are not MarginLayoutParams.
            val marginTop = ((navBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ScreenUtils.getStatusBarHeight(navBar.context)
            val marginBottom = (navBar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            navBar.setMarginsRelative(marginStart, marginTop, marginEnd, marginBottom)
            view.findViewById<View>(R.id.ps5).run {
                //背景颜色，透明
                this.alpha = 0f
            }
        }

        // When no enter params were passed, the bot source falls back to 1 and the bot id to 1L.
        if (FeatureFlag.isEnabled) {
            takoSettingsVM.dataSource = ConversationCache.createForBot(
                getEnterParams()?.botSource ?: 1,
                getEnterParams()?.botId ?: 1L
            )
        } else {
            // Otherwise the data source is opened as a new conversation, with empty data-source
            // and result callbacks.
            takoSettingsVM.dataSource = ConversationCache.mobOpening(
                context = AppContextHolder.checkValueInit(),
                dataSource = { },
                botId = getEnterParams()?.botId ?: 1,
                bot_use_source = getEnterParams()?.botSource ?: 1,
                callback = { },
                isNewConversation = true
            )
        }

        // Chat data is loaded in the view model's own scope, after dataSource has been assigned on
        // one of the two branches above.
        takoSettingsVM.assemVMScope.launch {
            takoSettingsVM.initChatData()
        }
        observeLifecycle {
        }
        // Missing enter-params fields are reported as empty strings, and the last argument is
        // always "settings".
        EventReporter.take_setting_page_show(
            getEnterParams()?.enterFrom ?: "",
            getEnterParams()?.enterMethod ?: "",
            getEnterParams()?.processId ?: "",
            getEnterParams()?.takoSessionId ?: "",
            getEnterParams()?.takoChatId ?: "",
            "settings",
        )
    }
}
