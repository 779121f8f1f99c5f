/*
 * Merges an IMSocialAvatarStatus with a list of StickerItem values and returns the resulting
 * status. When the status is an AiSuggestionState, the body returns a copy whose stickers come
 * from _038C.LJLILLLLZI applied to the existing stickers and the incoming list, with extras and
 * sessionId unchanged. Any other status, including null, is returned as given. Each invoke fills a
 * fresh instance with both arguments and runs the body at once, without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.model.IMSocialAvatarStatus;

import java.util.List;

import X._038C;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.aimoji.IMSocialAvatarServiceImpl$combineAvatarWithDuoV2$1", f = "IMSocialAvatarServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class AvatarDuoCombineContinuation extends SuspendLambda implements Function3<IMSocialAvatarStatus, List<? extends StickerItem>, Continuation<? super IMSocialAvatarStatus>, Object> {
    // Incoming sticker list from invoke, read back as an Iterable in invokeSuspend.
    public Object stickers;
    public IMSocialAvatarStatus avatarStatus;

    public AvatarDuoCombineContinuation(Continuation<? super AvatarDuoCombineContinuation> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(IMSocialAvatarStatus avatarStatus, List<? extends StickerItem> stickers, Continuation<? super IMSocialAvatarStatus> continuation) {
        IMSocialAvatarStatus avatarStatus2 = (IMSocialAvatarStatus) avatarStatus;
        Continuation continuation2 = (Continuation) continuation;
        AvatarDuoCombineContinuation combineAvatarWithDuoV2 = new AvatarDuoCombineContinuation(continuation2);
        combineAvatarWithDuoV2.avatarStatus = avatarStatus2;
        combineAvatarWithDuoV2.stickers = stickers;
        return combineAvatarWithDuoV2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("IMSocialAvatarServiceImpl@ba49.combineAvatarWithDuoV2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Object avatarStatus = this.avatarStatus;
        Iterable iterable = (Iterable) this.stickers;
        // Only AiSuggestionState is rewritten; a null status fails the instanceof test and comes
        // back unchanged.
        if (avatarStatus instanceof AiSuggestionState) {
            AiSuggestionState aiSuggestionState = (AiSuggestionState) avatarStatus;
            // Produces a new state through copy rather than changing the input, carrying over
            // extras and sessionId from the original.
            IMSocialAvatarStatus aiSuggestionState2 = aiSuggestionState.copy(_038C.LJLILLLLZI(aiSuggestionState.getStickers(), iterable), aiSuggestionState.extras, aiSuggestionState.sessionId);
            avatarStatus = aiSuggestionState2;
        }
        TraceLogger.endTrace("IMSocialAvatarServiceImpl@ba49.combineAvatarWithDuoV2$1");
        // Returns either the copied state or the original status object, never a different type.
        return avatarStatus;
    }
}
