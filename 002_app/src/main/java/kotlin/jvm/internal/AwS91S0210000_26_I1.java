/*
 * Provides two no-argument callbacks for restoring deleted videos, chosen by kind. Kind 0 runs
 * after a restore is confirmed: it logs a confirmation event with the video's id and remaining
 * days, posts a restore-succeeded record on an event bus, then finishes the hosting activity. Kind
 * 1 performs the restore through TrashBinRestorer using values pulled from the detail context, and
 * returns an empty map when the context holds no video. Each constructor fills the slots for one
 * of these kinds.
 */
package kotlin.jvm.internal;

import android.app.Activity;
import android.content.Context;

import X.AddYoursMeta;
import X.DetailContext;
import X.DisposableBag;
import X.DisposableHost;
import X.EventBus5;
import X.EventLogger2;
import X.EventParams3;
import X.EventParams7;
import X.EventParamsConverter;
import X.EventRecord;
import X.FragmentFinder;
import X.HostActivity;
import X.LambdaBase;
import X.MapUtils;
import X.MapUtils2;
import X.TrashBinRestorer;

import com.ss.android.ugc.aweme.detail.component.biz.TrashBinBottomComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Collections;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS91S0210000_26_I1 extends LambdaBase implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public Object firstArg;
    public Object secondArg;
    public boolean boolArg;

    /**
     * Used for kind 1: firstArg is the detail context, and secondArg is the disposable host, which
     * supplies its disposable bag and is also passed on as itself.
     */
    public AwS91S0210000_26_I1(DetailContext detailContext, boolean z, DisposableHost disposableHost, int i) {
        this.kind = i;
        this.firstArg = detailContext;
        this.boolArg = z;
        this.secondArg = disposableHost;
        super(0);
    }

    /**
     * Used for kind 0; boolArg chooses which popup_version value is logged.
     */
    public AwS91S0210000_26_I1(Aweme aweme, TrashBinBottomComponent trashBinBottomComponent, boolean z, int i) {
        this.kind = i;
        this.firstArg = aweme;
        this.secondArg = trashBinBottomComponent;
        this.boolArg = z;
        super(0);
    }

    public static final Object onRestoreConfirmed(AwS91S0210000_26_I1 trashBinRestoreFunction) {
        EventParams3 eventParams3 = new EventParams3();
        eventParams3.putEncoded("enter_from", "recently_deleted_page");
        eventParams3.putEncoded("group_id", ((Aweme) trashBinRestoreFunction.firstArg).getAid());
        eventParams3.putNumber(TrashBinBottomComponent.getRemainingDays((Aweme) trashBinRestoreFunction.firstArg), "days_of_deleted");
        eventParams3.putEncoded("action_type", "click");
        eventParams3.putEncoded("click_type", "delete");
        eventParams3.putEncoded("restore_result", "success");
        // boolArg picks between two fixed popup_version strings; false logs normal.
        eventParams3.putEncoded("popup_version", trashBinRestoreFunction.boolArg ? "au_u16" : "normal");
        EventLogger2.sendEvent("confirm_restore_video_pop_up", eventParams3.values);
        new EventParamsConverter();
        // The bus record carries a one-element list under aweme_ids and is stamped with the
        // current wall-clock time.
        EventParams7 convert = EventParamsConverter.convert(MapUtils.of(new Pair<>("aweme_ids", Collections.singletonList(((Aweme) trashBinRestoreFunction.firstArg).getAid()))));
        EventBus5.post(new EventRecord(System.currentTimeMillis(), convert, "aweme_restore_succeeded"));
        // The activity is finished only after both events are sent. If no activity is found for
        // the component, nothing is closed and Unit is still returned.
        Activity find = FragmentFinder.find((TrashBinBottomComponent) trashBinRestoreFunction.secondArg);
        if (find != null) {
            find.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1: gathers the host activity, context, meta, params fragment and disposables from the
     * detail context and host, then returns whatever TrashBinRestorer.restore returns.
     */
    public static final Object restore(AwS91S0210000_26_I1 trashBinRestoreFunction) {
        Aweme aweme = ((DetailContext) trashBinRestoreFunction.firstArg).delegate.aweme;
        // Without a video nothing is restored, and an empty map is returned instead.
        if (aweme == null) {
            return MapUtils2.emptyMap();
        }
        HostActivity hostActivity = ((DetailContext) trashBinRestoreFunction.firstArg).delegate.hostActivity;
        boolean z = trashBinRestoreFunction.boolArg;
        DisposableBag compositeDisposable = ((DisposableHost) trashBinRestoreFunction.secondArg).getCompositeDisposable();
        Context context = ((DetailContext) trashBinRestoreFunction.firstArg).delegate.getContext();
        AddYoursMeta addYoursMeta = ((DetailContext) trashBinRestoreFunction.firstArg).meta;
        DisposableHost disposableHost = (DisposableHost) trashBinRestoreFunction.secondArg;
        VideoItemParams videoItemParams = ((DetailContext) trashBinRestoreFunction.firstArg).params;
        // The fragment argument is null when the context has no params; the last three arguments
        // are fixed at null, null and false.
        return TrashBinRestorer.restore(aweme, hostActivity, z, compositeDisposable, context, addYoursMeta, disposableHost, videoItemParams != null ? videoItemParams.fragment : null, null, null, false);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 runs the post-confirmation logging and kind 1 the restore; any other kind returns
        // null.
        switch (this.kind) {
            case 0:
                return onRestoreConfirmed(this);
            case 1:
                return restore(this);
            default:
                return null;
        }
    }
}
