/*
 * Sheet content layout that resizes either its content container or its view-pager container as
 * the TuxSheet slides. onSlide picks one of two height methods according to DeviceCheck3. Both
 * methods scale the sheet's measured height by the slide offset and by the gap between full and
 * peek height, which they read from the shared sheetState.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import online.lihon.tiktok.R;

public final class SheetPagerLayout extends LinearLayout implements AbilityScoped {
    public final Context context;
    public final LinearLayout contentContainer;
    public final MusicServiceContainer musicService;
    public final Context3 sheetState;
    public final FrameLayout viewPagerContainer;

    /**
     * At rest the pager height is peekHeight minus dp(f + 45) minus dp(14), where f is 48 while
     * the tab bar is shown and 0 when it is gone or hidden.
     */
    private final int getBaseViewPagerHeight() {
        // 8 is View.GONE
        float f = this.sheetState.tabBarVisibility == 8 ? 0.0f : 48.0f;
        if (this.sheetState.tabBarHidden) {
            f = 0.0f;
        }
        return (((int) this.sheetState.sheetMetrics.peekHeight) - ((int) ViewVisibility.dpToPx(f + 45.0f, this.context))) - ((int) ViewVisibility.dpToPx(14.0f, this.context));
    }

    public final void applyPagerHeight(TuxSheet tuxSheet, float f) {
        int i;
        // A negative offset is ignored, so the last size stays in place.
        if (!(f < 0.0f)) {
            int screenHeight = ViewVisibility.getScreenHeight(this.context);
            float f2 = this.sheetState.sheetMetrics.fullHeight / ((float) screenHeight);
            float f3 = this.sheetState.sheetMetrics.peekHeight / ((float) screenHeight);
            float f4 = 1.0f / f2;
            // Without a sheet or its view the extra height is 0, and only the base height applies.
            if (tuxSheet == null || tuxSheet.getView() == null) {
                i = 0;
            } else {
                View view = tuxSheet.getView();
                // extra = measured × (full − peek)/screen × offset × screen/full. Example: screen
                // 2000, full 1600, peek 1000, measured 1600 and offset 0.5 give 1600 × 0.3 × 0.5 ×
                // 1.25 = 300; offset 1 gives 600, the full-minus-peek gap.
                i = (int) (((float) view.getMeasuredHeight()) * (f2 - f3) * (f * f4));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, getBaseViewPagerHeight() + i);
            FrameLayout frameLayout = this.viewPagerContainer;
            // A container looked up by id may be null, in which case the resize is skipped.
            if (frameLayout != null) {
                ViewUtils.setFrameLayoutParams(frameLayout, layoutParams);
            }
        }
    }

    public final void applyContentHeight(TuxSheet tuxSheet, float f) {
        int i;
        if (!(f < 0.0f)) {
            int screenHeight = ViewVisibility.getScreenHeight(this.context);
            float f2 = this.sheetState.sheetMetrics.fullHeight / ((float) screenHeight);
            float f3 = this.sheetState.sheetMetrics.peekHeight / ((float) screenHeight);
            float f4 = 1.0f / f2;
            if (tuxSheet == null || tuxSheet.getView() == null) {
                i = 0;
            } else {
                View view = tuxSheet.getView();
                i = (int) (((float) view.getMeasuredHeight()) * (f2 - f3) * (f * f4));
            }
            // Uses the same extra height as applyPagerHeight, but adds it to the whole peek height
            // with no tab-bar or margin deductions.
            int i2 = ((int) this.sheetState.sheetMetrics.peekHeight) + i;
            LinearLayout linearLayout = this.contentContainer;
            if (linearLayout != null) {
                ViewUtils.setLinearLayoutParams(linearLayout, new LinearLayout.LayoutParams(-1, i2));
            }
        }
    }

    @Override
    public final void onStateChanged(TuxSheet tuxSheet, int i) {
    }

    @Override
    public final void onSlide(TuxSheet tuxSheet, float f) {
        if (DeviceCheck3.isEnabled()) {
            applyContentHeight(tuxSheet, f);
        } else {
            applyPagerHeight(tuxSheet, f);
        }
    }

    @Override
    public final boolean onBackPress() {
        return false;
    }

    public SheetPagerLayout(Context3 context3, MusicServiceContainer musicServiceContainer, ThemedContext themedContext) {
        super(themedContext, null, 0);
        this.sheetState = context3;
        this.musicService = musicServiceContainer;
        this.context = themedContext;
        ViewUtils.inflate(themedContext, R.layout.ik5, this);
        getRootView().findViewById(R.id.uqh);
        // Both containers are looked up once after inflating, and the sizing methods only read
        // these fields.
        this.contentContainer = (LinearLayout) getRootView().findViewById(R.id.pmk);
        this.viewPagerContainer = (FrameLayout) getRootView().findViewById(R.id.viewpager_container);
    }
}
