/*
 * Handles a failed attempt to add a sticker set from the set detail screen. All inputs are
 * captured as fields when the task is built. It first updates the view model state from the set
 * info, then picks a toast by error kind. An ApiException2 with one specific code also stores the
 * set in the repository and logs a successful add. Other ApiException2 errors show the server's
 * message, and any other throwable shows a fixed string resource. An analytics add event with the
 * success flag false is then logged.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel$addStickerSet$2$3$1", f = "StickerSetDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerSetFailureTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Throwable $error;
    public final boolean $isAnimated;
    public final boolean $isFromSearch;
    public final Map<String, String> $params;
    public final StickerSetDetailViewModel $this_with;
    public final long $stickerSetId;
    public final StickerSetInfo $stickerSetInfo;
    public final View $v;

    // The 2 given to the superclass is the lambda's arity, matching the two parameters of invoke:
    // scope and continuation.
    public AddStickerSetFailureTask(StickerSetDetailViewModel viewModel, Throwable error, StickerSetInfo stickerSetInfo, View view, long stickerSetId, boolean isAnimated, boolean isFromSearch, Map<String, String> params, Continuation<? super AddStickerSetFailureTask> continuation) {
        super(2, (Continuation) continuation);
        this.$this_with = viewModel;
        this.$error = error;
        this.$stickerSetInfo = stickerSetInfo;
        this.$v = view;
        this.$stickerSetId = stickerSetId;
        this.$isAnimated = isAnimated;
        this.$isFromSearch = isFromSearch;
        this.$params = params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance over the same captured values and the new continuation; the
        // scope argument obj is not kept, since the body never reads it.
        return new AddStickerSetFailureTask(this.$this_with, this.$error, this.$stickerSetInfo, this.$v, this.$stickerSetId, this.$isAnimated, this.$isFromSearch, this.$params, (Continuation<? super AddStickerSetFailureTask>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call goes through create, so every run gets its own instance and no run state is
        // shared between calls.
        return ((AddStickerSetFailureTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerSetDetailViewModel@9182.addStickerSet$2$3$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ((AssemViewModel) this.$this_with).setState(new InStoreStatusUpdater(this.$stickerSetInfo));
        if (this.$error instanceof ApiException2) {
            ApiException apiException = (ApiException) this.$error;
            // Error code 100018 is handled like a successful add.
            if (apiException.getErrorCode() == 100018) {
                // This uses the same repository call and toast resource as
                // AddStickerSetSuccessTask.
                this.$this_with.getRepository().addStickerSet(this.$stickerSetInfo);
                ToastBuilder toastBuilder = new ToastBuilder(this.$v);
                toastBuilder.setTextRes(2131850481);
                toastBuilder.show();
                StickerAnalytics2 imStickerAnalytics = IMStickerApi.Companion.get().getImStickerAnalytics();
                String stickerSetIdText = String.valueOf(this.$stickerSetId);
                Long authorUid = this.$stickerSetInfo.authorUid;
                // authorUid may be null, and analytics then receives null, not the text "null".
                String authorUidText = authorUid != null ? authorUid.toString() : null;
                Integer stickerType = this.$stickerSetInfo.stickerType;
                int animatedType = StickerType2.ANIMATED.getType();
                // animated is true only when stickerType is present and equals ANIMATED's type. A
                // null stickerType gives false instead of failing on unboxing.
                boolean animated = stickerType != null && stickerType.intValue() == animatedType;
                // The fifth argument true records a successful add. $isAnimated is passed
                // separately from the animated flag derived from the set info.
                imStickerAnalytics.logAddStickerSet(stickerSetIdText, authorUidText, "sticker_set_details_page", animated, true, this.$isAnimated, this.$isFromSearch, this.$params, AccountService2.get());
            } else {
                ToastBuilder toastBuilder = new ToastBuilder(this.$v);
                // This shows the message carried by the exception instead of a fixed resource.
                toastBuilder.setText(((ApiException2) this.$error).getErrorMsg());
                toastBuilder.show();
            }
        } else {
            // Any throwable that is not an ApiException2 gets a fixed string resource instead of
            // its own message.
            ToastBuilder toastBuilder = new ToastBuilder(this.$v);
            toastBuilder.setTextRes(2131850484);
            toastBuilder.show();
        }
        StickerAnalytics2 imStickerAnalytics = IMStickerApi.Companion.get().getImStickerAnalytics();
        String stickerSetIdText = String.valueOf(this.$stickerSetId);
        Long authorUid = this.$stickerSetInfo.authorUid;
        String authorUidText = authorUid != null ? authorUid.toString() : null;
        Integer stickerType = this.$stickerSetInfo.stickerType;
        int animatedType = StickerType2.ANIMATED.getType();
        boolean animated = stickerType != null && stickerType.intValue() == animatedType;
        // The fifth argument false marks this event as a failed add.
        imStickerAnalytics.logAddStickerSet(stickerSetIdText, authorUidText, "sticker_set_details_page", animated, false, this.$isAnimated, this.$isFromSearch, this.$params, AccountService2.get());
        Unit unit = Unit.INSTANCE;
        // This closes the trace section opened at the top of invokeSuspend, using the same label.
        TraceLogger.end("StickerSetDetailViewModel@9182.addStickerSet$2$3$1");
        return unit;
    }
}
