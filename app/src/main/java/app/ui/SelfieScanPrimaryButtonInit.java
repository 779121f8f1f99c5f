/*
 * Adds a button to a bottom sheet builder from a string resource id, with a SelfieScanResetAction
 * bound to the captured fragment. The label is passed as an id rather than a resolved string, so
 * no fragment context is read here.
 */
package app.ui;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelfieScanPrimaryButtonInit extends LambdaBase implements Function1 {
    public final VeritasSelfieScanFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ((BottomSheetBuilder) obj).addButton(2131835982, new SelfieScanResetAction(fragment));
        return Unit.INSTANCE;
    }

    public SelfieScanPrimaryButtonInit(VeritasSelfieScanFragment veritasSelfieScanFragment) {
        super(1);
        this.fragment = veritasSelfieScanFragment;
    }
}
