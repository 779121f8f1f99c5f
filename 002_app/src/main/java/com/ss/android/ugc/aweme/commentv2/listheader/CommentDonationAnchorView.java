/*
 * Shows a donation anchor for the current video. When attached, the view registers itself with its
 * host under ICommentPageReusedProtocol. bindAweme and onViewCreated both pass a video id to
 * updateDonationAnchor, which re-reads the video and hides the container when the anchor is
 * force-hidden, absent, or displaced by the video description. Otherwise it inflates the anchor
 * layout once, loads up to two icons, sets the keyword text and attaches a click listener. The
 * inflated anchorView is kept and reused across later updates.
 */
package com.ss.android.ugc.aweme.commentv2.listheader;

import app.ui.AbilityLocator;
import app.ui.AnchorDataHelper;
import app.ui.AvatarView2;
import app.ui.CommentUtils;
import app.ui.ConstraintLayoutParams;
import app.ui.ContextSourceDelegate;
import app.ui.DescSeeMoreConfigHolder;
import app.ui.DonationClickListener;
import app.ui.ErrorReporter;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ImpressionTracker;
import app.ui.ImpressionTrackerHolder;
import app.ui.JsonParser;
import app.ui.KProperty;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.ProtocolRegistry;
import app.ui.PropertyReference;
import app.ui.ScreenUtils2;
import app.ui.StickerViewHelper;
import app.ui.UrlModelConverter;
import app.ui.ViewUtils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.s;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol;
import com.ss.android.ugc.aweme.comment.commentlist.util.DonationStickerAnchorExtra;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer;
import com.ss.android.ugc.aweme.feed.experiment.FeedDescSeeMoreConfig;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class CommentDonationAnchorView extends UIContentAssem implements ICommentPageReusedProtocol {
    /**
     * Holds the property reference that backs the commentContextSource delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Inflated on the first update that reaches the display step, added to the description
     * container, and then reused by every later call.
     */
    public View anchorView;
    public final ContextSourceDelegate commentContextSourceDelegate = new ContextSourceDelegate();

    static {
        PropertyReference propertyReference = new PropertyReference(CommentDonationAnchorView.class, "commentContextSource", "getCommentContextSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;", 0);
        delegatedProperties = new KProperty[]{propertyReference};
    }

    @Override 
    public void onParentSet() {
        super.onParentSet();

        // Registers this view, as the only element of a list, under ICommentPageReusedProtocol for
        // the host found from this component.
        ProtocolRegistry.register(AbilityLocator.findHost(this), ICommentPageReusedProtocol.class, ListUtils.toList(new ICommentPageReusedProtocol[]{this}));
    }

    /**
     * Reads the delegate on every call, and the result may be null. Callers here check for null
     * each time.
     */
    public final CommentContextSource getCommentContextSource6() {
        return this.commentContextSourceDelegate.getValue(this);
    }

    @Override 
    public void bindAweme(Aweme aweme) {
        // A null video passes a null id, which updateDonationAnchor ignores.
        updateDonationAnchor(aweme != null ? aweme.getAid() : null);
    }

    @Override 
    public void onViewCreated(View view) {
        String aid;
        super.onViewCreated(view);
        CommentContextSource source = getCommentContextSource6();
        Aweme aweme;
        // The id is taken from the context source's video. With no source or no video, the id is
        // null and the update does nothing.
        if (source != null && (aweme = CommentContextSourceKt.aweme(source)) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        updateDonationAnchor(aid);
    }

    public final void updateDonationAnchor(String aid) {
        // A null id returns at once and leaves the container's visibility as it was.
        if (aid == null) {
            return;
        }
        View descContainer = LJJIZ();
        // The view from LJJIZ() must be a ViewGroup, since the anchor is added into it. Any other
        // view ends the update.
        if (!(descContainer instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) descContainer;
        Aweme aweme = ServiceManager.get().getService(IAwemeService.class).getAwemeById(aid);
        AnchorDataHelper anchorHelper = AnchorDataHelper.INSTANCE;
        List<AnchorCommonStruct> structs = anchorHelper.getAnchorList(aweme);
        CommentContextSource source = getCommentContextSource6();
        CommentCommonModel commonModel;
        // forceHide is true only when the source, its common model and that model's
        // forceHideDonation flag are all present and set.
        boolean forceHide = source != null && (commonModel = source.getCommonModel()) != null && commonModel.forceHideDonation;
        // Passing 8 (View.GONE) hides the whole container. Example: forceHide is false, but the
        // video has an empty anchor list, so the container is still hidden.
        if (forceHide || structs == null || structs.size() <= 0) {
            ViewUtils.setVisibility(8, group);
            return;
        }

        FeedDescSeeMoreConfig seeMoreConfig;
        try {
            seeMoreConfig = (FeedDescSeeMoreConfig) DescSeeMoreConfigHolder.INSTANCE.getValue();
        } catch (Exception e) {
            seeMoreConfig = new FeedDescSeeMoreConfig(0, 0.18f);
        }
        // Outside group 3 the anchor stays hidden while the video description is shown.
        if (seeMoreConfig == null || seeMoreConfig.groupId != 3) {
            CommentContextSource source1 = getCommentContextSource6();
            if (source1 != null) {
                CommentCommonModel commonModel1 = source1.getCommonModel();
                if (commonModel1 != null && commonModel1.shouldShowVideoDesc) {
                    ViewUtils.setVisibility(8, group);
                    return;
                }
            }
        }

        // The layout is inflated without attaching, then added explicitly, once per view instance.
        if (this.anchorView == null) {
            this.anchorView = ViewUtils.inflate(ViewUtils.getInflater(getContext_2()), online.lihon.tiktok.R.layout.a3o, group, false);
            group.addView(this.anchorView);
        }
        // The container is made visible before the remaining checks. The later returns therefore
        // leave it visible with whatever the anchor view already holds.
        ViewUtils.setVisibility(0, group);

        ImpressionTracker impressionTracker = ImpressionTrackerHolder.INSTANCE;
        CommentContextSource source2 = getCommentContextSource6();
        CommentCommonModel commonModel2;
        String requestId;
        if (source2 != null && (commonModel2 = source2.getCommonModel()) != null) {
            requestId = commonModel2.requestId;
        } else {
            requestId = null;
        }
        String impressionId = impressionTracker.getImpressionId(requestId);
        // The default height is 90% of the screen, so a 2000 px screen gives 1800. A located page
        // container replaces it with its own page height.
        int screenHeight = (int) (ScreenUtils2.getScreenHeight(CommentUtils.getHostContext(this)) * 0.9);

        ICommentPageContainer iCommentPageContainer = AbilityLocator.locate(AbilityLocator.findHost(this), ICommentPageContainer.class, null);
        if (iCommentPageContainer != null) {
            screenHeight = iCommentPageContainer.getPageHeight();
        }

        View stickerView = this.anchorView;
        if (stickerView == null) {
            return;
        }
        String enterFrom;
        CommentContextSource source3 = getCommentContextSource6();
        if (source3 != null) {
            enterFrom = CommentContextSourceKt.enterFrom(source3);
        } else {
            enterFrom = null;
        }

        // The two logo views and the guide text are looked up by id inside the inflated anchor
        // layout.
        AvatarView2 logoImg = (AvatarView2) stickerView.findViewById(online.lihon.tiktok.R.id.blg);
        AvatarView2 logoRightImg = (AvatarView2) stickerView.findViewById(online.lihon.tiktok.R.id.blh);
        TextView guideTextView = (TextView) stickerView.findViewById(online.lihon.tiktok.R.id.desc);
        // The anchor list is read again. getOrNull(0) yields null for an empty list, which ends
        // the update.
        List<AnchorCommonStruct> anchor = anchorHelper.getAnchorList(aweme);
        if (anchor == null) {
            return;
        }
        AnchorCommonStruct anchorCommonStruct = (AnchorCommonStruct) ListUtils3.getOrNull(0, anchor);
        if (anchorCommonStruct == null) {
            return;
        }

        boolean iconsLoaded = false;
        // The extra JSON is parsed into DonationStickerAnchorExtra. A Gson parse error is reported
        // and treated as having no icons.
        if (!TextUtils.isEmpty(anchorCommonStruct.getExtra())) {
            String extra = anchorCommonStruct.getExtra();
            if (extra != null) {
                List<UrlModel> iconUrlList = null;
                try {
                    DonationStickerAnchorExtra fromJson = GsonProtectorUtils.fromJson(JsonParser.getGson(), extra, DonationStickerAnchorExtra.class);
                    if (fromJson != null) {
                        iconUrlList = fromJson.iconUrlList;
                    }
                } catch (s e) {
                    ErrorReporter.report(e);
                }
                // Icons are used only when the list has at least two entries, and only the first
                // two are loaded. Example: a single URL leaves iconsLoaded false, so the logos go
                // through StickerViewHelper.hide.
                if (iconUrlList != null && iconUrlList.size() > 1) {
                    // Each request uses the CommentDonation scene and a colour placeholder. It is
                    // bound to its view and then started through ViewUtils.loadImage.
                    ImageRequest2 icon1Request = ImageLoader.newRequest(UrlModelConverter.convert(ListProtector.get(iconUrlList, 0)));
                    icon1Request.setScene("CommentDonation");
                    icon1Request.setPlaceholderRes(online.lihon.tiktok.R.color.aj);
                    icon1Request.into(logoImg);
                    ViewUtils.loadImage(icon1Request);
                    ImageRequest2 icon2Request = ImageLoader.newRequest(UrlModelConverter.convert(ListProtector.get(iconUrlList, 1)));
                    icon2Request.setScene("CommentDonation");
                    icon2Request.setPlaceholderRes(online.lihon.tiktok.R.color.aj);
                    icon2Request.into(logoRightImg);
                    ViewUtils.loadImage(icon2Request);
                    // Shows the right logo. The next two statements anchor the guide text's left
                    // and start edges to that logo's end.
                    ViewUtils.setViewVisible(logoRightImg, 0);
                    ((ConstraintLayoutParams) guideTextView.getLayoutParams()).leftToRight = online.lihon.tiktok.R.id.blh;
                    ((ConstraintLayoutParams) guideTextView.getLayoutParams()).startToEnd = online.lihon.tiktok.R.id.blh;
                    iconsLoaded = true;
                }
            }
        }
        if (!iconsLoaded) {
            StickerViewHelper.hide(logoImg, logoRightImg, guideTextView);
        }
        // Reapplies the guide text's layout params so the constraint edits above take effect.
        ViewUtils.applyLayoutParams(guideTextView, guideTextView.getLayoutParams());
        String keyword = anchorCommonStruct.getKeyword();
        // A null keyword shows as empty text.
        guideTextView.setText(keyword == null ? "" : keyword);
        // The listener carries the video, the entry source, the computed height, the impression id
        // and the first anchor. It is set on the whole anchor view.
        DonationClickListener donationClickListener = new DonationClickListener(aweme, enterFrom, screenHeight, impressionId, anchorCommonStruct);
        ViewUtils.setOnClickListener(donationClickListener, stickerView);
    }

    @Override 
    public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        // Returns false on every call.
        return false;
    }
}
