/*
 * Full-size FrameLayout for a publish card that finds its child views lazily. Each getter returns
 * its cached field or, on the first call, looks the view up by id and caches it. The setters
 * overwrite that cache, so a view set there is returned afterwards instead of the one in the
 * layout. The constructor calls ViewUtils2.initView and then sizes the card to fill its parent.
 * setCancelClickLogic goes through the cancel button getter, so that button must be present in the
 * view tree or set beforehand.
 */
package app.ui;

import Y.ACListenerS159S0100000_32_I1;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PublishCardView extends FrameLayout {
    public TuxIconView cancelButton;
    public LifecycleTag ivAvatar;
    public FrameLayout quickPublish;
    public LinearLayout storyNormalQuickPost;
    public FrameLayout statusView;
    public CaptionLoadingPanel dualBallLoading;
    public SmartImageView coverVideoView;
    public TuxIconView errorView;
    /**
     * Holds publish parameters; only getParams and setParams touch this field here.
     */
    public PublishParams4 params;

    public final FrameLayout getStatusViewFromXml() {
        FrameLayout view = this.statusView;
        // A null cache triggers a lookup. If the id is absent, findViewById returns null, nothing
        // is cached, and the search repeats on every call.
        if (view == null) {
            view = this.findViewById(R.id.x73);
            this.statusView = view;
        }

        return view;
    }

    /**
     * Passing null clears the cache, so the next getter call searches the layout again.
     */
    public final void setStatusViewFromXml(FrameLayout layout) {
        this.statusView = layout;
    }

    public final LinearLayout getStoryNormalQuickPostFromXml() {
        LinearLayout view = this.storyNormalQuickPost;
        if (view == null) {
            view = this.findViewById(R.id.xdr);
            this.storyNormalQuickPost = view;
        }

        return view;
    }

    /**
     * Any view stored here is returned by the getter as is, without checking that it is part of
     * this layout.
     */
    public final void setStoryNormalQuickPostFromXml(LinearLayout layout) {
        this.storyNormalQuickPost = layout;
    }

    public final FrameLayout getQuickPublishFromXml() {
        FrameLayout view = this.quickPublish;
        if (view == null) {
            view = this.findViewById(R.id.tn0);
            this.quickPublish = view;
        }

        return view;
    }

    public final void setQuickPublishFromXml(FrameLayout layout) {
        this.quickPublish = layout;
    }

    public final LifecycleTag getIvAvatarFromXml() {
        LifecycleTag view = this.ivAvatar;
        if (view == null) {
            view = this.findViewById(R.id.lwg);
            this.ivAvatar = view;
        }

        return view;
    }

    public final void setIvAvatarFromXml(LifecycleTag avatar) {
        this.ivAvatar = avatar;
    }

    public final TuxIconView getCancelButtonFromXml() {
        TuxIconView view = this.cancelButton;
        if (view == null) {
            view = this.findViewById(R.id.diy);
            this.cancelButton = view;
        }

        return view;
    }

    public final void setCancelButtonFromXml(TuxIconView view) {
        this.cancelButton = view;
    }

    public final TuxIconView getErrorViewFromXml() {
        TuxIconView view = this.errorView;
        if (view == null) {
            view = this.findViewById(R.id.hrw);
            this.errorView = view;
        }

        return view;
    }

    public final void setErrorViewFromXml(TuxIconView view) {
        this.errorView = view;
    }

    /**
     * The same lazy lookup applies here. The cast to CaptionLoadingPanel is checked when
     * findViewById returns, so a view of another type under this id throws ClassCastException.
     */
    public final CaptionLoadingPanel getDualBallLoadingFromXml() {
        CaptionLoadingPanel view = this.dualBallLoading;
        if (view == null) {
            view = this.findViewById(R.id.gnw);
            this.dualBallLoading = view;
        }

        return view;
    }

    public final void setDualBallLoadingFromXml(CaptionLoadingPanel loading) {
        this.dualBallLoading = loading;
    }

    public final SmartImageView getCoverVideoViewFromXml() {
        SmartImageView view = this.coverVideoView;
        if (view == null) {
            view = this.findViewById(R.id.ffc);
            this.coverVideoView = view;
        }

        return view;
    }

    public final void setCoverVideoViewFromXml(SmartImageView view) {
        this.coverVideoView = view;
    }

    public final PublishParams4 getParams() {
        return this.params;
    }

    public final void setParams(PublishParams4 params) {
        this.params = params;
    }

    public PublishCardView(Context context) {
        super(context, null, 0);
        // -1 for both width and height is MATCH_PARENT, so the card fills its parent in both
        // directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        ViewUtils2.initView(this);
        this.setLayoutParams(params);
    }

    public final void setCancelClickLogic(Function0<Unit> function) {
        // Uses the lazy getter, so this finds and caches the cancel button if it is not already
        // cached. Each call installs a new listener that wraps function.
        ViewUtils.setOnClickListener(this.getCancelButtonFromXml(), new ACListenerS159S0100000_32_I1(function, 78));
    }
}
