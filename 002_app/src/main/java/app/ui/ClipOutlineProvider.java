/*
 * Gives Android views a clipping and shadow outline chosen by an integer tag fixed at
 * construction. Each getOutline call reads the view's current size and fills the outline. Most
 * tags draw a rounded rectangle over the whole view, with a fixed corner radius in dp converted to
 * pixels. Tags 1, 2 and 30 scale the radius with the view's shorter side, tag 7 sets a zero-size
 * rectangle, tag 15 sets an oval, and any other tag falls through to the superclass. Some tags
 * tolerate a null view or outline and others do not.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ClipOutlineProvider extends ViewOutlineProvider {

    /**
     * Shape selector, read on every getOutline call and never changed after construction.
     */
    public final int tag;

    public ClipOutlineProvider(int tag) {
        this.tag = tag;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.tag) {
            case 0:
                // Tag 0 uses 36dp corners; DimensionUtils.dpToPx converts the boxed dp value to
                // pixels, so the radius follows screen density.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(36)));
                return;
            case 1:
                // Tag 1 sets the radius to 8% of the shorter side, e.g. a 300x200 view gets 200 *
                // 0.08 = 16px corners.
                float minSize = Math.min(view.getWidth(), view.getHeight());
                float radius = minSize * 0.08f;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                return;
            case 2:
                float minSize2 = Math.min(view.getWidth(), view.getHeight());
                // Tag 2 uses 5.7% of the shorter side instead, e.g. 200 * 0.057 = 11.4px.
                float radius2 = minSize2 * 0.057f;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius2);
                return;
            case 3:
                // Tags 3, 4, 13, 22 and 32 give 8dp corners; tags 6 and 26 to 29 reach the same
                // 8dp through DensityUtils.asFloat.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(8)));
                return;
            case 4:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(8)));
                return;
            case 5:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(14)));
                return;
            case 6:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(8))));
                return;
            case 7:
                // Tag 7 ignores the view size and sets a rectangle with no area at the origin.
                outline.setRect(0, 0, 0, 0);
                return;
            case 8:
                // Tag 8 uses 6dp corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(6)));
                return;
            case 9:
                // Tags 9, 10 and 11 give 14dp corners as a float; tag 5 gives the same 14dp
                // without asFloat.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(14))));
                return;
            case 10:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(14))));
                return;
            case 11:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(14))));
                return;
            case 12:
                // Tags 12, 13, 18, 19 and 29 skip a null outline and treat a null view as 0x0,
                // which gives a rectangle with no area.
                if (outline == null) {
                    return;
                }
                // 4dp corners, as in tags 18, 19 and 21.
                outline.setRoundRect(0, 0, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(4))));
                return;
            case 13:
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(8)));
                return;
            case 14:
                // Tag 14 converts 2dp through ScreenUtils with the application context and
                // truncates the pixel value to an int.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (int) ScreenUtils.dpToPx(2.0f, ContextUtil.getContext()));
                return;
            case 15:
                // Tag 15 sets an oval inscribed in the view's bounds, which is a circle when the
                // view is square.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                return;
            case 16:
                // Tags 16 and 17 pass a float dp value to DensityUtils2 for 20dp corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils2.dpToPx(20.0f));
                return;
            case 17:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils2.dpToPx(20.0f));
                return;
            case 18:
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(4))));
                return;
            case 19:
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(4))));
                return;
            case 20:
                // Tag 20 reads the shared static OutlineRadiusConst.radius on every call, so a new
                // value applies at the next outline request.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), OutlineRadiusConst.radius);
                return;
            case 21:
                // Tags 21 and 25 to 28 return early on a null view or outline and leave the
                // outline untouched.
                if (view == null) {
                    return;
                }
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(4))));
                return;
            case 22:
                // Tag 22 reads the size before the outline check; a null view yields 0x0.
                int width = view == null ? 0 : view.getWidth();
                int height = view == null ? 0 : view.getHeight();
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, width, height, DimensionUtils.dpToPx(Integer.valueOf(8)));
                return;
            case 23:
                // Tag 23 uses 12dp corners converted by UnitConverter; tag 24 gets the same 12dp
                // through DimensionUtils.
                float cornerRadius = UnitConverter.dpToPx(12);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                return;
            case 24:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(12)));
                return;
            case 25:
                if (view == null) {
                    return;
                }
                if (outline == null) {
                    return;
                }
                // Tag 25 uses 5dp corners through DensityUtils2.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils2.dpToPx(5.0f));
                return;
            case 26:
                if (view == null) {
                    return;
                }
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(8))));
                return;
            case 27:
                if (view == null) {
                    return;
                }
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(8))));
                return;
            case 28:
                if (view == null) {
                    return;
                }
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(8))));
                return;
            case 29:
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight(), DensityUtils.asFloat(DimensionUtils.dpToPx(Integer.valueOf(8))));
                return;
            case 30:
                if (view == null) {
                    return;
                }
                // Tag 30 sets the radius to half the shorter side, which makes a pill, e.g. 120x40
                // gets radius 20 so both ends are semicircles.
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(rect, Math.min(view.getWidth(), view.getHeight()) / 2.0f);
                return;
            case 31:
                // Tag 31 uses 16dp corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(16)));
                return;
            case 32:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(Integer.valueOf(8)));
                return;
            default:
                // Any tag outside 0 to 32 is handed to the superclass.
                super.getOutline(view, outline);
                return;
        }
    }
}
