/*
 * Applies a stored visibility value, with its callback, to an assem's container view through
 * ContainerVisibilityHelper when run later. Errors are rethrown unless ExceptionFilter marks them
 * ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

public final class ContainerVisibilityRunnable implements Runnable {
    public final VideoAuthorInfoRelationAssem assem;
    public final int visibility;
    public final ContainerVisibilityCallback visibilityCallback;

    @Override
    public final void run() {
        Tracer.beginSection("VideoAuthorInfoRelationAssem@40b3.setContainerVisibility$1");
        try {
            ContainerVisibilityHelper.setVisibility(assem.getContainerView(), visibility, visibilityCallback);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        Tracer.endSection("VideoAuthorInfoRelationAssem@40b3.setContainerVisibility$1");
    }

    public ContainerVisibilityRunnable(VideoAuthorInfoRelationAssem assem, int visibility,
            ContainerVisibilityCallback visibilityCallback) {
        this.assem = assem;
        this.visibility = visibility;
        this.visibilityCallback = visibilityCallback;
    }
}
