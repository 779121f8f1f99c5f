/*
 * Backs two unrelated zero-argument callbacks that share five slots. caseIndex decides how
 * invoke() reads them. In case 0 (second constructor) the slots hold the parent ViewGroup, the
 * card view holder, its source info and the cover image. That callback prepares the container,
 * derives sizes from its width, and applies them to child views found by id. In case 1 (first
 * constructor) the slots hold the FAQ item, a Function0, the view model and a Context. That
 * callback records a click, then opens the item if it is a leaf. Both return Unit, and other
 * indices return null.
 */
package kotlin.jvm.internal;

import app.ui.AbilityFinder;
import app.ui.AnimatedImageView;
import app.ui.CardSourceInfo;
import app.ui.FaqEventTracker;
import helpers.LambdaBase;
import helpers.LayoutUtils;
import app.ui.LiveCardViewHolder;
import app.ui.PageType8;
import app.ui.RippleHandler;
import helpers.ViewUtils;
import app.ui.ViewVisibility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.design.widget.SimpleLiveTextView;
import com.ss.android.ugc.trill.feedback.api.FaqSubCategoryItem;
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

// Case 0 sizes the views of a live card relative to its container width and
// binds the cover image. Case 1 reports a click on a FAQ topic and opens the
// item when it has no children.
public class AwS31S1400000_18_I1 extends LambdaBase implements Function0 {
    public Object container;
    public Object cardSource;
    public Object holder;
    public Object imageModel;
    public final int caseIndex;
    public String pageName;

    /**
     * Constructor for case 1. The view model is kept in cardSource and the Context in imageModel;
     * the case method casts them back.
     */
    public AwS31S1400000_18_I1(FaqSubCategoryItem item,
                               String pageName,
                               Function0 getIsExpanded,
                               CSPComposeViewModel cspComposeViewModel,
                               Context context,
                               int $i) {
        super(0);
        caseIndex = $i;
        container = item;
        this.pageName = pageName;
        holder = getIsExpanded;
        cardSource = cspComposeViewModel;
        imageModel = context;
    }

