/*
 * Fits a source image into a view while keeping its aspect ratio. It stores the fitted size and
 * centring offset in shared component state, replaces the polygons with one default rectangle, and
 * then resumes a waiting coroutine. run wraps layoutCutout in a trace section and swallows
 * exceptions the filter accepts, so a caught failure skips the resume. The view must already be
 * measured, because its width and height drive every value.
 */
package app.ui;

import android.util.Size;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.infoSticker.customsticker.helper.Coordinate;

import kotlin.Unit;

public final class CutoutLayoutTask implements Runnable {
    public final SmartImageView view;
    public final Size size;
    public final AutoCutoutComponent state;
    public final Continuation<Unit> continuation;

    public CutoutLayoutTask(SmartImageView view, Size size, AutoCutoutComponent state, CancellableContinuation continuation) {
        this.view = view;
        this.size = size;
        this.state = state;
        this.continuation = (Continuation<Unit>) continuation;
    }

    public final void layoutCutout() {
        int width = view.getWidth();
        int height = view.getHeight();

        float maxWidth = width;
        float maxHeight = height;

        // A source wider than the view, by ratio, fills the view width; otherwise it fills the
        // view height.
        float srcRatio = size.getWidth() / (float) size.getHeight();
        float maxRatio = maxWidth / maxHeight;

        // Example: a 1000x800 view (ratio 1.25) with a 1920x1080 source (ratio about 1.78) takes
        // this branch, so imageSize is 1000x562, with 562.5 truncated.
        if (srcRatio > maxRatio) {
            state.imageSize = new Size(width, (int) (maxWidth / srcRatio));
        } else {
            state.imageSize = new Size((int) (srcRatio * maxHeight), height);
        }

        // Space left after a frame of 75% of the image; half of it on each side centres that
        // frame. For 1000x562 in 1000x800, scaleWidth is 250 and scaleHeight is 378.5, so left is
        // 125 and top is 189.25.
        float scaleWidth = maxWidth - state.imageSize.getWidth() * 0.75f;
        float scaleHeight = maxHeight - state.imageSize.getHeight() * 0.75f;
        float left = scaleWidth / 2;
        float top = scaleHeight / 2;

        // Centres the whole fitted image using integer division; for 1000x562 in 1000x800 the
        // offset is (0, 119).
        state.imageOffset = new Size(
                (width - state.imageSize.getWidth()) / 2,
                (height - state.imageSize.getHeight()) / 2
        );
        // The same offset is stored again as a separate Size, so the initial position is kept
        // alongside the current one.
        state.initialImageOffset = new Size(
                (width - state.imageSize.getWidth()) / 2,
                (height - state.imageSize.getHeight()) / 2
        );

        // Default cutout frame: 75% of the image, centred in the view
        state.cutoutPolygons.clear();
        // Corners run top-right, bottom-right, bottom-left, top-left, which is clockwise in screen
        // coordinates.
        state.cutoutPolygons.add(ListUtils.listOf(new Coordinate[]{
                new Coordinate(
                        left + state.imageSize.getWidth() * 0.75f,
                        top
                ),
                new Coordinate(
                        left + state.imageSize.getWidth() * 0.75f,
                        top + state.imageSize.getHeight() * 0.75f
                ),
                new Coordinate(
                        left,
                        top + state.imageSize.getHeight() * 0.75f
                ),
                new Coordinate(
                        left,
                        top
                )
        }));

        Unit unit = Unit.INSTANCE;
        InlineResult.constructor_impl(unit);
        // Resumes only after every state field is written, so the resumed coroutine sees the
        // finished layout.
        continuation.resumeWith(unit);
    }

    @Override
    public final void run() {
        // The begin and end labels must match; endSection runs after a swallowed exception but not
        // after a rethrown one.
        TraceLogger.beginSection("AMEAutoCutoutComponent@4327.calculateUIInfo$2$1");
        try {
            layoutCutout();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AMEAutoCutoutComponent@4327.calculateUIInfo$2$1");
    }
}
