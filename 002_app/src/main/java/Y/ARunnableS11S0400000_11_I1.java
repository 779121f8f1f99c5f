/*
 * Groups four view adjustments behind one Runnable selected by $t, each reading the untyped fields
 * l0 to l3 with case-specific types. Case 0 hides a view that no longer fits inside its
 * container's right padding. Case 1 fills a TuxTextView with as many ' · '-joined entries as fit.
 * Case 2 hands a text view's current width to BannerContext3, and case 3 installs a TouchDelegate
 * around a view. Every case reads widths or hit rects, which only hold real values after layout.
 * Each case is wrapped in a TraceLogger section that rethrows throwables ExceptionFilter does not
 * mark ignorable.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.ListUtils3;
import app.ui.ViewVisibility2;
import app.ui.ExceptionFilter;
import app.ui.BannerHighlight;
import app.ui.BannerContext3;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.TouchDelegate;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

public class ARunnableS11S0400000_11_I1 implements Runnable {
    // selects which body run() executes
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    /**
     * Room left for l1 is the container l2's width minus its right padding minus l1's left edge,
     * e.g. 400 - 16 - 300 = 84 px. l1 is then measured with an unbounded width at its current
     * height, and if it needs more than 84 px, both it and the optional l3 are set gone. Zero or
     * negative room, or l1 not visible, changes nothing.
     */
    public final void LIZ$0() {
        if (((View) this.l1).getVisibility() == 0) {
            View view = (View) this.l2;
            int width = view.getWidth() - view.getPaddingRight();
            View view2 = (View) this.l1;
            int i = width - view2.getLeft();
            if (i > 0) {
                view2.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(((View) this.l1).getHeight(), 1073741824));
                // hide the views when the content no longer fits
                if (((View) this.l1).getMeasuredWidth() > i) {
                    ViewVisibility2.setGone((View) this.l1);
                    View view4 = (View) this.l3;
                    if (view4 != null) {
                        ViewVisibility2.setGone(view4);
                    }
                }
            }
        }
    }

    /**
     * Available width is l0's width minus its start and end padding, and l3 supplies the entries.
     * An empty list clears the text, and a width of zero or less, as before layout, joins every
     * entry without measuring.
     */
    public final void LIZ$1() {
        String text;
        int width = ((View) this.l0).getWidth() - ((View) this.l0).getPaddingStart();
        width -= ((View) this.l0).getPaddingEnd();
        TuxTextView tuxTextView = (TuxTextView) this.l1;
        Paint paint = tuxTextView.getPaint();
        List list = (List) this.l3;
        if (list.isEmpty()) {
            text = "";
        } else if (width <= 0) {
            text = ListUtils3.joinToString(list, " · ", null, null, 0, null, null, 62);
        } else {
            // append entries while the joined text still fits the available width
            StringBuilder stringBuilder = new StringBuilder((String) ListUtils3.first(list));
            int size = list.size();
            for (int i = 1; i < size; i += 1) {
                // Each candidate is measured on a temporary builder, so stringBuilder grows only
                // after a fit. The loop stops at the first entry that would overflow and never
                // tries a shorter later entry: for ['A', 'B', 'C'] where 'A · B · C' is too wide,
                // the text is 'A · B'. The first entry is always kept, even when it alone is too
                // wide.
                if (paint.measureText(StringBuilderUtils.release(StringBuilderUtils.obtain().append(stringBuilder).append(" · ").append((String) ListProtector.get(list, i)))) > width) {
                    break;
                }
                stringBuilder.append(" · ");
                stringBuilder.append((String) ListProtector.get(list, i));
            }
            text = stringBuilder.toString();
        }
        tuxTextView.setText(text);
    }

    /**
     * Starts from l0's hit rect in its parent's coordinates and that rect's center. l1 and l2 are
     * optional Integer sizes, and when one is absent its half size equals the center coordinate.
     */
    public final void LIZ$2() {
        Rect rect2 = new Rect();
        ((View) this.l0).getHitRect(rect2);
        float centerX = rect2.left + rect2.width() / 2.0f;
        float centerY = rect2.top + rect2.height() / 2.0f;
        Integer l1 = (Integer) this.l1;
        float halfWidth;
        if (l1 != null) {
            halfWidth = l1.intValue() / 2.0f;
        } else {
            halfWidth = centerX;
        }
        Integer l2 = (Integer) this.l2;
        float halfHeight;
        if (l2 != null) {
            halfHeight = l2.intValue() / 2.0f;
        } else {
            halfHeight = centerY;
        }
        // Traced with a hit rect spanning left 100 to right 140 and l1 = 80: centerX is 120 and
        // halfWidth is 40, so left becomes 100 - 80 = 20 and right becomes 140 + 160 = 300. With
        // l1 null, halfWidth is 120, so left stays 100 and right becomes 380. The same happens
        // vertically with l2, and the result becomes the area l3 forwards to l0.
        rect2.top -= (int) (centerY - halfHeight);
        rect2.bottom += (int) (centerY + halfHeight);
        rect2.left -= (int) (centerX - halfWidth);
        rect2.right += (int) (centerX + halfWidth);
        TouchDelegate delegate = new TouchDelegate(rect2, (View) this.l0);
        ((View) this.l3).setTouchDelegate(delegate);
    }

    public static final void run$0(ARunnableS11S0400000_11_I1 runnable) {
        TraceLogger.beginSection("PoiVerifiedDisplayHelper@858d.applyContainer$$inlined$doOnPreDraw$1");
        try {
            runnable.LIZ$0();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PoiVerifiedDisplayHelper@858d.applyContainer$$inlined$doOnPreDraw$1");
    }

    public static final void run$1(ARunnableS11S0400000_11_I1 runnable) {
        TraceLogger.beginSection("PoiHotelOrderSubmitRoomInfoCell@ac88.bindBenefits$$inlined$doOnPreDraw$1");
        try {
            runnable.LIZ$1();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PoiHotelOrderSubmitRoomInfoCell@ac88.bindBenefits$$inlined$doOnPreDraw$1");
    }

    public static final void run$2(ARunnableS11S0400000_11_I1 runnable) {
        TraceLogger.beginSection("TemplateInboxBannerViewHolder@e40d.addHighlightAndEllipsized$1");
        try {
            BannerContext3 bannerContext3 = (BannerContext3) runnable.l0;
            TuxTextView tuxTextView = (TuxTextView) runnable.l1;
            // The width is read when the task runs, not when it was created, so the text view
            // supplies its laid-out width.
            bannerContext3.addHighlightAndEllipsized(tuxTextView, (SpannableStringBuilder) runnable.l2, (BannerHighlight) runnable.l3, tuxTextView.getWidth());
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TemplateInboxBannerViewHolder@e40d.addHighlightAndEllipsized$1");
    }

    public static final void run$3(ARunnableS11S0400000_11_I1 runnable) {
        TraceLogger.beginSection("TouchDelegateExtKt@bd02.expandViewTouchArea$1$1");
        try {
            runnable.LIZ$2();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TouchDelegateExtKt@bd02.expandViewTouchArea$1$1");
    }

    /**
     * Stores the four objects untyped, and nothing checks them against $t. A mismatch surfaces as
     * a ClassCastException inside the run$ wrapper's try block, where ExceptionFilter decides
     * whether it propagates.
     */
    public ARunnableS11S0400000_11_I1(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
        this.l3 = obj4;
    }

    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
