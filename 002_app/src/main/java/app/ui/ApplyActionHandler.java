package app.ui;

/** Strategy interface for handling guest apply actions. */
public interface ApplyActionHandler extends ApplyActionBase {
    /**
     * Maps apply info to a result; performAction then carries out a request.
     */
    ApplyResult resolveAction(GuestApplyInfo2 info);

    void performAction(ApplyRequest request);
}
