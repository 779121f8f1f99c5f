/*
 * Receives an item position and schedules the show report for that item on the fragment instead of
 * sending it at once.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.ss.android.ies.ugc.cam.creator.utils.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MakeupPageItemPostHandler extends Lambda implements Function1<Integer, Unit> {

    public final MakeupPageFragment fragment;

    @Override
    public final Unit invoke(Integer position) {
        int i = position.intValue();
        MakeupPageFragment pageFragment = fragment;
        // postSafely defers the MakeupItemShowReporter, so the adapter item is read when the
        // posted task runs, not when the position arrives.
        ViewExtKt.postSafely(pageFragment, new MakeupItemShowReporter(i, pageFragment));
        return Unit.INSTANCE;
    }

    public MakeupPageItemPostHandler(MakeupPageFragment makeupPageFragment) {
        super(1);
        fragment = makeupPageFragment;
    }
}
