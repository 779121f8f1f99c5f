package app.ui;

public final class BillPageState {
    public final Integer code;
    public final int level;
    public final String visibleFlag;

    public BillPageState() {
        // Mask 7 defaults every field: code and visibleFlag become null and level becomes 1.
        this(null, null, 0, 7);
    }

    // Bits of the last argument select defaults: 1 for code, 2 for visibleFlag, 4 for level.
    public BillPageState(Integer code, String visibleFlag, int format, int requestCode) {
        code = (requestCode & 1) != 0 ? null : code;
        visibleFlag = (requestCode & 2) != 0 ? null : visibleFlag;
        // A defaulted level is 1, not 0.
        format = (requestCode & 4) != 0 ? 1 : format;
        this.code = code;
        this.visibleFlag = visibleFlag;
        this.level = format;
    }
}
