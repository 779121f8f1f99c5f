/*
 * Abstract result carrying a target layout item and an int code, both fixed when the object is
 * built.
 */
package app.ui;

/**
 * 带目标与结果码的结果
 */
public abstract class CodedResult extends BaseResult {

    public final CameraLayoutItem target;
    public final int code;

    public int getCode() {
        return code;
    }

    public CameraLayoutItem getTarget() {
        return target;
    }

    /**
     * Both fields are final, so target and code cannot change after construction.
     */
    public CodedResult(CameraLayoutItem target, int code) {
        super();
        this.target = target;
        this.code = code;
    }
}
