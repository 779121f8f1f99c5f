/*
 * Assembler callback that registers an assem on the held NewSubSpaceDetailSheetDialogFragment,
 * using FakeEditorConfigA to configure it as a FakeSubSpaceEditorAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.NewSubSpaceDetailSheetDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceSheetBinder extends LambdaBase implements Function1 {

    public final NewSubSpaceDetailSheetDialogFragment fragment;

    public SubSpaceSheetBinder(NewSubSpaceDetailSheetDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * The input must be an Assembler. Anything else fails with ClassCastException before
     * registration.
     */
    @Override
    public final Object invoke(Object input) {
        ((Assembler) input).registerAssem(this.fragment, new FakeEditorConfigA());
        return Unit.INSTANCE;
    }
}
