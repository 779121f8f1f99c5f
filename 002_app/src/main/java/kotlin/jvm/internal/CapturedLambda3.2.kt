/*
 * Holds the bodies of many one-argument callbacks, each a static function that takes the callback
 * instance as self and reads its two captured fields, primary and secondary, cast to whatever
 * types that body needs. The bodies cover several unrelated screens: a toast and dialog after a
 * fundraiser add, analytics parameters for an identity picker, saving profile social links, hiding
 * dialog holders, building the security page cell list from cell classes, login-failure dialog
 * items, resetting inbox settings controls, and confirming trusted-device removal. Both fields
 * must hold the expected types before a body runs, or its first cast throws. Every body returns
 * Unit except invoke13 and invoke14, which hand back the result of the call they delegate to.
 */
package kotlin.jvm.internal

import app.ui.DialogBuilder3
import app.ui.DialogBuilder4
import app.ui.DialogBuilder7
import app.ui.DialogHelper3
import app.ui.DialogHolder3
import app.ui.DialogShower
import app.ui.HostActivity
import app.ui.LambdaBase
import app.ui.ListHolder7
import app.ui.MapUtils
import app.ui.ToastBuilder
import app.ui.EventBus4
import app.ui.EventParams4
import app.ui.EventTracker2
import app.ui.StringBuilderUtils
import app.ui.ListUtils3
import app.ui.AuthorUtils
import app.ui.AccountEventTracker
import app.ui.Failed3PLoginPresenter
import app.ui.SocialLogger
import app.ui.SocialLinkType
import app.ui.IncomeCell
import app.ui.ProfileLinkPresenter
import app.ui.CheckUpCell
import app.ui.ItemCollector
import app.ui.BrowserCell
import app.ui.BrowserSettingCell
import app.ui.AccountRecoveryCell
import app.ui.AccountRecoveryConfig
import app.ui.SecurityFeatureGate
import app.ui.BrowserSettingsHelper
import app.ui.AdapterContext
import app.ui.InboxSettingsViewModel
import app.ui.PersonalHomepageEvent
import kotlin.jvm.internal.ActivityUtils
import app.ui.TwoStepKind
import app.ui.VerificationCell
import app.ui.DeviceCell
import app.ui.PermissionsCell
import app.ui.SaveInfoCell
import app.ui.GsmaCell
import app.ui.CrossEntityCell
import app.ui.WrapperCell
import app.ui.CellModel
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.twostep.AuthDeviceResponse
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesFragmentViewModel
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesItemCell
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityAssem
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.cell.DividerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.USAddressEditStrategyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.IMainPageFragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.setting.page.security.SecurityAccountRecoveryCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityAlertsCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityBrowserSettingCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityCheckUpCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityCrossEntityCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityDeviceCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityGSMACell
import com.ss.android.ugc.aweme.setting.page.security.SecurityIncomeCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityPage
import com.ss.android.ugc.aweme.setting.page.security.SecurityPermissionsCell
import com.ss.android.ugc.aweme.setting.page.security.SecuritySaveInfoCell
import com.ss.android.ugc.aweme.setting.page.security.SecurityVerificationCell
import com.ss.android.ugc.profile.business.profile.edit.list.cell.ProfileEditSocialLinkCell
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Merged lambda: each invokeN body works on the two captured values [primary] and [secondary].
 */
open class CapturedLambda3 : LambdaBase, Function1<Any?, Any?> {
    /**
     * First captured value. Its type depends on the body that runs, for example HostActivity in
     * invoke127, a Class in invoke135 and a Function1 in invoke131. It stays null until assigned,
     * and a body that casts it while null fails.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second captured value, read with a body-specific cast in the same way. Some bodies read it
     * only on certain paths, such as the SecurityPage cast in one branch of invoke135.
     */
    @JvmField
    var secondary: Any? = null

