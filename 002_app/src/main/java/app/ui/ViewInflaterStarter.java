/*
 * Runnable wrapper that calls ViewInflaterOpt.inflateViews between matching Tracer begin and end
 * calls, so the inflation work can run as a scheduled task.
 */
package app.ui;

public final class ViewInflaterStarter implements Runnable {
    public final ViewInflaterOpt inflater;

    public ViewInflaterStarter(ViewInflaterOpt viewInflaterOpt) {
        this.inflater = viewInflaterOpt;
    }

    @Override
    public final void run() {
        ViewInflaterOpt viewInflaterOpt = this.inflater;
        Tracer.beginSection("ViewInflaterOpt@bb48.start$1L");
        viewInflaterOpt.inflateViews();
        Tracer.endSection("ViewInflaterOpt@bb48.start$1L");
    }
}
