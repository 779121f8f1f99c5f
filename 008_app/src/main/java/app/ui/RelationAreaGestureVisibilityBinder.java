/*
 * Passes a visibility flag for the relation area to the shared gesture helper, with the assem's
 * container view as the target.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowGestureAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowRelationAreaAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RelationAreaGestureVisibilityBinder extends LambdaBase implements Function2<NowRelationAreaAssem, Boolean, Unit> {
    @Override
    public final Unit invoke(NowRelationAreaAssem assem, Boolean visibleValue) {
        // Unboxing throws NullPointerException if the flag passed in is null.
        boolean visible = visibleValue;

        NowGestureAssem.sharedHelper.applyVisibility(
                ((ReusedUIAssem) assem).getContainerView(), visible);
        return Unit.INSTANCE;
    }

    public RelationAreaGestureVisibilityBinder() {
        super(2);
    }
}
