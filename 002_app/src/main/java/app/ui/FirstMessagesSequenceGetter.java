/*
 * Function0 that returns the sequence value of the first-messages release setting on each call,
 * with nothing cached between calls.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenFirstMessagesReleaseSetting;

import kotlin.jvm.functions.Function0;

public final class FirstMessagesSequenceGetter extends LambdaBase implements Function0 {

    public FirstMessagesSequenceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LivePublicScreenFirstMessagesReleaseSetting.INSTANCE.sequence();
    }
}
