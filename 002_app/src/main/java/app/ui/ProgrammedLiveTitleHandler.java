/*
 * Handler callback for the title widget with two message codes. Code 0 starts the title marquee.
 * Code 1 lets the title wrap to at most two lines ending in an ellipsis and sets the icon to
 * R.drawable.fdd. Every message, including unknown codes or missing views, returns true, so the
 * message counts as handled.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveTitleWidget;

import online.lihon.tiktok.R;

public final class ProgrammedLiveTitleHandler implements Handler.Callback {
    public final ProgrammedLiveTitleWidget widget;

    public ProgrammedLiveTitleHandler(ProgrammedLiveTitleWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        if (what != 0) {
            if (what == 1) {
                ProgrammedLiveTitleWidget w = this.widget;
                // Each view is checked on its own, so a missing title still lets the icon be set.
                TextView titleView = w.titleView;
                if (titleView != null) {
                    titleView.setSingleLine(false);
                    titleView.setMaxLines(2);
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                }
                LiveIconView iconView = w.iconView;
                if (iconView != null) {
                    iconView.setIcon(R.drawable.fdd);
                }
            }
            return true;
        } else {
            MarqueeTextView titleView = this.widget.titleView;
            if (titleView != null) {
                titleView.startMarquee();
                return true;
            }
            return true;
        }
    }
}
