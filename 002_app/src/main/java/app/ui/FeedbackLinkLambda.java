/*
 * Lazily supplies the feedback link mapping setting value, for IapSettingsImpl's holder when its
 * lazy mode is negative.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveMoneyPlatformFeedbackLinkMapping;

import kotlin.jvm.functions.Function0;

public final class FeedbackLinkLambda extends LambdaBase implements Function0 {
    public FeedbackLinkLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LiveMoneyPlatformFeedbackLinkMapping.INSTANCE.getValue();
    }
}
