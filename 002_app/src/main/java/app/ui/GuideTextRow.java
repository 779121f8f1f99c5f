/*
 * A horizontal row made of a star icon, a title, a thin divider and a subtitle, all built in code.
 * Setting the texts decides which children are visible, formats the subtitle through the commerce
 * host service and builds the row's accessibility description. Reset hides everything, and the
 * constructor ends with reset, so a new row starts hidden. One content color can tint all four
 * children.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.livesdkapi.host.IHostCommerce;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import java.util.List;

import online.lihon.tiktok.R;

public final class GuideTextRow extends LinearLayout {
    public final TuxIconView icon;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final View divider;

    /**
     * Converts dp to pixels, truncating any fraction through the int cast.
     */
    public static int dp(int value) {
        return (int) ResourceUtils.dpToPx(value);
    }

    public final void setTexts(String title, String subtitle) {
        // Null texts are treated as empty, so a null title hides the icon and the title the same
        // way an empty string does.
        if (title == null) {
            title = "";
        }
        if (subtitle == null) {
            subtitle = "";
        }
        boolean hasTitle = title.length() > 0;
        boolean hasSubtitle = subtitle.length() > 0;

        TuxIconView icon = this.icon;
        // The icon and the title share one visibility, taken from whether a title exists.
        int iconVisibility = hasTitle ? VISIBLE : GONE;
        ViewUtils.setViewVisibility(icon, iconVisibility);
        ViewUtils.setTextViewVisibility(titleView, iconVisibility);
        titleView.setText(title);

        // The divider shows only when both texts exist. A row with only a subtitle has no divider
        // in front of it.
        int dividerVisibility = ((hasTitle && hasSubtitle) ? VISIBLE : GONE);
        ViewUtils.setDividerVisibility(dividerVisibility, divider);
        ViewUtils.setTextViewVisibility(subtitleView, hasSubtitle ? VISIBLE : GONE);
        // The subtitle goes through the host service's formatter only when it is non-empty.
        // Otherwise the view is cleared.
        subtitleView.setText(hasSubtitle
                ? ServiceLocator7.getService(IHostCommerce.class).formatText(getContext(), subtitle)
                : "");

        // The row hides itself when both texts are empty. The old and new visibility are both
        // passed so the animator can tell what changed.
        int newVisibility = (hasTitle || hasSubtitle) ? VISIBLE : GONE;
        int oldVisibility = getVisibility();
        setVisibility(newVisibility);
        VisibilityAnimator.animate(oldVisibility, newVisibility, this);

        // The description uses the raw title but the formatted subtitle, read back from its view.
        // A missing part leaves a null slot for the join to handle.
        @SuppressWarnings("unchecked")
        List<CharSequence> parts = ArrayUtils.toList(new CharSequence[]{
                hasTitle ? title : null,
                hasSubtitle ? subtitleView.getText() : null
        });
        String joined = ListUtils3.join(parts, ", ", null, null, 0, null, null, 62);
        setContentDescription(joined);
    }

    /**
     * Clears all texts and the description, hides every child and then the row itself, animating
     * from the row's prior visibility.
     */
    public final void reset() {
        titleView.setText("");
        subtitleView.setText("");
        setContentDescription(null);

        ViewUtils.setViewVisibility(icon, GONE);
        ViewUtils.setTextViewVisibility(titleView, GONE);
        ViewUtils.setDividerVisibility(GONE, divider);
        ViewUtils.setTextViewVisibility(subtitleView, GONE);

        int oldVisibility = getVisibility();
        setVisibility(GONE);
        VisibilityAnimator.animate(oldVisibility, GONE, this);
    }

    /**
     * One color goes to the icon tint, both texts and the divider background.
     */
    public final void setContentColor(int color) {
        icon.setTintColor(color);
        titleView.setTextColor(color);
        subtitleView.setTextColor(color);
        divider.setBackgroundColor(color);
    }

    public GuideTextRow(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The icon is excluded from accessibility, so the row's own joined description is what
        // gets read.
        TuxIconView iconView = new TuxIconView(context, null, 0, 6, null);
        iconView.setIconRes(R.raw.icon_star_fill);
        iconView.setContentDescription(null);
        iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        icon = iconView;

        TuxTextView mainText = new TuxTextView(getContext(), null, 6, 0);
        mainText.setTuxFont(72);
        mainText.setGravity(Gravity.CENTER_VERTICAL);
        mainText.setMaxLines(1);
        titleView = mainText;

        View divider = new View(context);
        ViewUtils.setViewAlpha(divider, 0.34f);
        this.divider = divider;

        TuxTextView subText = new TuxTextView(getContext(), null, 6, 0);
        subText.setTuxFont(72);
        subText.setGravity(Gravity.CENTER_VERTICAL);
        subText.setMaxLines(1);
        // Only the subtitle ellipsizes at the end. The title is limited to one line with no
        // ellipsize set.
        subText.setEllipsize(TextUtils.TruncateAt.END);
        subText.setMaxLines(1);
        subtitleView = subText;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        int iconSize = dp(12);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.setMarginEnd(dp(2));
        addView(iconView, iconParams);

        LayoutParams titleParams = new LayoutParams(-2, -2);
        addView(titleView, titleParams);

        // The divider is 0.5 dp wide and 5 dp tall, with 4 dp of margin on each side.
        int dividerSmall = (int) ResourceUtils.dpToPx(0.5f);
        int dividerH = dp(5);
        LayoutParams dividerParams = new LayoutParams(dividerSmall, dividerH);
        dividerParams.setMarginStart(dp(4));
        dividerParams.setMarginEnd(dp(4));
        addView(divider, dividerParams);

        LayoutParams subParams = new LayoutParams(-2, -2);
        addView(subtitleView, subParams);

        // Reset runs after all children are added, since it touches every one of them.
        reset();
    }
}
