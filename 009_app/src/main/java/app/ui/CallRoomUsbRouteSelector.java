/*
 * Switches the call to the USB headset audio route through the assembly's vs() object and returns
 * true to the caller, whatever switchAudioRoute did.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;

public final class CallRoomUsbRouteSelector extends LambdaBase implements Function0<Boolean> {

    public final CallRoomAssem assembly;

    public CallRoomUsbRouteSelector(CallRoomAssem assembly) {
        super(0);
        this.assembly = assembly;
    }

    @Override
    public final Object invoke() {
        this.assembly.vs().switchAudioRoute(AudioRoute2.USB_HEADSET);
        return Boolean.TRUE;
    }
}
