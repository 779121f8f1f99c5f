/*
 * Provides the bodies behind one Function1 class: each static method takes the lambda instance
 * plus one argument, casts the captured target to the type it expects, and either mutates UI or
 * presenter state, fills a parameter builder, or returns a modified copy of an immutable state
 * object. Side-effect methods return Unit.INSTANCE, while predicate, copy and lookup methods
 * return their computed value. The target's type must match the method chosen, because every
 * method casts without checking. Instances can be built from inside these methods, as the confirm
 * dialog shows, so one lambda can produce another.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.ListUtils3;
import app.ui.ParamKey;
import app.ui.DarkModeChecker;
import app.ui.ToastBuilder;
import app.ui.Logger13;
import app.ui.ValueHolder5;
import app.ui.ShareViewState;
import app.ui.UnknownStateException;
import app.ui.ParamBuilder2;
import app.ui.SuccessResult;
import app.ui.DraftRecord;
import app.ui.SyncLock;
import app.ui.ErrorResult;
import app.ui.RandomMatchState;
import app.ui.MatchState2;
import app.ui.HangoutTracker;
import app.ui.EngineSession;
import app.ui.DialogBuilder4;
import app.ui.BattleEventReporter;
import app.ui.RandomMatchRequest;
import app.ui.ShareParams2;
import app.ui.BoxedValue;
import app.ui.ReplyVisibility;
import app.ui.CellState;
import app.ui.LiveReplySettingState;
import app.ui.FollowPresenter2;
import app.ui.ClickParamKey;
import app.ui.TrackKeysExtra;
import app.ui.TrackKeys2;
import app.ui.ProgressPresenter2;
import app.ui.BannerHandler;
import app.ui.ImageRequestKey;
import app.ui.TrackParams;
import app.ui.TrackKeys;
import app.ui.FansClubAnchorEntranceWidget;
import app.ui.SymphonyEngineInstance;
import app.ui.EditFlow;
import app.ui.EditFlowMapper;
import app.ui.OffsetPoint;
import app.ui.ArcLoadingDrawable;

import listeners.ClickListener167;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTabInfo;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct;
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription.SkuProductTextCell;
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.mix.addfeed.DefaultMixListCell;
import com.ss.android.ugc.aweme.mix.api.response.CheckPlayResponse;
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.UploadPicStickerARPresenter;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour is picked by the index it is built with; each static method
 * below is one such behaviour, acting on the captured {@link #target}.
 */
public class DispatchingLambda8 extends LambdaBase implements Function1 {
    // Captured receiver of the selected behaviour.
    public Object target;

    /**
     * Adds the product id of the target's photo carousel product under PRODUCT_ID; when there is
     * no product the key is still written, with a null value.
     */
    public static final Object bindProductIdParam(DispatchingLambda8 self, Object arg) {
        ParamBuilder2 builder = (ParamBuilder2) arg;
        ParamKey key = TrackKeys2.PRODUCT_ID;
        PhotoCarouselProductStruct struct = ((ProgressPresenter2) self.target).getPhotoCarouselProduct();
        builder.withParam(key, struct != null ? struct.getProductId() : null);
        return Unit.INSTANCE;
    }

    /**
     * Writes the main value twice, under MAIN_KEY and MAIN_ALIAS_KEY, then the sub and extra
     * values; an identical copy of this body follows, so edits made to one are not seen by callers
     * of the other.
     */
    public static final Object bindTrackParams(DispatchingLambda8 self, Object arg) {
        ParamBuilder2 builder = (ParamBuilder2) arg;
        builder.withParam(TrackKeys.MAIN_KEY, ((TrackParams) self.target).mainValue);
        builder.withParam(TrackKeys.MAIN_ALIAS_KEY, ((TrackParams) self.target).mainValue);
        builder.withParam(TrackKeys.SUB_KEY, ((TrackParams) self.target).subValue);
        builder.withParam(TrackKeys.EXTRA_KEY, ((TrackParams) self.target).extraValue);
        return Unit.INSTANCE;
    }

    public static final Object bindTrackParamsAlt(DispatchingLambda8 self, Object arg) {
        ParamBuilder2 builder = (ParamBuilder2) arg;
        builder.withParam(TrackKeys.MAIN_KEY, ((TrackParams) self.target).mainValue);
        builder.withParam(TrackKeys.MAIN_ALIAS_KEY, ((TrackParams) self.target).mainValue);
        builder.withParam(TrackKeys.SUB_KEY, ((TrackParams) self.target).subValue);
        builder.withParam(TrackKeys.EXTRA_KEY, ((TrackParams) self.target).extraValue);
        return Unit.INSTANCE;
    }

