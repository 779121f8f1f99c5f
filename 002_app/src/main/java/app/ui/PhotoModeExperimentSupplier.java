/*
 * Loads the photo mode experiment model from settings under its key, using the holder's default
 * both as the settings fallback and when the result is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.PhotoModeDetailFullPageExperimentModel;

import kotlin.jvm.functions.Function0;

public final class PhotoModeExperimentSupplier extends ArityLambda implements Function0<Object> {
    public PhotoModeExperimentSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = SettingsManager2.getInstance().getValueOrDefault(PhotoModeDetailFullPageExperimentModel.class, PhotoModeExperimentHolder.defaultExperimentModel, "photomode_detail_fullpage_opt", true);
        return value == null ? PhotoModeExperimentHolder.defaultExperimentModel : value;
    }
}
