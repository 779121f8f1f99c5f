/*
 * Value holder pairing an integer code with an optional TimingRecord3, plus shared DEFAULT and
 * EmptyMarkerFour instances.
 */
package app.ui;

public final class ResultWrapper11 {

    /**
     * Built through the no-argument chain, so its code is 0 and its timing record is null.
     */
    public static final ResultWrapper11 DEFAULT = new ResultWrapper11();

    public static final EmptyMarkerFour EMPTY_MARKER = new EmptyMarkerFour();

    public final int code;
    public final TimingRecord3 timingRecord;

    public ResultWrapper11() {
        this(0);
    }

    public ResultWrapper11(int code) {
        this(0, null);
    }

    public ResultWrapper11(int code, TimingRecord3 timingRecord) {
        this.code = code;
        this.timingRecord = timingRecord;
    }
}
