/*
 * Checks a CreationConfigModel for a usable combination of sections. It returns an exception
 * object for the first rule that is broken, or null when the config is valid.
 */
package app.ui;

import com.ss.ugc.aweme.CreationConfigModel;

public final class CreationConfigValidator implements ModelValidator {
    @Override
    public final boolean matches(Object model) {
        return model instanceof CreationConfigModel;
    }

    @Override
    public final AIGCWorkflowException createError(Object model) {
        CreationConfigModel creationConfig = (CreationConfigModel) model;
        // With no record, edit, publish or album section there is nothing to run, so this case
        // returns -90010.
        if (creationConfig.getRecord() == null && creationConfig.getEdit() == null && creationConfig.getPublish() == null && creationConfig.getAlbum() == null) {
            return new AIGCWorkflowException(-90010, "Must to configure one of record/edit/publish/album", null);
        }
        if (creationConfig.getPublish() == null) {
            return null;
        }
        // A publish section needs both edit and record alongside it, and lacking either one gives
        // -90011.
        if (creationConfig.getEdit() == null || creationConfig.getRecord() == null) {
            return new AIGCWorkflowException(-90011, "publish and edit/record must to be configure at the same time", null);
        }
        return null;
    }
}
