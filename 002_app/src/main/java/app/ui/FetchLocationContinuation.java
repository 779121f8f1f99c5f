/*
 * Continuation object for the suspend function fetchLocationAndloadNearbyData in NearbyController.
 * It holds the resumed result, a location helper slot and a label, and on each resume it calls
 * that function again with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.skylight.nearby.NearbyController", f = "NearbyController.kt", l = {95, 101}, m = "fetchLocationAndloadNearbyData")
public final class FetchLocationContinuation extends ContinuationImpl {
    public LiveNearbyHelper locationResult;
    public Object result;
    public int label;
    public final NearbyController controller;

    public FetchLocationContinuation(NearbyController controller, Continuation<? super FetchLocationContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;


    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NearbyController@6b39.fetchLocationAndloadNearbyData$1");


        this.result = result;
        // The high bit of label is set before the function is called again with null, null and
        // false as its other arguments; the function's return value is handed back unchanged.
        this.label |= 0x80000000;
        Object output = this.controller.fetchLocationAndloadNearbyData(null, null, false, this);
        TraceLogger.end("NearbyController@6b39.fetchLocationAndloadNearbyData$1");
        return output;
    }
}
