/*
 * Refreshes the assem's caption icon when invoked with a boolean toggle value. It reads the aweme
 * from the assem's content holder and sets the icon that getCaptionIcon returns for it on the
 * assem's icon view. invoke goes through create to get a fresh instance bound to the new
 * continuation, then runs that instance's body.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.caption.LandscapeCellCaptionSwitchAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.landscape.cell.assem.caption.LandscapeCellCaptionSwitchAssem$registerCaptionToggleChange$2", f = "LandscapeCellCaptionSwitchAssem.kt", l = {}, m = "invokeSuspend")
public final class CaptionToggleStateSuspend extends SuspendLambda implements Function2 {

    public final LandscapeCellCaptionSwitchAssem assem;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the boolean value, so the icon depends only on the aweme bound at run
        // time.
        return ((CoroutineScope) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation<? super Unit>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LandscapeCellCaptionSwitchAssem@8179.registerCaptionToggleChange$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        LandscapeCellCaptionSwitchAssem switchAssem = this.assem;
        // The icon view and content holder are read from the assem at run time, so this must run
        // after the assem has set both.
        TuxIconView iconView = switchAssem.iconView;
        if (iconView == null) {
            iconView = null;
        }
        ItemHolder holder = switchAssem.contentHolder;
        iconView.setTuxIcon(switchAssem.getCaptionIcon(((VideoItemParams) (holder != null ? holder.item : null)).getAweme()));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LandscapeCellCaptionSwitchAssem@8179.registerCaptionToggleChange$2");
        return unit;
    }

    public CaptionToggleStateSuspend(LandscapeCellCaptionSwitchAssem landscapeCellCaptionSwitchAssem, Continuation<? super CaptionToggleStateSuspend> continuation) {
        // Arity 2 matches invoke's value and continuation arguments.
        super(2, (Continuation) continuation);
        this.assem = landscapeCellCaptionSwitchAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CaptionToggleStateSuspend(this.assem, (Continuation) continuation);
    }
}
