/*
 * Binds one sidebar list row. onBind sets the title and subtitle, attaches a click action chosen
 * by the action type, and loads a light or dark icon. A router action adds a source_btm_token to
 * the route when a btm string is present. A custom action takes its click from the protocol whose
 * section id matches the parent section. onViewCreated registers the theme listener with the host
 * activity, and onRecycle removes it.
 */
package com.ss.android.ugc.aweme.sidebar.components.list

import app.adapters.ClickListenerAdapter
import app.adapters.ViewPostRunnable
import app.ui.ActivityTracker3
import app.ui.ActivityTrackerListener
import app.ui.AvatarUrlMapper
import app.ui.BtmJumpParams
import app.ui.ColorResolver
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FragmentFinder
import app.ui.LazyFactory
import app.ui.PendingAnchorState
import app.ui.RowItemModel
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import android.widget.TextView
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig
import kotlin.jvm.internal.AwS402S0200000_37_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import online.lihon.tiktok.R
import android.view.View

class SideBarRowItemAssem : SideBarItemAssem() {

    var iconView: SmartImageView? = null
    var normalIconModel: ImageUrlModel? = null
    var darkIconModel: ImageUrlModel? = null

    /**
     * Read in onViewCreated to register and in onRecycle to unregister, so both calls pass
     * themeListenerLazy.value.
     */
    val themeListenerLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 894))

    override fun getLayoutId(): Int = R.layout.cg_

    override fun onBind(payload: Any?) {
        // Tags the root view with the kind "cell" and the current componentId, so the view itself
        // records which component it shows.
        contentView.setTag(R.id.wf4, "cell")
        contentView.setTag(R.id.wf3, uiData?.componentId)
        val rootView = contentView
        uiData?.componentId?.let { componentId ->
            // 当前组件是待定位的锚点时，等视图就绪后再处理
            if (componentId == PendingAnchorState.pendingComponentId()) {
                HandlerHook.viewPost(rootView, ViewPostRunnable(rootView, componentId, 17))
            }
        }

        val mainContent = contentView.findViewById<TextView>(R.id.lr0)
        val subContent = contentView.findViewById<TextView>(R.id.lqz)
        val iv = contentView.findViewById<SmartImageView>(R.id.lp5)
        iconView = iv

        // Each read of item casts it to RowItemModel, so any other item type throws
        // ClassCastException here.
        mainContent.text = (item as RowItemModel).title
        subContent.text = (item as RowItemModel).subTitle

        ViewUtils.bindClickListener(
            (item as RowItemModel).action?.let { action ->
                val clickAction: AwS402S0200000_37_I1? = when (action.type) {
                    "router" -> {
                        // Only a String under params["btm"] yields a token. A missing or
                        // non-String value leaves btmParams null and the URL unchanged.
                        val btmParams = (action.params?.get("btm") as? String)?.let { btm ->
                            val btmJumpParams = BtmJumpParams()
                            btmJumpParams.btm = btm
                            btmJumpParams.pageFinder = PageFinder.via(FragmentFinder.findPage(this))
                            BtmSDK.createJumpSourceBtmToken(btmJumpParams)
                        }
                        // A null routerUrl and a parse that throws both give null, so a bad URL
                        // never aborts onBind.
                        val baseUri = runCatching {
                            action.routerUrl?.let(UriProtector::parse)
                        }.getOrNull()
                        // appendQueryParameter adds to the builder itself, so the returned builder
                        // carries source_btm_token whenever a token was made.
                        val jumpUri = baseUri?.buildUpon()?.let { builder ->
                            if (btmParams != null) {
                                builder.appendQueryParameter("source_btm_token", btmParams)?.build()?.toString()
                            }
                            builder
                        }
                        AwS402S0200000_37_I1(this, jumpUri, 121)
                    }
                    "custom" -> {
                        // A missing or differently typed parent_config leaves sectionId null. When
                        // no protocol matches, clickAction is null.
                        val parentConfig = extras["parent_config"] as? SideBarSectionComponentConfig
                        val sectionId = parentConfig?.sectionId
                        protocols?.firstOrNull { it.getSectionId() == sectionId }
                            ?.createBindAction(contentView, item)
                            ?.let { AwS402S0200000_37_I1(this, it, 120) }
                    }
                    else -> null
                }
                // With no action, an unknown type or no matching protocol, null is passed on and
                // no listener is wrapped.
                clickAction?.let { ClickListenerAdapter(it, 111) }
            },
            contentView
        )
        normalIconModel = AvatarUrlMapper.toImageModel(
            UrlModel().apply {
                val iconUrl = (item as RowItemModel).icon?.normalUrl
                urlList = iconUrl?.urlList
                uri = iconUrl?.uri
            }
        )
        darkIconModel = AvatarUrlMapper.toImageModel(
            UrlModel().apply {
                // Falls back to the normal URL, so an icon with only normalUrl shows the same
                // image in both themes.
                val iconUrl = (item as RowItemModel).icon?.darkUrl ?: (item as RowItemModel).icon?.normalUrl
                urlList = iconUrl?.urlList
                uri = iconUrl?.uri
            }
        )

        // A null context counts as light mode and picks normalIconModel.
        val model = if (context?.let { ColorResolver.isDarkMode(it) } == true) darkIconModel else normalIconModel
        model?.let { value ->
            bindIcon(iv, value, DensityUtils.dpToPx(DimensionUtils.dp(32)))
        }
    }

    override fun onViewCreated(view: View) {
        ViewListenerUtils.bindDebounceClick(
            view,
            AwS402S0200000_37_I1(this, AwS433S0200000_37_I1(this, view, 57), 58)
        )
        FragmentFinder.findHostActivity(this)?.let { host ->
            ActivityTracker3.register(host.hashCode(), themeListenerLazy.value as ActivityTrackerListener)
        }
    }

    override fun onRecycle() {
        // Clears extras, the map onBind reads parent_config from, before the row is reused.
        extras.clear()
        FragmentFinder.findHostActivity(this)?.let {
            ActivityTracker3.unregister(themeListenerLazy.value as ActivityTrackerListener)
        }
    }
}
