/*
 * Runs one of six deferred view updates chosen by taskIndex, each driven by one float: scrolling a
 * cut-music view, placing the thumb of two seek bars, moving a track cursor's start margin, or
 * recomputing a sticker helper's cached top or bottom bound. For the scroll, seek and cursor tasks
 * the float scales a range; for the bound tasks it is an offset from a container edge. Each task
 * runs inside its own trace section and rethrows only exceptions ExceptionFilter does not treat as
 * ignorable.
 */
package Y;

import X.AudioRecordSeekBar;
import X.ColorUtil;
import X.CutMusicScrollView;
import X.ExceptionFilter;
import X.FTCAudioRecordSeekBar;
import X.ScrollContent;
import X.StickerMoveHelper;
import X.TraceLogger;
import X.TrackCursorView;
import X.ViewUtils;

import android.view.ViewGroup;

public class ScrollSeekRunnable implements Runnable {
    public final int taskIndex;
    public Object view;
    /**
     * Multiplied by a range in tasks 0–3; added to or subtracted from a container edge in tasks 4
     * and 5, where the StickerMoveHelper constructor leaves it at 0.
     */
    public float fraction;

    /**
     * Syncs the seek bar, maps fraction onto its scroll span (mirrored in RTL), offsets by half
     * the thumb width and scrolls there.
     */
    public final void updateScrollPosition() {
        ((AudioRecordSeekBar) this.view).syncState();
        AudioRecordSeekBar audioRecordSeekBar = (AudioRecordSeekBar) this.view;
        // Scrollable span; minScroll 0 and maxScroll 200 give 200.
        int i = audioRecordSeekBar.maxScroll - audioRecordSeekBar.minScroll;
        float position;
        int halfThumbWidth;
        // In RTL layouts the progress is mirrored
        if (ColorUtil.isRtlLayout(audioRecordSeekBar.getContext())) {
            AudioRecordSeekBar audioRecordSeekBar2 = (AudioRecordSeekBar) this.view;
            // With startOffset 10, span 200 and fraction 0.25, RTL gives 10 + 200 × 0.75 = 160
            // while LTR gives 10 + 50 = 60.
            position = audioRecordSeekBar2.startOffset + i * (1 - this.fraction);
            // Integer division: a 21-pixel thumb gives 10.
            halfThumbWidth = audioRecordSeekBar2.thumbView.getWidth() / 2;
        } else {
            AudioRecordSeekBar audioRecordSeekBar3 = (AudioRecordSeekBar) this.view;
            position = audioRecordSeekBar3.startOffset + i * this.fraction;
            halfThumbWidth = audioRecordSeekBar3.thumbView.getWidth() / 2;
        }
        // With a 20-pixel thumb, 60 becomes 50; the int cast then truncates toward zero.
        float scrollPosition = position - halfThumbWidth;
        ((AudioRecordSeekBar) this.view).scrollToPosition((int) scrollPosition);
    }

