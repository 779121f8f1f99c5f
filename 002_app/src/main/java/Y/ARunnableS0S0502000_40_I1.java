/*
 * Shows a Balloon popup window next to an anchor in one of three placements: a plain drop-down (id
 * 0), centered horizontally under the anchor (id 1), or centered above it (id 2). Each placement
 * first prepares this.balloon the same way: a LIZLLL check against the anchor, content setup,
 * unconstrained measuring, sizing the popup window from LJIIIZ() and LJIIIIZZ(), and a fixed
 * series of further calls. ViewUtils.showAsDropDown then places targetBalloon's window at
 * targetAnchor. The three variants differ only in the x and y offsets they pass to it. run()
 * chooses a variant by $id and wraps it in TraceLogger and ExceptionFilter handling.
 */
package Y;

import app.BalloonTextView;
import app.BalloonViews;
import app.ExceptionFilter;
import app.TraceLogger;
import app.ViewUtils;
import app.ViewUtils2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;

import java.util.Arrays;

public class ARunnableS0S0502000_40_I1 implements Runnable {
    public final int $id;
    public Object balloon;
    public Object anchor;
    /**
     * Views passed to LJIJ on every show. This must be a View[] and not null, since its length is
     * read before the copy.
     */
    public Object anchors;
    /**
     * The balloon whose PopupWindow (LLJJIJIL) is actually shown and whose LJIIIZ() and LJIIIIZZ()
     * feed the centering offsets. It is a separate reference from balloon, so the window that is
     * sized and the window that is shown can differ.
     */
    public Object targetBalloon;
    public Object targetAnchor;
    /**
     * In the two aligned variants, this offset is added inside the parentheses before the LJJJJI
     * multiplier, so it is scaled along with the centering term.
     */
    public int xOffset;
    public int yOffset;

    /**
     * Prepares the balloon and shows targetBalloon's window with xOffset and yOffset unchanged,
     * without any centering.
     */
    public final void showAsDropDown() {
        Boolean canShow = ((Balloon) this.balloon).LIZLLL((View) this.anchor);
        // Nothing at all happens when LIZLLL returns false for the anchor; every later step
        // depends on this check passing.
        if (canShow) {
            canShow.booleanValue();
            Balloon balloon = (Balloon) this.balloon;
            balloon.LLJJJIL = true;
            long delay = balloon.LLJJIII.LJJIJIIJIL;
            // -1 is the only value that skips the LJ call; any other delay, including 0, is passed
            // to LJ.
            if (delay != -1L) {
                balloon.LJ(delay);
            }
            // LJIIJ() chooses between two content setups: LJIJJ with only the content view, or
            // LJIILIIL with the content view and its text view.
            if (((Balloon) this.balloon).LJIIJ()) {
                Balloon current = (Balloon) this.balloon;
                current.LJIJJ(current.LLJJIJI.contentView);
            } else {
                Balloon current = (Balloon) this.balloon;
                BalloonViews views = current.LLJJIJI;
                BalloonTextView textView = views.textView;
                current.LJIILIIL(views.contentView, textView);
            }
            ((Balloon) this.balloon).LLJJIJI.rootView.measure(0, 0);
            Balloon forWidth = (Balloon) this.balloon;
            forWidth.LLJJIJIL.setWidth(forWidth.LJIIIZ());
            Balloon forHeight = (Balloon) this.balloon;
            forHeight.LLJJIJIL.setHeight(forHeight.LJIIIIZZ());
            View textView = ((Balloon) this.balloon).LLJJIJI.textView;
            // -1 is MATCH_PARENT, so the text view fills its FrameLayout parent in both
            // directions.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            ViewUtils2.check(textView);
            textView.setLayoutParams(params);
            ((Balloon) this.balloon).LJIIJJI((View) this.anchor);
            ((Balloon) this.balloon).LJIIL();
            ((Balloon) this.balloon).LIZJ();
            Balloon withAnchors = (Balloon) this.balloon;
            View[] anchors = (View[]) this.anchors;
            // Arrays.copyOf gives LJIJ a new array of the same length, so any change LJIJ makes to
            // its argument does not reach this.anchors.
            withAnchors.LJIJ(Arrays.copyOf(anchors, anchors.length));
            ((Balloon) this.balloon).LIZIZ();
            ((Balloon) this.balloon).LJIJI();
            // The window shown here belongs to targetBalloon, even though all the preparation
            // above ran on balloon.
            ViewUtils.showAsDropDown(((Balloon) this.targetBalloon).LLJJIJIL, (View) this.targetAnchor, this.xOffset,
                    this.yOffset);
        }
    }

