/*
 * Shows a template detail page: it reads a TemplateAnchorConfig from the arguments, copies its id,
 * type and source into the detail and favorite view models, and starts the detail load in the
 * detail view model's own coroutine scope. The load starts from onViewCreated and again from each
 * onResume through refresh, except when the favorite view model's enabled flag is set. It
 * registers itself as the page-name and refresh ability, sharing a proxy with any ability
 * registered earlier. onCreate puts a start time into the arguments, and onDestroy logs a close
 * event carrying the anchor's enter method.
 */
package com.ss.android.ugc.aweme.template

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.ui.Ability
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AbilityManager
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AwemeListController
import app.ui.DetailStateMapper
import app.ui.EventLogger2
import app.ui.EventLogger21
import app.ui.EventParams3
import app.ui.LongRef
import app.ui.asyncLoad
import com.ss.android.ugc.aweme.detail.base.DetailBaseFragment
import com.ss.android.ugc.aweme.detail.prefab.ability.DetailPageNameAbility
import com.ss.android.ugc.aweme.prefab.ability.RefreshAbility
import com.ss.android.ugc.aweme.template.viewmodel.TemplateDetailViewModel
import com.ss.android.ugc.aweme.template.viewmodel.TemplateFavoriteViewModel
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class TemplateDetailFragment : DetailBaseFragment(), RefreshAbility, AwemeListController {
    /**
     * Set in onCreate and copied into the arguments under "startTime".
     */
    private var startTimeMillis = 0L
    /**
     * Stays null until onViewCreated reads the arguments; a missing config leaves the view model
     * ids null and templateType 0.
     */
    var anchorConfig: TemplateAnchorConfig? = null
    /**
     * The initializer returns the state it is given unchanged.
     */
    private val templateDetailVMDelegate = assemViewModel(TemplateDetailViewModel::class, initializer = { it })
    private val templateFavoriteVMDelegate = assemViewModel(TemplateFavoriteViewModel::class, initializer = { it })
    val templateDetailVM: TemplateDetailViewModel by templateDetailVMDelegate
    val templateFavoriteVM: TemplateFavoriteViewModel by templateFavoriteVMDelegate
    /**
     * Written from asyncLoad with the favorite-flow flag as read before that call.
     */
    private var isLoaded: Boolean = false

    override fun pageName(): String {
        return "template_page"
    }

    override fun onSetup() = Unit

    override fun onPageReady() = Unit

    override fun onDestroy() {
        super.onDestroy()
        val params = EventParams3()
        params.putEncoded("enter_from", "template_page")
        // May be null if the fragment is destroyed before onViewCreated ran.
        params.putEncoded("enter_method", anchorConfig?.enterMethod)
        EventLogger2.log("close_detail_page", params.values)
    }

    override fun onResume() {
        super.onResume()
        // Acts as a one-shot skip: a set flag is cleared and that resume does not reload.
        if (templateFavoriteVM.enabled) {
            templateFavoriteVM.enabled = false
            return
        }
        refresh()
    }

    override fun refresh() {
        // 刷新页面
        val isTemplateFavoriteFlowEnable = templateFavoriteVM.isFeatureFlowEnable
        // The flag is read outside the lambda, so asyncLoad stores its value at the time refresh
        // was called.
        asyncLoad { isLoaded = isTemplateFavoriteFlowEnable }
        val model = templateDetailVM
        // The timestamp is taken before the launch and passed into getTemplateDetail.
        val currentTimeMillis = System.currentTimeMillis()
        // The lambda returns the current state unchanged.
        model.setState { this }
        model.viewModelScope.launch {
            model.getTemplateDetail(currentTimeMillis)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate, so the logger's start covers the base class setup.
        EventLogger21.start("template_page")
        super.onCreate(savedInstanceState)
        startTimeMillis = System.currentTimeMillis()
        // Does nothing when the fragment has no arguments.
        arguments?.putLong("startTime", startTimeMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the config is read, so both abilities exist even when the arguments
        // are missing.
        registerAbility(this, DetailPageNameAbility::class)
        registerAbility(this, RefreshAbility::class)

        anchorConfig =
            arguments?.let {
                // API 33 added the typed getSerializable overload; older levels cast with as?,
                // giving null for a value of another type.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("template_anchor_config", TemplateAnchorConfig::class.java)
                } else {
                    it.getSerializable("template_anchor_config") as? TemplateAnchorConfig
                }
            }
        templateDetailVM.apply {
            templateId = anchorConfig?.templateId
            templateType = anchorConfig?.templateType ?: 0
            sourceId = anchorConfig?.sourceId
        }
        templateFavoriteVM.apply {
            favoriteStatus = anchorConfig?.templateType
        }
        LongRef()
        val startTime = System.currentTimeMillis()
        val isTemplateFavoriteFlowEnable = templateFavoriteVM.isFeatureFlowEnable
        asyncLoad { isLoaded = isTemplateFavoriteFlowEnable }
        // Subscribes through DetailStateMapper; onFail, onLoading and the success callback all
        // have empty bodies.
        templateDetailVM.asyncSubscribe(
            DetailStateMapper,
            onFail = { error ->
            },
            onLoading = {
            }
        ) { template ->

        }
        // Starts the same load that refresh starts.
        val model = templateDetailVM
        val currentTimeMillis = System.currentTimeMillis()
        model.setState { this }
        model.viewModelScope.launch {
            model.getTemplateDetail(currentTimeMillis)
        }
    }

    // Registers the ability; if one is already registered, both are combined behind a single proxy
    private inline fun <reified T : Ability> registerAbility(impl: T, abilityClass: KClass<T>) {
        val host = AbilityLocator.hostOf(this, null)
        val existing = AbilityManager.find(host, abilityClass.java, null)
        if (existing == null) {
            AbilityManager.register(host, impl, abilityClass.java, null, null)
        } else {
            // Proxy.getInvocationHandler throws IllegalArgumentException when existing is not a
            // proxy, and the check below throws the same for a proxy with another handler, so both
            // cases end in the catch.
            try {
                val invocationHandler = Proxy.getInvocationHandler(existing)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                @Suppress("UNCHECKED_CAST")
                val handler = invocationHandler as AbilityInvokeHandler<Ability>
                // Adds to the shared handler, so the proxy already registered now also reaches
                // impl without registering again.
                handler.targets.add(impl)
            } catch (e: IllegalArgumentException) {
                // impl goes in first and existing second, then the new proxy is registered in
                // place of existing.
                val handler = AbilityInvokeHandler<Ability>()
                handler.targets.add(impl)
                handler.targets.add(existing)
                val proxy = Proxy.newProxyInstance(
                    abilityClass.java.classLoader,
                    arrayOf<Class<*>>(abilityClass.java),
                    handler
                ) as T
                AbilityManager.register(host, proxy, abilityClass.java, null, null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds the layout in code: a header frame over a vertical column that holds a spacer and
        // then the body frame.
        val root0 = FrameLayout(requireContext())
        root0.fitsSystemWindows = false
        val header = FrameLayout(requireContext())
        header.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        header.id = R.id.f5z
        root0.addView(header)
        val content = LinearLayout(requireContext())
        content.orientation = LinearLayout.VERTICAL
        val space = Space(requireContext())
        space.id = R.id.x5o
        content.addView(space)
        val body = FrameLayout(requireContext())
        body.fitsSystemWindows = true // 填充statusBar
        body.id = R.id.f7f
        content.addView(body)
        root0.addView(content)
        // Any throwable from binding the owners is caught, so root0 is returned either way.
        try {
            ViewTreeLifecycleOwner.set(root0, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(root0, this)
            root0.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
        return root0
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEpJDHELIOS8/KTEpZxs2JTUgKDs2DCA4KCY/DjctLiI2JjE="
    }
}
