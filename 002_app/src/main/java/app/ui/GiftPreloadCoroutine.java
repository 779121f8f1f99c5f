/*
 * Suspend lambda that warms the image cache for a gift recharge entrance. It walks every style in
 * the captured metadata and preloads each style's icon and each image piece of its animated text.
 * create copies the captured data into a new instance bound to a continuation; invoke calls create
 * and then invokeSuspend. invokeSuspend does all the work in one pass, skipping null lists, icons,
 * texts and images at each level.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.GiftRechargeEntranceMetaData;
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.GiftRechargeEntranceStyle;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.data.TPText;
import webcast.data.TPTextPiece;
import webcast.data.TPTextPieceImage;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.touchpoint.TouchPointCommonUtilsKt$preloadImages$5", f = "TouchPointCommonUtils.kt", l = {}, m = "invokeSuspend")
public final class GiftPreloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    // Metadata captured at construction; create passes the same reference to every new instance.
    public final GiftRechargeEntranceMetaData data;

    public GiftPreloadCoroutine(GiftRechargeEntranceMetaData data, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.data = data;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new GiftPreloadCoroutine(this.data, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument is not read; each call starts a fresh instance over the same data.
        return ((GiftPreloadCoroutine)this.create(value, ((kotlin.coroutines.Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TouchPointCommonUtilsKt@d5f2.preloadImages$5");
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the resumed result carries one, before any preloading starts.
        kotlin.ResultKt.throwOnFailure(result);
        List styles = this.data.styles;
        if(styles != null) {
            Iterator styleIterator = styles.iterator();
            while(styleIterator.hasNext()) {
                // Elements are cast to GiftRechargeEntranceStyle, so an element of any other type
                // throws ClassCastException.
                Object style = styleIterator.next();
                ImageModel icon = ((GiftRechargeEntranceStyle)style).icon;
                if(icon != null) {
                    ImagePreloader2.preload(icon);
                }
                TPText animText = ((GiftRechargeEntranceStyle)style).animText;
                if(animText != null) {
                    List pieces = animText.pieces;
                    if(pieces != null) {
                        Iterator pieceIterator = pieces.iterator();
                        while(pieceIterator.hasNext()) {
                            Object piece = pieceIterator.next();
                            // Only pieces with an image value that holds a non-null image are
                            // preloaded; all other pieces are passed over.
                            TPTextPieceImage imageValue = ((TPTextPiece)piece).imageValue;
                            if(imageValue != null) {
                                ImageModel image = imageValue.image;
                                if(image != null) {
                                    ImagePreloader2.preload(image);
                                }
                            }
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TouchPointCommonUtilsKt@d5f2.preloadImages$5");
        return unit;
    }
}
