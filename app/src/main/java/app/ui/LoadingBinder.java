/*
 * Toggles the loading state of the repayment button from a boolean; the container view must exist,
 * since it is dereferenced without a null check.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;

import online.lihon.tiktok.R;
import kotlin.jvm.functions.Function2;

public final class LoadingBinder extends LambdaBase implements Function2<UIAssem, Boolean, Unit> {
    public LoadingBinder() {
        super(2);
    }

    @Override
    public final Unit invoke(UIAssem assem, Boolean loading) {
        ((ButtonView) assem.getContainerView().findViewById(R.id.repayment_view_button)).setLoading(loading);
        return Unit.INSTANCE;
    }
}
