/*
 * Assembler callback that registers an assem on the held SubSpaceDetailFragment, using
 * FakeEditorConfigC to configure it as a FakeSubSpaceEditorAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFragmentBinder extends LambdaBase implements Function1 {

    public final SubSpaceDetailFragment fragment;

    public SubSpaceFragmentBinder(SubSpaceDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * The input must be an Assembler. Anything else fails with ClassCastException before
     * registration.
     */
    @Override
    public final Object invoke(Object input) {
        ((Assembler) input).registerAssem(this.fragment, new FakeEditorConfigC());
        return Unit.INSTANCE;
    }
}