    public AwS31S1400000_18_I1(ViewGroup container,
                               String pageName,
                               LiveCardViewHolder holder,
                               CardSourceInfo cardSource,
                               ImageModel imageModel,
                               int $i) {
        super(0);
        caseIndex = $i;
        this.container = container;
        this.pageName = pageName;
        this.holder = holder;
        this.cardSource = cardSource;
        this.imageModel = imageModel;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0:
                return bindCard(this);
            case 1:
                return trackAndOpenFaq(this);
            default:
                return null;
        }
    }

    public static Object bindCard(AwS31S1400000_18_I1 self) {
        // Called before any width is read. If the container width is still 0, every size derived
        // below is 0.
        ViewUtils.prepareLayout((ViewGroup) self.container);
        // The cover size is the container width times the page ratio, truncated. For example,
        // width 400 and ratio 0.5 give 200.
        int size = (int)
                (((ViewGroup) self.container).getWidth()
                        * AbilityFinder.getRatio(self.pageName));
        View coverParent = ((LiveCardViewHolder) self.holder).itemView;
        // Every findViewById lookup here is null-checked, so a layout without a given id just
        // skips that step.
        if (coverParent != null) {
            View coverView = coverParent.findViewById(R.id.rmp);
            if (coverView != null) {
                AbilityFinder.setSize(size, size, coverView);
            }
        }
        int api = ((LiveCardViewHolder) self.holder).aiLivePhotoApi;
        // When aiLivePhotoApi is 2 or 3 and the source type is not SEARCH, the image bind is
        // skipped. Every other combination binds the captured ImageModel.
        if ((api == 2 || api == 3)
                && ((CardSourceInfo) self.cardSource).type != PageType8.SEARCH) {
        } else {
            ((LiveCardViewHolder) self.holder).bindImage(
                    (ImageModel) self.imageModel);
        }
        // Only FEED cards do this: child clipping is turned off on one inner view, and the
        // animated cover is sized from the same cover size and made visible.
        if (((CardSourceInfo) self.cardSource).type == PageType8.FEED) {
            LiveCardViewHolder holder_ = (LiveCardViewHolder) self.holder;
            ViewGroup parent = (ViewGroup) self.container;
            View itemView = holder_.itemView;
            if (itemView != null) {
                ViewGroup clipParent = (ViewGroup) itemView.findViewById(R.id.h92);
                if (clipParent != null) {
                    clipParent.setClipChildren(false);
                }
            }
            itemView = holder_.itemView;
            if (itemView != null) {
                AnimatedImageView cover = (AnimatedImageView) itemView.findViewById(R.id.qeb);
                if (cover != null) {
                    AbilityFinder.applyCoverLayout(cover, parent, size);
                    ViewVisibility.setVisibility(0, cover);
                    // The new ripple handler is stored on the holder and replaces any earlier one.
                    holder_.rippleHandler = new RippleHandler(cover, true, 12);
                }
            }
        }
        // The icon side is 0.5 × 0.625 = 0.3125 of the cover size. A 200 cover gives 62.5,
        // truncated to 62.
        size = (int)
                (0.5F * 0.625F * (float) size);
        View lottieParent = ((LiveCardViewHolder) self.holder).itemView;
        if (lottieParent != null) {
            LiveIconView lottieView = (LiveIconView) lottieParent.findViewById(R.id.qe2);
            if (lottieView != null) {
                AbilityFinder.setSize(size, size, lottieView);
                // The icon is drawn at 0.6 of the view's height and width.
                lottieView.setIconHeightRatio(0.6F);
                lottieView.setIconWidthRatio(0.6F);
            }
        }
        // The text limit depends on the raw container width, not on the page ratio. A 400-wide
        // container gives a maximum text width of 320.
        size = (int)
                (0.8F
                        * (float) ((ViewGroup) self.container).getWidth());
        View txtView = ((LiveCardViewHolder) self.holder).itemView;
        if (txtView != null) {
            SimpleLiveTextView simpleText = (SimpleLiveTextView) txtView.findViewById(R.id.pzn);
            if (simpleText != null) {
                simpleText.setMaxWidth(size);
            }
        }
        LiveCardViewHolder holder_2 = (LiveCardViewHolder) self.holder;
        ViewGroup itemView = holder_2.itemView;
        // Without an itemView the last layout step is skipped. The result is Unit either way.
        if (itemView == null) {
            return Unit.INSTANCE;
        }
        ViewGroup parent2 = (ViewGroup) self.container;
        LayoutUtils.applyLayoutParams(-1, itemView, parent2);
        return Unit.INSTANCE;
    }

    public static final Object trackAndOpenFaq(AwS31S1400000_18_I1 self) {
        FaqEventTracker tracker = FaqEventTracker.INSTANCE;
        FaqSubCategoryItem item = (FaqSubCategoryItem) self.container;
        String faqId = item.faqId;
        // A missing faqId is tracked as the four-letter string "null", not as an absent value.
        if (faqId == null) {
            faqId = "null";
        }
        // The style is "fold" when the supplier's result equals pageName, otherwise "unfold".
        // areEqual is null-safe, so two nulls also count as equal.
        boolean isFold = Intrinsics.areEqual(
                ((Function0) self.holder).invoke(),
                self.pageName);
        String style = isFold ? "fold" : "unfold";
        // The click is tracked on every invocation, before and regardless of whether the item is
        // opened.
        FaqEventTracker.trackCategoryClick(
                tracker,
                faqId,
                null,
                "faq_topic_category",
                "faq_topic_list",
                self.pageName,
                style,
                2);
        FaqSubCategoryItem item2 = (FaqSubCategoryItem) self.container;
        List<FaqSubCategoryItem> children = item2.children;
        // Only a leaf item, whose children list is null or empty, is opened through the view model
        // with the captured Context. Items with children are only tracked.
        boolean childrenEmpty = children == null || children.isEmpty();
        if (childrenEmpty) {
            FaqSubCategoryItem item3 = (FaqSubCategoryItem) self.container;
            Context context = (Context) self.imageModel;
            ((CSPComposeViewModel) self.cardSource).openFaqItem(item3, context);
        }
        return Unit.INSTANCE;
    }
}
