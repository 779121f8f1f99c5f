package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.myna

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import common.Ability
import common.AbilityHost
import app.ui.ActivityFinishChecker
import common.AppContextHolder
import app.ui.CacheRegistry2
import app.ui.ContextBinding
import common.ContextHelper
import app.ui.ErrorReporter12
import app.ui.ExprCacheHolder
import app.ui.ExprEvaluator
import app.ui.GeckoResolver
import app.ui.KeyboardUtils2
import common.LazyDelegateConfig
import app.ui.Logger5
import common.MapUtils2
import app.ui.MynaContainerController
import app.ui.MynaInitializer
import common.MynaPageConfig
import app.ui.MynaPdpDefaults
import app.ui.MynaRegistry
import app.ui.PageManager
import app.ui.Renderer
import app.ui.RenderContainer
import app.ui.RequestParams5
import app.ui.ScopeChecker
import common.ServiceLoadMonitor
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import com.bytedance.forest.chain.fetchers.GeckoXAdapter
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECPdpMynaConfigModel
import com.ss.android.ugc.aweme.ecommerce.dependency.legacy.LegacyDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.legacy.ILegacyDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1

class SeaPdpMynaPageManager(
    context: Context?, @JvmField val scope: AbilityHost
) : PageManager, Ability {

    @JvmField
    var cachedPdpContext: PdpContext? = null

    @JvmField
    var cachedUrlMap: MutableMap<String, String>? = null

    // Below zero the values come from Lazy delegates, otherwise they are cached in fields
    @JvmField
    val lazyMode: Int

    @JvmField
    val pdpContextLazy: Lazy<PdpContext?>?

    @JvmField
    val cacheMapLazy: Lazy<MutableMap<String, String>>?

    @JvmField
    val mynaSession: RenderContainer

    @JvmField
    val commonParams: Map<String, Any?>

    private val cacheMap: MutableMap<String, String>
        get() = if (lazyMode < 0) {
            cacheMapLazy!!.value
        } else {
            cachedUrlMap ?: LinkedHashMap<String, String>().also { cachedUrlMap = it }
        }

    init {
        lazyMode = LazyDelegateConfig.mode
        pdpContextLazy = if (lazyMode < 0) {
            lazy {
                ScopeChecker.findScope(scope, SeaPdpFragmentScope::class.java)
                    ?.getAbility(PdpContext::class.java) as? PdpContext
            }
        } else {
            null
        }
        cacheMapLazy = if (lazyMode < 0) lazy { LinkedHashMap<String, String>() } else null

        // Fall back to the application context when none was given
        val localContext = context ?: run {
            Logger5.logError("ec_pdp_sea_myna_manager, init context is null")
            ContextHelper.toContext(AppContextHolder.getApplication())
        }
        MynaInitializer.ensureInitialized()

        val holder = CacheRegistry2.obtainHolder(localContext, "sea_pdp")
        val engine = ExprEvaluator(holder.exprCacheHolder() ?: ExprCacheHolder(null))

        val config = MynaRegistry.getPageConfigs()["sea_pdp"] as MynaPageConfig?
        if (config == null) {
            ErrorReporter12.report(null, AFwS150S0000000_27_I1.`get$arr$`(92), MapUtils2.empty())
        }

        // Reuse the cached container of the page or create a new one
        var container = CacheRegistry2.findContainer(localContext, "sea_pdp")
        if (container == null) {
            container = RenderContainer(localContext, "sea_pdp", engine).apply {
                if (config != null) {
                    status = config.provideStatus()
                    templateConfig = config.provideTemplateConfig()
                    isTemplateLoaded = true
                }
                defaultStyle = AwS530S0100000_27_I1(this@SeaPdpMynaPageManager, 142)
            }
            CacheRegistry2.containerCache.asMap()["sea_pdp"] = WeakReference(container)
        }

        mynaSession = container
        commonParams = LinkedHashMap<String, Any?>().apply {
            put("version_code",
                if (loadService(IApplicationDependencyService::class.java) {
                        ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    }.getVersionInfo().updateVersionCode.length > 0
                ) {
                    loadService(IApplicationDependencyService::class.java) {
                        ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    }.getVersionInfo().updateVersionCode
                } else {
                    loadService(IApplicationDependencyService::class.java) {
                        ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    }.getVersionInfo().versionCode
                })
            put("theme",
                if (KeyboardUtils2.isDarkTheme(localContext, null)) "dark" else "light")
            put("region", loadService(ILocationDependencyService::class.java) {
                LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            }.getCurrentRegionCode())
            put("op_region", loadService(ILocationDependencyService::class.java) {
                LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            }.getCurrentRegionCode())
            put("carrier_region", loadService(ILocationDependencyService::class.java) {
                LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            }.getSimCountry())
            put("residence", loadService(ILegacyDependencyService::class.java) {
                LegacyDependencyService.createILegacyDependencyServicebyMonsterPlugin(false)
            }.getUserResidence() ?: "")
        }

        val enableViewPool = (MynaPdpDefaults.configLazy.value as ECPdpMynaConfigModel).enableViewPool
        if (enableViewPool == 1) {
            mynaSession.paused(true)
        }
        mynaSession.loader =
            ContextBinding(holder)

        // Release the container together with the page
        getPdpContext()?.lifecycleOwner?.let {
            ActivityFinishChecker.observe(it, object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    mynaSession.release()
                    (CacheRegistry2.containerCache.asMap().remove("sea_pdp") as Reference<*>?)?.get()
                }
            })
        }
    }

    override fun getCommonParams(): Map<String, Any?> = commonParams

    override fun resolveUrl(url: String): String? {
        cacheMap[url]?.let { return it }
        val resourceInfo = runCatching {
            val uri = UriProtector.parse(url)
            uri.path?.let { GeckoXAdapter.getPrefixAsGeckoCDN(it) }?.let {
                GeckoResolver.resolve(url, it)
            }
        }.onFailure {
            Logger5.logException(it, it.message)
        }.getOrNull()
        val filePath = resourceInfo?.filePath ?: return null
        cacheMap[url] = filePath
        return filePath
    }

    override fun renderPage(
        renderId: String,
        data: Map<String, Any?>,
        templateUrl: String,
        callback: Renderer?,
        extras: Map<String, Any?>,
        params: RequestParams5?
    ): MynaContainerController? = mynaSession.render(
        renderId,
        data,
        templateUrl,
        extras,
        commonParams,
        callback,
        params
    )

    fun getPdpContext(): PdpContext? {
        if (lazyMode < 0) {
            return pdpContextLazy!!.value
        }
        var pdpContext = cachedPdpContext
        if (pdpContext == null) {
            val ability = ScopeChecker.findScope(scope, SeaPdpFragmentScope::class.java)
                ?.getAbility(PdpContext::class.java)
            pdpContext = ability as? PdpContext
            cachedPdpContext = pdpContext
        }
        return pdpContext
    }

    // Loads a host service and reports the lookup when monitoring is on
    @Suppress("UNCHECKED_CAST")
    private fun <T : IECommerceHostService> loadService(
        clazz: Class<T>,
        create: () -> IECommerceHostService?
    ): T {
        val service: IECommerceHostService?
        if (ServiceLoadMonitor.isEnabled()) {
            ServiceLocator6.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = create()
            ServiceLoadReporter.report(
                elapsedRealtime, 1, clazz.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceLocator6.ensureInit()
            service = ServiceLocator6.registry.getService(clazz)
        }
        return service as T
    }
}
