/*
 * Frame layout that inflates its own child layout and keeps references to the avatar container,
 * wording text, avatar stack and trailing icon found in it. The setters act on those children only
 * when the lookup found them; otherwise the call does nothing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class SourceFromView extends FrameLayout {
    /**
     * Shared binder instance; its methods are all static, so it carries no state.
     */
    public static final SourceFromBinder helper = new SourceFromBinder();
    public Integer cachedCount;
    public final View avatarsView;
    public final TuxTextView wordingView;
    public final AvatarStackView imageGroup;
    public final TuxIconView endIcon;

    public final void setEndIcon(TuxIconParams tuxIconParams) {
        TuxIconView tuxIconView = this.endIcon;
        if (tuxIconView != null) {
            tuxIconView.setTuxIcon(tuxIconParams);
        }
    }

    public final void setHorizontalPadding(int i) {
        View view = this.avatarsView;
        if (view != null) {
            ViewPostUtils.setHorizontalPadding(i, view);
        }
    }

    public SourceFromView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The layout is inflated with attach set to true, and this must come before the
        // findViewById calls, which search this view's new children.
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.f9w, this, true);
        this.avatarsView = findViewById(R.id.wvv);
        this.wordingView = (TuxTextView) findViewById(R.id.tv_source_from_entities);
        this.imageGroup = (AvatarStackView) findViewById(R.id.bov);
        this.endIcon = (TuxIconView) findViewById(R.id.kme);
    }
}
