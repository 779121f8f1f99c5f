/*
 * Supplies an Activity on demand; implementations decide which one is returned.
 */
package app.ui;

import android.app.Activity;

public interface ActivityProvider3 {
   Activity get();
}
