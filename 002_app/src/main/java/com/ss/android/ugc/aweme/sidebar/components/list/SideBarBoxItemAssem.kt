/*
 * Binds one box-style side-bar item: it sets the title, builds a click action from the item's
 * action (a router link or a handler from a section protocol) and loads a normal or dark icon.
 * onViewCreated starts exposure logging and registers the theme listener, which is built from this
 * instance, with ActivityTracker3 under the activity's hash code. onUnbind empties the extras map
 * and unregisters that same listener. onBind keeps both icon variants in fields on the instance,
 * so they remain after the call returns.
 */
package com.ss.android.ugc.aweme.sidebar.components.list

import android.view.View
import android.widget.TextView
import app.ui.ActivityTracker3
import app.ui.BoxItemData
import app.ui.BoxItemThemeListener
import app.ui.BtmTokenParams
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.ListItemWrapper
import app.ui.UrlModelConverter
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig
import online.lihon.tiktok.R

class SideBarBoxItemAssem : SideBarItemAssem() {

    /**
     * Set on each bind to the icon view found in the inflated layout.
     */
    var iconImageView: SmartImageView? = null
    var normalIconImage: ImageUrlModel? = null
    var darkIconImage: ImageUrlModel? = null
    /**
     * Built from this instance. The same value is registered in onViewCreated and unregistered in
     * onUnbind, so both calls refer to one listener.
     */
    val themeListener = LazyFactory.create {
        BoxItemThemeListener(this)
    }

    override fun onUnbind() {
        (getExtras() as LinkedHashMap<*, *>).clear()
        val activity = FragmentUtils3.findActivity(this)
        if (activity != null) {
            ActivityTracker3.unregister(themeListener.value)
        }
    }

    override fun getLayoutId(): Int = R.layout.cg8


    override fun onBind(item: Any?) {
        val wrapper = item as ListItemWrapper
        // Tags the root view with the component id, or with null when there is no ui data.
        contentView!!.setTag(R.id.wf4, getComponentUiData()?.componentId)
        val titleText = contentView!!.findViewById<TextView>(R.id.lqw)
        val iconView = contentView!!.findViewById<SmartImageView>(R.id.loz)
        iconImageView = iconView
        titleText.text = (wrapper.content as BoxItemData).title
        val danceSwitchAction = (getItemData() as BoxItemData).action
        if (danceSwitchAction != null) {
            // Only the router and custom types produce a click action. Any other type leaves
            // webViewAction null, and a null listener is passed below.
            val webViewAction: Function1<View, Unit>? = when (danceSwitchAction.type) {
                "router" -> {
                    val bridgeEntry = danceSwitchAction.params?.get("btm")
                    // A jump-source token is made only when params holds a String under btm. A
                    // missing or non-String value skips the token, and the URL is used as given.
                    val jumpSourceBtmToken = if (bridgeEntry is String)
                    {
                        BtmTokenParams().apply {
                            btm = bridgeEntry
                            page = PageFinder.via(FragmentUtils3.findPage(this@SideBarBoxItemAssem))
                        }.let { BtmSDK.createJumpSourceBtmToken(it) }
                    } else null
                    val storageKey = danceSwitchAction.routerUrl
                    // Any exception from parsing is swallowed. A bad or missing routerUrl then
                    // yields a null builder, which is still handed to trackRouterAndNavigate.
                    val wonmChild = try {
                        if (storageKey != null) UriProtector.parse(storageKey) else null
                    } catch (e: Throwable) {
                        null
                    }
                    val refreshIntervalTimestamp = wonmChild?.buildUpon()
                    if (jumpSourceBtmToken != null && refreshIntervalTimestamp != null) {
                        // Appending changes the builder that the click action uses
                        refreshIntervalTimestamp.appendQueryParameter("source_btm_token", jumpSourceBtmToken)?.build()?.toString()
                    }
                    val routerAction: Function1<View, Unit> = { view -> trackRouterAndNavigate(view, refreshIntervalTimestamp) }
                    routerAction
                }
                "custom" -> {
                    // The protocol is picked by matching its sectionId to the parent section's id.
                    // Without a parent_config extra that id is null, so only a protocol with a
                    // null sectionId can match.
                    val customSectionId = (getExtras()["parent_config"] as? SideBarSectionComponentConfig)?.sectionId
                    val sideBarContextProtocol = getActionProtocols()?.firstOrNull { it.sectionId == customSectionId }
                    sideBarContextProtocol?.createClickAction(contentView!!, getItemData())?.let { function ->
                        val customAction: Function1<View, Unit> = { view -> function(view, getItemData()) }
                        customAction
                    }
                }
                else -> null
            }
            // Both branches call setOnClickListener, passing null when there is no action instead
            // of skipping the call.
            ViewUtils.setOnClickListener(webViewAction?.let { action -> View.OnClickListener { action(it) } }, contentView!!)
        } else {
            ViewUtils.setOnClickListener(null, contentView!!)
        }
        // A fresh UrlModel copies the urlList and uri of the normal icon. With no icon, both
        // fields stay null.
        normalIconImage = UrlModelConverter.convert(UrlModel().also {
            val normalUrl = (getItemData() as BoxItemData).icon?.normalUrl
            it.urlList = normalUrl?.urlList
            it.uri = normalUrl?.uri
        })
        darkIconImage = UrlModelConverter.convert(UrlModel().also {
            // Falls back to the normal URL, so an icon that has only normalUrl gives two images
            // built from the same URLs.
            val darkUrl = (getItemData() as BoxItemData).icon?.darkUrl ?: (getItemData() as BoxItemData).icon?.normalUrl
            it.urlList = darkUrl?.urlList
            it.uri = darkUrl?.uri
        })
        val ctx = context
        // With no context the dark check is false, and the normal image is used.
        val initialImage = if (ctx?.let { DarkModeChecker.isDarkMode(it) } == true) darkIconImage else normalIconImage
        if (initialImage != null) {
            // The size is 54 dp converted to pixels and then passed through DimenUtils.convert.
            SideBarItemAssem.loadImage(iconView, initialImage, DimenUtils.convert(DpConverter.toPx(54)))
        }
    }


    override fun onViewCreated(view: View) {
        // Each exposure reported for the view calls logItemShow with that view.
        val onExposed = { logItemShow(view) }
        ViewListenerUtils.bindExposureWithEnterFromMerge(view) { onExposed() }
        val currentActivity = FragmentUtils3.findActivity(this)
        if (currentActivity != null) {
            val listener = themeListener.value
            // Keyed by the activity's hash code. onUnbind removes the same listener value.
            ActivityTracker3.register(currentActivity.hashCode(), listener)
        }
    }
}
