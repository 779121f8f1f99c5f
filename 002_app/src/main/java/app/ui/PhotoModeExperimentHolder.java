/*
 * Holds the default photo mode experiment model and a lazy value that loads the configured model
 * on the first getExperimentModel call.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.PhotoModeDetailFullPageExperimentModel;

public final class PhotoModeExperimentHolder {
    public static final PhotoModeDetailFullPageExperimentModel defaultExperimentModel = new PhotoModeDetailFullPageExperimentModel(false, false, false, 0L, 0.0f, 0.0f, false, false, false, false, false, 0, 0L, 0.0f, 0.0f, 0, 0.0f, 0, null, 524287, null);
    /**
     * Declared after the default, so the default exists before the supplier can read it.
     */
    public static final LazyValue experimentLazy = LazyFactory.lazy(new PhotoModeExperimentSupplier());

    public static PhotoModeDetailFullPageExperimentModel getExperimentModel() {
        return (PhotoModeDetailFullPageExperimentModel) experimentLazy.getValue();
    }
}
