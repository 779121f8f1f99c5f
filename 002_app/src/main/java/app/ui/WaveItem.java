/*
 * Element type held in WaveEffectView's wave list; it declares only a no-argument constructor.
 */
package app.ui;

public final class WaveItem {
    public WaveItem() {
        throw null;
    }
}
