/*
 * Routes a visibility flag to the shared gesture helper for the post-video assem. The target view
 * is read through the assem's gestureTargetView holder and passed to applyVisibility.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.NowGestureAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostVideoGestureVisibilityBinder extends LambdaBase implements Function2<NowPostVideoAssem, Boolean, Unit> {
    @Override
    public final Unit invoke(NowPostVideoAssem assem, Boolean visibleValue) {
        // Unboxing throws NullPointerException if the flag passed in is null.
        boolean visible = visibleValue;
        NowGestureAssem.sharedHelper.applyVisibility(
                (View) assem.gestureTargetView.getValue(), visible);
        return Unit.INSTANCE;
    }

    public PostVideoGestureVisibilityBinder() {
        super(2);
    }
}
