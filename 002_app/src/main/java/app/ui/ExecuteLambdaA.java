/*
 * Function that passes its argument to an AssemViewModel execute helper, then returns that same
 * argument unchanged.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.jvm.functions.Function1;

public final class ExecuteLambdaA implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemViewModel.execute$lambda$23(obj);
        return obj;
    }
}