    companion object {
        /**
         * Reacts to a Boolean that is logged as is_already_added. Both outcomes pick a message
         * resource and show it as a toast. The false outcome also opens a dialog first and logs a
         * popup event. Afterwards the body logs the toast event, and when the main page reports
         * personal_homepage it also posts a PersonalHomepageEvent.
         */
        @JvmStatic
        fun invoke127(self: CapturedLambda3, value: Any?): Any {
            // A value that is not a Boolean throws here, before any UI is shown.
            val booleanValue = value as Boolean
            val messageRes: Int
            // When the item is already added, only the message changes and no dialog appears.
            if (booleanValue) {
                messageRes = 2131825047
            } else {
                // When not added, the dialog is shown before the toast. Its action is an
                // AddressEditLambda over the same host with selector 472, and the popup event is
                // logged with null parameters.
                messageRes = 2131825044
                val host = self.primary as HostActivity
                val dialog = DialogBuilder3(host)
                dialog.setTitle(2131825043)
                dialog.setMessage(2131825042)
                DialogHelper3.bind(dialog, AddressEditLambda(host, 472))
                DialogShower(dialog).show()
                SocialLogger.logEvent("fundraiser_amplification_post_popup_show", null)
            }
            val anchor = self.secondary as View
            val host = self.primary as HostActivity
            val toast: ToastBuilder
            // A view that is not attached to a window cannot anchor the toast, so the toast falls
            // back to the host activity and is marked anchored.
            if (anchor.isAttachedToWindow) {
                toast = ToastBuilder(anchor)
            } else {
                toast = ToastBuilder(host)
                toast.setAnchored(true)
            }
            // The resource is read from the primary activity's resources rather than from the
            // anchor view, so it resolves even when the view is detached.
            toast.setText((self.primary as HostActivity).resources.getString(messageRes))
            toast.show()
            // The flag is logged as the text "true" or "false", taken from Boolean.toString.
            val added = booleanValue.toString()
            SocialLogger.logEvent("fundraiser_amplification_toast_show", MapUtils.of(Pair("is_already_added", added)))
            // The service is looked up on every call, and the event is posted only when the
            // current page name matches this literal exactly.
            if ((ServiceManager.get().getService(IMainPageFragment::class.java)).currentPageName() == "personal_homepage") {
                EventBus4.post(PersonalHomepageEvent())
            }
            return Unit
        }

        /**
         * Adds four entries to the LaneParams it receives: fill_type from the assem state,
         * option_name from the selected option, is_default, and the fixed page_name. It mutates
         * the passed params and returns nothing else.
         */
        @JvmStatic
        fun invoke128(self: CapturedLambda3, value: Any?): Any {
            val params = value as LaneParams
            params.plusAssign("fill_type", (self.primary as AddressIdentityAssem).getState().fillType)
            val option = (self.primary as AddressIdentityAssem).selectedOption
            // The name depends on the option's type. 1 gives rfc_info and 2 gives curp_info. Any
            // other type, a null type or no selection gives an empty string.
            val optionName: String = if (option != null) {
                val type = option.getType()
                if (type != null) {
                    if (type.toInt() == 1) {
                        "rfc_info"
                    } else if (type.toInt() == 2) {
                        "curp_info"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }
            params.plusAssign("option_name", optionName)
            // The selected option is read again rather than reused from above, so this reflects
            // the assem's state at this moment.
            val option1 = (self.primary as AddressIdentityAssem).selectedOption
            val type1: Int? = option1?.getType()
            // The panel's option list may be null. Its last element's type is the reference used
            // for is_default.
            val options: List<IdentityInfoOption>? = (self.secondary as IdentityInfoPanel).getIdentityInfoOptions()
            var type2: Int? = null
            if (options != null) {
                val option2 = ListUtils3.last(options)
                if (option2 != null) {
                    type2 = option2.getType()
                }
            }
            // The comparison is nullable equality. A selected type 2 with a last option of type 2
            // gives 1. No selection together with a null option list compares null to null and
            // also gives 1.
            params.plusAssign("is_default", if (type1 == type2) 1 else 0)
            params.plusAssign("page_name", "add_certification")
            return Unit
        }

        /**
         * Saves a social-link handle entered by the user. A non-empty handle gets a fixed site
         * prefix, is shown as the cell's accessory text with the true flag, and is stored in the
         * user's profile link map under the presenter's link type. This body uses one prefix
         * whatever the link type is, unlike invoke130.
         */
        @JvmStatic
        fun invoke129(self: CapturedLambda3, value: Any?): Any {
            val s = value as String?
            if (s != null && s.length != 0) {
                // For the input abc, the stored and shown text is the prefix followed by abc.
                val url = StringBuilderUtils.toText(StringBuilderUtils.builder().append("lemon8-app.com/").append(s))
                val anchor = (self.primary as ProfileEditSocialLinkCell).cellView
                // cellView may be null when the cell is not bound. The text update is then
                // skipped, but the map update below still runs.
                if (anchor != null) {
                    (self.primary as ProfileEditSocialLinkCell).setAccessoryText(anchor, url, true)
                }
                // If the provider has no user, or the user has no link map, nothing is stored.
                val user: User? = (self.secondary as ProfileLinkPresenter).userProvider.get()
                if (user != null) {
                    val profileLinksMap: MutableMap<Int, String>? = user.profileLinksMap
                    if (profileLinksMap != null) {
                        profileLinksMap.put((self.secondary as ProfileLinkPresenter).linkType, url)
                    }
                }
            } else {
                // A null or empty handle shows a placeholder string resource with the false flag.
                // If the cell has no context, an empty string is shown instead.
                val anchor = (self.primary as ProfileEditSocialLinkCell).cellView
                if (anchor != null) {
                    val cell = self.primary as ProfileEditSocialLinkCell
                    val context: Context? = cell.context
                    val string: String = context?.getString(2131838226) ?: ""
                    cell.setAccessoryText(anchor, string, false)
                }
                val user: User? = (self.secondary as ProfileLinkPresenter).userProvider.get()
                if (user != null) {
                    val profileLinksMap: MutableMap<Int, String?>? = user.profileLinksMap
                    if (profileLinksMap != null) {
                        // In this branch the raw input, which is null or empty, is stored,
                        // replacing any earlier link for this type.
                        profileLinksMap.put((self.secondary as ProfileLinkPresenter).linkType, s)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke13(self: CapturedLambda3, value: Any?): Any? {
            val intValue = (value as Number).toInt()
            return (self.primary as USAddressEditStrategyService).isItemOfType(intValue, 6, self.secondary as AdapterContext)
        }

        /**
         * Handles the same save flow as invoke129, but chooses by the presenter's link type.
         * WEBSITE stores and shows the raw input. Each of the next four SocialLinkType branches
         * prepends its own prefix before showing and storing. A non-empty input whose link type
         * matches none of the five branches leaves both the cell and the map unchanged.
         */
        @JvmStatic
        fun invoke130(self: CapturedLambda3, value: Any?): Any {
            val s = value as String?
            if (s != null && s.length != 0) {
                val linkType = (self.secondary as ProfileLinkPresenter).linkType
                // The website branch writes the map before updating the cell. The prefixed
                // branches update the cell first. The end result is the same either way.
                if (linkType == SocialLinkType.WEBSITE.getType()) {
                    val user: User? = (self.secondary as ProfileLinkPresenter).userProvider.get()
                    if (user != null) {
                        val profileLinksMap: MutableMap<Int, String>? = user.profileLinksMap
                        if (profileLinksMap != null) {
                            profileLinksMap.put((self.secondary as ProfileLinkPresenter).linkType, s)
                        }
                    }
                    val anchor = (self.primary as ProfileEditSocialLinkCell).cellView
                    if (anchor != null) {
                        (self.primary as ProfileEditSocialLinkCell).setAccessoryText(anchor, s, true)
                    }
                } else if (linkType == SocialLinkType.TWITTER.getType()) {
                    // For the input abc, this branch shows and stores its prefix followed by abc,
                    // under the TWITTER type value.
                    val url = StringBuilderUtils.toText(StringBuilderUtils.builder().append("x.com/").append(s))
                    val anchor = (self.primary as ProfileEditSocialLinkCell).cellView
                    if (anchor != null) {
                        (self.primary as ProfileEditSocialLinkCell).setAccessoryText(anchor, url, true)
                    }
                    val user: User? = (self.secondary as ProfileLinkPresenter).userProvider.get()
                    if (user != null) {
                        val profileLinksMap: MutableMap<Int, String>? = user.profileLinksMap
                        if (profileLinksMap != null) {
                            profileLinksMap.put((self.secondary as ProfileLinkPresenter).linkType, url)
                        }
                    }
                } else if (linkType == SocialLinkType.YOUTUBE.getType()) {
                    val url = StringBuilderUtils.toText(StringBuilderUtils.builder().append("youtube.com/").append(s))
                    val anchor = (self.primary as ProfileEditSocialLinkCell).cellView
                    if (anchor != null) {
                        (self.primary as ProfileEditSocialLinkCell).setAccessoryText(anchor, url, true)
                    }
                    val user: User? = (self.secondary as ProfileLinkPresenter).userProvider.get()
                    if (user != null) {
                        val profileLinksMap: MutableMap<Int, String>? = user.profileLinksMap
                        if (profileLinksMap != null) {
                            profileLinksMap.put((self.secondary as ProfileLinkPresenter).linkType, url)
                        }
                    }
                } else if (linkType == SocialLinkType.INSTAGRAM.getType()) {
                    val url = StringBuilderUtils.toText(StringBuilderUtils.builder().append("instagram.com/").append(s))
                    val anchor = (self.primary as ProfileEditSocialLinkCell).cellView
                    if (anchor != null) {
                        (self.primary as ProfileEditSocialLinkCell).setAccessoryText(anchor, url, true)
                    }
                    val user: User? = (self.secondary as ProfileLinkPresenter).userProvider.get()
                    if (user != null) {
                        val profileLinksMap: MutableMap<Int, String>? = user.profileLinksMap
                        if (profileLinksMap != null) {
                            profileLinksMap.put((self.secondary as ProfileLinkPresenter).linkType, url)
                        }
                    }
                } else if (linkType == SocialLinkType.LEMON8.getType()) {
                    val url = StringBuilderUtils.toText(StringBuilderUtils.builder().append("lemon8-app.com/").append(s))
                    val anchor = (self.primary as ProfileEditSocialLinkCell).cellView
                    if (anchor != null) {
                        (self.primary as ProfileEditSocialLinkCell).setAccessoryText(anchor, url, true)
                    }
                    val user: User? = (self.secondary as ProfileLinkPresenter).userProvider.get()
                    if (user != null) {
                        val profileLinksMap: MutableMap<Int, String>? = user.profileLinksMap
                        if (profileLinksMap != null) {
                            profileLinksMap.put((self.secondary as ProfileLinkPresenter).linkType, url)
                        }
                    }
                }
            } else {
                // Empty or null input gets the same placeholder handling as invoke129, whatever
                // the link type.
                val anchor = (self.primary as ProfileEditSocialLinkCell).cellView
                if (anchor != null) {
                    val cell = self.primary as ProfileEditSocialLinkCell
                    val context: Context? = cell.context
                    val string: String = context?.getString(2131838226) ?: ""
                    cell.setAccessoryText(anchor, string, false)
                }
                val user: User? = (self.secondary as ProfileLinkPresenter).userProvider.get()
                if (user != null) {
                    val profileLinksMap: MutableMap<Int, String?>? = user.profileLinksMap
                    if (profileLinksMap != null) {
                        profileLinksMap.put((self.secondary as ProfileLinkPresenter).linkType, s)
                    }
                }
            }
            return Unit
        }

        /**
         * Runs the primary callback with the target of the captured ListHolder7, then hides the
         * DialogHolder3 it was given. The callback runs first, so if it throws, the holder stays
         * visible.
         */
        @JvmStatic
        fun invoke131(self: CapturedLambda3, value: Any?): Any {
            // The argument must be a DialogHolder3; only its visible flag is changed.
            val holder = value as DialogHolder3
            (self.primary as Function1<Any?, Any?>).invoke((self.secondary as ListHolder7).target)
            holder.visible = false
            return Unit
        }

        /**
         * Does the same two steps as invoke131, in the same order.
         */
        @JvmStatic
        fun invoke132(self: CapturedLambda3, value: Any?): Any {
            val holder = value as DialogHolder3
            (self.primary as Function1<Any?, Any?>).invoke((self.secondary as ListHolder7).target)
            holder.visible = false
            return Unit
        }

        /**
         * Does the same two steps as invoke131, in the same order.
         */
        @JvmStatic
        fun invoke133(self: CapturedLambda3, value: Any?): Any {
            val holder = value as DialogHolder3
            (self.primary as Function1<Any?, Any?>).invoke((self.secondary as ListHolder7).target)
            holder.visible = false
            return Unit
        }

        /**
         * Does the same two steps as invoke131, in the same order.
         */
        @JvmStatic
        fun invoke134(self: CapturedLambda3, value: Any?): Any {
            val holder = value as DialogHolder3
            (self.primary as Function1<Any?, Any?>).invoke((self.secondary as ListHolder7).target)
            holder.visible = false
            return Unit
        }

        /**
         * Adds the cell, or cells, for one security page entry to the collector. The entry is
         * chosen by matching the captured Class against the known cell classes. A class that
         * matches no branch adds nothing, and several branches add nothing when their guards fail.
         */
        @JvmStatic
        fun invoke135(self: CapturedLambda3, value: Any?): Any {
            val collector = value as ItemCollector
            val cls = self.primary as Class<*>
            if (cls == SecurityAlertsCell::class.java) {
                // Only this branch passes the captured class itself into ItemCollector.add, along
                // with a looked-up string and the argument 8.
                ItemCollector.add(collector, BrowserCell(), self.primary as Class<*>, StringTable.get(176), 8)
            } else if (cls == SecurityCheckUpCell::class.java) {
                collector.addItem(CheckUpCell(), AddressEditActions.get(374))
            } else if (cls == SecurityDeviceCell::class.java) {
                collector.addItem(DeviceCell(), AssemBindingLambdas.get(523))
            } else if (cls == SecurityVerificationCell::class.java) {
                // Restricted accounts do not get the verification cell.
                if (!AuthorUtils.isRestricted()) {
                    ItemCollector.add(collector, VerificationCell(), SecurityVerificationCell::class.java, null, 12)
                }
            } else if (cls == SecuritySaveInfoCell::class.java) {
                // Both lambdas wrap the one-click-login service. The first is used as a predicate
                // on the new cell. The second is applied to the cell only when the predicate is
                // true, and only then is the cell appended straight to collector.items.
                val service = ServiceManager.get().getService(IOneClickLoginService::class.java)
                val saveInfo = SaveInfoCell()
                val check1 = AddressEditLambda(service, 504)
                val check2 = AddressEditLambda(service, 505)
                if (check1.invoke(saveInfo) as Boolean) {
                    check2.invoke(saveInfo)
                    (collector.items as ArrayList<Any?>).add(saveInfo)
                }
            } else if (cls == SecurityGSMACell::class.java) {
                // Follows the same predicate-then-apply-then-append pattern, with lambdas from
                // AddressEditActions.
                val gsma = GsmaCell()
                val check1 = AddressEditActions.get(375)
                val check2 = AddressEditActions.get(376)
                if (check1.invoke(gsma) as Boolean) {
                    check2.invoke(gsma)
                    (collector.items as ArrayList<Any?>).add(gsma)
                }
            } else if (cls == SecurityIncomeCell::class.java) {
                collector.addItem(IncomeCell(), AddressEditActions.get(377))
            } else if (cls == SecurityAccountRecoveryCell::class.java) {
                // Both conditions must hold: the recovery config is enabled and login is not
                // locked.
                if (AccountRecoveryConfig.get().isEnabled && !AuthorUtils.isLoginLocked()) {
                    ItemCollector.add(collector, AccountRecoveryCell(), SecurityAccountRecoveryCell::class.java, null, 12)
                }
            } else if (cls == SecurityPermissionsCell::class.java) {
                // When not restricted, this adds two items in order: a header CellModel titled
                // from the SecurityPage held in secondary, then PermissionsCell. This is the only
                // branch that reads secondary.
                if (!AuthorUtils.isRestricted()) {
                    collector.add(CellModel((self.secondary as SecurityPage).getString(2131827159), false, false, false, true, null, null,
                            null, null, null, false, 0, 65502))
                    collector.add(PermissionsCell())
                }
            } else if (cls == SecurityCrossEntityCell::class.java) {
                collector.add(CrossEntityCell())
            } else if (cls == SecurityBrowserSettingCell::class.java) {
                // The conditions short-circuit left to right. A restricted account skips the gate
                // and helper checks entirely.
                if (!AuthorUtils.isRestricted() && SecurityFeatureGate.isEnabled() && BrowserSettingsHelper.INSTANCE.isSupported(SecurityBrowserSettingCell::class.java)) {
                    collector.add(BrowserSettingCell())
                }
            } else if (cls == DividerCell::class.java) {
                // The divider is a CellModel with an empty title and its own flag and mask values.
                collector.add(CellModel("", false, false, true, false, null, null, null, null, null, false, 0, 65518))
            }
            return Unit
        }

        @JvmStatic
        fun invoke136(self: CapturedLambda3, value: Any?): Any {
            val params = EventParams4()
            params.putString("popup_type", "skippable")
            params.putString("enter_from", (self.primary as Failed3PLoginPresenter).pendingLoginType.enterFrom)
            params.putString("btn_click", "continue")
            EventTracker2.logEvent("3p_offline_click", params.values)
            (self.secondary as Function0<*>).invoke()
            return Unit
        }

        /**
         * Adds a first dialog item whose action is a new CapturedLambda3 holding the same
         * presenter and continuation, with the number 136, the same as invoke136. When the
         * unification experiment is on, it also attaches a presenter listener, selector 508, to
         * the last entry of builder.items if one exists.
         */
        @JvmStatic
        fun invoke137(self: CapturedLambda3, value: Any?): Any {
            val builder = value as DialogBuilder7
            builder.addItem(0, (self.primary as Failed3PLoginPresenter).activity.getString(2131851915),
                    CapturedLambda3(self.primary as Failed3PLoginPresenter, self.secondary as Function0<*>, 136))
            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                val holder = ListUtils3.lastOrNull(builder.items)
                if (holder != null) {
                    holder.setListener(AddressEditLambda(self.primary as Failed3PLoginPresenter, 508))
                }
            }
            return Unit
        }

        /**
         * Ends an inbox settings submission. A false result shows a toast, but only when a host
         * activity can be found from the context. Either way, the submit button stops loading and
         * becomes clickable, both cells are re-enabled and the dialog fragment is dismissed. Each
         * of these steps is skipped when its target is null.
         */
        @JvmStatic
        fun invoke138(self: CapturedLambda3, value: Any?): Any {
            val booleanValue = value as Boolean
            val model = self.primary as InboxSettingsViewModel
            val context = self.secondary as Context
            if (!booleanValue) {
                val host = ActivityUtils.findHost(context)
                if (host != null) {
                    val toast = ToastBuilder(host)
                    toast.setText(2131835028)
                    toast.show()
                }
            }
            val button = model.submitButton
            if (button != null) {
                button.setLoading(false)
            }
            // submitButton is read a second time, here as a View, to restore clickability after
            // the loading state is cleared.
            val view: View? = model.submitButton
            if (view != null) {
                view.isClickable = true
            }
            val cell1 = model.cell1
            if (cell1 != null) {
                cell1.setCellEnabled(true)
            }
            val cell2 = model.cell2
            if (cell2 != null) {
                cell2.setCellEnabled(true)
            }
            val fragment: DialogFragment? = model.dialogFragment
            if (fragment != null) {
                fragment.dismiss()
            }
            return Unit
        }

        /**
         * Fills a two-item dialog. Item 0 has an action over the captured trusted device cell with
         * selector 511. Item 1 gets a null action.
         */
        @JvmStatic
        fun invoke139(self: CapturedLambda3, value: Any?): Any {
            val builder = value as DialogBuilder4
            builder.addItem(0, (self.primary as Context).getString(2131859782),
                    AddressEditLambda(self.secondary as TrustedDevicesItemCell, 511))
            builder.addItem(1, (self.primary as Context).getString(2131859817), null)
            return Unit
        }

        @JvmStatic
        fun invoke14(self: CapturedLambda3, value: Any?): Any? {
            return (self.primary as Function2<Any?, Any?, Any?>).invoke(value, ProviderLambda(self.secondary as WrapperCell, 7))
        }

        /**
         * Logs twosv_remove_confirm with the edited method and entry point, then asks the view
         * model to remove the captured TwoStepKind, using the trusted_environment source. The
         * event is recorded before removal starts.
         */
        @JvmStatic
        fun invoke140(self: CapturedLambda3, value: Any?): Any {
            val verifyTypeFromMethod = (self.primary as TwoStepVerificationActivityAssem).verifyTypeHelper
                    .getVerifyTypeFromMethod(self.secondary as TwoStepKind)
            val enterFrom = (self.primary as TwoStepVerificationActivityAssem).getEnterFrom()
            val params = AccountEventTracker.create()
            params.putString("method_edited", AccountEventTracker.getVerifyType(verifyTypeFromMethod))
            params.putString("enter_from", enterFrom)
            EventTracker2.logEvent("twosv_remove_confirm", params.values)
            (self.primary as TwoStepVerificationActivityAssem).getViewModel().removeDevice(self.secondary as TwoStepKind, "trusted_environment")
            return Unit
        }

        /**
         * Does the reverse order of invoke140: removal is requested first, then
         * twosv_turnoff_confirm is logged with the same fields.
         */
        @JvmStatic
        fun invoke141(self: CapturedLambda3, value: Any?): Any {
            (self.primary as TwoStepVerificationActivityAssem).getViewModel().removeDevice(self.secondary as TwoStepKind, "trusted_environment")
            val verifyTypeFromMethod = (self.primary as TwoStepVerificationActivityAssem).verifyTypeHelper
                    .getVerifyTypeFromMethod(self.secondary as TwoStepKind)
            val enterFrom = (self.primary as TwoStepVerificationActivityAssem).getEnterFrom()
            val params = AccountEventTracker.create()
            params.putString("method_edited", AccountEventTracker.getVerifyType(verifyTypeFromMethod))
            params.putString("enter_from", enterFrom)
            EventTracker2.logEvent("twosv_turnoff_confirm", params.values)
            return Unit
        }

        /**
         * Refreshes the list from toCellModels before setState applies the captured
         * AuthDeviceResponse through an AddressEditLambda with selector 516. The list therefore
         * reflects whatever toCellModels returns before that state change.
         */
        @JvmStatic
        fun invoke142(self: CapturedLambda3, value: Any?): Any {
            val model = self.primary as TrustedDevicesFragmentViewModel
            model.listSetItems(model.toCellModels())
            (self.primary as TrustedDevicesFragmentViewModel).setState(AddressEditLambda(self.secondary as AuthDeviceResponse, 516))
            return Unit
        }
    }
}
