/*
 * Shows the post section header above the POI detail post list; it starts hidden and settles its
 * visibility and title once data arrives. It registers an IPoiDetailPostDataChangeAbility in the
 * fragment scope, and the container assem's dispatchMergedList looks it up and calls it with each
 * merged list response. The first non-null response fixes the header's state, and later calls are
 * ignored. The view binding and shared view model come from lazy values when the lazy mode is
 * negative; otherwise they are created on first use and kept in fields.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.container

import X.AbilityInvokeHandler
import X.AbilityLocator
import X.AbilityScopes
import X.AssemLazyConfig
import X.AssemServices
import X.AssemUtils
import X.ComponentHeaderBinding
import X.DimenUtils
import X.DpConverter
import X.LazyFactory
import X.LazyValue
import X.PoiTitleFontExp
import X.PoiVideoListHost
import X.ResourceUtils
import X.ViewPaddingUtils
import X.ViewUtils
import android.text.TextUtils
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel
import java.lang.reflect.Proxy

class PoiDetailPostHeaderAssem : UISlotAssem() {

    private var cachedSharedViewModel: PoiVideoListSharedViewModel? = null

    override fun ur(): Int = online.lihon.tiktok.R.layout.e6l

    private var cachedBinding: ComponentHeaderBinding? = null
    /**
     * A negative lazy mode switches binding and view model access to the LazyValue fields; other
     * values use the cached fields.
     */
    private val flag = AssemLazyConfig.lazyMode
    private val bindingLazy: LazyValue<ComponentHeaderBinding>? =
        if (flag < 0) LazyFactory.create { ComponentHeaderBinding.bind(LJJIZ()) } else null
    private val sharedViewModelLazy: LazyValue<PoiVideoListSharedViewModel?>? =
        if (flag < 0) LazyFactory.create {
            (AssemServices.get(this, PoiVideoListHost::class, null) as PoiVideoListHost).provideSharedViewModel()
        } else null

    /**
     * Cleared by the first non-null response; null responses leave it set, so a later real
     * response can still show the header.
     */
    private var isFirstLoad: Boolean = true

    private val binding: ComponentHeaderBinding
        get() {
            if (flag < 0) return bindingLazy!!.getValue()
            var value = cachedBinding
            if (value == null) {
                value = ComponentHeaderBinding.bind(LJJIZ())
                cachedBinding = value
            }
            return value
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The header stays hidden (8 is Android's GONE value) until the data-change ability
        // decides otherwise.
        ViewUtils.setVisibility(8, contentView)

        // init abilities
        loadAbility()
    }

    /**
     * Works like the container's accessor: the host cast is unchecked, and a null model is fetched
     * again on the next call.
     */
    fun getSharedViewModel(): PoiVideoListSharedViewModel? {
        if (flag < 0) return sharedViewModelLazy!!.getValue()
        var model = cachedSharedViewModel
        if (model == null) {
            model = Result.success(
                (AssemServices.get(this, PoiVideoListHost::class, null) as PoiVideoListHost).provideSharedViewModel()
            ).getOrNull()
            cachedSharedViewModel = model
        }
        return model
    }

    /**
     * Without a fragment no ability is registered, and the header stays hidden. Otherwise the same
     * joining rules as the container's auto-play ability apply: plain registration only when
     * nothing exists yet, or else this ability is added to an existing AbilityInvokeHandler proxy
     * or wrapped together with the existing one in a new proxy.
     */
    private fun loadAbility() {
        val fragment = AssemUtils.fragmentOf(this) ?: return
        val scope = AbilityScopes.ofFragment(fragment, null)
        val ability = object : IPoiDetailPostDataChangeAbility {
            override fun onPostDataChanged(response: PoiListApi.PoiMergedListResponse?) {
                // Trace: null hides the header and keeps isFirstLoad true; a multi-tab response
                // hides it for good; a response with a merged list shows it and sets the title;
                // any other non-null response hides it for good.
                if (!isFirstLoad) {
                    return
                }
                if (response != null) {
                    isFirstLoad = false
                }

                if (response != null && response.hasMultiTab()) {
                    // hide header
                    ViewUtils.setVisibility(8, contentView)
                    return
                }

                if (response != null && response.hasMergedList()) {
                    // has content, show header
                    ViewUtils.setVisibility(0, contentView)
                    // Card style pads the title by 16dp on every side, rounded to whole pixels.
                    if (getSharedViewModel()?.isCardStyle() == true) {
                        ViewPaddingUtils.setPadding(
                            binding.titleView,
                            DimenUtils.round(DpConverter.dp(16)),
                            DimenUtils.round(DpConverter.dp(16)),
                            DimenUtils.round(DpConverter.dp(16)),
                            DimenUtils.round(DpConverter.dp(16)),
                        )
                    }

                    val titleView = binding.titleView
                    // The experiment font, size limits and single-line end ellipsis apply unless
                    // the view model reports a legacy title; a missing view model counts as
                    // non-legacy.
                    if (PoiTitleFontExp.isEnabled()) {
                        val model = getSharedViewModel()
                        if (model == null || !model.isLegacyTitle()) {
                            val fontConfig = PoiTitleFontExp.fontConfig
                            titleView.setTuxFont(23)
                            titleView.setTextSize(fontConfig.textSize)
                            titleView.setMinTextSize(fontConfig.minTextSize.toFloat())
                            titleView.setMaxLines(1)
                            titleView.setEllipsize(TextUtils.TruncateAt.END)
                        }
                    }

                    val model = getSharedViewModel()
                    // The card-style title string is used only for non-legacy card style; legacy
                    // titles, non-card layouts and a missing view model get the other string.
                    titleView.setText(
                        if ((model == null || !model.isLegacyTitle()) && getSharedViewModel()?.isCardStyle() == true) {
                            ResourceUtils.getString(2131846111)
                        } else {
                            ResourceUtils.getString(2131861162)
                        }
                    )
                    return
                }

                ViewUtils.setVisibility(8, contentView)
            }
        }
        val existing = AbilityLocator.find(scope, IPoiDetailPostDataChangeAbility::class.java, null)
        if (existing != null) {
            // Join the existing ability proxy, or wrap the existing ability and this one in a new proxy
            try {
                val handler = Proxy.getInvocationHandler(existing)
                if (handler !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                @Suppress("UNCHECKED_CAST")
                (handler as AbilityInvokeHandler<IPoiDetailPostDataChangeAbility>).abilities.add(ability)
                // Returning here skips the plain registration at the end of the method.
                return
            } catch (e: IllegalArgumentException) {
                val handler = AbilityInvokeHandler<IPoiDetailPostDataChangeAbility>()
                handler.abilities.add(ability)
                handler.abilities.add(existing)
                val proxy = Proxy.newProxyInstance(
                    IPoiDetailPostDataChangeAbility::class.java.classLoader,
                    arrayOf<Class<*>>(IPoiDetailPostDataChangeAbility::class.java),
                    handler
                ) as IPoiDetailPostDataChangeAbility
                AbilityLocator.register(scope, proxy, IPoiDetailPostDataChangeAbility::class.java, null, null)
                // The new proxy is registered in place of a plain registration, so the method
                // returns here as well.
                return
            }
        }
        AbilityLocator.register(scope, ability, IPoiDetailPostDataChangeAbility::class.java, null, null)
    }
}
