/*
 * Callback that records on the view model where decoration editing was entered from. The value
 * comes from the decoration_entrance parameter of a DecorationEditLogEvent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.render.display.BoardsDisplayViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntranceSourceUpdater extends LambdaBase implements Function1 {
    public final BoardsDisplayView renderer;

    public EntranceSourceUpdater(BoardsDisplayView boardsDisplayView) {
        super(1);
        this.renderer = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object obj) {
        DecorationEditLogEvent decorationEditLogEvent = (DecorationEditLogEvent) obj;
        BoardsDisplayViewModel viewModel = this.renderer.getViewModel();
        HashMap<String, String> params;
        String str;
        // A null event, null params or a missing decoration_entrance key all fall back to
        // live_take_page; otherwise the stored value is used as given.
        if (decorationEditLogEvent == null || (params = decorationEditLogEvent.params) == null || (str = params.get("decoration_entrance")) == null) {
            str = "live_take_page";
        }
        viewModel.entranceSource = str;
        return Unit.INSTANCE;
    }
}
