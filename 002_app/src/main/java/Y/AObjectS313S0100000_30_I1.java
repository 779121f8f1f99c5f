/*
 * Turns one Function1 into many single-argument callbacks: the constructor stores a target and a
 * type code, and invoke casts the target and its argument to the classes that code expects, then
 * runs that code's action. Because type is final, each instance always runs the same branch, and a
 * target or argument of the wrong class fails with ClassCastException only when invoke runs. Most
 * codes act on the manage-account activity: they log change actions, proceed with or skip a
 * change, start email verification, open an appeal page, or apply fetched account attributes.
 * Others dismiss a dialog, forward a Message, show share-error toasts, delegate to BlackHolder or
 * tag event parameters. Some branches return Unit.INSTANCE, others null, and any unknown code
 * returns null without acting.
 */
package Y;

import app.ui.AccountServiceHolder;
import app.ui.ActionFlag;
import app.ui.ChangeAction;
import app.ui.DialogHolder;
import app.ui.EventParams3;
import app.ui.FeedbackPanelViewModel;
import app.ui.LanguageSetter;
import app.ui.LoginStatusReporter;
import app.ui.MusicDetailModel;
import app.ui.PasswordSettingsHolder;
import app.ui.RecordParams2;
import app.ui.ShareErrorPresenter;
import app.ui.SubmitHost;
import app.ui.ToastBuilder2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.setting.AccountAttributesApiResponse;
import com.ss.android.ugc.aweme.setting.AccountAttributesData;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.aweme.setting.adapter.BlackHolder;
import com.ss.android.ugc.trill.language.view.AppLanguageListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* One-argument callback whose body is selected by type. */
public class AObjectS313S0100000_30_I1 implements Function1 {
    /**
     * Picks the branch invoke runs; it is fixed at construction, so one instance never switches
     * between cases.
     */
    public final int type;
    /**
     * Object the chosen branch works on; its class depends on type, e.g. a RecordParams2 for type
     * 1 or a ShareErrorPresenter for type 20.
     */
    public Object target;

