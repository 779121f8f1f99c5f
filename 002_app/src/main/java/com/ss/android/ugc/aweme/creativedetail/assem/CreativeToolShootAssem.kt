/*
 * Provides the shoot button for a duet or AI magic creative tool and starts the matching flow when
 * it is pressed. onViewCreated finds the host activity and fragment and registers this assem as
 * the ShootAbility on the fragment's ability host. It then sets the button text, styles and pads
 * the view, and logs a duet show event. A press reaches startShoot through onShootTriggered, which
 * checks the plugin service, canShoot, the activity and the business info before opening the duet
 * page or routing to the editor.
 */
package com.ss.android.ugc.aweme.creativedetail.assem

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AbilityHostProvider
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AssemHostFinder
import app.ui.BusinessInfo
import app.ui.BusinessType
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.HostActivity
import app.ui.SupervisorStateGetter
import app.ui.SupervisorStateLazy
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IDuetDownloadService
import com.ss.android.ugc.aweme.detail.prefab.ShootAssem
import com.ss.android.ugc.aweme.detail.prefab.ability.ShootAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

/**
 * To display a button to shoot with the corresponding creative tool.
 *
 * @see ShootAbility
 */
class CreativeToolShootAssem : ShootAssem(), ShootAbility {

    /**
     * Both fields are set only in onViewCreated; until then startShoot stops at the null activity.
     */
    private var hostActivity: HostActivity? = null
    private var hostFragment: Fragment? = null

    private val businessInfoLazy = SupervisorStateLazy<BusinessInfo>(
        checkSupervisorPrepared(),
        SupervisorStateGetter(this, BusinessInfo::class.java, null)
    )

    override fun startShoot() {
        val creativeToolsPluginService = pluggableSpi(CreativeToolsPluginService::class.java) ?: return
        // This is empty when business info is missing, so canShoot is still asked with an empty
        // source.
        val enterFrom = businessInfoLazy.value?.enterFrom.orEmpty()
        if (!creativeToolsPluginService.canShoot(hostActivity, enterFrom, true)) {
            return
        }
        val activity = hostActivity ?: return
        val businessInfo = businessInfoLazy.value ?: return
        if (activity.isFinishing) return
        when (businessInfo.businessType) {
            // The click is reported even when id is empty, but the duet page opens only for a
            // non-empty id.
            BusinessType.DUET -> {
                pluggableSpi(IDuetDownloadService::class.java)
                    ?.reportEnter(businessInfo.enterFrom, "click")
                val id = businessInfo.id
                if (id.isNotEmpty()) {
                    pluggableSpi(IDuetDownloadService::class.java)?.openDuetPage(
                        activity,
                        id,
                        mapOf(
                            "duet_shoot_way" to "duet",
                            "duet_entrance_type" to "detail_page"
                        ),
                        "duet_page"
                    )
                }
            }
            BusinessType.AI_MAGIC -> {
                val id = businessInfo.id
                if (id.isNotEmpty()) {
                    // The route targets the editor with magic-scene parameters. enter_from and
                    // enter_method both carry enterFrom, and id becomes effect_id, so an id of
                    // "42" ends the query with effect_id=42.
                    SmartRouter.buildRoute(
                        activity,
                        UriProtector.parse("//studio/editor_pro").buildUpon()
                            .appendQueryParameter("scene", "open_ep_magic")
                            .appendQueryParameter("resource_type", businessInfo.extra)
                            .appendQueryParameter("resource_id", businessInfo.resourceId)
                            .appendQueryParameter("enter_from", businessInfo.enterFrom)
                            .appendQueryParameter("enter_method", businessInfo.enterFrom)
                            .appendQueryParameter("effect_id", id)
                            .toString()
                    )
                        .open()
                }
            }
        }
    }

    override fun onShootTriggered() {
        startShoot()
    }

    override fun onShootDismissed() {
    }

    override fun onViewCreated(contentView: View) {
        // A missing activity or fragment returns before registration, the text setup and
        // super.onViewCreated, so the base view setup does not run either.
        val hostActivity = AssemHostFinder.findHostActivity(this) ?: return
        this.hostActivity = hostActivity
        val hostFragment = AssemHostFinder.findFragment(this) ?: return
        this.hostFragment = hostFragment
        val abilityHost = AbilityHostProvider.from(hostFragment, null)
        // If a ShootAbility is already registered, this assem is added alongside it instead of
        // replacing it.
        val delegate = AbilityLocator.find(abilityHost, ShootAbility::class.java, null)
        if (delegate == null) {
            AbilityLocator.register(abilityHost, this, ShootAbility::class.java, null, null)
        } else {
            // getInvocationHandler throws IllegalArgumentException when the delegate is not a
            // proxy. The explicit throw sends a proxy with another handler type into the same
            // catch.
            try {
                val invocationHandler = Proxy.getInvocationHandler(delegate)
                if (invocationHandler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (invocationHandler as AbilityInvokeHandler<ShootAbility>).targets.add(this)
            } catch (e: IllegalArgumentException) {
                // Not an ability proxy yet: wrap the existing ability and this one in a new proxy
                val handler = AbilityInvokeHandler<ShootAbility>()
                handler.targets.add(this)
                handler.targets.add(delegate)
                // The new proxy implements only ShootAbility and is registered on the same host
                // and key, so callers reach both targets through it.
                val proxy = Proxy.newProxyInstance(
                    ShootAbility::class.java.classLoader,
                    arrayOf(ShootAbility::class.java),
                    handler
                ) as ShootAbility
                AbilityLocator.register(abilityHost, proxy, ShootAbility::class.java, null, null)
            }
        }

        // The text goes into config before super.onViewCreated; with no context it becomes an
        // empty string.
        businessInfoLazy.value?.let { businessInfo ->
            config.params["text"] =
                context?.resources?.getString(
                    when (businessInfo.businessType) {
                        BusinessType.DUET -> R.string.ddw
                        BusinessType.AI_MAGIC -> R.string.ddv
                    }
                ).orEmpty()
        }

        super.onViewCreated(contentView)

        if (lifecycleHelper != null) {
            val titleView = titleTextView()
            if (titleView is TuxTextView) {
                // Only a title that is a TuxTextView gets this font.
                titleView.setTuxFont(103)
            }
        }

        // 16dp is converted to pixels and rounded, for example 32px at density 2.0. It is set as
        // bottom padding only, and the other three sides become 0.
        contentView.setPadding(0, 0, 0, DimenUtils.roundToInt(DpConverter.dpToPx(16)))

        // The show event needs a live activity and business info, and it is sent only for DUET.
        val activity = this.hostActivity ?: return
        val businessInfo = businessInfoLazy.value ?: return
        if (activity.isFinishing) return
        when (businessInfo.businessType) {
            BusinessType.DUET -> {
                pluggableSpi(IDuetDownloadService::class.java)
                    ?.reportEnter(businessInfo.enterFrom, "show")
            }
            BusinessType.AI_MAGIC -> Unit
        }
    }

}
