/*
 * Factory that builds MentionPanelViewModel from an entry point, a scene id and a params map
 * captured at construction. The CreationExtras overloads hand off to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel;

import java.util.Map;

public final class MentionPanelViewModelFactory implements ViewModelProvider.Factory {
    public final String entryPoint;
    public final String sceneId;
    public final Map<String, String> params;

    public MentionPanelViewModelFactory(String entryPoint, String sceneId, Map<String, String> params) {
        this.entryPoint = entryPoint;
        this.sceneId = sceneId;
        this.params = params;
    }

    @Override
    public final ViewModel create(AssemClass assemClass, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromAssemClass(this, assemClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromClass(this, cls, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // There is no class check: every request yields a new MentionPanelViewModel, cast
        // unchecked to T, and each model receives the same params map reference.
        return (T) new MentionPanelViewModel(this.entryPoint, this.sceneId, this.params);
    }
}
