/*
 * Thread that runs a preview task under the fixed name Gl_async_thread_when_editor_preview through
 * the BPEAThread base.
 */
package app.ui;

import lambda.PreviewTaskRunnable;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

public final class PreviewEditorThread extends BPEAThread {
    public PreviewEditorThread(PreviewTaskRunnable runnable) {
        super(runnable, "Gl_async_thread_when_editor_preview");
    }
}
