/*
 * Image-load callback that records on an AvatarItemView whether one avatar view loaded with real
 * content, picking mainAvatarLoaded or subAvatarLoaded by the view's id. On success the flag
 * becomes true only when both the loaded object and the ImageModel given at construction are
 * non-null. On failure the flag becomes false and code 40008 is reported with the error text.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;

import online.lihon.tiktok.R;

public final class AvatarLoadWithModelListener
extends ControllerListener {
    public final AvatarView avatarView;
    public final ImageModel model;
    public final AvatarItemView itemView;

    @Override
    public final void onLoadSuccess(String str, Object object, Animatable animatable) {
        AvatarView avatarView = this.avatarView;
        // Starts false so that a null object or null model leaves the flag false; for example, a
        // success with a null model still records the avatar as not loaded.
        boolean bl = false;
        if (avatarView != null && avatarView.getId() == R.id.qe3) {
            AvatarItemView avatarItemView = this.itemView;
            if (object != null && this.model != null) {
                bl = true;
            }
            avatarItemView.mainAvatarLoaded = bl;
        } else {
            avatarView = this.avatarView;
            if (avatarView != null && avatarView.getId() == R.id.sov) {
                AvatarItemView avatarItemView = this.itemView;
                if (object != null && this.model != null) {
                    bl = true;
                }
                avatarItemView.subAvatarLoaded = bl;
            }
        }
    }

    @Override
    public final void onLoadFailure(String str, Throwable throwable) {
        // Failure always writes false. A view with neither id changes no flag but is still
        // reported below.
        View view = this.avatarView;
        if (view != null && view.getId() == R.id.qe3) {
            this.itemView.mainAvatarLoaded = false;
        } else {
            view = this.avatarView;
            if (view != null && view.getId() == R.id.sov) {
                this.itemView.subAvatarLoaded = false;
            }
        }
        MonitorReporter6.INSTANCE.report(40008, String.valueOf(throwable), null);
    }

    public AvatarLoadWithModelListener(AvatarView avatarView, AvatarItemView avatarItemView, ImageModel imageModel) {
        this.avatarView = avatarView;
        this.itemView = avatarItemView;
        this.model = imageModel;
    }
}
