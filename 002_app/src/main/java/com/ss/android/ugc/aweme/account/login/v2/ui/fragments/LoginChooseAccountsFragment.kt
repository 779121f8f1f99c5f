package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.ComposeView
import boxlayout.BoxPolicies
import callbacks.ErrorConsumer
import callbacks.ResultConsumer
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.chooseaccount.AccountSelectionData
import com.ss.android.ugc.aweme.account.login.chooseaccount.AuthorizedOrgAccountInfo
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS135S0201000_18_I1
import kotlin.jvm.internal.AwS153S0101000_18_I1
import kotlin.jvm.internal.AwS2S1302000_18_I1
import kotlin.jvm.internal.AwS3S0103000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS445S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import node.UiNode
import online.lihon.tiktok.R
import shared.Alignments
import app.ui.AppTheme
import shared.AttrResolver
import shared.BackgroundModifiers
import shared.Cards
import shared.ClickableModifiers
import shared.ClickableTextMeasurePolicy
import shared.ComposableBlock
import shared.ComposableLambdas
import shared.ComposeRuntime
import shared.ComposeSlots
import shared.ComposeViewHelper
import shared.CompositionMode
import shared.DialogHook
import shared.EmailSelectionLoginRequest
import shared.EventLogger
import shared.FieldCacheConfig
import app.ui.ImmersionBarHelper
import shared.IndividualAccountCardContent
import shared.IndividualAccountClick
import shared.JsonUtils
import shared.LazyFactory
import shared.LazyValue
import shared.LifecycleObservables
import shared.LoadingDialog
import shared.LoginArgs
import shared.LoginPageType
import shared.LoginParam
import shared.LoginParamBuilder
import shared.MapUtils
import shared.ModifierMaterializer
import shared.NavBarConfig
import shared.NodeApplier
import shared.NodeUpdater
import app.ui.ObservableFactory
import shared.PaddingModifiers
import app.ui.ParamBuilder
import shared.PassportTicketStore
import shared.PhoneSelectionLoginRequest
import shared.SafeUtils
import shared.Shapes
import shared.StringBuilders
import shared.SubcomposeLayouts
import shared.TextMeasureStates
import shared.Texts
import shared.ToastBuilder
import shared.UiComposer
import shared.UiModifier
import app.ui.UserChangeListener

class LoginChooseAccountsFragment : BaseI18nLoginFragment(), UserChangeListener {
    @JvmField
    var cachedSelectionData: AccountSelectionData? = null
    @JvmField
    var cachedHasReachedOrgLimit: Boolean? = null
    @JvmField
    var cachedPreviousPage: LoginPageType? = null
    @JvmField
    var cachedAccountService: IAccountService? = null
    @JvmField
    var cachedHasIndividualAccount: Boolean? = null
    @JvmField
    var cachedOrgAccountCount: Int? = null
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var composeView: ComposeView? = null

