/*
 * Runs after a sticker set is added successfully from the set detail screen. It stores the set
 * through the view model's repository, shows a confirmation toast on the captured view, and logs
 * an analytics add event marked successful. All inputs are captured as fields, and create copies
 * them into a new instance for each run.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel$addStickerSet$2$2$1", f = "StickerSetDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddStickerSetSuccessTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean $isAnimated;
    public final boolean $isFromSearch;
    public final Map<String, String> $params;
    public final StickerSetDetailViewModel $this_with;
    public final long $stickerSetId;
    public final StickerSetInfo $stickerSetInfo;
    public final View $v;

    // The parameter order differs from the field order. create must pass arguments in this same
    // order, with the continuation before the two booleans.
    public AddStickerSetSuccessTask(long stickerSetId, View view, StickerSetInfo stickerSetInfo, StickerSetDetailViewModel viewModel, Map params, Continuation continuation, boolean isAnimated, boolean isFromSearch) {
        super(2, continuation);
        this.$this_with = viewModel;
        this.$stickerSetInfo = stickerSetInfo;
        this.$v = view;
        this.$stickerSetId = stickerSetId;
        this.$isAnimated = isAnimated;
        this.$isFromSearch = isFromSearch;
        this.$params = params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AddStickerSetSuccessTask(this.$stickerSetId, this.$v, this.$stickerSetInfo, this.$this_with, this.$params, continuation, this.$isAnimated, this.$isFromSearch);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AddStickerSetSuccessTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerSetDetailViewModel@9182.addStickerSet$2$2$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The repository is updated before the toast and analytics, so a failure in either of
        // those still leaves the set stored.
        this.$this_with.getRepository().addStickerSet(this.$stickerSetInfo);
        ToastBuilder toastBuilder = new ToastBuilder(this.$v);
        toastBuilder.setTextRes(2131850481);
        toastBuilder.show();
        StickerAnalytics2 imStickerAnalytics = IMStickerApi.Companion.get().getImStickerAnalytics();
        String stickerSetIdText = String.valueOf(this.$stickerSetId);
        Long authorUid = this.$stickerSetInfo.authorUid;
        String authorUidText = authorUid != null ? authorUid.toString() : null;
        Integer stickerType = this.$stickerSetInfo.stickerType;
        int animatedType = StickerType2.ANIMATED.getType();
        // For example, a null stickerType, or any value other than ANIMATED's type, makes animated
        // false.
        boolean animated = stickerType != null && stickerType.intValue() == animatedType;
        // The page name and the true success flag are fixed here. $isAnimated and $isFromSearch
        // come from the caller, not from the set info.
        imStickerAnalytics.logAddStickerSet(stickerSetIdText, authorUidText, "sticker_set_details_page", animated, true, this.$isAnimated, this.$isFromSearch, this.$params, AccountService2.get());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerSetDetailViewModel@9182.addStickerSet$2$2$1");
        return unit;
    }
}