    /**
     * Asks the follow presenter to refresh; the argument is ignored.
     */
    public static final Object refreshFollow(DispatchingLambda8 self, Object arg) {
        ((FollowPresenter2) self.target).refresh();
        return Unit.INSTANCE;
    }

    /**
     * Tests whether the point lies right of the left margin, which is half the marker plus the
     * left padding. Example: markerSize 20, paddingLeft 4 gives a limit of 14, so x 14 passes and
     * x 13.5 fails.
     */
    public static final Object isInsideLeftEdge(DispatchingLambda8 self, Object arg) {
        float x = ((OffsetPoint) arg).x;
        ArcLoadingDrawable drawable = (ArcLoadingDrawable) self.target;
        return x >= drawable.markerSize / 2 + drawable.paddingLeft;
    }

    /**
     * Moves the point onto the left margin, keeping its vertical position. Only x is supplied
     * here: the 0.0F in the y slot goes with trailing flag 2, and the vertical clamps below pair
     * flag 1 with 0.0F in the x slot, so keep each flag with its slot.
     */
    public static final Object clampToLeftEdge(DispatchingLambda8 self, Object arg) {
        OffsetPoint point = (OffsetPoint) arg;
        ArcLoadingDrawable drawable = (ArcLoadingDrawable) self.target;
        return OffsetPoint.copy(point, drawable.markerSize / 2 + drawable.paddingLeft, 0.0F, 2);
    }

    /**
     * Vertical twin of the left-edge test, using half the marker plus the top padding.
     */
    public static final Object isInsideTopEdge(DispatchingLambda8 self, Object arg) {
        float y = ((OffsetPoint) arg).y;
        ArcLoadingDrawable drawable = (ArcLoadingDrawable) self.target;
        return y >= drawable.markerSize / 2 + drawable.paddingTop;
    }

    /**
     * Moves the point down to the top margin, keeping x; only the y coordinate is supplied.
     */
    public static final Object clampToTopEdge(DispatchingLambda8 self, Object arg) {
        OffsetPoint point = (OffsetPoint) arg;
        ArcLoadingDrawable drawable = (ArcLoadingDrawable) self.target;
        return OffsetPoint.copy(point, 0.0F, drawable.markerSize / 2 + drawable.paddingTop, 1);
    }

    /**
     * The right limit is measured from the drawable's current bounds, so the result changes when
     * the bounds change. Example: width 200, markerSize 20, paddingRight 6 gives 200 - 10 - 6 =
     * 184, so x 184 passes and x 185 fails.
     */
    public static final Object isInsideRightEdge(DispatchingLambda8 self, Object arg) {
        float x = ((OffsetPoint) arg).x;
        float width = ((ArcLoadingDrawable) self.target).getBounds().width();
        ArcLoadingDrawable drawable = (ArcLoadingDrawable) self.target;
        return x <= width - drawable.markerSize / 2 - drawable.paddingRight;
    }

    /**
     * Pulls the point back to the right limit computed the same way as the right-edge test,
     * keeping y.
     */
    public static final Object clampToRightEdge(DispatchingLambda8 self, Object arg) {
        OffsetPoint point = (OffsetPoint) arg;
        float width = ((ArcLoadingDrawable) self.target).getBounds().width();
        ArcLoadingDrawable drawable = (ArcLoadingDrawable) self.target;
        return OffsetPoint.copy(point, width - drawable.markerSize / 2 - drawable.paddingRight, 0.0F, 2);
    }

    /**
     * Bottom limit is the bounds height minus half the marker and the bottom padding; a point
     * passes when y is at or above it.
     */
    public static final Object isInsideBottomEdge(DispatchingLambda8 self, Object arg) {
        float y = ((OffsetPoint) arg).y;
        float height = ((ArcLoadingDrawable) self.target).getBounds().height();
        ArcLoadingDrawable drawable = (ArcLoadingDrawable) self.target;
        return y <= height - drawable.markerSize / 2 - drawable.paddingBottom;
    }

