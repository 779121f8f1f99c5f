/*
 * Listener for start, success and error; success and error arrive keyed by a MixStateKey.
 */
package app.ui;

public interface RenderCallback5 {
    void onSuccess(MixStateKey key, MixData result);

    void onError(MixStateKey key, MixEmptyError error);

    void onStart();
}
