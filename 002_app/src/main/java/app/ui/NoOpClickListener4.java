/*
 * Single shared click listener that ignores the clicked view and calls handleClick on the
 * AssetDownloader instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener4 implements View.OnClickListener {
    public static final NoOpClickListener4 instance = new NoOpClickListener4();

    @Override
    public final void onClick(View v) {
        AssetDownloader.getInstance().handleClick();
    }
}