    /**
     * Snaps y to the bottom limit and keeps x, using the same formula as the bottom-edge test.
     */
    public static final Object clampToBottomEdge(DispatchingLambda8 self, Object arg) {
        OffsetPoint point = (OffsetPoint) arg;
        float height = ((ArcLoadingDrawable) self.target).getBounds().height();
        ArcLoadingDrawable drawable = (ArcLoadingDrawable) self.target;
        return OffsetPoint.copy(point, 0.0F, height - drawable.markerSize / 2 - drawable.paddingBottom, 1);
    }

    /**
     * The argument must be a non-null Boolean, since unboxing null throws NullPointerException;
     * the value is pushed into the presenter's status LiveData.
     */
    public static final Object updateStickerStatus(DispatchingLambda8 self, Object arg) {
        boolean booleanValue = (Boolean) arg;
        ((UploadPicStickerARPresenter) self.target).statusLiveData.setValue(booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Same body as the method above; both indexes drive the same status LiveData.
     */
    public static final Object updateStickerStatusAlt(DispatchingLambda8 self, Object arg) {
        boolean booleanValue = (Boolean) arg;
        ((UploadPicStickerARPresenter) self.target).statusLiveData.setValue(booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Reset runs before refresh, so the refresh starts from cleared presenter state.
     */
    public static final Object resetAndRefreshFollow(DispatchingLambda8 self, Object arg) {
        ((FollowPresenter2) self.target).reset();
        ((FollowPresenter2) self.target).refresh();
        return Unit.INSTANCE;
    }

    /**
     * Installs a click listener on the banner action builder that carries the captured handler and
     * the fixed code 55.
     */
    public static final Object bindBannerClick(DispatchingLambda8 self, Object arg) {
        ((StandardFeedBottomBannerConfig.ActionBuilder) arg)
                .setBannerClick(new ClickListener167((BannerHandler) self.target, 55));
        return Unit.INSTANCE;
    }

    /**
     * Returns a new reply-setting state in which only the seventh slot becomes a success holding
     * the captured visibility; null leaves the other slots as they were in the incoming state.
     * Keep trailing constant 383 with this slot, as each other copy below pairs a different
     * constant with a different slot.
     */
    public static final Object withSuccessReply(DispatchingLambda8 self, Object arg) {
        return LiveReplySettingState.copy((LiveReplySettingState) arg, null, null, null, null, null, null,
                new SuccessResult<>((ReplyVisibility) self.target), null, 383);
    }

    /**
     * Same slot as the success variant, filled with an error wrapping the captured Throwable, so a
     * later success or error replaces it.
     */
    public static final Object withErrorReply(DispatchingLambda8 self, Object arg) {
        return LiveReplySettingState.copy((LiveReplySettingState) arg, null, null, null, null, null, null,
                new ErrorResult<>((Throwable) self.target), null, 383);
    }

    /**
     * Fills the first slot with the loaded settings data, using constant 510.
     */
    public static final Object withSuccessData(DispatchingLambda8 self, Object arg) {
        return LiveReplySettingState.copy((LiveReplySettingState) arg,
                new SuccessResult<>((AnchorReplaySettingsData) self.target), null, null, null, null, null, null,
                null, 510);
    }

    /**
     * Same result as withSuccessReply; a separate index maps to it.
     */
    public static final Object withSuccessReply2(DispatchingLambda8 self, Object arg) {
        return LiveReplySettingState.copy((LiveReplySettingState) arg, null, null, null, null, null, null,
                new SuccessResult<>((ReplyVisibility) self.target), null, 383);
    }

    /**
     * Reads the switch value from the tab's info; a missing info gives 0L instead of failing, so a
     * success is always stored in the sixth slot.
     */
    public static final Object withSwitchValue(DispatchingLambda8 self, Object arg) {
        AnchorReplaySettingsTabInfo info;
        return LiveReplySettingState.copy((LiveReplySettingState) arg, null, null, null, null, null,
                new SuccessResult<>((info = ((AnchorReplaySettingsTab) self.target).info) != null ? info.switch_ : 0L),
                null, null, 447);
    }

    /**
     * A null holder is skipped; otherwise its value is passed on to the captured function.
     */
    public static final Object forwardEvent(DispatchingLambda8 self, Object arg) {
        ValueHolder5 holder = (ValueHolder5) arg;
        if (holder != null) {
            ((Function1) self.target).invoke(holder.value);
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores an error in the third slot, paired with constant 507.
     */
    public static final Object withErrorReply2(DispatchingLambda8 self, Object arg) {
        return LiveReplySettingState.copy((LiveReplySettingState) arg, null, null,
                new ErrorResult<>((Throwable) self.target), null, null, null, null, null, 507);
    }

    /**
     * Copies five entries from the captured map into the builder, each under its own tracking key;
     * a key the map lacks is passed on as null.
     */
    public static final Object bindClickParams(DispatchingLambda8 self, Object arg) {
        ParamBuilder2 builder = (ParamBuilder2) arg;
        builder.withParam(TrackKeysExtra.FIRST_KEY, ((Map) self.target).get(ClickParamKey.FIRST));
        builder.withParam(TrackKeysExtra.SECOND_KEY, ((Map) self.target).get(ClickParamKey.SECOND));
        builder.withParam(TrackKeysExtra.THIRD_KEY, ((Map) self.target).get(ClickParamKey.THIRD));
        builder.withParam(TrackKeysExtra.FOURTH_KEY, ((Map) self.target).get(ClickParamKey.FOURTH));
        builder.withParam(TrackKeysExtra.FIFTH_KEY, ((Map) self.target).get(ClickParamKey.FIFTH));
        return Unit.INSTANCE;
    }

    /**
     * Handles a failed play check: disables confirm, hides the spinner and shows the status icon
     * (8 and 0 match View.GONE and View.VISIBLE), then shows a toast anchored on the cell's item
     * view.
     */
    public static Object onCheckPlayError(DispatchingLambda8 self, Object arg) {
        DefaultMixListCell cell = (DefaultMixListCell) self.target;
        cell.cellState.confirmEnabled = false;
        TuxSpinner spinner = cell.loadingSpinner;
        ViewUtils.setVisibility(spinner, 8);
        ImageView icon = ((DefaultMixListCell) self.target).statusIcon;
        ViewUtils.applyVisibility(0, icon);
        ToastBuilder toast = new ToastBuilder(((DefaultMixListCell) self.target).itemView);
        toast.setText(2131850206);
        toast.show();
        return Unit.INSTANCE;
    }

    /**
     * Acts on the current match state and then logs which button action was taken. A null state or
     * status does nothing, not even logging. IDLE and FAIL both start a match, labelled "start" or
     * "try_again"; MATCHING cancels with code 1; SUCCESS reports the event and joins. Any other
     * status throws before logging, so no log line is written for it.
     */
    public static final Object onMatchButtonClick(DispatchingLambda8 self, Object arg) {
        RandomMatchState state = ((RandomMatchFragment) self.target).viewModel.matchState.getValue();
        if (state != null) {
            MatchState2 status = state.status;
            if (status != null) {
                String action;
                switch (status) {
                    case IDLE:
                    case FAIL:
                        {
                            action = status == MatchState2.IDLE ? "start" : "try_again";
                            RandomMatchFragment fragment = (RandomMatchFragment) self.target;
                            fragment.viewModel.startMatch(RandomMatchRequest.from(fragment.matchConfig),
                                    ((RandomMatchFragment) self.target).trackInfo, null);
                            break;
                        }
                    case MATCHING:
                        ((RandomMatchFragment) self.target).viewModel.cancelMatch(1);
                        action = "cancel";
                        break;
                    case SUCCESS:
                        BattleEventReporter.report("randmatch");
                        ((RandomMatchFragment) self.target).viewModel.joinMatch();
                        action = "join";
                        break;
                    default:
                        throw new UnknownStateException();
                }
                // Logs after the state change, so the action label always matches the branch that
                // ran.
                HangoutTracker.logButton(((RandomMatchFragment) self.target).getTrackContext(), action, "click",
                        ((RandomMatchFragment) self.target).trackInfo.source);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a play-check result to the cell. The attached flag is read under the cell's lock,
     * and UI updates happen only when the cell is attached; either way the spinner is hidden and
     * the status icon shown at the end.
     */
    public static Object onCheckPlayResult(DispatchingLambda8 self, Object arg) {
        CheckPlayResponse response = (CheckPlayResponse) arg;
        SyncLock lock = ((DefaultMixListCell) self.target).syncLock;
        boolean attached;
        synchronized (lock) {
            attached = lock.attached;
        }
        if (attached) {
            // A valid response enables confirm only for a non-empty title within maxTitleLength.
            // Example: with a limit of 30, lengths 0 and 31 disable it and 12 enables it.
            if (response != null && response.isValid) {
                DefaultMixListCell cell = (DefaultMixListCell) self.target;
                EditText text = cell.titleInput;
                if (EditTextUtils.textOf(text,
                        new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HP2DaCvshZtcIMeggwCuwxXF02/i1xHlZ+1r1uBX5NZUGYPXfrWk8Jhp2sGqYQwg==",
                        null)).length() > 0) {
                    EditText text1 = cell.titleInput;
                    if (EditTextUtils.textOf(text1,
                            new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HP2DaCvshZtcIMeggwCuwxXF02/i1xHlZ+1r1uBX5NZUGYPXfrWk8Jhp2sGqYQwg==",
                            null)).length() <= cell.maxTitleLength) {
                        cell.cellState.confirmEnabled = true;
                        cell.updateConfirmButton(true);
                    } else {
                        cell.cellState.confirmEnabled = false;
                        cell.updateConfirmButton(false);
                    }
                } else {
                    cell.cellState.confirmEnabled = false;
                    cell.updateConfirmButton(false);
                }
                ((DefaultMixListCell) self.target).refreshState();
            } else {
                DefaultMixListCell cell = (DefaultMixListCell) self.target;
                CharSequence invalidReason;
                // A null response counts as invalid, with no reason text.
                if (response != null) {
                    invalidReason = response.invalidReason;
                } else {
                    invalidReason = null;
                }
                View container = cell.container;
                // The invalid background colour is resolved from a theme attribute through the
                // item view's context, so it follows the current theme.
                container.setBackground(new ColorDrawable(DarkModeChecker.resolveColor(
                        online.lihon.tiktok.R.attr.invalidBackgroundColor, cell.itemView.getContext())));
                LinearLayout layout = cell.invalidLayout;
                ViewUtils.applyLayoutVisibility(0, layout);
                ImageView icon = cell.statusIcon;
                ViewUtils.applyVisibility(0, icon);
                TextView reasonView = cell.invalidReasonView;
                // An empty or null reason falls back to a fixed string resource.
                reasonView.setText(TextUtils.isEmpty(invalidReason) ? cell.itemView.getContext().getText(2131841835)
                        : invalidReason);
                ((DefaultMixListCell) self.target).updateConfirmButton(false);
                ((DefaultMixListCell) self.target).cellState.confirmEnabled = false;
            }
        }
        // Runs whether or not the cell is attached, so the spinner never stays visible after a
        // result.
        TuxSpinner spinner = ((DefaultMixListCell) self.target).loadingSpinner;
        ViewUtils.setVisibility(spinner, 8);
        ImageView icon = ((DefaultMixListCell) self.target).statusIcon;
        ViewUtils.applyVisibility(0, icon);
        return Unit.INSTANCE;
    }

    /**
     * Delegates to BoxedValue.bind with the argument and the captured draft record.
     */
    public static Object bindDraftRecord(DispatchingLambda8 self, Object arg) {
        return BoxedValue.bind(arg, (DraftRecord) self.target);
    }

    /**
     * Builds a state update that asks for the share-guide image: it pairs the key with share
     * parameters from the view model's current item and event type, wrapped in a ValueHolder5 in
     * the sixth slot. A missing item gives a null video object instead of failing.
     */
    public static final Object bindShareGuideParams(DispatchingLambda8 self, Object arg) {
        ShareViewState state = (ShareViewState) arg;
        ImageRequestKey key = ImageRequestKey.SHARE_GUIDE;
        VideoItemParams item = (VideoItemParams) ((VideoShareViewModel) self.target).getItem();
        Aweme aweme = item != null ? item.getAweme() : null;
        String eventType = ((VideoShareViewModel) self.target).eventType;
        ShareParams2 params = new ShareParams2(aweme, eventType, null, null, 56);
        Pair pair = new Pair<>(key, params);
        return ShareViewState.copy(state, null, null, null, null, null, new ValueHolder5<>(pair), 63);
    }

    /**
     * Same as the share-guide variant except for the PROMOTE key and the constant 32 passed to
     * ShareParams2.
     */
    public static final Object bindSharePromoteParams(DispatchingLambda8 self, Object arg) {
        ShareViewState state = (ShareViewState) arg;
        ImageRequestKey key = ImageRequestKey.PROMOTE;
        VideoItemParams item = (VideoItemParams) ((VideoShareViewModel) self.target).getItem();
        Aweme aweme = item != null ? item.getAweme() : null;
        String eventType = ((VideoShareViewModel) self.target).eventType;
        ShareParams2 params = new ShareParams2(aweme, eventType, null, null, 32);
        Pair pair = new Pair<>(key, params);
        return ShareViewState.copy(state, null, null, null, null, null, new ValueHolder5<>(pair), 63);
    }

    /**
     * TV-cast variant; only the key and the constant 60 differ.
     */
    public static final Object bindShareTvCastParams(DispatchingLambda8 self, Object arg) {
        ShareViewState state = (ShareViewState) arg;
        ImageRequestKey key = ImageRequestKey.TV_CAST;
        VideoItemParams item = (VideoItemParams) ((VideoShareViewModel) self.target).getItem();
        Aweme aweme = item != null ? item.getAweme() : null;
        String eventType = ((VideoShareViewModel) self.target).eventType;
        ShareParams2 params = new ShareParams2(aweme, eventType, null, null, 60);
        Pair pair = new Pair<>(key, params);
        return ShareViewState.copy(state, null, null, null, null, null, new ValueHolder5<>(pair), 63);
    }

    /**
     * Converts the numeric argument to an int and passes it, with the cell's current description
     * list, to ListUtils3.getOrNull.
     */
    public static final Object getDescriptionAt(DispatchingLambda8 self, Object arg) {
        return ListUtils3.getOrNull(((Number) arg).intValue(),
                ((SkuProductTextCell) self.target).getItemState().descriptions);
    }

    /**
     * Runs the captured no-argument action and ignores the argument.
     */
    public static final Object invokeAction(DispatchingLambda8 self, Object arg) {
        ((Function0) self.target).invoke();
        return Unit.INSTANCE;
    }

    public static final Object buildConfirmDialog(DispatchingLambda8 self, Object arg) {
        DialogBuilder4 builder = (DialogBuilder4) arg;
        // Index 196 selects invokeAction, which runs the captured Function0.
        builder.setPositiveButton(2131856332, new DispatchingLambda8((Function0) self.target, 196));
        // The negative button gets a shared cached lambda, with no capture of this target.
        builder.setNegativeButton(2131856463, NoCaptureLambdas.fromCache(320));
        return Unit.INSTANCE;
    }

    /**
     * Serialises the captured flow, has the engine export it, logs both the flow and the returned
     * string, and returns that string to the caller.
     */
    public static final Object exportRootFlow(DispatchingLambda8 self, Object arg) {
        String flow = ((SymphonyEngine) arg).exportFlow(EditFlowMapper.serialize((EditFlow) self.target));
        Logger13.log("SymphonyEngineInstance",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("exportFlow, rootFlow=")
                .append((EditFlow) self.target).append(", flowStr=").append(flow)));
        return flow;
    }

    /**
     * Closes the session before clearing the instance's reference, so nothing keeps a closed
     * session reachable.
     */
    public static final Object destroyEngine(DispatchingLambda8 self, Object arg) {
        EngineSession session = (EngineSession) arg;
        Logger13.log("SymphonyEngineInstance", "destroy");
        session.close();
        ((SymphonyEngineInstance) self.target).session = null;
        return Unit.INSTANCE;
    }

    public static final Object updateEntrance(DispatchingLambda8 self, Object arg) {
        ((FansClubAnchorEntranceWidget) self.target).update();
        return Unit.INSTANCE;
    }

    /**
     * The close reason is set before the back callback runs, so the callback and the close(1) call
     * both see "click_previous"; a null callback is skipped but logging and closing still happen.
     */
    public static final Object onBackClick(DispatchingLambda8 self, Object arg) {
        RandomMatchFragment fragment = (RandomMatchFragment) self.target;
        fragment.closeReason = "click_previous";
        Function0<Unit> function = fragment.onBack;
        if (function != null) {
            function.invoke();
        }
        HangoutTracker.logButton(((RandomMatchFragment) self.target).getTrackContext(), "back", "click",
                ((RandomMatchFragment) self.target).trackInfo.source);
        ((RandomMatchFragment) self.target).close(1);
        return Unit.INSTANCE;
    }
}
