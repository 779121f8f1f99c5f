/*
 * Routes one three-argument callback to one of many screen handlers. Each instance holds a target
 * object and an integer kind, and invoke uses the kind to call a static handler that casts the
 * target to the type it expects. The handler then updates that target's views, view models or list
 * state. The constructors differ only in the declared type of the target; every one passes arity 3
 * to LambdaBase and stores both values. Almost every handler returns Unit.INSTANCE; kind 19
 * returns a bridge or null and kind 28 returns a new list. A kind paired with a target of a
 * different type fails with ClassCastException at the handler's first cast.
 */
package kotlin.jvm.internal;

import common.AbilityLocator;
import app.ui.ApiException;
import app.ui.ApiException2;
import common.AppContextHolder6;
import app.ui.AwemeListItem;
import common.BarEntranceType;
import app.ui.BasePopCardView;
import app.ui.BidPanelView2;
import app.ui.BoardParamKey;
import app.ui.BulletinBarEntranceSettings;
import app.ui.BulletinBarShowType;
import app.ui.BulletinChannelType;
import app.ui.BulletinCommentSettingStore;
import app.ui.BulletinEventTracker;
import common.BulletinItemCopier;
import common.BulletinPageBarEntranceView;
import common.BulletinPollItem;
import app.ui.BulletinPollVoteDetailData;
import app.ui.CampusInfoCardView;
import app.ui.CancellationException2;
import app.ui.ChartTabLayout;
import common.CollectionUtils;
import app.ui.CollectionUtils3;
import app.ui.CommentChecker;
import app.ui.ContentTarget;
import common.CoroutineLauncher;
import app.ui.CursorScrollView;
import common.DebugFlags;
import app.ui.DialogBuilder3;
import app.ui.DialogHelper3;
import app.ui.DialogShower;
import app.ui.DiggState;
import common.DiggView;
import common.DimenUtils;
import common.DmUpdateCoroutine;
import app.ui.DpConverter;
import app.ui.DrawableBuilder;
import app.ui.EditTextUtils;
import common.EmojiDetailState;
import common.EmojiTabCallback;
import common.EncodedText;
import common.ErrorResult;
import app.ui.EventRouter;
import app.ui.FragmentConfig2;
import common.FragmentItemOperator;
import app.ui.FragmentLifecycleMode;
import app.ui.FragmentUtils3;
import common.Function3;
import app.ui.GradientDrawableBuilder;
import app.ui.HashtagEventParams;
import common.HashtagInsertResult;
import common.HashtagUtils;
import common.HostActivity;
import app.ui.HybridContext2;
import app.ui.IconResolver2;
import app.ui.JsonParser2;
import app.ui.KeyValuePair;
import common.LambdaBase;
import common.LazyValue;
import app.ui.ListItem2;
import common.ListState2;
import common.ListUtils;
import app.ui.ListUtils3;
import app.ui.LoadState;
import app.ui.LoadStatus5;
import common.LoadStatusSwitchMap;
import app.ui.LoadingView;
import app.ui.Logger21;
import app.ui.LynxEventBridge;
import app.ui.MainThreadExecutor;
import app.ui.MenuItem2;
import app.ui.MixItem;
import common.NumberFormatOptions;
import common.NumberFormatStyle;
import common.NumberFormatter;
import common.PollAction;
import common.PollLoadState;
import common.PollPageChangeListener;
import common.PollTabSelectionListener;
import common.PollVoteDetailPagerAdapter;
import app.ui.PowerListView;
import common.PropertyRef;
import common.SchoolPostItem;
import common.SchoolPostsEvent;
import app.ui.ScreenMode;
import app.ui.SendStatus2;
import app.ui.SparkViewConfig;
import common.StringBuilderUtils;
import app.ui.StringUtils4;
import common.SuccessResult;
import app.ui.TabItem3;
import common.TabPagerBinder;
import app.ui.TabViewPager;
import common.ThemedColor;
import common.TooltipPayloadInspiration;
import common.TooltipPayloadTopBanner;
import app.ui.TooltipType;
import app.ui.TransitionArgs;
import common.TuxButton;
import common.TuxColorResolver;
import app.ui.UnknownStateException;
import app.ui.ValueHolder5;
import app.ui.ViewHelper3;
import common.ViewInjector;
import common.ViewUtils;
import app.ui.ViewVisibility;

import callbacks.BulletinBarRunnable;
import callbacks.CampusClickListener;
import callbacks.LandscapeRefreshRunnable;
import callbacks.PopCardRunnable;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ext_power_list.UIListContentAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.biz.wallet.biz.commonpage.WalletCommonStepDialogFragment;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutFragment;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment;
import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.assem.VerticalContactListAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinEditAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageListAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinCreatorEditAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.emojideatil.BulletinEmojiDetailViewViewpagerAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinInputTopContainer;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinInputTopicRightAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinQuickPublishAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.poll.PollVoteDetailSheetViewPagerAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinCommentUIOverview;
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinEmojiDetailFragmentData;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinProfileCell;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility;
import com.ss.android.ugc.aweme.inbox.workbench.assem.WorkBenchCardListAssem;
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchCardListViewModel;
import com.ss.android.ugc.aweme.mix.manageplaylist.ManagePlaylistViewModel;
import com.ss.android.ugc.aweme.mix.model.MixStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiTab;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridResourceResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollOption;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollVoteDetailResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinResourceInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxTextStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MissionFilterConfig;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MissionFilterOption;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.shortvideo.PublishEditor;
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.eventtrack.HashTagMobHelper;
import com.ss.android.ugc.aweme.story.userpanel.vm.DmViewModel;
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel;
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtag;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.SchoolGroupsListFragment;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.SchoolPostsListFragment;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.cell.SchoolPostCell;
import com.ss.android.ugc.profile.business.ur.school.modifyschool.EditCampusPageAssem;

import guard.ClickGuardWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.click.TrackedClickListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.b0;
import kotlin.text.v;

import app.listeners.ViewClickDispatcher;

/**
 * One class serves every kind, so the pairing of constructor and kind made by the caller is the
 * only thing that ties a handler to its target type. Nothing in this class checks that pairing
 * before invoke runs.
 */
public class AwS610S0100000_15_I1 extends LambdaBase implements Function3 {
    /**
     * Chooses the handler in invoke. Values 0 to 30 each map to a handler. Any other value makes
     * invoke return null without touching target.
     */
    public final int kind;
    /**
     * Read by the chosen handler, which casts it to its own expected type. Because it is typed
     * Object and not final, a wrong or reassigned value is only detected at that cast.
     */
    public Object target;

    /**
     * Used with kind 19, whose handler asks this router to build a bridge from a view config.
     */
    public AwS610S0100000_15_I1(EventRouter eventRouter, int kind) {
        // Declares arity 3 to LambdaBase, matching the three parameters of invoke. Every
        // constructor passes the same value.
        super(3);
        this.kind = kind;
        this.target = eventRouter;
    }

    /**
     * Used with kind 22, which posts a PopCardRunnable for this card view with mode 0.
     */
    public AwS610S0100000_15_I1(BasePopCardView basePopCardView, int kind) {
        super(3);
        this.kind = kind;
        this.target = basePopCardView;
    }

    /**
     * Used with kind 25, which posts the same runnable type as kind 22 but with mode 1 for this
     * panel.
     */
    public AwS610S0100000_15_I1(BidPanelView2 bidPanelView2, int kind) {
        super(3);
        this.kind = kind;
        this.target = bidPanelView2;
    }

    /**
     * Used with kind 21, which reads the host of this target as a PublishEditor to insert a
     * recommended hashtag.
     */
    public AwS610S0100000_15_I1(ContentTarget contentTarget, int kind) {
        super(3);
        this.kind = kind;
        this.target = contentTarget;
    }

    /**
     * Used with kind 0, which drives this fragment's loading view, error dialog and
     * retry-then-dismiss flow.
     */
    public AwS610S0100000_15_I1(WalletCommonStepDialogFragment walletCommonStepDialogFragment, int kind) {
        super(3);
        this.kind = kind;
        this.target = walletCommonStepDialogFragment;
    }

    /**
     * Used with kind 20, which forwards step timing reports to this fragment's view model.
     */
    public AwS610S0100000_15_I1(CheckoutFragment checkoutFragment, int kind) {
        super(3);
        this.kind = kind;
        this.target = checkoutFragment;
    }

    /**
     * Used with kind 23, which forwards step timing reports like kind 20 but through a view model
     * field that may be null.
     */
    public AwS610S0100000_15_I1(OnestepCheckoutFragment onestepCheckoutFragment, int kind) {
        super(3);
        this.kind = kind;
        this.target = onestepCheckoutFragment;
    }

    /**
     * Used with kind 1, which marks the list item that holds the current aweme as selected.
     */
    public AwS610S0100000_15_I1(LandscapeProfileListAssem landscapeProfileListAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = landscapeProfileListAssem;
    }

    /**
     * Used with kind 2, which puts a loaded contact collection into the recycler view.
     */
    public AwS610S0100000_15_I1(VerticalContactListAssem verticalContactListAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = verticalContactListAssem;
    }

    /**
     * Used with kind 27, which builds the top and bottom hybrid banners and the tooltips tied to
     * them.
     */
    public AwS610S0100000_15_I1(BulletinBoardPageHybridAssem bulletinBoardPageHybridAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinBoardPageHybridAssem;
    }

    /**
     * Used with kind 26, which sets title ellipsizing for the screen mode and then refreshes
     * state.
     */
    public AwS610S0100000_15_I1(BulletinEditAssem bulletinEditAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinEditAssem;
    }

    /**
     * Used with kind 28, which returns a rebuilt list of bulletin items with updated comment
     * overviews.
     */
    public AwS610S0100000_15_I1(BulletinPageListAssem bulletinPageListAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinPageListAssem;
    }

    /**
     * Used with two kinds: kind 3 fills the action cell list and the menu items, and kind 29
     * publishes a poll.
     */
    public AwS610S0100000_15_I1(BulletinCreatorEditAssem bulletinCreatorEditAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinCreatorEditAssem;
    }

    /**
     * Used with kind 30, which builds the emoji detail tabs and pager pages and picks the starting
     * page.
     */
    public AwS610S0100000_15_I1(BulletinEmojiDetailViewViewpagerAssem bulletinEmojiDetailViewViewpagerAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinEmojiDetailViewViewpagerAssem;
    }

    /**
     * Used with kind 4, which passes a screen mode and transition on to applyMode.
     */
    public AwS610S0100000_15_I1(BulletinInputTopContainer bulletinInputTopContainer, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinInputTopContainer;
    }

    /**
     * Used with kind 16, which switches the left and right topic icons by screen mode and input
     * text.
     */
    public AwS610S0100000_15_I1(BulletinInputTopicRightAssem bulletinInputTopicRightAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinInputTopicRightAssem;
    }

    /**
     * Used with kind 17, which publishes a poll through this assem's publish view model.
     */
    public AwS610S0100000_15_I1(BulletinQuickPublishAssem bulletinQuickPublishAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinQuickPublishAssem;
    }

    /**
     * Used with kind 18, which builds the vote detail tabs and pager once loading succeeds.
     */
    public AwS610S0100000_15_I1(PollVoteDetailSheetViewPagerAssem pollVoteDetailSheetViewPagerAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = pollVoteDetailSheetViewPagerAssem;
    }

    /**
     * Used with kind 5, which binds or resets the bulletin bar entrance.
     */
    public AwS610S0100000_15_I1(BaseBulletinBarAssem baseBulletinBarAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = baseBulletinBarAssem;
    }

    /**
     * Used with kind 6, which shows or hides the count list of this profile cell.
     */
    public AwS610S0100000_15_I1(BulletinProfileCell bulletinProfileCell, int kind) {
        super(3);
        this.kind = kind;
        this.target = bulletinProfileCell;
    }

    /**
     * Used with kind 7, which turns the checked mission filter options into filter parameters and
     * refreshes.
     */
    public AwS610S0100000_15_I1(WorkBenchCardListAssem workBenchCardListAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = workBenchCardListAssem;
    }

    /**
     * Used with kind 8, which inserts a newly created mix at the top of the playlist list.
     */
    public AwS610S0100000_15_I1(ManagePlaylistViewModel managePlaylistViewModel, int kind) {
        super(3);
        this.kind = kind;
        this.target = managePlaylistViewModel;
    }

    /**
     * Used with kind 24, which records a message send status and remembers the ids of sent
     * messages.
     */
    public AwS610S0100000_15_I1(DmViewModel dmViewModel, int kind) {
        super(3);
        this.kind = kind;
        this.target = dmViewModel;
    }

