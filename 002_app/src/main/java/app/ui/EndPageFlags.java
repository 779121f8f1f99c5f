package app.ui;

/**
 * The constructor writes false to all three flags and then overwrites them with its arguments, so
 * a null argument leaves that flag null.
 */
public final class EndPageFlags {
    public Boolean eventFlag;

    public EndPageFlags(Boolean bool, Boolean bool2, Boolean bool3) {
        Boolean boolValueOf = Boolean.valueOf(false);
        this.eventFlag = boolValueOf;
        this.secondFlag = boolValueOf;
        this.thirdFlag = boolValueOf;
        this.eventFlag = bool;
        this.secondFlag = bool2;
        this.thirdFlag = bool3;
    }

    public Boolean secondFlag;
    public Boolean thirdFlag;
}