    /**
     * Prepares the balloon exactly as showAsDropDown does; only the final x offset differs, and
     * yOffset is passed unchanged.
     */
    public final void showAlignBottom() {
        Boolean canShow = ((Balloon) this.balloon).LIZLLL((View) this.anchor);
        if (canShow) {
            canShow.booleanValue();
            Balloon balloon = (Balloon) this.balloon;
            balloon.LLJJJIL = true;
            long delay = balloon.LLJJIII.LJJIJIIJIL;
            if (delay != -1L) {
                balloon.LJ(delay);
            }
            if (((Balloon) this.balloon).LJIIJ()) {
                Balloon current = (Balloon) this.balloon;
                current.LJIJJ(current.LLJJIJI.contentView);
            } else {
                Balloon current = (Balloon) this.balloon;
                BalloonViews views = current.LLJJIJI;
                BalloonTextView textView = views.textView;
                current.LJIILIIL(views.contentView, textView);
            }
            ((Balloon) this.balloon).LLJJIJI.rootView.measure(0, 0);
            Balloon forWidth = (Balloon) this.balloon;
            forWidth.LLJJIJIL.setWidth(forWidth.LJIIIZ());
            Balloon forHeight = (Balloon) this.balloon;
            forHeight.LLJJIJIL.setHeight(forHeight.LJIIIIZZ());
            View textView = ((Balloon) this.balloon).LLJJIJI.textView;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            ViewUtils2.check(textView);
            textView.setLayoutParams(params);
            ((Balloon) this.balloon).LJIIJJI((View) this.anchor);
            ((Balloon) this.balloon).LJIIL();
            ((Balloon) this.balloon).LIZJ();
            Balloon withAnchors = (Balloon) this.balloon;
            View[] anchors = (View[]) this.anchors;
            withAnchors.LJIJ(Arrays.copyOf(anchors, anchors.length));
            ((Balloon) this.balloon).LIZIZ();
            ((Balloon) this.balloon).LJIJI();
            Balloon target = (Balloon) this.targetBalloon;
            PopupWindow window = target.LLJJIJIL;
            View targetAnchor = (View) this.targetAnchor;
            // Center the popup horizontally on the anchor.
            ViewUtils.showAsDropDown(window, targetAnchor,
                    target.LLJJIII.LJJJJI * (targetAnchor.getMeasuredWidth() / 2
                            - ((Balloon) this.targetBalloon).LJIIIZ() / 2 + this.xOffset),
                    this.yOffset);
        }
    }

