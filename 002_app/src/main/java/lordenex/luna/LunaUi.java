/*
 * Builds the app's views in code from one palette chosen by a dark flag. The constructor fixes the
 * colors, and the factory methods (column, label, shape, clickable, divider, header) return views
 * styled with those colors and with sizes converted from dp. fitScreen lays an activity out edge
 * to edge and pads a root view by the system insets. Icon draws small stroked glyphs picked by a
 * kind string, and Toggle draws a switch-like track and knob from the palette of the LunaUi it
 * holds.
 */
package lordenex.luna;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LunaUi {
    /**
     * Static, so the accent stays the same in both light and dark palettes.
     */
    public static final int ACCENT = 0xFFFE2C55;

    public final Context context;
    public final boolean dark;
    public final int background;
    public final int surface;
    public final int text;
    public final int secondary;
    public final int divider;

    /**
     * Every palette color is fixed here from dark, so an instance keeps one mode; following a
     * theme change takes a new LunaUi.
     */
    public LunaUi(Context context, boolean dark) {
        this.context = context;
        this.dark = dark;
        background = dark ? 0xFF121212 : 0xFFFFFFFF;
        surface = dark ? 0xFF252525 : 0xFFF5F5F5;
        text = dark? 0xFFF5F5F5 : 0xFF161823;
        secondary = dark ? 0xFFA0A0A0 : 0xFF77787C;
        divider = dark ? 0xFF303030 : 0xFFEEEEEE;
    }

    public static boolean isDark(Context context) {
        // Only the night bits of uiMode are compared, so both "not night" and "undefined" count as
        // light.
        return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, dp(56) = round(154.0) = 154 and dp(1) =
        // round(2.75) = 3.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public LinearLayout column() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    public TextView label(String text, int sp, int color) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(sp);
        label.setTextColor(color);
        label.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        label.setIncludeFontPadding(false);
        return label;
    }

    public GradientDrawable shape(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }

    public void clickable(View view, int color, int radius) {
        // The ripple is translucent white on dark and translucent black on light. The content is
        // the filled rounded shape, and the white mask with the same radius keeps the ripple
        // inside the rounded corners. Each call builds new drawables, so no two views share
        // drawable state.
        view.setBackground(new RippleDrawable(
                ColorStateList.valueOf(dark ? 0x22FFFFFF : 0x14000000),
                shape(color, radius),
                shape(Color.WHITE, radius)));
    }

    public void divider(LinearLayout layout, int horizontalPadding) {
        View line = new View(context);
        line.setBackgroundColor(divider);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, dp(1)));
        params.leftMargin = params.rightMargin = dp(horizontalPadding);
        layout.addView(line, params);
    }

    /**
     * The row is a 56dp back button, a title with weight 1, and an empty 56dp spacer, so the
     * centered title sits in the middle of the whole row. back is run only when the button is
     * clicked.
     */
    public LinearLayout header(String title, Runnable back) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(dp(56));

        Icon backButton = new Icon(context, "back", text);
        // Icon hides itself from accessibility in its constructor, so here it is made visible
        // again and given a description for screen readers.
        backButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        backButton.setContentDescription("Назад");
        // Radius 0 and the page background color make the button look like part of the row until
        // the ripple shows.
        clickable(backButton, background, 0);
        backButton.setOnClickListener(view -> back.run());
        row.addView(backButton, new LinearLayout.LayoutParams(dp(56), dp(56)));

        TextView headline = label(title, 18, text);
        headline.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        headline.setGravity(Gravity.CENTER);
        headline.setMaxLines(2);
        row.addView(headline, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(new View(context), new LinearLayout.LayoutParams(dp(56), dp(56)));
        return row;
    }

    public void fitScreen(Activity activity, View root) {
        activity.getWindow().setStatusBarColor(background);
        activity.getWindow().setNavigationBarColor(background);

        // On API 30+ the window stops fitting system windows; older versions rely on the LAYOUT_*
        // flags below to draw under the bars.
        if (Build.VERSION.SDK_INT >= 30)
            activity.getWindow().setDecorFitsSystemWindows(false);

        // The light status bar flag is added only in light mode, which turns the status icons dark
        // against the light bar.
        int visibility = dark
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

        // The light navigation bar flag exists only from API 26, so older light-mode devices keep
        // light navigation icons.
        if (!dark && Build.VERSION.SDK_INT >= 26)
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
        root.setOnApplyWindowInsetsListener((view, insets) -> {
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            if (Build.VERSION.SDK_INT >= 30) {
                // Including ime() makes the bottom padding grow while the keyboard is showing, so
                // content stays above it.
                Insets safe = insets.getInsets(
                        WindowInsets.Type.systemBars()
                                | WindowInsets.Type.displayCutout()
                                | WindowInsets.Type.ime());
                left = safe.left;
                top = safe.top;
                right = safe.right;
                bottom = safe.bottom;
            } else {
                // Before API 30 the system window insets are used, and from API 28 each side is
                // widened to the cutout's safe inset by taking the larger value.
                left = insets.getSystemWindowInsetLeft();
                top = insets.getSystemWindowInsetTop();
                right = insets.getSystemWindowInsetRight();
                bottom = insets.getSystemWindowInsetBottom();
                if (Build.VERSION.SDK_INT >= 28 && insets.getDisplayCutout() != null) {
                    left = Math.max(left, insets.getDisplayCutout().getSafeInsetLeft());
                    top = Math.max(top, insets.getDisplayCutout().getSafeInsetTop());
                    right = Math.max(right, insets.getDisplayCutout().getSafeInsetRight());
                    bottom = Math.max(bottom, insets.getDisplayCutout().getSafeInsetBottom());
                }
            }

            // Padding is reset only when a side actually differs, so repeated inset dispatches
            // with the same values leave the view alone.
            if (view.getPaddingLeft() != left
                    || view.getPaddingTop() != top
                    || view.getPaddingRight() != right
                    || view.getPaddingBottom() != bottom)
                view.setPadding(left, top, right, bottom);
            // The insets are returned as they came, not consumed, so children still receive them.
            return insets;
        });
        // Posting the request means the listener runs with current insets even if they were
        // dispatched before it was installed.
        root.post(root::requestApplyInsets);
    }

    public static final class Icon extends View {
        private final int color;
        private final String kind;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Icon(Context context, String kind, int color) {
            super(context);
            this.kind = kind;
            this.color = color;
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float density = getResources().getDisplayMetrics().density;
            canvas.save();
            // After the translate and scale, path coordinates are dp offsets from the view center:
            // (3, -8) is 3dp right of and 8dp above the center, and the 2f stroke is 2dp wide.
            canvas.translate(getWidth() / 2f, getHeight() / 2f);
            canvas.scale(density, density);
            paint.setColor(color);
            paint.setStrokeWidth(2f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);

            // If kind matches none of the branches, the path stays empty and nothing is drawn; for
            // "search", the circle is drawn first and the path adds only the handle.
            Path path = new Path();
            if (kind.equals("back")) {
                path.moveTo(3, -8);
                path.lineTo(-5, 0);
                path.lineTo(3, 8);
            } else if (kind.equals("next")) {
                path.moveTo(-3, -5);
                path.lineTo(2, 0);
                path.lineTo(-3, 5);
            } else if (kind.equals("check")) {
                path.moveTo(-7, 0);
                path.lineTo(-2, 5);
                path.lineTo(8, -5);
            } else if (kind.equals("search")) {
                canvas.drawCircle(-2, -2, 6, paint);
                path.moveTo(3, 3);
                path.lineTo(8, 8);
            } else if (kind.equals("close")) {
                path.moveTo(-5, -5);
                path.lineTo(5, 5);
                path.moveTo(5, -5);
                path.lineTo(-5, 5);
            }
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }

    public static final class Toggle extends CompoundButton {
        private final LunaUi ui;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Toggle(LunaUi ui, String label, boolean checked) {
            super(ui.context);
            this.ui = ui;
            // Removing the button drawable drops the platform check graphic. onDraw never calls
            // super, so the label text is not painted; it serves as the accessible name.
            setButtonDrawable(null);
            setText(label);
            setContentDescription(label);
            setChecked(checked);
        }

        @Override
        protected void onMeasure(int width, int height) {
            // The preferred size is 56dp each way; resolveSize caps it under AT_MOST and replaces
            // it under EXACTLY.
            setMeasuredDimension(resolveSize(ui.dp(56), width), resolveSize(ui.dp(56), height));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float density = getResources().getDisplayMetrics().density;
            float trackWidth = 44 * density;
            float trackHeight = 26 * density;
            // The 44x26dp track is centered, and radius 13dp is half its height, which gives pill
            // ends.
            float left = (getWidth() - trackWidth) / 2f;
            float top = (getHeight() - trackHeight) / 2f;
            paint.setColor(isChecked()
                    ? 0xFF20D5EC
                    : ui.dark ? 0xFF555555 : 0xFFD3D3D3);
            // setAlpha after setColor overrides the color's alpha, so a disabled track is drawn at
            // 100/255.
            paint.setAlpha(isEnabled() ? 255 : 100);
            float radius = 13 * density;
            canvas.drawRoundRect(left, top, left + trackWidth, top + trackHeight,
                    radius, radius, paint);

            // The knob sits on the right when checked, mirrored for RTL layouts.
            boolean rightToLeft = isChecked()
                    != (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha(isEnabled() ? 255 : 160);
            // 13dp centers the knob in the left cap and 31dp (44 − 13) in the right one; with
            // radius 10dp this leaves a 3dp margin. Example: checked in LTR gives true != false =
            // true, so the knob is at 31dp.
            canvas.drawCircle(left + (rightToLeft ? 31 : 13) * density,
                    top + radius, 10 * density, paint);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(info);
            // Reporting the Switch class name makes accessibility services announce this as an
            // on/off switch.
            info.setClassName("android.widget.Switch");
        }
    }
}
