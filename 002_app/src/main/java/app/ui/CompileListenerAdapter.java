/*
 * Bridges the native editor's compile listener onto a CompileListener2 and forwards progress,
 * completion and error calls unchanged. A null delegate is allowed and turns every callback into a
 * no-op.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEListenerCompile;

public final class CompileListenerAdapter implements INLEListenerCompile {
    public final CompileListener2 delegate;

    @Override
    public final void onCompileDone() {
        CompileListener2 compileListener2 = this.delegate;
        if (compileListener2 != null) {
            compileListener2.onCompileDone();
        }
    }

    @Override
    public final void onCompileProgress(float f) {
        CompileListener2 compileListener2 = this.delegate;
        if (compileListener2 != null) {
            compileListener2.onCompileProgress(f);
        }
    }

    public CompileListenerAdapter(CompileListener2 compileListener2) {
        this.delegate = compileListener2;
    }

    /**
     * The arguments pass through in their original order, so the error code, subcode, progress and
     * message keep their positions.
     */
    @Override
    public final void onCompileError(int i, int i2, float f, String str) {
        CompileListener2 compileListener2 = this.delegate;
        if (compileListener2 != null) {
            compileListener2.onCompileError(i, i2, f, str);
        }
    }
}
