/*
 * Packs many unrelated two-argument callbacks into one Function2. Each instance holds one captured
 * object in boundArg and a fixed caseIndex, and invoke passes both call arguments to the static
 * body that caseIndex selects. Every body casts boundArg back to its expected type, so the case
 * number must match the captured object or a ClassCastException follows. The bodies include
 * order-status observers that lock checkout cells after ORDER_HAVE_CREATED, mappers and filters
 * applied to a captured CreativeModel or Aweme that turn empty results into null, story-route
 * builders, composable bodies that render or skip, and observers for music, search, settings and
 * video-edit views. Effect-only bodies return Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import app.ui.ComposerEmpty;
import app.ui.Composer;
import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.BooleanRef;
import app.ui.CollectionUtils3;
import app.ui.ActiveStatus;
import app.ui.ValueHolder5;
import app.ui.GradientTextView;
import app.ui.GroupTypeUtils;
import app.ui.CellState;
import app.ui.BindCallback;
import app.ui.ChatListSession;
import app.ui.ChatSessionExtra;
import app.ui.ComponentInstance;
import app.ui.AiChatConfig;
import app.ui.CreativeFilterHolder;
import app.ui.CreativeModelMapper;
import app.ui.StoryBusinessMarker;
import app.ui.GroupStoryBusinessMarker;
import app.ui.GroupStoryPreloader;
import app.ui.OrderStatus;
import app.ui.Address2;
import app.ui.ViewRecycler2;
import app.ui.AddNoteState;
import app.ui.LoadState;
import app.ui.ComposeRemember;
import app.ui.FeaturedVideoState;
import app.ui.RouteNavigator;
import app.ui.LiveDataBinder;
import app.ui.SeekBarController;
import app.ui.GroupStatusBinder;
import app.ui.BoxedValue;
import app.ui.ToastBuilder4;
import app.ui.FollowButtonView;
import app.ui.ComposeLambdaScope;
import app.ui.ComposeLambdaScopeB;
import app.ui.OrderAddonUtils;
import app.ui.PlaybackProgressListener;
import app.ui.CourseSeekBarListener;
import app.ui.EditSessionController;
import app.ui.EditSessionHolder;
import app.ui.ComposeStateHolder;
import app.ui.ChatSessionViewData;
import app.ui.HolderBinder;

import tasks.SwitchedRunnable;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.nle.editor_jni.INLEMediaSession;
import com.bytedance.ies.nle.editor_jni.INLEPurePlayer;
import com.bytedance.router.SmartRoute;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.assem.GroupDetailAvatarWithStoryAssem;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelLoadingAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.addnote.USCombinedSkuAddNoteCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.shopify.USCombinedSkuEmailAuthorizeCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.USCombinedSkuCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspExpandableSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspImageSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspImageWithTextSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspSkuItemCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspTextSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount.USCombinedSkuBioCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.ageconfirm.AgeConfirmCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus.BonusInfoCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.addnote.SeaOneStepAddNoteCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable.USHalfPageUnreachableCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.address.USHalfAddressCell;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV2VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVH;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text.SeaSkuTextSpecCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3MusicTitleAssem;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListGroupChatWithStoryVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatWithStoryVH;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.groupchat.GroupChatStoryFeature;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellFeaturedVideosIconAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellFeaturedVideoIconAssem;
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.online.ui.SearchBaseOnlineAssem;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.SettingsComposeRvmpFragment;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.SettingsBannerVM;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.top.TopGroupVM;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.titlebar.GroupWithStoryTitleBarCenterAssem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

import ecommerce.clicklisteners.ViewEventCallback;

// Several two-argument lambdas share this class; caseIndex selects the body that invoke runs.
public class SwitchedLambda3 extends LambdaBase implements Function2 {
    /**
     * Set at construction and never changed, so one instance always runs the same body; a value
     * outside 0 to 60 makes invoke return null without reading boundArg.
     */
    public final int caseIndex;
    /**
     * The one captured object every body reads. It is public and not final, so any assignment must
     * keep a type the selected body can cast, for example an AgeConfirmCell for case 0.
     */
    public Object boundArg;
    /**
     * The overloads differ only in the declared type of the captured value and all store it the
     * same way, so the overload chosen has no effect on dispatch. Each passes 2 to the base
     * constructor, the same count as invoke's parameters. This one serves cases 41 to 43.
     */
    public SwitchedLambda3(ComposeLambdaScope composeLambdaScope, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = composeLambdaScope;
    }
    /**
     * Serves cases 38 to 40, whose bodies remember a LoadingLambda built from this scope and, in
     * two of them, wrap its state.
     */
    public SwitchedLambda3(ComposeLambdaScopeB composeLambdaScopeB, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = composeLambdaScopeB;
    }
    /**
     * Serves cases 35 and 36, which hand an int position from the second argument to this binder.
     */
    public SwitchedLambda3(HolderBinder holderBinder, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = holderBinder;
    }
    /**
     * Serves case 31, which inspects this view's current STORY business to decide which story
     * parameters to append.
     */
    public SwitchedLambda3(AvatarComponentView avatarComponentView, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = avatarComponentView;
    }
    /**
     * Serves cases 19 and 20: the member-list observer that sizes the avatar, and the route
     * builder that adds a story id.
     */
    public SwitchedLambda3(GroupDetailAvatarWithStoryAssem groupDetailAvatarWithStoryAssem, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = groupDetailAvatarWithStoryAssem;
    }
    /**
     * Serves cases 3, 4, 8, 9, 10, 11, 15, 16 and 18, each of which applies a mapper or filter
     * passed as the second argument to this model.
     */
    public SwitchedLambda3(CreativeModel creativeModel, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = creativeModel;
    }
    /**
     * Serves case 21, the load-state observer that shows the status view on LoadState.UNAVAILABLE.
     */
    public SwitchedLambda3(BundlePanelLoadingAssem bundlePanelLoadingAssem, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = bundlePanelLoadingAssem;
    }
    /**
     * Serves case 46, which only raises this cell's orderCreated flag.
     */
    public SwitchedLambda3(USCombinedSkuAddNoteCell uSCombinedSkuAddNoteCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSCombinedSkuAddNoteCell;
    }
    /**
     * Serves case 48, which sets orderCreated and restyles the cell.
     */
    public SwitchedLambda3(USCombinedSkuEmailAuthorizeCell uSCombinedSkuEmailAuthorizeCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSCombinedSkuEmailAuthorizeCell;
    }
    /**
     * Serves case 49, which sets orderCreated and rebinds the size-guide label.
     */
    public SwitchedLambda3(USCombinedSkuCell uSCombinedSkuCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSCombinedSkuCell;
    }
    /**
     * Serves case 53, which sets orderCreated and tints the cell's views.
     */
    public SwitchedLambda3(OspExpandableSpecCell ospExpandableSpecCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = ospExpandableSpecCell;
    }
    /**
     * Serves case 54, which sets orderCreated and dims the cell's views.
     */
    public SwitchedLambda3(OspImageSpecCell ospImageSpecCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = ospImageSpecCell;
    }
    /**
     * Serves case 55, which sets orderCreated and applies the dimmed alpha.
     */
    public SwitchedLambda3(OspImageWithTextSpecCell ospImageWithTextSpecCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = ospImageWithTextSpecCell;
    }
    /**
     * Serves case 56, which sets orderCreated and tints the text views.
     */
    public SwitchedLambda3(OspSkuItemCell ospSkuItemCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = ospSkuItemCell;
    }
    /**
     * Serves case 57, which sets orderCreated and applies the order-created style.
     */
    public SwitchedLambda3(OspTextSpecCell ospTextSpecCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = ospTextSpecCell;
    }
    /**
     * Serves case 59, which sets orderCreated, recycles the lazy recycler and rebinds the root
     * view's click listener.
     */
    public SwitchedLambda3(USCombinedSkuBioCell uSCombinedSkuBioCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSCombinedSkuBioCell;
    }
    /**
     * Serves case 0, which disables this cell's itemView once an order is created.
     */
    public SwitchedLambda3(AgeConfirmCell ageConfirmCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = ageConfirmCell;
    }
    /**
     * Serves case 2, which disables this cell's itemView once an order is created.
     */
    public SwitchedLambda3(BonusInfoCell bonusInfoCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = bonusInfoCell;
    }
    /**
     * Serves case 60, which rebinds the note views from the cell's currentItem.
     */
    public SwitchedLambda3(SeaOneStepAddNoteCell seaOneStepAddNoteCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = seaOneStepAddNoteCell;
    }
    /**
     * Serves case 47, which disables this cell's itemView once an order is created.
     */
    public SwitchedLambda3(USHalfPageBonusCell uSHalfPageBonusCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSHalfPageBonusCell;
    }
    /**
     * Serves case 58, which disables the lazy cell view, recolours two texts and hides the chevron
     * once an order is created.
     */
    public SwitchedLambda3(USHalfPageUnreachableCell uSHalfPageUnreachableCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSHalfPageUnreachableCell;
    }
    /**
     * Serves case 1, which turns off editing only for an item still marked editable.
     */
    public SwitchedLambda3(USHalfAddressCell uSHalfAddressCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSHalfAddressCell;
    }
    /**
     * Serves case 51, the follow-result handler for this holder.
     */
    public SwitchedLambda3(USSESSellerModuleV2VH uSSESSellerModuleV2VH, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSSESSellerModuleV2VH;
    }
    /**
     * Serves case 52, the follow-result handler that reads this holder's follow widget.
     */
    public SwitchedLambda3(USSESSellerModuleV3VH uSSESSellerModuleV3VH, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSSESSellerModuleV3VH;
    }
    /**
     * Serves case 50, the follow-result handler for this holder.
     */
    public SwitchedLambda3(USSESSellerModuleVH uSSESSellerModuleVH, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = uSSESSellerModuleVH;
    }
    /**
     * Serves case 22, which rebinds the sale-property values.
     */
    public SwitchedLambda3(SeaSkuTextSpecCell seaSkuTextSpecCell, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = seaSkuTextSpecCell;
    }
    /**
     * Serves cases 5, 13 and 17, each of which tests or reads text from this Aweme through a
     * function held by the second argument.
     */
    public SwitchedLambda3(Aweme aweme, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = aweme;
    }
    /**
     * Serves cases 23 and 24, the two music-animation observers.
     */
    public SwitchedLambda3(FriendsV3MusicTitleAssem friendsV3MusicTitleAssem, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = friendsV3MusicTitleAssem;
    }
    /**
     * Serves case 37, which adds a story id to the route and opens it from the inbox group-chat
     * entrance.
     */
    public SwitchedLambda3(ChatListGroupChatWithStoryVH chatListGroupChatWithStoryVH, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = chatListGroupChatWithStoryVH;
    }
    /**
     * Serves case 44, which opens the route unchanged from the DM-list avatar entrance.
     */
    public SwitchedLambda3(NewSessionListSingleChatVH newSessionListSingleChatVH, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = newSessionListSingleChatVH;
    }
    /**
     * Serves case 45, the session-list version of case 37.
     */
    public SwitchedLambda3(SessionListGroupChatWithStoryVH sessionListGroupChatWithStoryVH, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = sessionListGroupChatWithStoryVH;
    }
    /**
     * Serves case 25, which forwards a featured-video state.
     */
    public SwitchedLambda3(MusicCellFeaturedVideosIconAssem musicCellFeaturedVideosIconAssem, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = musicCellFeaturedVideosIconAssem;
    }
    /**
     * Serves case 26, which forwards a featured-video state.
     */
    public SwitchedLambda3(SearchMusicCellFeaturedVideoIconAssem searchMusicCellFeaturedVideoIconAssem, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = searchMusicCellFeaturedVideoIconAssem;
    }
    /**
     * Serves cases 32 and 33: setting up the preview once the edit model loads, and pausing
     * playback.
     */
    public SwitchedLambda3(PcsCourseVideoEditMainAssem pcsCourseVideoEditMainAssem, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = pcsCourseVideoEditMainAssem;
    }
    /**
     * Serves cases 27 and 28, which show or hide the content view by state.
     */
    public SwitchedLambda3(SearchBaseOnlineAssem searchBaseOnlineAssem, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = searchBaseOnlineAssem;
    }
    /**
     * Serves case 29, which renders the settings content from the fragment's view models.
     */
    public SwitchedLambda3(SettingsComposeRvmpFragment settingsComposeRvmpFragment, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = settingsComposeRvmpFragment;
    }
    /**
     * Serves case 30, which adds a story id to the route for the title bar.
     */
    public SwitchedLambda3(GroupWithStoryTitleBarCenterAssem groupWithStoryTitleBarCenterAssem, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = groupWithStoryTitleBarCenterAssem;
    }
    /**
     * Serves case 12, whose body tests component tags for membership in this list.
     */
    public SwitchedLambda3(List list, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = list;
    }
    /**
     * Serves cases 6, 7, 14 and 34, which call this function with the second argument passed
     * through BoxedValue.box.
     */
    public SwitchedLambda3(Function2 function2, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.boundArg = function2;
    }
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0: {
                return onAgeConfirmOrderStatus(this, first, second);
            }
            case 1: {
                return onAddressOrderStatus(this, first, second);
            }
            case 2: {
                return onBonusInfoOrderStatus(this, first, second);
            }
            case 3: {
                return mapNonEmptyString(this, first, second);
            }
            case 4: {
                return mapCreativeModel(this, first, second);
            }
            case 5: {
                return testAweme(this, first, second);
            }
            case 6: {
                return forwardBoxed(this, first, second);
            }
            case 7: {
                return relayBoxed(this, first, second);
            }
            case 8: {
                return resolveCreativeValue(this, first, second);
            }
            case 9: {
                return testCreativeModel(this, first, second);
            }
            case 10: {
                return readCreativeValue(this, first, second);
            }
            case 11: {
                return negateCreativeModelTest(this, first, second);
            }
            case 12: {
                return tagIfListed(this, first, second);
            }
            case 13: {
                return tagIfAwemeMatches(this, first, second);
            }
            case 14: {
                return passBoxed(this, first, second);
            }
            case 15: {
                return runWithCreativeModel(this, first, second);
            }
            case 16: {
                return mapNonEmptyList(this, first, second);
            }
            case 17: {
                return awemeTextIfNonEmpty(this, first, second);
            }
            case 18: {
                return creativeTextIfNonEmpty(this, first, second);
            }
            case 19: {
                return onGroupMembersLoaded(this, first, second);
            }
            case 20: {
                return addDetailStoryParams(this, first, second);
            }
            case 21: {
                return onBundlePanelLoadState(this, first, second);
            }
            case 22: {
                return onSeaSkuTextSpecChanged(this, first, second);
            }
            case 23: {
                return onMusicTitleFlag(this, first, second);
            }
            case 24: {
                return onStartMusicAnimation(this, first, second);
            }
            case 25: {
                return onMusicCellFeaturedVideo(this, first, second);
            }
            case 26: {
                return onSearchMusicFeaturedVideo(this, first, second);
            }
            case 27: {
                return onSearchOnlineState(this, first, second);
            }
            case 28: {
                return onSearchOnlineStateChanged(this, first, second);
            }
            case 29: {
                return composeSettings(this, first, second);
            }
            case 30: {
                return addTitleBarStoryParams(this, first, second);
            }
            case 31: {
                return addAvatarStoryParams(this, first, second);
            }
            case 32: {
                return onEditModelLoaded(this, first, second);
            }
            case 33: {
                return pausePreview(this, first, second);
            }
            case 34: {
                return invokeBoxedIgnoringResult(this, first, second);
            }
            case 35: {
                return selectHolderPosition(this, first, second);
            }
            case 36: {
                return scrollHolderPosition(this, first, second);
            }
            case 37: {
                return routeChatListGroupStory(this, first, second);
            }
            case 38: {
                return composeScopeBIndicator(this, first, second);
            }
            case 39: {
                return composeScopeBStateful(this, first, second);
            }
            case 40: {
                return composeScopeBStatefulSecondary(this, first, second);
            }
            case 41: {
                return composeScopeIndicator(this, first, second);
            }
            case 42: {
                return composeScopeStateful(this, first, second);
            }
            case 43: {
                return composeScopeStatefulSecondary(this, first, second);
            }
            case 44: {
                return routeSingleChatStory(this, first, second);
            }
            case 45: {
                return routeSessionGroupStory(this, first, second);
            }
            case 46: {
                return onAddNoteOrderStatus(this, first, second);
            }
            case 47: {
                return onHalfPageBonusOrderStatus(this, first, second);
            }
            case 48: {
                return onEmailAuthorizeOrderStatus(this, first, second);
            }
            case 49: {
                return onCombinedSkuOrderStatus(this, first, second);
            }
            case 50: {
                return onSellerFollowResult(this, first, second);
            }
            case 51: {
                return onSellerV2FollowResult(this, first, second);
            }
            case 52: {
                return onSellerV3FollowResult(this, first, second);
            }
            case 53: {
                return onExpandableSpecOrderStatus(this, first, second);
            }
            case 54: {
                return onImageSpecOrderStatus(this, first, second);
            }
            case 55: {
                return onImageWithTextSpecOrderStatus(this, first, second);
            }
            case 56: {
                return onSkuItemOrderStatus(this, first, second);
            }
            case 57: {
                return onTextSpecOrderStatus(this, first, second);
            }
            case 58: {
                return onUnreachableOrderStatus(this, first, second);
            }
            case 59: {
                return onBioOrderStatus(this, first, second);
            }
            case 60: {
                return onAddNoteStateChanged(this, first, second);
            }
            // Reached only for a caseIndex outside 0 to 60; boundArg is left untouched.
            default: {
                return null;
            }
        }
    }

    /**
     * Reacts to an order-status value in the second argument; first is unused. Only
     * ORDER_HAVE_CREATED disables the cell's itemView through OrderAddonUtils. Other statuses fall
     * through and do nothing, and a null status throws NullPointerException when the enum switch
     * reads it.
     */
    public static final Object onAgeConfirmOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                OrderAddonUtils.disable(((AgeConfirmCell) switchedLambda3.boundArg).itemView);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Locks the address cell once an order exists, but only when the cell's item is present and
     * still marked editable.
     */
    public static final Object onAddressOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        OrderStatus orderStatus = (OrderStatus) second;
        Address2 item = (Address2) ((USHalfAddressCell) switchedLambda3.boundArg).getItem();
        // Reads as item != null && item.editable. A null item, or one already not editable, skips
        // the status check, so updateEditable(false) is reached only for an editable item.
        if (!(item == null || !item.editable)) {
            switch (orderStatus) {
                case ORDER_HAVE_CREATED: {
                    ((USHalfAddressCell) switchedLambda3.boundArg).updateEditable(false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as case 0 for the bonus-info cell: ORDER_HAVE_CREATED disables its itemView, and
     * anything else leaves it as it is.
     */
    public static final Object onBonusInfoOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                OrderAddonUtils.disable(((BonusInfoCell) switchedLambda3.boundArg).itemView);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies the mapper given as second to the captured model and keeps the result only if it is
     * a non-empty String, so an empty result becomes null. The mapper must not return null here,
     * since length() is called directly; case 18 is the variant that accepts null.
     */
    public static final Object mapNonEmptyString(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        String str = (String) ((CreativeModelMapper) second).invoke((CreativeModel) switchedLambda3.boundArg);
        if (str.length() > 0) {
            return str;
        }
        return null;
    }

    /**
     * Returns the mapper's result on the captured model unchanged, null included; cases 8 and 10
     * run the same body.
     */
    public static final Object mapCreativeModel(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        return ((CreativeModelMapper) second).invoke((CreativeModel) switchedLambda3.boundArg);
    }

    /**
     * Tests the captured Aweme against the holder's awemeFilter. A missing filter counts as no
     * match, so the result is false rather than null. The filter must not return a null Boolean,
     * because booleanValue() is called on it.
     */
    public static final Object testAweme(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Function1<Aweme, Boolean> awemeFilter = ((CreativeFilterHolder) second).awemeFilter;
        boolean matches;
        if (awemeFilter != null) {
            matches = awemeFilter.invoke((Aweme) switchedLambda3.boundArg).booleanValue();
        } else {
            matches = false;
        }
        // The primitive is boxed to a Boolean because invoke returns Object.
        return matches;
    }

    /**
     * Calls the captured Function2 with first unchanged and second passed through BoxedValue.box,
     * and returns whatever that function returns. Cases 7 and 14 run this same body; case 34
     * discards the result.
     */
    public static Object forwardBoxed(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        return ((Function2) switchedLambda3.boundArg).invoke(first, BoxedValue.box(second));
    }

    /**
     * Identical to case 6 under its own selector.
     */
    public static Object relayBoxed(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        return ((Function2) switchedLambda3.boundArg).invoke(first, BoxedValue.box(second));
    }

    /**
     * Same body as case 4: the mapper's result on the captured model, null or not.
     */
    public static final Object resolveCreativeValue(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        return ((CreativeModelMapper) second).invoke((CreativeModel) switchedLambda3.boundArg);
    }

    /**
     * Counterpart of case 5 for the creativeFilter field: a null filter yields false, otherwise
     * the filter's verdict on the captured model, which must not be a null Boolean.
     */
    public static final Object testCreativeModel(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Function1<CreativeModel, Boolean> creativeFilter = ((CreativeFilterHolder) second).creativeFilter;
        boolean matches;
        if (creativeFilter != null) {
            matches = creativeFilter.invoke((CreativeModel) switchedLambda3.boundArg).booleanValue();
        } else {
            matches = false;
        }
        return matches;
    }

    /**
     * Same body as cases 4 and 8.
     */
    public static final Object readCreativeValue(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        return ((CreativeModelMapper) second).invoke((CreativeModel) switchedLambda3.boundArg);
    }

    /**
     * The mapper must yield a non-null Boolean, because the cast value is unboxed for the
     * negation. A mapper returning true makes this return false, and the reverse.
     */
    public static final Object negateCreativeModelTest(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        return !(Boolean) ((CreativeModelMapper) second).invoke((CreativeModel) switchedLambda3.boundArg);
    }

    /**
     * Returns second when the tag of first's component is in the captured list, and null
     * otherwise. For example, with the list holding "a" and "b", a tag "b" passes second through
     * and a tag "c" gives null; List.contains compares with equals.
     */
    public static final Object tagIfListed(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        String tag = ((ComponentInstance) first).component.getTag();
        return ((List) switchedLambda3.boundArg).contains(tag) ? second : null;
    }

    /**
     * Unlike case 12, this returns the tag itself rather than second, and only when AiChatConfig's
     * awemeFilter exists and accepts the captured Aweme. The tag is read before the filter is
     * checked, so first must be a ComponentInstance even when the filter is null.
     */
    public static final Object tagIfAwemeMatches(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        String tag = ((ComponentInstance) first).component.getTag();
        Function1<Aweme, Boolean> awemeFilter = ((AiChatConfig) second).awemeFilter;
        return (awemeFilter != null && awemeFilter.invoke((Aweme) switchedLambda3.boundArg).booleanValue()) ? tag : null;
    }

    /**
     * Same body as case 6.
     */
    public static Object passBoxed(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        return ((Function2) switchedLambda3.boundArg).invoke(first, BoxedValue.box(second));
    }

    /**
     * Runs the mapper on the captured model only for its effects and drops the result.
     */
    public static final Object runWithCreativeModel(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        ((CreativeModelMapper) second).invoke((CreativeModel) switchedLambda3.boundArg);
        return Unit.INSTANCE;
    }

    /**
     * Turns a null or empty mapped list into null and returns a non-empty one as is: an empty list
     * gives null, and a one-element list comes back unchanged. The mapped value must be a List or
     * the cast throws.
     */
    public static final Object mapNonEmptyList(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        List list = (List) ((CreativeModelMapper) second).invoke((CreativeModel) switchedLambda3.boundArg);
        return (list == null || list.isEmpty()) ? null : list;
    }

    /**
     * Three cases yield null: AiChatConfig has no awemeText function, the function returns null,
     * or it returns an empty string. Only a string of length 1 or more is returned.
     */
    public static final Object awemeTextIfNonEmpty(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Function1<Aweme, String> awemeText = ((AiChatConfig) second).awemeText;
        if (awemeText != null) {
            String str = awemeText.invoke((Aweme) switchedLambda3.boundArg);
            if (str != null && str.length() > 0) {
                return str;
            }
        }
        return null;
    }

    /**
     * Null-tolerant twin of case 3: a null or empty mapped string becomes null, and any other
     * string is returned.
     */
    public static final Object creativeTextIfNonEmpty(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        String str = (String) ((CreativeModelMapper) second).invoke((CreativeModel) switchedLambda3.boundArg);
        if (str != null && str.length() > 0) {
            return str;
        }
        return null;
    }

    /**
     * Runs when the group's member list arrives in the ValueHolder5 passed as second, and does
     * nothing unless CollectionUtils3.isNotEmpty accepts that list. It then sizes the avatar: a
     * restricted conversation gets updateAvatarSize(false) at once, and any other conversation
     * asks the story handle for a status first.
     */
    public static final Object onGroupMembersLoaded(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        List list = (List) ((ValueHolder5) second).value;
        if (CollectionUtils3.isNotEmpty(list)) {
            // The conversation id is read once and reused for both the restriction test and the
            // status query.
            String conversationId = ((GroupDetailAvatarWithStoryAssem) switchedLambda3.boundArg).getVm19().getConversationId();
            // A restricted conversation skips uid collection and the status query entirely.
            if (GroupTypeUtils.INSTANCE.isRestricted(conversationId)) {
                ((GroupDetailAvatarWithStoryAssem) switchedLambda3.boundArg).updateAvatarSize(false);
            } else {
                // Stays false unless the query below returns one of its two accepted codes, so a
                // missing story handle also ends in updateAvatarSize(false).
                boolean hasStory = false;
                ArrayList<String> uids = new ArrayList<>();
                // Each element is treated as a BaseContact, and members whose uid is null or empty
                // are left out. For example, three members with uids "u1", "" and null produce a
                // one-element list.
                for (BaseContact baseContact : (List<BaseContact>) list) {
                    String uid = baseContact.getUid();
                    if (uid != null && uid.length() != 0) {
                        String contactUid = baseContact.getUid();
                        if (contactUid != null) {
                            uids.add(contactUid);
                        }
                    }
                }
                // Nothing below runs unless the assem's storyCallback is a BindCallback; otherwise
                // updateAvatarSize is not called at all on this path.
                CellState storyCallback = ((GroupDetailAvatarWithStoryAssem) switchedLambda3.boundArg).storyCallback;
                if (storyCallback instanceof BindCallback) {
                    GroupStatusBinder storyHandle = ((GroupDetailAvatarWithStoryAssem) switchedLambda3.boundArg).getStoryHandle();
                    if (storyHandle != null) {
                        // A null status, or any value other than 1 or 2, leaves hasStory false. A
                        // status of 2 leads to updateAvatarSize(true); 0 leads to
                        // updateAvatarSize(false).
                        Integer status = storyHandle.queryStatus(conversationId, uids, (BindCallback) storyCallback);
                        if (status != null && (status.intValue() == 1 || status.intValue() == 2)) {
                            hasStory = true;
                        }
                    }
                    ((GroupDetailAvatarWithStoryAssem) switchedLambda3.boundArg).updateAvatarSize(hasStory);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds an "id" parameter to the route passed as first. Second is unused, and the route is not
     * opened here, unlike in cases 37 and 45.
     */
    public static final Object addDetailStoryParams(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        SmartRoute route = (SmartRoute) first;
        // Set to 1 when the avatar's active business under ActiveStatus.STORY is a
        // StoryBusinessMarker, and to 0 otherwise, including when there is no entry, since
        // instanceof is false for null.
        int i = ((GroupDetailAvatarWithStoryAssem) switchedLambda3.boundArg).getAvatarView().getCurrentActiveBusiness().get(ActiveStatus.STORY) instanceof StoryBusinessMarker ? 1 : 0;
        // With no story source, or when buildStoryId returns null, the route is left without the
        // parameter.
        GroupStoryPreloader storySource = ((GroupDetailAvatarWithStoryAssem) switchedLambda3.boundArg).getStorySource();
        if (storySource != null) {
            String storyId = storySource.buildStoryId(i, ((GroupDetailAvatarWithStoryAssem) switchedLambda3.boundArg).getVm19().getConversationId());
            if (storyId != null) {
                route.withParam("id", storyId);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts only when the second argument is the LoadState.UNAVAILABLE constant itself, compared by
     * identity; any other state leaves the panel alone. It cancels the assem's timeoutRunnable on
     * its handler before showing the status view.
     */
    public static final Object onBundlePanelLoadState(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        if (second == LoadState.UNAVAILABLE) {
            BundlePanelLoadingAssem assem = (BundlePanelLoadingAssem) switchedLambda3.boundArg;
            assem.handler.removeCallbacks(assem.timeoutRunnable);
            // Passes 0, the value of View.VISIBLE, with the status view.
            ViewUtils.setVisibility(0, assem.getStatusView());
            // The status is built by LiveDataBinder with true and a LoadingLambda capturing the
            // assem under its own selector.
            assem.getStatusView().setStatus(LiveDataBinder.buildStatus(true, new LoadingLambda(assem, 2240)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores both arguments and rebinds the spec cell's sale-property values.
     */
    public static final Object onSeaSkuTextSpecChanged(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        ((SeaSkuTextSpecCell) switchedLambda3.boundArg).bindSalePropValues();
        return Unit.INSTANCE;
    }

    /**
     * A null or false value does nothing; only an explicit true calls updateMusicAnimation(false).
     */
    public static final Object onMusicTitleFlag(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Boolean bool = (Boolean) second;
        if (bool != null && bool.booleanValue()) {
            ((FriendsV3MusicTitleAssem) switchedLambda3.boundArg).updateMusicAnimation(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike case 23, this unboxes second directly, so a null value throws NullPointerException.
     */
    public static final Object onStartMusicAnimation(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        boolean booleanValue = ((Boolean) second).booleanValue();
        // The message is built with a pooled builder and passed straight to release; nothing else
        // here reads it.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("startMusicAnimation received, start = ").append(booleanValue));
        GradientTextView gradientTextView = ((FriendsV3MusicTitleAssem) switchedLambda3.boundArg).musicTitleView;
        // With no title view, only the message above is built and no listener or shader changes.
        if (gradientTextView != null) {
            // True refreshes the fading edge from the view's current width and height and attaches
            // the layout listener. False clears the text shader and detaches the listener. Both
            // branches use deferredValue.getValue(), so detaching works only when that call yields
            // the same listener that was attached.
            if (booleanValue) {
                ((FriendsV3MusicTitleAssem) switchedLambda3.boundArg).updateMarqueeFadingEdge(gradientTextView.getWidth(), gradientTextView.getHeight());
                gradientTextView.addOnLayoutChangeListener((View.OnLayoutChangeListener) ((FriendsV3MusicTitleAssem) switchedLambda3.boundArg).deferredValue.getValue());
            } else {
                gradientTextView.setTextShader(null);
                gradientTextView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) ((FriendsV3MusicTitleAssem) switchedLambda3.boundArg).deferredValue.getValue());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the featured-video state from second to the music cell's binder; first is unused.
     */
    public static final Object onMusicCellFeaturedVideo(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        ((MusicCellFeaturedVideosIconAssem) switchedLambda3.boundArg).bindFeaturedVideoState((FeaturedVideoState) second);
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as case 25, for the search music cell.
     */
    public static final Object onSearchMusicFeaturedVideo(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        ((SearchMusicCellFeaturedVideoIconAssem) switchedLambda3.boundArg).bindFeaturedVideoState((FeaturedVideoState) second);
        return Unit.INSTANCE;
    }

    /**
     * Shows the content view when second is one of the assem's visible states and hides it
     * otherwise. The call is skipped when the view is already in that state: visibility 0
     * (VISIBLE) skips showContent, and 8 (GONE) skips hideContent. For example, a state outside
     * the set with the view at 4 (INVISIBLE) still calls hideContent, since 4 differs from 8.
     */
    public static final Object onSearchOnlineState(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        if (((SearchBaseOnlineAssem) switchedLambda3.boundArg).getVisibleStates().contains(second)) {
            if (((SearchBaseOnlineAssem) switchedLambda3.boundArg).getContentView().getVisibility() != 0) {
                ((SearchBaseOnlineAssem) switchedLambda3.boundArg).showContent();
            }
        } else if (((SearchBaseOnlineAssem) switchedLambda3.boundArg).getContentView().getVisibility() != 8) {
            ((SearchBaseOnlineAssem) switchedLambda3.boundArg).hideContent();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as case 27 under its own selector.
     */
    public static final Object onSearchOnlineStateChanged(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        if (((SearchBaseOnlineAssem) switchedLambda3.boundArg).getVisibleStates().contains(second)) {
            if (((SearchBaseOnlineAssem) switchedLambda3.boundArg).getContentView().getVisibility() != 0) {
                ((SearchBaseOnlineAssem) switchedLambda3.boundArg).showContent();
            }
        } else if (((SearchBaseOnlineAssem) switchedLambda3.boundArg).getContentView().getVisibility() != 8) {
            ((SearchBaseOnlineAssem) switchedLambda3.boundArg).hideContent();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the settings screen unless the low two bits of second equal 2 and the composer
     * reports that it is skipping. For example, second 2 with isSkipping true calls
     * skipToGroupEnd. Second 2 while not skipping renders, and so does second 0, since 0 & 3 is 0.
     */
    public static final Object composeSettings(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Composer composer = (Composer) first;
        // Both conditions must hold to skip. The render call passes the host model, the banner and
        // top-group models obtained through their lazy holders, six group models read from the
        // fragment, then the composer and 0.
        if ((((Number) second).intValue() & 3) != 2 || !composer.isSkipping()) {
            ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).renderSettingsContent(((SettingsComposeRvmpFragment) switchedLambda3.boundArg).getHostVM2(), (SettingsBannerVM) ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).bannerVMLazy.getValue(), (TopGroupVM) ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).topGroupVMLazy.getValue(), ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).getAccountGroupVM2(), ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).getVisibilityGroupVM2(), ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).getInteractionsGroupVM2(), ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).getCacheGroupVM2(), ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).getContentGroupVM2(), ((SettingsComposeRvmpFragment) switchedLambda3.boundArg).getSupportGroupVM2(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as case 20 for the title-bar assem: 1 or 0 from the STORY business check, the
     * assem's own conversation id, and an "id" parameter only when buildStoryId returns non-null.
     * The route is not opened here.
     */
    public static final Object addTitleBarStoryParams(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        SmartRoute route = (SmartRoute) first;
        int i = ((GroupWithStoryTitleBarCenterAssem) switchedLambda3.boundArg).getAvatarView2().getCurrentActiveBusiness().get(ActiveStatus.STORY) instanceof StoryBusinessMarker ? 1 : 0;
        GroupStoryPreloader storyComponent = ((GroupWithStoryTitleBarCenterAssem) switchedLambda3.boundArg).getStoryComponent();
        if (storyComponent != null) {
            String storyId = storyComponent.buildStoryId(i, ((GroupWithStoryTitleBarCenterAssem) switchedLambda3.boundArg).getConversationId());
            if (storyId != null) {
                route.withParam("id", storyId);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets the group-chat story feature append its parameters to the route, passing false for a
     * StoryBusinessMarker and true for a GroupStoryBusinessMarker. Any other business, or null,
     * adds nothing.
     */
    public static final Object addAvatarStoryParams(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        SmartRoute route = (SmartRoute) first;
        Object business = ((AvatarComponentView) switchedLambda3.boundArg).getCurrentActiveBusiness().get(ActiveStatus.STORY);
        // StoryBusinessMarker is tested first, so a value matching both types takes the false
        // branch.
        if (business instanceof StoryBusinessMarker) {
            // getInstance may yield null, in which case no parameters are added.
            GroupChatStoryFeature feature = GroupChatStoryFeature.Companion.getInstance();
            if (feature != null) {
                feature.appendStoryParams(route, false);
            }
        } else if (business instanceof GroupStoryBusinessMarker) {
            GroupChatStoryFeature groupFeature = GroupChatStoryFeature.Companion.getInstance();
            if (groupFeature != null) {
                groupFeature.appendStoryParams(route, true);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets up the video-edit preview once the edit model arrives wrapped in ValueHolder5. The
     * preview info, the video list, the first segment and that segment's video path must all be
     * non-null; if any is missing, the call sets nothing up. Only segment 0 is used, even when the
     * list holds several.
     */
    public static final Object onEditModelLoaded(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        EditPreviewInfo editPreviewInfo = ((VideoPublishEditModelKt) ((ValueHolder5) second).value).getEditPreviewInfo();
        if (editPreviewInfo != null) {
            List<EditVideoSegment> videoList = editPreviewInfo.getVideoList();
            if (videoList != null) {
                EditVideoSegment editVideoSegment = (EditVideoSegment) ListUtils3.getOrNull(0, videoList);
                if (editVideoSegment != null && editVideoSegment.getVideoPath() != null) {
                    PcsCourseVideoEditMainAssem assem = (PcsCourseVideoEditMainAssem) switchedLambda3.boundArg;
                    SurfaceView surfaceView = assem.surfaceView;
                    if (surfaceView != null) {
                        // The SwitchedRunnable carrying the assem and the segment is posted to the
                        // surface view, and only when that view exists.
                        HandlerHook.viewPost(surfaceView, new SwitchedRunnable(assem, editVideoSegment, 20));
                    }
                    // The duration comes from the segment's file info and feeds both the seek bar
                    // and the playback listener, so both work on the same length.
                    long duration = editVideoSegment.getVideoFileInfo().getDuration();
                    SeekBarController seekBar = assem.seekBar;
                    if (seekBar != null) {
                        seekBar.setDuration(duration);
                    }
                    // Shared between the seek bar listener and the playback listener.
                    BooleanRef seekingFlag = new BooleanRef();
                    SeekBarController listenedSeekBar = assem.seekBar;
                    if (listenedSeekBar != null) {
                        // The seek listener receives the shared flag, the bar itself and the
                        // assem.
                        listenedSeekBar.setSeekbarChangeListener(new CourseSeekBarListener(seekingFlag, listenedSeekBar, assem));
                    }
                    EditSessionHolder editSessionHolder = assem.editSessionHolder;
                    // The progress listener is added only when the holder, its editor's media
                    // session and the player API all exist. Otherwise the seek bar still has its
                    // duration and listener, but no PlaybackProgressListener is registered by this
                    // call.
                    if (editSessionHolder != null && editSessionHolder.editor.mediaSession != null) {
                        INLEMediaSession session = editSessionHolder.editor.mediaSession;
                        if (session != null) {
                            INLEPurePlayer playerApi = session.getPlayerApi();
                            if (playerApi != null) {
                                playerApi.addPlayerInfoListener(new PlaybackProgressListener(assem, seekingFlag, duration));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stops playback by setting the controller's playing state to false; a missing holder or
     * controller makes it a no-op. Both arguments are ignored.
     */
    public static final Object pausePreview(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        EditSessionController controller;
        EditSessionHolder editSessionHolder = ((PcsCourseVideoEditMainAssem) switchedLambda3.boundArg).editSessionHolder;
        if (!(editSessionHolder == null || (controller = editSessionHolder.getController()) == null)) {
            controller.setPlaying(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Like case 6, but drops the wrapped function's result and returns Unit.INSTANCE.
     */
    public static Object invokeBoxedIgnoringResult(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        ((Function2) switchedLambda3.boundArg).invoke(first, BoxedValue.box(second));
        return Unit.INSTANCE;
    }

    /**
     * Casting through Number accepts any boxed numeric type, and intValue narrows it, so a Long 3
     * arrives as 3.
     */
    public static final Object selectHolderPosition(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        ((HolderBinder) switchedLambda3.boundArg).onPositionSelected(((Number) second).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Same conversion as case 35, passed to onPositionScrolled.
     */
    public static final Object scrollHolderPosition(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        ((HolderBinder) switchedLambda3.boundArg).onPositionScrolled(((Number) second).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Adds the story "id" parameter when the bound chat session has an extra with a session id and
     * buildStoryId returns non-null. It then opens the route with the holder's activity and the
     * inbox group-chat entrance label. The route is opened in every case, with or without the
     * parameter.
     */
    public static final Object routeChatListGroupStory(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        SmartRoute route = (SmartRoute) first;
        ChatSessionExtra extra;
        ChatListSession chatListSession = (ChatListSession) ((ChatListGroupChatWithStoryVH) switchedLambda3.boundArg).boundData;
        // A null bound session, null extra or null session id skips only the parameter step.
        if (!(chatListSession == null || (extra = chatListSession.getExtra()) == null)) {
            String sessionId = extra.getSessionId();
            if (sessionId != null) {
                // Set to 1 for a StoryBusinessMarker under ActiveStatus.STORY and to 0 otherwise,
                // as in case 20.
                int i = ((ChatListGroupChatWithStoryVH) switchedLambda3.boundArg).getAvatarView().getCurrentActiveBusiness().get(ActiveStatus.STORY) instanceof StoryBusinessMarker ? 1 : 0;
                GroupStoryPreloader storyFeature = ((ChatListGroupChatWithStoryVH) switchedLambda3.boundArg).getStoryFeature();
                if (storyFeature != null) {
                    String storyId = storyFeature.buildStoryId(i, sessionId);
                    if (storyId != null) {
                        route.withParam("id", storyId);
                    }
                }
            }
        }
        RouteNavigator.open(route, ((ChatListGroupChatWithStoryVH) switchedLambda3.boundArg).getActivity(), "STORY_ENTRANCE_INBOX_GROUP_CHAT");
        return Unit.INSTANCE;
    }

    /**
     * Composable body that renders unless the low two bits of second equal 2 while the composer is
     * skipping, as in case 29. The LoadingLambda built from the scope is remembered in a replace
     * group and rebuilt only when composer.changed reports a different scope or the slot still
     * holds ComposerEmpty.EMPTY, so passes with the same scope reuse one instance.
     */
    public static final Object composeScopeBIndicator(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Composer composer = (Composer) first;
        if ((((Number) second).intValue() & 3) != 2 || !composer.isSkipping()) {
            // Each startReplaceGroup must be matched by the endReplaceGroup below before render is
            // called.
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((ComposeLambdaScopeB) switchedLambda3.boundArg);
            ComposeLambdaScopeB composeLambdaScopeB = (ComposeLambdaScopeB) switchedLambda3.boundArg;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new LoadingLambda(composeLambdaScopeB, 2322);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // This variant passes false and no state holder to render.
            ComposeRemember.render(false, null, (Function0) remembered, composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Like case 38, but wraps the scope's state in a ComposeStateHolder and passes true. The
     * holder is built anew on every rendering pass, outside the remembered group; only the lambda
     * is remembered.
     */
    public static final Object composeScopeBStateful(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Composer composer = (Composer) first;
        if ((((Number) second).intValue() & 3) != 2 || !composer.isSkipping()) {
            ComposeStateHolder composeStateHolder = new ComposeStateHolder(((ComposeLambdaScopeB) switchedLambda3.boundArg).state);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((ComposeLambdaScopeB) switchedLambda3.boundArg);
            ComposeLambdaScopeB composeLambdaScopeB = (ComposeLambdaScopeB) switchedLambda3.boundArg;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new LoadingLambda(composeLambdaScopeB, 2323);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ComposeRemember.render(true, composeStateHolder, (Function0) remembered, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as case 39, except for the selector given to the remembered LoadingLambda.
     */
    public static final Object composeScopeBStatefulSecondary(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Composer composer = (Composer) first;
        if ((((Number) second).intValue() & 3) != 2 || !composer.isSkipping()) {
            ComposeStateHolder composeStateHolder = new ComposeStateHolder(((ComposeLambdaScopeB) switchedLambda3.boundArg).state);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((ComposeLambdaScopeB) switchedLambda3.boundArg);
            ComposeLambdaScopeB composeLambdaScopeB = (ComposeLambdaScopeB) switchedLambda3.boundArg;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new LoadingLambda(composeLambdaScopeB, 2324);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ComposeRemember.render(true, composeStateHolder, (Function0) remembered, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Counterpart of case 38 for ComposeLambdaScope: the same skip rule, remembered lambda and
     * render call with false and no holder.
     */
    public static final Object composeScopeIndicator(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Composer composer = (Composer) first;
        if ((((Number) second).intValue() & 3) != 2 || !composer.isSkipping()) {
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((ComposeLambdaScope) switchedLambda3.boundArg);
            ComposeLambdaScope composeLambdaScope = (ComposeLambdaScope) switchedLambda3.boundArg;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new LoadingLambda(composeLambdaScope, 2317);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ComposeRemember.render(false, null, (Function0) remembered, composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Counterpart of case 39 for ComposeLambdaScope, with a fresh state holder on each pass and
     * true passed to render.
     */
    public static final Object composeScopeStateful(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Composer composer = (Composer) first;
        if ((((Number) second).intValue() & 3) != 2 || !composer.isSkipping()) {
            ComposeStateHolder composeStateHolder = new ComposeStateHolder(((ComposeLambdaScope) switchedLambda3.boundArg).state);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((ComposeLambdaScope) switchedLambda3.boundArg);
            ComposeLambdaScope composeLambdaScope = (ComposeLambdaScope) switchedLambda3.boundArg;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new LoadingLambda(composeLambdaScope, 2319);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ComposeRemember.render(true, composeStateHolder, (Function0) remembered, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Counterpart of case 40 for ComposeLambdaScope; only the LoadingLambda selector differs from
     * case 42.
     */
    public static final Object composeScopeStatefulSecondary(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        Composer composer = (Composer) first;
        if ((((Number) second).intValue() & 3) != 2 || !composer.isSkipping()) {
            ComposeStateHolder composeStateHolder = new ComposeStateHolder(((ComposeLambdaScope) switchedLambda3.boundArg).state);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed((ComposeLambdaScope) switchedLambda3.boundArg);
            ComposeLambdaScope composeLambdaScope = (ComposeLambdaScope) switchedLambda3.boundArg;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new LoadingLambda(composeLambdaScope, 2320);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ComposeRemember.render(true, composeStateHolder, (Function0) remembered, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the route passed as first unchanged, with the holder's activity and the DM-list avatar
     * entrance label; no story id is added.
     */
    public static final Object routeSingleChatStory(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        RouteNavigator.open((SmartRoute) first, ((NewSessionListSingleChatVH) switchedLambda3.boundArg).getActivity(), "STORY_ENTRANCE_AVATAR_DM_LIST");
        return Unit.INSTANCE;
    }

    /**
     * Same flow as case 37 for the session-list holder, except that the session id comes straight
     * from ChatSessionViewData. The route is opened even when no id parameter was added.
     */
    public static final Object routeSessionGroupStory(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        SmartRoute route = (SmartRoute) first;
        String sessionId;
        ChatSessionViewData chatSessionViewData = (ChatSessionViewData) ((SessionListGroupChatWithStoryVH) switchedLambda3.boundArg).boundData;
        if (!(chatSessionViewData == null || (sessionId = chatSessionViewData.getSessionId()) == null)) {
            int i = ((SessionListGroupChatWithStoryVH) switchedLambda3.boundArg).getAvatarView().getCurrentActiveBusiness().get(ActiveStatus.STORY) instanceof StoryBusinessMarker ? 1 : 0;
            GroupStoryPreloader storyComponent = ((SessionListGroupChatWithStoryVH) switchedLambda3.boundArg).getStoryComponent();
            if (storyComponent != null) {
                String storyId = storyComponent.buildStoryId(i, sessionId);
                if (storyId != null) {
                    route.withParam("id", storyId);
                }
            }
        }
        RouteNavigator.open(route, ((SessionListGroupChatWithStoryVH) switchedLambda3.boundArg).getActivity(), "STORY_ENTRANCE_INBOX_GROUP_CHAT");
        return Unit.INSTANCE;
    }

    /**
     * Only raises orderCreated on ORDER_HAVE_CREATED; no view is touched in this body.
     */
    public static final Object onAddNoteOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((USCombinedSkuAddNoteCell) switchedLambda3.boundArg).orderCreated = true;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * ORDER_HAVE_CREATED disables the half-page bonus cell's itemView; other statuses do nothing.
     */
    public static final Object onHalfPageBonusOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                OrderAddonUtils.disable(((USHalfPageBonusCell) switchedLambda3.boundArg).itemView);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * orderCreated is set before applyOrderCreatedStyle runs, so any read of the flag during that
     * call already sees true.
     */
    public static final Object onEmailAuthorizeOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((USCombinedSkuEmailAuthorizeCell) switchedLambda3.boundArg).orderCreated = true;
                ((USCombinedSkuEmailAuthorizeCell) switchedLambda3.boundArg).applyOrderCreatedStyle();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flag-then-refresh order as case 48, here followed by rebinding the size-guide label.
     */
    public static final Object onCombinedSkuOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((USCombinedSkuCell) switchedLambda3.boundArg).orderCreated = true;
                ((USCombinedSkuCell) switchedLambda3.boundArg).bindSizeGuideLabel();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a follow result whose message arrives as second. The follow button's loading state
     * is cleared if the button exists, and the message is shown in a toast only when the
     * itemView's context is an Activity; in any other context no toast appears.
     */
    public static final Object onSellerFollowResult(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        String str = (String) second;
        FollowButtonView followButton = ((USSESSellerModuleVH) switchedLambda3.boundArg).getFollowButton();
        if (followButton != null) {
            followButton.setLoading(false);
        }
        if (((USSESSellerModuleVH) switchedLambda3.boundArg).itemView.getContext() instanceof Activity) {
            ToastBuilder4 toastBuilder4 = new ToastBuilder4((Activity) ((USSESSellerModuleVH) switchedLambda3.boundArg).itemView.getContext());
            toastBuilder4.setMessage(str);
            toastBuilder4.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as case 50 for the V2 holder.
     */
    public static final Object onSellerV2FollowResult(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        String str = (String) second;
        FollowButtonView followButton = ((USSESSellerModuleV2VH) switchedLambda3.boundArg).getFollowButton();
        if (followButton != null) {
            followButton.setLoading(false);
        }
        if (((USSESSellerModuleV2VH) switchedLambda3.boundArg).itemView.getContext() instanceof Activity) {
            ToastBuilder4 toastBuilder4 = new ToastBuilder4((Activity) ((USSESSellerModuleV2VH) switchedLambda3.boundArg).itemView.getContext());
            toastBuilder4.setMessage(str);
            toastBuilder4.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as case 50 for the V3 holder, whose button comes from getFollowWidget.
     */
    public static final Object onSellerV3FollowResult(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        String str = (String) second;
        FollowButtonView followWidget = ((USSESSellerModuleV3VH) switchedLambda3.boundArg).getFollowWidget();
        if (followWidget != null) {
            followWidget.setLoading(false);
        }
        if (((USSESSellerModuleV3VH) switchedLambda3.boundArg).itemView.getContext() instanceof Activity) {
            ToastBuilder4 toastBuilder4 = new ToastBuilder4((Activity) ((USSESSellerModuleV3VH) switchedLambda3.boundArg).itemView.getContext());
            toastBuilder4.setMessage(str);
            toastBuilder4.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the flag first, then tints the cell views, so the tint step sees orderCreated as true.
     */
    public static final Object onExpandableSpecOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((OspExpandableSpecCell) switchedLambda3.boundArg).orderCreated = true;
                ((OspExpandableSpecCell) switchedLambda3.boundArg).tintCellViews();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the flag first, then dims the image spec views.
     */
    public static final Object onImageSpecOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((OspImageSpecCell) switchedLambda3.boundArg).orderCreated = true;
                ((OspImageSpecCell) switchedLambda3.boundArg).dimViews();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the flag first, then applies the dimmed alpha.
     */
    public static final Object onImageWithTextSpecOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((OspImageWithTextSpecCell) switchedLambda3.boundArg).orderCreated = true;
                ((OspImageWithTextSpecCell) switchedLambda3.boundArg).applyDimmedAlpha();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the flag first, then tints the text views.
     */
    public static final Object onSkuItemOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((OspSkuItemCell) switchedLambda3.boundArg).orderCreated = true;
                ((OspSkuItemCell) switchedLambda3.boundArg).tintTextViews();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the flag first, then applies the order-created style, as in case 48.
     */
    public static final Object onTextSpecOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((OspTextSpecCell) switchedLambda3.boundArg).orderCreated = true;
                ((OspTextSpecCell) switchedLambda3.boundArg).applyOrderCreatedStyle();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * On ORDER_HAVE_CREATED, disables the view from cellLazy, recolours the title and content
     * texts with the unavailableTextColor attribute, and hides the chevron with 8, the value of
     * View.GONE. The itemView must contain all three ids, since the views found are used without a
     * null check.
     */
    public static Object onUnreachableOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                TuxTextView tuxTextView;
                View itemView = ((USHalfPageUnreachableCell) switchedLambda3.boundArg).itemView;
                OrderAddonUtils.disable((View) ((USHalfPageUnreachableCell) switchedLambda3.boundArg).cellLazy.getValue());
                tuxTextView = (TuxTextView) itemView.findViewById(R.id.us_half_page_order_submit_unavailable_title);
                tuxTextView.setTextColorRes(R.attr.unavailableTextColor);
                tuxTextView = (TuxTextView) itemView.findViewById(R.id.us_half_page_order_submit_unavailable_content);
                tuxTextView.setTextColorRes(R.attr.unavailableTextColor);
                ViewUtils.setVisibility(8, itemView.findViewById(R.id.us_half_page_order_submit_unavailable_chevron));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * On ORDER_HAVE_CREATED, sets the flag, recycles the recycler obtained from recyclerLazy, and
     * binds a new ViewEventCallback to the root view from rootViewLazy.
     */
    public static final Object onBioOrderStatus(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        switch (((OrderStatus) second)) {
            case ORDER_HAVE_CREATED: {
                ((USCombinedSkuBioCell) switchedLambda3.boundArg).orderCreated = true;
                ((ViewRecycler2) ((USCombinedSkuBioCell) switchedLambda3.boundArg).recyclerLazy.getValue()).recycle();
                ViewUtils.bindClickListener(new ViewEventCallback(9), (View) ((USCombinedSkuBioCell) switchedLambda3.boundArg).rootViewLazy.getValue());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores both arguments and rebinds the note views from the cell's currentItem; nothing
     * happens while currentItem is null.
     */
    public static final Object onAddNoteStateChanged(SwitchedLambda3 switchedLambda3, Object first, Object second) {
        AddNoteState currentItem = ((SeaOneStepAddNoteCell) switchedLambda3.boundArg).currentItem;
        if (currentItem != null) {
            ((SeaOneStepAddNoteCell) switchedLambda3.boundArg).bindNoteViews(currentItem);
        }
        return Unit.INSTANCE;
    }
}
