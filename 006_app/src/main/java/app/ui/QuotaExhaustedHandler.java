/*
 * Reacts to a remaining-quota count for the launch component: zero or below shows a toast on the
 * scene's view and records a quota-exhausted failure, while any positive count leaves everything
 * untouched.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuotaExhaustedHandler extends LambdaBase implements Function1<Integer, Unit> {
    public final AITheaterGenerationLaunchComponent this$0;

    public QuotaExhaustedHandler(AITheaterGenerationLaunchComponent component) {
        super(1);
        this.this$0 = component;
    }

    @Override
    public final Unit invoke(Integer remainingQuota) {
        // remainingQuota must be non-null, since intValue unboxes it.
        if (remainingQuota.intValue() <= 0) {
            View contentView = ((Scene) this.this$0.scene).mView;
            String loadString = ResourceStrings.getString(2131826471, new Object[0]);
            if (loadString != null) {
                ViewToast toast = new ViewToast(contentView);
                toast.setMessage(loadString);
                toast.show();
            }
            // Reported even when the string lookup returns null and no toast appears.
            this.this$0.reportFailure("ai_cast_quota_exhausted");
        }
        return Unit.INSTANCE;
    }
}
