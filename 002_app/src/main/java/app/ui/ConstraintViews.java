/*
 * Resolves the ids a ConstraintGroup references into actual views under the given root. A null
 * root gives an empty list, and ids with no matching view are skipped.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintViews {

    public static List<View> findReferencedViews(ConstraintGroup constraintGroup, ViewGroup root) {
        List<View> views = new ArrayList<>();
        for (int viewId : constraintGroup.getReferencedIds()) {
            View view;
            // The result keeps the order of getReferencedIds, and an id listed twice adds its view
            // twice.
            if (root != null && (view = root.findViewById(viewId)) != null) {
                views.add(view);
            }
        }
        return views;
    }
}
