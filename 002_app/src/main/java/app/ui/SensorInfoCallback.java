/*
 * Answers the effect SDK's sensor callbacks by reporting whether GsonHolder2.hasSymbol finds the
 * matching ASensorEventQueue function name. The sensor type and rate arguments are never used.
 */
package app.ui;

import com.bef.effectsdk.EffectSensorCallback;

import hoi.GsonHolder2;

public final class SensorInfoCallback implements EffectSensorCallback.GetSensorInfo {
    @Override
    public final boolean onUnregister(int type) {
        return GsonHolder2.hasSymbol("ASensorEventQueue_disableSensor");
    }

    @Override
    public final boolean onRegister(int type, int rate) {
        return GsonHolder2.hasSymbol("ASensorEventQueue_enableSensor");
    }

    @Override
    public final boolean onSetRate(int type, int rate) {
        return GsonHolder2.hasSymbol("ASensorEventQueue_setEventRate");
    }
}
