/*
 * Builds a new AiselfDebugScene and hands it, with a null second argument, to LLLLLZIL on the
 * NavigationScene found from the fragment's parentScene. When the fragment has no parentScene or
 * no navigation scene is found, the scene is created but nothing else happens.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.aime.aimecreatenow.AiMeTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationDismissAction extends Lambda implements Function0<Unit> {
    public final AiMeTabFragment fragment;

    public NavigationDismissAction(AiMeTabFragment aiMeTabFragment) {
        this.fragment = aiMeTabFragment;
        super(0);
    }

    @Override
    public final Unit invoke() {
        AiMeTabFragment aiMeTabFragment = this.fragment;
        AiselfDebugScene debugScene = new AiselfDebugScene();
        ParentScene parentScene = aiMeTabFragment.parentScene;
        NavigationScene navigationScene = parentScene != null ? NavigationSceneFinder.find(parentScene) : null;
        if (navigationScene != null) {
            navigationScene.LLLLLZIL(debugScene, null);
        }
        return Unit.INSTANCE;
    }
}
