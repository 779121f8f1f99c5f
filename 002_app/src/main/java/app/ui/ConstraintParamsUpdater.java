/*
 * A one-argument function applied to ViewGroup layout params: a ConstraintLayoutParams gets its
 * end edge pinned to the start of a fixed view id plus a small end margin, other param types pass
 * unchanged, and the result is always Unit.
 */
package app.ui;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

/**
 * 若为约束布局参数，则将其 end 约束到指定视图的 start 并设置 end 间距
 */
public final class ConstraintParamsUpdater extends LambdaBase implements Function1 {
    public ConstraintParamsUpdater() { super(1); }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) obj; 
        if (layoutParams instanceof ConstraintLayoutParams) { 
            ConstraintLayoutParams constraintParams = (ConstraintLayoutParams) layoutParams; 
            if (constraintParams != null) { constraintParams.endToStart = R.id.ab5; constraintParams.setMarginEnd((int) DimenUtils2.toPx(2)); } 
        } return Unit.INSTANCE; 
    }
}
