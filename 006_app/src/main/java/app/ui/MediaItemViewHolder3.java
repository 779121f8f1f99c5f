/*
 * RecyclerView holder for a media cell. It stores the image and badge views at construction and
 * sets up the text host lazily. It also sets up a lazy counter, but only when FeatureFlags52.value
 * is negative. The icon view is resolved on demand by bindIconState. bindImageUrls loads a URL
 * list into the image view or shows a fixed drawable when the list is null or empty.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

import java.util.List;

public final class MediaItemViewHolder3 extends RecyclerView.ViewHolder {
    public final SmartImageView imageView;
    public final AvatarStackView badgeView;
    public final LazyValue lazyTextHost;
    public final int featureFlag = FeatureFlags52.value;
    /**
     * The flag is read once per holder, and a value of 0 or more leaves lazyCounter null, so
     * readers must null-check it.
     */
    public final LazyValue lazyCounter = featureFlag < 0 ? LazyFactory.create(new CounterInitializer()) : null;
    public TuxIconView iconView;
    public CoverUrlCache imageTarget;

    public MediaItemViewHolder3(View itemView) {
        super(itemView);
        this.imageView = (SmartImageView) itemView.findViewById(2131369281);
        this.badgeView = (AvatarStackView) itemView.findViewById(2063860076);
        this.lazyTextHost = LazyFactory.create(new TextHostInitializer(itemView));
    }

    public final void bindIconState(int state) {
        // The icon is resolved only by a state-0 call while still unset. The ViewStub's view is
        // used if it is a TuxIconView; otherwise a direct id lookup is used. Calls with other
        // states before that leave iconView null, so nothing is set.
        if (state == 0 && iconView == null) {
            View itemView = super.itemView;
            ViewStub stub = (ViewStub) itemView.findViewById(2131402402);
            View inflated = stub != null ? ViewUtils.unwrap(stub) : null;
            TuxIconView tuxIcon;
            if (inflated instanceof TuxIconView) {
                tuxIcon = (TuxIconView) inflated;
            } else {
                tuxIcon = null;
            }
            if (tuxIcon == null) {
                tuxIcon = (TuxIconView) super.itemView.findViewById(2131401563);
            }
            iconView = tuxIcon;
        }
        TuxIconView iconView = this.iconView;
        if (iconView != null) {
            ViewUtils.setIconState(iconView, state);
        }
    }

    public final
    void bindImageUrls(List<String> urlList) {
        if (urlList != null && !urlList.isEmpty()) {
            ImageRequest2 request = ImageLoader.load(
                new ImageUrlList(urlList)
            );
            request.into(this.imageView);
            ViewUtils.display(request);
        } else {
            // The null-or-empty branch casts imageView, which throws ClassCastException unless the
            // runtime view is an AvatarImageView.
            AvatarImageView avatarImageView = (AvatarImageView) imageView;
            avatarImageView.setImageResource(2131099674);
        }
    }
}
