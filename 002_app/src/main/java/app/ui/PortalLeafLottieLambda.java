/*
 * Coroutine block body that starts an animation in a shared view and reports back through a finish
 * callback. The view holder, visibility flag, elapsed-time holder, start time and latch are shared
 * with whoever created the block. The callback writes the flag and the elapsed time and then
 * counts down the latch, so a thread waiting on that latch can read both values afterwards. The
 * PortalPushIntoUIUpdate setting chooses which asset and which callback class are used.
 */
package app.ui;

import X._01g8;
import X._02y2;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._04r6;
import X._06N9;
import X._0ACI;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.redenvelope.PortalPushIntoUIUpdate;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.bytedance.android.livesdk.impl.revenue.portal.PortalLeaf$notifyPortal$4$4", f = "PortalLeaf.kt", l = {}, m = "invokeSuspend")
public final class PortalLeafLottieLambda extends _03X7 implements Function2 {
    public final _02y2<View> viewContainer;
    public final _04r6 lottieVisible;
    public final _06N9 elapsedTime;
    public final long startTime;
    public final CountDownLatch latch;

    public PortalLeafLottieLambda(_02y2<View> objectRef, _04r6 booleanRef, _06N9 longRef, long j, CountDownLatch countDownLatch, _03X3<? super PortalLeafLottieLambda> continuation) {
        super(2, (_03X3) continuation);
        this.viewContainer = objectRef;
        this.lottieVisible = booleanRef;
        this.elapsedTime = longRef;
        this.startTime = j;
        this.latch = countDownLatch;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        _03X3 cont = continuation;
        _03X3 anon = (_03X3) new PortalLeafLottieLambda(viewContainer, lottieVisible, elapsedTime, startTime, latch, cont);
        return (_03X3<Unit>) anon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a fresh instance and runs its body right away, with Unit as the resumed value.
        return ((a) (Object) create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$4");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);
        PortalPushIntoUIUpdate portalPush = PortalPushIntoUIUpdate.INSTANCE;
        // Setting off: the asset source is resolved through ResourceConfig and the ad-label
        // archive is loaded. Setting on: the source name is passed directly and the other archive
        // is loaded.
        if (!portalPush.getValue()) {
            // The held view is cast to the loader's target type, so a view of another type would
            // throw ClassCastException here.
            ImageLoader2.loadLottie((_01g8) this.viewContainer.element, ResourceConfig.resolve("tiktok_live_lottie_resource", "tiktok_live_revenue_normal_1"), "liveroom_portal_entrance_pushinto_ad_label.zip", false, new PortalLottieFinishCallback(this.lottieVisible, this.elapsedTime, this.startTime, this.latch));
        } else {
            ImageLoader2.loadLottie((_01g8) this.viewContainer.element, "tiktok_live_revenue_normal_1", "liveroom_portal_entrance_pushinto_new.zip", false, new PortalLottieFinishCallbackAlt(this.lottieVisible, this.elapsedTime, this.startTime, this.latch));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PortalLeaf@b89.notifyPortal$4$4");
        return unit;
    }
}
