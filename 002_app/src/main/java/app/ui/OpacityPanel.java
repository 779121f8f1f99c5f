/*
 * Constraint layout panel for choosing an opacity. It inflates its own layout, then wires a back
 * icon, a seek bar that starts at AppSettings2.opacity, and 20%, 60% and 100% labels. Child views
 * are looked up by id on first use and cached in fields, which the setters can overwrite. Seek bar
 * changes leave the panel through OpacitySeekListener, which passes the progress to the
 * ActionCallback4 set with setCallBack; until one is set, changes are dropped.
 */
package app.ui;

import Y.ACListenerS144S0100000_17_I1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;

import online.lihon.tiktok.R;

public final class OpacityPanel extends ConstraintLayout {

    /**
     * Receiver of opacity changes; while it is null, OpacitySeekListener skips the notification.
     */
    public ActionCallback4 callBack;

    /**
     * Cached child views: each is null until its getter first looks it up or a setter assigns it.
     */
    public LiveIconView backView;

    public OpacitySeekBar opacityBar;

    public ConstraintLayout opacityView;

    public StyledTextView view100;

    public StyledTextView view20;

    public StyledTextView view60;

    public OpacityPanel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflation must come first, because every getter finds its view with findViewById on this
     * layout; before inflation the lookup finds nothing and the calls below would fail on null.
     */
    public OpacityPanel(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewGroup.inflate(this.getContext(), R.layout.i13, this);
        this.setBackgroundResource(R.drawable.dwr);
        // The back icon's click handler is built with this panel and the value 37; what it does is
        // defined in that listener class.
        ViewUtils.bindClick(this.getBackViewFromXml(), new ACListenerS144S0100000_17_I1(this, 37));
        // Gives the opacity area a do-nothing click listener of its own.
        ViewUtils.setClickListener(this.getOpacityViewFromXml(), NoOpClickListener5.INSTANCE);
        OpacitySeekBar opacitySeekBar = this.getOpacityBarFromXml();
        // The stored setting is read as a Number and truncated to an int progress.
        opacitySeekBar.setCurrentProgress(((Number) AppSettings2.opacity.getValue()).intValue());
        OpacitySeekBar opacitySeekBar2 = this.getOpacityBarFromXml();
        // Passes minus 6.5 dp in pixels, truncated, to applyOffset. At a density of 2 this is 6.5
        // × 2 = 13.0, so -13 px.
        ViewUtils4.applyOffset(-(int) ResourceUtils.dpToPx(6.5f), opacitySeekBar2);
        // The listener is registered after the initial progress is set. callBack is still null
        // during construction, so nothing is forwarded from here.
        this.getOpacityBarFromXml().setSeekbarListener(new OpacitySeekListener(this));
        this.getView20FromXml().setText("20%");
        this.getView60FromXml().setText("60%");
        this.getView100FromXml().setText("100%");
    }

    /**
     * Finds the back icon by id on the first call and caches it; later calls return the cached
     * view. A view of another type at that id throws ClassCastException.
     */
    public final LiveIconView getBackViewFromXml() {
        LiveIconView liveIconView;
        LiveIconView liveIconView2 = this.backView;
        if (liveIconView2 == null) {
            View view = this.findViewById(R.id.bsv);
            this.backView = liveIconView = (LiveIconView) view;
            return (LiveIconView) view;
        }
        return liveIconView2;
    }

    public final ActionCallback4 getCallBack() {
        return this.callBack;
    }

    /**
     * Same lazy lookup and caching, for the seek bar.
     */
    public final OpacitySeekBar getOpacityBarFromXml() {
        OpacitySeekBar opacitySeekBar;
        OpacitySeekBar opacitySeekBar2 = this.opacityBar;
        if (opacitySeekBar2 == null) {
            View view = this.findViewById(R.id.qek);
            this.opacityBar = opacitySeekBar = (OpacitySeekBar) view;
            return (OpacitySeekBar) view;
        }
        return opacitySeekBar2;
    }

    /**
     * Same lazy lookup and caching, for the opacity area container.
     */
    public final ConstraintLayout getOpacityViewFromXml() {
        ConstraintLayout constraintLayout;
        ConstraintLayout constraintLayout2 = this.opacityView;
        if (constraintLayout2 == null) {
            View view = this.findViewById(R.id.qel);
            this.opacityView = constraintLayout = (ConstraintLayout) view;
            return (ConstraintLayout) view;
        }
        return constraintLayout2;
    }

    /**
     * Same lazy lookup and caching, for the 100% label.
     */
    public final StyledTextView getView100FromXml() {
        StyledTextView styledTextView;
        StyledTextView styledTextView2 = this.view100;
        if (styledTextView2 == null) {
            View view = this.findViewById(R.id.view_100);
            this.view100 = styledTextView = (StyledTextView) view;
            return (StyledTextView) view;
        }
        return styledTextView2;
    }

    /**
     * Same lazy lookup and caching, for the 20% label.
     */
    public final StyledTextView getView20FromXml() {
        StyledTextView styledTextView;
        StyledTextView styledTextView2 = this.view20;
        if (styledTextView2 == null) {
            View view = this.findViewById(R.id.view_20);
            this.view20 = styledTextView = (StyledTextView) view;
            return (StyledTextView) view;
        }
        return styledTextView2;
    }

    /**
     * Same lazy lookup and caching, for the 60% label.
     */
    public final StyledTextView getView60FromXml() {
        StyledTextView styledTextView;
        StyledTextView styledTextView2 = this.view60;
        if (styledTextView2 == null) {
            View view = this.findViewById(R.id.view_60);
            this.view60 = styledTextView = (StyledTextView) view;
            return (StyledTextView) view;
        }
        return styledTextView2;
    }

    /**
     * Setters replace a cached view. Setting null makes the next getter look the view up again.
     */
    public final void setBackViewFromXml(LiveIconView liveIconView) {
        this.backView = liveIconView;
    }

    public final void setCallBack(ActionCallback4 actionCallback4) {
        this.callBack = actionCallback4;
    }

    public final void setOpacityBarFromXml(OpacitySeekBar opacitySeekBar) {
        this.opacityBar = opacitySeekBar;
    }

    public final void setOpacityViewFromXml(ConstraintLayout constraintLayout) {
        this.opacityView = constraintLayout;
    }

    public final void setView100FromXml(StyledTextView styledTextView) {
        this.view100 = styledTextView;
    }

    public final void setView20FromXml(StyledTextView styledTextView) {
        this.view20 = styledTextView;
    }

    public final void setView60FromXml(StyledTextView styledTextView) {
        this.view60 = styledTextView;
    }
}
