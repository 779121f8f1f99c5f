/*
 * Turns a clip or list-item tap into a callback call, with $t choosing the action. Tags 0 and 1
 * send a clip event carrying the content id to a Function1, and tag 2 forwards a position and an
 * item to the binder's click callback.
 */
package Y;

import X.AttemptRemoveLastClip;
import X.AutoPickContent;
import X.ClipClick;
import X.ListItem;
import X.ListItemBinder;
import X.RemoveClip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AObjectS73S0201000_18_I1 implements Function0 {
    public final int $t;
    public Object l0;
    public Object l1;
    public int i2;

    public AObjectS73S0201000_18_I1(int i, AutoPickContent autoPickContent, Function1 function1, int i2) {
        this.$t = i2;
        // Tag 0 keeps the content in l0 and the callback in l1. Any other tag swaps them, which is
        // the layout case 1 reads.
        if (i2 != 0) {
            this.l0 = function1;
            this.l1 = autoPickContent;
            this.i2 = i;
            return;
        }
        this.l0 = autoPickContent;
        this.l1 = function1;
        this.i2 = i;
    }

    public AObjectS73S0201000_18_I1(ListItemBinder binder, int i, ListItem item, int i2) {
        this.$t = i2;
        this.l0 = binder;
        this.i2 = i;
        this.l1 = item;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                // With one clip or none, the removal becomes AttemptRemoveLastClip with just the
                // content id. Otherwise RemoveClip also carries index i2, so 3 clips and i2 = 1
                // give RemoveClip(id, 1).
                if (((AutoPickContent) this.l0).clips.size() <= 1) {
                    ((Function1) this.l1).invoke(new AttemptRemoveLastClip(((AutoPickContent) this.l0).contentId));
                } else {
                    ((Function1) this.l1).invoke(new RemoveClip(((AutoPickContent) this.l0).contentId, this.i2));
                }
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.l0).invoke(new ClipClick(((AutoPickContent) this.l1).contentId, this.i2));
                return Unit.INSTANCE;
            case 2:
                ((ListItemBinder) this.l0).callbacks.onItemClick.invoke(this.i2, (ListItem) this.l1);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
