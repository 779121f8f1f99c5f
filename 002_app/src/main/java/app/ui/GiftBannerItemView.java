/*
 * Fixed banner view that inflates its layout into itself, then shows no icon and a text string
 * from resources. It refuses swipe-to-dismiss.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import online.lihon.tiktok.R;

public final class GiftBannerItemView extends ConstraintLayout implements BannerView {
    public final ImageView leadingIcon;
    public final StyledTextView bannerText;

    @Override
    public final boolean canSwipeToDismiss() {
        return false;
    }

    public GiftBannerItemView(Context context, AttributeSet attributeSet) {
        // Delegates with a default style attribute of 0.
        this(context, attributeSet, 0);
    }

    public GiftBannerItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout must contain the two ids below as an ImageView and a StyledTextView, or
        // construction fails with a cast or null error.
        ViewGroup.inflate(context, R.layout.i9_, this);
        View findViewById = findViewById(R.id.n9c);
        this.leadingIcon = (ImageView) findViewById;
        findViewById = findViewById(R.id.jcv);
        this.bannerText = (StyledTextView) findViewById;
        this.leadingIcon.setImageDrawable(null);
        this.bannerText.setText(ResourceUtils.getString(2131855814));
    }
}
