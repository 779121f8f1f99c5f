/*
 * Reports a color-click analytics event, but only when the board item has a style; items without
 * one send nothing. The formatted color is merged into the board's user parameters, and each entry
 * is appended to the event before it is sent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorClickTracker extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    public ColorClickTracker(FullyCustomizedBoardTextColorViewModel fully) {
        super(1);
        this.model = fully;
    }

    @Override
    public final Object invoke(Object obj) {
        TextStyleState textStyleState = (TextStyleState) obj;
        AssemState4 hierarchyData = this.model.getHierarchyData();
        if (hierarchyData.boardItem.style != null) {
            EventBuilder3 event = EventFactory.create("livesdk_board_edit_color_click");
            BoardUserInfo boardUserInfo = hierarchyData.boardUserInfo;
            int i = hierarchyData.boardType;
            String color = ColorParser3.format(textStyleState.color);
            // When the color cannot be formatted, an empty string is sent, so the color key is
            // always present.
            Map object = MapUtils.mapOf(new Pair("color", color == null ? "" : color));
            MapUtils2.plus(boardUserInfo.buildParams(i), object).forEach(new AnalyticsBiConsumerC(event));
            event.report();
        }
        return Unit.INSTANCE;
    }
}
