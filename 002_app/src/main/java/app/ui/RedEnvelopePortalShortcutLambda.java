/*
 * Coroutine block body that, when the widget still has a context, shows the portal for the given
 * Uri with a null second argument and then refreshes the portal. It holds only the widget and the
 * Uri. create copies both into a new instance with a fresh continuation, and invoke builds that
 * instance and runs its body immediately. The result is always Unit.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import android.net.Uri;

import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget$addPortalShortCutWithLottie$2$1", f = "RedEnvelopeWidget.kt", l = {}, m = "invokeSuspend")
public final class RedEnvelopePortalShortcutLambda extends _03X7 implements Function2 {
    public final RedEnvelopeWidget widgetContext;
    public final Uri uri;

    public RedEnvelopePortalShortcutLambda(RedEnvelopeWidget widget, Uri uri, _03X3<? super RedEnvelopePortalShortcutLambda> continuation) {
        super(2, (_03X3) continuation);
        this.widgetContext = widget;
        this.uri = uri;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        _03X3 cont = continuation;
        _03X3 anon = (_03X3) new RedEnvelopePortalShortcutLambda(widgetContext, uri, cont);
        return (_03X3<Unit>) anon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) (Object) create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);
        // When the widget's context is null, neither call runs and the block just returns Unit.
        if (this.widgetContext.context != null) {
            this.widgetContext.showPortal(this.uri, null);
            this.widgetContext.refreshPortal();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie$2$1");
        return unit;
    }
}
