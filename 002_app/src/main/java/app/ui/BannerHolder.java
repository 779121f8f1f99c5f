/*
 * Creates a standard bottom banner view that fills its parent's width and wraps it in a
 * TemplateLayout. bindTemplate then builds a template from the view's context and refreshes that
 * layout with it.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.base.ui.bottom.banner.standard.StandardFeedBottomBannerView;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate;

import kotlin.jvm.functions.Function1;

public final class BannerHolder {

    public final StandardFeedBottomBannerView view;
    public TemplateLayout layout;
    public StandardFeedBottomBannerTemplate template;

    public BannerHolder(Context context) {
        StandardFeedBottomBannerView banner = new StandardFeedBottomBannerView(context, null, 6);
        // MATCH_PARENT width, WRAP_CONTENT height
        ViewGroup.MarginLayoutParams lp =
            new ViewGroup.MarginLayoutParams(-1, -2);
        ViewUtils2.prepare(banner);
        banner.setLayoutParams(lp);
        this.view = banner;
        this.layout = new TemplateLayout(view, view);
    }

    /**
     * Does nothing if layout has been set to null, since the field is public and mutable, or if
     * the factory returns null. Otherwise the new template replaces any stored one before refresh
     * runs.
     */
    public final void bindTemplate(Function1<? super Context, ? extends StandardFeedBottomBannerTemplate> factory) {
        TemplateLayout l = this.layout;
        if (l == null) return;
        Context ctx = view.getContext();
        // The factory gets the banner view's own Context, not the one passed to the constructor,
        // though both come from the same creation.
        StandardFeedBottomBannerTemplate built = factory.invoke(ctx);
        if (built == null) return;
        this.template = built;
        built.refresh(l);
    }
}
