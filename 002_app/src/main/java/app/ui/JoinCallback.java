/*
 * Join lifecycle callbacks: a joinability check, start, boolean result, error and cancel.
 */
package app.ui;

public interface JoinCallback {
    boolean isJoinable();

    void onJoinCancel();

    void onJoinError(Throwable th);

    void onJoinResult(boolean z);

    void onJoinStart();
}
