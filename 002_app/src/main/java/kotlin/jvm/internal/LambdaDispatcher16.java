/*
 * Adapts fourteen different three-argument callbacks into one Function3 class. Each constructor
 * stores an owner object in target and an index in switchingField, and invoke sends the three
 * arguments to the static handler for that index. The handler casts target back to the owner type
 * it expects, updates views, view-model state or subscriptions on that owner, and returns
 * Unit.INSTANCE; an unknown index makes invoke return null. The cast runs only at call time, so
 * the index and the owner given to the constructor must match, or the handler throws
 * ClassCastException. The largest handler, index 13, moves a conversation screen between unlocked,
 * partially unlocked and other states, rebinding event subscriptions and fitting a summary page
 * title into three lines.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ui.CheckableView2;
import app.ui.ContextUtils;
import app.ui.ConversationController;
import app.ui.ConversationLogger;
import app.ui.ConversationTypeResolver;
import app.ui.ContextHost2;
import app.ui.CollectionUtils;
import app.ui.DispatcherProvider;
import app.ui.DimenUtils;
import app.ui.DisplayUtils;
import app.ui.DpConverter;
import app.ui.EllipsisChecker;
import app.ui.FeatureGate;
import app.ui.Function3;
import app.ui.FooterState;
import app.ui.HostActivity;
import app.ui.ImageRequest2;
import app.ui.LambdaBase;
import app.ui.ListDisplayState;
import app.ui.LocalFile;
import app.ui.MediaCardController;
import app.ui.MediaCardState;
import app.ui.MusicCellItem;
import app.ui.MusicCellUiState;
import app.ui.ParamsResolver;
import app.ui.ProgressInfo3;
import app.ui.PromotionView;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ScreenUtils4;
import app.ui.StringBuilderUtils;
import app.ui.StyleOption;
import app.ui.SubscribeHelper;
import app.ui.Subscription2;
import app.ui.SummaryLayoutListener;
import app.ui.SummaryPageConfig;
import app.ui.SummaryPageUtils;
import app.ui.SummaryPageView;
import app.ui.SummaryUnlockClickListener;
import app.ui.TextLayoutBuilder;
import app.ui.TextLayoutParams;
import app.ui.TextLayoutView;
import app.ui.TextSizeConverter;
import app.ui.ToggleController;
import app.ui.ToggleTask;
import app.ui.ValueHolder5;
import app.ui.ViewConstants2;
import app.ui.ViewHolderDescriptor;
import app.ui.ViewUtils;
import app.ui.ViewVisibility3;
import app.ui.WindowMetrics2;
import app.ui.AttrResolver;
import app.ui.UnlockStateEvent;
import app.ui.PartialUnlockStateEvent;
import app.ui.UnlockMessageEvent;
import app.ui.PartialUnlockMessageEvent;
import app.ui.ItemWrapper4;
import app.ui.StringUtils2;

import adapters.CellRunnable;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistFragmentAssem;
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistViewModel;
import com.ss.android.ugc.aweme.mix.mixdetail.viewholder.MixFeedManageCell;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCoverAssem;
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui.MediaCardHierarchyData;
import com.ss.android.ugc.aweme.music.dsp.dm.bottomsheet.ui.MediaCoverAssem;
import com.ss.android.ugc.aweme.music.dsp.dm.model.DmMessageConfig;
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem;
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailNavBarAssem;
import com.ss.android.ugc.aweme.music.v2.assem.MusicPgcMetaInfoWithArtistAssem;
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.vibefeed.experiment.SocialVibeFeedConfigSetting;
import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedProgressInfoAssem;
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarListAssem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import online.lihon.tiktok.R;

import org.json.JSONObject;

/**
 * Three-argument lambda whose body is chosen by {@link #switchingField}; {@link #target} is the captured owner.
 */
public class LambdaDispatcher16 extends LambdaBase implements Function3 {

    /**
     * Fixed at construction. The values 0 to 13 each select one handler in invoke, and any other
     * value makes invoke return null without touching target.
     */
    public final int switchingField;
    /**
     * Declared as Object so one class can serve every owner type; each handler casts it to the
     * concrete type it needs, so it must hold the owner matching switchingField.
     */
    public Object target;

    /**
     * handlePromotionTime (index 10) is the only handler that casts target to PromotionView, so
     * this owner pairs with that index.
     */
    public LambdaDispatcher16(PromotionView promotionView, int i) {
        // Every constructor passes arity 3 to LambdaBase, matching the three parameters of invoke,
        // and differs only in the static type of the owner.
        super(3);
        this.switchingField = i;
        this.target = promotionView;
    }

    /**
     * Used with index 6: handleAssemBinding is the only handler that casts target to
     * ViewConstants2.
     */
    public LambdaDispatcher16(ViewConstants2 viewConstants2, int i) {
        super(3);
        this.switchingField = i;
        this.target = viewConstants2;
    }

    /**
     * Used with index 11, where handlePlaylistSet reads this assem's view model.
     */
    public LambdaDispatcher16(EditPlaylistFragmentAssem editPlaylistFragmentAssem, int i) {
        super(3);
        this.switchingField = i;
        this.target = editPlaylistFragmentAssem;
    }

