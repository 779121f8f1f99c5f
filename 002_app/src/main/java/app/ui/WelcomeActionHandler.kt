/*
 * Carries out one server-described action on the welcome page and then reports it as a button
 * click. Redirects add a jump-source token to the target and open it in a webview or through the
 * router. Sheets are built from card content and cached by sheet id under weak references, so
 * later redirect or close actions can dismiss them by target id. Dialogs, toasts and carousel
 * position updates go through StellarUiHelper or the view model. Reporting runs after the dispatch
 * for every type value except carousel page change, unless a branch has returned early.
 */
package app.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.pipo.ttpay.landing.WelcomePageAssem
import com.bytedance.router.SmartRouter
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.IPipoContainerService
import online.lihon.tiktok.R
import java.lang.ref.WeakReference

/**
 * Handles stellar actions on the TTPay welcome page: redirect, dialog, toast, close,
 * action sheet and carousel page change. Every action except a carousel page change
 * is reported as a button click afterwards.
 *
 * @param welcomeAssem The owner assembly, used for: context, createdTimeMillis, sheetCache,
 *                     viewModel (for reporting), and closing the page.
 */
class WelcomeActionHandler(
    val welcomeAssem: WelcomePageAssem
) : ButtonAction2 {

    override fun handleAction(
        stellarActionDO: StellarActionDO,
        actionParams: ActionParams3?,
        fragment: Fragment?
    ) {
        when (stellarActionDO.type?.let(StellarActionMapper::toActionType)) {
            StellarActionType.REDIRECT -> {
                // A missing redirect content or an empty schema returns from handleAction itself,
                // so the click report at the end is skipped as well.
                val redirectContent = stellarActionDO.redirectContent ?: return
                val schema = redirectContent.schema
                if (schema.isNullOrEmpty()) return
                // The token is built from the action's btm value, or an empty string, and from the
                // passed fragment, or the assem's own fragment when none is passed.
                val source = BtmSDK.createJumpSourceBtmToken(
                    stellarActionDO.btm.orEmpty(), PageFinder.via(fragment ?: welcomeAssem.findFragment()), null)
                val uri = UriProtector.parse(schema).buildUpon()
                    .appendQueryParameter("source_btm_token", source)
                    .build().toString()
                // Web links open in the in-app webview, other schemas go through the router.
                if (uri.startsWith("http", true)) {
                    welcomeAssem.context?.let { context ->
                        val service = ServiceManager.get().getService(IPipoContainerService::class.java)
                        service.openWebPage(context,
                            "aweme://webview?url=" + Uri.encode(uri), "ttpay_welcome_page", false, -1, null, null, null)
                    }
                } else {
                    SmartRouter.buildRoute(welcomeAssem.context, uri).open()
                }
                // stay_time is the milliseconds since the assem was created; for example, created
                // at 1000 and now 4500 gives "3500".
                welcomeAssem.viewModel.report(linkedMapOf("quit_type" to "next", "is_load_data" to "1", "stay_time" to (System.currentTimeMillis() - welcomeAssem.createdTimeMillis).toString()))
                // closePage 1 with a bottom-sheet close type dismisses only the sheet cached under
                // targetId, which does nothing if the weak reference has been cleared; any other
                // close type finishes the activity.
                if (redirectContent.closePage == 1) {
                    if (redirectContent.closeType == CloseType.BOTTOM_SHEET.value) {
                        welcomeAssem.sheetCache[redirectContent.targetId]?.get()?.dismiss()
                    } else {
                        welcomeAssem.findActivity()?.finish()
                    }
                }
            }
            StellarActionType.TOAST -> StellarUiHelper.showToast(fragment, stellarActionDO.toastContent)
            StellarActionType.CLOSE -> {
                // closeType 1 reports a return quit and finishes the activity; closeType 2
                // dismisses the cached sheet whose sheetId matches targetId. Other values, or no
                // closeContent, do nothing here but are still reported as a click.
                stellarActionDO.closeContent?.takeIf { it.closeType == 1 }?.let {
                    welcomeAssem.viewModel.report(linkedMapOf("quit_type" to "return", "is_load_data" to "1", "stay_time" to (System.currentTimeMillis() - welcomeAssem.createdTimeMillis).toString()))
                    welcomeAssem.findActivity()?.finish()
                }
                stellarActionDO.closeContent?.takeIf { it.closeType == 2 }?.let {
                    welcomeAssem.sheetCache[it.targetId]?.get()?.dismiss()
                }
            }
            StellarActionType.SHEET -> stellarActionDO.sheetContent?.let { data ->
                val content = SheetContentParser.parse(data)
                welcomeAssem.context?.let { assemContext ->
                    val ctx = SheetTheme.wrapContext(assemContext, stellarActionDO.sheetContent?.theme)
                    // Each card looks up the page id on its own, getting null when the lookup
                    // throws; cards the factory cannot build are dropped by filterNotNull.
                    val cardViews = content.cards.map {
                        val pageId = runCatching { BtmSDK.getPageId(PageFinder.via(fragment ?: welcomeAssem.findFragment())) }.getOrNull()
                        CardFactory.create(ctx, ActionTrackingContext(welcomeAssem, this, { welcomeAssem.viewModel.commonParams() }, false, pageId, null), it, null)?.cardView
                    }.filterNotNull()
                    val view = LayoutInflater.from(ctx).inflate(R.layout.feg, null)
                    val theme = SheetTheme.fromName(stellarActionDO.sheetContent?.theme)
                    val themeEnabled = SettingsManager.getInstance().getBooleanValue("pipo_ttpay_welcome_page_sheet_theme_enable", true)
                    // null leaves the sheet theme unset. With the theme setting on, NORMAL and
                    // OPPOSITE give null, LIGHT gives light and DARK gives dark. With the setting
                    // off, every theme but LIGHT is dark; for example, NORMAL gives true.
                    val isDarkTheme: Boolean? = if (themeEnabled) {
                        when (theme) {
                            SheetTheme.NORMAL, SheetTheme.OPPOSITE -> null
                            SheetTheme.LIGHT -> false
                            SheetTheme.DARK -> true
                        }
                    } else {
                        theme != SheetTheme.LIGHT
                    }
                    StellarUiHelper.applyBackground(view, content.background, isDarkTheme)
                    val loopLayout = view.findViewById<ViewGroup>(R.id.w83)
                    cardViews.forEach { loopLayout.addView(it) }
                    // A nav bar is bound only when the content has one; otherwise navBarConfig
                    // stays null.
                    val navBarConfig = content.navBar?.let { navBar ->
                        val pageId = runCatching { BtmSDK.getPageId(PageFinder.via(fragment ?: welcomeAssem.findFragment())) }.getOrNull()
                        StellarUiHelper.bindNavBar(TuxNavBar(ctx, null, 6), navBar,
                            ActionTrackingContext(welcomeAssem, this, { welcomeAssem.viewModel.commonParams() }, false, pageId, null))
                    }
                    val builder = SheetBuilder(false)
                    isDarkTheme?.let { builder.setTheme(ThemeMode.of(it), false) }
                    val sheet = builder.sheet
                    sheet.navBar = navBarConfig
                    sheet.headerView = null
                    sheet.contentView = view
                    sheet.fitContent = true
                    sheet.cancelOnTouchOutside = true
                    builder.setHeightMode(1)
                    builder.sheet.draggable = true
                    val sheetFragment = builder.sheet
                    // The sheet is shown only when the assem's fragment and its parent manager
                    // exist, but it is cached either way.
                    welcomeAssem.findFragment()?.parentFragmentManager?.let { sheetFragment.show(it, "stellar") }
                    // A weak reference keeps the cache from holding a dismissed sheet in memory; a
                    // repeated sheetId replaces the earlier entry.
                    welcomeAssem.sheetCache[content.sheetId] = WeakReference(sheetFragment)
                }
            }
            StellarActionType.DIALOG -> StellarUiHelper.showDialog(this, welcomeAssem.context, stellarActionDO.dialogContentDO, welcomeAssem.viewModel.commonParams(), null)
            StellarActionType.CAROUSEL_PAGE_CHANGE -> welcomeAssem.viewModel.also { it.trackParams?.put("shuffling_order", stellarActionDO.carouselPageChangeContent?.position.toString()) }
            else -> {}
        }
        // Compares the raw type value, so actions with an unmapped or null type are still
        // reported.
        if (stellarActionDO.type != StellarActionType.CAROUSEL_PAGE_CHANGE.value) {
            mutableMapOf<String, String>().apply {
                // Extras are turned into strings first; a track_btm_id among them pulls in BTM
                // report parameters, with null values turned into empty strings.
                actionParams?.extras?.forEach { (k, v) -> put(k, v.toString()) }
                this["track_btm_id"]?.let { putAll(BtmSDK.createReportParams(it, PageFinder.via(fragment))
                    .mapValues { it.value?.toString().orEmpty() }) }
            }.also { params ->
                val viewModel = welcomeAssem.viewModel
                runCatching {
                    // Common params fill only keys not already set, while event_type is always set
                    // to click; runCatching swallows any failure while building or sending the
                    // report.
                    viewModel.commonParams()?.forEach { (k, v) -> if (params[k] == null) params[k] = v }
                    params["event_type"] = "click"
                    EventTracker.track("pipo_button_click", params)
                }
            }
        }
    }
}
