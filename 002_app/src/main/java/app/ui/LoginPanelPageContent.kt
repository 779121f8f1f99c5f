package app.ui

import android.os.Bundle
import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.compose.AndroidFragment
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1

public class LoginPanelPageContent(
    public val keys: ItemList4<String>,
    public val loginMethodPanel: LoginMethodPanel,
    public val signupViewModelProvider: () -> SignupViewModel,
    public val stateHolder: MediaPreviewPager,
) : LambdaBase(4) {

    @Composable
    public operator fun invoke(lazyKey: Any, index: Int) {
        val method: String = keys[index]
        when (method) {
            "login" -> {
                if (AccountLoginSignupUnificationExperiment.isLoginSignupUnified()) {
                    val unifiedPanel: Boolean = loginMethodPanel.getViewModel().isUnifiedPanel()
                    // Callbacks are remembered per panel so they survive recomposition.
                    val onBack = remember(loginMethodPanel) { AwS583S0100000_18_I1(loginMethodPanel, 239) }
                    ContentRenderer.renderUnifiedPanel(signupViewModelProvider, unifiedPanel, null, onBack)
                } else {
                    AuthPanelRenderer.renderAuthPanel(false, signupViewModelProvider, stateHolder.getCurrentPage(), index)
                }
            }

            "signup" -> {
                if (AccountLoginSignupUnificationExperiment.isLoginSignupUnified()) {
                    val unifiedPanel: Boolean = loginMethodPanel.getViewModel().isUnifiedPanel()
                    val onBack = remember(loginMethodPanel) { AwS583S0100000_18_I1(loginMethodPanel, 240) }
                    ContentRenderer.renderUnifiedPanel(signupViewModelProvider, unifiedPanel, null, onBack)
                } else {
                    AuthPanelRenderer.renderAuthPanel(true, signupViewModelProvider, stateHolder.getCurrentPage(), index)
                }
            }

            "the_one" -> {
                if (AccountLoginSignupUnificationExperiment.isOneClickUnified()) {
                    val methods =
                        ListCopyUtils.copyOf(loginMethodPanel.getAccountState().methods)
                    val color = remember(loginMethodPanel) { AwS595S0100000_30_I1(loginMethodPanel, 113) }
                    val onInsigniaClick =
                        remember(loginMethodPanel) { AwS521S0100000_18_I1(loginMethodPanel, 1028) }
                    val onStartWithYourPhone =
                        remember(loginMethodPanel) { AwS521S0100000_18_I1(loginMethodPanel, 1029) }
                    val onStartWithOtherAccounts =
                        remember(loginMethodPanel) { AwS552S0100000_18_I1(loginMethodPanel, 873) }
                    val isLoggedIn: Boolean = loginMethodPanel.getAccountState().loggedInState.value as Boolean
                    val continueWith = loginMethodPanel.getViewModel().getContinueWith()
                    OneClickLoginRenderer.renderOneClickPanel(
                        null,
                        onInsigniaClick,
                        onStartWithYourPhone,
                        onStartWithOtherAccounts,
                        color,
                        methods,
                        isLoggedIn,
                        continueWith,
                    )
                } else {
                    val args: Bundle = loginMethodPanel.buildOneKeyLoginArgs()
                    val paramsBlock: (LoginMethodListFragment) -> Unit =
                        remember { AFwS180S0000000_17_I1.`get$arr$`(159) }
                    val modifier: Modifier2 =
                        c.LIZJ(c.LJI(Modifier2.Companion), 1.0f)
                    AndroidFragment(
                        LoginMethodListFragment::class.java,
                        modifier,
                        arguments = args,
                        onUpdate = paramsBlock,
                    )
                }
            }
        }
    }
}