    /**
     * Used with index 0; handleMixFeedManage reads itemView, getItem and the highlight fields of
     * this cell.
     */
    public LambdaDispatcher16(MixFeedManageCell mixFeedManageCell, int i) {
        super(3);
        this.switchingField = i;
        this.target = mixFeedManageCell;
    }

    /**
     * Used with index 1, where handleMusicCell applies a cover state to this assem.
     */
    public LambdaDispatcher16(MusicCellCoverAssem musicCellCoverAssem, int i) {
        super(3);
        this.switchingField = i;
        this.target = musicCellCoverAssem;
    }

    /**
     * Used with index 3; handleMusicDescLabels writes through this assem's contextHost.
     */
    public LambdaDispatcher16(MusicDescAssem musicDescAssem, int i) {
        super(3);
        this.switchingField = i;
        this.target = musicDescAssem;
    }

    /**
     * Used with index 8; handlePaidContentList reads the video item and id from this panel.
     */
    public LambdaDispatcher16(PaidContentVideoPanel paidContentVideoPanel, int i) {
        super(3);
        this.switchingField = i;
        this.target = paidContentVideoPanel;
    }

    /**
     * Used with index 12, where handleProgressBar reads the consume view model and binds the
     * progress bar.
     */
    public LambdaDispatcher16(VibeFeedProgressInfoAssem vibeFeedProgressInfoAssem, int i) {
        super(3);
        this.switchingField = i;
        this.target = vibeFeedProgressInfoAssem;
    }

    /**
     * Used with index 9; handleAigcAvatar forwards style and footer values to this assem.
     */
    public LambdaDispatcher16(ProfileAigcAvatarListAssem profileAigcAvatarListAssem, int i) {
        super(3);
        this.switchingField = i;
        this.target = profileAigcAvatarListAssem;
    }

    /**
     * Used with index 13, the conversation state handler, which reads and writes several fields of
     * this controller.
     */
    public LambdaDispatcher16(ConversationController conversationController, int i) {
        super(3);
        this.switchingField = i;
        this.target = conversationController;
    }

    /**
     * Used with index 7; handleToggle posts a ToggleTask built around this controller.
     */
    public LambdaDispatcher16(ToggleController toggleController, int i) {
        super(3);
        this.switchingField = i;
        this.target = toggleController;
    }

    /**
     * Used with index 2, where handleMediaCover drives this assem's animator and session.
     */
    public LambdaDispatcher16(MediaCoverAssem mediaCoverAssem, int i) {
        super(3);
        this.switchingField = i;
        this.target = mediaCoverAssem;
    }

    /**
     * Used with index 4; handleMusicNavBar stores page position fields on this assem.
     */
    public LambdaDispatcher16(MusicDetailNavBarAssem musicDetailNavBarAssem, int i) {
        super(3);
        this.switchingField = i;
        this.target = musicDetailNavBarAssem;
    }

    /**
     * Used with index 5; handleMusicPgcMeta stores the same two page fields as index 4, on this
     * assem type.
     */
    public LambdaDispatcher16(MusicPgcMetaInfoWithArtistAssem musicPgcMetaInfoWithArtistAssem, int i) {
        super(3);
        this.switchingField = i;
        this.target = musicPgcMetaInfoWithArtistAssem;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Passes this and all three arguments through unchanged; each handler decides which
        // arguments it reads and ignores the rest.
        switch (this.switchingField) {
            case 0:
                return handleMixFeedManage((LambdaDispatcher16) this, obj, obj2, obj3);

            case 1:
                return handleMusicCell((LambdaDispatcher16) this, obj, obj2, obj3);

            case 2:
                return handleMediaCover((LambdaDispatcher16) this, obj, obj2, obj3);

            case 3:
                return handleMusicDescLabels((LambdaDispatcher16) this, obj, obj2, obj3);

            case 4:
                return handleMusicNavBar((LambdaDispatcher16) this, obj, obj2, obj3);

            case 5:
                return handleMusicPgcMeta((LambdaDispatcher16) this, obj, obj2, obj3);

            case 6:
                return handleAssemBinding((LambdaDispatcher16) this, obj, obj2, obj3);

            case 7:
                return handleToggle((LambdaDispatcher16) this, obj, obj2, obj3);

            case 8:
                return handlePaidContentList((LambdaDispatcher16) this, obj, obj2, obj3);

            case 9:
                return handleAigcAvatar((LambdaDispatcher16) this, obj, obj2, obj3);

            case 10:
                return handlePromotionTime((LambdaDispatcher16) this, obj, obj2, obj3);

            case 11:
                return handlePlaylistSet((LambdaDispatcher16) this, obj, obj2, obj3);

            case 12:
                return handleProgressBar((LambdaDispatcher16) this, obj, obj2, obj3);

            case 13:
                return handleConversationState((LambdaDispatcher16) this, obj, obj2, obj3);

            // An index outside 0 to 13 returns null instead of Unit.INSTANCE and runs no handler.
            default:
                return null;
        }
    }

