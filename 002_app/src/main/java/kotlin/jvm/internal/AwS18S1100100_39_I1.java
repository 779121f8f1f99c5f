/*
 * Captures a session id, ScanSettings and a timestamp in a Function1 whose argument must be an
 * EditorSession. Both valid caseIndex values start a scan on that session's scanner with the
 * captured values; any other index returns null.
 */
package kotlin.jvm.internal;

import kotlin.jvm.internal.EditorSession;
import app.ui.LambdaBase;

import com.ss.android.medialib.qr.ScanSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS18S1100100_39_I1 extends LambdaBase implements Function1 {
    public final int caseIndex;
    public String sessionId;
    public Object settings;
    public long timestamp;

    public AwS18S1100100_39_I1(String sessionId, ScanSettings settings, long timestamp, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.sessionId = sessionId;
        this.settings = settings;
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke(Object p1) {
        switch (caseIndex) {
            case 0:
                return startScan(this, p1);
            case 1:
                return startScanAgain(this, p1);
            default:
                return null;
        }
    }

    /**
     * The argument is cast to EditorSession, so any other type fails with ClassCastException; the
     * stored Object settings is cast back to ScanSettings.
     */
    public static Object startScan(AwS18S1100100_39_I1 state, Object arg) {
        ((EditorSession) arg).getScanner().startScan(state.sessionId, (ScanSettings) state.settings, state.timestamp);
        return Unit.INSTANCE;
    }

    public static Object startScanAgain(AwS18S1100100_39_I1 state, Object arg) {
        ((EditorSession) arg).getScanner().startScan(state.sessionId, (ScanSettings) state.settings, state.timestamp);
        return Unit.INSTANCE;
    }
}
