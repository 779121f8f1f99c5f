/*
 * Glues a POI detail response into a reusable header, choosing the component class and mode from
 * ArchFlags. It keeps one HeaderHostHolder and one HeaderLayoutListener, built lazily or cached on
 * first use depending on AssemReuseConfig.mode. onViewCreated stores the header view, attaches the
 * layout listener, sets a corner background and subscribes to the view model; onBind stores the
 * response, attaches the host listener, adds the header as footer and picks the background.
 * onDestroyView detaches the listeners and footer, and unBind drops the response.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header

import app.ui.ArchFlags
import app.ui.AssemEventLogger
import app.ui.AssemHelper
import app.ui.AssemReuseConfig
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.ComponentMode
import app.ui.ComponentModeFactory
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.HeaderAssemPolicy
import app.ui.HeaderComponentFactory
import app.ui.HeaderEventKey
import app.ui.HeaderHostHolder
import app.ui.HeaderLayoutListener
import app.ui.HeaderTextResolver
import app.ui.NoopComponentMarker
import app.ui.RtlUtils
import app.ui.SlashPageHost
import app.ui.SubscribeHelper

import app.lambda.ClassKeyProvider

import android.content.res.Resources
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.View

import com.ss.android.ugc.aweme.poi.detail.basicinfo.PoiDetailInfoAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueReusedAssem

import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import kotlin.reflect.KClass

import online.lihon.tiktok.R

class PoiHeaderReusedAssem : BaseSlashGlueReusedAssem<PoiListApi.PoiDetailResponse>() {

    var hostHolderCache: HeaderHostHolder? = null
    var layoutListenerCache: HeaderLayoutListener? = null
    /**
     * Null until onViewCreated runs; applyBackground and onBind skip header work while it is null.
     */
    var headerView: View? = null
    var response: PoiListApi.PoiDetailResponse? = null
    /**
     * Records whether the last applyBackground call chose the inset background instead of the
     * corner one.
     */
    var insetApplied = false

    // A negative value makes the holders lazily created; otherwise they are cached on first use.
    val featureFlag: Int = AssemReuseConfig.mode

    private val poiDetailHeaderVm: PoiDetailInfoViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeHolder(this, PoiDetailInfoViewModel::class),
        NoopComponentMarker,
        AssemScopes.DEFAULT,
        ClassKeyProvider(PoiDetailInfoViewModel::class, 106),
        HeaderAssemPolicy.instance,
        null,
        true
    )

    /**
     * -1 marks that no corner drawable is current; applyBackground resets it after installing the
     * inset background so a later corner pass rebuilds its drawable.
     */
    var lastRadius = -1

    /**
     * Both lazy holders exist only when featureFlag is negative; otherwise they are null and the
     * cache fields are used.
     */
    val hostHolderLazy = if (featureFlag < 0) lazy(AwS528S0100000_25_I1(this, 328)) else null

    val layoutListenerLazy = if (featureFlag < 0) lazy(AwS528S0100000_25_I1(this, 326)) else null

    /**
     * Either path hands back the same instance on every call, so listeners added here can later be
     * removed from the same holder.
     */
    fun hostHolder(): HeaderHostHolder {
        if (featureFlag < 0) return hostHolderLazy!!.value as HeaderHostHolder
        var holder = hostHolderCache
        if (holder == null) {
            holder = HeaderHostHolder(this)
            hostHolderCache = holder
        }
        return holder
    }

    override fun useNewHeaderLayout(): Boolean {
        return ArchFlags.isEnabled()
    }

    /**
     * With ArchFlags enabled the component class comes from HeaderComponentFactory based on the
     * data; otherwise PoiDetailInfoAssem is used.
     */
    override fun createComponent(data: PoiListApi.PoiDetailResponse, host: SlashPageHost): KClass<*> {
        return if (ArchFlags.isEnabled()) HeaderComponentFactory.create(data) else PoiDetailInfoAssem::class
    }

    override fun getComponentMode(): ComponentMode {
        return if (!ArchFlags.isEnabled()) ComponentMode.DEFAULT else ComponentModeFactory.create()
    }

    fun layoutListener(): HeaderLayoutListener {
        if (featureFlag < 0) return layoutListenerLazy!!.value as HeaderLayoutListener
        var l = layoutListenerCache
        if (l == null) {
            l = HeaderLayoutListener(this)
            layoutListenerCache = l
        }
        return l
    }

    override fun onBind(model: PoiListApi.PoiDetailResponse) {
        response = model
        super.onBind(model)

        hostHolder().let { hh ->
            hh.layoutCallback = AwS528S0100000_25_I1(this, 327)
            // The host is looked up only while none is set and the holder is attached, so repeated
            // binds do not register hostListener twice.
            if (hh.host == null && hh.isAttached()) {
                hh.host = AssemHelper.getHost(hh.assem)?.also { it.addListener(hh.hostListener) }
            }
        }

        layoutListener().also { l ->
            val hv = headerView
            if (hv != null) {
                // Adds the header view as the host's footer; before onViewCreated there is no view
                // and nothing is added.
                AssemHelper.getHost(l.assem)?.addFooterView(hv)
            }
        }

        applyBackground(model)
    }

    /**
     * The radius is 16dp in pixels, scaled by the host scroll offset when the holder is attached
     * (0 if the host is null); at density 3 with offset 0.5 that is 48 * 0.5 = 24px. Only the left
     * corners are rounded, and the drawable is rebuilt only when the integer radius changes.
     */
    fun applyCornerBackground(rootView: View) {
        val hh = hostHolder()
        var dp16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
        )
        if (hh.isAttached()) {
            dp16 *= hh.host?.getScrollOffset() ?: 0f
        }
        if (lastRadius != dp16.toInt()) {
            lastRadius = dp16.toInt()
            val builder = GradientDrawableBuilder()
            builder.colorAttr = R.attr.a0b
            builder.topLeftRadius = dp16
            builder.bottomLeftRadius = dp16
            rootView.background = builder.build(contentView.context)
        }
        // Any top padding is cleared so the content sits flush with the rounded background.
        if (rootView.paddingTop != 0) {
            rootView.setPadding(0, 0, 0, 0)
        }
    }

    fun applyBackground(model: PoiListApi.PoiDetailResponse) {
        val hv = headerView ?: return
        val dark = DarkModeChecker.isDarkMode(hv.context)
        val rtl = RtlUtils.isRtl(hv.context)
        // Both title and subtitle must resolve for the current dark mode and layout direction, and
        // the view model state must not be hidden, before the inset background is used.
        val hasTitle = HeaderTextResolver.resolveTitle(model, dark, rtl) != null &&
            HeaderTextResolver.resolveSubtitle(model, dark, rtl) != null
        insetApplied = hasTitle && !poiDetailHeaderVm.state.isHidden

        if (insetApplied) {
            val builder = GradientDrawableBuilder()
            builder.colorAttr = R.attr.a0b
            val bg = builder.build(contentView.context)
            // The background is inset 79dp from the top, so that strip of the header stays
            // uncovered.
            hv.background = InsetDrawable(
                bg, 0, DimenUtils.toPixels(DpConverter.toDp(79)), 0, 0
            )
            lastRadius = -1
            if (hv.paddingTop != 0) hv.setPadding(0, 0, 0, 0)
        } else {
            // Otherwise falls back to the scroll-dependent corner background.
            applyCornerBackground(hv)
        }
    }

    override fun layoutId(): Int = R.layout.ecz

    /**
     * headerView is stored before the layout listener, background and subscription run, because
     * onBind and applyBackground need it.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        headerView = view

        val l = layoutListener()
        view.addOnLayoutChangeListener(l.layoutChangeListener)
        applyCornerBackground(view)

        // Subscribes to HeaderEventKey on the shared PoiDetailInfoViewModel with
        // AwS590S0100000_25_I1 as the handler.
        SubscribeHelper.subscribe(
            this, poiDetailHeaderVm, HeaderEventKey,
            null,
            AwS590S0100000_25_I1(this, 51)
        )
        AssemEventLogger.trackLcp(this, AwS559S0100000_25_I1(this, 188))
    }

    /**
     * Undoes onBind and onViewCreated: removes hostListener, clears the host and callback,
     * detaches the layout listener and passes null to addFooterView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hostHolder().also { hh ->
            hh.host?.removeListener(hh.hostListener)
            hh.host = null
            hh.layoutCallback = null
        }
        layoutListener().also { l ->
            headerView?.removeOnLayoutChangeListener(l.layoutChangeListener)
            AssemHelper.getHost(l.assem)?.addFooterView(null)
        }
    }

    /**
     * The response is cleared before super.unBind, so a later bind starts with no stale model.
     */
    override fun unBind() {
        response = null
        super.unBind()
    }
}
