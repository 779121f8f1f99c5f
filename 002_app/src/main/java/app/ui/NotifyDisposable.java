/*
 * Disposable handle whose interface also gives implementers a shared scheduler constant.
 */
package app.ui;

public interface NotifyDisposable {
    DisposableScheduler scheduler = DisposableScheduler.INSTANCE;

    void dispose();
}
