/*
 * Drives the pipo auth screen's content from the PipoAuthState placed on the board and from an
 * activity-scoped view model. onCreate first sets up the host's chrome: in fullscreen it shows a
 * nav bar with a back action and a status view, and otherwise it hides the chrome. It then
 * subscribes to view model state to show or dismiss a loading dialog and to report terminal
 * errors. Finally it hands the initial state to the view model and launches config loading on the
 * IO dispatcher. Errors finish the activity after a toast in dialog mode, and in fullscreen they
 * show a retryable status.
 */
package com.ss.android.ugc.aweme.pipo.auth

import android.app.Dialog
import android.view.View
import app.ui.ActivityScope
import app.ui.AssemLazyValue
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AuthFullscreenFeature
import app.ui.BoardParamKey
import app.ui.CoroutineLauncher
import app.ui.DialogUtils3
import app.ui.Dispatchers2
import app.ui.DrawableBuilder
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.LoadingDialog3
import app.ui.LoadingMode
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.PackageChecker
import app.ui.PipoAuthState
import app.ui.ServiceLocator
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeConfig
import app.ui.ToastBuilder
import app.ui.UrlRewriter
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

class PipoAuthAssem : UIContentAssem() {
    /**
     * Holds the loading dialog when dialogMode is non-negative; it is created on the first access
     * to dialog once a host activity exists.
     */
    private var dialogWrapper: LoadingDialog3? = null

    // A negative mode creates the loading dialog through dialogLazy instead of dialogWrapper.
    private val dialogMode: Int = FeatureFlags52.dialogMode

    val vm: PipoAuthViewModel by run {
        val viewModelClass = PipoAuthViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwner(this, viewModelClass),
            ActivityScope,
            DslBuilderHolder.defaultBuilder,
            { viewModelClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * This exists only when dialogMode is negative, which is what the dialog getter's non-null
     * assertion relies on.
     */
    private val dialogLazy: Lazy<LoadingDialog3?>? = if (dialogMode < 0) {
        lazy { FragmentUtils3.hostActivity(this)?.let { LoadingDialog3(it) } }
    } else {
        null
    }

    /**
     * When the board holds no state, isFullscreen is false and the pass-through values are empty
     * or null.
     */
    private val state: PipoAuthState? by AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, PipoAuthState::class.java, "HIERARCHY_KEY_PIPO_AUTH")
    )

    val isFullscreen: Boolean
        get() = state?.loadingMode == LoadingMode.FULLSCREEN

    fun showError(message: String?) {
        // The dialog is dismissed first in both modes, so a loading spinner never stays above the
        // error.
        val wrapper: LoadingDialog3? = dialog
        if (wrapper != null) {
            DialogUtils3.dismissSafely(wrapper)
        }
        // Outside fullscreen there is no status view to use, so the error becomes a toast and the
        // host activity is finished.
        if (!isFullscreen) {
            showToast(message)
            FragmentUtils3.hostActivity(this)?.finish()
            return
        }
        // With no status view in the host, nothing more happens after the dismiss.
        val statusView = statusView ?: return
        val state = StatusModel()
        val iconBuilder = DrawableBuilder()
        iconBuilder.iconRes = R.drawable.ns
        val icon = iconBuilder.build(statusView.context)
        state.layoutVariant = 2
        state.icon = icon
        state.titleRes = 2131833362
        // An empty or null message falls back to a fixed string resource, and the action button
        // retries through the view model.
        state.message = if (message.isNullOrEmpty()) statusView.context.getString(2131833361) else message
        state.onAction = { this.vm.retry() }
        statusView.setStatus(state)
    }

    fun showToast(message: String?) {
        // Without a host activity no toast is shown; an empty message uses a default string.
        val host = FragmentUtils3.hostActivity(this) ?: return
        val text = if (message.isNullOrEmpty()) host.getString(2131850206) else message
        val toast = ToastBuilder(host)
        toast.isInfo = true
        toast.text = text
        toast.show()
    }

