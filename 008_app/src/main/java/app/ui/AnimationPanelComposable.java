/*
 * Composes the "add layer" icon for the animation panel. It wires the icon to a click object built
 * from the fragment's view model and kept across recompositions.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimationPanelComposable extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final AnimationPanelFragment fragment;

    public AnimationPanelComposable(AnimationPanelFragment animationPanelFragment) {
        super(2);
        this.fragment = animationPanelFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body renders when the low two bits of the change flags are not 2, or when the
        // composer cannot skip. For example, flags 6 give 6 & 3 = 2, so a skipping composer jumps
        // to the group end and keeps its old output.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            AnimationViewModel viewModel = this.fragment.getViewModel();
            // remember the click handler until the view model changes
            composer.LJJIIJZLJL(5004770);
            boolean changed = composer.LJII(viewModel);
            Object clickAction = composer.rememberedValue();
            // The Empty sentinel marks the first composition. A view model change also forces a
            // new PageFixedEntryClickRef, and any other pass reuses the stored one.
            if (changed || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new PageFixedEntryClickRef(viewModel);
                composer.updateRememberedValue(clickAction);
            }
            composer.LJ();
            // The remembered object is cast to Function0 and used as the icon's click action.
            IconComposable.render(new IconComposableContent(IconRegistry.ameAddLayer, (Function0) clickAction), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