    /**
     * Reads obj2 as a holder of a Boolean and obj3 as a nullable list of Aweme; obj is unused. The
     * flag picks which controls the cell shows, and the list decides whether the cell flashes a
     * highlight.
     */
    public static Object handleMixFeedManage(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        List list = (List) obj3;
        // The holder's value is unboxed directly, so it must be a non-null Boolean or this line
        // throws.
        if (!((Boolean) valueHolder5.value).booleanValue()) {
            // Visibility 0 matches View.VISIBLE; in this branch the checkable view is shown and
            // the cell starts observing its state source through ActionFunction.
            ViewUtils.setVisibility((CheckableView2) ((MixFeedManageCell) lambdaDispatcher16.target).itemView.findViewById(R.id.ke2), 0);
            SubscribeHelper.observe(((MixFeedManageCell) lambdaDispatcher16.target).getStateSource(), new ActionFunction((MixFeedManageCell) lambdaDispatcher16.target, 171));
        } else {
            // Visibility 8 matches View.GONE: the checkable view is removed from layout and the
            // image view is shown instead.
            ViewUtils.setVisibility((CheckableView2) ((MixFeedManageCell) lambdaDispatcher16.target).itemView.findViewById(R.id.ke2), 8);
            ViewUtils.setImageVisibility(0, (ImageView) ((MixFeedManageCell) lambdaDispatcher16.target).itemView.findViewById(R.id.m_b));
        }
        // A null list skips the highlight step entirely; an empty list produces an empty id list,
        // so nothing matches.
        if (list != null) {
            // Collects only the aid of each video; the capacity hint comes from
            // CollectionUtils.sizeOrDefault with 10 as the fallback.
            ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            for (Aweme aweme : (List<Aweme>) list) {
                arrayList.add(aweme.getAid());
            }
            MixFeedManageCell mixFeedManageCell = (MixFeedManageCell) lambdaDispatcher16.target;
            ItemWrapper4 item = (ItemWrapper4) mixFeedManageCell.getItem();
            // Highlight the cell once when its own item is among the given videos
            if (arrayList.contains(item != null ? item.aid : null) && !mixFeedManageCell.highlighted) {
                // The flag is set before the delayed runnable is posted, so repeated callbacks
                // during the 2000 ms delay do not post a second CellRunnable.
                mixFeedManageCell.highlighted = true;
                mixFeedManageCell.itemView.setBackgroundColor(((Number) mixFeedManageCell.highlightColor.getValue()).intValue());
                // The CellRunnable runs on the item view about two seconds later through
                // HandlerHook.viewPostDelay.
                HandlerHook.viewPostDelay(mixFeedManageCell.itemView, new CellRunnable(mixFeedManageCell, 125), 2000L);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies the incoming cover state only if it belongs to the track this cell currently shows.
     * The incoming item (obj2) is compared by music id with the item resolved from the assem
     * (obj).
     */
    public static final Object handleMusicCell(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        ReusedAssem reusedAssem = (ReusedAssem) obj;
        MusicCellItem musicCellItem = (MusicCellItem) obj2;
        MusicCellUiState musicCellUiState = (MusicCellUiState) obj3;
        MusicModel musicModel;
        String musicId;
        // A null item or a null music model leaves musicId null instead of throwing.
        if (musicCellItem != null && (musicModel = musicCellItem.getMusicModel()) != null) {
            musicId = musicModel.getMusicId();
        } else {
            musicId = null;
        }
        // Intrinsics.areEqual treats two nulls as equal. The resolved item and its music model are
        // dereferenced without checks, so they must be present; a mismatch resets the cover to
        // DEFAULT so it does not show another track's state.
        if (Intrinsics.areEqual(musicId, ((MusicCellItem) ParamsResolver.resolve(reusedAssem)).getMusicModel().getMusicId())) {
            ((MusicCellCoverAssem) lambdaDispatcher16.target).applyState(musicCellUiState);
        } else {
            ((MusicCellCoverAssem) lambdaDispatcher16.target).applyState(MusicCellUiState.DEFAULT);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only obj3 is read, as a millisecond timestamp for java.util.Date.
     */
    public static final Object handlePromotionTime(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        // Negative times are clamped to 0, so for example -5 is shown as the epoch start formatted
        // by the view's dateFormat.
        long jMax = Math.max(((Number) obj3).longValue(), 0L);
        ((PromotionView) lambdaDispatcher16.target).getTvPromotionExtraFromXml()
                .setText(((PromotionView) lambdaDispatcher16.target).dateFormat.format(new Date(jMax)));
        return Unit.INSTANCE;
    }

    public static final Object handlePlaylistSet(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        // obj3 must be a List and obj2 a Set, and only their sizes are used. For example, 5 list
        // entries and 2 set entries produce FeedCountState(viewModel, 5, 2, 2).
        int size = ((List) obj3).size();
        int size2 = ((Set) obj2).size();
        EditPlaylistViewModel viewModel = ((EditPlaylistFragmentAssem) lambdaDispatcher16.target).getViewModel();
        // The new state object receives the view model itself plus both counts, and setState hands
        // it to the view model.
        viewModel.setState(new FeedCountState(viewModel, size, size2, 2));
        return Unit.INSTANCE;
    }

    /**
     * obj2 is an unboxed Boolean and obj3 the progress info; obj is ignored.
     */
    public static final Object handleProgressBar(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        boolean zBooleanValue = ((Boolean) obj2).booleanValue();
        ProgressInfo3 progressInfo3 = (ProgressInfo3) obj3;
        // The title comes from the consume view model's current state, which must be a
        // ListDisplayState, rather than from the callback arguments.
        String title = ((ListDisplayState) ((VibeFeedProgressInfoAssem) lambdaDispatcher16.target).getConsumeViewModel().getState_2()).title;
        ((VibeFeedProgressInfoAssem) lambdaDispatcher16.target).bindProgressBar(title, zBooleanValue, progressInfo3);
        return Unit.INSTANCE;
    }

    /**
     * obj2 is the new screen state and obj3 an extra value that group conversations require; obj
     * is ignored. The method switches layouts and subscriptions for the state, records it in
     * lastState and logs once.
     */
    public static final Object handleConversationState(final LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        ViewHolderDescriptor viewHolderDescriptor = (ViewHolderDescriptor) obj2;
        // Runs only for a non-null state, and for group conversations only when obj3 is non-null.
        // It also needs the state to differ from lastState, except LOCKED, which always runs
        // again. Example: UNLOCKED after UNLOCKED is skipped, while LOCKED after LOCKED is applied
        // again.
        if (viewHolderDescriptor != null && ((!((ConversationController) lambdaDispatcher16.target).getConversation().isGroup() || obj3 != null) && (((ConversationController) lambdaDispatcher16.target).lastState != viewHolderDescriptor || viewHolderDescriptor == ViewHolderDescriptor.LOCKED))) {
            switch (viewHolderDescriptor) {
                // updateState runs first in every branch, before the conversation context is
                // updated.
                case UNLOCKED: {
                    ((ConversationController) lambdaDispatcher16.target).updateState(viewHolderDescriptor);
                    // With the gate off, the context applies the state together with extras and
                    // the view model; with the gate on, it only refreshes.
                    if (!FeatureGate.isEnabled()) {
                        ((ConversationController) lambdaDispatcher16.target).getConversationContext().applyState(viewHolderDescriptor, ((ConversationController) lambdaDispatcher16.target).getExtras(), ((ConversationController) lambdaDispatcher16.target).getViewModel());
                    } else {
                        ((ConversationController) lambdaDispatcher16.target).getConversationContext().refresh();
                    }
                    ConversationController conversationController = (ConversationController) lambdaDispatcher16.target;
                    // Subscribes on the main scope to UnlockStateEvent with an ActionInvoker that
                    // captures the current state. The returned subscription is kept so later
                    // PARTIAL_UNLOCKED or other states can dispose it.
                    conversationController.primarySubscription = SubscribeHelper.subscribeEvent(conversationController, conversationController.getViewModel(), UnlockStateEvent.EVENT, DispatcherProvider.getMainScope(),
                            new ActionInvoker((ConversationController) lambdaDispatcher16.target, viewHolderDescriptor, 31), 4);
                    ConversationController conversationController2 = (ConversationController) lambdaDispatcher16.target;
                    // A second subscription, for UnlockMessageEvent, is stored separately in
                    // secondarySubscription.
                    conversationController2.secondarySubscription = SubscribeHelper.subscribeEvent(conversationController2, conversationController2.getViewModel(), UnlockMessageEvent.EVENT, DispatcherProvider.getMainScope(),
                            new ControllerCallback((ConversationController) lambdaDispatcher16.target, 268), 4);
                    break;
                }
                case PARTIAL_UNLOCKED: {
                    ((ConversationController) lambdaDispatcher16.target).updateState(viewHolderDescriptor);
                    // When the gate is off, the primary subscription left by an earlier UNLOCKED
                    // state is disposed here and no replacement is created.
                    if (!FeatureGate.isEnabled()) {
                        ((ConversationController) lambdaDispatcher16.target).getConversationContext().applyState(viewHolderDescriptor, ((ConversationController) lambdaDispatcher16.target).getExtras(), ((ConversationController) lambdaDispatcher16.target).getViewModel());
                        Subscription2 subscription2 = ((ConversationController) lambdaDispatcher16.target).primarySubscription;
                        if (subscription2 != null) {
                            subscription2.dispose();
                        }
                    } else {
                        ((ConversationController) lambdaDispatcher16.target).getConversationContext().refresh();
                        ConversationController conversationController3 = (ConversationController) lambdaDispatcher16.target;
                        // When the gate is on, primarySubscription is replaced with one listening
                        // for PartialUnlockStateEvent instead.
                        conversationController3.primarySubscription = SubscribeHelper.subscribeEvent(conversationController3, conversationController3.getViewModel(), PartialUnlockStateEvent.EVENT, DispatcherProvider.getMainScope(),
                                new ActionInvoker((ConversationController) lambdaDispatcher16.target, viewHolderDescriptor, 32), 4);
                    }
                    ConversationController conversationController4 = (ConversationController) lambdaDispatcher16.target;
                    // Set on both gate paths, so the message subscription always tracks
                    // PartialUnlockMessageEvent in this state.
                    conversationController4.secondarySubscription = SubscribeHelper.subscribeEvent(conversationController4, conversationController4.getViewModel(), PartialUnlockMessageEvent.EVENT, DispatcherProvider.getMainScope(),
                            new ControllerCallback((ConversationController) lambdaDispatcher16.target, 269), 4);
                    break;
                }
                // Every state other than UNLOCKED and PARTIAL_UNLOCKED, including LOCKED, fills
                // the summary page: title, subtitle, image, layout listener and unlock button.
                default: {
                    ((ConversationController) lambdaDispatcher16.target).updateState(viewHolderDescriptor);
                    SummaryPageView summaryPageView = (SummaryPageView) ((ConversationController) lambdaDispatcher16.target).summaryPage.getValue();
                    JSONObject extras = ((ConversationController) lambdaDispatcher16.target).getExtras();
                    VibeFeedConsumeViewModel viewModel = ((ConversationController) lambdaDispatcher16.target).getViewModel();
                    // Group or one-to-one comes from the mutual_feed_scene extra rather than from
                    // getConversation(); with no extras the scene is 0.
                    int scene = extras != null ? extras.optInt("mutual_feed_scene") : 0;
                    boolean group = ConversationTypeResolver.fromScene(scene).isGroup();
                    TextLayoutView mainTitle = (TextLayoutView) summaryPageView.rootView.findViewById(R.id.tv_main_title);
                    if (group) {
                        // Group titles use a fixed string resource and are laid out at screen
                        // width minus 64 dp, with no shortening step.
                        String string = mainTitle.getContext().getString(2131836191);
                        mainTitle.setTextLayout(summaryPageView.buildLayout(DisplayUtils.getScreenWidth(summaryPageView.context) - DimenUtils.roundToInt(DpConverter.dp(64)), string));
                    } else {
                        String userId;
                        // Missing extras fall back to an empty user id before the name lookup.
                        if (extras == null || (userId = extras.optString("to_user_id")) == null) {
                            userId = "";
                        }
                        String userName = SummaryPageUtils.getUserName(userId);
                        // The title is formatted before the null name is replaced, so the
                        // empty-name fallback only affects the shortening below.
                        String string = mainTitle.getContext().getString(2131849598, userName);
                        if (userName == null) {
                            userName = "";
                        }
                        // The same width, screen width minus 64 dp, is used for the first attempt
                        // and for the shortened rebuild, so both can be compared.
                        int maxWidth = DisplayUtils.getScreenWidth(summaryPageView.context) - DimenUtils.roundToInt(DpConverter.dp(64));
                        Layout layout = summaryPageView.buildLayout(maxWidth, string);
                        // A title of at most three lines with no ellipsis is used as is. Otherwise
                        // the name is cut so that the visible text of the third line still
                        // includes the whole title.
                        if (layout.getLineCount() <= 3 && !EllipsisChecker.isEllipsized(layout)) {
                            mainTitle.setTextLayout(layout);
                        } else {
                            // Shorten the user name so the whole title fits into three lines
                            Object result;
                            try {
                                // visibleEnd is the character offset where the third line's
                                // visible text ends. Subtracting the non-name characters (length -
                                // nameLength) leaves the room left for the name. Example: a
                                // 60-character title with a 20-character name leaves 40 other
                                // characters; with visibleEnd 50, nameEnd is 10.
                                int visibleEnd = layout.getLineEnd(2) - layout.getEllipsisCount(2);
                                int length = string.length();
                                int nameLength = userName.length();
                                int nameEnd = visibleEnd - (length - nameLength);
                                // If the room already covers the whole name (nameEnd >=
                                // nameLength), the name is kept unchanged and only rebuilt.
                                if (nameEnd < nameLength) {
                                    // With no room left (nameEnd <= 0, for example visibleEnd 35
                                    // in the example above, giving -5), only the first character
                                    // plus "..." remains, or just "..." for an empty name.
                                    if (nameEnd <= 0) {
                                        StringBuilder builder = StringBuilderUtils.obtain();
                                        Character firstChar = StringUtils2.firstOrNull(userName);
                                        String first;
                                        if (firstChar == null || (first = firstChar.toString()) == null) {
                                            first = "";
                                        }
                                        userName = StringBuilderUtils.release(builder.append(first).append("..."));
                                    } else {
                                        // Otherwise the first nameEnd characters are kept, plus
                                        // "...". With the numbers above, the first 10 characters
                                        // of the name are kept.
                                        userName = StringBuilderUtils.release(StringBuilderUtils.obtain().append(userName.substring(0, nameEnd)).append("..."));
                                    }
                                }
                                // The shortened title is laid out once and set without checking
                                // its line count again.
                                mainTitle.setTextLayout(summaryPageView.buildLayout(maxWidth, summaryPageView.context.getString(2131849598, userName)));
                                result = Unit.INSTANCE;
                                // result holds Unit.INSTANCE on success or a ResultFailure
                                // wrapping the Throwable, and exceptionOrNull_impl below tells the
                                // two apart.
                                Result2.constructor_impl(result);
                            } catch (Throwable e) {
                                result = new ResultFailure(e);
                                Result2.constructor_impl(result);
                            }
                            // If anything in the trimming step threw, the view keeps the original,
                            // possibly ellipsized, layout instead of an empty title.
                            if (Result2.exceptionOrNull_impl(result) != null) {
                                mainTitle.setTextLayout(layout);
                            }
                        }
                    }
                    TextLayoutView subTitle = (TextLayoutView) summaryPageView.rootView.findViewById(R.id.tv_sub_title);
                    // The subtitle width comes from the activity window bounds minus 104 dp. When
                    // no activity can be found from the context, the width is 0.
                    HostActivity activity = ContextUtils.findActivity(subTitle.getContext());
                    int subTitleWidth;
                    if (activity != null) {
                        ScreenUtils4.obtainCalculator();
                        subTitleWidth = WindowMetrics2.forActivity(activity).bounds().width() - DimenUtils.roundToInt(DpConverter.dp(104));
                    } else {
                        subTitleWidth = 0;
                    }
                    // Group and one-to-one conversations use different subtitle string resources.
                    String subText = group ? subTitle.getContext().getString(2131836188)
                            : subTitle.getContext().getString(2131849596);
                    TextLayoutBuilder textLayoutBuilder = new TextLayoutBuilder();
                    textLayoutBuilder.setText(subText);
                    // The subtitle is capped at two centred lines and truncated at the end, using
                    // the width computed above.
                    textLayoutBuilder.setMaxLines(2);
                    textLayoutBuilder.setWidth(subTitleWidth);
                    Integer color = AttrResolver.resolveColor(R.attr.a2c, subTitle.getContext());
                    // An unresolved colour attribute falls back to 0, which as an ARGB colour int
                    // is fully transparent.
                    textLayoutBuilder.setTextColor(color != null ? color.intValue() : 0);
                    textLayoutBuilder.setTextStyle(101);
                    Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
                    TextLayoutParams textLayoutParams = textLayoutBuilder.params;
                    textLayoutParams.alignment = alignment;
                    textLayoutParams.ellipsize = TextUtils.TruncateAt.END;
                    boolean cacheEnabled = TextLayoutBuilder.cacheEnabled;
                    // Builds the layout through the shared builder defaults, with a text size
                    // resolved from the builder and the two given values, and sets it on the
                    // subtitle view.
                    subTitle.setTextLayout(TextLayoutBuilder.buildWithDefaults(textLayoutBuilder, 0.0F, true, TextSizeConverter.resolve(textLayoutBuilder, 16, 14), 25));
                    SmartImageView imageView = (SmartImageView) summaryPageView.rootView.findViewById(R.id.m1a);
                    String resourceDir = SummaryPageConfig.getResourceDir();
                    String imagePath;
                    LocalFile localFile;
                    // The local image path is resource dir +
                    // "/vibe_feed/summary_page_unlock.webp". Without a resource dir no local file
                    // is passed, and the request relies on the URL from the config setting.
                    if (resourceDir != null && (imagePath = StringBuilderUtils.release(StringBuilderUtils.obtain().append(resourceDir)
                            .append("/vibe_feed/summary_page_unlock.webp"))) != null) {
                        localFile = new LocalFile(imagePath);
                    } else {
                        localFile = null;
                    }
                    ImageRequest2 imageRequest = SummaryPageUtils.buildImageRequest(localFile, SocialVibeFeedConfigSetting.getConfig().vibeFeedSummaryPageUnlockUrl);
                    // The decode format is forced to ARGB_8888, and the target view is attached
                    // before the request is submitted.
                    imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888;
                    imageRequest.into(imageView);
                    ViewUtils.submit(imageRequest);
                    // The listener is created once and, when it already exists, removed before
                    // being added again. Because LOCKED can be re-applied repeatedly, this keeps a
                    // single registration on the view tree observer.
                    if (summaryPageView.layoutListener == null) {
                        summaryPageView.layoutListener = new SummaryLayoutListener(summaryPageView);
                    } else {
                        ViewUtils.removeGlobalLayoutListener(summaryPageView.rootView.getViewTreeObserver(), summaryPageView.layoutListener);
                    }
                    SummaryLayoutListener layoutListener = summaryPageView.layoutListener;
                    if (layoutListener != null) {
                        ViewUtils.addGlobalLayoutListener(summaryPageView.rootView.getViewTreeObserver(), layoutListener);
                    }
                    ActionButton2 unlockButton = (ActionButton2) summaryPageView.rootView.findViewById(R.id.vtm);
                    // The ButtonAction listener is attached whether or not the button ends up
                    // enabled.
                    unlockButton.setListener(new ButtonAction(unlockButton, 176));
                    // A disabled summary state greys the button to 0.4 alpha and disables it
                    // without a click listener. Otherwise the click listener captures the group
                    // flag, extras, view model and views.
                    if (viewModel.summaryState.disabled) {
                        unlockButton.setEnabled(false);
                        ViewUtils.setAlpha(unlockButton, 0.4F);
                    } else {
                        ViewUtils.setOnClickListener(new SummaryUnlockClickListener(group, extras, viewModel, unlockButton, summaryPageView), unlockButton);
                    }
                    // Leaving the unlocked states disposes the primary subscription;
                    // secondarySubscription is not touched here.
                    Subscription2 subscription2 = ((ConversationController) lambdaDispatcher16.target).primarySubscription;
                    if (subscription2 != null) {
                        subscription2.dispose();
                    }
                    break;
                }
            }
            ((ConversationController) lambdaDispatcher16.target).lastState = viewHolderDescriptor;
            // Logging requires tracking to be on and no earlier report. Because reported is set
            // after every handled state, even with tracking off, only the first handled state can
            // ever be logged.
            if (((ConversationController) lambdaDispatcher16.target).trackingEnabled && !((ConversationController) lambdaDispatcher16.target).reported) {
                int iFetchRecommendStyles = ((ConversationController) lambdaDispatcher16.target).getViewModel().fetchRecommendStyles();
                JSONObject extras = ((ConversationController) lambdaDispatcher16.target).getExtras();
                // Missing extras or keys become empty strings, so logState always receives
                // non-null id and enter type values.
                String strOptString = extras != null ? extras.optString("conversation_id") : null;
                if (strOptString == null) {
                    strOptString = "";
                }
                JSONObject extras2 = ((ConversationController) lambdaDispatcher16.target).getExtras();
                String strOptString2 = extras2 != null ? extras2.optString("enter_type") : null;
                ConversationLogger.logState(true, null, strOptString, strOptString2 != null ? strOptString2 : "", ((ConversationController) lambdaDispatcher16.target).lastState, ((ConversationController) lambdaDispatcher16.target).getConversation(), iFetchRecommendStyles);
            }
            ((ConversationController) lambdaDispatcher16.target).reported = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * obj is the assem whose root view comes from LJJIZ, obj2 an int state and obj3 an optional
     * holder of a MediaCardState. Each state shows exactly one of the views mcl, mcm and mch and
     * stops the rotation animator; values outside 0 to 4 change nothing.
     */
    public static Object handleMediaCover(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        UIAssem uIAssem = (UIAssem) obj;
        int state = ((Number) obj2).intValue();
        ValueHolder5 valueHolder5 = (ValueHolder5) obj3;
        switch (state) {
            case 0: {
                // LJJIZ is called again for each lookup, and a null root passes null to
                // ViewVisibility3 instead of a view.
                View rootView = uIAssem.LJJIZ();
                ViewVisibility3.hide(rootView != null ? rootView.findViewById(R.id.mcl) : null);
                View rootView2 = uIAssem.LJJIZ();
                ViewVisibility3.hide(rootView2 != null ? rootView2.findViewById(R.id.mcm) : null);
                View rootView3 = uIAssem.LJJIZ();
                // In state 0 only mch is shown, and the animator is cancelled through ViewUtils
                // instead of directly, with no session call.
                ViewVisibility3.show(rootView3 != null ? rootView3.findViewById(R.id.mch) : null);
                ViewUtils.cancelAnimator(((MediaCoverAssem) lambdaDispatcher16.target).getRotationAnimator());
                break;
            }
            case 1: {
                View rootView4 = uIAssem.LJJIZ();
                ViewVisibility3.hide(rootView4 != null ? rootView4.findViewById(R.id.mcl) : null);
                View rootView5 = uIAssem.LJJIZ();
                ViewVisibility3.show(rootView5 != null ? rootView5.findViewById(R.id.mcm) : null);
                View rootView6 = uIAssem.LJJIZ();
                // In state 1 only mcm is shown, and the session controller is dismissed after the
                // animator stops.
                ViewVisibility3.hide(rootView6 != null ? rootView6.findViewById(R.id.mch) : null);
                ((MediaCoverAssem) lambdaDispatcher16.target).getRotationAnimator().cancel();
                MediaCardController value = (MediaCardController) ((MediaCoverAssem) lambdaDispatcher16.target).session.getValue();
                MediaCardHierarchyData hierarchyData = ((MediaCoverAssem) lambdaDispatcher16.target).getHierarchyData();
                if (hierarchyData != null) {
                    hierarchyData.getDmMessageConfig();
                }
                value.dismiss();
                break;
            }
            // States 2 and 3 share one body and differ only in the flag passed to play, which is
            // true just for 3.
            case 2:
            case 3: {
                View rootView7 = uIAssem.LJJIZ();
                ViewVisibility3.show(rootView7 != null ? rootView7.findViewById(R.id.mcl) : null);
                View rootView8 = uIAssem.LJJIZ();
                ViewVisibility3.hide(rootView8 != null ? rootView8.findViewById(R.id.mcm) : null);
                View rootView9 = uIAssem.LJJIZ();
                ViewVisibility3.hide(rootView9 != null ? rootView9.findViewById(R.id.mch) : null);
                ((MediaCoverAssem) lambdaDispatcher16.target).getRotationAnimator().cancel();
                MediaCardController value2 = (MediaCardController) ((MediaCoverAssem) lambdaDispatcher16.target).session.getValue();
                MediaCardHierarchyData hierarchyData2 = ((MediaCoverAssem) lambdaDispatcher16.target).getHierarchyData();
                if (hierarchyData2 != null) {
                    hierarchyData2.getDmMessageConfig();
                }
                // Plays the music view model's current music id through the session controller.
                value2.play(((MediaCoverAssem) lambdaDispatcher16.target).getMusicPlayViewModel().currentMusicId, state == 3);
                break;
            }
            case 4: {
                // State 4 shows the same view as states 2 and 3 but binds instead of playing.
                View rootView10 = uIAssem.LJJIZ();
                ViewVisibility3.show(rootView10 != null ? rootView10.findViewById(R.id.mcl) : null);
                View rootView11 = uIAssem.LJJIZ();
                ViewVisibility3.hide(rootView11 != null ? rootView11.findViewById(R.id.mcm) : null);
                View rootView12 = uIAssem.LJJIZ();
                ViewVisibility3.hide(rootView12 != null ? rootView12.findViewById(R.id.mch) : null);
                ((MediaCoverAssem) lambdaDispatcher16.target).getRotationAnimator().cancel();
                MediaCardController value3 = (MediaCardController) ((MediaCoverAssem) lambdaDispatcher16.target).session.getValue();
                MediaCardHierarchyData hierarchyData3 = ((MediaCoverAssem) lambdaDispatcher16.target).getHierarchyData();
                DmMessageConfig dmMessageConfig;
                String musicId;
                // Any missing link in hierarchy data, DM config or music id gives an empty id, and
                // a null holder passes a null card state.
                if (hierarchyData3 == null || (dmMessageConfig = hierarchyData3.getDmMessageConfig()) == null
                        || (musicId = dmMessageConfig.musicId) == null) {
                    musicId = "";
                }
                value3.bindMusic(musicId, valueHolder5 != null ? (MediaCardState) valueHolder5.value : null);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * obj2 and obj3 are unboxed as ints and forwarded as the artist label and the video type; with
     * no contextHost both values are dropped.
     */
    public static final Object handleMusicDescLabels(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        int artistLabel = ((Number) obj2).intValue();
        int videoType = ((Number) obj3).intValue();
        ContextHost2 contextHost = ((MusicDescAssem) lambdaDispatcher16.target).contextHost;
        if (contextHost != null) {
            contextHost.setArtistLabel(artistLabel);
        }
        // contextHost is read again and null-checked separately before the second setter.
        ContextHost2 contextHost2 = ((MusicDescAssem) lambdaDispatcher16.target).contextHost;
        if (contextHost2 != null) {
            contextHost2.setBehindTheSongVideoType(videoType);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only stores the current page and page count on the assem; nothing is redrawn here.
     */
    public static final Object handleMusicNavBar(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        int curSelect = ((Number) obj2).intValue();
        int count = ((Number) obj3).intValue();
        MusicDetailNavBarAssem musicDetailNavBarAssem = (MusicDetailNavBarAssem) lambdaDispatcher16.target;
        musicDetailNavBarAssem.pageCurSelect = curSelect;
        musicDetailNavBarAssem.pageCount = count;
        return Unit.INSTANCE;
    }

    /**
     * Stores the same two values as handleMusicNavBar, on the artist meta assem.
     */
    public static final Object handleMusicPgcMeta(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        int curSelect = ((Number) obj2).intValue();
        int count = ((Number) obj3).intValue();
        MusicPgcMetaInfoWithArtistAssem musicPgcMetaInfoWithArtistAssem = (MusicPgcMetaInfoWithArtistAssem) lambdaDispatcher16.target;
        musicPgcMetaInfoWithArtistAssem.pageCurSelect = curSelect;
        musicPgcMetaInfoWithArtistAssem.pageCount = count;
        return Unit.INSTANCE;
    }

    /**
     * The assem (obj) and the unboxed Boolean (obj3) are captured in an AssemAction and posted
     * through the owner; obj2 is ignored.
     */
    public static final Object handleAssemBinding(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        final UIAssem uIAssem = (UIAssem) obj;
        final boolean zBooleanValue = ((Boolean) obj3).booleanValue();
        ((ViewConstants2) lambdaDispatcher16.target).postAction(new AssemAction(uIAssem, zBooleanValue, 3));
        return Unit.INSTANCE;
    }

    /**
     * The int (obj2) and the Boolean (obj3) are captured with the controller in a ToggleTask,
     * which is posted through postWarning instead of running here.
     */
    public static final Object handleToggle(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        final int iIntValue = ((Number) obj2).intValue();
        final boolean zBooleanValue = ((Boolean) obj3).booleanValue();
        ToggleController toggleController = (ToggleController) lambdaDispatcher16.target;
        toggleController.postWarning(new ToggleTask(zBooleanValue, iIntValue, toggleController));
        return Unit.INSTANCE;
    }

    /**
     * Only whether the list is non-empty matters, not its contents. Playback also needs a current
     * video item and a non-null video id.
     */
    public static final Object handlePaidContentList(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        if (list != null && (!list.isEmpty()) && ((PaidContentVideoPanel) lambdaDispatcher16.target).getVideoItem() != null) {
            Long videoId = ((PaidContentVideoPanel) lambdaDispatcher16.target).getVideoId();
            if (videoId != null) {
                ((PaidContentVideoPanel) lambdaDispatcher16.target).playVideo(videoId);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Both holders must be non-null, since their value fields are read directly. The values are
     * cast to StyleOption and FooterState and may themselves be null.
     */
    public static final Object handleAigcAvatar(LambdaDispatcher16 lambdaDispatcher16, Object obj, Object obj2, Object obj3) {
        ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        ValueHolder5 valueHolder52 = (ValueHolder5) obj3;
        ((ProfileAigcAvatarListAssem) lambdaDispatcher16.target).applyStyleAndFooter((StyleOption) valueHolder5.value, (FooterState) valueHolder52.value);
        return Unit.INSTANCE;
    }
}