    /**
     * Takes target first and type second; no check ties the two together, so a mismatched pair is
     * only caught by the cast inside invoke.
     */
    public AObjectS313S0100000_30_I1(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // obj is the callback argument, cast per branch without instanceof checks; branches that
        // ignore it accept anything.
        switch (this.type) {
            case 0:
                AppLanguageListFragment appLanguageListFragment = (AppLanguageListFragment) ((AppLanguageListFragment) this.target);
                SubmitHost submitHost = (SubmitHost) obj;
                String str = AppLanguageListFragment._pnsPageId;
                // Gives the host a submit handler, AObjectS95S0100000_30_I1 with code 0, that
                // calls back into the fragment; the host is not otherwise changed.
                submitHost.setOnSubmit(new AObjectS95S0100000_30_I1(appLanguageListFragment, 0));
                return null;
            case 1:
                RecordParams2 recordParams2 = ((RecordParams2) this.target);
                // Sets dialogDismissed before calling dismiss, then clears the field so later
                // reads see null; the dialog field must be non-null when this runs.
                recordParams2.dialogDismissed = true;
                recordParams2.dialog.dismiss();
                recordParams2.dialog = null;
                return Unit.INSTANCE;
            case 2:
                ((MusicDetailModel) this.target).mHandler.sendMessage((Message) obj);
                return null;
            case 3:
                DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) this.target;
                ActionFlag actionFlag = (ActionFlag) obj;
                // Clears the action's autoDismiss flag before delegating, so the flag is already
                // false when the wrapped listener gets the action's dialog and its which index.
                actionFlag.autoDismiss = false;
                onClickListener.onClick(actionFlag.getDialog(), actionFlag.which);
                return Unit.INSTANCE;
            // Body identical to type 3.
            case 4:
                DialogInterface.OnClickListener onClickListener2 = (DialogInterface.OnClickListener) this.target;
                ActionFlag actionFlag2 = (ActionFlag) obj;
                actionFlag2.autoDismiss = false;
                onClickListener2.onClick(actionFlag2.getDialog(), actionFlag2.which);
                return Unit.INSTANCE;
            case 5:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity = (I18nSettingManageMyAccountActivity) this.target;
                Boolean bool = (Boolean) obj;
                String str2 = I18nSettingManageMyAccountActivity._pnsPageId;
                // Stores the Boolean argument, null included, on the activity as checkResult.
                i18nSettingManageMyAccountActivity.checkResult = bool;
                return null;
            case 6:
                PasswordSettingsHolder passwordSettingsHolder = (PasswordSettingsHolder) this.target;
                DialogHolder dialogHolder = (DialogHolder) obj;
                // The close tag decides what is logged: null logs CLOSE, the exact string
                // "button_close" logs X_OUT, any other tag logs nothing; every path returns null.
                Object obj2 = dialogHolder.closeTag;
                if (obj2 == null) {
                    passwordSettingsHolder.activity.logAction(true, ChangeAction.CLOSE, null);
                    return null;
                } else if ((obj2 instanceof String) && TextUtils.equals("button_close", (String) obj2)) {
                    passwordSettingsHolder.activity.logAction(true, ChangeAction.X_OUT, null);
                    return null;
                } else {
                    return null;
                }
            case 7:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity2 = (I18nSettingManageMyAccountActivity) this.target;
                String str3 = I18nSettingManageMyAccountActivity._pnsPageId;
                // Logs CHANGE and then proceeds with the change, both with the flag true; types 10
                // and 14 run the same two calls with false.
                i18nSettingManageMyAccountActivity2.logAction(true, ChangeAction.CHANGE, null);
                i18nSettingManageMyAccountActivity2.proceedWithChange(true);
                return Unit.INSTANCE;
            case 8:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity3 = (I18nSettingManageMyAccountActivity) this.target;
                String str4 = I18nSettingManageMyAccountActivity._pnsPageId;
                // Skips the change with the flag true; types 11 and 15 pass false instead.
                i18nSettingManageMyAccountActivity3.skipChange(true);
                return Unit.INSTANCE;
            case 9:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity4 = (I18nSettingManageMyAccountActivity) this.target;
                String str5 = I18nSettingManageMyAccountActivity._pnsPageId;
                // Builds a VIEW intent for the appeal URL parsed through UriProtector; the
                // fallback below parses the same URL again rather than reusing this one.
                Intent intent = new Intent("android.intent.action.VIEW", UriProtector.parse(i18nSettingManageMyAccountActivity4.appealInfo.getAppealUrl()));
                intent.addFlags(268435456);
                // The BROWSABLE category limits which activities can resolve the intent.
                intent.addCategory("android.intent.category.BROWSABLE");
                try {
                    // Only ActivityNotFoundException is caught here; any other exception from
                    // starting the activity propagates out of invoke.
                    I18nSettingManageMyAccountActivity.startActivityCompat(i18nSettingManageMyAccountActivity4, intent);
                    return null;
                } catch (ActivityNotFoundException unused) {
                    // No browser available: open the appeal page in the in-app web view
                    SmartRoute buildRoute = SmartRouter.buildRoute(i18nSettingManageMyAccountActivity4, "//webview");
                    // Passes the parsed appeal URL as the route parameter and opens the //webview
                    // route from this activity.
                    buildRoute.withParam(UriProtector.parse(i18nSettingManageMyAccountActivity4.appealInfo.getAppealUrl()));
                    buildRoute.open();
                    return null;
                }
            case 10:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity5 = (I18nSettingManageMyAccountActivity) this.target;
                String str6 = I18nSettingManageMyAccountActivity._pnsPageId;
                i18nSettingManageMyAccountActivity5.logAction(false, ChangeAction.CHANGE, null);
                i18nSettingManageMyAccountActivity5.proceedWithChange(false);
                return Unit.INSTANCE;
            case 11:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity6 = (I18nSettingManageMyAccountActivity) this.target;
                String str7 = I18nSettingManageMyAccountActivity._pnsPageId;
                i18nSettingManageMyAccountActivity6.skipChange(false);
                return Unit.INSTANCE;
            case 12:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity7 = (I18nSettingManageMyAccountActivity) this.target;
                // Sets emailVerifying before logging VERIFY with flag false, then asks the account
                // service to verify the activity's stored email with an empty Bundle and a null
                // last argument.
                i18nSettingManageMyAccountActivity7.emailVerifying = true;
                i18nSettingManageMyAccountActivity7.logAction(false, ChangeAction.VERIFY, null);
                AccountServiceHolder.get().verifyEmail(i18nSettingManageMyAccountActivity7, i18nSettingManageMyAccountActivity7.email, new Bundle(), null);
                return Unit.INSTANCE;
            case 13:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity8 = (I18nSettingManageMyAccountActivity) this.target;
                AccountAttributesApiResponse accountAttributesApiResponse = (AccountAttributesApiResponse) obj;
                String str8 = I18nSettingManageMyAccountActivity._pnsPageId;
                // A response whose message is not exactly "success" changes nothing, leaving the
                // earlier accountAttributes in place.
                if (!accountAttributesApiResponse.message.equals("success")) {
                    return Unit.INSTANCE;
                }
                AccountAttributesData accountAttributesData = accountAttributesApiResponse.data;
                // The data is stored even when null, replacing earlier attributes; only non-null
                // data goes on to update hasPassword, the cache and the subtitles.
                i18nSettingManageMyAccountActivity8.accountAttributes = accountAttributesData;
                if (accountAttributesData != null) {
                    i18nSettingManageMyAccountActivity8.hasPassword = Boolean.valueOf(accountAttributesData.passwordExists);
                    // Writes passwordExists into the shared-preference cache; this happens even
                    // when attributesUiDisabled is set.
                    SharePrefCache.inst().getUserHasPassword().setCache(i18nSettingManageMyAccountActivity8.hasPassword);
                    // With attributesUiDisabled set, fields and cache are updated but both
                    // subtitles keep their old text.
                    if (i18nSettingManageMyAccountActivity8.attributesUiDisabled) {
                        return Unit.INSTANCE;
                    }
                    LanguageSetter languageSetter = i18nSettingManageMyAccountActivity8.passkeyItem;
                    if (languageSetter != null) {
                        // Chooses between two string resources by passkeyExists; each item is
                        // updated only if it has been set on the activity.
                        languageSetter.setSubtitle(i18nSettingManageMyAccountActivity8.accountAttributes.passkeyExists ? i18nSettingManageMyAccountActivity8.getString(2131821294) : i18nSettingManageMyAccountActivity8.getString(2131821295));
                    }
                    LanguageSetter languageSetter2 = i18nSettingManageMyAccountActivity8.passwordItem;
                    if (languageSetter2 != null) {
                        // A password that exists clears the subtitle to an empty string; otherwise
                        // the subtitle comes from a string resource.
                        languageSetter2.setSubtitle(i18nSettingManageMyAccountActivity8.accountAttributes.passwordExists ? "" : i18nSettingManageMyAccountActivity8.getString(2131821313));
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 14:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity9 = (I18nSettingManageMyAccountActivity) this.target;
                String str9 = I18nSettingManageMyAccountActivity._pnsPageId;
                // Same two calls as type 10, with the flag false.
                i18nSettingManageMyAccountActivity9.logAction(false, ChangeAction.CHANGE, null);
                i18nSettingManageMyAccountActivity9.proceedWithChange(false);
                return Unit.INSTANCE;
            case 15:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity10 = (I18nSettingManageMyAccountActivity) this.target;
                String str10 = I18nSettingManageMyAccountActivity._pnsPageId;
                i18nSettingManageMyAccountActivity10.skipChange(false);
                return Unit.INSTANCE;
            case 16:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity11 = (I18nSettingManageMyAccountActivity) this.target;
                DialogHolder dialogHolder2 = (DialogHolder) obj;
                String str11 = I18nSettingManageMyAccountActivity._pnsPageId;
                // Same close-tag rules as type 6, but it logs with flag false directly on the
                // activity instead of through a holder's activity.
                Object obj3 = dialogHolder2.closeTag;
                if (obj3 == null) {
                    i18nSettingManageMyAccountActivity11.logAction(false, ChangeAction.CLOSE, null);
                    return null;
                } else if ((obj3 instanceof String) && TextUtils.equals("button_close", (String) obj3)) {
                    i18nSettingManageMyAccountActivity11.logAction(false, ChangeAction.X_OUT, null);
                    return null;
                } else {
                    return null;
                }
            case 17:
                // Types 17 to 19 hand the target and argument to BlackHolder static handlers and
                // return whatever those return.
                return BlackHolder.handleBlockResult((BlackHolder) this.target, (Boolean) obj);
            case 18:
                return BlackHolder.handleUnblockResult((BlackHolder) this.target, (Boolean) obj);
            case 19:
                return BlackHolder.handleDialogAction((BlackHolder) this.target, (ActionFlag) obj);
            case 20:
                ShareErrorPresenter shareErrorPresenter = (ShareErrorPresenter) this.target;
                Integer num = (Integer) obj;
                // Chooses the toast text by code: 2004 and 2002 share one string, 2003 and 2006
                // each have their own, and every other code uses a default, e.g. 2005 shows the
                // default text.
                if (num.intValue() != 2004 && num.intValue() != 2002) {
                    if (num.intValue() == 2003) {
                        ToastBuilder2 toastBuilder = new ToastBuilder2(shareErrorPresenter.params.context);
                        toastBuilder.setText(shareErrorPresenter.params.context.getResources().getString(2131838984));
                        toastBuilder.show();
                    } else if (num.intValue() == 2006) {
                        ToastBuilder2 toastBuilder = new ToastBuilder2(shareErrorPresenter.params.context);
                        toastBuilder.setText(shareErrorPresenter.params.context.getResources().getString(2131835160));
                        toastBuilder.show();
                    } else {
                        ToastBuilder2 toastBuilder = new ToastBuilder2(shareErrorPresenter.params.context);
                        toastBuilder.setText(shareErrorPresenter.params.context.getResources().getString(2131838983));
                        toastBuilder.show();
                    }
                } else {
                    ToastBuilder2 toastBuilder = new ToastBuilder2(shareErrorPresenter.params.context);
                    toastBuilder.setText(shareErrorPresenter.params.context.getResources().getString(2131838985));
                    toastBuilder.show();
                }
                // After the toast, a non-null view model is passed to LoginStatusReporter, then
                // the same code goes to the callback, if one is set, with null as its second
                // argument.
                FeedbackPanelViewModel feedbackPanelViewModel = shareErrorPresenter.params.viewModel;
                if (feedbackPanelViewModel != null) {
                    LoginStatusReporter.report(feedbackPanelViewModel);
                }
                if (shareErrorPresenter.params.callback == null) {
                    return null;
                }
                shareErrorPresenter.params.callback.onResult(num, null);
                return null;
            case 21:
                ((EventParams3) this.target).put("is_ecommerce", (String) obj);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
