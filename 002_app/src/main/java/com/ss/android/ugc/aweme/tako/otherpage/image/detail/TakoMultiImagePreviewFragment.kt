/*
 * Hosts a full-screen preview of several images. On each resume it passes the route's navigation
 * parameter to a preview view model and starts screenshot observation, and on each pause it clears
 * the screenshot callback. The fragment is its own AbilityProvider inside a
 * TakoMultiImagePreviewScope, and it answers ability lookups only for that provider type. The
 * share and save overrides take message id, common params and AIGC flag from the nav param, show
 * toasts and report events. Order of setup: onCreate attaches the scope before super, onCreateView
 * inflates the view and wires view-tree owners, and onViewCreated assembles the UI pieces and sets
 * the system bars.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.detail

import app.ui.AbilityBindings
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityProvider
import app.ui.AbilityScope
import app.ui.ActivityBinder
import app.ui.AssemLoader
import app.ui.AssemVMUtils
import app.ui.BitmapListLoader
import app.ui.BitmapSaver
import app.ui.C2PAHelper
import app.ui.CommonParamsWrapper
import app.ui.CustomScopeVMLazy
import app.ui.CustomVMScope
import app.ui.DefaultAssemVMFactory
import app.ui.DefaultVMInitializer
import app.ui.EventReporter
import app.ui.HostActivity
import app.ui.ImmersionBarConfig
import app.ui.ImmersionBarUpdater
import app.ui.LazyInitConfig
import app.ui.ListUtils
import app.ui.PageAnnotation
import app.ui.ParentScopeAware
import app.ui.ParentVMScope
import app.ui.ResRef
import app.ui.SaveAvailability
import app.ui.ScopeHelper
import app.ui.ScopeProvider
import app.ui.SelfVMScope
import app.ui.ShareParams
import app.ui.ShareSender
import app.ui.TakoPreviewAssembler
import app.ui.ToastHelper
import app.ui.VMContextProducer
import app.ui.VMHostProducer
import app.ui.VMLifecycleProducer
import app.ui.VMOwnerProducer
import app.ui.VMStoreProducer
import app.ui.ViewUtils

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewViewModel

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import online.lihon.tiktok.R

@PageAnnotation
class TakoMultiImagePreviewFragment :
    SAFTikTokFragment(),
    AbilityProvider,
    AbilityHost,
    ScopeProvider,
    ParentScopeAware {

    // Decides whether the screenshot service is resolved through a lazy holder or cached on first access
    private val lazyInitMode: Int = LazyInitConfig.mode

    /**
     * Route argument resolved lazily; the trailing lambda supplies null as its fallback, and the
     * value is only read through navParam.
     */
    private val navParamLazy = RouteArgExtension.navArg<TakoMultiImagePreviewNavParam>(this) { null }

    /**
     * With scope fixed to SelfVMScope, the SelfVMScope branch builds the lazy from the fragment's
     * own store and owner producers, with false passed to the lifecycle, context and host
     * producers. The ParentVMScope branch passes true to those producers instead. The key is the
     * class name, so one view model of this class exists per store.
     */
    private val viewModel: TakoContentPreviewViewModel by run {
        val scope: Any = SelfVMScope
        val vmClass = TakoContentPreviewViewModel::class
        val keyFactory = { vmClass.java.name }
        val initializer = DefaultVMInitializer
        val vmLazy: AssemVMLazy<TakoContentPreviewViewModel> = when {
            scope == ParentVMScope -> AssemVMLazy(
                AssemVMUtils.resolveVMClass(this, vmClass), keyFactory, DefaultAssemVMFactory(),
                VMStoreProducer(this, true), VMOwnerProducer(this, true), { arguments }, initializer,
                VMLifecycleProducer(this, true), VMContextProducer(this, true), VMHostProducer(this, true)
            )
            scope is CustomVMScope -> CustomScopeVMLazy.create(
                this, scope, AssemVMUtils.resolveVMClass(this, vmClass), keyFactory, { arguments }, initializer,
                null, null, null
            )
            scope == SelfVMScope -> AssemVMLazy(
                AssemVMUtils.resolveVMClass(this, vmClass), keyFactory, DefaultAssemVMFactory(),
                AssemVMUtils.ownStoreProducer(this), AssemVMUtils.ownOwnerProducer(this), { arguments }, initializer,
                VMLifecycleProducer(this, false), VMContextProducer(this, false), VMHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        // The AssemVMLazy returned from run becomes the property delegate, so the view model is
        // created on first access, which happens in onResume.
        vmLazy
    }

    /**
     * Set by bindAbility and cleared by unbindAbility, only when the target class is
     * AbilityProvider; getAbility returns it.
     */
    private var abilityProvider: AbilityProvider? = null

    // 截屏服务
    private var cachedScreenshotService: IScreenshotService? = null

    /**
     * Built only when lazyInitMode is negative and null otherwise; the !! in getScreenshotService
     * depends on the same check.
     */
    private val screenshotServiceLazy: Lazy<IScreenshotService?>? =
        if (lazyInitMode < 0) lazy { pluggableSpi(IScreenshotService::class.java) } else null

    init {
        // Registers an empty page configuration during construction, before any lifecycle
        // callback.
        setPageConfig { }
    }

    /**
     * Every read goes through navParamLazy, so the route argument is resolved once, on first use.
     */
    val navParam: TakoMultiImagePreviewNavParam
        get() = navParamLazy.value

    /**
     * In lazy mode it returns the Lazy value. Otherwise it looks the service up and stores it. A
     * null lookup result is not stored, so the next call looks the service up again.
     */
    fun getScreenshotService(): IScreenshotService? {
        if (lazyInitMode < 0) {
            return screenshotServiceLazy!!.value
        }
        var service = cachedScreenshotService
        if (service == null) {
            service = pluggableSpi(IScreenshotService::class.java)
            cachedScreenshotService = service
        }
        return service
    }

    /**
     * Closing the preview finishes the host through finish().
     */
    override fun close() {
        finish()
    }

    /**
     * Reports a click with the fixed page tag "ai_drawing" plus the nav param's common params and
     * message id.
     */
    override fun reportClick(content: String) {
        EventReporter.reportClick(
            navParam.commonParams,
            content,
            "ai_drawing",
            msgId = navParam.msgId
        )
    }

    override fun onShareShow(shareAction: ShareParams) {
        //  do nothing
    }

    override fun onShareDismiss(shareAction: ShareParams) {
        //  do nothing
    }

    /**
     * The images come from the image argument. Message id, common params, AIGC flag and hash tags
     * all come from navParam.
     */
    override suspend fun shareImages(
        image: List<String>,
        resultUrl: String?,
        disableItems: Map<String, String>,
        sendAsPhoto: Boolean,
        hashTags: List<String>
    ) {
        // If the view is not created yet or is already destroyed, nothing is sent.
        val v = view ?: return
        ShareSender.send(v, image, navParam.msgId, navParam.commonParams, navParam.isAIGC, navParam.hashTags)
    }

    /**
     * The steps run in order: check whether saving is enabled, load a bitmap from the image URLs,
     * save it, toast the result, add credentials, report, and finally recycle the bitmap.
     */
    override suspend fun saveImage(item: TakoContentPreviewItem.Image) {
        val ctx = context ?: return
        var canUseNewSave = false
        // If isEnabled throws, the exception is swallowed and canUseNewSave stays false, so the
        // disabled path is taken.
        try {
            canUseNewSave = SaveAvailability.isEnabled()
        } catch (e: Exception) {
        }
        if (!canUseNewSave) {
            withContext(Dispatchers.Main) {
                ToastHelper.show(
                    this@TakoMultiImagePreviewFragment,
                    ctx.resources.getString(R.string.ow9),
                    ResRef.of(R.raw.icon_exclamation_mark_circle_fill),
                    ResRef.of(R.attr.a2a)
                )
            }
            // When saving is disabled, the method returns before any bitmap is loaded and without
            // reporting a save result.
            return
        }
        val bm = BitmapListLoader.load(item.imageUrls)
        // A null bitmap means loading failed. The error toast is shown, and the method returns
        // before the try, so there is nothing to recycle.
        if (bm == null) {
            ToastHelper.show(
                this,
                ctx.resources.getString(R.string.ow9),
                ResRef.of(R.raw.icon_exclamation_mark_circle_fill),
                ResRef.of(R.attr.a2a)
            )
            return
        }
        try {
            // Suspends until BitmapSaver invokes its callback, then resumes with the success flag
            // and the saved Uri as a pair.
            val (saved, value) = suspendCoroutine<Pair<Boolean, Uri?>> { cont ->
                BitmapSaver.save(ctx, bm) { success: Boolean, uri: Uri? -> cont.resume(Pair(success, uri)) }
            }
            if (!saved) {
                withContext(Dispatchers.Main) {
                    ToastHelper.show(
                        this@TakoMultiImagePreviewFragment,
                        ctx.resources.getString(R.string.ow9),
                        ResRef.of(R.raw.icon_exclamation_mark_circle_fill),
                        ResRef.of(R.attr.a2a)
                    )
                }
            } else {
                withContext(Dispatchers.Main) {
                    ToastHelper.showSaved(this@TakoMultiImagePreviewFragment)
                }
                // Content credentials are written only for AIGC content and only when the saver
                // returned a Uri.
                if (navParam.isAIGC && value != null) {
                    C2PAHelper.addContentCredentials(ctx, value)
                }
            }
            // Copies the common params into a new map so the added keys do not change navParam's
            // own map.
            val params: HashMap<String, Any?> = LinkedHashMap(navParam.commonParams)
            params["message_id"] = navParam.msgId
            params["url"] = ListUtils.firstOrNull(item.imageUrls)
            params["source"] = "post_panel"
            params["media_type"] = "image"
            // The save result is reported for both outcomes of BitmapSaver, with saved carried as
            // the flag.
            EventReporter.reportSaveResult(params, saved)
        } finally {
            // Runs even if saving or reporting throws, so the loaded bitmap is recycled on every
            // path past the null check.
            ViewUtils.recycleBitmap(bm)
        }
    }

    /**
     * Requires TakoMultiImagePreviewScope as the parent scope. getParentScopes and getScopes list
     * the same single class.
     */
    override fun checkParentScope() {
        ScopeHelper.checkParentScope(
            this,
            arrayOf(TakoMultiImagePreviewScope::class.java),
        )
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(
        TakoMultiImagePreviewScope::class.java,
    )

    override fun getScopes(): List<Class<*>> = arrayListOf(
        TakoMultiImagePreviewScope::class.java,
    )

    /**
     * Only the AbilityProvider type is remembered locally. Every binding, whatever its type, is
     * still forwarded to AbilityBindings.
     */
    override fun <T : Any> bindAbility(value: T, targetCls: Class<T>) {
        if (targetCls == AbilityProvider::class.java) {
            abilityProvider = value as AbilityProvider
        }
        AbilityBindings.bind(this, value, targetCls)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getAbility(targetCls: Class<T>): T? {
        if (targetCls == AbilityProvider::class.java) {
            return abilityProvider as T?
        }
        return null
    }

    override fun <T : Any> unbindAbility(value: T, targetCls: Class<T>) {
        if (targetCls == AbilityProvider::class.java) {
            abilityProvider = null
        }
        AbilityBindings.unbind(this, value, targetCls)
    }

    /**
     * Load listeners are neither stored nor called, and unregister matches this.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    /**
     * Finds the TakoMultiImagePreviewScope reachable from the host and registers this fragment in
     * it as the AbilityProvider; unbindFromScope removes the same registration.
     */
    override fun bindToScope(host: AbilityScope) {
        ScopeHelper.findScope(host, arrayOf(TakoMultiImagePreviewScope::class.java))
            .bindAbility(this, AbilityProvider::class.java)
    }

    override fun unbindFromScope(host: AbilityScope) {
        ScopeHelper.findScope(host, arrayOf(TakoMultiImagePreviewScope::class.java))
            .unbindAbility(this, AbilityProvider::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope is attached before the base class's onCreate runs.
        ScopeHelper.attach(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the inflated result is not a View, the cast gives null. The wiring is then skipped
        // and null is returned as the fragment view.
        val v = ViewUtils.inflate(inflater, R.layout.fzi, container, false) as? View
        // Any exception from the owner wiring or activity binding is swallowed, and the inflated
        // view is still returned.
        runCatching {
            if (v != null) {
                ViewTreeLifecycleOwner.set(v, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(v, this)
                // The saved-state registry owner is set as a view tag by id rather than through a
                // setter.
                v.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.attach(activity as? HostActivity)
            }
        }
        return v
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, with the nav param's fields, the fixed tag "ai_drawing" and a
        // final false.
        viewModel.initPreview(
            navParam.items,
            navParam.openIndex,
            navParam.msgId,
            navParam.isAIGC,
            navParam.hashTags,
            navParam.commonParams,
            "ai_drawing",
            navParam.bypassImg2Video,
            navParam.skipEnterAnimation,
            false,
        )

        // 上报截屏事件
        val commonParams = navParam.commonParams
        // Uses the message_id entry of the common params, or an empty id if it is absent, plus the
        // whole map wrapped. This pairs with the callback reset in onPause.
        getScreenshotService()?.observeScreenshot(commonParams["message_id"] ?: "", CommonParamsWrapper(commonParams))
    }

    override fun onPause() {
        super.onPause()
        // Passes a null callback to the screenshot service each time the fragment pauses.
        getScreenshotService()?.setScreenshotCallback(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the loader is ready, the assembler builds the preview UI on the created view with
        // this fragment as its host.
        AssemLoader.load(this) {
            TakoPreviewAssembler.assemble(it, view, this@TakoMultiImagePreviewFragment)
        }
        // Applies a translucent status bar and sets the navigation bar from a theme attribute.
        ImmersionBarUpdater.update(
            this,
            ImmersionBarConfig(false, 3).apply {
                translucentStatusBar = true
                translucentNavigationBar = R.attr.zr
            },
            false,
            true,
        )
    }

    companion object {
        /**
         * Compile-time page identifier on the companion; its content is not interpreted anywhere
         * in this class.
         */
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jKSIpZyY+HELIOSKSIpZys2PCQlJWEHKS4jBDo/PCwFJC40LRU+LDk6LTIKOy40JSAiPQ=="
    }
}
