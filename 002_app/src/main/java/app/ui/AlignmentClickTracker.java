/*
 * Reports an alignment-click analytics event for a board. The board's user parameters, built for
 * its board type, are merged with an alignment label, and each entry is appended to the event
 * before it is sent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentClickTracker extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    public AlignmentClickTracker(FullyCustomizedBoardTextColorViewModel fully) {
        super(1);
        this.model = fully;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        TextStyleState textStyleState = (TextStyleState) obj;
        AssemState4 hierarchyData = this.model.getHierarchyData();
        EventBuilder3 event = EventFactory.create("livesdk_board_edit_alignment_click");
        BoardUserInfo boardUserInfo = hierarchyData.boardUserInfo;
        int i = hierarchyData.boardType;
        int i2 = textStyleState.alignment;
        if (i2 == 0) {
            str = "left";
        } else {
            // Values 0, 1 and 2 map to left, center and right, and any other value is logged as a
            // question mark instead of failing.
            str = i2 != 1 ? i2 != 2 ? "?" : "right" : "center";
        }
        Map object = MapUtils.mapOf(new Pair("alignment", str));
        MapUtils2.plus(boardUserInfo.buildParams(i), object).forEach(new AnalyticsBiConsumerB(event));
        // Sent only after the forEach, so every merged parameter is already attached.
        event.report();
        return Unit.INSTANCE;
    }
}
