/*
 * A FrameLayout that shows a tip text and a cancel action. It finds both child views by id on
 * first access and caches them in fields, which setters can also replace. It also carries a data
 * channel that its owner sets and reads back.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class TipLayout extends FrameLayout {
    public StyledTextView tipTextView;
    public LinearLayout cancelActionView;
    public DataChannel dataChannel;

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Searches for R.id.div only while the cache is null. If the search finds nothing, it stores
     * null and searches again on the next call. The cast throws if the view with that id is not a
     * LinearLayout.
     */
    public final LinearLayout getCancelActionFromXml() {
        View v = cancelActionView;
        if (v == null) {
            v = findViewById(R.id.div);
            cancelActionView = (LinearLayout) v;
        }
        return (LinearLayout) v;
    }

    public final DataChannel getDataChannel() {
        return dataChannel;
    }

    /**
     * Works the same way as the cancel action getter, with R.id.tv_tip_text and StyledTextView.
     */
    public final StyledTextView getTvTipTextFromXml() {
        View v = tipTextView;
        if (v == null) {
            v = findViewById(R.id.tv_tip_text);
            tipTextView = (StyledTextView) v;
        }
        return (StyledTextView) v;
    }

    public final void setCancelActionFromXml(LinearLayout view) {
        cancelActionView = view;
    }

    public final void setDataChannel(DataChannel channel) {
        this.dataChannel = channel;
    }

    /**
     * Does nothing when no tip text view is found.
     */
    public final void setTipText(String text) {
        TextView tv = getTvTipTextFromXml();
        if (tv != null) {
            tv.setText(text);
        }
    }

    public final void setTvTipTextFromXml(StyledTextView view) {
        tipTextView = view;
    }
}