    // A negative mode reads the values through the lazy delegates instead of the cached fields.
    @JvmField
    val cacheMode: Int = FieldCacheConfig.mode
    @JvmField
    val previousPageLazy: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 428)) else null
    @JvmField
    val selectionDataLazy: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 424)) else null
    @JvmField
    val orgAccountCountLazy: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 427)) else null
    @JvmField
    val hasIndividualAccountLazy: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 425)) else null
    @JvmField
    val hasReachedOrgLimitLazy: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 426)) else null
    @JvmField
    val accountServiceLazy: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(126)) else null

    override fun showLoading() {
        val dialog = loadingDialog
        if (dialog != null) {
            SafeUtils.showSafely(dialog)
        }
    }

    fun openCreateAccount() {
        sendAccountSelectionEvent("create_account")
        val service = getAccountService()
        if (service != null) {
            val userStateService = service.userStateService()
            if (userStateService != null) {
                userStateService.addUserChangeListener(this)
            }
        }
        val service1 = getAccountService()
        if (service1 != null) {
            val loginService = service1.loginService()
            if (loginService != null) {
                val builder = LoginParamBuilder()
                builder.enterFrom = getEnterFrom()
                builder.enterMethod = getEnterMethod()
                builder.activity = requireActivity()
                val bundle = Bundle()
                SafeUtils.putString("enter_type", "account_selection_page", bundle)
                bundle.putBoolean("show_login_page_first", false)
                bundle.putBoolean("skip_the_one", true)
                if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                    bundle.putBoolean("skip_login_popups", true)
                    val arguments = getArguments()
                    SafeUtils.putString("login_session_id", if (arguments != null) arguments.getString("login_session_id") else null,
                        bundle)
                }
                builder.extras = bundle
                loginService.showLoginAndRegisterView(LoginParam(builder))
            }
        }
    }

    fun getSelectionData(): AccountSelectionData {
        if (cacheMode < 0) {
            return selectionDataLazy!!.value as AccountSelectionData
        }
        var data = cachedSelectionData
        if (data == null) {
            val arguments = getArguments()
            var json = ""
            if (arguments != null) {
                val string = arguments.getString("account_selections_data", "")
                if (string != null) {
                    json = string
                }
            }
            data = JsonUtils.fromJson(json, AccountSelectionData::class.java) as AccountSelectionData
            cachedSelectionData = data
        }
        return data
    }

    override fun dismissLoading() {
        val dialog = loadingDialog
        if (dialog != null) {
            dialog.dismiss()
            DialogHook.onDismissed(dialog)
        }
    }

    fun isEmailLogin(): Boolean {
        return getPreviousPage() == LoginPageType.EMAIL_OTP_LOGIN || getPreviousPage() == LoginPageType.EMAIL_LINK_LOGIN_OR_SIGNUP
    }

    override fun clearFromXmlViewCache() {
        super.clearFromXmlViewCache()
        composeView = null
    }

    override fun buildNavBarConfig(): NavBarConfig {
        val context = getContext()
        return NavBarConfig(" ", null, false, null, null, false, null, false, null, false, null, false, null, null, null,
            if (context != null) AttrResolver.resolveColor(R.attr.a0_, context) else null, 33546238)
    }

    override fun onDestroy() {
        super.onDestroy()
        val service = getAccountService()
        if (service != null) {
            val userStateService = service.userStateService()
            if (userStateService != null) {
                userStateService.removeUserChangeListener(this)
            }
        }
    }

    fun sendAccountSelectionEvent(btnClick: String) {
        val builder = ParamBuilder()
        builder.put("enter_from", getEnterFrom())
        builder.put("enter_method", getEnterMethod())
        builder.putInt(getOrgAccountCount() + (if (hasIndividualAccount()) 1 else 0), "account_cnt")
        builder.putInt(getOrgAccountCount(), "org_account_cnt")
        builder.put("btn_click", btnClick)
        EventLogger.onEvent("login_account_selection_click", builder.params)
    }

    fun renderHeader(composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(254467838)
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(this)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.isSkipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            Texts.text(StringBuilders.build(StringBuilders.newBuilder().append(" \u2022 ").append(getString(2131840108))), null,
                AppTheme.colors(restartComposer).secondaryText, AppTheme.typography(restartComposer).titleStyle, 0L, 0, 0, false, 0, null,
                restartComposer, 0, 1010)
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS153S0101000_18_I1(this, changed, 17)
        }
    }

    fun renderIndividualAccount(composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(318384052)
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(this)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.isSkipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            val individualAccountDomain = getSelectionData().loginSelectionAccounts.individualAccountDomain
            val individualAccountUserIdStr = getSelectionData().loginSelectionAccounts.individualAccountUserIdStr
            val individualAccountAvatarUrl = getSelectionData().loginSelectionAccounts.individualAccountAvatarUrl
            val individualAccountUsername = getSelectionData().loginSelectionAccounts.individualAccountUsername
            val individualAccountNickname = getSelectionData().loginSelectionAccounts.individualAccountNickname
            if (individualAccountDomain == null || individualAccountDomain.length == 0
                || individualAccountUserIdStr == null || individualAccountUserIdStr.length == 0
                || individualAccountAvatarUrl == null || individualAccountAvatarUrl.length == 0
                || individualAccountUsername == null || individualAccountUsername.length == 0) {
                val scope = restartComposer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = AwS153S0101000_18_I1(this, changed, 18)
                }
                return
            }
            val modifier = PaddingModifiers.padding(c.LJI(UiModifier.DEFAULT), 0.0f, 0.0f, 0.0f, 32f, 7)
            restartComposer.startReplaceGroup(-1746271574)
            val invalid = restartComposer.changedInstance(this) or restartComposer.changed(individualAccountDomain) or
                restartComposer.changed(individualAccountUserIdStr)
            var onClick = restartComposer.rememberedValue()
            if (invalid || onClick === ComposeSlots.EMPTY) {
                onClick = IndividualAccountClick(this, individualAccountDomain, individualAccountUserIdStr)
                restartComposer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as Function0<Unit>
            restartComposer.endGroup(false)
            Cards.card(c.LJII(ClickableModifiers.clickable(modifier, false, null, null, function, 7), 82f), Shapes.roundedCorner(12f),
                AppTheme.colors(restartComposer).cardBackground,
                null, 0.0f,
                ComposableLambdas.composableLambda(-1665325641,
                    IndividualAccountCardContent(individualAccountAvatarUrl, this, individualAccountNickname, individualAccountUserIdStr,
                        individualAccountUsername), restartComposer), restartComposer, 196608, 24)
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS153S0101000_18_I1(this, changed, 19)
        }
    }

    override fun onLoginError(code: Int, message: String?) {
        val toast = ToastBuilder(requireActivity())
        toast.message(message)
        toast.show()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val bar = ImmersionBarHelper.of(this)
        bar.statusBarColor(R.attr.a0_)
        bar.navigationBarColor(R.attr.a0_)
        bar.autoDarkMode(true)
        bar.apply()
        val builder = ParamBuilder()
        builder.put("enter_from", getEnterFrom())
        builder.put("enter_method", getEnterMethod())
        builder.putInt(getOrgAccountCount() + (if (hasIndividualAccount()) 1 else 0), "account_cnt")
        builder.putInt(getOrgAccountCount(), "org_account_cnt")
        builder.put("login_method", if (isEmailLogin()) "email" else "phone")
        builder.putInt(if (hasReachedOrgAccountLimit()) 1 else 0, "has_reach_limit")
        EventLogger.onEvent("login_account_selection_show", builder.params)
        loadingDialog = LoadingDialog(requireContext())
        val context = getContext()
        var foundView: View? = null
        if (context != null) {
            val color = AttrResolver.resolveColor(R.attr.a0_, context)
            if (color != null) {
                val intValue: Int = color
                var cachedView: View? = composeView
                if (cachedView == null) {
                    val root = getView()
                    if (root != null) {
                        cachedView = root.findViewById<View>(R.id.eyi)
                    } else {
                        cachedView = null
                    }
                    composeView = cachedView as ComposeView?
                    if (cachedView != null) {
                        cachedView.setBackgroundColor(intValue)
                    }
                } else {
                    cachedView.setBackgroundColor(intValue)
                }
            }
        }
        var targetView: View? = composeView
        if (targetView == null) {
            val root = getView()
            if (root != null) {
                foundView = root.findViewById<View>(R.id.eyi)
            }
            composeView = foundView as ComposeView?
            targetView = foundView
        }
        val contentView = targetView as ComposeView?
        if (contentView != null) {
            val content = AwS583S0100000_18_I1(this, 53)
            val block = ComposableBlock(true, -691171649, content)
            ComposeViewHelper.setContent(contentView, CompositionMode.Auto, block)
        }
    }

    override fun onUserChanged(type: Int, user: User?, otherUser: User?) {
        if (type == 4) {
            val activity = getActivity()
            if (activity != null) {
                activity.finish()
            }
        }
    }

    fun renderOrgAccount(info: AuthorizedOrgAccountInfo?, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-477588043)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (restartComposer.changed(info)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(this)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && restartComposer.isSkipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            val defaultModifier = UiModifier.DEFAULT
            val bottomPadding = 12f
            val cornerRadius = bottomPadding
            val modifier = c.LJI(PaddingModifiers.padding(defaultModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7))
            restartComposer.startReplaceGroup(-1633490746)
            val invalid = ((dirty and 0xe) == 4) or restartComposer.changedInstance(this)
            var onClick = restartComposer.rememberedValue()
            if (invalid || onClick === ComposeSlots.EMPTY) {
                onClick = AwS414S0200000_18_I1(info, this, 56)
                restartComposer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as Function0<Unit>
            restartComposer.endGroup(false)
            Cards.card(c.LJII(ClickableModifiers.clickable(modifier, false, null, null, function, 7), 82f), Shapes.roundedCorner(cornerRadius),
                AppTheme.colors(restartComposer).cardBackground,
                null, 0.0f, ComposableLambdas.composableLambda(-501809646, AwS445S0200000_18_I1(info, this, 12), restartComposer),
                restartComposer, 196608, 24)
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS135S0201000_18_I1(this, info, changed, 7)
        }
    }

    fun renderTag(style: Int, changed: Int, defaults: Int, composer: UiComposer) {
        var tagStyle = style
        val restartComposer = composer.startRestartGroup(138977856)
        val styleDefault = defaults and 1
        var dirty: Int
        if (styleDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (restartComposer.changedInt(tagStyle)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(this)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && restartComposer.isSkipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            if (styleDefault != 0) {
                tagStyle = 0
            }
            val highlighted: Int
            val backgroundColor: Long
            if (tagStyle == 2) {
                highlighted = 1
                restartComposer.startReplaceGroup(413740367)
                backgroundColor = AppTheme.colors(restartComposer).tagBackgroundActive
            } else {
                highlighted = 0
                restartComposer.startReplaceGroup(413741548)
                backgroundColor = AppTheme.colors(restartComposer).tagBackground
            }
            restartComposer.endGroup(false)
            val textColor: Long
            if (highlighted != 0) {
                restartComposer.startReplaceGroup(413743796)
                textColor = AppTheme.colors(restartComposer).tagTextActive
            } else {
                restartComposer.startReplaceGroup(413745137)
                textColor = AppTheme.colors(restartComposer).tagText
            }
            restartComposer.endGroup(false)
            val startPadded = PaddingModifiers.padding(UiModifier.DEFAULT, 4f, 0.0f, 0.0f, 0.0f, 14)
            val horizontalPadding = 8f
            val modifier = PaddingModifiers.padding(
                c.LJJ(BackgroundModifiers.background(startPadded, backgroundColor, Shapes.roundedCorner(horizontalPadding)), null, false, 3),
                horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
            val keyHash = ComposeRuntime.currentCompositeKeyHash(restartComposer)
            val localMap = restartComposer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(restartComposer, modifier)
            val factory = UiNode.Setters.CONSTRUCTOR
            if (restartComposer.applier !is NodeApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            NodeUpdater.set(restartComposer, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
            NodeUpdater.set(restartComposer, localMap, UiNode.Setters.SET_LOCALS)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
                restartComposer.updateRememberedValue(keyHash)
                restartComposer.applyToNode(keyHash, setKeyHash)
            }
            NodeUpdater.set(restartComposer, materialized, UiNode.Setters.SET_MODIFIER)
            Texts.text(getString(2131840198), null, textColor, AppTheme.typography(restartComposer).tagStyle, 0L, 1, 0, false, 0, null,
                restartComposer, 0, 978)
            restartComposer.endGroup(true)
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS3S0103000_18_I1(this, tagStyle, changed, defaults, 0)
        }
    }

    fun submitAccountSelection(domain: String?, ticket: String?, userId: String?, isOrgAccount: Boolean) {
        val arguments = getArguments()
        if (arguments != null) {
            arguments.putBoolean("is_account_selection_from_email", isEmailLogin())
        }
        val arguments1 = getArguments()
        if (arguments1 != null) {
            arguments1.putBoolean("is_org_account_selected", isOrgAccount)
        }
        val map = MapUtils.mapOf(Pair("login_selection_ticket", ticket), Pair("user_id", userId),
            Pair("domain", domain))
        val params: HashMap<String, String?> = LinkedHashMap(map)
        if (isEmailLogin()) {
            val email = LoginArgs.getEmail(getArguments())
            LifecycleObservables.bind(this, this,
                ObservableFactory.create(EmailSelectionLoginRequest(this, this, email, params)).doOnSuccess(ResultConsumer(this, this, 5))
                    .doOnFailure(ErrorConsumer(this, 31))).subscribe()
            return
        }
        val phoneNumber = PhoneNumberUtil.format(LoginArgs.getPhoneNumber(getArguments()))
        val passportTicket = PassportTicketStore.getTicket(this)
        if (passportTicket != null) {
            params.put("passport_ticket", passportTicket)
        }
        LifecycleObservables.bind(this, this,
            ObservableFactory.create(PhoneSelectionLoginRequest(this, phoneNumber, params)).doOnSuccess(ResultConsumer(this, this, 1))
                .doOnFailure(ErrorConsumer(this, 29))).subscribe()
    }

    fun renderClickableText(text: String?, leadingContent: ((UiComposer, Int) -> Unit)?,
                            trailingContent: ((UiComposer, Int) -> Unit)?, composer: UiComposer, changed: Int, defaults: Int) {
        var trailingSlot = trailingContent
        var leadingSlot = leadingContent
        val restartComposer = composer.startRestartGroup(189883031)
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (restartComposer.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val leadingDefault = defaults and 2
        if (leadingDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(leadingContent)) 32 else 16)
        }
        val trailingDefault = defaults and 4
        if (trailingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(trailingContent)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && restartComposer.isSkipping()) {
            restartComposer.skipToGroupEnd()
        } else {
            if (leadingDefault != 0) {
                leadingSlot = null
            }
            if (trailingDefault != 0) {
                trailingSlot = null
            }
            val hasSlots = if (leadingSlot == null && trailingSlot == null) 0 else 1
            val textStyle = AppTheme.typography(restartComposer).bodyStyle
            restartComposer.startReplaceGroup(2088976630)
            if (hasSlots == 0) {
                Texts.text(text, null, AppTheme.colors(restartComposer).primaryText, textStyle, 0L, 1, 2, false, 1, null, restartComposer,
                    (dirty and 0xe) or 0x6180000, 658)
                restartComposer.endGroup(false)
                val scope = restartComposer.endRestartGroup()
                if (scope != null) {
                    scope.updateBlock = AwS2S1302000_18_I1(this, text, leadingSlot, trailingSlot, changed, defaults, 2)
                }
                return
            }
            restartComposer.endGroup(false)
            val measureState = TextMeasureStates.remember(0, 0, 1, restartComposer)
            restartComposer.startReplaceGroup(-1224400529)
            val invalid = ((dirty and 0xe) == 4) or (((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or
                restartComposer.changed(measureState)) or restartComposer.changed(textStyle)
            var measurePolicy = restartComposer.rememberedValue()
            if (invalid || measurePolicy === ComposeSlots.EMPTY) {
                measurePolicy = ClickableTextMeasurePolicy(measureState, text, textStyle, leadingSlot, trailingSlot)
                restartComposer.updateRememberedValue(measurePolicy)
            }
            @Suppress("UNCHECKED_CAST")
            val function = measurePolicy as Function2<Any?, Any?, Any?>
            restartComposer.endGroup(false)
            SubcomposeLayouts.subcomposeLayout(null, function, restartComposer, 0, 1)
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = AwS2S1302000_18_I1(this, text, leadingSlot, trailingSlot, changed, defaults, 3)
        }
    }

    fun getAccountService(): IAccountService? {
        if (cacheMode < 0) {
            return accountServiceLazy!!.value as IAccountService?
        }
        var service = cachedAccountService
        if (service == null) {
            service = PluggableExtentionKt.`pluggableSpi$default`(IAccountService::class.java, false, false,
                false, 14, null) as IAccountService?
            cachedAccountService = service
        }
        return service
    }

    fun hasIndividualAccount(): Boolean {
        if (cacheMode < 0) {
            return hasIndividualAccountLazy!!.value as Boolean
        }
        var hasAccount = cachedHasIndividualAccount
        if (hasAccount == null) {
            hasAccount = getSelectionData().loginSelectionAccounts.hasIndividualAccount
            cachedHasIndividualAccount = hasAccount
        }
        return hasAccount
    }

    fun hasReachedOrgAccountLimit(): Boolean {
        if (cacheMode < 0) {
            return hasReachedOrgLimitLazy!!.value as Boolean
        }
        var reachedLimit = cachedHasReachedOrgLimit
        if (reachedLimit == null) {
            reachedLimit = getSelectionData().loginSelectionAccounts.hasReachedOrgAccountListLimit
            cachedHasReachedOrgLimit = reachedLimit
        }
        return reachedLimit
    }

    fun getOrgAccountCount(): Int {
        if (cacheMode < 0) {
            return orgAccountCountLazy!!.value as Int
        }
        var count = cachedOrgAccountCount
        if (count == null) {
            count = getSelectionData().loginSelectionAccounts.authorizedOrgAccountInfoList.size
            cachedOrgAccountCount = count
        }
        return count
    }

    fun getPreviousPage(): LoginPageType {
        if (cacheMode < 0) {
            return previousPageLazy!!.value as LoginPageType
        }
        var pageType = cachedPreviousPage
        if (pageType == null) {
            val arguments = getArguments()
            val value = if (arguments != null) arguments.getInt("previous_page", LoginPageType.NONE.value) else LoginPageType.NONE.value
            pageType = LoginPageType.fromValue(value)
            cachedPreviousPage = pageType
        }
        return pageType
    }

    override fun getLayoutId(): Int {
        return R.layout.xc
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiP319HELIOSPSxiLz0yLygpJzsgZgkjLiY9Cy0jJjw2CSYvJjo9PDYKOy40JSAiPQ=="
    }
}
