/*
 * Looks up the navigation back-stack entry for a destination id through the NavController that
 * hosts the captured fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

public final class NavBackStackEntryLambda extends LambdaBase implements Function0<NavBackStackEntry> {
    public final int destinationId;
    public final Fragment fragment;

    public NavBackStackEntryLambda(Fragment fragment, int destinationId) {
        super(0);
        this.fragment = fragment;
        this.destinationId = destinationId;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        NavController findNavController = NavHostFragment.findNavController(this.fragment);
        // getBackStackEntry throws IllegalArgumentException when no entry for destinationId is on
        // the back stack. Invoke it only while that destination is present.
        NavBackStackEntry backStackEntry = findNavController.getBackStackEntry(this.destinationId);
        return backStackEntry;
    }
}
