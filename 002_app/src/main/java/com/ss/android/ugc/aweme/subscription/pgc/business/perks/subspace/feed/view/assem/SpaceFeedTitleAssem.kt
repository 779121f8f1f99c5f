/*
 * Sets up the feed title bar, which has a close icon, an optional subscribe button and the title
 * text. Each part depends on the entrance info registered for this owner and on whether the shared
 * view model is in preview mode. onViewCreated sets the initial icons, visibility and click
 * handlers once, then subscribes to view model events that show or hide each part later.
 * openSubscribePage builds a subscribe-page URL in one of two formats, chosen by a feature flag,
 * and opens it through SchemeNavigator.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem

import actions.AssemClickAction
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm.SubSpaceFeedVM
import common.AbilityLocator
import app.ui.AssemVMFactory
import common.ColorResolver
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import common.ErrorStateEvent
import common.IconDrawableBuilder
import common.IconStateEvent
import app.ui.NoopComponentMarker
import common.ResourceUtils
import common.SchemeNavigator
import app.ui.SourceRegistry
import app.ui.SpaceEntranceInfo
import common.SubscribePanelUrls
import app.ui.SubscribeHelper
import common.SubscribeState
import common.SubscribeStateEvent
import common.SubscribeUrlBuilder
import common.SubscriptionFeatures
import common.TextStateEvent
import common.TitleStateEvent
import common.TitleVisibilityEvent
import common.TouchAreaUtils
import common.ViewHider
import common.ViewUtils
import lambdas.AssemClickListener
import lambdas.VmKeyProvider
import online.lihon.tiktok.R
import org.json.JSONObject

class SpaceFeedTitleAssem : UIContentAssem() {
    val vm: SubSpaceFeedVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, SubSpaceFeedVM::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.INSTANCE,
        VmKeyProvider(SubSpaceFeedVM::class, 123),
        { it },
        null,
        true
    )

    /**
     * Filled by sourceState and never cleared, so the first entrance info found is kept.
     */
    var cachedSourceState: SpaceEntranceInfo? = null

    // Looked up again on every access until a source has been registered.
    val sourceState: SpaceEntranceInfo?
        get() {
            if (cachedSourceState == null) {
                val holder = SourceRegistry.findSource(
                    AbilityLocator.ownerOf(this),
                    "source_default_key",
                    SpaceEntranceInfo::class.java,
                    null
                )
                cachedSourceState = holder?.source as SpaceEntranceInfo?
            }
            return cachedSourceState
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val closeBtn = view.findViewById<TuxIconView>(R.id.cyq)
        // In minimal mode the button is hidden here, but the block below can still give it an
        // icon.
        if (sourceState?.minimalMode == true) {
            ViewHider.hide(closeBtn)
        }
        run {
            // Picks the icon color attribute. Preview with readOnly explicitly false gives fdh.
            // readOnly true hides the button and leaves the block before any icon is set. Every
            // other case gives fdd, including a missing entrance info, because a null readOnly is
            // not equal to false.
            val iconColor: Int? = when {
                vm.isPreview() && sourceState?.readOnly == false -> {

                    R.attr.fdh
                }

                sourceState?.readOnly == true -> {

                    ViewHider.hide(closeBtn)
                    return@run
                }

                else -> {
                    R.attr.fdd
                }
            }

            if (iconColor != null) {
                val color = ColorResolver.colorResOf(iconColor, closeBtn.context)
                // When the resolved color is 0, the existing icon is left as it is.
                if (color != 0) {
                    val params = IconDrawableBuilder().apply {
                        mColorRes = color
                        mIconRes = R.attr.fel
                    }
                    closeBtn.setTuxIcon(params)
                }
            } else {
                ViewHider.hide(closeBtn)
            }
        }
        // These two events control the close button even after read-only or minimal mode hid it
        // above, so a later TitleStateEvent can show it again.
        SubscribeHelper.subscribe(this, vm, TitleStateEvent.INSTANCE) {
            ViewUtils.setVisibility(View.VISIBLE, closeBtn)
        }
        SubscribeHelper.subscribe(this, vm, TitleVisibilityEvent.INSTANCE) {
            ViewUtils.setVisibility(View.GONE, closeBtn)
        }

        val subscribeBtn = view.findViewById<ImageView>(R.id.czv)
        when {
            // The subscribe button can appear only when the feature flag is on and the view model
            // is in preview, and read-only or minimal mode hides it even then. For example, with
            // the flag on, preview set, readOnly null and minimalMode false, the image and click
            // action 44 are set and visibility then follows the events.
            SubscriptionFeatures.isSubscribeButtonEnabled() && vm.isPreview() -> {
                if (sourceState?.readOnly == true) {
                    ViewUtils.applyVisibility(View.GONE, subscribeBtn)
                } else if (sourceState?.minimalMode == true) {
                    ViewUtils.applyVisibility(View.GONE, subscribeBtn)
                } else {

                    subscribeBtn.setImageResource(R.drawable.df2)
                    ViewUtils.setOnClick(AssemClickAction(this, 44), subscribeBtn)
                    SubscribeHelper.subscribe(this, vm, IconStateEvent.INSTANCE) {
                        ViewUtils.applyVisibility(View.VISIBLE, subscribeBtn)
                    }
                    // SubscribeStateEvent hides the button, while IconStateEvent and
                    // ErrorStateEvent show it again.
                    SubscribeHelper.subscribe(this, vm, SubscribeStateEvent.INSTANCE, DispatcherProvider.provide()) {
                        ViewUtils.applyVisibility(View.GONE, subscribeBtn)
                    }
                    SubscribeHelper.subscribe(this, vm, ErrorStateEvent.INSTANCE, DispatcherProvider.provide()) {
                        ViewUtils.applyVisibility(View.VISIBLE, subscribeBtn)
                    }
                }
            }

            else -> {

                ViewUtils.applyVisibility(View.GONE, subscribeBtn)
            }
        }

        // A preview that is not read-only, which includes having no entrance info, gets click
        // action 42 and a touch area expanded by 10. Outside preview the button gets
        // AssemClickListener 262 instead. A read-only preview gets no click handler here.
        if (vm.isPreview() && sourceState?.readOnly != true) {
            val closeBtn = LJJIZ().findViewById<View>(R.id.cyq)
            TouchAreaUtils.expand(10, closeBtn)
            ViewUtils.setOnClick(AssemClickAction(this, 42), closeBtn)


        } else if (!vm.isPreview()) {
            val closeBtn = LJJIZ().findViewById<View>(R.id.cyq)
            ViewUtils.setOnClick(AssemClickListener(this, 262), closeBtn)
        }
        val titleView = view.findViewById<TextView>(R.id.title)
        // The title starts hidden. It becomes visible at once only in preview with a non-empty
        // entrance title. Otherwise it shows a string resource and stays hidden until
        // TextStateEvent arrives.
        ViewUtils.changeVisibility(View.GONE, titleView)
        titleView.text = if (vm.isPreview() && !sourceState?.title.isNullOrEmpty()) {
            ViewUtils.changeVisibility(View.VISIBLE, titleView)
            sourceState?.title.orEmpty()
        } else {
            ResourceUtils.getString(2131840789).orEmpty()
        }
        SubscribeHelper.subscribe(this, vm, TextStateEvent.INSTANCE) {
            ViewUtils.changeVisibility(View.VISIBLE, titleView)
        }

    }

    /**
     * showSubscribe picks the subscribed variant when true and the not-subscribed variant when
     * false, in both URL formats.
     */
    fun openSubscribePage(showSubscribe: Boolean) {
        val url = if (SubscriptionFeatures.isLynxSubscribeEnabled()) {
            val user =
                ServiceManager.get().getService(IUserService::class.java)?.currentUser
            // When the user service or the current user is missing, secUid is an empty string
            // rather than null, and that empty value is still sent as every anchor id.
            val secUid = user?.secUid.orEmpty()
            if (showSubscribe) {
                val subState = SubscribeState.SUBSCRIBED_NOT_EXPIRED
                val queryParams = mapOf(
                    Pair("preview_mode", "true"),
                    Pair("target_tab", "space")
                )
                // Any exception while reading the setting gives an empty string. A blank or
                // malformed value then becomes an empty JSON object, so in either case the
                // built-in default scheme is used.
                val lynxSettings = runCatching {
                    SettingsManager.LIZLLL()
                    SettingsManager.LJI("live_subscription_lynx_url", "")
                }.getOrDefault("")
                val lynxConfig = runCatching {
                    if (lynxSettings.isBlank()) JSONObject() else JSONObject(lynxSettings)
                }.getOrDefault(JSONObject())
                val scheme = lynxConfig.optString("subscribe_state_scheme", "")
                val baseUrl = if (scheme.isBlank()) {
                    "sslocal://webcast_lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fsubscription%2Fpages%2Fuser%2Fsubscribe%2Fstate.js&should_full_screen=1&hide_nav_bar=1&hide_status_bar=0&hide_loading=1&trans_status_bar=0&use_spark=1&bd_hybrid_monitor_bid=tiktok_live_revenue%2Fsubscription"
                } else {
                    scheme
                }
                // The preview and tab parameters are merged into the same map as the anchor
                // parameters, and click_time is the current time in epoch milliseconds.
                SubscribeUrlBuilder.appendParams(
                    baseUrl,
                    hashMapOf<String, Any>(
                        Pair("anchor_id", secUid),
                        Pair("log_anchor_id", secUid),
                        Pair("sec_anchor_id", secUid),
                        Pair("show_entrance", ""),
                        Pair("subscribe_state", subState.state),
                        Pair("click_time", System.currentTimeMillis())
                    ).apply {
                        putAll(queryParams)
                    }
                )
            } else {
                // When not subscribed, the full-page panel URL is used, with the same preview and
                // tab parameters plus an empty show_entrance.
                SubscribePanelUrls.build(
                    secUid,
                    "full_page",
                    mapOf(Pair("show_entrance", ""), Pair("preview_mode", "true"), Pair("target_tab", "space"))
                )
            }
        } else {

            val user =
                ServiceManager.get().getService(IUserService::class.java)?.currentUser
            val secUid = user?.secUid.orEmpty()
            // The expired flag is the inverse of showSubscribe. For example, true gives expired
            // "false" together with the subscribed title string.
            val expired = if (showSubscribe) "false" else "true"
            val title = if (showSubscribe) {
                ResourceUtils.getString(2131850910)
            } else {
                ResourceUtils.getString(2131850909)
            }.orEmpty()
            SubscribeUrlBuilder.buildPreviewUrl(
                secUid,
                "",
                "true",
                expired,
                mapOf(
                    Pair("enter_from", ""),
                    Pair("hide_bottom_post", "true"),
                    Pair("hide_indicator", "true"),
                    Pair("hide_header", "true"),
                    Pair("hide_top_setting", "true"),
                    Pair("preview_title", title)
                )
            )
        }
        // The page is opened with an empty extra-parameter map.
        SchemeNavigator.get().open(getContext_2(), url, emptyMap())
    }
}
