package app.ui;

import java.util.Iterator;

public final class ProductTypeConverter {

    /**
     * Scans PaywallScene entries in order and returns the first whose value equals i; when no
     * entry matches, it returns UNSPECIFIED instead of null.
     */
    public static PaywallScene fromValue(int i) {
        Iterator<PaywallScene> iterator = PaywallScene.getEntries().iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            } else {
                item = iterator.next();
            }
        } while (((PaywallScene) item).getValue() != i);

        PaywallScene scene = (PaywallScene) item;
        if (scene == null)
            scene = PaywallScene.UNSPECIFIED;
        return scene;
    }
}
