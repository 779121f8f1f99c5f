/*
 * Receives observed values and forwards each one, cast to FilterApplyEvent, to applyFilter on the
 * captured FilterSwipeScene, together with the flag fixed at construction. Kinds 0 and 1 run
 * identical bodies, and any other kind ignores the value.
 */
package Y;

import app.ui.ValueObserver;
import app.ui.FilterSwipeScene;
import app.ui.FilterApplyEvent;

public class AObjectS84S0110000_20_I1 implements ValueObserver {
    public final int kind;
    public boolean flag;
    public Object captured;

    public AObjectS84S0110000_20_I1(FilterSwipeScene filterSwipeScene, boolean z, int i) {
        this.kind = i;
        this.captured = filterSwipeScene;
        this.flag = z;
    }

    public static final void onChanged$0(AObjectS84S0110000_20_I1 i, Object obj) {
        FilterApplyEvent event = (FilterApplyEvent) obj;
        ((FilterSwipeScene) i.captured).applyFilter(event, i.flag);
    }

    public static final void onChanged$1(AObjectS84S0110000_20_I1 i, Object obj) {
        FilterApplyEvent event = (FilterApplyEvent) obj;
        ((FilterSwipeScene) i.captured).applyFilter(event, i.flag);
    }

    @Override // app.ui.ValueObserver
    public final void onChanged(Object obj) {
        // For kinds 0 and 1, a value that is not a FilterApplyEvent throws ClassCastException
        // before the scene is called.
        switch (this.kind) {
            case 0:
                onChanged$0(this, obj);
                return;
            case 1:
                onChanged$1(this, obj);
                return;
            default:
                return;
        }
    }
}
