/*
 * Empty span whose NoCopySpan marker keeps it out of copied Spannable text.
 */
package app.ui;

import android.text.NoCopySpan;

public final class NoCopyMarkerSpan implements NoCopySpan {
}
