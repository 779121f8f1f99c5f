/*
 * Builds a vertical list row from an inflated layout that holds a title and a dividing line. bind
 * fills in the title, installs a click chain built from the handler and the item, and hides the
 * line on the last row.
 */
package app.ui;

import Y.ACListenerS105S0200000_24_I1;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.guard.ClickGuardWrapper;

import app.click.TrackedClickListener;

import online.lihon.tiktok.R;

public final class DividerItemView extends LinearLayout {
    public View dividingLine;
    public final TextView titleView;

    /**
     * Looks the line up once by id and caches it; a value set through the setter is returned
     * instead of a lookup.
     */
    public final View getDividingLineFromXml() {
        View line = this.dividingLine;
        if (line == null) {
            View child = this.findViewById(R.id.gbc);
            this.dividingLine = child;
            line = child;
        }
        return line;
    }

    public final void setDividingLineFromXml(View line) {
        this.dividingLine = line;
    }

    public DividerItemView(Context context) {
        super(context);
        ViewUtils.inflateInto(getContext(), R.layout.b99, this);
        int padding = (int) ViewVisibility.dpToPx(16.0F, getContext());
        this.setPadding(padding, 0, padding, 0);
        this.setOrientation(1);
        this.setBackgroundResource(R.drawable.aqu);
        TextView title = (TextView) this.findViewById(R.id.tv4);
        this.titleView = title;
    }

    public final void bind(SettingItem item, SettingItemClickHandler clickHandler, boolean isLast) {
        TextView view = this.titleView;
        // The title view is null if the inflated layout lacks it, and a null title is shown as an
        // empty string.
        if (view != null) {
            String title = item.title;
            String safeTitle = title != null ? title : "";
            view.setText(safeTitle);
        }

        // The click chain is built the same way as the row's own: optional ClickGuardWrapper, then
        // TrackedClickListener.
        View.OnClickListener internalListener = new ACListenerS105S0200000_24_I1(clickHandler, item, 73);

        if (FeatureFlags8.clickGuardEnabled) {
            internalListener = new ClickGuardWrapper(internalListener);
        }

        View.OnClickListener trackedClick = new TrackedClickListener(internalListener);

        if (AppContextHolder6.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }

        this.setOnClickListener(trackedClick);

        // INVISIBLE (4) hides the last row's line but keeps its space, so the row's height does
        // not change.
        if (isLast) {
            ViewUtils.setVisibility(4, this.getDividingLineFromXml());
        } else {
            ViewUtils.setVisibility(0, this.getDividingLineFromXml());
        }
    }
}
