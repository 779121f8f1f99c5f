/*
 * Handles a boolean caption toggle state. When the state is on, it passes a key made of the
 * assem's captionKey plus "_toggle_on" to setCaptionToggle with true. Then it passes the state, on
 * or off, to every listener in the assem's toggleListeners. create copies the boolean into a fresh
 * instance's toggleOn field, and invoke runs that instance's body.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem$registerCaptionToggleChange$2", f = "CommerceTransAndCaptionAssem.kt", l = {}, m = "invokeSuspend")
public final class CommerceCaptionToggleHandler extends SuspendLambda implements Function2 {

    public boolean toggleOn;
    public final CommerceTransAndCaptionAssem assem;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation<? super Unit>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceTransAndCaptionAssem@7e9.registerCaptionToggleChange$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        boolean on = this.toggleOn;
        // Only the on state writes the toggle key; this body never clears it when the state turns
        // off.
        if (on) {
            this.assem.setCaptionToggle(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.assem.captionKey).append("_toggle_on")), true);
        }
        // Listeners are called synchronously in list order, each with the same value; an exception
        // from one stops the remaining ones.
        for (Function1<Boolean, Unit> listener : this.assem.toggleListeners) {
            listener.invoke(Boolean.valueOf(on));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommerceTransAndCaptionAssem@7e9.registerCaptionToggleChange$2");
        return unit;
    }

    public CommerceCaptionToggleHandler(CommerceTransAndCaptionAssem commerceTransAndCaptionAssem, Continuation<? super CommerceCaptionToggleHandler> continuation) {
        super(2, (Continuation) continuation);
        this.assem = commerceTransAndCaptionAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CommerceCaptionToggleHandler commerceCaptionToggleHandler = new CommerceCaptionToggleHandler(this.assem, (Continuation) continuation);
        // The value must be a Boolean; any other type throws ClassCastException.
        commerceCaptionToggleHandler.toggleOn = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) commerceCaptionToggleHandler;
    }
}
