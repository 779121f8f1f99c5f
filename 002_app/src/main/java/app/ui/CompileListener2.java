/*
 * Callback contract for compile progress, completion and failure with codes and a message.
 */
package app.ui;

public interface CompileListener2 {
    void onCompileDone();

    void onCompileError(int i, int i2, float f, String str);

    void onCompileProgress(float f);
}
