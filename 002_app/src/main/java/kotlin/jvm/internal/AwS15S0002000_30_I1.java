/*
 * Writes key-value parameters into the LaneParams passed in, using an item count and a rank
 * captured at construction. Kind decides which keys are written; the valid kinds return Unit and
 * any other kind returns null.
 */
package kotlin.jvm.internal;

import app.LambdaBase;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS15S0002000_30_I1 extends LambdaBase implements Function1 {

    public final int kind;
    public int itemNum;
    public int rank;

    public AwS15S0002000_30_I1(int itemNum, int rank, int kind) {
        super(1);
        this.kind = kind;
        this.itemNum = itemNum;
        this.rank = rank;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                LaneParams laneParams = (LaneParams) obj;
 // Kind 0 tags the address drop-down list and records a click action along with count and rank.
 laneParams.plusAssign("drop_down_list_name", "address");
    laneParams.plusAssign("item_num", this.itemNum);
    laneParams.plusAssign("action_type", "click");
    laneParams.plusAssign("rank", this.rank);
    return Unit.INSTANCE;
            }
            case 1: {
                LaneParams laneParams2 = (LaneParams) obj;
 // Kind 1 names the one_box_search list and writes no action_type.
 laneParams2.plusAssign("drop_down_list_name", "one_box_search");
    laneParams2.plusAssign("item_num", this.itemNum);
    laneParams2.plusAssign("rank", this.rank);
    return Unit.INSTANCE;
            }
            case 2: {
                LaneParams laneParams3 = (LaneParams) obj;
 // Kind 2 writes no list name, only the count, the rank and the click action.
 laneParams3.plusAssign("item_num", this.itemNum);
    laneParams3.plusAssign("rank", this.rank);
    laneParams3.plusAssign("action_type", "click");
    return Unit.INSTANCE;
            }
            default: return null;
        }
    }

}
