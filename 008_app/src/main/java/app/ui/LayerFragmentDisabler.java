/*
 * Ignores the screen model it receives and disables the layer fragment's view model. Each
 * invocation therefore leaves the layer view model disabled, whatever model was passed in.
 */
package app.ui;

import com.ss.android.ies.ugc.cam.creator.layer.CreatorLayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerFragmentDisabler extends LambdaBase implements Function1<ScreenModel, Unit> {
    public final CreatorLayerFragment $fragment;

    public LayerFragmentDisabler(CreatorLayerFragment creatorLayerFragment) {
        super(1);
        this.$fragment = creatorLayerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ScreenModel screenModel) {
        this.$fragment.getLayerViewModel().setEnabled(false);
        return Unit.INSTANCE;
    }
}