    /**
     * Used with kinds 9, 10 and 11, which all forward their arguments to onPageScrolled.
     */
    public AwS610S0100000_15_I1(FindSchoolFriendsPageContainerAssem findSchoolFriendsPageContainerAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = findSchoolFriendsPageContainerAssem;
    }

    /**
     * Used with kind 12, which chooses the empty or error layout for the school groups list.
     */
    public AwS610S0100000_15_I1(SchoolGroupsListFragment schoolGroupsListFragment, int kind) {
        super(3);
        this.kind = kind;
        this.target = schoolGroupsListFragment;
    }

    /**
     * Used with kind 13, which chooses the empty or error layout for the school posts list.
     */
    public AwS610S0100000_15_I1(SchoolPostsListFragment schoolPostsListFragment, int kind) {
        super(3);
        this.kind = kind;
        this.target = schoolPostsListFragment;
    }

    /**
     * Used with kind 14, which updates the digg row of this post cell.
     */
    public AwS610S0100000_15_I1(SchoolPostCell schoolPostCell, int kind) {
        super(3);
        this.kind = kind;
        this.target = schoolPostCell;
    }

    /**
     * Used with kind 15, which refreshes the submit button and the campus card.
     */
    public AwS610S0100000_15_I1(EditCampusPageAssem editCampusPageAssem, int kind) {
        super(3);
        this.kind = kind;
        this.target = editCampusPageAssem;
    }

