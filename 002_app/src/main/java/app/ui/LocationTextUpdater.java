/*
 * Writes the location string from a location settings read response into the widget's location
 * text view. Each invocation builds a fresh copy through create and runs the body. The body sets
 * the text between TraceLogger begin and end calls under a fixed trace name.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShowLocationWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import alrelin.api.anchor.AnchorLocationSettingsReadResponse;

@_0ACI(c = "com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShowLocationWidget$readLocationWithDelay$1$1", f = "PreviewShowLocationWidget.kt", l = {}, m = "invokeSuspend")
public final class LocationTextUpdater extends _03X7 implements Function2 {

    public final PreviewShowLocationWidget widget;
    public final AnchorLocationSettingsReadResponse.ResponseData data;

    @Override
    public final Object invokeSuspend(Object result) {
        var traceName = "PreviewShowLocationWidget@d654.readLocationWithDelay$1$1";
        TraceLogger.begin(traceName);
        _03Y4.LJFF();
        ResultUtils.LIZIZ(result);
        var textView = widget.locationText;
        // The text view may be null. In that case no text is set, but the call still returns Unit.
        if (textView != null) {
            textView.setText(data.location);
        }
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end(traceName);
        return result2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The second argument becomes the copy's completion, and the body runs with Unit as its
        // result.
        return ((a) (Object) create(arg1, (_03X3) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        var instance = new LocationTextUpdater(widget, data, (_03X3) completion);
        return (_03X3<Unit>) (_03X3) instance;
    }

    public LocationTextUpdater(PreviewShowLocationWidget widget, AnchorLocationSettingsReadResponse.ResponseData data, _03X3<? super LocationTextUpdater> continuation) {
        super(2, (_03X3) continuation);
        this.widget = widget;
        this.data = data;
    }
}
