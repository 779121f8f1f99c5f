/*
 * Binds the translate row of a review cell: a label, a language icon and a see-original area
 * looked up in the cell's item view. bind depends on the views and holder that attach stores, and
 * skips most view steps when one is null. On each bind it may clear the row, shows the
 * see-original area and requests a translation when translated content exists, binds the click
 * listener, and sets the icon and label from the model's wantTranslate flag.
 */
package app.ui;

import Y.ACListenerS106S0200000_25_I1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ReviewTranslateCellImpl implements ReviewTranslatable {
    /**
     * Set by attach; bind uses it to report tracking events and to reach the item view's Context.
     */
    public ReviewCellHolder holder;
    public TuxTextView translateText;
    public TuxIconView translateIcon;
    public View seeOriginalView;
    /**
     * Called during a bind that has translated content, to get the current ReviewActions; a null
     * result skips the translate request.
     */
    public final Function0<ReviewActions> actionsProvider;
    public final Function1<Boolean, Unit> onToggle;
    public final Function1<Boolean, Unit> onSeeOriginal;
    /**
     * Its clearOnRebind flag decides whether a bind with no payloads resets the see-original area
     * and the label.
     */
    public final TranslateConfig translateConfig;

    public ReviewTranslateCellImpl(Function0<? extends ReviewActions> function0, Function1<? super Boolean, Unit> function1, Function1<? super Boolean, Unit> function12, TranslateConfig translateConfig) {
        // These unchecked casts only narrow the wildcard function types to the field types;
        // generics are erased, so nothing is converted at runtime.
        this.actionsProvider = (Function0<ReviewActions>) function0;
        this.onToggle = (Function1<Boolean, Unit>) function1;
        this.onSeeOriginal = (Function1<Boolean, Unit>) function12;
        this.translateConfig = translateConfig;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void onResume(boolean visible) {
    }

    @Override
    public final void attach(ReviewCellHolder reviewCellHolder) {
        this.holder = reviewCellHolder;
        // The views are looked up by id in the holder's itemView; a missing id leaves the field
        // null, and a view of another type under that id makes the cast throw ClassCastException.
        View view = reviewCellHolder.getItemHolder().itemView;
        this.translateText = (TuxTextView) view.findViewById(R.id.zqu);
        this.seeOriginalView = view.findViewById(R.id.vn6);
        this.translateIcon = (TuxIconView) view.findViewById(R.id.kne);
        // Registers the see-original area with the holder for tracking under this key before any
        // bind runs.
        reviewCellHolder.trackView(this.seeOriginalView, "translate.areaSeeOriginal");
        TextView textView = this.translateText;
        if (textView != null) {
            // Seeds the label with the same string resource that bind shows when wantTranslate is
            // true.
            textView.setText(2131848183);
        }
    }

    @Override
    public final void bind(final PoiReviewsApi.PoiReviewModel poiReviewModel, List<? extends Object> list) {
        // Only a bind with an empty payload list clears the row, so partial updates that carry
        // payloads keep the existing translate state.
        if (this.translateConfig.clearOnRebind && list.isEmpty()) {
            ViewVisibility2.hide(this.seeOriginalView);
            TextView textView = this.translateText;
            if (textView != null) {
                textView.setText("");
            }
        }
        // With PoiReviewEntranceText off, this block is skipped and the see-original area keeps
        // its current visibility.
        if (PoiReviewEntranceText.isEnabled()) {
            PoiReviewsApi.PoiReviewContentModel content = poiReviewModel.getContent();
            // A null content model passes null to the check instead of being dereferenced.
            if (StringUtils4.isNotEmpty(content != null ? content.translatedContent : null)) {
                ViewVisibility2.show(this.seeOriginalView);
                ReviewActions actions = this.actionsProvider.invoke();
                if (actions != null) {
                    // Requests the opposite of the current flag; e.g. a model with wantTranslate
                    // false asks for translation with true.
                    actions.translateReview(poiReviewModel, !poiReviewModel.getWantTranslate());
                }
                ReviewCellHolder reviewCellHolder = this.holder;
                if (reviewCellHolder != null) {
                    // Tells the holder's tracking that this review already has a translation.
                    reviewCellHolder.trackView(Boolean.TRUE, "translate.hasBeenTranslate");
                }
            } else {
                ViewVisibility2.hide(this.seeOriginalView);
            }
        }
        final View view = this.seeOriginalView;
        if (view != null) {
            // A new listener holding this binder and the current model is bound on every bind, so
            // clicks use the latest model.
            ViewUtils.bindClickListener(new ACListenerS106S0200000_25_I1(this, poiReviewModel, 55), view);
        }
        TuxIconView tuxIconView = this.translateIcon;
        if (tuxIconView != null) {
            TuxIconParams tuxIconParams = new TuxIconParams();
            // The ticked icon is used when wantTranslate is true and the plain icon otherwise;
            // both use the same tint attribute.
            tuxIconParams.iconRes = poiReviewModel.getWantTranslate() ? R.raw.icon_languages_tick : R.raw.icon_languages;
            tuxIconParams.tintColorAttr = R.attr.a2c;
            tuxIconView.setTuxIcon(tuxIconParams);
        }
        // Context comes from the holder's item view; if the holder or item view is missing it
        // stays null, and the label is then set to null text.
        ReviewCellHolder reviewCellHolder = this.holder;
        Context context = null;
        PowerCell<PoiReviewsApi.PoiReviewModel> itemHolder = reviewCellHolder != null ? reviewCellHolder.getItemHolder() : null;
        if (itemHolder != null) {
            View view2 = itemHolder.itemView;
            if (view2 != null) {
                context = view2.getContext();
            }
        }
        TextView textView2 = this.translateText;
        if (textView2 != null) {
            CharSequence text = null;
            // wantTranslate true shows the same resource that attach set, and false shows a
            // different string resource.
            if (poiReviewModel.getWantTranslate()) {
                if (context != null) {
                    text = context.getText(2131848183);
                }
            } else if (context != null) {
                text = context.getText(2131848184);
            }

            textView2.setText(text);
        }
    }
}