    override fun onCreate() {
        if (isFullscreen) {
            FragmentUtils3.hostActivity(this)?.let { host ->
                host.findViewById<View>(R.id.view_root)?.let { root ->
                    root.setBackgroundColor(AttrResolver.resolveColor(R.attr.a21, host) ?: -1)
                }
                host.findViewById<TuxNavBar>(R.id.bfh)?.let { navBar ->
                    ViewUtils.setVisibility(navBar, 0)
                    val navActions = NavActionsBuilder()
                    navActions.setStartInset(0)
                    val backAction = NavIconAction()
                    backAction.applyDefaultStyle()
                    backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
                    backAction.onClick = { host.onBackPressed() }
                    navActions.setActions(arrayOf<NavAction>(backAction))
                    navBar.setNavActions(navActions)
                }
                statusView?.let { view ->
                    ViewUtils.setHidden(view, 0)
                    view.setLayoutVariant(2)
                }
            }
        } else {
            val host = FragmentUtils3.hostActivity(this)
            if (host != null) {
                ServiceLocator.get(AuthFullscreenFeature::class.java).hideChrome(host)
            }
        }

        val loadingDialog: Dialog? = dialog
        // Reading dialog here may create the dialog; cancelling it cancels the view model's work.
        loadingDialog?.setOnCancelListener { vm.cancel() }
        val model = vm
        selectSubscribe(
            model,
            PipoAuthViewState::isLoading,
            PipoAuthViewState::artifacts,
            PipoAuthViewState::terminalError,
            PipoAuthViewState::restoring,
            SubscribeConfig.of(model.usedInReusedScene),
            null
        ) { isLoading, _, terminalError, restoring ->
            val currentDialog = dialog
            // For example, isLoading true with restoring true dismisses the dialog, and fullscreen
            // never shows it because the status view shows progress there.
            if (isLoading && !restoring && !isFullscreen) {
                currentDialog?.show()
            } else {
                currentDialog?.dismiss()
            }
            // Any terminal error goes through showError, which in dialog mode also finishes the
            // activity.
            if (terminalError != null) {
                showError(terminalError.message)
            }
        }
        // The subscription is registered before super.onCreate, and config loading starts only
        // after onInitialState has received the current state.
        super.onCreate()
        val viewModel = vm
        viewModel.withState { viewModel.onInitialState(it) }
        CoroutineLauncher.launch(viewModel.assemVMScope, Dispatchers2.io) {
            viewModel.loadConfig()
        }
    }

    fun appendPassThroughParams(url: String?): String? {
        // Returns null for a null URL or when the rewriter refuses it; otherwise it appends the
        // source token (empty if absent) and then the pass-through params.
        url ?: return null
        val protectedUrl = UrlRewriter.protectUrlIfAllowed(url, PackageChecker.allowedPackages()) ?: return null
        val uri = UriProtector.parse(protectedUrl)
        return UrlRewriter.appendParam(uri, "source_btm_token", state?.sourceBtmToken.orEmpty())
            .buildUpon()
            .appendQueryParameter("pipo_auth_pass_through_params", state?.passThroughParams)
            ?.toString()
    }

    val dialog: LoadingDialog3?
        get() {
            // With a negative mode the lazy instance is used; otherwise the dialog is cached once
            // created, and while there is no host it returns null and tries again on the next
            // access.
            if (dialogMode < 0) {
                return dialogLazy!!.value
            }
            var created = dialogWrapper
            if (created == null) {
                val activity = FragmentUtils3.hostActivity(this)
                created = if (activity != null) LoadingDialog3(activity) else null
                dialogWrapper = created
            }
            return created
        }

    /**
     * Looked up again on each access, so it is null when there is no host or the view is missing.
     */
    val statusView: StatusView?
        get() = FragmentUtils3.hostActivity(this)?.findViewById(R.id.bfl)
}
