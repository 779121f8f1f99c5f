/*
 * Bottom bar listener that forwards each added name, in list order, to AudioComponent.addName.
 */
package app.ui;

import java.util.List;

public final class StringListListener implements BottomBarListener {
    public final AudioComponent component;

    public StringListListener(AudioComponent audioComponent) {
        this.component = audioComponent;
    }

    @Override // app.ui.BottomBarListener
    public final void onAdded(List<String> preferredNames) {
        AudioComponent audioComponent = this.component;
        // An empty list makes no calls, and duplicate names are each passed on, since no filtering
        // is done here.
        for (String str : preferredNames) {
            audioComponent.addName(str);
        }
    }

    @Override // app.ui.BottomBarListener
    public final void onRemoved(List<String> list) {
    }
}