    /**
     * Task 0: scrolls horizontally by the truncated product of content width and fraction; width
     * 300 and fraction 0.5 give 150, with vertical offset 0.
     */
    public static final void runStartScrollPosition(ScrollSeekRunnable instance) {
        TraceLogger.beginSection("DmtCutMusicScrollView@c9d.startScrollPosition$1");
        try {
            Object obj = instance.view;
            ScrollContent scrollContent = ((CutMusicScrollView) obj).scrollContent;
            ((CutMusicScrollView) obj).scrollBy((int) (scrollContent.getViewWidth() * instance.fraction), 0);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DmtCutMusicScrollView@c9d.startScrollPosition$1");
    }

    /**
     * Task 1: runs updateScrollPosition inside its trace section.
     */
    public static final void runSeekTo(ScrollSeekRunnable instance) {
        TraceLogger.beginSection("AudioRecordSeekBar@e876.seekTo$1");
        try {
            instance.updateScrollPosition();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AudioRecordSeekBar@e876.seekTo$1");
    }

    public static final void runSetProgress(ScrollSeekRunnable instance) {
        TraceLogger.beginSection("TrackCursorView@fcd6.setProgress$1");
        try {
            // Margin start becomes min + (int)((max − min) × fraction); min 16, max 216 and
            // fraction 0.5 give 116. Without params the margin is left unchanged.
            ViewGroup.MarginLayoutParams params = ((TrackCursorView) instance.view).getParams();
            if (params != null) {
                params.setMarginStart(((TrackCursorView) instance.view).getMinStartMargin() + ((int) ((((TrackCursorView) instance.view).getMaxStartMargin() - ((TrackCursorView) instance.view).getMinStartMargin()) * instance.fraction)));
            }
            TrackCursorView trackCursorView = (TrackCursorView) instance.view;
            // Params are read again and set back after refreshLayout so the view applies the
            // changed margin.
            ViewGroup.MarginLayoutParams params2 = trackCursorView.getParams();
            ViewUtils.refreshLayout(trackCursorView);
            trackCursorView.setLayoutParams(params2);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TrackCursorView@fcd6.setProgress$1");
    }

    /**
     * Task 3: same arithmetic as the LTR branch of updateScrollPosition, but with prepareSeek
     * first instead of syncState and no RTL mirroring.
     */
    public static final void runFtcSeekTo(ScrollSeekRunnable instance) {
        TraceLogger.beginSection("FTCAudioRecordSeekBar@b020.seekTo$1");
        try {
            ((FTCAudioRecordSeekBar) instance.view).prepareSeek();
            FTCAudioRecordSeekBar fTCAudioRecordSeekBar = (FTCAudioRecordSeekBar) instance.view;
            int i = fTCAudioRecordSeekBar.maxScroll - fTCAudioRecordSeekBar.minScroll;
            // Thumb width / 2 is integer division before the float subtraction; startOffset 10,
            // span 200, fraction 0.25 and a 20-pixel thumb give 50.
            float position = fTCAudioRecordSeekBar.startOffset + i * instance.fraction - fTCAudioRecordSeekBar.thumbView.getWidth() / 2;
            ((FTCAudioRecordSeekBar) instance.view).scrollToPosition((int) position);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FTCAudioRecordSeekBar@b020.seekTo$1");
    }

    public static final void runUpdateBottomLine(ScrollSeekRunnable instance) {
        TraceLogger.beginSection("StickerBorderLine@b02b.updateBottomLineMarginBottomFor4to3Photo$1");
        try {
            // Only an attached container is measured; while it has no parent neither the cached
            // bound nor bottomDirty changes.
            if (((StickerMoveHelper) instance.view).container.getParent() != null) {
                StickerMoveHelper stickerMoveHelper = (StickerMoveHelper) instance.view;
                // With the StickerMoveHelper constructor the fraction is 0, so the bound equals
                // the rect's bottom exactly.
                stickerMoveHelper.cachedBottomBound = stickerMoveHelper.getContainerRect().bottom - instance.fraction;
                ((StickerMoveHelper) instance.view).bottomDirty = false;
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("StickerBorderLine@b02b.updateBottomLineMarginBottomFor4to3Photo$1");
    }

    /**
     * Task 5 mirrors task 4 for the top edge, adding the offset instead of subtracting it and
     * clearing topDirty.
     */
    public static final void runUpdateTopLine(ScrollSeekRunnable instance) {
        TraceLogger.beginSection("StickerBorderLine@b02b.updateTopLineMarginTopFor4to3Photo$1");
        try {
            if (((StickerMoveHelper) instance.view).container.getParent() != null) {
                StickerMoveHelper stickerMoveHelper = (StickerMoveHelper) instance.view;
                stickerMoveHelper.cachedTopBound = stickerMoveHelper.getContainerRect().top + instance.fraction;
                ((StickerMoveHelper) instance.view).topDirty = false;
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("StickerBorderLine@b02b.updateTopLineMarginTopFor4to3Photo$1");
    }

    /**
     * Used for the sticker tasks; fraction starts at 0 and can be changed afterwards through the
     * public field.
     */
    public ScrollSeekRunnable(StickerMoveHelper stickerMoveHelper, int i) {
        this.taskIndex = i;
        this.view = stickerMoveHelper;
        this.fraction = 0.0f;
    }

    public ScrollSeekRunnable(Object obj, float f, int i) {
        this.taskIndex = i;
        this.view = obj;
        this.fraction = f;
    }

    @Override
    public final void run() {
        // Indexes outside 0–5 do nothing.
        int index = this.taskIndex;
        switch (index) {
            case 0: 
                ScrollSeekRunnable.runStartScrollPosition(this);
                break;
            case 1: 
                ScrollSeekRunnable.runSeekTo(this);
                break;
            case 2: 
                ScrollSeekRunnable.runSetProgress(this);
                break;
            case 3: 
                ScrollSeekRunnable.runFtcSeekTo(this);
                break;
            case 4: 
                ScrollSeekRunnable.runUpdateBottomLine(this);
                break;
            case 5: 
                ScrollSeekRunnable.runUpdateTopLine(this);
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskIndex + "_" + super.toString();
    }
}
