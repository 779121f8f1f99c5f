/*
 * Composable body that renders the makeup exchange screen from the exchange view model's UI state.
 * It pairs the selected flag, title and cell image with the click callback given at construction.
 * Because the state is collected as Compose state, the screen recomposes whenever the flow emits.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.vm.MakeupExchangeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MakeupExchangeComposable extends Lambda implements
     Function2<Composer, Integer, Unit> {

    public final MakeupPageFragment fragment;

    public final Function0<Unit> onClick;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, nothing has
        // changed and the group is skipped; in every other case the content is composed.
        if ((changed.intValue() & 3) != 2 || !composer.getSkipping()) {
            ItemState5 uiState = StateFlowCollector.collectAsState(((MakeupExchangeViewModel) this.fragment.editExitApi.getValue()).uiState, composer, 0).getValue();
            // This first properties object is only read back for show, title and cellImage. The
            // screen receives a second object that also carries onClick.
            MakeupExchangeProperties properties = new MakeupExchangeProperties(uiState.selected, uiState.title, uiState.cellImage, 8);
            Function0<Unit> function0 = this.onClick;
            boolean show = properties.show;
            String title = properties.title;
            CellImage cellImage = properties.cellImage;
            MakeupScreenKt.MakeupExchangeScreen(new MakeupExchangeProperties(show, title, cellImage, function0), composer, 0);
            return Unit.INSTANCE;
        }

        composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }

    public MakeupExchangeComposable(MakeupPageFragment makeupPageFragment, Function0<Unit> function0) {
        super(2);
        this.fragment = makeupPageFragment;
        this.onClick = function0;
    }
}
