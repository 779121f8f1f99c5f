/*
 * A base verification callback whose onShow and onDismiss do nothing unless a subclass overrides
 * them.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.verification.VerificationResponse;

public class VerificationCallback {
    public void onShow() {
    }

    public void onDismiss() {
    }

    public void onResponse(VerificationResponse verificationResponse) {
        throw null;
    }
}
