/*
 * Adds a text button to a bottom sheet builder, labelled with a string read from the captured
 * fragment, whose action only sets the dismiss flag. getString runs when this is invoked, so the
 * fragment must be attached to a context at that time.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelfieScanNegativeButtonInit extends LambdaBase implements Function1 {
    public final VeritasSelfieScanFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ((BottomSheetBuilder) obj).addTextButton(0, ((Fragment) fragment).getString(2131841498), new EnableDismissAction());
        return Unit.INSTANCE;
    }

    public SelfieScanNegativeButtonInit(VeritasSelfieScanFragment veritasSelfieScanFragment) {
        super(1);
        this.fragment = veritasSelfieScanFragment;
    }
}
