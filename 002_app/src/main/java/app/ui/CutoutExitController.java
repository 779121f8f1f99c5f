/*
 * Exit contract: result delivery, exit with or without confirmation, back handling and the exiting
 * state.
 */
package app.ui;

public interface CutoutExitController extends ApiComponent {
    void onResult(Object result);

    void onExit();

    void exit(boolean confirmed);

    void onBack();

    boolean isExiting();
}
