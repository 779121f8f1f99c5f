/*
 * Dependency provider that returns the scene context of the bound chat list page scene. The
 * context is read each time provide runs, not at construction.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.scene.Scene;

public final class ContextProvider9 extends ProviderBase<Context> {
    
    public final ChatListPageScene scene;
    
    public ContextProvider9(ChatListPageScene scene) {
        this.scene = scene;
    }

    @NonNull
    @Override
    public Object provide(@NonNull DiContainer diContainer) {
        return ((Scene) scene).requireSceneContext();
    }
}
