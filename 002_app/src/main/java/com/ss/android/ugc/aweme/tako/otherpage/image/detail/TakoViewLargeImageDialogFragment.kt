/*
 * Shows a full-screen dialog that previews a list of images, with a back button, a horizontal row
 * of action cells and reporting of time spent on the page. onCreate copies TakoImagePreviewArgs
 * from the "data" argument into the fields and sets up the ActionPanelState. That state's actions
 * fill the list in onViewCreated, and its callbacks hear of start and dismiss. onResume registers
 * a screenshot listener, keyed by the message id, and onPause clears it. The screenshot service
 * comes either from a lazy holder or from a cached field, and ServiceLookupConfig.mode picks the
 * route once per instance.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.detail

import shared.ActionCellItem
import shared.ActionPanelInitializer
import shared.ActionPanelState
import app.ui.ActivityBinder
import shared.ActivityHost
import shared.AttrResolver
import shared.ImageLoader
import shared.ImagePreviewLoadCallback
import shared.ImagePreviewPager
import app.ui.ImageUrlList
import app.ui.ImmersionBarHelper
import app.ui.LargeImageMobParams
import shared.ListState
import app.ui.NavIconAction
import app.ui.PowerListView
import shared.ServiceLookupConfig
import shared.TakoEventReporter
import shared.TakoImagePreviewArgs
import shared.ViewUtils
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.tako.botpage.components.action.cell.TakoActionCell
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment
import kotlin.Pair
import online.lihon.tiktok.R

class TakoViewLargeImageDialogFragment : GlobalHookDialogFragment() {

    /**
     * Filled on the first call to getScreenshotService when the lookup mode is not negative, and
     * reused after that.
     */
    var cachedScreenshotService: IScreenshotService? = null

    var imageUrls: List<String>? = null

    var msgId: String? = null

    var isAIGC: Boolean = false

    var hashTags: List<String>? = null

    var previewBitmap: Bitmap? = null

    var commonParams: Map<String, String>? = null

    // A negative mode resolves the screenshot service through the lazy holder instead of the cached field
    val serviceLookupMode: Int = ServiceLookupConfig.mode

    val actionPanelState = ActionPanelState()

    /**
     * Built only for a negative mode, the same test getScreenshotService uses before it asserts
     * this is non-null.
     */
    val screenshotServiceLazy: Lazy<IScreenshotService?>? =
        if (serviceLookupMode < 0) lazy { ServiceManager.get().getService(IScreenshotService::class.java) } else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.y1)
        // If the argument is missing or of another type, every field keeps its default, so no
        // images load and onResume registers no screenshot listener.
        val data = arguments?.getSerializable("data") as? TakoImagePreviewArgs
        if (data != null) {
            imageUrls = data.urls
            msgId = data.msgId
            commonParams = data.commonParams
            isAIGC = data.isAIGC
            hashTags = data.hashTags
        }
        val state = actionPanelState
        state.callbacks.let { callbacks -> callbacks.attach(this) }
        // Context and dismiss are passed as lambdas, so the panel reads the fragment's context at
        // call time rather than now.
        ActionPanelInitializer.init(state, { context }, { dismiss() }, false, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Yields null when the inflated result is not a View, and then the owner setup below is
        // skipped.
        val rootView = ViewUtils.inflate(inflater, R.layout.fzm, container, false).takeIf { it is View }
        // Any exception from the owner setup is swallowed, and the inflated view is still
        // returned.
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this@TakoViewLargeImageDialogFragment)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this@TakoViewLargeImageDialogFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        actionPanelState.callbacks.onDismiss()
    }

    override fun onPause() {
        super.onPause()
        // This undoes the registration made in onResume, so screenshots are not tied to this
        // dialog while it is paused.
        this.getScreenshotService()?.setScreenshotListener(null)
    }

    override fun onResume() {
        super.onResume()
        val reportParams = commonParams
        if (reportParams != null) {
            // Registers only when commonParams is present; a null msgId is passed as an empty
            // string.
            this.getScreenshotService()?.registerScreenshotListener(msgId.orEmpty(), LargeImageMobParams(reportParams, this))
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen with a transparent background, so only
        // the layout's own colours show.
        this.dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val statusBarConfig = ImmersionBarHelper.create(this, false)
        statusBarConfig.config.transparentStatusBar()
        statusBarConfig.config.transparentNavigationBar()
        statusBarConfig.commit()
        actionPanelState.callbacks.onStart()
        // Make this fragment the view tree owner of the dialog window's decor view
        this.dialog?.window?.decorView?.apply {
            ViewTreeLifecycleOwner.set(this, this@TakoViewLargeImageDialogFragment)
            ViewTreeViewModelStoreOwner.set(this, this@TakoViewLargeImageDialogFragment)
            this.setTag(R.id.view_tree_saved_state_registry_owner, this@TakoViewLargeImageDialogFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navBar = view.findViewById<TuxNavBar>(R.id.prm)
        // Falls back to colour 0 when the nav bar has no context.
        navBar.setNavBackground(navBar.context?.let { AttrResolver.getColor(R.attr.v1, it) } ?: 0)
        navBar.showDivider(false)
        val navIcon = NavIconAction()
        navIcon.applyDefaultStyle()
        navIcon.iconRes = R.raw.icon_chevron_left_ltr
        navIcon.setOnClick { dismiss() }
        navBar.addStartAction(navIcon)

        val recyclerView = view.findViewById<PowerListView>(R.id.sn9)
        recyclerView.registerCells(TakoActionCell::class.java)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // Each panel action becomes one cell, and a click on the cell is forwarded to that
        // action's onClick.
        for (action in actionPanelState.actions) {
            val state = recyclerView.state
            ListState.addItem(
                state,
                ActionCellItem(
                    action.iconRes,
                    action.titleRes,
                    action.style,
                    { action.onClick(it) },
                    action.iconColor,
                    action.textColor,
                    action.onItemShow,
                ),
            )
        }
        TakoEventReporter.reportEvent("ai_drawing", null, msgId, commonParams)
        val previewView = view.findViewById<ImagePreviewPager>(R.id.ye0)
        // With no URLs, nothing is loaded and the pager stays empty. Otherwise the request is
        // bound to this fragment's lifecycle, and the callback fills the pager.
        imageUrls?.let { urls ->
            val request = ImageLoader.load(ImageUrlList(urls))
            request.bindLifecycle(this)
            request.submit(ImagePreviewLoadCallback(previewView, this@TakoViewLargeImageDialogFragment))
        }
        // Any missing parameter is reported as an empty string, and "url" is the first image only,
        // so for the URLs [a, b] it is "a".
        TakoDetailPageStayDuration(lifecycle, mapOf(
            Pair("enter_from", commonParams?.get("enter_from") ?: ""),
            Pair("enter_method", commonParams?.get("enter_method") ?: ""),
            Pair("process_id", commonParams?.get("process_id") ?: ""),
            Pair("sub_process_id", commonParams?.get("sub_process_id") ?: ""),
            Pair("bot_id", commonParams?.get("bot_id") ?: ""),
            Pair("url", imageUrls?.firstOrNull() ?: ""),
            Pair("page_type", "image")
        )).start()
    }

    /**
     * For a negative mode this returns the lazy holder's value. Otherwise it looks up the service
     * and caches it, and a null result is looked up again on the next call.
     */
    fun getScreenshotService(): IScreenshotService? {
        if (serviceLookupMode < 0) {
            return screenshotServiceLazy!!.value
        }
        var service = cachedScreenshotService
        if (service == null) {
            service = ServiceManager.get().getService(IScreenshotService::class.java)
            cachedScreenshotService = service
        }
        return service
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jKSIpZyY+KSHELIOSIpZys2PCQlJWEHKS4jHyY2PwktOyg2ASgtLioXISQgJigVOiQrJCo9PA=="
    }
}
