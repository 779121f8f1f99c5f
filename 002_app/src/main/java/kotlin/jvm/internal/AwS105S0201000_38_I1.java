/*
 * Four one-argument callbacks share three slots: an int, a target object and a payload, with
 * invoke dispatching on kind. Kind 0 maps a sub-page UI state of a creator ranking fragment to an
 * event on its state view model. Kinds 1 and 3 log an auth error event and close an authorization
 * fragment with a failure result. Kind 2 handles a tap on a media item in a picker adapter and
 * enforces the selection limit. Each body casts target and payload to the types its constructor
 * took, so the kind must match the constructor.
 */
package kotlin.jvm.internal;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AuthResult2;
import app.ui.AuthResultFactory;
import app.ui.EmptyState14;
import app.ui.ErrorCode5;
import app.ui.ErrorEvent5;
import app.ui.ErrorState18;
import app.ui.EventTracker2;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LoadingState25;
import app.ui.Logger13;
import app.ui.MediaPickerAdapter;
import app.ui.ParamBuilder;
import app.ui.RankReporter;
import app.RankingReason;
import app.RankingResultState;
import app.RankingState;
import app.RankingViewModel;
import app.ui.ReloadEvent3;
import app.ui.ReloadState;
import app.ui.RetryEvent5;
import app.ui.SelectionListener7;
import app.StringBuilderUtils;
import app.ToastBuilder;
import app.ui.UiState4;
import app.ui.UnknownStateException;

