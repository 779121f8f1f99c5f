/*
 * Two-argument callback that takes a collection as its second argument and submits it to the list
 * state of the navigation's list view, ignoring the first argument and always returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditToolBottomNavigation;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorationStateUpdater extends LambdaBase implements Function2 {

    public final DecorationEditToolBottomNavigation navigation;

    public DecorationStateUpdater(final DecorationEditToolBottomNavigation navigation) {
        super(2);
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Collection copied = (Collection) p2;
        DecorationEditToolBottomNavigation nav = navigation;
        PowerListView listView = (PowerListView) nav.listViewLazy.getValue();
        // The lazily obtained list view or its state may be null; in either case the collection is
        // dropped without error.
        if (listView != null) {
            ListState2 state = listView.getState();
            if (state != null) {
                state.submitList(copied, null);
            }
        }
        return Unit.INSTANCE;
    }
}
