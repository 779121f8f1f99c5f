/*
 * Routes twelve three-argument callbacks through one class. Each instance stores a branch number
 * and a target object, and invoke dispatches on the branch to a static body that casts the target
 * back to the type its constructor took. The bodies serve unrelated screens: an album toggle on a
 * photo-taking activity, a block update on a user card, a long-press conversation menu shown in a
 * Balloon, two media grids with rounded outer corners, a refresh once profile user info has
 * loaded, a free-space measurement for a list, a countdown update, and two dialog builders driven
 * by a Composer. The branch never changes after construction.
 */
package kotlin.jvm.internal;

import app.ui.ComposerEmpty;
import app.ui.Composer;
import app.ui.GravityFrameLayout;
import app.ui.RecyclerAdapter;
import app.ui.ViewUtils;
import app.ui.ComposableLambdaFactory;
import app.ui.StringResources2;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.Function3;
import app.ui.ListUtils;
import app.ui.Result2;
import app.ui.IntRef;
import app.ui.ObjectRef;
import app.ui.ListUtils3;
import app.ui.AssemHost;
import app.ui.DpConverter;
import app.ui.PluralResources;
import app.ui.FragmentUtils2;
import app.ui.AbilityLocator;
import app.ui.LifecycleBinder;
import app.ui.DimenUtils;
import app.ui.ListItem2;
import app.ui.LogConfig2;
import app.ui.Logger14;
import app.ui.PowerListView;
import app.ui.ListState2;
import app.ui.SkeletonItem;
import app.ui.MediaSource2;
import app.ui.MediaFeatureFlags;
import app.ui.DialogStyle;
import app.ui.AlertDialog2;
import app.ui.Logger30;
import app.ui.AnalyticsProvider2;
import app.ui.IndexMath;
import app.ui.ExperimentFlags25;
import app.ui.CoverLayoutState;
import app.ui.CustomLocateFactory;
import app.ui.ContentItemBuilder;
import app.ui.ActionConfigBuilder;
import app.ui.ActionConfig3;
import app.ui.ConversationDrawerView;
import app.ui.EventReporter39;
import app.ui.AnalyticsEvent5;
import app.ui.PopupMenuView;
import app.ui.MediaChooseState;
import app.ui.MediaItemType;
import app.ui.FeatureSwitch20;
import app.ui.MediaGridItem;
import app.ui.MediaListItem;
import app.ui.SheetController6;
import app.ui.CornerPosition;
import app.ui.BalloonPosition;
import app.ui.ExperimentConfig;
import app.ui.CountdownTextView2;
import app.ui.PermissionChecker4;
import app.ui.LoadState;
import app.ui.CommerceView;
import app.ui.BalloonFactory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.skydoves.balloon.Balloon;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.IEcExtendAlbumAbility;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.EcPhotoSearchAlbumVM;
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleUserDependAbility;
import com.ss.android.ugc.aweme.nimblecard.tako.component.user.NimbleUserAssem;
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePriceTierSheet;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCoursePriceTierSheetV2;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel;
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateFragment;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility;
import com.ss.android.ugc.profile.business.ad.ad.UserProfileADAssemV2;
import com.ss.android.ugc.profile.business.ad.ad.UserProfileCommerceAssem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS628S0100000_33_I1 extends LambdaBase implements Function3 {
    /**
     * Set by the constructor and read only by invoke. Values 0 to 11 each map to one static body.
     */
    public final int branch;
    /**
     * Each body casts this to one fixed type, so a branch paired with a target of another type
     * fails with ClassCastException when invoke runs.
     */
    public Object target;

    /**
     * Every constructor passes 3 to the base, matching invoke's three parameters, and differs only
     * in the target type it accepts. The caller must supply the branch whose body casts target to
     * that type.
     */
    public AwS628S0100000_33_I1(EcTakePhotoActivity cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(NimbleUserAssem cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(ConversationDrawerView cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(TakoMediaChooseView cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(TakoImageCreateFragment cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(UserProfileADAssemV2 cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(UserProfileCommerceAssem cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(Integer cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(TakoMenuWindowAssem cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(CountdownTextView2 cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(PcsCoursePriceTierSheet cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    public AwS628S0100000_33_I1(PcsCoursePriceTierSheetV2 cl, int ac) { super(3); this.branch = ac; this.target = cl; }

    // Each branch value selects one of the lambda bodies merged into this class
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A branch outside 0 to 11 falls to the default and returns null rather than Unit.
        switch (branch) {
            case 0: return invoke$0(this, p1, p2, p3);
            case 1: return invoke$1(this, p1, p2, p3);
            case 2: return invoke$2(this, p1, p2, p3);
            case 3: return invoke$3(this, p1, p2, p3);
            case 4: return invoke$4(this, p1, p2, p3);
            case 5: return invoke$5(this, p1, p2, p3);
            case 6: return invoke$6(this, p1, p2, p3);
            case 7: return invoke$7(this, p1, p2, p3);
            case 8: return invoke$8(this, p1, p2, p3);
            case 9: return invoke$9(this, p1, p2, p3);
            case 10: return invoke$10(this, p1, p2, p3);
            case 11: return invoke$11(this, p1, p2, p3);
            default: return null;
        }
    }

    /**
     * p1 is ignored. p2 and p3 are read as Booleans: both false closes the album, and either one
     * true opens it.
     */
    public static final Object invoke$0(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        boolean z = (Boolean) p2;
        boolean z2 = (Boolean) p3;
        // When both are false, the album is hidden only if storage access is missing, and then any
        // extended album ability found on the activity's host is dismissed.
        if (!z && !z2) {
            PermissionChecker4 coverPermissionHelper = PermissionChecker4.INSTANCE;
            EcTakePhotoActivity coverActivity = (EcTakePhotoActivity) c.target;
            coverPermissionHelper.getClass();
            if (!PermissionChecker4.isStorageGranted(coverActivity)) {
                ((EcTakePhotoActivity) c.target).setAlbumVisible(false);
            }
            IEcExtendAlbumAbility coverAbility = AbilityLocator.locate(
                    FragmentUtils2.resolveHost((EcTakePhotoActivity) c.target, null),
                    IEcExtendAlbumAbility.class, null);
            if (coverAbility != null) {
                coverAbility.dismiss();
            }
        } else {
            ((EcTakePhotoActivity) c.target).setAlbumVisible(true);
            EcTakePhotoActivity activityExt = (EcTakePhotoActivity) c.target;
            // Loading and observer setup run only when the album is not already enabled or the
            // experiment value is nonzero. Otherwise only the visibility changes.
            if (!activityExt.isAlbumEnabled() || ExperimentConfig.get().enable != 0) {
                PermissionChecker4 extensionPermissionHelper = PermissionChecker4.INSTANCE;
                String[] permissions = activityExt.getRequiredPermissions();
                extensionPermissionHelper.getClass();
                // Media is requested only when the permissions are held or a rationale may be
                // shown, and only when the ability exists and is not yet shown, so repeat calls
                // with the panel already open do not reload.
                if (PermissionChecker4.hasPermissions(activityExt, permissions)
                        || PermissionChecker4.shouldShowRationale(activityExt)) {
                    IEcExtendAlbumAbility extAbility = AbilityLocator.locate(
                            FragmentUtils2.resolveHost(activityExt, null), IEcExtendAlbumAbility.class, null);
                    if (extAbility != null && !extAbility.isShown()) {
                        EcPhotoSearchAlbumVM extModel = activityExt.getAlbumViewModel();
                        if (extModel != null) {
                            extModel.loadAlbumMedia(activityExt, new AwS567S0100000_33_I1(activityExt, 28));
                        }
                    }
                }
                // Removing albumObserver before observing again leaves it registered once, bound
                // to the activity's lifecycle, however many times this path runs.
                if (activityExt.albumConfig.needsObserver) {
                    EcPhotoSearchAlbumVM extAlbumModel = activityExt.getAlbumViewModel();
                    if (extAlbumModel != null) {
                        LiveData data = extAlbumModel.albumMediaLiveData;
                        if (data != null) {
                            data.removeObserver(activityExt.albumObserver);
                        }
                    }
                    EcPhotoSearchAlbumVM extAlbumModel2 = activityExt.getAlbumViewModel();
                    if (extAlbumModel2 != null) {
                        LiveData data2 = extAlbumModel2.albumMediaLiveData;
                        if (data2 != null) {
                            data2.observe(activityExt, activityExt.albumObserver);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * p1 is compared with the bound user's uid. Updates apply only when a user is bound and the
     * ids match, so callbacks about other users change nothing.
     */
    public static final Object invoke$1(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        boolean blocked = (Boolean) p2;
        boolean blocking = (Boolean) p3;
        User currentUser = ((NimbleUserAssem) c.target).currentUser;
        if (currentUser != null && Intrinsics.areEqual(currentUser.getUid(), p1)) {
            currentUser.setBlocked(blocked);
            currentUser.isBlock = blocking;
            // A blocking user has its follow status reset to 0 before the follower count and
            // follow button are rebound from the updated user.
            if (blocking) {
                currentUser.setFollowStatus(0);
            }
            ((NimbleUserAssem) c.target).bindFollowerCount(currentUser);
            ((NimbleUserAssem) c.target).bindFollowButton(currentUser);
            // The card is dismissed after rebinding, when the ability is available.
            INimbleUserDependAbility userDepend = ((NimbleUserAssem) c.target).getAbility();
            if (userDepend != null) {
                userDepend.dismissCard();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds and shows a long-press menu for a conversation row: p2 is the pressed row view and p3
     * its conversation, while p1 is unused. A null view, or a view whose context is null, leads to
     * no action.
     */
    public static final Object invoke$2(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        View view = (View) p2;
        ConversationInfo conversation = (ConversationInfo) p3;
        if (view != null) {
            ConversationDrawerView drawerView = (ConversationDrawerView) c.target;
            Context context = drawerView.getContext();
            if (context != null) {
                // With the flag on, a show event is tracked with the host's common params. With it
                // off, the list is rebuilt with "press" instead, and nothing is tracked.
                if (ExperimentFlags25.isEnabled()) {
                    ITakoContextAbility takoCtx = AbilityLocator.locate(
                            FragmentUtils2.resolveViewHost(drawerView, null), ITakoContextAbility.class, null);
                    if (takoCtx != null) {
                        Map<String, String> params = takoCtx.getCommonParams();
                        if (params != null) {
                            EventReporter39 eventReporter = EventReporter39.INSTANCE;
                            String enterFrom = params.get("enter_from");
                            String enterMethod = params.get("enter_method");
                            String processId = params.get("process_id");
                            String tid = conversation.subConversationId;
                            // A missing sub-conversation id is reported as an empty string, not
                            // null.
                            if (tid == null) tid = "";
                            String screenType = params.get("screen_type");
                            AnalyticsEvent5 reporter = AnalyticsProvider2.get();
                            eventReporter.getClass();
                            reporter.track("tikbot_history_long_press_panel_show", MapUtils2.mapOf(
                                    new Pair<>("enter_from", enterFrom),
                                    new Pair<>("enter_method", enterMethod),
                                    new Pair<>("process_id", processId),
                                    new Pair<>("tako_session_id", tid),
                                    new Pair<>("screen_type", screenType)));
                        }
                    }
                } else {
                    drawerView.rebuildListItems("press");
                }
                // Both holders start empty and are handed to the item lambdas before the balloon
                // exists. balloonRef is filled right after the balloon is created, so the actions
                // can reach it when they run later.
                ObjectRef balloonRef = new ObjectRef<>();
                ObjectRef dismissRef = new ObjectRef<>();
                PopupMenuView menu = new PopupMenuView(context);
                ArrayList<ActionConfig3> items = new ArrayList<>();
                // The pin, delete and clear entries exist only behind the flag. Share is added in
                // both cases and comes last, so with the flag off the menu holds a single entry.
                if (ExperimentFlags25.isEnabled()) {
                    boolean isPinned = conversation.isPinned;
                    AwS141S0400000_33_I1 pinLambda = new AwS141S0400000_33_I1(dismissRef, balloonRef, drawerView, conversation, 4);
                    ActionConfig3 pin = ActionConfigBuilder.build(new AwS107S0110000_33_I1(isPinned, pinLambda, 8));
                    items.add(pin);
                    AwS67S0500000_33_I1 deleteLambda = new AwS67S0500000_33_I1(drawerView, conversation, dismissRef, balloonRef, context, 0);
                    ActionConfig3 delete = ActionConfigBuilder.build(new AwS567S0100000_33_I1(deleteLambda, 541));
                    items.add(delete);
                    AwS141S0400000_33_I1 clearLambda = new AwS141S0400000_33_I1(dismissRef, balloonRef, drawerView, conversation, 5);
                    ActionConfig3 clear = ActionConfigBuilder.build(new AwS567S0100000_33_I1(clearLambda, 543));
                    items.add(clear);
                }
                ContentItemBuilder share = ContentItemBuilder.INSTANCE;
                AwS15S0600000_33_I1 shareLambda = new AwS15S0600000_33_I1(balloonRef, conversation, context, view, drawerView, menu, 1);
                ActionConfig3 shareConfig = ContentItemBuilder.build(new AwS567S0100000_33_I1(shareLambda, 897));
                items.add(shareConfig);
                menu.setVerticalSubMenuActionConfigList(items);

                // autoRefresh is cleared and the drawer's lock mode changed while the menu is up.
                // The dismiss lambda built below receives the drawer view, the row and isHead.
                drawerView.autoRefresh = false;
                ITakoChatPageAbility chatPage = AbilityLocator.locate(
                        FragmentUtils2.resolveViewHost(drawerView, null), ITakoChatPageAbility.class, null);
                if (chatPage != null) {
                    GravityFrameLayout drawer = chatPage.getDrawerLayout();
                    if (drawer != null) {
                        drawer.setDrawerLockMode(2);
                    }
                }
                // isHead is true when this row's sub-conversation is the selected one. It drives
                // the highlight and is also handed to the dismiss lambda.
                boolean isHead = Intrinsics.areEqual(conversation.subConversationId, drawerView.selectedSubConversationId);
                ConversationDrawerView.setHighlightBackground(view, true, isHead);
                BalloonFactory factory = BalloonFactory.INSTANCE;
                float hMargin = DpConverter.toPx(12);
                float vMargin = DpConverter.toPx(12);
                BalloonPosition position = new BalloonPosition(hMargin, vMargin);
                LifecycleOwner owner = ViewTreeLifecycleOwner.get(drawerView);
                AwS46S0310000_33_I1 dismissLambda = new AwS46S0310000_33_I1(drawerView, view, isHead, dismissRef, 3);
                Balloon balloon = BalloonFactory.create(factory, context, menu, true, 0, dismissLambda, true, null, null, position, owner, 3292);
                balloonRef.element = balloon;
                float menuHeight = DpConverter.toPx(80);
                float viewHeight = DpConverter.toPx(40);
                Integer align = 2;
                int[] location = new int[2];
                // location[0] is the row's screen x and location[1] its screen y. Both feed the
                // offset maths below.
                view.getLocationOnScreen(location);

                // Measuring with spec 0, which is unspecified, yields the menu's natural width and
                // height before it is shown. The offsets below depend on these values.
                menu.measure(0, 0);
                int menuH = menu.getMeasuredHeight();
                // menuTopY is the smallest y offset allowed when the menu is flipped. It grows
                // with the menu height and shrinks the lower the row sits on screen.
                int menuTopY = menuH + BalloonFactory.verticalOffset - location[1];

                int itemH = (int) menuHeight;
                int rightAlignCentered = itemH - menu.getMeasuredWidth() / 2;
                IntRef yOffset = new IntRef();
                // Take a row 100 px tall with viewHeight 40 px: this gives -(100 - 40) + 8 = -52.
                // The flip branch turns that into -(-52 + 8) = 44, and the other branch into -52 +
                // 8 = -44.
                yOffset.element = -(view.getHeight() - (int) viewHeight) + 8;
                // bottomEdge estimates where the menu's bottom would land below the row, plus a
                // margin. It is compared with the screen height to pick a branch.
                int bottomEdge = location[1] + (int) viewHeight + menuH + DimenUtils.toPx(DpConverter.toPx(24));
                int screenH = DpConverter.screenHeight(view.getContext());
                // Flip the vertical offset when the menu would reach past the screen height
                if (bottomEdge > screenH) {
                    yOffset.element = -(yOffset.element + 8);
                    // The x offset is the larger of the half-width value and sx, a lower bound
                    // derived from the row's screen x and both widths. The align shift is then
                    // added.
                    int leftAlignX = itemH - view.getWidth() / 2;
                    int sx = -(location[0] + view.getWidth() / 2 - menu.getMeasuredWidth() / 2);
                    if (leftAlignX < sx) {
                        leftAlignX = sx;
                    }
                    int x = leftAlignX + DimenUtils.toPx(DpConverter.toPx(align));
                    // y takes the larger of the flipped offset and menuTopY.
                    int y = (yOffset.element < menuTopY) ? menuTopY : yOffset.element;

                    balloon.LJIILL(x, y, view);
                } else {
                    int sx2 = -location[0];
                    // Without flipping, x is at least -location[0] before the align shift is
                    // added.
                    int x2 = (rightAlignCentered < sx2) ? sx2 : rightAlignCentered;
                    yOffset.element = yOffset.element + 8;
                    int adjustedX = x2 + DimenUtils.toPx(DpConverter.toPx(align));

                    balloon.LJIILLIIL(view, adjustedX, yOffset.element);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the media grid from p2's state and p3's chosen items, then submits it to the list;
     * p1 is unused. Tiles are added at index 0 in sequence, so the CAMERA tile, added last when
     * present, ends up first.
     */
    public static Object invoke$3(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        MediaChooseState state = (MediaChooseState) p2;
        List items = (List) p3;
        String title = state.title;
        // An empty title leaves the current title text unchanged.
        if (title.length() > 0) {
            TextView titleView = ((TakoMediaChooseView) c.target).titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        TakoMediaChooseView chooseView = (TakoMediaChooseView) c.target;
        List<TikTokMediaModel> mediaList = state.mediaList;
        ArrayList filtered = new ArrayList<>();
        for (TikTokMediaModel model : mediaList) {
            // Camera-sourced models are dropped, and every other model becomes a list item in the
            // same order.
            if (model.loadSource != MediaSource2.CAMERA) {
                filtered.add(new MediaListItem(model));
            }
        }
        ArrayList mediaItems = new ArrayList<>(filtered);
        boolean albumOnly = MediaFeatureFlags.isAlbumOnly();
        boolean cameraHidden = MediaFeatureFlags.isCameraHidden();
        // The grid uses three columns by default, and two only when the camera is shown outside
        // album-only mode.
        IntRef columns = new IntRef();
        columns.element = 3;
        if (!albumOnly) {
            if (cameraHidden) {
                ListProtector.add(mediaItems, 0, new MediaGridItem(MediaItemType.ADD_PHOTOS, 3, false, 12));
            } else {
                columns.element = 2;
                if (chooseView.isSingleMode()) {
                    ListProtector.add(mediaItems, 0, new MediaGridItem(MediaItemType.PHOTO, 3, chooseView.isSingleMode(), 4));
                } else {
                    ListProtector.add(mediaItems, 0, new MediaGridItem(MediaItemType.PHOTO, columns.element, false, 12));
                }
                Boolean isBlockSkeletonItem;
                // A negative loadStateIndex reads the flag from its delegate. Otherwise the cached
                // value is used, and it is filled on first use.
                if (chooseView.loadStateIndex < 0) {
                    isBlockSkeletonItem = (Boolean) chooseView.blockSkeletonDelegate.getValue();
                } else {
                    isBlockSkeletonItem = chooseView.cachedValue;
                    if (isBlockSkeletonItem == null) {
                        // Read the flag by name once and cache it, defaulting to false
                        Boolean fieldValue = (Boolean) LifecycleBinder.readField(chooseView, "isBlockSkeletonItem");
                        Boolean maybe = fieldValue != null ? fieldValue.booleanValue() : false;
                        Result2.constructor_impl(maybe);
                        isBlockSkeletonItem = !Result2.isFailure_impl(maybe) && maybe != null ? maybe.booleanValue() : false;
                        chooseView.cachedValue = isBlockSkeletonItem;
                    }
                }
                // Unless blocked, six placeholders follow the media: three SkeletonItem(0), then
                // three SkeletonItem(1).
                if (!isBlockSkeletonItem) {
                    ArrayList batch = new ArrayList<>(3);
                    int i2 = 0;
                    do {
                        batch.add(new SkeletonItem(0));
                    } while (++i2 < 3);
                    mediaItems.addAll(batch);
                    ArrayList batch2 = new ArrayList<>(3);
                    int i3 = 0;
                    do {
                        batch2.add(new SkeletonItem(1));
                    } while (++i3 < 3);
                    mediaItems.addAll(batch2);
                }
            }
        }
        if (!chooseView.isSingleMode()) {
            ListProtector.add(mediaItems, 0, new MediaGridItem(MediaItemType.CAMERA, columns.element, false, 12));
        }
        int size = mediaItems.size();
        // Row count rounded up: 7 items in 2 columns give (7 + 1) / 2 = 4 rows, so maxSpanPos is
        // 3. An empty list gives 0 rows, and the loop binds nothing.
        int total = (size + columns.element - 1) / columns.element;
        int maxSpanPos = total - 1;
        int slot = 0;
        // Round the outer corners of the grid
        for (Object entry : mediaItems) {
            int next = slot + 1;
            // Guards the running index against wrapping past Integer.MAX_VALUE.
            if (slot < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            ListItem2 ensureItem = (ListItem2) entry;
            // In a single row, the first item gets the top-left corner and the last item both
            // right corners.
            if (total == 1) {
                int lastSlot = size - 1;
                if (slot == 0) {
                    TakoMediaChooseView.bindHolderState(ensureItem, CornerPosition.TOP_LEFT);
                } else if (slot == lastSlot) {
                    TakoMediaChooseView.bindHolderState(ensureItem, CornerPosition.TOP_RIGHT);
                    TakoMediaChooseView.bindHolderState(ensureItem, CornerPosition.BOTTOM_RIGHT);
                }
            } else {
                // With several rows, span is the first slot of the last row, for example 2 * 3 = 6
                // in the 7-item, 2-column case. index and end pass through IndexMath.clampIndex
                // before the comparison.
                int index = IndexMath.clampIndex(columns.element - 1);
                int span = columns.element * maxSpanPos;
                int end = IndexMath.clampIndex(columns.element * (maxSpanPos + 1) - 1);
                if (slot == 0) {
                    TakoMediaChooseView.bindHolderState(ensureItem, CornerPosition.TOP_LEFT);
                } else if (slot == index) {
                    TakoMediaChooseView.bindHolderState(ensureItem, CornerPosition.TOP_RIGHT);
                } else if (slot == span) {
                    TakoMediaChooseView.bindHolderState(ensureItem, CornerPosition.BOTTOM_LEFT);
                } else if (slot == end) {
                    TakoMediaChooseView.bindHolderState(ensureItem, CornerPosition.BOTTOM_RIGHT);
                }
            }
            slot = next;
        }
        PowerListView listState = ((TakoMediaChooseView) c.target).listView;
        if (listState != null) {
            ListState2 adapter = listState.getState();
            if (adapter != null) {
                // Items are submitted only when both the list view and its state exist.
                adapter.submitItems(mediaItems, null);
            }
        }
        FeatureSwitch20 enableIntercept = FeatureSwitch20.INSTANCE;

        // When the switch is off, selectedView receives 0 if p3 holds any chosen item and 8 if it
        // is empty.
        if (!FeatureSwitch20.isEnabled()) {
            boolean flag2 = !items.isEmpty();
            View selectedView = ((TakoMediaChooseView) c.target).selectedView;
            if (selectedView != null) {
                ViewUtils.setVisibility(!flag2 ? 8 : 0, selectedView);
            }
        }
        // The state and chosen items are pushed to the view model only while its holder is not
        // ready.
        if (!((TakoMediaChooseView) c.target).getViewModelHolder().ready) {
            AssemVMLazy lazy = ((TakoMediaChooseView) c.target).stateLazy;
            lazy.getValue().setState(new AwS398S0200000_33_I1(state, items, 135));
        }
        return Unit.INSTANCE;
    }

    /**
     * Finishes the fragment with -1 when either p2 or p3 is non-null. When both are null, nothing
     * happens. p1 is ignored.
     */
    public static final Object invoke$4(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        if (p2 != null || p3 != null) {
            ((TakoImageCreateFragment) c.target).finishWithResult(-1);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        // Logs through Logger30 when LogConfig2 is enabled and Logger30 or the tag allows it, and
        // through Logger14 when LogConfig2 is off. All three arguments are ignored.
        if (LogConfig2.isEnabled()) {
            boolean tagEnabled = LogConfig2.isTagEnabled("ProfileAdAssem");
            if (Logger30.isLoggable() || tagEnabled) {
                Logger30.log(3, "ProfileAdAssem", "request  user info done", tagEnabled);
            }
        } else {
            Logger14.info("ProfileAdAssem", "request  user info done");
        }
        // userInfoLoaded is set and the commerce view marked LOADED before refreshAd is called.
        UserProfileADAssemV2 assem = (UserProfileADAssemV2) c.target;
        assem.userInfoLoaded = true;
        CommerceView commerceView = assem.getCommerceView();
        if (commerceView != null) {
            commerceView.setLoadState(LoadState.LOADED);
        }
        ((UserProfileADAssemV2) c.target).refreshAd();
        return Unit.INSTANCE;
    }

    /**
     * Follows the same sequence as the previous branch, using its own tag and ending with
     * refreshCommerce.
     */
    public static final Object invoke$6(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        if (LogConfig2.isEnabled()) {
            boolean tagEnabled = LogConfig2.isTagEnabled("ProfileCommerceAssem");
            if (Logger30.isLoggable() || tagEnabled) {
                Logger30.log(3, "ProfileCommerceAssem", "request  user info done", tagEnabled);
            }
        } else {
            Logger14.info("ProfileCommerceAssem", "request  user info done");
        }
        UserProfileCommerceAssem assem = (UserProfileCommerceAssem) c.target;
        assem.userInfoLoaded = true;
        CommerceView commerceView = assem.getCommerceView();
        if (commerceView != null) {
            commerceView.setLoadState(LoadState.LOADED);
        }
        ((UserProfileCommerceAssem) c.target).refreshCommerce();
        return Unit.INSTANCE;
    }

    // Container height minus the top padding and the heights of the items from targetPos on
    public static final Object invoke$7(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        // p1 supplies targetPos, targetView and the container, and p2 the list. p3 is only cast to
        // Number.
        CoverLayoutState ctf = (CoverLayoutState) p1;
        RecyclerView recyclerView = (RecyclerView) p2;
        ((Number) p3).intValue();
        RecyclerAdapter adapter = recyclerView.getAdapter();
        // Without an adapter, the count falls back to targetPos, so the loop does not run and the
        // result is the container height minus the padding.
        int itemCount = adapter != null ? adapter.getItemCount() : ctf.targetPos;
        int totalHeight = 0;
        // The loop stops before the last adapter position. The row matching targetView adds
        // nothing, and a position with no current view holder adds 0.
        for (int i = ctf.targetPos; i < itemCount - 1; i++) {

            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            View holderV = holder != null ? holder.itemView : null;
            if (!Intrinsics.areEqual(holderV, ctf.targetView)) {
                totalHeight += (holder != null && (holderV = holder.itemView) != null) ? holderV.getMeasuredHeight() : 0;
            }
        }
        Integer targetPos = ctf.targetPos;
        new Pair<>("targetPos", targetPos);
        Integer total = totalHeight;
        new Pair<>("totalHeight", total);
        RecyclerAdapter adapter1 = recyclerView.getAdapter();
        Object itemCountValue = adapter1 != null ? Integer.valueOf(adapter1.getItemCount()) : null;
        new Pair<>("itemCount", itemCountValue);
        CustomLocateFactory locateFactory = CustomLocateFactory.INSTANCE;
        Integer topPadding = (Integer) c.target;
        locateFactory.getClass();
        Integer paddingTopDp = CustomLocateFactory.toTopPaddingDp(topPadding);
        new Pair<>("topPaddingDp", paddingTopDp);
        // The padding comes from the Integer target, converted through CustomLocateFactory,
        // DpConverter and DimenUtils. Example: a 2000 px container, 100 px of padding and rows of
        // 300 and 400 px give 2000 - 100 - 700 = 1200. The result goes negative when the rows
        // exceed the free space.
        return ctf.container.getHeight() - DimenUtils.toPx(DpConverter.toPx(CustomLocateFactory.toTopPaddingDp((Integer) c.target))) - totalHeight;
    }

    /**
     * Builds the photo grid in the menu window from p2's state and submits at most visibleCount
     * entries. It then updates the text and the sheet from p3's chosen actions, with p1 supplying
     * the host context.
     */
    public static final Object invoke$8(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        AssemHost tl = (AssemHost) p1;
        MediaChooseState state = (MediaChooseState) p2;
        List chooseAction = (List) p3;
        List<TikTokMediaModel> mediaList = state.mediaList;
        ArrayList filtered = new ArrayList<>();
        for (TikTokMediaModel model : mediaList) {
            if (model.loadSource != MediaSource2.CAMERA) {
                filtered.add(new MediaListItem(model));
            }
        }
        ArrayList mediaItems = new ArrayList<>(filtered);
        boolean albumOnly = MediaFeatureFlags.isAlbumOnly();
        boolean cameraHidden = MediaFeatureFlags.isCameraHidden();
        IntRef columns = new IntRef();
        columns.element = 3;
        // visibleCount starts at 20 in album-only mode and at 21 otherwise. The CAMERA tile adds
        // one, so 21 or 22 entries are kept.
        int visibleCount;
        if (!albumOnly) {
            if (cameraHidden) {
                ListProtector.add(mediaItems, 0, new MediaGridItem(MediaItemType.ADD_PHOTOS, 3, false, 12));
            } else {
                columns.element = 2;
                ListProtector.add(mediaItems, 0, new MediaGridItem(MediaItemType.PHOTO, 2, false, 12));
            }
            visibleCount = 21;
        } else {
            visibleCount = 20;
        }
        // Here the CAMERA tile is added at index 0 unconditionally, ahead of any PHOTO or
        // ADD_PHOTOS tile, and no skeleton placeholders are appended.
        ListProtector.add(mediaItems, 0, new MediaGridItem(MediaItemType.CAMERA, columns.element, false, 12));
        visibleCount++;

        int size = mediaItems.size();
        int total = (size + columns.element - 1) / columns.element;
        int maxSpanPos = total - 1;
        int slot = 0;
        // Round the outer corners of the grid
        for (Object entry : mediaItems) {
            int next = slot + 1;
            if (slot < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            ListItem2 ensureItem = (ListItem2) entry;
            // The corner rules match the media grid branch, but use the menu window's binder.
            if (total == 1) {
                int lastSlot = size - 1;
                if (slot == 0) {
                    TakoMenuWindowAssem.bindHolderState(ensureItem, CornerPosition.TOP_LEFT);
                } else if (slot == lastSlot) {
                    TakoMenuWindowAssem.bindHolderState(ensureItem, CornerPosition.TOP_RIGHT);
                    TakoMenuWindowAssem.bindHolderState(ensureItem, CornerPosition.BOTTOM_RIGHT);
                }
            } else {
                int index = IndexMath.clampIndex(columns.element - 1);
                int span = columns.element * maxSpanPos;
                int end = IndexMath.clampIndex(columns.element * (maxSpanPos + 1) - 1);
                if (slot == 0) {
                    TakoMenuWindowAssem.bindHolderState(ensureItem, CornerPosition.TOP_LEFT);
                } else if (slot == index) {
                    TakoMenuWindowAssem.bindHolderState(ensureItem, CornerPosition.TOP_RIGHT);
                } else if (slot == span) {
                    TakoMenuWindowAssem.bindHolderState(ensureItem, CornerPosition.BOTTOM_LEFT);
                } else if (slot == end) {
                    TakoMenuWindowAssem.bindHolderState(ensureItem, CornerPosition.BOTTOM_RIGHT);
                }
            }
            slot = next;
        }
        // Corners are bound on the full list, and only the first visibleCount entries are
        // submitted, for example 22 when not in album-only mode.
        List adapter = ListUtils3.take(mediaItems, visibleCount);
        PowerListView photoRecyclerView = ((TakoMenuWindowAssem) c.target).photoRecyclerView;
        if (photoRecyclerView != null) {
            ListState2 items2 = photoRecyclerView.getState();
            if (items2 != null) {
                items2.submitItems(adapter, null);
            }
        }

        // With chosen actions, the text shows their count through a quantity string and the sheet
        // expands. With none, the sheet collapses. A null context sets the text to null.
        if (!chooseAction.isEmpty()) {
            TextView refreshView = ((TakoMenuWindowAssem) c.target).refreshView;
            if (refreshView != null) {
                Context context = tl.getHostContext();
                Resources resources = context != null ? context.getResources() : null;
                String quantityString2 = resources != null ? resources.getQuantityString(2131755049, chooseAction.size(), String.valueOf(chooseAction.size())) : null;
                refreshView.setText(quantityString2);
            }
            SheetController6 sheetController = ((TakoMenuWindowAssem) c.target).sheetController;
            if (sheetController != null) {
                sheetController.setExpanded(true);
            }
        } else {
            SheetController6 sheetController2 = ((TakoMenuWindowAssem) c.target).sheetController;
            if (sheetController2 != null) {
                sheetController2.setExpanded(false);
            }
        }
        ((TakoMenuWindowAssem) c.target).getPhotoChooseViewModel().setState(new AwS398S0200000_33_I1(state, chooseAction, 200));
        return Unit.INSTANCE;
    }

    /**
     * p1 and p2 are cast to Number but otherwise unused. p3, read as a long, sets the countdown
     * time when the target view is present.
     */
    public static final Object invoke$9(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        ((Number) p1).intValue();
        ((Number) p2).intValue();
        long millis = ((Number) p3).longValue();
        CountdownTextView2 countdownView = (CountdownTextView2) c.target;
        if (countdownView != null) {
            countdownView.setCountdownTimeMillis(millis);
        }
        return Unit.INSTANCE;
    }

    /**
     * p1 is the index argument, p2 the Composer and p3 the change bits used to decide between
     * skipping and recomposing.
     */
    public static final Object invoke$10(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        int param = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        // Bits 4/2 record whether the index argument changed
        if ((changed & 6) == 0) {
            changed |= composer.changed(param) ? 4 : 2;
        }
        // When the bits masked with 0x13 equal 18 and the composer is skipping, the whole body is
        // skipped.
        if ((changed & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startRestartGroup(5004770);
            // The dismiss lambda is remembered. It is rebuilt only when the index changed (the
            // bits masked with 0xe equal 4) or nothing is remembered yet, so recomposing with the
            // same index reuses it.
            boolean paramChanged = (changed & 0xe) == 4;
            Object value = composer.rememberedValue();
            if (paramChanged || value == ComposerEmpty.EMPTY) {
                value = new AwS53S0001000_33_I1(param, 5);
                composer.updateRememberedValue(value);
            }
            Function0 onDismiss = (Function0) value;
            composer.endRestartGroup();
            // The same remembered lambda is passed to the dialog and to the content lambda bound
            // to the target sheet.
            AlertDialog2.show(onDismiss, true, DialogStyle.Normal, false, null,
                    StringResources2.stringResource(2131857952, composer),
                    PluralResources.pluralStringResource(2131756017, 90, "90"), null, null,
                    ComposableLambdaFactory.composableLambda(1399679928, new AwS459S0200000_33_I1((PcsCoursePriceTierSheet) c.target, onDismiss, 34), composer),
                    null, composer, 805309872, 0, 1424);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as the previous branch, except that the remembered lambda is built with 6 and the
     * content is bound to the V2 sheet under its own key.
     */
    public static final Object invoke$11(AwS628S0100000_33_I1 c, Object p1, Object p2, Object p3) {
        int param = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        // Bits 4/2 record whether the index argument changed
        if ((changed & 6) == 0) {
            changed |= composer.changed(param) ? 4 : 2;
        }
        if ((changed & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startRestartGroup(5004770);
            boolean paramChanged = (changed & 0xe) == 4;
            Object value = composer.rememberedValue();
            if (paramChanged || value == ComposerEmpty.EMPTY) {
                value = new AwS53S0001000_33_I1(param, 6);
                composer.updateRememberedValue(value);
            }
            Function0 onDismiss = (Function0) value;
            composer.endRestartGroup();
            AlertDialog2.show(onDismiss, true, DialogStyle.Normal, false, null,
                    StringResources2.stringResource(2131857952, composer),
                    PluralResources.pluralStringResource(2131756017, 90, "90"), null, null,
                    ComposableLambdaFactory.composableLambda(264125748, new AwS459S0200000_33_I1((PcsCoursePriceTierSheetV2) c.target, onDismiss, 37), composer),
                    null, composer, 805309872, 0, 1424);
        }
        return Unit.INSTANCE;
    }

}
