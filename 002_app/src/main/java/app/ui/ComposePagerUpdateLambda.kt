/*
 * Keeps the login method panel in step with the pager's current page inside a trace section. When
 * the page index is a valid position in the panel's login methods, it selects that entry and
 * refreshes the title and state. It then writes the enter-type and panel-type event parameters to
 * the view model, zeroes the offset states for the one-click method, and launches a follow-up
 * block on the given scope. An out-of-range index skips all of this, and only the trace begin and
 * end run.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel

public class ComposePagerUpdateLambda(
    private val pager: MediaPreviewPager,
    private val manager: LoginMethodPanel,
) {
    public suspend fun invokeSuspend(scope: CoroutineScope2) {
        TraceLogger.beginSection("ComposePagerSignupManager@c5c3.updateComposePager\$1\$2\$1")
        val index: Int = pager.getCurrentPage()
        // The range check guards select. With 3 methods, 0..2 passes and a page of 3 or -1 is
        // ignored; an empty method list gives 0..-1, so nothing inside runs.
        if (index in 0..(manager.loginMethods.size - 1)) {
            (manager.selectedIndex as PanelController).select(index)
            manager.updateTitle()
            manager.refreshState()
            val method: String = manager.getCurrentMethod()
            // Any value other than the three known methods records no enter_type and falls back to
            // the literal label "setupLoginPanelType".
            val loginPanelType: String =
                when (method) {
                    "the_one" -> {
                        ViewUtils.putEventParam(
                            "enter_type",
                            "oneclick_login",
                            manager.getViewModel().getEnterTypeParams(),
                        )
                        "the_one"
                    }

                    "signup" -> {
                        ViewUtils.putEventParam(
                            "enter_type",
                            "click_sign_up",
                            manager.getViewModel().getEnterTypeParams(),
                        )
                        "signup"
                    }

                    "login" -> {
                        ViewUtils.putEventParam(
                            "enter_type",
                            "click_login",
                            manager.getViewModel().getEnterTypeParams(),
                        )
                        "login"
                    }

                    else -> "setupLoginPanelType"
                }
            ViewUtils.putEventParam(
                "login_panel_type",
                loginPanelType,
                manager.getViewModel().getPanelTypeParams(),
            )
            // getCurrentMethod is queried again here rather than reusing the earlier method value,
            // so this branch follows whatever it returns at this point.
            if (manager.getCurrentMethod() == "the_one") {
                val viewModel: SignupViewModel =
                    manager.getViewModel()
                // Both offset states, the pair's first and second entries, are reset to 0 only for
                // the one-click method.
                ViewUtils.setFloatState(viewModel.getOffsetStates().first, 0.0f)
                ViewUtils.setFloatValue(viewModel.getOffsetStates().second, 0.0f)
            }
            // The follow-up block is launched on the caller's scope after the selection, title,
            // state and event parameters above have been updated.
            CoroutineLauncher.launch(
                scope,
                Dispatchers2.launchContext,
                null,
                SignupPagerUpdateBlock(manager, null),
                2,
            )
        }
        // endSection is reached whether or not the index was in range, so the section opened at
        // the start is closed on both paths.
        TraceLogger.endSection("ComposePagerSignupManager@c5c3.updateComposePager\$1\$2\$1")
    }
}