    /**
     * Kind 0. obj2 is the load status and obj3 an optional message; obj is ignored. A null status
     * does nothing and returns Unit. A non-null status is mapped through the LoadStatusSwitchMap
     * array indexed by its ordinal, so the case labels below are positions in that array, not
     * ordinals.
     */
    public static Object onLoadStatusChanged$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        LoadStatus5 loadStatus = (LoadStatus5) obj2;
        String str = (String) obj3;
        if (loadStatus != null) {
            // Mapped value -1 does nothing. Case 1 shows and starts the loader, case 2 hides it
            // and shows a message dialog, and case 3 runs the retry action and closes the
            // fragment. Any other value throws UnknownStateException.
            switch (LoadStatusSwitchMap.$SwitchMap$common$LoadStatus5[loadStatus.ordinal()]) {
                case -1:
                    break;
                case 1: {
                    LoadingView loadingView = ((WalletCommonStepDialogFragment) retryLambda.target).loadingView;
                    if (loadingView != null) {
                        // Visibility arguments in this class use the platform View constants: 0 is
                        // visible, 4 is invisible (space kept) and 8 is gone.
                        ViewUtils.setLoadingVisibility(loadingView, 0);
                    }
                    LoadingView loadingView2 = ((WalletCommonStepDialogFragment) retryLambda.target).loadingView;
                    if (loadingView2 != null) {
                        // The view is made visible before start, and loadingView is read again
                        // because the field may have changed between the two reads.
                        loadingView2.start();
                    }
                    break;
                }
                case 2: {
                    LoadingView loadingView3 = ((WalletCommonStepDialogFragment) retryLambda.target).loadingView;
                    if (loadingView3 != null) {
                        // Uses invisible (4), not gone, so the loader keeps its layout space while
                        // the dialog is up.
                        ViewUtils.setLoadingVisibility(loadingView3, 4);
                    }
                    // The dialog needs an activity. If getActivity returns null, no dialog is
                    // shown and only the hidden loader remains.
                    HostActivity hostActivity = ((WalletCommonStepDialogFragment) retryLambda.target).getActivity();
                    if (hostActivity != null) {
                        final WalletCommonStepDialogFragment walletCommonStepDialogFragment = (WalletCommonStepDialogFragment) retryLambda.target;
                        DialogBuilder3 dialogBuilder3 = new DialogBuilder3(hostActivity);
                        // A null or empty message falls back to a string resource from the
                        // activity, so the dialog never shows a blank message.
                        if (str == null || str.length() == 0) {
                            str = hostActivity.getString(2131850206);
                        }
                        dialogBuilder3.setMessage(str);
                        // The dialog action is a separate callback object built with kind 46; it
                        // holds both the fragment and the activity.
                        DialogHelper3.attachAction(dialogBuilder3, new AwS380S0200000_15_I1(walletCommonStepDialogFragment, hostActivity, 46));
                        // Clears the builder's cancelable flag before showing, so the dialog is
                        // shown as non-cancelable.
                        dialogBuilder3.cancelableFlag = false;
                        new DialogShower(dialogBuilder3).show();
                    }
                    break;
                }
                // The retry action runs while the fragment is still shown. Only afterwards is the
                // loader hidden and the fragment dismissed, so the retry starts before the
                // dismiss.
                case 3: {
                    ((WalletCommonStepDialogFragment) retryLambda.target).retryAction.invoke();
                    LoadingView loadingView4 = ((WalletCommonStepDialogFragment) retryLambda.target).loadingView;
                    if (loadingView4 != null) {
                        ViewUtils.setLoadingVisibility(loadingView4, 4);
                    }
                    ((WalletCommonStepDialogFragment) retryLambda.target).dismiss();
                    break;
                }
                default:
                    throw new UnknownStateException();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1. obj2 holds the current Aweme in a ValueHolder5 and obj3 holds a Boolean in another
     * holder; obj is ignored. Every AwemeListItem's selected flag is rewritten to match the
     * current aweme id. If any item matched, the list is republished and a refresh runnable is
     * posted. If none matched, the view model list is cleared and reloaded.
     */
    public static final Object onAwemeChanged$lambda$13(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        final ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        ValueHolder5 scrollHolder = (ValueHolder5) obj3;
        // This is the live item list from the list state, and it is changed in place. The cast to
        // ArrayList below requires the state to hold an ArrayList.
        List<ListItem2> items = ((LandscapeProfileListAssem) retryLambda.target).getListAssem().getState().getItems();
        boolean z = false;
        Iterator it = ((ArrayList) items).iterator();
        // Marks the item that shows the current aweme as selected
        while (it.hasNext()) {
            // aid is reset for each item, so an item whose aweme is null compares with a null id
            // instead of the previous item's id.
            String aid = null;
            ListItem2 listItem2 = (ListItem2) it.next();
            if (listItem2 instanceof AwemeListItem) {
                AwemeListItem awemeListItem = (AwemeListItem) listItem2;
                if (awemeListItem != null) {
                    Aweme aweme = awemeListItem.aweme;
                    if (aweme != null) {
                        aid = aweme.getAid();
                    }
                    // Intrinsics.areEqual treats two nulls as equal, so an item with no aweme
                    // matches when the current aweme's id is also null. A null holder value throws
                    // NullPointerException at the cast-and-call.
                    boolean selected = Intrinsics.areEqual(aid, ((Aweme) valueHolder5.value).getAid());
                    if (selected) {
                        z = true;
                    }
                    // Written for every AwemeListItem, matched or not, so an item selected earlier
                    // is cleared when it no longer matches. For example, ids [a, b, c] with
                    // current id b leave only b selected.
                    awemeListItem.selected = selected;
                }
            }
        }
        // z is true when at least one item matched. It decides between republishing the current
        // list and reloading from scratch.
        if (z) {
            ((LandscapeProfileListAssem) retryLambda.target).getListAssem().getState().setItems(items, null);
            // The items were changed in place, so they are passed back to setItems to publish the
            // new selection before the runnable is posted.
            UIListContentAssem listContentAssem = (LandscapeProfileListAssem) retryLambda.target;
            // Unboxes the scroll flag from the holder; a null value there throws
            // NullPointerException.
            boolean booleanValue = (Boolean) scrollHolder.value;
            // Posting through the list view queues the runnable (kind 6, carrying the flag) to run
            // after the current call returns, so it sees the items just set.
            HandlerHook.viewPost(listContentAssem.getListAssem(), new LandscapeRefreshRunnable(listContentAssem, booleanValue, 6));
        } else {
            ((LandscapeProfileListAssem) retryLambda.target).getViewModel().listClear();
            ((LandscapeProfileListAssem) retryLambda.target).getViewModel().manualListRefresh();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 9. Forwards the arguments to onPageScrolled, the first two unboxed through Number to
     * int and the third as a boolean. Any boxed numeric type is accepted, but a null argument
     * throws.
     */
    public static final Object onPageScrolled$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        ((FindSchoolFriendsPageContainerAssem) retryLambda.target).onPageScrolled(((Number) obj).intValue(), ((Number) obj2).intValue(), ((Boolean) obj3).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Kind 10. Same forwarding as kind 9.
     */
    public static final Object onPageScrolled$lambda$1(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        ((FindSchoolFriendsPageContainerAssem) retryLambda.target).onPageScrolled(((Number) obj).intValue(), ((Number) obj2).intValue(), ((Boolean) obj3).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Kind 11. Same forwarding as kind 9.
     */
    public static final Object onPageScrolled$lambda$2(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        ((FindSchoolFriendsPageContainerAssem) retryLambda.target).onPageScrolled(((Number) obj).intValue(), ((Number) obj2).intValue(), ((Boolean) obj3).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Kind 12. obj2 is the load state and obj3 the loaded list; obj is ignored. An error shows the
     * empty layout in one of two error styles, and a success with a null or empty list shows the
     * empty style. Any other state hides the empty layout. In every case updateListState receives
     * the state and the list last.
     */
    public static Object onSchoolGroupsStateChanged$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        LoadState loadState = (LoadState) obj2;
        List list = (List) obj3;
        // Every error shows the empty layout. The error type then chooses the margin, icon, texts
        // and button click action.
        if (loadState instanceof ErrorResult) {
            LinearLayout linearLayout = ((SchoolGroupsListFragment) retryLambda.target).emptyLayout;
            if (linearLayout != null) {
                ViewUtils.setVisibility(0, linearLayout);
            }
            // CancellationException2 errors use getErrorTopMargin and click action 22. All other
            // errors use getEmptyTopMargin and click action 20.
            if (((ErrorResult) loadState).error instanceof CancellationException2) {
                final SchoolGroupsListFragment schoolGroupsListFragment = (SchoolGroupsListFragment) retryLambda.target;
                ImageView imageView = schoolGroupsListFragment.emptyIcon;
                if (imageView != null) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // The top margin is set only when the icon's layout params are
                    // MarginLayoutParams; other param types keep their margin.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                        if (layoutParams2 != null) {
                            layoutParams2.topMargin = schoolGroupsListFragment.getErrorTopMargin();
                        }
                    }
                    // A new DrawableBuilder is made for each call with the icon resource set, then
                    // built against the image view's context.
                    DrawableBuilder drawableBuilder = new DrawableBuilder();
                    drawableBuilder.iconRes = online.lihon.tiktok.R.drawable.ns;
                    imageView.setImageDrawable(drawableBuilder.build(imageView.getContext()));
                }
                TuxButton tuxButton = schoolGroupsListFragment.emptyButton;
                if (tuxButton != null) {
                    ViewUtils.setVisibility(0, tuxButton);
                    Context context = tuxButton.getContext();
                    tuxButton.setText(context != null ? context.getString(2131848451) : null);
                    // ViewClickDispatcher pairs the fragment with an action code. This page uses
                    // 22, 20 and 21, one for each empty style, and each call replaces the button's
                    // earlier listener.
                    ViewUtils.bindClickListener(new ViewClickDispatcher(schoolGroupsListFragment, 22), tuxButton);
                }
                TextView textView = schoolGroupsListFragment.emptyTitle;
                if (textView != null) {
                    // Fragment.getContext returns null once the fragment is detached; the text is
                    // then set to null instead of throwing.
                    Context context2 = schoolGroupsListFragment.getContext();
                    textView.setText(context2 != null ? context2.getString(2131848375) : null);
                }
                TextView textView2 = schoolGroupsListFragment.emptySubtitle;
                if (textView2 != null) {
                    Context context3 = schoolGroupsListFragment.getContext();
                    textView2.setText(context3 != null ? context3.getString(2131828946) : null);
                }
            } else {
                // Generic error style: empty-page margin, its own icon and texts, and action 20.
                // Only the button text, title and subtitle resources differ from the empty-result
                // style below.
                final SchoolGroupsListFragment schoolGroupsListFragment2 = (SchoolGroupsListFragment) retryLambda.target;
                ImageView imageView2 = schoolGroupsListFragment2.emptyIcon;
                if (imageView2 != null) {
                    ViewGroup.LayoutParams layoutParams3 = imageView2.getLayoutParams();
                    if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams3;
                        if (layoutParams4 != null) {
                            layoutParams4.topMargin = schoolGroupsListFragment2.getEmptyTopMargin();
                        }
                    }
                    DrawableBuilder drawableBuilder2 = new DrawableBuilder();
                    drawableBuilder2.iconRes = online.lihon.tiktok.R.drawable.ng;
                    imageView2.setImageDrawable(drawableBuilder2.build(imageView2.getContext()));
                }
                TuxButton tuxButton2 = schoolGroupsListFragment2.emptyButton;
                if (tuxButton2 != null) {
                    ViewUtils.setVisibility(0, tuxButton2);
                    Context context4 = tuxButton2.getContext();
                    tuxButton2.setText(context4 != null ? context4.getString(2131828647) : null);
                    ViewUtils.bindClickListener(new ViewClickDispatcher(schoolGroupsListFragment2, 20), tuxButton2);
                }
                TextView textView3 = schoolGroupsListFragment2.emptyTitle;
                if (textView3 != null) {
                    Context context5 = schoolGroupsListFragment2.getContext();
                    textView3.setText(context5 != null ? context5.getString(2131828648) : null);
                }
                TextView textView4 = schoolGroupsListFragment2.emptySubtitle;
                if (textView4 != null) {
                    Context context6 = schoolGroupsListFragment2.getContext();
                    textView4.setText(context6 != null ? context6.getString(2131828646) : null);
                }
            }
        } else if ((loadState instanceof SuccessResult) && (list == null || list.isEmpty())) {
            // A success with a null or empty list shows the empty layout with the empty-page
            // margin and click action 21. Only this style makes the button bold and sets its Tux
            // font.
            LinearLayout linearLayout2 = ((SchoolGroupsListFragment) retryLambda.target).emptyLayout;
            if (linearLayout2 != null) {
                ViewUtils.setVisibility(0, linearLayout2);
            }
            final SchoolGroupsListFragment schoolGroupsListFragment3 = (SchoolGroupsListFragment) retryLambda.target;
            ImageView imageView3 = schoolGroupsListFragment3.emptyIcon;
            if (imageView3 != null) {
                ViewGroup.LayoutParams layoutParams5 = imageView3.getLayoutParams();
                if (layoutParams5 instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams6 = (ViewGroup.MarginLayoutParams) layoutParams5;
                    if (layoutParams6 != null) {
                        layoutParams6.topMargin = schoolGroupsListFragment3.getEmptyTopMargin();
                    }
                }
                DrawableBuilder drawableBuilder3 = new DrawableBuilder();
                drawableBuilder3.iconRes = online.lihon.tiktok.R.drawable.nn;
                imageView3.setImageDrawable(drawableBuilder3.build(imageView3.getContext()));
            }
            TuxButton tuxButton3 = schoolGroupsListFragment3.emptyButton;
            if (tuxButton3 != null) {
                ViewUtils.setVisibility(0, tuxButton3);
                Context context7 = tuxButton3.getContext();
                tuxButton3.setText(context7 != null ? context7.getString(2131828644) : null);
                tuxButton3.setBold(true);
                tuxButton3.setTuxFont(102);
                ViewUtils.bindClickListener(new ViewClickDispatcher(schoolGroupsListFragment3, 21), tuxButton3);
            }
            TextView textView5 = schoolGroupsListFragment3.emptyTitle;
            if (textView5 != null) {
                Context context8 = schoolGroupsListFragment3.getContext();
                textView5.setText(context8 != null ? context8.getString(2131828645) : null);
            }
            TextView textView6 = schoolGroupsListFragment3.emptySubtitle;
            if (textView6 != null) {
                Context context9 = schoolGroupsListFragment3.getContext();
                textView6.setText(context9 != null ? context9.getString(2131828643) : null);
            }
        } else {
            // Loading states and successes with items hide the empty layout with 8 (gone). The
            // list state is still passed on below.
            LinearLayout linearLayout3 = ((SchoolGroupsListFragment) retryLambda.target).emptyLayout;
            if (linearLayout3 != null) {
                ViewUtils.setVisibility(8, linearLayout3);
            }
        }
        ((SchoolGroupsListFragment) retryLambda.target).updateListState(loadState, list);
        // Returned after updateListState, so the layout choices above are made before the list
        // receives the new state.
        return Unit.INSTANCE;
    }

    /**
     * Kind 13. Uses the same argument layout as kind 12. Whenever the empty layout is shown, the
     * list view is also set to gone, and errors use three styles instead of two. Other states
     * leave both visibilities as they were and go straight to updateListState.
     */
    public static Object onSchoolPostsStateChanged$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        LoadState loadState = (LoadState) obj2;
        List list = (List) obj3;
        if (loadState instanceof ErrorResult) {
            LinearLayout linearLayout = ((SchoolPostsListFragment) retryLambda.target).emptyLayout;
            if (linearLayout != null) {
                ViewUtils.setVisibility(0, linearLayout);
            }
            // While the empty layout is visible the list view is gone, so only one of the two
            // takes space.
            PowerListView powerListView = ((SchoolPostsListFragment) retryLambda.target).listView;
            if (powerListView != null) {
                ViewUtils.setVisibility(8, powerListView);
            }
            Throwable th = ((ErrorResult) loadState).error;
            // An ApiException2 whose error code is 3002634 gets its own texts and click action 24.
            // The code is read after casting to the parent type ApiException.
            if (th instanceof ApiException2 && ((ApiException) th).getErrorCode() == 3002634) {
                final SchoolPostsListFragment schoolPostsListFragment3 = (SchoolPostsListFragment) retryLambda.target;
                ImageView imageView3 = schoolPostsListFragment3.emptyIcon;
                if (imageView3 != null) {
                    ViewGroup.LayoutParams layoutParams5 = imageView3.getLayoutParams();
                    if (layoutParams5 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams6 = (ViewGroup.MarginLayoutParams) layoutParams5;
                        if (layoutParams6 != null) {
                            layoutParams6.topMargin = schoolPostsListFragment3.getEmptyTopMargin();
                        }
                    }
                    DrawableBuilder drawableBuilder3 = new DrawableBuilder();
                    drawableBuilder3.iconRes = online.lihon.tiktok.R.drawable.ng;
                    imageView3.setImageDrawable(drawableBuilder3.build(imageView3.getContext()));
                }
                TextView textView5 = schoolPostsListFragment3.titleView;
                if (textView5 != null) {
                    textView5.setText(2131846351);
                }
                TextView textView6 = schoolPostsListFragment3.subtitleView;
                if (textView6 != null) {
                    textView6.setText(2131846349);
                }
                TextView tuxButton3 = schoolPostsListFragment3.actionView;
                if (tuxButton3 != null) {
                    ViewUtils.setVisibility(0, tuxButton3);
                    tuxButton3.setText(2131846350);
                    ViewUtils.bindClickListener(new ViewClickDispatcher(schoolPostsListFragment3, 24), tuxButton3);
                }
            } else if (th instanceof SchoolPostsEvent) {
                final SchoolPostsListFragment schoolPostsListFragment = (SchoolPostsListFragment) retryLambda.target;
                ImageView imageView = schoolPostsListFragment.emptyIcon;
                if (imageView != null) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                        if (layoutParams2 != null) {
                            layoutParams2.topMargin = schoolPostsListFragment.getEmptyTopMargin();
                        }
                    }
                    DrawableBuilder drawableBuilder = new DrawableBuilder();
                    drawableBuilder.iconRes = online.lihon.tiktok.R.drawable.ns;
                    imageView.setImageDrawable(drawableBuilder.build(imageView.getContext()));
                }
                TextView tuxButton = schoolPostsListFragment.actionView;
                if (tuxButton != null) {
                    ViewUtils.setVisibility(0, tuxButton);
                    tuxButton.setText(2131846353);
                    ViewUtils.bindClickListener(new ViewClickDispatcher(schoolPostsListFragment, 26), tuxButton);
                }
                TextView textView = schoolPostsListFragment.titleView;
                if (textView != null) {
                    textView.setText(2131846354);
                }
                TextView textView2 = schoolPostsListFragment.subtitleView;
                if (textView2 != null) {
                    textView2.setText(2131846352);
                }
            } else {
                // Any other error uses the default empty icon, the same button text resource as
                // the groups page's generic error, and click action 25.
                final SchoolPostsListFragment schoolPostsListFragment2 = (SchoolPostsListFragment) retryLambda.target;
                ImageView imageView2 = schoolPostsListFragment2.emptyIcon;
                if (imageView2 != null) {
                    ViewGroup.LayoutParams layoutParams3 = imageView2.getLayoutParams();
                    if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams3;
                        if (layoutParams4 != null) {
                            layoutParams4.topMargin = schoolPostsListFragment2.getEmptyTopMargin();
                        }
                    }
                    DrawableBuilder drawableBuilder2 = new DrawableBuilder();
                    drawableBuilder2.iconRes = online.lihon.tiktok.R.drawable.ng;
                    imageView2.setImageDrawable(drawableBuilder2.build(imageView2.getContext()));
                }
                TextView tuxButton2 = schoolPostsListFragment2.actionView;
                if (tuxButton2 != null) {
                    ViewUtils.setVisibility(0, tuxButton2);
                    tuxButton2.setText(2131828647);
                    ViewUtils.bindClickListener(new ViewClickDispatcher(schoolPostsListFragment2, 25), tuxButton2);
                }
                TextView textView3 = schoolPostsListFragment2.titleView;
                if (textView3 != null) {
                    textView3.setText(2131846348);
                }
                TextView textView4 = schoolPostsListFragment2.subtitleView;
                if (textView4 != null) {
                    textView4.setText(2131846346);
                }
            }
        } else if ((loadState instanceof SuccessResult) && (list == null || list.isEmpty())) {
            // A success with a null or empty list shows the empty layout with its own title and
            // subtitle. Unlike the groups page, it hides the action button instead of offering
            // one.
            LinearLayout linearLayout2 = ((SchoolPostsListFragment) retryLambda.target).emptyLayout;
            if (linearLayout2 != null) {
                ViewUtils.setVisibility(0, linearLayout2);
            }
            PowerListView powerListView2 = ((SchoolPostsListFragment) retryLambda.target).listView;
            if (powerListView2 != null) {
                ViewUtils.setVisibility(8, powerListView2);
            }
            final SchoolPostsListFragment schoolPostsListFragment4 = (SchoolPostsListFragment) retryLambda.target;
            ImageView imageView4 = schoolPostsListFragment4.emptyIcon;
            if (imageView4 != null) {
                ViewGroup.LayoutParams layoutParams7 = imageView4.getLayoutParams();
                if (layoutParams7 instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams8 = (ViewGroup.MarginLayoutParams) layoutParams7;
                    if (layoutParams8 != null) {
                        layoutParams8.topMargin = schoolPostsListFragment4.getEmptyTopMargin();
                    }
                }
                DrawableBuilder drawableBuilder4 = new DrawableBuilder();
                drawableBuilder4.iconRes = online.lihon.tiktok.R.drawable.ng;
                imageView4.setImageDrawable(drawableBuilder4.build(imageView4.getContext()));
            }
            TextView textView7 = schoolPostsListFragment4.titleView;
            if (textView7 != null) {
                textView7.setText(2131846356);
            }
            TextView textView8 = schoolPostsListFragment4.subtitleView;
            if (textView8 != null) {
                textView8.setText(2131846355);
            }
            TuxButton tuxButton4 = schoolPostsListFragment4.actionView;
            if (tuxButton4 != null) {
                // setButtonVisibility with 8 removes the button, so no click action is bound for
                // this style.
                ViewUtils.setButtonVisibility(tuxButton4, 8);
            }
        }
        ((SchoolPostsListFragment) retryLambda.target).updateListState(loadState, list);
        // updateListState is called for every state, including the error and empty styles set
        // above.
        return Unit.INSTANCE;
    }