    /**
     * Prepares the balloon exactly as showAsDropDown does, then offsets the window both
     * horizontally and vertically.
     */
    public final void showAlignTop() {
        Boolean canShow = ((Balloon) this.balloon).LIZLLL((View) this.anchor);
        if (canShow) {
            canShow.booleanValue();
            Balloon balloon = (Balloon) this.balloon;
            balloon.LLJJJIL = true;
            long delay = balloon.LLJJIII.LJJIJIIJIL;
            if (delay != -1L) {
                balloon.LJ(delay);
            }
            if (((Balloon) this.balloon).LJIIJ()) {
                Balloon current = (Balloon) this.balloon;
                current.LJIJJ(current.LLJJIJI.contentView);
            } else {
                Balloon current = (Balloon) this.balloon;
                BalloonViews views = current.LLJJIJI;
                BalloonTextView textView = views.textView;
                current.LJIILIIL(views.contentView, textView);
            }
            ((Balloon) this.balloon).LLJJIJI.rootView.measure(0, 0);
            Balloon forWidth = (Balloon) this.balloon;
            forWidth.LLJJIJIL.setWidth(forWidth.LJIIIZ());
            Balloon forHeight = (Balloon) this.balloon;
            forHeight.LLJJIJIL.setHeight(forHeight.LJIIIIZZ());
            View textView = ((Balloon) this.balloon).LLJJIJI.textView;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            ViewUtils2.check(textView);
            textView.setLayoutParams(params);
            ((Balloon) this.balloon).LJIIJJI((View) this.anchor);
            ((Balloon) this.balloon).LJIIL();
            ((Balloon) this.balloon).LIZJ();
            Balloon withAnchors = (Balloon) this.balloon;
            View[] anchors = (View[]) this.anchors;
            withAnchors.LJIJ(Arrays.copyOf(anchors, anchors.length));
            ((Balloon) this.balloon).LIZIZ();
            ((Balloon) this.balloon).LJIJI();
            Balloon target = (Balloon) this.targetBalloon;
            PopupWindow window = target.LLJJIJIL;
            View targetAnchor = (View) this.targetAnchor;
            // Center the popup horizontally and place it above the anchor.
            ViewUtils.showAsDropDown(window, targetAnchor,
                    target.LLJJIII.LJJJJI * (targetAnchor.getMeasuredWidth() / 2
                            - ((Balloon) this.targetBalloon).LJIIIZ() / 2 + this.xOffset),
                    -((Balloon) this.targetBalloon).LJIIIIZZ() - ((View) this.targetAnchor).getMeasuredHeight()
                            + this.yOffset);
        }
    }

    public static final void runShowAsDropDown(ARunnableS0S0502000_40_I1 task) {
        TraceLogger.begin("Balloon@9a33.showAsDropDown$$inlined$show$1");
        try {
            task.showAsDropDown();
        } catch (Throwable e) {
            // A Throwable is rethrown only when ExceptionFilter.handle returns false; otherwise
            // the end trace still runs.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("Balloon@9a33.showAsDropDown$$inlined$show$1");
    }

    public static final void runShowAlignBottom(ARunnableS0S0502000_40_I1 task) {
        TraceLogger.begin("Balloon@9a33.showAlignBottom$$inlined$show$1");
        try {
            task.showAlignBottom();
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("Balloon@9a33.showAlignBottom$$inlined$show$1");
    }

    public static final void runShowAlignTop(ARunnableS0S0502000_40_I1 task) {
        TraceLogger.begin("Balloon@9a33.showAlignTop$$inlined$show$1");
        try {
            task.showAlignTop();
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("Balloon@9a33.showAlignTop$$inlined$show$1");
    }

    /**
     * The anchors array is stored as passed; the copies are made on each show, not here.
     */
    public ARunnableS0S0502000_40_I1(Balloon balloon, View anchor, View[] anchors, Balloon targetBalloon,
            View targetAnchor, int xOffset, int yOffset, int id) {
        this.$id = id;
        this.balloon = balloon;
        this.anchor = anchor;
        this.anchors = anchors;
        this.targetBalloon = targetBalloon;
        this.targetAnchor = targetAnchor;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void run() {
        // Ids 0, 1 and 2 map to drop-down, align-bottom and align-top; any other id does nothing.
        switch (this.$id) {
            case 0:
                runShowAsDropDown(this);
                return;
            case 1:
                runShowAlignBottom(this);
                return;
            case 2:
                runShowAlignTop(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$id + "_" + super.toString();
    }
}
