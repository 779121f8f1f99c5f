/*
 * Evaluates the ConditionCheck stored in the view's tag.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ViewTagCondition extends LambdaBase implements Function0 {
    public final View view;

    public ViewTagCondition(View view) {
        super(0);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object tag = this.view.getTag(R.id.vct);
        boolean z = false;
        // A missing tag, or a tag of another type, yields false, so the condition fails closed
        // instead of throwing a cast error.
        if (tag instanceof ConditionCheck) {
            ConditionCheck conditionCheck = (ConditionCheck) tag;
            if (conditionCheck != null && conditionCheck.check()) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
