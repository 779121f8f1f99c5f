/*
 * Adapts a ViewModelHost to ToolHost. The lifecycle owner comes straight from the container.
 * Services, including the EditorPanelView3 host, are resolved by ServiceResolver from the
 * container's lifecycle owner and DI container. Tool clicks are set on the container's
 * toolClickData LiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelBridge implements ToolHost {
    public final ViewModelHost container;

    public ViewModelBridge(ViewModelHost container) {
        this.container = container;
    }

    @Override
    public SceneHost getLifecycleOwner() {
        return this.container.lifecycleOwner;
    }

    @Override
    public EditorPanelView3 getHost() {
        return (EditorPanelView3) findService(EditorPanelView3.class);
    }

    @Override
    public <T> T findService(Class<T> service) {
        ViewModelHost host = this.container;
        return ServiceResolver.resolve(host.lifecycleOwner, host.getDiContainer(), service);
    }

    @Override
    public void sendToolClick(ToolClick toolClick) {
        ((MutableLiveData) this.container.toolClickData).setValue(toolClick);
    }
}
