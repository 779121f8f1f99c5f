/*
 * EffectSource that reads like the delegating variant but never writes. The applied flag and
 * effect points come from the preview API, duration comes from the editor session, and apply does
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

public final class ReadOnlyEffectSource implements EffectSource {
    public final NleEditorWrapper editSession;
    public final EditPreviewApi editPreviewApi;

    @Override
    public final boolean isApplied() {
        // A null LiveData value is reported as not applied.
        Boolean flag = (Boolean) editPreviewApi.getFlagLiveData().getValue();
        return flag != null ? flag.booleanValue() : false;
    }

    @Override
    public final List<EffectPointModel> getEffectPoints() {
        return editPreviewApi.getEffectPoints();
    }

    @Override
    public final int getDuration() {
        return editSession.getSession().getDuration();
    }

    public ReadOnlyEffectSource(NleEditorWrapper editSession, EditPreviewApi editPreviewApi) {
        this.editSession=editSession;
        this.editPreviewApi=editPreviewApi;
    }

    @Override
    public final void apply(EffectData effectData) {
    }
}
