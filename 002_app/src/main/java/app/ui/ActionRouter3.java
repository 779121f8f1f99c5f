/*
 * Carries out a parsed action model according to its concrete type. Open-scheme actions become a
 * navigation URL carrying tracking parameters, close actions press back, dialog actions open a
 * dialog with a handler for its buttons, and toast actions show a message. dispatch is static and
 * returns whether the action counts as consumed, which the caller uses to fire its own callback. A
 * type that matches no branch does nothing and returns false.
 */
package app.ui;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.pipo.stellar.base.model.prop.DialogContentDO;
import com.bytedance.pipo.stellar.base.model.prop.ToastContentDO;

import kotlin.text.b0;

public
final
class ActionRouter3 {


    public static boolean dispatch(HostActivity host, StellarActionModel action, TraceInfo traceInfo, Fragment fragment, ButtonAction2 parentHandler) {


        boolean handled = false;
        if (action instanceof OpenSchemeAction) {
            OpenSchemeAction scheme = (OpenSchemeAction) action;


            // A token from the trace is used when it is non-null and b0.LJJJJIZL is false for it.
            // Otherwise a token is made from the scheme's sourceBtm, with null passed as an empty
            // string and the host as the page.
            String btmToken = (traceInfo != null) ? traceInfo.sourceBtmToken : null;
            if (btmToken == null || b0.LJJJJIZL(btmToken)) {
                BtmSDK btmSdk = BtmSDK.INSTANCE;
                String str = scheme.sourceBtm;
                btmToken = btmSdk.createJumpSourceBtmToken(
                        (str == null) ? "" : str,
                        PageFinder.via(host), null);
            }

            Uri uri = UriProtector.parse(scheme.url);

            // Each parameter is appended only when it is non-null. The three trace values also
            // need b0.LJJJJIZL to be false for them.
            if (btmToken != null) {
                uri = UrlParamAppender.appendParam(uri, "source_btm_token", btmToken);
            }
            if (traceInfo != null) {

                String traceId = traceInfo.traceId;
                if (traceId != null && !b0.LJJJJIZL(traceId)) {
                    uri = UrlParamAppender.appendParam(uri, "trace_id", traceId);
                }
                String prevPageId = traceInfo.previousPageId;
                if (prevPageId != null && !b0.LJJJJIZL(prevPageId)) {
                    uri = UrlParamAppender.appendParam(uri, "previous_page_id", prevPageId);
                }
                String passThrough = traceInfo.passThroughParams;
                if (passThrough != null && !b0.LJJJJIZL(passThrough)) {
                    uri = UrlParamAppender.appendParam(uri, "pipo_auth_pass_through_params", passThrough);
                }
            }
            SchemeNavigator.open(host, uri.toString(), "stellar");

            Integer num = scheme.flag;
            // Only an explicit flag of 1 makes the action count as handled. Null or any other
            // value leaves it false even though navigation has already happened.
            if (num != null && num.intValue() == 1) {
                handled = true;
            }

        } else if (action instanceof CloseAction) {
            // Other close types are ignored and return false.
            if (((CloseAction) action).closeType == CloseType.PAGE) {

                host.getOnBackPressedDispatcher().onBackPressed();
            }

        } else if (action instanceof DialogAction) {


            DialogAction dialogAction = (DialogAction) action;
            ButtonAction2 handlerForDialog = parentHandler;
            // When there is no parent, a new ActionHandler8 is built whose holder points back at
            // itself, so actions from the dialog's buttons route with this handler as their
            // parent. This handler has no onHandled callback.
            if (handlerForDialog == null) {
                ObjectRef<ButtonAction2> objectRef = new ObjectRef<>();

                handlerForDialog = new ActionHandler8(host, traceInfo, fragment, objectRef, null);
                objectRef.element = handlerForDialog;
            }
            DialogContentDO dialogContent = dialogAction.dialogContent;

            ButtonActionHandler.handleDialog(handlerForDialog, host, dialogContent, null, null);

        } else if (action instanceof ToastAction) {

            ToastContentDO toastContent = ((ToastAction) action).toastContent;
            // With a fragment, the toast goes through ButtonActionHandler. Without one, a
            // ToastBuilder on the host is used, and only for non-null content whose message is
            // non-null with b0.LJJJJIZL false.
            if (fragment != null) {

                ButtonActionHandler.showToast(fragment, toastContent);
            } else if (toastContent != null) {

                String message = toastContent.message;
                if (message != null && !b0.LJJJJIZL(message)) {
                    ToastBuilder toast = new ToastBuilder(host);

                    toast.setMessage(message);

                    toast.show();
                }
            }
        }

        return handled;
    }

    public static final ActionRouter3 INSTANCE = new ActionRouter3();
}
