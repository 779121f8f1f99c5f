/*
 * Image-load callback for one avatar view that clears a loaded flag on its owning AvatarItemView.
 * It picks mainAvatarLoaded or subAvatarLoaded by the view's id. Both the success path and the
 * failure path set the chosen flag to false, and failure also reports code 40008 with the
 * throwable's text. A null view or any other id leaves both flags unchanged.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

import online.lihon.tiktok.R;

public final class AvatarLoadListener
extends ControllerListener {
    public final AvatarView avatarView;
    public final AvatarItemView itemView;

    @Override
    public final void onLoadSuccess(String str, Object object, Animatable animatable) {
        View view = this.avatarView;
        if (view != null && view.getId() == R.id.qe3) {
            this.itemView.mainAvatarLoaded = false;
        } else {
            view = this.avatarView;
            if (view != null && view.getId() == R.id.sov) {
                this.itemView.subAvatarLoaded = false;
            }
        }
    }

    @Override
    public final void onLoadFailure(String str, Throwable throwable) {
        View view = this.avatarView;
        if (view != null && view.getId() == R.id.qe3) {
            this.itemView.mainAvatarLoaded = false;
        } else {
            view = this.avatarView;
            if (view != null && view.getId() == R.id.sov) {
                this.itemView.subAvatarLoaded = false;
            }
        }
        // String.valueOf turns a null throwable into the text "null" instead of throwing, so the
        // report is still sent.
        MonitorReporter6.INSTANCE.report(40008, String.valueOf(throwable), null);
    }

    public AvatarLoadListener(AvatarView avatarView, AvatarItemView avatarItemView) {
        this.avatarView = avatarView;
        this.itemView = avatarItemView;
    }
}
