/*
 * EffectSource built on a preview API and an editor session. The applied flag and effect points
 * come from the preview API, and duration comes from the session. apply publishes the given effect
 * data through the preview API's LiveData.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

public final class DelegatingEffectSource implements EffectSource {
    public final NleEditorWrapper editSession;
    public final EditPreviewApi editPreviewApi;

    @Override
    public final boolean isApplied() {
        // The LiveData value can be null before anything is posted, and a null value counts as not
        // applied.
        Boolean flag = (Boolean) editPreviewApi.getFlagLiveData().getValue();
        return flag != null ? flag.booleanValue() : false;
    }

	@Override
	public final List<EffectPointModel> getEffectPoints() {
		return editPreviewApi.getEffectPoints();
	}

	@Override
	public final int getDuration() {
		// The duration is read from the wrapped session on each call, not cached.
		return editSession.getSession().getDuration();
    }

    public DelegatingEffectSource(NleEditorWrapper editSession, EditPreviewApi editPreviewApi) {
        this.editSession=editSession;
        this.editPreviewApi=editPreviewApi;
    }

    @Override
    public final void apply(EffectData effectData) {
        // setValue on LiveData must run on the main thread and notifies active observers with
        // effectData.
        editPreviewApi.getEffectDataLiveData().setValue(effectData);
    }
}
