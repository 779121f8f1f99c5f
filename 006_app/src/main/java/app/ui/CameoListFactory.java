/*
 * Builds the profile AI theater and cameo list UI. It creates list fragments with their argument
 * bundles, inflates two kinds of view holders and binds videos or cameo drafts into them. It also
 * owns a banner builder for the cameo section. bannerController is set by createCameoSection and
 * destroyed by release. bannerView is only toggled by setBannerVisible and cleared in release. The
 * three fragment factories share the same bundle keys; they differ in whose profile they describe
 * and in the bottom bar height and cameo-scene values.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AIRemixInfo;
import com.ss.android.ugc.aweme.feed.model.AITheaterInfo;
import com.ss.android.ugc.aweme.feed.model.Avatar;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.feed.model.CameoInfo;
import com.ss.android.ugc.aweme.feed.model.ImageThumb;
import com.ss.android.ugc.aweme.feed.model.UserBaseInfo;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.ProfileListFragment;
import com.ss.android.ugc.aweme.theater.asset.ProfileAiPortraitAwemeListFragment;
import com.ss.android.ugc.aweme.theater.asset.ProfileAiTheaterAwemeListFragment;
import com.ss.android.ugc.aweme.theater.asset.ProfileOtherAiTheaterAwemeListFragment;
import com.ss.android.ugc.aweme.theater.common.CameoDraftListTextConfig;
import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo;
import com.ss.android.ugc.aweme.theater.model.CoverModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CameoListFactory implements AiTheaterProfileFactory {
    public BannerBuilder bannerController;
    public View bannerView;

    /**
     * Does nothing while CameoBannerSwitch is off or when no banner view is held. Otherwise it
     * sets the view to VISIBLE (0) for true and GONE (8) for false.
     */
    public final void setBannerVisible(boolean visible) {
        if (!((Boolean) CameoBannerSwitch.enabled.getValue()).booleanValue()) {
            return;
        }
        View view = this.bannerView;
        if (view != null) {
            ViewUtils.setVisibilityOf(visible ? 0 : 8, view);
        }
    }

    public final RecyclerView.ViewHolder createCameoViewHolder(ViewGroup parent) {
        // The parent is passed only for layout params, and attachToRoot is false because a
        // RecyclerView attaches item views itself.
        View itemView = LayoutInflaterUtil.inflate(
                ViewUtils.inflaterOf(parent.getContext()), 2063925382, parent, false);
        return new MediaItemViewHolder3(itemView);
    }

    public final RecyclerView.ViewHolder createImageItemViewHolder(ViewGroup parent) {
        View itemView = LayoutInflaterUtil.inflate(
                ViewUtils.inflaterOf(parent.getContext()), 2063925383, parent, false);
        return new ImageItemViewHolder2(itemView);
    }

    @Override
    public final MusicChartPresenter<ListAdapterHolder<?, ?>> createAdapter() {
        return new CameoAdapter<>();
    }

    @Override
    public final ProfileListFragment newPortraitAssetFragment(String businessList, boolean fromPortraitAssetEntrance) {
        // Reads the current user three times from the user service. uniqueId becomes null when
        // there is no current user, while uid and secUid are passed on as returned.
        String uid = ((UserService2) ServiceLocator3.getUserService()).getCurUserId();
        String secUid = ((UserService2) ServiceLocator3.getUserService()).getCurSecUserId();
        User user = ((UserService2) ServiceLocator3.getUserService()).getCurUser();
        String uniqueId = user != null ? user.getUniqueId() : null;
        ProfileAiPortraitAwemeListFragment profileAiPortraitAwemeListFragment =
                new ProfileAiPortraitAwemeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 24);
        ViewUtils.putStringArg("uid", uid, bundle);
        ViewUtils.putStringArg("sec_user_id", secUid, bundle);
        ViewUtils.putStringArg("user_unique_id", uniqueId, bundle);
        // Always describes the viewer's own profile, in the cameo list scene, with a bottom bar
        // height of 0. Only the portrait-entrance flag comes from the caller.
        bundle.putBoolean("is_my_profile", true);
        bundle.putInt("bottom_bar_height", 0);
        bundle.putBoolean("is_cameo_list_scene", true);
        bundle.putBoolean("extra_from_portrait_asset_hub_entrance", fromPortraitAssetEntrance);
        // The business list key is written only for a non-empty string, so null and "" both leave
        // it out of the bundle.
        if (businessList != null && businessList.length() != 0) {
            ViewUtils.putStringArg("extra_business_list", businessList, bundle);
        }
        profileAiPortraitAwemeListFragment.setArguments(bundle);
        return profileAiPortraitAwemeListFragment;
    }

    @Override
    public final ProfileListFragment newAiTheaterFragment(int bottomBarHeight, String businessList, boolean isCameoListScene) {
        String uid = ServiceLocator3.getUserService().getCurUserId();
        String secUid = ServiceLocator3.getUserService().getCurSecUserId();
        User user = ServiceLocator3.getUserService().getCurUser();
        String uniqueId = user != null ? user.getUniqueId() : null;
        Bundle bundle = new Bundle();
        // The logged values are the ones written into the bundle. The literals 24 and true match
        // the type and is_my_profile arguments set below.
        CameoLogger.INSTANCE.log(
                "ProfileAITheaterTab",
                "newInstance: " + bottomBarHeight + ' ' + 24 + ' ' + uid + ' ' + secUid + ' ' + true + ' ' + businessList);
        ProfileAiTheaterAwemeListFragment profileAiTheaterAwemeListFragment = new ProfileAiTheaterAwemeListFragment();
        bundle.putInt("type", 24);
        ViewUtils.putStringArg("uid", uid, bundle);
        ViewUtils.putStringArg("sec_user_id", secUid, bundle);
        ViewUtils.putStringArg("user_unique_id", uniqueId, bundle);
        bundle.putBoolean("is_my_profile", true);
        bundle.putInt("bottom_bar_height", bottomBarHeight);
        // Unlike the portrait factory, the bottom bar height and the cameo-scene flag come from
        // the caller here.
        bundle.putBoolean("is_cameo_list_scene", isCameoListScene);
        if (businessList != null && businessList.length() != 0) {
            ViewUtils.putStringArg("extra_business_list", businessList, bundle);
        }
        profileAiTheaterAwemeListFragment.setArguments(bundle);
        return profileAiTheaterAwemeListFragment;
    }

    /**
     * Writes into the bundle the caller passes instead of creating one, so the caller's own extras
     * stay alongside these keys and the bundle must not be null. The fragment is marked as another
     * user's profile, with a bottom bar height of -1.
     */
    public final ProfileListFragment newOtherAiTheaterFragment(String uid, String secUid, String uniqueId, Bundle bundle) {
        CameoLogger.INSTANCE.log(
                "ProfileOtherAITheater",
                "newInstance: " + -1 + ' ' + 24 + ' ' + uid + ' ' + secUid + ' ' + false);
        ProfileOtherAiTheaterAwemeListFragment profileOtherAiTheaterAwemeListFragment = new ProfileOtherAiTheaterAwemeListFragment();
        bundle.putInt("type", 24);
        ViewUtils.putStringArg("uid", uid, bundle);
        ViewUtils.putStringArg("sec_user_id", secUid, bundle);
        ViewUtils.putStringArg("user_unique_id", uniqueId, bundle);
        bundle.putBoolean("is_my_profile", false);
        bundle.putInt("bottom_bar_height", -1);
        profileOtherAiTheaterAwemeListFragment.setArguments(bundle);
        return profileOtherAiTheaterAwemeListFragment;
    }

    public final BannerSection createCameoSection(
            ActivityScope activityScope,
            ViewGroup contentContainer,
            boolean isEmptyState,
            Function0 listener,
            Function0 showBannerState) {
        // The new builder is kept in bannerController so that release can destroy it. The popup
        // receives the same builder, plus a visibility callback bound to this factory.
        BannerBuilder bannerBuilder = new BannerBuilder(contentContainer);
        this.bannerController = bannerBuilder;
        return new ProfileCreateBannerPopup(activityScope, bannerBuilder, isEmptyState, listener, showBannerState, new BannerVisibilityCallback(this));
    }

    /**
     * Binds one video into a MediaItemViewHolder3 and ignores any other holder type. Binding
     * happens in three steps: the cover image, then either the cameo avatar badge or the selected
     * state, then the private-status icon, which is shown only in check mode.
     */
    public final void bindAiTheaterItem(
            RecyclerView.ViewHolder holder,
            Aweme aweme,
            boolean isCheckMode,
            boolean isSelected,
            AiTheaterItemController uiController) {
        if (holder instanceof MediaItemViewHolder3) {
            MediaItemViewHolder3 e = (MediaItemViewHolder3) holder;
            View itemView = ((RecyclerView.ViewHolder) e).itemView;
            ViewUtils.bindClickListener(new AiTheaterItemClickListener(uiController), itemView);
            Video video = aweme.getVideo();
            // Callback videos always use their own cover URLs. Other videos first try the holder's
            // per-video cover cache.
            if (video != null && video.isCallback()) {
                List<String> list = null;
                Video video2 = aweme.getVideo();
                if (video2 != null) {
                    UrlModel cover = video2.getCover();
                    if (cover != null) {
                        list = cover.getUrlList();
                    }
                }
                ((MediaItemViewHolder3) e).bindImageUrls(list);
            } else {
                CoverUrlCache coverUrlCache;
                // A negative coverCacheMode takes the holder's lazily created cache. Otherwise a
                // cache is created on first bind and stored on the holder, so later binds on the
                // same holder reuse it.
                if (e.coverCacheMode < 0) {
                    coverUrlCache = (CoverUrlCache) e.lazyCoverCache.getValue();
                } else {
                    coverUrlCache = e.coverCache;
                    if (coverUrlCache == null) {
                        coverUrlCache = new CoverUrlCache();
                        e.coverCache = coverUrlCache;
                    }
                }
                UrlModel cachedCover = coverUrlCache.findCover(aweme.getAid());
                // The cached cover is used only if its first URL is non-null and non-empty. For
                // example, a cached list of ["", "a"] falls back to the video's own cover URLs,
                // which may themselves be null.
                if (cachedCover == null || cachedCover.getUrlList() == null || ((String) ListUtils3.firstOrNull(cachedCover.getUrlList())) == null || ((String) ListUtils3.firstOrNull(cachedCover.getUrlList())).length() == 0) {
                    List<String> coverUrls = null;
                    Video video3 = aweme.getVideo();
                    if (video3 != null) {
                        UrlModel cover = video3.getCover();
                        if (cover != null) {
                            coverUrls = cover.getUrlList();
                        }
                    }
                    ((MediaItemViewHolder3) e).bindImageUrls(coverUrls);
                } else {
                    ((MediaItemViewHolder3) e).bindImageUrls(cachedCover.getUrlList());
                }
            }
            // When the item is selected, the avatar badge is GONE and the text host is hidden.
            // Otherwise both are shown and bound.
            if (isSelected) {
                ViewUtils.setViewVisibility(((MediaItemViewHolder3) e).badgeView, 8);
                ((CellBinder2) e.lazyTextHost.getValue()).setShown(false);
            } else {
                ViewUtils.setViewVisibility(((MediaItemViewHolder3) e).badgeView, 0);
                AITheaterInfo aITheaterInfo = aweme.aiTheaterInfo;
                // Prefer the theater cameo list, fall back to the remix one
                List list;
                // When neither info object yields a list, the empty list gives a total count of 0
                // and leaves all three slots blank.
                if (aITheaterInfo == null || (list = aITheaterInfo.getCameoInfo()) == null || list.isEmpty()) {
                    AIRemixInfo aiRemixInfo = aweme.aiRemixInfo;
                    if (aiRemixInfo != null) {
                        list = aiRemixInfo.getCameoInfos();
                        if (list == null) {
                            list = EmptyItemList.INSTANCE;
                        }
                    } else {
                        list = EmptyItemList.INSTANCE;
                    }
                }
                ((MediaItemViewHolder3) e).badgeView.setStacking(AvatarStacking.FIRST_ON_TOP);
                ((MediaItemViewHolder3) e).badgeView.setTotalCount(list.size());
                // Each of the three slots is bound on every call. A slot with no cameo, or a null
                // at any step from user info down to the first thumbnail URL, gets "". For
                // example, a one-cameo list fills slot 0 and binds "" to slots 1 and 2.
                for (int i14 = 0; i14 < 3; i14++) {
                    Object avatarUrl;
                    CameoInfo cameoInfo = (CameoInfo) ListUtils3.getOrNull(i14, list);
                    UserBaseInfo userBaseInfo;
                    Avatar avatar;
                    ImageThumb imageThumb;
                    List urlList;
                    if (cameoInfo == null || (userBaseInfo = cameoInfo.getUserBaseInfo()) == null
                            || (avatar = userBaseInfo.getAvatar()) == null
                            || (imageThumb = avatar.getImageThumb()) == null
                            || (urlList = imageThumb.getUrlList()) == null
                            || (avatarUrl = ListUtils3.firstOrNull(urlList)) == null) {
                        avatarUrl = "";
                    }
                    AvatarStackView.bindAvatar(((MediaItemViewHolder3) e).badgeView, i14, avatarUrl, "", null, null, false, null, 2040);
                }
                ((CellBinder2) e.lazyTextHost.getValue()).bind(aweme);
            }
            if (!isCheckMode) {
                e.bindIconState(8);
                return;
            }
            // The status icon is shown only in check mode, for the user's own video with a nonzero
            // private status. Every other case sets the icon to GONE.
            boolean z14 = AwemeAuthorCheck.isOwnAweme(aweme);
            AwemeStatus statusSafety = AwemeExtKt.getStatusSafety(aweme);
            int privateStatus = statusSafety != null ? statusSafety.getPrivateStatus() : 0;
            if (!z14 || privateStatus == 0) {
                e.bindIconState(8);
                return;
            }
            e.bindIconState(0);
            // A private status of 2 picks the second resource. A status of 1, or any other nonzero
            // value, picks the first.
            int iconRes = privateStatus != 1 ? privateStatus != 2 ?
                    2130774261 : 2130775037 : 2130774261;
            TuxIconView tuxIconView = e.iconView;
            if (tuxIconView != null) {
                tuxIconView.setIconRes(iconRes);
            }
        }
    }

    /**
     * Binds a cameo draft card into an ImageItemViewHolder2 and ignores other holder types. The
     * click listener receives the enter method, the enter source and the text config.
     */
    public final void bindCameoDraftItem(
            RecyclerView.ViewHolder holder,
            CameoDraftInfo cameoDraftInfo,
            String enterMethod,
            String enterFrom,
            CameoDraftListTextConfig config,
            CameoDraftController uiController) {
        if (holder instanceof ImageItemViewHolder2) {
            ImageItemViewHolder2 e = (ImageItemViewHolder2) holder;
            View itemView = ((RecyclerView.ViewHolder) e).itemView;
            ViewUtils.bindClickListener(
                    new CameoDraftClickListener(uiController, enterMethod, enterFrom, config),
                    itemView);
            TextView textView = (TextView) ((RecyclerView.ViewHolder) e).itemView.findViewById(2131399737);
            if (textView != null) {
                String str2 = null;
                // The card text comes from config.cardText when both the config and its text are
                // non-null. Otherwise the string is resolved through the AI resource service if
                // one exists, or else from the item's context with the same string id.
                if (config == null || (str2 = config.cardText) == null) {
                    AIResourceService service = AIResourceHolder.getResourceService();
                    if (service != null) {
                        str2 = service.resolveString(AIGCSource.DEFAULT, 2131826235, new Object[0]);
                    } else {
                        str2 = ((RecyclerView.ViewHolder) e).itemView.getContext().getString(2131826235);
                    }
                }
                textView.setText(str2);
            }
            // The cover is loaded only when the draft info, its cover and a non-empty URL list are
            // all present. In any other case the image view is not touched by this bind.
            if (cameoDraftInfo != null) {
                if (cameoDraftInfo.getCover() != null) {
                    CoverModel cover = cameoDraftInfo.getCover();
                    if (cover.getUrlList() != null) {
                        List<String> urlList = cover.getUrlList();
                        if (!urlList.isEmpty() && !urlList.isEmpty()) {
                            ImageRequest2 request = ImageLoader.load(new ImageUrlList(urlList));
                            request.into(e.imageView);
                            ViewUtils.loadImage(request);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void release() {
        BannerBuilder objectModel2 = this.bannerController;
        if (objectModel2 != null) {
            objectModel2.destroy();
        }
        this.bannerController = null;
        this.bannerView = null;
    }
}
