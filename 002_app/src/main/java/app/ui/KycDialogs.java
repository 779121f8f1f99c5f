/*
 * Builds and shows the KYC prompts, and turns a thrown error into a report. handleError collects
 * an error code, scene, source, recharge flag, exception and two callbacks into a new
 * ErrorReportInfo and hands it to KycErrorDispatcher. Each show method first logs a show event,
 * then builds the target link with buildVerifyUrl from a settings value, fills an
 * AlertDialogBuilder3 and shows a non-cancelable dialog. Its button handlers receive the same
 * request code and ErrorReportInfo, so clicks are tied to the prompt that was shown.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.wallet.LiveKYCVerifyUrlSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveKYCViewDetailUrlSetting;
import com.bytedance.mt.protector.impl.UriProtector;

import online.lihon.tiktok.R;

public final class KycDialogs {
    public static final int NONE = 0;

    /**
     * Reads the link held in the outer URI's "url" parameter, sets enter_from on that inner link
     * to RechargeTracker.enterFrom for the given info, turns the inner link back into a string,
     * and writes it back as the outer "url" value.
     */
    public static Uri buildVerifyUrl(String str, ErrorReportInfo errorReportInfo) {
        Uri uri = UriProtector.parse(new ParamsBuilder3(str).build());
        String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url");
        // A link with no url parameter yields an empty inner URI; it still goes through the
        // rewrite instead of ending the method early.
        if (queryParameter == null) {
            queryParameter = "";
        }
        Uri nestedUri = UriProtector.parse(queryParameter);
        RechargeTracker.INSTANCE.getClass();
        String enterFrom = RechargeTracker.enterFrom(errorReportInfo);
        Uri replaceQueryParam = UriQueryUtils.replaceQueryParam(nestedUri, "enter_from", enterFrom);
        String obj = replaceQueryParam.toString();
        return UriQueryUtils.replaceQueryParam(uri, "url", obj);
    }

    /**
     * A null context returns a result with both flags false and builds no report. Otherwise the
     * error code comes from the throwable: a PromptException gives its API error code, an
     * HttpException gives its HTTP status, and anything else gives -1.
     */
    public static final KycErrorResult handleError(Context context, Throwable th, Runnable runnable, Runnable runnable2, int i, int i2, boolean z) {
        if (context == null) {
            return new KycErrorResult(false, false);
        }
        int i3 = th instanceof PromptException ? ((ApiErrorCodeException) th).getErrorCode() : th instanceof HttpException ? ((HttpException) th).statusCode : -1;
        ErrorReportInfo errorReportInfo = new ErrorReportInfo();
        errorReportInfo.errorCode = i3;
        errorReportInfo.scene = i;
        errorReportInfo.source = i2;
        errorReportInfo.recharge = z;
        Exception exc = null;
        // A Throwable that is not an Exception, such as an Error, leaves the stored exception
        // null.
        if (th instanceof Exception) {
            exc = (Exception) th;
        }
        errorReportInfo.exception = exc;
        errorReportInfo.callbacks = new KycCallbackPair(runnable2, runnable);
        return KycErrorDispatcher.dispatch(context, errorReportInfo);
    }

    /**
     * Shows the verify prompt. The positive handler gets the verify link built from the verify-URL
     * setting, and the negative handler gets only the request code and info.
     */
    public static void showVerifyDialog(Context context, KycDialogTexts kycDialogTexts, String str, int i, ErrorReportInfo errorReportInfo) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackKycShow(i, errorReportInfo);
        Uri buildVerifyUrl = buildVerifyUrl(LiveKYCVerifyUrlSetting.INSTANCE.getValue(), errorReportInfo);
        AlertDialogBuilder3 alertDialogBuilder3 = new AlertDialogBuilder3(context);
        alertDialogBuilder3.setTitleRes(kycDialogTexts.getTitleResId());
        alertDialogBuilder3.message = str;
        alertDialogBuilder3.setPositiveButton(kycDialogTexts.getPositiveResId(), new KycVerifyPositiveHandler(context, buildVerifyUrl, i, errorReportInfo), false);
        alertDialogBuilder3.setNegativeButton(kycDialogTexts.getNegativeResId(), new KycVerifyNegativeHandler(i, errorReportInfo), false);
        // The prompt is marked non-cancelable, like the other two prompts in this class.
        alertDialogBuilder3.cancelable = false;
        ViewUtils.showDialog(alertDialogBuilder3.build());
    }

    /**
     * Follows the same steps as showVerifyDialog but attaches the Alt positive and negative
     * handlers, with the same link and info.
     */
    public static void showVerifyDialogSecondary(Context context, KycDialogTexts kycDialogTexts, String str, int i, ErrorReportInfo errorReportInfo) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackKycShow(i, errorReportInfo);
        Uri buildVerifyUrl = buildVerifyUrl(LiveKYCVerifyUrlSetting.INSTANCE.getValue(), errorReportInfo);
        AlertDialogBuilder3 alertDialogBuilder3 = new AlertDialogBuilder3(context);
        alertDialogBuilder3.setTitleRes(kycDialogTexts.getTitleResId());
        alertDialogBuilder3.message = str;
        alertDialogBuilder3.setPositiveButton(kycDialogTexts.getPositiveResId(), new KycVerifyPositiveAltHandler(context, buildVerifyUrl, i, errorReportInfo), false);
        alertDialogBuilder3.setNegativeButton(kycDialogTexts.getNegativeResId(), new KycVerifyNegativeAltHandler(i, errorReportInfo), false);
        alertDialogBuilder3.cancelable = false;
        ViewUtils.showDialog(alertDialogBuilder3.build());
    }

    /**
     * Uses a custom layout instead of a plain message and takes its link from the view-detail
     * setting. The dialog has only a positive button, and the link opens from a tappable view
     * inside the layout.
     */
    public static void showViewDetailDialog(Context context, KycDialogTexts kycDialogTexts, String str, int i, ErrorReportInfo errorReportInfo) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackKycShow(i, errorReportInfo);
        Uri buildVerifyUrl = buildVerifyUrl(LiveKYCViewDetailUrlSetting.INSTANCE.getValue(), errorReportInfo);
        View inflate = ViewUtils.inflate(context, R.layout.h06, null);
        // If inflation returns null, the dialog is built with a null custom view and no link
        // listener is bound.
        if (inflate != null) {
            TextView textView = (TextView) inflate.findViewById(R.id.tv_kyc_view_detail_message);
            if (textView != null) {
                textView.setText(str);
            }
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_kyc_view_detail);
            if (textView2 != null) {
                // The negative-text resource is used as the label of the in-layout link, because
                // this dialog has no negative button.
                textView2.setText(kycDialogTexts.getNegativeResId());
            }
        }
        AlertDialogBuilder3 alertDialogBuilder3 = new AlertDialogBuilder3(context);
        alertDialogBuilder3.setTitleRes(kycDialogTexts.getTitleResId());
        alertDialogBuilder3.customView = inflate;
        alertDialogBuilder3.setPositiveButton(kycDialogTexts.getPositiveResId(), new KycViewDetailHandler(i, errorReportInfo), false);
        alertDialogBuilder3.cancelable = false;
        AlertDialog3 build = alertDialogBuilder3.build();
        // The listener is bound only after build(), because KycActionClickListener needs the built
        // dialog so it can dismiss it on tap.
        if (inflate != null) {
            View findViewById = inflate.findViewById(R.id.o9z);
            if (findViewById != null) {
                ViewUtils.bindClickListener(new KycActionClickListener(context, buildVerifyUrl, i, errorReportInfo, build), findViewById);
            }
        }
        ViewUtils.showDialog(build);
    }
}
