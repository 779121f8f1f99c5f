/*
 * A Function2 whose invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit. When isSubscribed is true, it reads the actual subscribed flag from the widget's
 * countdownHelper event module and applies it with setSubscribed. It refreshes the countdown only
 * if that flag is true. When isSubscribed is false, it shows a toast. Matching TraceLogger begin
 * and end calls wrap the body.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget$doInitLiveEventLayout$5$1$1", f = "LiveEndCardWidget.kt", l = {}, m = "invokeSuspend")
public final class EndCardSubscribeCoroutine extends _03X7 implements Function2 {
    public final boolean isSubscribed;
    public final LiveEndCardWidget widget;

    public EndCardSubscribeCoroutine(boolean z, LiveEndCardWidget liveEndCardWidget, _03X3<? super EndCardSubscribeCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.isSubscribed = z;
        this.widget = liveEndCardWidget;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call starts from a new instance that carries the captured isSubscribed and widget,
        // so earlier runs leave no state behind.
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new EndCardSubscribeCoroutine(this.isSubscribed, this.widget, (_03X3) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEndCardWidget@8614.doInitLiveEventLayout$5$1$1");
        // This stays false unless both countdownHelper and eventModule exist, so missing objects
        // lead to setSubscribed(false) and no refresh.
        boolean zIsSubscribed = false;
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // isSubscribed only picks the branch; the value given to setSubscribed comes from
        // eventModule.
        if (this.isSubscribed) {
            LiveEndCardWidget liveEndCardWidget = this.widget;
            CountdownTextHelper countdownTextHelper = liveEndCardWidget.countdownHelper;
            if (countdownTextHelper != null) {
                LiveEventModule eventModule = countdownTextHelper.eventModule;
                if (eventModule != null) {
                    zIsSubscribed = eventModule.subscribed;
                }
            }
            liveEndCardWidget.setSubscribed(zIsSubscribed);
            if (zIsSubscribed) {
                CountdownTextHelper countdownTextHelper2 = this.widget.countdownHelper;
                if (countdownTextHelper2 != null) {
                    countdownTextHelper2.refresh();
                }
            }
        } else {
            ToastUtils.show(R.string.mur);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEndCardWidget@8614.doInitLiveEventLayout$5$1$1");
        return unit;
    }
}
