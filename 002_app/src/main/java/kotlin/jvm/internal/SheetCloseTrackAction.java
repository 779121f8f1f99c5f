/*
 * Builds no-argument tracking actions from four loosely typed fields whose meaning is set by the
 * constructor used. Index 0 reports a close event with a small JSON body to an optional
 * EventReporter38, then navigates from the sheet fragment. Indexes 1 and 2 log a named event
 * through VerifyTracker with the object id, the time since the tracker's start and any extra
 * parameters. invoke returns null for other indexes.
 */
package kotlin.jvm.internal;

import app.ui.EventReporter38;
import app.ui.FragmentNavigator;
import common.LambdaBase;
import app.ui.NavigationTarget;
import app.ui.SheetEventType;
import app.ui.VerifyTracker;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.pipo.errorsdk.fragment.ErrorCodeSdkBottomSheetFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class SheetCloseTrackAction extends LambdaBase implements Function0 {
    public final int dispatchIndex;
    /**
     * Holds an EventReporter38 for index 0 and a VerifyTracker for indexes 1 and 2. payload
     * likewise holds the sheet fragment or the map of extra parameters.
     */
    public Object target;
    public Object payload;
    public String objId;
    public String eventName;

    public SheetCloseTrackAction(EventReporter38 stayTimeTracker, ErrorCodeSdkBottomSheetFragment sheetFragment, String iconId, String gameId, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.target = stayTimeTracker;
        this.payload = sheetFragment;
        this.objId = iconId;
        this.eventName = gameId;
    }

    public SheetCloseTrackAction(String str, VerifyTracker verifyTracker, Map eventParams, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.objId = str;
        this.target = verifyTracker;
        this.payload = eventParams;
        // This constructor fixes the event name, while the next one takes it from the caller.
        this.eventName = "rd_pipo_veri_center_page_first_click";
    }

    public SheetCloseTrackAction(String str, VerifyTracker verifyTracker, Map eventParams3, String str2, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.objId = str;
        this.target = verifyTracker;
        this.payload = eventParams3;
        this.eventName = str2;
    }

    public static final Object invoke0(SheetCloseTrackAction $this) {
        try {
            JSONObject json = new JSONObject();
            String str = $this.objId;
            String str2 = $this.eventName;
            // The constructor's iconId and gameId arguments are stored in objId and eventName, so
            // they are sent as action_type and ui_type.
            json.put("action_type", str);
            json.put("ui_type", str2);
            json.put("reason", "click_button");
            EventReporter38 tracker = (EventReporter38) $this.target;
            // A null reporter skips only the report. Navigation below still happens.
            if (tracker != null) {
                tracker.report(SheetEventType.ON_CLOSE, json);
            }
            String _pnsPageId = TuxSheet._pnsPageId;
            FragmentNavigator.navigate((Fragment) $this.payload, NavigationTarget.DEFAULT);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final Object invoke1(SheetCloseTrackAction $this) {
        Map params = new LinkedHashMap();
        params.put("obj_id", $this.objId);
        // Elapsed time as a decimal string: startTime 1000 and a current time of 3500 give "2500".
        params.put("click_use_time", String.valueOf((System.currentTimeMillis() - ((VerifyTracker) $this.target).startTime)));
        Map<String, String> map = (Map)$this.payload;
        // Extra parameters are copied last, so an entry keyed obj_id or click_use_time replaces
        // the computed value. A null map adds nothing.
        if (map != null) {
            params.putAll(map);
        }
        ((VerifyTracker) $this.target).logEvent($this.eventName, params);
        return Unit.INSTANCE;
    }

    public static final Object invoke2(SheetCloseTrackAction $this) {
        // Same steps as invoke1. The LinkedHashMap keeps the parameters in insertion order when
        // they are logged.
        Map params = new LinkedHashMap();
        params.put("obj_id", $this.objId);
        params.put("click_use_time", String.valueOf((System.currentTimeMillis() - ((VerifyTracker) $this.target).startTime)));
        Map<String, String> map = (Map)$this.payload;
        if (map != null) {
            params.putAll(map);
        }
        ((VerifyTracker) $this.target).logEvent($this.eventName, params);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch(this.dispatchIndex){
            case 0:
                return invoke0(this);
            case 1:
                return invoke1(this);
            case 2:
                return invoke2(this);
        }
        return null;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
