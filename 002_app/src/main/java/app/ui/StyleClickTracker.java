/*
 * Reports a style-click analytics event. A label for the state's style type is merged into the
 * board's user parameters, and each entry is appended to the event before it is sent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleClickTracker extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    public StyleClickTracker(FullyCustomizedBoardTextColorViewModel fully) {
        super(1);
        this.model = fully;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        TextStyleState textStyleState = (TextStyleState) obj;
        AssemState4 hierarchyData = this.model.getHierarchyData();
        FullyCustomizedBoardTextColorViewModel fully = this.model;
        EventBuilder3 event = EventFactory.create("livesdk_board_edit_style_click");
        // User info comes from a second getHierarchyData call on the same model, while the board
        // type comes from the first result.
        BoardUserInfo boardUserInfo = fully.getHierarchyData().boardUserInfo;
        int i = hierarchyData.boardType;
        int i2 = textStyleState.styleType;
        if (i2 == 0) {
            str = "no_outline";
        } else if (i2 == 1) {
            str = "with_outline";
        } else if (i2 == 2) {
            str = "solid_color";
        } else if (i2 != 3) {
            str = "?";
        } else {
            str = "translucent";
        }
        Map object = MapUtils.mapOf(new Pair("style", str));
        MapUtils2.plus(boardUserInfo.buildParams(i), object).forEach(new AnalyticsBiConsumerD(event));
        event.report();
        return Unit.INSTANCE;
    }
}
