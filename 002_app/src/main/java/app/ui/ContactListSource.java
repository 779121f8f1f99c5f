/*
 * Extends ContactSourceBase with loading a PiItem list for a Context and returning a uid.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface ContactListSource extends ContactSourceBase {
    List<PiItem> loadPiList(Context context);

    String getUid();
}
