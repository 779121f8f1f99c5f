/*
 * Uses a captured drop-down list name and item count in one of two bodies chosen by dispatchIndex.
 * Body 0 writes both into the LaneParams it receives, and body 1 returns a copy of the
 * LaneStateHolder it receives with a new preview value.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.LaneStateHolder;
import app.ui.PreviewParams;
import app.ui.ValueHolder5;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS7S1001000_30_I1 extends LambdaBase implements Function1 {
    // Selects which body invoke runs.
    public final int dispatchIndex;
    public String dropDownListName;
    public int itemNum;

    public AwS7S1001000_30_I1(String dropDownListName, int itemNum, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.dropDownListName = dropDownListName;
        this.itemNum = itemNum;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.dispatchIndex) {
            // Any other index returns null.
            case 0: return AwS7S1001000_30_I1.fillParams(this, arg);
            case 1: return AwS7S1001000_30_I1.copyWithPreview(this, arg);
        }
        return null;
    }

    /**
     * A null name is written as an empty string, so the drop_down_list_name key is always set;
     * item_num is written as captured.
     */
    public static final Object fillParams(AwS7S1001000_30_I1 lambda, Object arg) {
        LaneParams laneParams = (LaneParams)arg;
        String name = lambda.dropDownListName;
        String value = name;
        if (name == null) {
            value = "";
        }
        laneParams.plusAssign("drop_down_list_name", value);
        laneParams.plusAssign("item_num", lambda.itemNum);
        return Unit.INSTANCE;
    }

    /**
     * The copy gets a ValueHolder5 wrapping a PreviewParams of the captured name and count; the
     * other four fields passed to copy are null, and 15 goes in as the last argument.
     */
    public static final Object copyWithPreview(AwS7S1001000_30_I1 lambda, Object arg) {
        LaneStateHolder laneStateHolder = (LaneStateHolder)arg;
        ValueHolder5 valueHolder5 = new ValueHolder5<PreviewParams>(new PreviewParams(lambda.dropDownListName, lambda.itemNum));
        return LaneStateHolder.copy(laneStateHolder, null, null, null, null, valueHolder5, 15);
    }
}
