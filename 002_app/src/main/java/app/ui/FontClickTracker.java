/*
 * Reports a font-click analytics event. The board's user parameters, built for its board type from
 * the font view model's hierarchy data, are merged with the current font name, and each entry is
 * appended to the event before it is sent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditFontViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontClickTracker extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardEditFontViewModel model;

    public FontClickTracker(FullyCustomizedBoardEditFontViewModel fullyCustomizedBoardEditFontViewModel) {
        super(1);
        this.model = fullyCustomizedBoardEditFontViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Hierarchy data is read from the model's holder rather than from the invoke argument,
        // which is ignored.
        AssemState4 assemState4 = (AssemState4) this.model.hierarchyData.getValue();
        FullyCustomizedBoardEditFontViewModel fullyCustomizedBoardEditFontViewModel = this.model;
        EventBuilder3 event = EventFactory.create("livesdk_board_edit_font_click");
        BoardUserInfo boardUserInfo = assemState4.boardUserInfo;
        int i = assemState4.boardType;
        Map object = MapUtils.mapOf(new Pair("font", fullyCustomizedBoardEditFontViewModel.getFontName()));
        MapUtils2.plus(boardUserInfo.buildParams(i), object).forEach(new AnalyticsBiConsumer(event));
        event.report();
        return Unit.INSTANCE;
    }
}
