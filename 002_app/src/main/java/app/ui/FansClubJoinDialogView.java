/*
 * Frame layout that inflates the join-dialog layout into itself and looks up its title, text,
 * button and icon children. It attaches click handling to the text and button, defers a task on
 * the title view, and loads the super-fan icon from a bundled asset. The data channel and content
 * view are plain holders that this class only stores and returns.
 */
package app.ui;

import Y.ACListenerS167S0100000_40_I1;
import Y.ARunnableS136S0100000_40_I1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class FansClubJoinDialogView extends FrameLayout {
    public View contentView;
    public DataChannel dataChannel;
    /**
     * Starts as FANS_CLUB; nothing in this class changes it.
     */
    public FansClubStyle style = FansClubStyle.FANS_CLUB;
    public final StyledTextView textView;
    public final SlantedTabView titleView;
    public final View superFanButton;
    public final ImageView superFanIcon;

    public FansClubJoinDialogView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        // Passing true attaches the inflated views to this frame, so the findViewById calls below
        // search them.
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.gdi, this, true);
        this.titleView = (SlantedTabView) findViewById(R.id.y2t);
        this.textView = (StyledTextView) findViewById(R.id.n_c);
        this.superFanButton = findViewById(R.id.upi);
        this.superFanIcon = (ImageView) findViewById(R.id.upj);
        findViewById(R.id.doj);
        // The layout may lack any of these children, so each handler is attached only when its
        // lookup returned non-null.
        if (this.textView != null) {
            ViewUtils.setListener(textView, new ACListenerS167S0100000_40_I1(this, 81));
        }
        if (this.superFanButton != null) {
            ViewUtils.bindClickListener(new ACListenerS167S0100000_40_I1(this, 82), this.superFanButton);
        }
        SlantedTabView slantedTabView = this.titleView;
        if (slantedTabView != null) {
            // The task runs later on the view's message queue rather than inside the constructor.
            HandlerHook.viewPost(slantedTabView, new ARunnableS136S0100000_40_I1(this, 87));
        }
        // The icon shows its unselected super-fan image from a bundled asset folder.
        ImageLoader2.loadAsset(superFanIcon, "tiktok_live_new_style_fans_club_join_dialog", "ttlive_icon_super_fan_text_unselected.png");
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final DataChannel getDataChannel() {
        return this.dataChannel;
    }

    public final void setContentView(View view) {
        this.contentView = view;
    }

    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }
}