    /**
     * Kind 14. obj is an aweme id, obj2 the digg state and obj3 whether to animate. The cell
     * reacts only when its bound item's aweme id equals obj, so updates meant for other posts are
     * ignored. A cell with no item or no aweme matches only a null obj.
     */
    public static final Object onSchoolPostSelectionChanged$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        Aweme aweme;
        String aid;
        DiggState diggState = (DiggState) obj2;
        // Unboxes the animate flag; a null obj3 throws before the id check.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        SchoolPostItem schoolPostItem = (SchoolPostItem) ((SchoolPostCell) retryLambda.target).getItem();
        if (schoolPostItem != null && (aweme = schoolPostItem.aweme) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        if (Intrinsics.areEqual(aid, obj)) {
            SchoolPostCell schoolPostCell = (SchoolPostCell) retryLambda.target;
            // The discarded getClass call throws if the cell is null. A null digg state then
            // leaves the row unchanged.
            schoolPostCell.getClass();
            if (diggState != null) {
                // When the count is hidden, the digg layout is made invisible (4), not gone, so
                // the row keeps its space. When shown, the count text comes from the state.
                if (!diggState.showCount) {
                    LinearLayout diggLayout = schoolPostCell.diggLayout;
                    if (diggLayout != null) {
                        ViewUtils.applyVisibility(4, diggLayout);
                    }
                } else {
                    LinearLayout diggLayout2 = schoolPostCell.diggLayout;
                    if (diggLayout2 != null) {
                        ViewUtils.applyVisibility(0, diggLayout2);
                    }
                    TextView diggCountView = schoolPostCell.diggCountView;
                    if (diggCountView != null) {
                        diggCountView.setText(diggState.countText);
                    }
                }
                // The selected flag is applied whether or not the count is visible.
                DiggView diggView = schoolPostCell.diggView;
                if (diggView != null) {
                    diggView.setSelected(diggState.selected);
                }
                // The animation plays only when obj3 is true, and it starts after the new selected
                // flag has been set.
                if (booleanValue) {
                    DiggView diggView2 = schoolPostCell.diggView;
                    if (diggView2 != null) {
                        diggView2.playAnimation();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 15. obj2 is an optional KeyValuePair and obj3 an optional Integer; obj is ignored.
     * Submit is enabled when either one is non-null; for example, both null disable it.
     */
    public static Object onCampusSelectionChanged$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        KeyValuePair ue = (KeyValuePair) obj2;
        Integer num = (Integer) obj3;
        TextView submitView = ((EditCampusPageAssem) retryLambda.target).submitView;
        if (submitView != null) {
            submitView.setEnabled(ue != null || num != null);
        }
        EditCampusPageAssem editCampusPageAssem = (EditCampusPageAssem) retryLambda.target;
        CampusInfoCardView campusCardView = editCampusPageAssem.campusCardView;
        if (campusCardView != null) {
            String content;
            // A non-null number is shown as its decimal text, so 2020 shows "2020". Only a null
            // number falls back to the placeholder string, and the placeholder flag below is set
            // in that case only.
            if (num == null || (content = num.toString()) == null) {
                content = campusCardView.getContext().getString(2131848424);
            }
            campusCardView.setContent(content);
            campusCardView.setContentIsPlaceholder(num == null);
            // Listener kind 3 captures the current assem, number, card and pair. It is rebuilt on
            // every call, so each click sees the latest selection.
            View.OnClickListener listener = new CampusClickListener(editCampusPageAssem, num, campusCardView, ue, 3);
            // Wraps the listener in ClickGuardWrapper only when DebugFlags.clickGuardEnabled is
            // set at the time of the call.
            View.OnClickListener guardedListener = DebugFlags.clickGuardEnabled ? new ClickGuardWrapper(listener) : listener;
            TrackedClickListener trackedClickListener = new TrackedClickListener(guardedListener);
            // When the app context holder reports offline, ViewInjector receives the card before
            // the new listener is attached.
            if (AppContextHolder6.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(campusCardView);
            }
            // Replaces any listener set by an earlier call, so repeated state changes never stack
            // click handlers.
            campusCardView.setOnClickListener(trackedClickListener);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 16. obj2 is a ScreenMode and obj3 a TransitionArgs. Full screen hides both icons.
     * Normal mode with HIDE and non-empty input text shows the right icon and hides the left.
     * Every other case shows the left icon and hides the right.
     */
    public static Object onInputTopicModeChanged$lambda$2(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        if (obj2 == ScreenMode.FULL_SCREEN) {
            TuxIconView tuxIconView = ((BulletinInputTopicRightAssem) retryLambda.target).leftIconView;
            if (tuxIconView != null) {
                ViewUtils.setIconVisibility(tuxIconView, 8);
            }
            TuxIconView tuxIconView2 = ((BulletinInputTopicRightAssem) retryLambda.target).rightIconView;
            if (tuxIconView2 != null) {
                ViewUtils.setIconVisibility(tuxIconView2, 8);
            }
        } else {
            if (obj2 == ScreenMode.NORMAL && obj3 == TransitionArgs.HIDE) {
                BulletinInputTopicRightAssem bulletinInputTopicRightAssem = (BulletinInputTopicRightAssem) retryLambda.target;
                bulletinInputTopicRightAssem.getClass();
                // The input ability is looked up in the assem's scope on every call. If none is
                // found, or its text is null or empty, the default icon layout below applies.
                BulletinEditInputAbility bulletinEditInputAbility = AbilityLocator.locate(AbilityLocator.getScope(bulletinInputTopicRightAssem), BulletinEditInputAbility.class, null);
                if (bulletinEditInputAbility != null) {
                    String inputText = bulletinEditInputAbility.getInputText();
                    if (inputText != null && StringUtils4.isNotEmpty(inputText)) {
                        TuxIconView tuxIconView3 = ((BulletinInputTopicRightAssem) retryLambda.target).rightIconView;
                        if (tuxIconView3 != null) {
                            ViewUtils.setIconVisibility(tuxIconView3, 0);
                        }
                        TuxIconView tuxIconView4 = ((BulletinInputTopicRightAssem) retryLambda.target).leftIconView;
                        if (tuxIconView4 != null) {
                            ViewUtils.setIconVisibility(tuxIconView4, 8);
                        }
                        // The early return keeps the default branch below from overriding the
                        // right-icon layout just set.
                        return Unit.INSTANCE;
                    }
                }
            }
            // Reached from normal mode without HIDE, from other modes, and from normal-plus-HIDE
            // when there is no text. Each of these shows only the left icon.
            TuxIconView tuxIconView5 = ((BulletinInputTopicRightAssem) retryLambda.target).rightIconView;
            if (tuxIconView5 != null) {
                ViewUtils.setIconVisibility(tuxIconView5, 8);
            }
            TuxIconView tuxIconView6 = ((BulletinInputTopicRightAssem) retryLambda.target).leftIconView;
            if (tuxIconView6 != null) {
                ViewUtils.setIconVisibility(tuxIconView6, 0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 17. obj2 holds the poll and obj3 the poll action; obj is ignored. A null poll publishes
     * nothing. The publish view model is fetched from the publishVm lazy value on first use.
     */
    public static final Object onPollPublishRequested$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        PollAction pollAction = (PollAction) obj3;
        final BulletinPoll bulletinPoll = (BulletinPoll) valueHolder5.getValue();
        if (bulletinPoll != null) {
            ((BulletinPublishViewModel) ((BulletinQuickPublishAssem) retryLambda.target).publishVm.getValue()).publish(bulletinPoll, pollAction);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 18. obj2 is the poll load state and obj3 the vote detail response. Tabs and pages are
     * built only for SUCCESS with a non-null response, non-null options and a host fragment;
     * otherwise nothing changes. The pass first measures each tab's natural width, then spreads
     * any spare screen width evenly over the tabs, then selects the first tab that has votes.
     */
    public static final Object onPollVoteDetailLoaded$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        BulletinPollVoteDetailResponse bulletinPollVoteDetailResponse = (BulletinPollVoteDetailResponse) obj3;
        if (obj2 == PollLoadState.SUCCESS) {
            PollVoteDetailSheetViewPagerAssem pollVoteDetailSheetViewPagerAssem = (PollVoteDetailSheetViewPagerAssem) retryLambda.target;
            pollVoteDetailSheetViewPagerAssem.getClass();
            if (bulletinPollVoteDetailResponse != null) {
                List<BulletinPollOption> options = bulletinPollVoteDetailResponse.options;
                if (options != null) {
                    // The pager adapter needs a fragment to own its pages. Without one the whole
                    // rebuild is skipped.
                    Fragment findFragment = FragmentUtils3.findFragment(pollVoteDetailSheetViewPagerAssem);
                    if (findFragment != null) {
                        final long totalVoteCount = bulletinPollVoteDetailResponse.totalVoteCount;
                        ViewPager viewPager = pollVoteDetailSheetViewPagerAssem.getViewPager();
                        BulletinPollVoteDetailData hierarchyData = pollVoteDetailSheetViewPagerAssem.getHierarchyData();
                        // The adapter gets one page per option. setupWithViewPager then creates
                        // one tab per page, which the loops below index in step with the options.
                        viewPager.setAdapter(new PollVoteDetailPagerAdapter(findFragment, options, hierarchyData));
                        pollVoteDetailSheetViewPagerAssem.getTabBar().setupWithViewPager(pollVoteDetailSheetViewPagerAssem.getViewPager());
                        // Resetting widthSum and tabViews makes a repeated success rebuild from
                        // zero instead of adding to the previous widths.
                        pollVoteDetailSheetViewPagerAssem.widthSum = 0;
                        ((ArrayList) pollVoteDetailSheetViewPagerAssem.tabViews).clear();
                        int i = 0;
                        for (Object obj4 : options) {
                            int i2 = i + 1;
                            // Guards the running index against int overflow before it is used as a
                            // position.
                            if (i < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            final BulletinPollOption bulletinPollOption = (BulletinPollOption) obj4;
                            Context hostContext = pollVoteDetailSheetViewPagerAssem.getHostContext();
                            // A missing host context throws IllegalArgumentException with the
                            // message "Required value was null."
                            if (hostContext == null) {
                                "Required value was null.".toString();
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // Inflated with attachToRoot false; the view is attached later, when
                            // it becomes the custom view of its tab.
                            View inflate = ViewUtils.inflate(ViewUtils.layoutInflater(hostContext), online.lihon.tiktok.R.layout.a85, pollVoteDetailSheetViewPagerAssem.getTabBar(), false);
                            ((ArrayList) pollVoteDetailSheetViewPagerAssem.tabViews).add(inflate);
                            // Every tab starts with this background; the chosen starting tab is
                            // switched to another background at the end.
                            inflate.findViewById(online.lihon.tiktok.R.id.d_r).setBackgroundResource(online.lihon.tiktok.R.drawable.ah1);
                            ((TextView) inflate.findViewById(online.lihon.tiktok.R.id.d_q)).setText(bulletinPollOption.content);
                            View findViewById = inflate.findViewById(online.lihon.tiktok.R.id.d_r);
                            // Both specs are UNSPECIFIED with size 0, so the measured width is the
                            // content's natural width.
                            findViewById.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            pollVoteDetailSheetViewPagerAssem.widthSum += findViewById.getMeasuredWidth();
                            // The natural width is kept in the view's tag so the second loop can
                            // widen each tab from it.
                            findViewById.setTag(Integer.valueOf(findViewById.getMeasuredWidth()));
                            Logger21.info(StringBuilderUtils.finish(StringBuilderUtils.create().append("initViewPager measure content layout width = ")
                                    .append(findViewById.getMeasuredWidth()).append(", width sum = ").append(pollVoteDetailSheetViewPagerAssem.widthSum)));
                            TextView textView = (TextView) inflate.findViewById(online.lihon.tiktok.R.id.d_s);
                            StringBuilder sb = StringBuilderUtils.create();
                            int viewType = BulletinPollItem.viewType;
                            // The share is voteCount times 100 divided by the total as a float;
                            // for example, 30 of 120 votes gives 25.0. It goes through
                            // DimenUtils.toDp before '%' is appended.
                            textView.setText(StringBuilderUtils.finish(sb.append(DimenUtils.toDp(bulletinPollOption.getVoteCount() * 100.0F
                                    / totalVoteCount)).append('%')));
                            TextView textView2 = (TextView) inflate.findViewById(online.lihon.tiktok.R.id.d_t);
                            Context hostContext2 = pollVoteDetailSheetViewPagerAssem.getHostContext();
                            if (hostContext2 == null) {
                                "Required value was null.".toString();
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // The plural form is chosen with the vote count cast to int, while the
                            // count shown is formatted from the full long value.
                            String quantityString = hostContext2.getResources()
                                    .getQuantityString(2131755137, (int) bulletinPollOption.getVoteCount());
                            Object[] formatArgs = new Object[1];
                            Long voteCount = bulletinPollOption.getVoteCount();
                            NumberFormatStyle numberFormatStyle = NumberFormatStyle.COMPACT;
                            // The count is formatted in the COMPACT style, and its string form is
                            // the single argument for the quantity string.
                            formatArgs[0] = String.valueOf(NumberFormatter.format(voteCount, new NumberFormatOptions(null, numberFormatStyle, null, 13), 0, null, 28));
                            textView2.setText(ViewUtils.formatString(quantityString, Arrays.copyOf(formatArgs, 1)));
                            // Only the first tab shows d_v and only the last shows d_u; with a
                            // single option both show.
                            if (i == 0) {
                                ViewUtils.setVisibility(0, inflate.findViewById(online.lihon.tiktok.R.id.d_v));
                            } else {
                                ViewUtils.setVisibility(8, inflate.findViewById(online.lihon.tiktok.R.id.d_v));
                            }
                            if (i == options.size() - 1) {
                                ViewUtils.setVisibility(0, inflate.findViewById(online.lihon.tiktok.R.id.d_u));
                            } else {
                                ViewUtils.setVisibility(8, inflate.findViewById(online.lihon.tiktok.R.id.d_u));
                            }
                            i = i2;
                        }
                        // Ideal width = horizontal padding + (n-1) spacings + the sum of natural
                        // widths. For example, padding 32, spacing 8 and widths 100, 120 and 80
                        // give 32 + 16 + 300 = 348.
                        int size = pollVoteDetailSheetViewPagerAssem.horizontalPadding + (options.size() - 1) * pollVoteDetailSheetViewPagerAssem.tabSpacing + pollVoteDetailSheetViewPagerAssem.widthSum;
                        int screenWidth = ViewVisibility.getScreenWidth(pollVoteDetailSheetViewPagerAssem.getHostContext());
                        // Spare width per tab, using integer division, so remainder pixels are
                        // dropped. With a 1080 screen and the example above, (1080 - 348) / 3 =
                        // 244.
                        int size2 = (screenWidth - size) / options.size();
                        Logger21.info(StringBuilderUtils.finish(StringBuilderUtils.create().append("initViewPager measure ideally with = ").append(size)
                                .append(", screen width = ").append(screenWidth).append(", extra = ").append(size2)));
                        int i3 = 0;
                        for (Object obj5 : (ArrayList) pollVoteDetailSheetViewPagerAssem.tabViews) {
                            int i4 = i3 + 1;
                            if (i3 < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            View view = (View) obj5;
                            TabItem3 tabAt = pollVoteDetailSheetViewPagerAssem.getTabBar().getTabAt(i3);
                            if (tabAt != null) {
                                tabAt.setCustomView(view);
                            }
                            // Tabs are widened only when their ideal width fits the screen.
                            // Otherwise a negative extra would shrink them, so their natural
                            // widths are kept.
                            if (size < screenWidth) {
                                View findViewById2 = view.findViewById(online.lihon.tiktok.R.id.d_r);
                                if (findViewById2 != null) {
                                    ViewGroup.LayoutParams layoutParams = findViewById2.getLayoutParams();
                                    if (layoutParams != null) {
                                        // The new width is the tagged natural width plus the spare
                                        // share; in the example, 100 becomes 344.
                                        layoutParams.width = ((Integer) findViewById2.getTag()).intValue() + size2;
                                    }
                                }
                            }
                            i3 = i4;
                        }
                        // Added after the custom views are set, so the listener works with the
                        // inflated tab views.
                        pollVoteDetailSheetViewPagerAssem.getTabBar().addOnTabSelectedListener(new PollTabSelectionListener());
                        List<BulletinPollOption> options2 = bulletinPollVoteDetailResponse.options;
                        // Index of the first option that has votes, -1 when none has
                        int i5;
                        // Picks the index of the first option with more than zero votes. For
                        // example, counts 0, 0, 5 give 2, all zero counts give -1, and null
                        // options give 0.
                        search: {
                            if (options2 != null) {
                                i5 = 0;
                                for (BulletinPollOption option : options2) {
                                    if (option.getVoteCount() <= 0L) {
                                        i5++;
                                        continue;
                                    }
                                    break search;
                                }
                                i5 = -1;
                            } else {
                                i5 = 0;
                            }
                        }
                        // getTabAt receives -1 when no option has votes; a null tab skips the
                        // selection step.
                        TabItem3 tabAt2 = pollVoteDetailSheetViewPagerAssem.getTabBar().getTabAt(i5);
                        if (tabAt2 != null) {
                            tabAt2.select();
                            // Jumps to the page without smooth scrolling, so the sheet opens
                            // directly on the chosen option.
                            pollVoteDetailSheetViewPagerAssem.getViewPager().setCurrentItem(i5, false);
                            View view2 = tabAt2.customView;
                            if (view2 != null) {
                                View findViewById3 = view2.findViewById(online.lihon.tiktok.R.id.d_r);
                                if (findViewById3 != null) {
                                    // Gives the starting tab the selected background, replacing
                                    // the default set during inflation.
                                    findViewById3.setBackgroundResource(online.lihon.tiktok.R.drawable.ahb);
                                }
                            }
                        }
                        // Registered after the initial setCurrentItem, so that first jump is not
                        // reported to this listener.
                        pollVoteDetailSheetViewPagerAssem.getViewPager().addOnPageChangeListener(new PollPageChangeListener(pollVoteDetailSheetViewPagerAssem));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 19. Only obj3 is used, as a hybrid context. It returns the bridge built by the router
     * from the context's SparkViewConfig service, or null when the context or the service is
     * missing.
     */
    public static final Object resolveTransitionTarget$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        HybridContext2 hybridContext2 = (HybridContext2) obj3;
        LynxEventBridge bridge = null;
        if (hybridContext2 != null) {
            SparkViewConfig sparkViewConfig = hybridContext2.getService(SparkViewConfig.class);
            if (sparkViewConfig != null) {
                bridge = ((EventRouter) retryLambda.target).createBridge(sparkViewConfig);
            }
        }
        return bridge;
    }

    /**
     * Kind 2. obj2 is the contact collection and obj3 a Boolean; obj is ignored. The list is made
     * visible, its items are replaced and it is refreshed. recyclerView is read again at each
     * step, so each step is skipped if the field is null.
     */
    public static Object onContactsLoaded$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        Collection collection = (Collection) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        PowerListView powerListView = ((VerticalContactListAssem) retryLambda.target).recyclerView;
        if (powerListView != null) {
            ViewUtils.setListVisibility(0, powerListView);
        }
        PowerListView powerListView1 = ((VerticalContactListAssem) retryLambda.target).recyclerView;
        if (powerListView1 != null) {
            ListState2<ListItem2> state = powerListView1.getState();
            if (state != null) {
                // Replaces the whole item set with the new collection instead of appending, and
                // passes null as the second argument.
                state.replaceItems(collection, null);
            }
        }
        // Either value of the flag ends in the same refresh call on the list view.
        if (booleanValue) {
            PowerListView powerListView2 = ((VerticalContactListAssem) retryLambda.target).recyclerView;
            if (powerListView2 != null) {
                powerListView2.refresh();
            }
        } else {
            PowerListView powerListView3 = ((VerticalContactListAssem) retryLambda.target).recyclerView;
            if (powerListView3 != null) {
                powerListView3.refresh();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 20. obj is a Boolean flag, and obj2 and obj3 are strings. When the flag is true both
     * strings are replaced with "", so only a false flag reports them; for example, (true, "E1",
     * "msg") is reported as (true, "", "").
     */
    public static final Object onCheckoutStepReported$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        String str2 = (String) obj3;
        ((CheckoutFragment) retryLambda.target).getViewModel().reportStepElapsed(booleanValue, booleanValue ? "" : str, booleanValue ? "" : str2);
        return Unit.INSTANCE;
    }

    public static final Object onHashtagRecommended$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        // The first argument was unboxed and discarded above, so a null obj still throws. This
        // second number is the position that goes into the hashtag event below.
        int intValue = ((Number) obj2).intValue();
        RecommendHashtag recommendHashtag = (RecommendHashtag) obj3;
        // The target's host must be a PublishEditor. Its panel helper supplies both the edit model
        // and the edit text used below.
        PublishEditor d = (PublishEditor) ((ContentTarget) retryLambda.target).host;
        PublishPanelHelper publishPanelHelper = d.panelHelper;
        VideoPublishEditModel videoPublishEditModel = publishPanelHelper.editModel;
        if (videoPublishEditModel != null) {
            // Records on the creative model that a recommended hashtag was clicked, even if the
            // insert below does nothing.
            videoPublishEditModel.creativeModel.commonMobModel.hasClickRecommendHashtag = true;
        }
        d.suppressed = false;
        CursorScrollView cursorScrollView = publishPanelHelper.editText;
        // The cursor position is read before any change and serves both as the end of the prefix
        // and as the insertion point.
        int selectionStart = cursorScrollView.getSelectionStart();
        // Nothing is inserted when findText returns null for this key. The same key is used for
        // the prefix read and for the replace.
        if (EditTextUtils.findText(cursorScrollView,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhtMPWgbgcDunV2Ky5uC0OSCkGfE3xksuoX2afBPYBj+KYpEAytx+46xQz+cl3ZkDgXpWs7xJTf2H257SN9x/pQ40a49LBQM3SlAZ9G6k0ET/gP1aP8MLlTHIRN2bQ0PYYH5k4fosg8X+qmvtx",
                        null)) != null) {
            // Only the text before the cursor and the hashtag name are passed to
            // HashtagUtils.buildHashtagText, which decides what to insert.
            HashtagInsertResult x = HashtagUtils.buildHashtagText(EditTextUtils.findText(cursorScrollView,
                    new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhtMPWgbgcDunV2Ky5uC0OSCkGfE3xksuoX2afBPYBj+KYpEAytx+46xQz+cl3ZkDgXpWs7xJTf2H257SN9x/pQ40a49LBQM3SlAZ9G6k0ET/gP1aP8MLlTHIRN2bQ0PYYH5k4fosg8X+qmvtx",
                            null)).toString().substring(0, selectionStart), recommendHashtag.getChallengeName());
            // A null insertText ends the handler: no text change, event or callback follows.
            if (x.insertText != null) {
                // Replacing the empty range at the cursor inserts the text without removing
                // anything; for example, with the cursor at 5, "#abc " goes in at index 5.
                EditTextUtils.findText(cursorScrollView,
                        new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhtMPWgbgcDunV2Ky5uC0OSCkGfE3xksuoX2afBPYBj+KYpEAytx+46xQz+cl3ZkDgXpWs7xJTf2H257SN9x/pQ40a49LBQM3SlAZ9G6k0ET/gP1aP8MLlTHIRN2bQ0PYYH5k4fosg8X+qmvtx",
                                null)).replace(selectionStart, selectionStart, x.insertText);
                cursorScrollView.notifyChanged(true);
                // Only the trimmed, non-blank text goes into recentHashtags. That set is a
                // HashSet, so the same tag added twice is stored once.
                String trim = x.insertText.trim();
                if (!HashtagUtils.isBlank(trim)) {
                    ((HashSet) cursorScrollView.recentHashtags).add(trim);
                }
                HashTagMobHelper hashTagMobHelper = d.hashTagHelper;
                if (hashTagMobHelper != null) {
                    VideoPublishEditModel videoPublishEditModel2 = d.editModel;
                    String str2 = d.editSessionId;
                    // Logged with source "auto", the position from obj2, and the recommendation's
                    // challenge id, query id and log id, together with the edit model and session
                    // id.
                    hashTagMobHelper.logHashtagAdded(new HashtagEventParams(recommendHashtag.getChallengeName(), Integer.valueOf(intValue), "auto",
                            recommendHashtag.getCid(), recommendHashtag.getQueryId(), "recommendation_auto", recommendHashtag.getLogId()), videoPublishEditModel2,
                            str2);
                }
                IAVPublishExtension.IAddHashTagCallback iAddHashTagCallback = d.hashTagCallback;
                if (iAddHashTagCallback != null) {
                    // The callback receives the editor's current hashtag state after the insert.
                    iAddHashTagCallback.onHashTagUpdate(d.hashTagState.hashTag);
                }
                // Focus and the soft keyboard are requested only when the edit text is not
                // focus-locked.
                if (!cursorScrollView.focusLocked) {
                    cursorScrollView.requestFocus();
                    KeyboardUtils.showKeyboard(cursorScrollView);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 22. obj is a Boolean and obj3 a string; obj2 is ignored. The work is posted to the main
     * thread as a PopCardRunnable with mode 0, so it runs after this call returns.
     */
    public static final Object onPopCardResult$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        // Unboxes obj, so a null obj throws before anything is posted.
        boolean booleanValue = (Boolean) obj;
        String str = (String) obj3;
        MainThreadExecutor.post(new PopCardRunnable((BasePopCardView) retryLambda.target, booleanValue, str, 0));
        return Unit.INSTANCE;
    }

    /**
     * Kind 23. Same empty-string rule as kind 20. When the fragment's checkout view model is null,
     * nothing is reported.
     */
    public static final Object onOnestepStepReported$lambda$1(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        String str2 = (String) obj3;
        CheckoutViewModel checkoutViewModel = ((OnestepCheckoutFragment) retryLambda.target).checkoutViewModel;
        if (checkoutViewModel != null) {
            checkoutViewModel.reportStepElapsed(booleanValue, booleanValue ? "" : str, booleanValue ? "" : str2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 24. obj is a status map key, obj2 a message id and obj3 a SendStatus2. A new status map
     * is built and handed to a coroutine, and obj2 is recorded when the status is SENT.
     */
    public static final Object onDmMessageSent$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        DmViewModel dmViewModel = (DmViewModel) retryLambda.target;
        dmViewModel.getClass();
        // A fresh LinkedHashMap is filled from the LiveData value, so the map the LiveData holds
        // is not written to. The copy keeps its entry order.
        HashMap linkedHashMap = new LinkedHashMap<>();
        Map<String, SendStatus2> value = dmViewModel.sendStatusLiveData.getValue();
        if (value != null) {
            linkedHashMap.putAll(value);
        }
        // An existing key keeps its position and gets the new status; for example, {a: SENDING}
        // followed by put(a, SENT) gives {a: SENT}.
        linkedHashMap.put(obj, obj3);
        // The update runs as a coroutine in the view model scope, so it is cancelled when the view
        // model is cleared. It may run after this method has returned.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(dmViewModel), null, null, new DmUpdateCoroutine(dmViewModel, linkedHashMap, null), 3);
        // The id is added to sentMessageIds straight away, possibly before the coroutine publishes
        // the map. The list takes duplicates, so the same SENT id can appear twice.
        if (obj3 == SendStatus2.SENT) {
            ((ArrayList) ((DmViewModel) retryLambda.target).sentMessageIds).add(obj2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 25. Works like kind 22 for the panel target, posting mode 1.
     */
    public static final Object onBidPanelResult$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        String str = (String) obj3;
        MainThreadExecutor.post(new PopCardRunnable((BidPanelView2) retryLambda.target, booleanValue, str, 1));
        return Unit.INSTANCE;
    }

    /**
     * Kind 26. obj2 is a ScreenMode and obj3 a TransitionArgs. The title is ellipsized at the end
     * only in normal mode with HIDE and is not truncated otherwise. refreshState runs even when
     * the title input is null.
     */
    public static final Object onBulletinEditTitleChanged$lambda$4(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        BulletinEditAssem bulletinEditAssem = (BulletinEditAssem) retryLambda.target;
        EditText editText = bulletinEditAssem.titleInput;
        if (editText != null) {
            if (obj2 == ScreenMode.NORMAL && obj3 == TransitionArgs.HIDE) {
                editText.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                editText.setEllipsize(null);
            }
        }
        bulletinEditAssem.refreshState();
        return Unit.INSTANCE;
    }

    /**
     * Kind 27. Runs only when obj2 and obj3 are both SuccessResult, and takes the response from
     * obj3. The bottom banner is handled first, then the top banner, and each banner's tooltip
     * follows whether a banner was actually built.
     */
    public static final Object onBulletinHybridLoaded$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        LoadState loadState = (LoadState) obj3;
        if ((obj2 instanceof SuccessResult) && (loadState instanceof SuccessResult)) {
            BulletinHybridResourceResponse bulletinHybridResourceResponse = (BulletinHybridResourceResponse) ((SuccessResult) loadState).value;
            BulletinBoardPageHybridAssem bulletinBoardPageHybridAssem = (BulletinBoardPageHybridAssem) retryLambda.target;
            BulletinResourceInfo bottomResourceInfo = bulletinHybridResourceResponse.getBottomResourceInfo();
            // z is true for viewers who are not the creator. For them the inspiration tooltip is
            // hidden before the banner is built, and never shown.
            boolean z = !bulletinBoardPageHybridAssem.getProfileViewModel().isCreator();
            if (z) {
                BulletinTooltipAbility tooltipAbility = bulletinBoardPageHybridAssem.getTooltipAbility();
                if (tooltipAbility != null) {
                    tooltipAbility.hideTooltip(TooltipType.INSPIRATION_CARD);
                }
            }
            SparkViewConfig createResourceConfig = bulletinBoardPageHybridAssem.createResourceConfig(bottomResourceInfo, true);
            LynxEventBridge lynxEventBridge;
            // A null bottom config refreshes the profile info state instead of building a banner.
            if (createResourceConfig == null) {
                bulletinBoardPageHybridAssem.getProfileViewModel().getProfileInfoState().refresh();
                lynxEventBridge = null;
            } else {
                // Passes the current bottom banner to createBannerView along with the new config.
                lynxEventBridge = bulletinBoardPageHybridAssem.createBannerView(createResourceConfig, bulletinBoardPageHybridAssem.bottomBannerView);
            }
            if (lynxEventBridge != null) {
                bulletinBoardPageHybridAssem.bottomBannerView = lynxEventBridge;
                // The banner is added only when the container is empty. A later load returning the
                // same view finds it already attached; a different view is stored and marked shown
                // but not added while the old one is present.
                if (bulletinBoardPageHybridAssem.getBottomContainer().getChildCount() == 0) {
                    bulletinBoardPageHybridAssem.getBottomContainer().addView(lynxEventBridge);
                }
                bulletinBoardPageHybridAssem.bottomBannerShown = true;
                bulletinBoardPageHybridAssem.updateBottomLayout();
            }
            // For the creator, the inspiration tooltip is shown when a bottom banner exists and
            // hidden otherwise.
            if (!z) {
                if (lynxEventBridge != null) {
                    BulletinTooltipAbility tooltipAbility2 = bulletinBoardPageHybridAssem.getTooltipAbility();
                    if (tooltipAbility2 != null) {
                        tooltipAbility2.showTooltip(TooltipType.INSPIRATION_CARD, new TooltipPayloadInspiration());
                    }
                } else {
                    BulletinTooltipAbility tooltipAbility3 = bulletinBoardPageHybridAssem.getTooltipAbility();
                    if (tooltipAbility3 != null) {
                        tooltipAbility3.hideTooltip(TooltipType.INSPIRATION_CARD);
                    }
                }
            }
            BulletinBoardPageHybridAssem bulletinBoardPageHybridAssem2 = (BulletinBoardPageHybridAssem) retryLambda.target;
            // The top banner is built from the top resource info, with false passed as the second
            // argument where the bottom used true.
            SparkViewConfig createResourceConfig2 = bulletinBoardPageHybridAssem2.createResourceConfig(bulletinHybridResourceResponse.getTopResourceInfo(), false);
            if (createResourceConfig2 == null) {
                BulletinTooltipAbility tooltipAbility4 = bulletinBoardPageHybridAssem2.getTooltipAbility();
                if (tooltipAbility4 != null) {
                    tooltipAbility4.hideTooltip(TooltipType.TOP_BANNER);
                }
            } else {
                LynxEventBridge createBannerView = bulletinBoardPageHybridAssem2.createBannerView(createResourceConfig2, bulletinBoardPageHybridAssem2.topBannerView);
                // A null config or a failed build hides the top banner tooltip and leaves the top
                // container unchanged.
                if (createBannerView == null) {
                    BulletinTooltipAbility tooltipAbility5 = bulletinBoardPageHybridAssem2.getTooltipAbility();
                    if (tooltipAbility5 != null) {
                        tooltipAbility5.hideTooltip(TooltipType.TOP_BANNER);
                    }
                } else {
                    bulletinBoardPageHybridAssem2.topBannerView = createBannerView;
                    // Unlike the bottom, the top container is emptied before adding, so only the
                    // newest top banner is shown.
                    if (bulletinBoardPageHybridAssem2.getTopContainer().getChildCount() != 0) {
                        ViewUtils.removeAllChildren(bulletinBoardPageHybridAssem2.getTopContainer());
                    }
                    bulletinBoardPageHybridAssem2.getTopContainer().addView(createBannerView);
                    ViewVisibility.setVisibility(0, bulletinBoardPageHybridAssem2.getTopContainer());
                    BulletinTooltipAbility tooltipAbility6 = bulletinBoardPageHybridAssem2.getTooltipAbility();
                    if (tooltipAbility6 != null) {
                        tooltipAbility6.showTooltip(TooltipType.TOP_BANNER, new TooltipPayloadTopBanner());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 28. obj is a list of bulletin items, and obj2 and obj3 are ignored. It returns a new
     * list in the same order with updated comment overviews; a null list gives an empty list.
     */
    public static final Object onBulletinListUpdated$lambda$1(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList<>();
        if (list != null) {
            BulletinPageListAssem bulletinPageListAssem = (BulletinPageListAssem) retryLambda.target;
            for (BulletinBaseItem bulletinBaseItem : (List<BulletinBaseItem>) list) {
                try {
                    BulletinCommentSettingStore commentSettingStore = bulletinPageListAssem.getAbility().commentSettingStore;
                    int type = bulletinBaseItem.getCommentInfo().getType();
                    Long commentCount = bulletinBaseItem.getCommentCount();
                    // The comment count is cast from long to int and a null count counts as 0.
                    // Both go to the setting store with the comment type.
                    boolean isCommentAllowed = commentSettingStore.isCommentAllowed(type, commentCount != null ? (int) commentCount.longValue() : 0);
                    Logger21.info(StringBuilderUtils.finish(StringBuilderUtils.create().append("BulletinPageListAssem updateBulletinList enableComment ")
                            .append(isCommentAllowed)));
                    BulletinCommentUIOverview commentUIOverview = bulletinBaseItem.getCommentUIOverview();
                    // An existing overview is updated and a missing one is created, both from the
                    // permission flag and the item's comment overview data.
                    BulletinCommentUIOverview updateOverview = commentUIOverview != null
                            ? CommentChecker.updateOverview(commentUIOverview, Boolean.valueOf(isCommentAllowed), CommentChecker.commentOverviewOf(bulletinBaseItem))
                            : CommentChecker.createOverview(Boolean.valueOf(isCommentAllowed), CommentChecker.commentOverviewOf(bulletinBaseItem));
                    // The overview is set on the value returned by BulletinItemCopier.copy, not on
                    // the input item.
                    BulletinBaseItem copy = BulletinItemCopier.copy(bulletinBaseItem, false, 0, false, false, false, 0, null, null, 511);
                    copy.setCommentUIOverview(updateOverview);
                    arrayList.add(copy);
                    Logger21.info(StringBuilderUtils.finish(StringBuilderUtils.create().append("BulletinPageListAssem newItem commentUIOverView: ")
                            .append(copy.getCommentUIOverview())));
                } catch (Exception e) {
                    Logger21.error(StringBuilderUtils.finish(StringBuilderUtils.create()
                            .append("BulletinPageListAssem updateBulletinList enableComment error ").append(e)));
                }
            }
        }
        return arrayList;
    }

    /**
     * Kind 29. Same as kind 17, but the publish view model comes from this assem's publishVmLazy.
     */
    public static final Object onCreatorPollPublish$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        PollAction pollAction = (PollAction) obj3;
        final BulletinPoll bulletinPoll = (BulletinPoll) valueHolder5.getValue();
        if (bulletinPoll != null) {
            AssemVMLazy publishVmLazy = ((BulletinCreatorEditAssem) retryLambda.target).publishVmLazy;
            PropertyRef<Object>[] delegatedProperties = BulletinCreatorEditAssem.delegatedProperties;
            ((BulletinPublishViewModel) publishVmLazy.getValue()).publish(bulletinPoll, pollAction);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 3. obj2 is the list of actions for the cell list and obj3 the list used to rebuild the
     * menu items; obj is ignored. The cell list is set only when obj2 is non-null. The menu is
     * rebuilt only when obj3 is non-empty; a null or empty obj3 keeps the previous menu items.
     */
    public static final Object onPublishActionsLoaded$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        List list2 = (List) obj3;
        BulletinCreatorEditAssem bulletinCreatorEditAssem = (BulletinCreatorEditAssem) retryLambda.target;
        if (list != null) {
            // Once the gameplay tooltip has been shown, this check is skipped. Otherwise the
            // tooltip is hidden when no action carries a bubble.
            if (!bulletinCreatorEditAssem.getProfileViewModel().gameplayTooltipShown) {
                boolean z = false;
                // The loop only records whether any action has a bubble; visiting the remaining
                // actions does not change that result.
                for (BulletinPublishAction action : (List<BulletinPublishAction>) list) {
                    if (action.getBubbleStruct() != null) {
                        z = true;
                    }
                }
                if (!z) {
                    BulletinTooltipAbility tooltipAbility = bulletinCreatorEditAssem.getTooltipAbility();
                    if (tooltipAbility != null) {
                        tooltipAbility.hideTooltip(TooltipType.GAMEPLAY_ACB_TOOLTIP);
                    }
                }
            }
            // The cell view is made visible before its items are replaced with the new action
            // list.
            ViewUtils.setListVisibility(0, bulletinCreatorEditAssem.getCellView());
            bulletinCreatorEditAssem.getCellView().getState().setItems(list, null);
        } else {
            bulletinCreatorEditAssem.getClass();
        }
        BulletinCreatorEditAssem bulletinCreatorEditAssem2 = (BulletinCreatorEditAssem) retryLambda.target;
        bulletinCreatorEditAssem2.getClass();
        // Clearing happens only for a non-empty list, so an empty update leaves the old menu in
        // place.
        if (CollectionUtils3.isNotEmpty(list2)) {
            bulletinCreatorEditAssem2.actionItems.clear();
            if (list2 != null) {
                for (BulletinPublishAction bulletinPublishAction : (List<BulletinPublishAction>) list2) {
                    List<MenuItem2> list3 = bulletinCreatorEditAssem2.actionItems;
                    InboxTextStruct text = bulletinPublishAction.getText();
                    String str;
                    // A missing text struct or text gives an empty label instead of null.
                    if (text == null || (str = text.text) == null) {
                        str = "";
                    }
                    // Click handler kind 136 captures the assem and this action, so each menu item
                    // acts on its own action.
                    AwS411S0200000_15_I1 onClick = new AwS411S0200000_15_I1(bulletinCreatorEditAssem2, bulletinPublishAction, 136);
                    TuxImageModel iconUrlModel = bulletinPublishAction.getIconUrlModel();
                    ThemedColor themedColor;
                    int iconColor;
                    // The icon color comes from resolving the icon model against the host context.
                    // It is 0 when there is no model or the result is null.
                    if (iconUrlModel != null && (themedColor = IconResolver2.resolve(bulletinCreatorEditAssem2.getContextHolder().getContext(), iconUrlModel)) != null) {
                        iconColor = themedColor.color;
                    } else {
                        iconColor = 0;
                    }
                    list3.add(new MenuItem2(str, onClick, iconColor, null, 0, null, 0, false, false, null, 1016));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 30. obj2 is the tab list and obj3 the requested tab name. An empty list changes
     * nothing, and a null list throws at isEmpty.
     */
    public static final Object onEmojiTabsLoaded$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        String str = (String) obj3;
        if (!list.isEmpty()) {
            ChartTabLayout tabLayout = ((BulletinEmojiDetailViewViewpagerAssem) retryLambda.target).getTabLayout();
            if (tabLayout != null) {
                tabLayout.setTabsEnabled(true);
                ChartTabLayout.bindViewPager(tabLayout, tabLayout.getViewPager());
            }
            BulletinEmojiDetailViewViewpagerAssem bulletinEmojiDetailViewViewpagerAssem = (BulletinEmojiDetailViewViewpagerAssem) retryLambda.target;
            // A missing name falls back to "All" before matching.
            if (str == null) {
                str = "All";
            }
            bulletinEmojiDetailViewViewpagerAssem.getClass();
            // Defaults to the first tab at index 0, so the pager starts on tab 0 when nothing
            // matches.
            Pair pair = new Pair<>(ListUtils3.first(list), 0);
            int i = 0;
            for (Object obj4 : list) {
                int i2 = i + 1;
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                BulletinEmojiTab bulletinEmojiTab = (BulletinEmojiTab) obj4;
                // A tab replaces the choice when its tabType is 1 or when v.LJIJJLI(tabName, str,
                // true) holds. Later matches win, so for tab types [0, 1, 0] where only the third
                // passes the name check, index 2 is chosen.
                if (bulletinEmojiTab.tabType == 1) {
                    pair = new Pair<>(bulletinEmojiTab, Integer.valueOf(i));
                } else if (v.LJIJJLI(bulletinEmojiTab.tabName, str, true)) {
                    pair = new Pair<>(bulletinEmojiTab, Integer.valueOf(i));
                }
                i = i2;
            }
            FragmentItemOperator fragmentItemOperator = bulletinEmojiDetailViewViewpagerAssem.getViewPager().getFragmentItemOperator();
            FragmentConfig2 fragmentConfig2 = new FragmentConfig2();
            // The pager starts at the chosen index.
            fragmentConfig2.initialIndex = ((Number) pair.getSecond()).intValue();
            // Keeps fragments alive with an offscreen limit of 1 and a cache of 4, under a policy
            // that limits the count without destroying them.
            fragmentConfig2.keepAlive = true;
            fragmentConfig2.destroyPolicy = FragmentLifecycleMode.LIMITED_NUM_FRAGMENTS_NO_DESTROY;
            fragmentConfig2.offscreenLimit = 1;
            fragmentConfig2.maxCachedFragments = 4;
            fragmentItemOperator.setConfig(fragmentConfig2);
            // Turns off smooth scrolling between pages and allows swiping.
            bulletinEmojiDetailViewViewpagerAssem.getViewPager().setSmoothScrollEnabled(false);
            bulletinEmojiDetailViewViewpagerAssem.getViewPager().setUserInputEnabled(true);
            // loaded is true only when the chosen tab has tabType 1.
            bulletinEmojiDetailViewViewpagerAssem.loaded = ((BulletinEmojiTab) pair.getFirst()).tabType == 1;
            ChartTabLayout tabLayout2 = bulletinEmojiDetailViewViewpagerAssem.getTabLayout();
            TabViewPager tabViewPager = bulletinEmojiDetailViewViewpagerAssem.getViewPager();
            EmojiTabCallback emojiTabCallback = new EmojiTabCallback(list, bulletinEmojiDetailViewViewpagerAssem);
            // The tab layout and pager are bound with a callback that holds the tab list and the
            // assem.
            new TabPagerBinder(tabLayout2, tabViewPager, true, emojiTabCallback).bind();
            EmojiDetailState emojiDetailState = (EmojiDetailState) bulletinEmojiDetailViewViewpagerAssem.tabStateLazy.getValue();
            // Page data is built only when the tab state is available; otherwise the pager gets no
            // items.
            if (emojiDetailState != null) {
                // The initial capacity comes from CollectionUtils.sizeOrDefault, with 10 as the
                // fallback.
                int capacity = CollectionUtils.sizeOrDefault(list, 10);
                ArrayList<BulletinEmojiDetailFragmentData> arrayList = new ArrayList<>(capacity);
                for (BulletinEmojiTab bulletinEmojiTab2 : (List<BulletinEmojiTab>) list) {
                    // Each page carries its tab's type, its count cast to int, the ids from the
                    // tab state, its name, and the v.LJIJJLI match flag.
                    arrayList.add(new BulletinEmojiDetailFragmentData(bulletinEmojiTab2.tabType, (int) bulletinEmojiTab2.count, emojiDetailState.firstId, emojiDetailState.secondId, bulletinEmojiTab2.tabName, v.LJIJJLI(bulletinEmojiTab2.tabName, str, true)));
                }
                bulletinEmojiDetailViewViewpagerAssem.fragmentDataList = arrayList;
                // The same list is stored in fragmentDataList and set as the pager's items.
                bulletinEmojiDetailViewViewpagerAssem.getViewPager().getFragmentItemOperator().getState().setItems(arrayList, null);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object onTopContainerModeChanged$lambda$1(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        TransitionArgs transitionArgs = (TransitionArgs) obj2;
        // Kind 4. obj2 is the transition and obj3 the screen mode, the reverse of kinds 16 and 26.
        // applyMode receives them as (mode, transition).
        ScreenMode screenMode = (ScreenMode) obj3;
        ((BulletinInputTopContainer) retryLambda.target).applyMode(screenMode, transitionArgs);
        return Unit.INSTANCE;
    }

    /**
     * Kind 5. obj2 is the bar entrance and obj3 the channel type. Nothing happens unless the
     * entrance setting is enabled and the channel type is not UNINITIALIZED.
     */
    public static final Object onBulletinBarEntranceChanged$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        BulletinBarEntrance bulletinBarEntrance = (BulletinBarEntrance) obj2;
        if (BulletinBarEntranceSettings.isBulletinBarEntranceEnabled() && obj3 != BulletinChannelType.UNINITIALIZED) {
            // A null entrance resets the bar. Its height is set from 68 through toPx then toDp,
            // its type becomes unknown, and its key is cleared so the next entrance counts as new.
            if (bulletinBarEntrance == null) {
                BaseBulletinBarAssem baseBulletinBarAssem = (BaseBulletinBarAssem) retryLambda.target;
                baseBulletinBarAssem.setBarHeight(DimenUtils.toDp(DpConverter.toPx(68)));
                BulletinPageBarEntranceView bulletinPageBarEntranceView = baseBulletinBarAssem.bulletinBarView;
                if (bulletinPageBarEntranceView != null) {
                    bulletinPageBarEntranceView.reset();
                }
                baseBulletinBarAssem.entranceType = BarEntranceType.BAR_ENTRANCE_TYPE_UNKNOWN.getType();
                baseBulletinBarAssem.entranceKey = null;
            } else {
                // The key joins type and objectId as text; for example, type 3 with objectId "77"
                // gives "377".
                String finish = StringBuilderUtils.finish(StringBuilderUtils.create().append(bulletinBarEntrance.type).append(bulletinBarEntrance.objectId));
                boolean z;
                // z compares the new key with the stored one before it is overwritten. It is true
                // only when b0.LJJJJIZL(key) is false and the key changed, and it gates the show
                // event below.
                if (!b0.LJJJJIZL(finish) && !Intrinsics.areEqual(((BaseBulletinBarAssem) retryLambda.target).entranceKey, finish)) {
                    z = true;
                } else {
                    z = false;
                }
                BaseBulletinBarAssem baseBulletinBarAssem = (BaseBulletinBarAssem) retryLambda.target;
                // Type, key and refresh type are stored before any branch runs, even when the bar
                // is then reset.
                baseBulletinBarAssem.entranceType = bulletinBarEntrance.type;
                baseBulletinBarAssem.entranceKey = finish;
                baseBulletinBarAssem.refreshType = bulletinBarEntrance.refreshType;
                int showType = bulletinBarEntrance.showType;
                // Live entrances are bound only while isLivingEntrance is true. An ended live
                // entrance resets the bar to the 68 height.
                if (showType == BulletinBarShowType.BAR_ENTRANCE_SHOW_TYPE_LIVE.getType()) {
                    if (bulletinBarEntrance.isLivingEntrance()) {
                        BaseBulletinBarAssem baseBulletinBarAssem2 = (BaseBulletinBarAssem) retryLambda.target;
                        BulletinPageBarEntranceView bulletinPageBarEntranceView2 = baseBulletinBarAssem2.bulletinBarView;
                        if (bulletinPageBarEntranceView2 != null) {
                            BulletinPageBarEntranceView.bindLiveEntrance(bulletinPageBarEntranceView2, bulletinBarEntrance, baseBulletinBarAssem2.getProfileViewModel(), ((BaseBulletinBarAssem) retryLambda.target).getBoardParam(), z);
                        }
                        BaseBulletinBarAssem baseBulletinBarAssem3 = (BaseBulletinBarAssem) retryLambda.target;
                        BulletinPageBarEntranceView bulletinPageBarEntranceView3 = baseBulletinBarAssem3.bulletinBarView;
                        if (bulletinPageBarEntranceView3 != null) {
                            // The runnable (kind 45) is posted to the bar view, so it runs after
                            // the binding above.
                            HandlerHook.viewPost(bulletinPageBarEntranceView3, new BulletinBarRunnable(baseBulletinBarAssem3, 45));
                        }
                    } else {
                        BulletinPageBarEntranceView bulletinPageBarEntranceView2 = ((BaseBulletinBarAssem) retryLambda.target).bulletinBarView;
                        if (bulletinPageBarEntranceView2 != null) {
                            bulletinPageBarEntranceView2.reset();
                        }
                        ((BaseBulletinBarAssem) retryLambda.target).setBarHeight(DimenUtils.toDp(DpConverter.toPx(68)));
                    }
                } else {
                    BulletinBarShowType templateShowType = BulletinBarShowType.BAR_ENTRANCE_SHOW_TYPE_TEMPLATE;
                    if (showType == templateShowType.getType()) {
                        BaseBulletinBarAssem baseBulletinBarAssem2 = (BaseBulletinBarAssem) retryLambda.target;
                        BulletinPageBarEntranceView entranceView = baseBulletinBarAssem2.bulletinBarView;
                        if (entranceView != null) {
                            BulletinProfileViewModel profileViewModel = baseBulletinBarAssem2.getProfileViewModel();
                            BoardParamKey key = ((BaseBulletinBarAssem) retryLambda.target).getBoardParam();
                            if (bulletinBarEntrance.showType == templateShowType.getType()) {
                                ViewVisibility.setVisibility(0, entranceView);
                                // The template style hides the live icon and stops its animation
                                // before showing the plain icon and text.
                                ViewHelper3.hide(entranceView.getBulletinPageBarEntranceLiveIconFromXml());
                                entranceView.getBulletinPageBarEntranceLiveIconFromXml().stopAnimation();
                                ViewVisibility.setVisibility(0, entranceView.getBulletinPageBarEntranceIconFromXml());
                                IconResolver2.bindIcon(entranceView.getBulletinPageBarEntranceIconFromXml(), bulletinBarEntrance.iconUrlModel, null);
                                IconResolver2.bindText(entranceView.getBulletinPageBarEntranceTextFromXml(), bulletinBarEntrance.text);
                                String bgColor = bulletinBarEntrance.bgColor;
                                // The background is replaced only when bgColor is non-null,
                                // b0.LJJJJIZL(bgColor) is false and the color resolves. Otherwise
                                // the previous background remains.
                                if (bgColor != null && !b0.LJJJJIZL(bgColor)) {
                                    LazyValue lazyValue = TuxColorResolver.lazyInstance;
                                    Integer num = TuxColorResolver.resolveColor(entranceView.getContext(), bgColor);
                                    if (num != null) {
                                        int intValue = num;
                                        View bulletinPageBarEntranceAreaFromXml = entranceView.getBulletinPageBarEntranceAreaFromXml();
                                        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                                        gradientDrawableBuilder.color = intValue;
                                        // Uses the resolved color with a corner radius of 14
                                        // converted through DpConverter.toPx.
                                        gradientDrawableBuilder.cornerRadius = DpConverter.toPx(14);
                                        bulletinPageBarEntranceAreaFromXml.setBackground(gradientDrawableBuilder.build(entranceView.getContext()));
                                    }
                                }
                                // The click listener (kind 0) captures the board parameters, the
                                // view, the profile view model and the entrance.
                                ViewUtils.attachClickListener(entranceView, new CampusClickListener(key, entranceView, profileViewModel, bulletinBarEntrance, 0));
                                // The show event is tracked only when the key changed, so updates
                                // that repeat the same entrance track it once.
                                if (z) {
                                    BulletinEventTracker bulletinEventTracker = BulletinEventTracker.instance;
                                    String str3;
                                    if (key == null || (str3 = key.enterFrom) == null) {
                                        str3 = "";
                                    }
                                    boolean isCreator = profileViewModel.isCreator();
                                    boolean isNotSubscribed = profileViewModel.isNotSubscribed();
                                    String bulletinCount = String.valueOf(profileViewModel.bulletinCount);
                                    boolean isActiveSubscription = profileViewModel.isActiveSubscription();
                                    Map<String, String> trackingMap = bulletinBarEntrance.getTrackingMap();
                                    bulletinEventTracker.getClass();
                                    BulletinEventTracker.trackBarEntrance(str3, isCreator, isNotSubscribed, bulletinCount, isActiveSubscription, "show", trackingMap);
                                }
                            }
                        }
                        BaseBulletinBarAssem baseBulletinBarAssem3 = (BaseBulletinBarAssem) retryLambda.target;
                        BulletinPageBarEntranceView bulletinPageBarEntranceView3 = baseBulletinBarAssem3.bulletinBarView;
                        if (bulletinPageBarEntranceView3 != null) {
                            HandlerHook.viewPost(bulletinPageBarEntranceView3, new BulletinBarRunnable(baseBulletinBarAssem3, 46));
                        }
                    } else {
                        // Show types other than live and template reset the bar and restore the 68
                        // height.
                        BulletinPageBarEntranceView bulletinPageBarEntranceView4 = ((BaseBulletinBarAssem) retryLambda.target).bulletinBarView;
                        if (bulletinPageBarEntranceView4 != null) {
                            bulletinPageBarEntranceView4.reset();
                        }
                        ((BaseBulletinBarAssem) retryLambda.target).setBarHeight(DimenUtils.toDp(DpConverter.toPx(68)));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 6. obj2 is the channel type and obj3 the item list. The count list is hidden when the
     * ability reports a live room or the channel is not BULLETIN_OPEN. Otherwise it is shown with
     * the non-null items, or hidden when none remain.
     */
    public static final Object onBulletinItemsChanged$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        List list = (List) obj3;
        BulletinProfileCell bulletinProfileCell = (BulletinProfileCell) retryLambda.target;
        bulletinProfileCell.getClass();
        BulletinCommonAbility ability = bulletinProfileCell.getAbility();
        // The first part needs a non-null ability, so a missing ability alone never hides the
        // list.
        if (ability != null && ability.hasLiveRoom() || obj2 != BulletinChannelType.BULLETIN_OPEN) {
            ViewHelper3.hide((View) bulletinProfileCell.countView.getValue());
        } else {
            // Null entries are dropped; for example, [a, null, b] becomes [a, b], and [null] ends
            // up hidden.
            ArrayList arrayList = new ArrayList<>();
            if (list != null) {
                for (Object next : list) {
                    if (next != null) {
                        arrayList.add(next);
                    }
                }
            }
            if (!arrayList.isEmpty()) {
                ViewVisibility.setVisibility(0, (View) bulletinProfileCell.countView.getValue());
                ((PowerListView) bulletinProfileCell.countView.getValue()).getState().setItems(arrayList, null);
            } else {
                ViewHelper3.hide((View) bulletinProfileCell.countView.getValue());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7. obj2 holds a Boolean and obj3 the filter configs. Filters are applied only when the
     * holder value equals Boolean.TRUE and the list is non-null.
     */
    public static final Object onMissionFilterChanged$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        String str;
        ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        List<MissionFilterConfig> list = (List) obj3;
        if (Intrinsics.areEqual(valueHolder5.value, Boolean.TRUE) && list != null) {
            ArrayList arrayList = new ArrayList<>();
            int i = 0;
            for (MissionFilterConfig missionFilterConfig : list) {
                // A config with null options is dropped entirely. A config with options but none
                // checked is kept with an empty option list.
                List<MissionFilterOption> options = missionFilterConfig.options;
                if (options != null) {
                    ArrayList arrayList2 = new ArrayList<>();
                    for (Object obj4 : options) {
                        MissionFilterOption missionFilterOption = (MissionFilterOption) obj4;
                        // Only non-null, checked options are kept, and i counts them across all
                        // configs.
                        if (missionFilterOption != null && missionFilterOption.isChecked()) {
                            arrayList2.add(obj4);
                        }
                    }
                    i += arrayList2.size();
                    // Each kept config is rebuilt with its title, a new list of the checked
                    // options and its value type.
                    arrayList.add(new MissionFilterConfig(missionFilterConfig.title, new ArrayList(arrayList2), missionFilterConfig.valType));
                }
            }
            // With no checked options at all the filter string is "", even though configs with
            // empty lists were collected. For example, checked counts 2 and 0 give JSON for both
            // configs.
            if (i != 0) {
                JsonParser2.instance.getClass();
                str = JsonParser2.toJson(arrayList);
                if (str == null) {
                    str = "";
                }
            } else {
                str = "";
            }
            // Setting new filters clears the selected ids and the refresh flag.
            WorkBenchCardListViewModel viewModel = ((WorkBenchCardListAssem) retryLambda.target).getViewModel();
            viewModel.filterParams = str;
            viewModel.selectedIds.clear();
            viewModel.needsRefresh = false;
            // If the view model is not yet loaded and initialized, the refresh is deferred through
            // pendingRefresh; otherwise it refreshes now.
            if (!viewModel.isLoaded || !viewModel.hasInitialized) {
                viewModel.pendingRefresh = true;
            } else {
                viewModel.manualListRefresh();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 8. obj is the created mix. The other two arguments are unboxed and discarded, so a null
     * one throws. The state update at the end runs even when the mix is null.
     */
    public static final Object onMixCreated$lambda$0(AwS610S0100000_15_I1 retryLambda, Object obj, Object obj2, Object obj3) {
        MixStruct mixStruct = (MixStruct) obj;
        ((Boolean) obj2).booleanValue();
        ((Number) obj3).longValue();
        // A non-null mix is inserted at position 0, so it appears first in the list.
        if (mixStruct != null) {
            ManagePlaylistViewModel managePlaylistViewModel = (ManagePlaylistViewModel) retryLambda.target;
            String userId = managePlaylistViewModel.getUserId();
            String secUserId = managePlaylistViewModel.getSecUserId();
            String entranceId;
            // A negative selected index uses the default entrance id. Otherwise the cached
            // entranceId is used, filled from the page params on first use.
            if (managePlaylistViewModel.selectedIndex < 0) {
                entranceId = (String) managePlaylistViewModel.defaultEntranceId.getValue();
            } else {
                entranceId = managePlaylistViewModel.entranceId;
                if (entranceId == null) {
                    entranceId = managePlaylistViewModel.getPageParams().entranceId;
                    managePlaylistViewModel.entranceId = entranceId;
                }
            }
            managePlaylistViewModel.listAddItemAt(0, new MixItem(mixStruct, userId, secUserId, entranceId));
        }
        ((ManagePlaylistViewModel) retryLambda.target).setState(AFwS177S0000000_15_I1.get$arr$(372));
        // Returned after setState, which runs even when no mix was inserted.
        return Unit.INSTANCE;
    }

    /**
     * Passes all three arguments unchanged to the handler chosen by kind and returns that
     * handler's result.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 9, 10 and 11 call the same forwarding, and kinds 3 and 29 share one target type.
        switch (this.kind) {
            case 0:
                return onLoadStatusChanged$lambda$0(this, obj, obj2, obj3);
            case 1:
                return onAwemeChanged$lambda$13(this, obj, obj2, obj3);
            case 2:
                return onContactsLoaded$lambda$0(this, obj, obj2, obj3);
            case 3:
                return onPublishActionsLoaded$lambda$0(this, obj, obj2, obj3);
            case 4:
                return onTopContainerModeChanged$lambda$1(this, obj, obj2, obj3);
            case 5:
                return onBulletinBarEntranceChanged$lambda$0(this, obj, obj2, obj3);
            case 6:
                return onBulletinItemsChanged$lambda$0(this, obj, obj2, obj3);
            case 7:
                return onMissionFilterChanged$lambda$0(this, obj, obj2, obj3);
            case 8:
                return onMixCreated$lambda$0(this, obj, obj2, obj3);
            case 9:
                return onPageScrolled$lambda$0(this, obj, obj2, obj3);
            case 10:
                return onPageScrolled$lambda$1(this, obj, obj2, obj3);
            case 11:
                return onPageScrolled$lambda$2(this, obj, obj2, obj3);
            case 12:
                return onSchoolGroupsStateChanged$lambda$0(this, obj, obj2, obj3);
            case 13:
                return onSchoolPostsStateChanged$lambda$0(this, obj, obj2, obj3);
            case 14:
                return onSchoolPostSelectionChanged$lambda$0(this, obj, obj2, obj3);
            case 15:
                return onCampusSelectionChanged$lambda$0(this, obj, obj2, obj3);
            case 16:
                return onInputTopicModeChanged$lambda$2(this, obj, obj2, obj3);
            case 17:
                return onPollPublishRequested$lambda$0(this, obj, obj2, obj3);
            case 18:
                return onPollVoteDetailLoaded$lambda$0(this, obj, obj2, obj3);
            case 19:
                return resolveTransitionTarget$lambda$0(this, obj, obj2, obj3);
            case 20:
                return onCheckoutStepReported$lambda$0(this, obj, obj2, obj3);
            case 21:
                return onHashtagRecommended$lambda$0(this, obj, obj2, obj3);
            case 22:
                return onPopCardResult$lambda$0(this, obj, obj2, obj3);
            case 23:
                return onOnestepStepReported$lambda$1(this, obj, obj2, obj3);
            case 24:
                return onDmMessageSent$lambda$0(this, obj, obj2, obj3);
            case 25:
                return onBidPanelResult$lambda$0(this, obj, obj2, obj3);
            case 26:
                return onBulletinEditTitleChanged$lambda$4(this, obj, obj2, obj3);
            case 27:
                return onBulletinHybridLoaded$lambda$0(this, obj, obj2, obj3);
            case 28:
                return onBulletinListUpdated$lambda$1(this, obj, obj2, obj3);
            case 29:
                return onCreatorPollPublish$lambda$0(this, obj, obj2, obj3);
            case 30:
                return onEmojiTabsLoaded$lambda$0(this, obj, obj2, obj3);
            // Any kind outside 0 to 30 returns null without reading target.
            default:
                return null;
        }
    }
}
