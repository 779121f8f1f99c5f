/*
 * KYC action that carries toast text. It copies the toast text from CustomErrorExtra at
 * construction and keeps the callback, error info, extra and tag.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.CustomErrorExtra;

public final class ToastKycAction extends KycActionBase {
    /**
     * This field is not final, so the toast text can be replaced after construction; a null extra
     * throws in the constructor.
     */
    public String toastContent;
    public final KycActionCallback callback;
    public final ErrorReportInfo info;
    public final CustomErrorExtra extra;
    public final String tag;

    public ToastKycAction(CustomErrorExtra customErrorExtra, KycActionCallback kycActionCallback, ErrorReportInfo errorReportInfo, String str) {
        super(kycActionCallback);
        this.toastContent = customErrorExtra.getToastContent();
        this.callback = kycActionCallback;
        this.info = errorReportInfo;
        this.extra = customErrorExtra;
        this.tag = str;
    }
}
