/*
 * Banner cell of the paid content panel that shows the collection cover and title. onViewCreated
 * binds the views and, in compact layout, shrinks the cover and moves the guideline. bind then
 * loads the cover image and, when the panel has a purchase option source, logs a panel show event.
 * Every value comes from the panel ability, which bind fetches again at each step, so a null
 * ability only yields null or default values.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams;
import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.model.UrlModel;
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility;

import java.util.Iterator;
import java.util.List;

import online.lihon.tiktok.R;

public final class PaidContentBannerCell extends PaidOverlayBase {
    /**
     * Both views are null until onViewCreated runs, and stay null if the layout lacks their ids.
     */
    public SmartImageView coverImage;
    public TuxTextView titleView;

    public PaidContentBannerCell(AssemHost assemHost) {
        super(assemHost);
    }

    /**
     * Each call reloads the image, and it logs another show event whenever a panel option exists.
     */
    @Override
    public final void bind() {
        List<String> list;
        String str;
        CollectionDetailModel collectionDetailModel;
        UrlModel urlModel;
        IPaidContentPanelAbility panelAbility = getPanelAbility();
        // A missing link anywhere in the chain from ability to first cover URL leaves the URL
        // empty, and that empty request is still loaded.
        if (panelAbility == null || (collectionDetailModel = panelAbility.getCollectionDetail()) == null || (urlModel = collectionDetailModel.collectionCover) == null || (list = urlModel.getUrlList()) == null || (str = ListUtils3.firstOrNull(list)) == null) {
            str = "";
        }
        ImageRequest2 imageRequest = ImageLoader.load(str);
        // The request targets coverImage, which only onViewCreated assigns, before it is
        // submitted.
        imageRequest.into(this.coverImage);
        ViewUtils.submit(imageRequest);
        IPaidContentPanelAbility panelAbility2 = getPanelAbility();
        if (panelAbility2 != null) {
            PurchaseSourceInfo panelOption = panelAbility2.getPanelOption();
            // This test is only a null check on panelOption; with no panel option, no event is
            // logged.
            if ((panelOption != null ? 1 : null) != null) {
                CollectionEventLogger collectionEventLogger = CollectionEventLogger.INSTANCE;
                IPaidContentPanelAbility panelAbility3 = getPanelAbility();
                CollectionDetailModel collectionDetail = panelAbility3 != null ? panelAbility3.getCollectionDetail() : null;
                Boolean fromAnchor = panelOption.fromAnchor;
                Boolean isAutoPopup = panelOption.isAutoPopup;
                Boolean isFreeTrial = panelOption.isFreeTrial;
                Boolean isBatchPurchase = panelOption.isBatchPurchase;
                String enterMethod = panelOption.enterMethod;
                String key = panelOption.entrance.getKey();
                Integer episodeIndex = panelOption.episodeIndex;
                Boolean isLocked = panelOption.isLocked;
                String groupId = panelOption.groupId;
                IPaidContentPanelAbility panelAbility4 = getPanelAbility();
                // hasDiscount becomes "1" as soon as any purchase option carries a discount id.
                // For options with ids null, null and 7, the loop stops at the third and logs "1";
                // an empty or absent list keeps "0".
                String hasDiscount = "0";
                if (panelAbility4 != null) {
                    List<PurchaseOption> purchaseOption = panelAbility4.getPurchaseOption();
                    if (!(purchaseOption == null || purchaseOption.isEmpty())) {
                        Iterator<PurchaseOption> it = purchaseOption.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (it.next().discountId != null) {
                                hasDiscount = "1";
                                break;
                            }
                        }
                    }
                }
                IPaidContentPanelAbility panelAbility5 = getPanelAbility();
                // The category comes from a fresh ability lookup and reuses collectionDetailModel
                // as a temporary.
                SeriesCategory seriesCategory = (panelAbility5 == null || (collectionDetailModel = panelAbility5.getCollectionDetail()) == null) ? null : collectionDetailModel.category;
                AnchorInfo4 anchorInfo4 = panelOption.anchorInfo;
                Boolean isFollowed = panelOption.isFollowed;
                Boolean isRecharge = panelOption.isRecharge;
                String previousPage = panelOption.previousPage;
                SourceInfo sourceInfo = panelOption.sourceInfo;
                IPaidContentPanelAbility panelAbility6 = getPanelAbility();
                String seriesEnterEntrance = panelAbility6 != null ? panelAbility6.getSeriesEnterEntrance() : null;
                DramaExtraTrackingParams dramaExtraTrackingParams = panelOption.dramaTrackingParams;
                collectionEventLogger.getClass();
                // Arguments are positional, and "full" and the null after it are fixed for this
                // cell, so check logPanelShow's parameter order before reordering anything.
                CollectionEventLogger.logPanelShow(collectionDetail, fromAnchor, isAutoPopup, isFreeTrial, isBatchPurchase, enterMethod, key, episodeIndex, isLocked, groupId, hasDiscount, seriesCategory, anchorInfo4, isFollowed, isRecharge, previousPage, sourceInfo, seriesEnterEntrance, "full", null, dramaExtraTrackingParams);
            }
        }
    }

    /**
     * Layout inflated for this cell; onViewCreated expects it to hold the title, cover and
     * guideline ids it looks up.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.bit;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
    }

    @Override
    public final void onViewCreated(View view) {
        this.rootView = view;
        this.titleView = (TuxTextView) view.findViewById(R.id.qr7);
        this.coverImage = (SmartImageView) view.findViewById(R.id.qqy);
        // Compact layout moves the guideline to 15 percent and sizes the cover to 90 by 120 dp,
        // rounded to whole pixels, with a 12 dp top margin on the title.
        if (BottomMarginConfig.compactLayout) {
            ((ConstraintGuideline) view.findViewById(R.id.qr2)).setGuidelinePercent(0.15f);
            View view2 = this.coverImage;
            ViewGroup.LayoutParams layoutParams = null;
            if (view2 != null) {
                ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.width = DensityUtils.round(DpConverter.dpToPx(90));
                }
            }
            View view3 = this.coverImage;
            if (view3 != null) {
                ViewGroup.LayoutParams layoutParams3 = view3.getLayoutParams();
                if (layoutParams3 != null) {
                    layoutParams3.height = DensityUtils.round(DpConverter.dpToPx(120));
                }
            }
            View view4 = this.titleView;
            if (view4 != null) {
                layoutParams = view4.getLayoutParams();
            }
            // The instanceof test is false for null, so a missing title view or params without
            // margins leave the margin unchanged.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin = DensityUtils.round(DpConverter.dpToPx(12));
                }
            }
        }
    }
}
