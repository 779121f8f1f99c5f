/*
 * Engine for channel initialisation. It supplies InitChannelAction as the init step, SettingStep
 * to turn an exception into a UnitValue error, and UNKNOWN_ERROR as the fallback error.
 */
package app.ui;

import kotlin.Unit;

public final class InitEngine extends BaseEngine {
    public final InitChannelAction initChannelAction;
    public final SettingStep settingStep;
    public final UnitValue unknownError;

    public InitEngine(IapClient client, ChainDispatcher dispatcher, EventDispatcher9 settings, IapSettings settings2) {
        // Both settings objects go to the init action; only the second one reaches SettingStep.
        this.initChannelAction = new InitChannelAction(client, dispatcher, settings, settings2);
        this.settingStep = new SettingStep(settings2);
        this.unknownError = UnitValue.UNKNOWN_ERROR;
    }

    @Override
    public final Transform<Unit, Unit> getInitAction() {
        return this.initChannelAction;
    }

    @Override
    public final Object getUnknownError() {
        return this.unknownError;
    }

    @Override
    public final Transform<Exception, UnitValue> getErrorAction() {
        return this.settingStep;
    }
}
