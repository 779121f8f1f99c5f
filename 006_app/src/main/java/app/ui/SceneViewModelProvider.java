/*
 * Dependency provider that resolves the host activity from the bound chat list page scene each
 * time provide runs.
 */
package app.ui;

import androidx.annotation.NonNull;

public final class SceneViewModelProvider extends ProviderBase<HostActivity> {
    public final ChatListPageScene scene;

    public SceneViewModelProvider(ChatListPageScene scene) {
        this.scene = scene;
    }

    @Override
    public Object provide(@NonNull DiContainer diContainer) {
        return PostUtils.getActivity(scene);
    }
}
