/*
 * Integer setting whose constructor always passes 1 and true to BaseSetting.
 */
package app.ui;

public final class DefaultOneSetting extends BaseSetting<Integer> {

    public DefaultOneSetting() {
        super(1, true);
    }

}
