/*
 * A layout, inflated from R.layout.dr8, that gives access to its close button and call-to-action
 * button through getters. Each getter looks its view up by id on first use and caches it, and
 * setters can replace the cached views. The view also holds closeType, which starts as "other".
 * ConfirmClickListener and DeleteClickListener overwrite closeType with "confirm" or "delete"
 * before they dismiss the view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class VideoTagIntroView extends ConstraintLayout {
    public static final int DEFAULT_FLAGS = 0;

    public VideoTagIntroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.inflateInto(context, R.layout.dr8, this);
        // closeType stays "other" unless setCloseType is called.
        this.closeType = "other";
    }

    public final TuxIconView getVideoTagIntroCloseButtonFromXml(){
        TuxIconView tuxIconView;
        // If the id is not found, null is cached and returned, so the next call looks the view up
        // again.
        if ((tuxIconView = this.closeButton) == null) {
            View view = findViewById(R.id.video_tag_intro_close_button);
            this.closeButton = (TuxIconView) view;
            tuxIconView = (TuxIconView) view;
        }
        return tuxIconView;
    }

    public final void setVideoTagIntroCloseButtonFromXml(TuxIconView tuxIconView) {
        this.closeButton = tuxIconView;
    }

    public final ActionButton2 getVideoTagIntroCtaFromXml(){
        ActionButton2 ctaButton2;
        if ((ctaButton2 = this.ctaButton) == null) {
            // The cast fails if the view with this id is not an ActionButton2.
            View view = findViewById(R.id.video_tag_intro_cta);
            this.ctaButton = (ActionButton2) view;
            ctaButton2 = (ActionButton2) view;
        }
        return ctaButton2;
    }

    public final void setVideoTagIntroCtaFromXml(ActionButton2 actionButton2) {
        this.ctaButton = actionButton2;
    }

    public String closeType;

    public TuxIconView closeButton;

    public ActionButton2 ctaButton;

    public final String getCloseType() {
        return this.closeType;
    }

    public final void setCloseType(String closeType) {
        this.closeType = closeType;
    }

}
