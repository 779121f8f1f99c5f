/*
 * Reacts to a tap on a cutout item: it logs the tapped type, may show the circle overlay, then
 * tells the view model to select that item.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.bottom.AMEImageCutoutBottomFragment;
import com.bytedance.effectcreatormobile.infrastructure.ui.view.AMEImageCutoutCircleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutItemClickHandler extends LambdaBase implements Function1<Integer, Unit> {
    public final AMEImageCutoutBottomFragment fragment;

    public CutoutItemClickHandler(AMEImageCutoutBottomFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Unit invoke(int type) {
        // Logs the type before any state changes, so every tap is recorded.
        Logger41.info("ImageCutoutBottomFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cutout item click type: ").append(type)));
        AMEImageCutoutBottomFragment fragment = this.fragment;
        // Shows the circle only for a change of selection to type 1, 2 or 3; with selection 0,
        // tapping 2 shows it, while tapping 2 again, or 0 or 4, does not.
        if (((Number) fragment.viewModel().selectedIndexFlow.getValue()).intValue() != type && 1 <= type && type < 4) {
            Object value = fragment.circleViewModel.getValue();
            ((AMEImageCutoutCircleViewModel) value).setCircleVisible(true);
        }
        // Selection runs on every tap, even when the index is unchanged.
        fragment.viewModel().selectItem(type, true);
        return Unit.INSTANCE;
    }
}
