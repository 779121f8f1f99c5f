/*
 * Bottom-tab feature for the live tab: it is always enabled, does nothing on initialize, builds a
 * LiveTabScene on the shared container, and builds the tab's tip config from the live tab's name
 * and tag.
 */
package app.ui;

import android.content.Context;

import tab.AppContextHolder;

public final class LiveTabProvider implements BottomTabFeature {
    public final DiContainer container;

    public LiveTabProvider(DiContainer container2) {
        this.container = container2;
    }

    @Override
    public final BottomTabItem provideScene() {
        return new LiveTabScene(this.container);
    }

    @Override
    public final TabTipConfig createBottomTabItem(AppContextHolder stateListener) {
        // The title string is looked up through the Context resolved from the container, and the
        // open-on-live flag comes from the launch params' mToLive.
        return new TabTipConfig(this.container.resolve(Context.class, null).getString(EditorTabType.LIVE.getNameResId()), EditorTabType.LIVE.getTag(), "live", stateListener.getLaunchParams().mToLive, null, null, false, null, null, 496);
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final void initialize(AppContextHolder context) {
    }
}
