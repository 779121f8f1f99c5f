/*
 * Page contract for a music list that exposes its content view, header, empty and loading checks,
 * and a loading trigger.
 */
package app.ui;

import android.view.View;

public interface MusicListView extends PageAbility {
    @Override
    String getEnterMethod();

    View getContentView();

    boolean hasHeader();

    boolean isEmpty();

    boolean isLoading();

    void showLoadingState();
}