import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingSubPageFragment;
import com.ss.android.ugc.aweme.authorize.BaseI18nAuthorizedFragment;
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.openauthorize.entity.AuthorizedCheckResult;
import com.ss.android.ugc.aweme.openauthorize.entity.CheckResultInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS105S0201000_38_I1 extends LambdaBase implements Function1 {

    // Selects which body invoke runs.
    public final int kind;

    /**
     * Holds the int each constructor took: the rank type that kind 0 logs, the value that kinds 1
     * and 3 report as has_switch_account_button, and the item position in the media list for kind
     * 2.
     */
    public int rankType;

    public Object target;

    /**
     * Holds the ranking state for kind 0, the media item for kind 2, an AuthorizedCheckResult for
     * kind 1, or a CheckResultInfo for kind 3, which that kind also accepts as null.
     */
    public Object payload;

    public AwS105S0201000_38_I1(int anInt, final CreatorRankingSubPageFragment creatorRankingSubPageFragment, final RankingState rankingState, int kind) {
        super(1);
        this.kind = kind;
        this.rankType = anInt;
        this.target = creatorRankingSubPageFragment;
        this.payload = rankingState;
    }

    public AwS105S0201000_38_I1(final MediaPickerAdapter mediaPickerAdapter, final TikTokMediaModel tikTokMediaModel, int anInt, boolean z, int kind) {
        super(1);
        this.kind = kind;
        this.target = mediaPickerAdapter;
        this.payload = tikTokMediaModel;
        this.rankType = anInt;
    }

    public AwS105S0201000_38_I1(final BaseI18nAuthorizedFragment baseI18nAuthorizedFragment, int anInt, final AuthorizedCheckResult authorizedCheckResult, int kind) {
        super(1);
        this.kind = kind;
        this.target = baseI18nAuthorizedFragment;
        this.rankType = anInt;
        this.payload = authorizedCheckResult;
    }

    public AwS105S0201000_38_I1(final BaseI18nAuthorizedFragment baseI18nAuthorizedFragment, int anInt, final CheckResultInfo checkResultInfo, int kind) {
        super(1);
        this.kind = kind;
        this.target = baseI18nAuthorizedFragment;
        this.rankType = anInt;
        this.payload = checkResultInfo;
    }

    /**
     * Maps the incoming UiState4 to at most one state-view-model event. ReloadState sends
     * ReloadEvent3 after a log line, and ErrorState18 sends its error inside ErrorEvent5.
     * EmptyState14 sends RetryEvent5, LoadingState25 sends nothing, and any other state throws
     * UnknownStateException.
     */
    public static final Object handleRankingState(final AwS105S0201000_38_I1 resultLambda, Object context) {

        final UiState4 uiState4 = (UiState4)context;
        if (Intrinsics.areEqual(uiState4, ReloadState.INSTANCE)) {

            Logger13.log("CreatorRankingSubPageFragment", StringBuilderUtils.build(StringBuilderUtils.obtain().append("retryFromSubStatus rankType=").append(resultLambda.rankType)));
            ((CreatorRankingSubPageFragment) resultLambda.target).getStateViewModel().onEvent(ReloadEvent3.INSTANCE);
        } else {

            if (uiState4 instanceof ErrorState18) {

                // The payload is cast to RankingResultState here, and an empty friend ranking is
                // reported before the error event goes out.
                if (((RankingResultState) resultLambda.payload).result.reason == RankingReason.FRIEND_RANKING_EMPTY) {

                    RankingViewModel rankingViewModel = ((CreatorRankingSubPageFragment) resultLambda.target).getHost().getRankingViewModel();
                    // The getClass() call only throws NullPointerException when the view model is
                    // null; its result is discarded.
                    rankingViewModel.getClass();
                    RankReporter.reportFriendRankingEmpty(rankingViewModel.host.getDataChannel(), rankingViewModel.getReportSource());
                }

                ((CreatorRankingSubPageFragment) resultLambda.target).getStateViewModel().onEvent(new ErrorEvent5(((ErrorState18) uiState4).error));
            } else if (Intrinsics.areEqual(uiState4, EmptyState14.INSTANCE)) {
                ((CreatorRankingSubPageFragment) resultLambda.target).getStateViewModel().onEvent(RetryEvent5.INSTANCE);
            } else if (!Intrinsics.areEqual(uiState4, LoadingState25.INSTANCE)) {
                throw new UnknownStateException();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument. It logs auth_error_got_it with the stored int and the check result's
     * code, then finishes the fragment with a result built from -1 and SERVER_ERROR.
     */
    public static final Object handleAuthError(final AwS105S0201000_38_I1 resultLambda, Object context) {

        ParamBuilder paramBuilder = ((BaseI18nAuthorizedFragment) resultLambda.target).createEventParams();
        paramBuilder.putInt(resultLambda.rankType, "has_switch_account_button");
        paramBuilder.put(((AuthorizedCheckResult) resultLambda.payload).resultCode, "error_code");

        EventTracker2.logEvent("auth_error_got_it", paramBuilder.values);

        AuthResult2 authResult = AuthResultFactory.create(-1, ErrorCode5.SERVER_ERROR, null);
        BaseI18nAuthorizedFragment.finishWithResult((BaseI18nAuthorizedFragment) resultLambda.target, authResult);

        return Unit.INSTANCE;
    }

    /**
     * The argument is a boxed Boolean. False shows the not-selectable toast, and true tries to add
     * the payload item to the selection. The toast needs the adapter's RecyclerView and is skipped
     * when that is null.
     */
    public static final Object handleMediaSelected(final AwS105S0201000_38_I1 value, Object context) {

        boolean b = (boolean)context;
        if (!b) {

            final RecyclerView v = ((MediaPickerAdapter) value.target).recyclerView;
            if (v != null) {

                final ToastBuilder toastBuilder = new ToastBuilder(v);
                toastBuilder.setMessageRes(online.lihon.tiktok.R.string.media_not_selectable);
                toastBuilder.show();
            }
        } else {
            MediaPickerAdapter mediaPickerAdapter = (MediaPickerAdapter) value.target;
            final TikTokMediaModel tikTokMediaModel = (TikTokMediaModel)value.payload;
            final int anInt = value.rankType;

            // b2 is true once the selection count reaches maxSelectCount. In that case the limit
            // toast is shown and nothing is selected, for example when 9 of 9 are already
            // selected.
            final boolean b2 = mediaPickerAdapter.selectedMedia.size() >= mediaPickerAdapter.maxSelectCount;
            String str = null;
            if (!b2) {
                final SelectionListener7 selectionListener = mediaPickerAdapter.selectionListener;
                // Selection needs a listener that accepts the item; with no listener, or if it
                // refuses, the call does nothing.
                if (selectionListener != null && selectionListener.canSelect(tikTokMediaModel)) {

                    if (mediaPickerAdapter.selectedMedia.size() == mediaPickerAdapter.maxSelectCount) {
                        mediaPickerAdapter.notifyDataSetChanged();
                        SelectionListener7 selectionListener2 = mediaPickerAdapter.selectionListener;
                        if (selectionListener2 != null) {
                            mediaPickerAdapter.selectIndex = selectionListener2.onSelected(tikTokMediaModel, true);
                            selectionListener2.onSelectionChanged(mediaPickerAdapter.selectedMedia);
                        }

                    } else {
                        // An item that is already selected is neither added again nor refreshed.
                        if (!mediaPickerAdapter.selectedMedia.contains(tikTokMediaModel)) {
                            mediaPickerAdapter.selectedMedia.add(tikTokMediaModel);
                            SelectionListener7 selectionListener2 = mediaPickerAdapter.selectionListener;
                            if (selectionListener2 != null) {
                                mediaPickerAdapter.selectIndex = selectionListener2.onSelected(tikTokMediaModel, true);
                                selectionListener2.onSelectionChanged(mediaPickerAdapter.selectedMedia);
                            }

                            // The index returned by onSelected is copied onto the item; with no
                            // listener, the item gets the adapter's previous selectIndex.
                            tikTokMediaModel.selectIndex = mediaPickerAdapter.selectIndex;
                            // Filling the last slot calls onSelectionFull. Otherwise, for a valid
                            // position whose list item has the same file path, only that row is
                            // notified, shifted by headerCount: position 4 with 1 header notifies
                            // 5. A path mismatch, or a position of -1 or beyond the list, falls
                            // back to refreshSelection.
                            if (mediaPickerAdapter.selectedMedia.size() == mediaPickerAdapter.maxSelectCount) {
                                mediaPickerAdapter.onSelectionFull();
                            } else if (anInt != -1 && anInt < mediaPickerAdapter.mediaList.size()) {

                                final MediaModel mediaModel = (MediaModel) ListUtils3.getOrNull(anInt, mediaPickerAdapter.mediaList);
                                if (TextUtils.equals((CharSequence) (mediaModel != null ? mediaModel.getFilePath() : null), tikTokMediaModel.getFilePath())) {

                                    // A non-null payload lets RecyclerView rebind the row
                                    // partially instead of fully.
                                    mediaPickerAdapter.notifyItemChanged(anInt + mediaPickerAdapter.headerCount, new Object());
                                } else {
                                    mediaPickerAdapter.refreshSelection();
                                }
                            }
                            else {
                                mediaPickerAdapter.refreshSelection();
                            }
                        }
                    }
                }
            } else {

                final View v2 = mediaPickerAdapter.recyclerView;
                if (v2 != null) {

                    final Resources resources = v2.getResources();
                    if (resources != null) {
                        // str stays null when there is no RecyclerView or no Resources; otherwise
                        // the message is formatted with maxSelectCount.
                        str = resources.getString(2131828983, Integer.valueOf(mediaPickerAdapter.maxSelectCount));
                    }
                }

                final RecyclerView v4 = mediaPickerAdapter.recyclerView;
                if (v4 != null) {
                    final ToastBuilder toastBuilder2 = new ToastBuilder(v4);
                    toastBuilder2.setMessage(str);
                    toastBuilder2.show();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Works like handleAuthError, but sends a null error code when the payload is null and
     * finishes with -4 and ACCESS_DENIED.
     */
    public static final Object handleCheckResult(final AwS105S0201000_38_I1 fragmentResultLambda, Object context) {

        final CheckResultInfo checkResultInfo = (CheckResultInfo) fragmentResultLambda.payload;

        final ParamBuilder paramBuilder = ((BaseI18nAuthorizedFragment) fragmentResultLambda.target).createEventParams();
        paramBuilder.putInt(fragmentResultLambda.rankType, "has_switch_account_button");
        paramBuilder.put(checkResultInfo != null ? checkResultInfo.resultCode : null, "error_code");

        EventTracker2.logEvent("auth_error_got_it", paramBuilder.values);

        final AuthResult2 authResult = AuthResultFactory.create(-4, ErrorCode5.ACCESS_DENIED, null);
        BaseI18nAuthorizedFragment.finishWithResult((BaseI18nAuthorizedFragment) fragmentResultLambda.target, authResult);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object context) {

        switch (this.kind) {
            case 0: {
                return handleRankingState((AwS105S0201000_38_I1) this, context);
            }
            case 1: {
                return handleAuthError((AwS105S0201000_38_I1) this, context);
            }
            case 2: {
                return handleMediaSelected((AwS105S0201000_38_I1) this, context);
            }
            case 3: {
                return handleCheckResult((AwS105S0201000_38_I1) this, context);
            }
        }
        // Kinds outside 0 to 3 return null.
        return null;
    }
}
