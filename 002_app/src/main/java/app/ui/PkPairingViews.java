/*
 * Holds the avatar image view and text view of a PK pairing row, looked up by id once from the
 * given view.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import online.lihon.tiktok.R;

final public class PkPairingViews {
    public final ImageView avatarView;
    public final StyledTextView textView;

    public PkPairingViews(View view) {
        this.avatarView = (ImageView) view.findViewById(R.id.ezf);
        this.textView = (StyledTextView) view.findViewById(R.id.jui);
    }
}
