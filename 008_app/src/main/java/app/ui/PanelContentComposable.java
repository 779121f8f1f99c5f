/*
 * Compose content for the panel: a chevron icon chosen by the view model's loading state and
 * rendered with a click handler remembered per view model.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelContentComposable extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final GanPanelFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed mask equal 2 and the composer allows skipping, the
        // inputs are unchanged and the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Collecting loadingFlow as state recomposes this content when loading changes; true
            // picks chevronDownFill and false picks chevronDown.
            CellImage icon = ((Boolean) StateCollectors.collectAsState((ReadableStateFlow) this.fragment.getViewModel().loadingFlow, composer, 0).getValue()).booleanValue() ? IconRegistry.chevronDownFill : IconRegistry.chevronDown;
            GanViewModel viewModel = this.fragment.getViewModel();
            // The replaceable group keeps the remembered handler in a stable slot across
            // recompositions.
            composer.startReplaceableGroup(5004770);
            boolean changed = composer.changed(viewModel);
            Object rememberedValue = composer.rememberedValue();
            // Reuse the remembered click handler unless the view model changed
            if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = new IconClickFunctionRef(viewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            IconRenderer.render(new IconRenderRequest(icon, (Function0) rememberedValue), composer, 0);
        }
        return Unit.INSTANCE;
    }

    public PanelContentComposable(GanPanelFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
