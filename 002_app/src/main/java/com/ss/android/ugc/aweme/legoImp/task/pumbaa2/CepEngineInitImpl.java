/*
 * Runs the CEP engine's init through CepEngineHolder only when the boolean setting
 * "pns_remove_cep_engine_init" reads true; otherwise the call does nothing.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2;

import app.ui.CepEngineHolder;
import app.ui.SettingsManager2;

import com.ss.android.ugc.aweme.pspapi.IPSPInitCEPEngine;

public final class CepEngineInitImpl implements IPSPInitCEPEngine {
    @Override
    public final void runCepEngineInit() {
        if (SettingsManager2.getSettings().getBoolean(31744, "pns_remove_cep_engine_init", true, false)) {
            CepEngineHolder.INSTANCE.init();
        }
    }
}
