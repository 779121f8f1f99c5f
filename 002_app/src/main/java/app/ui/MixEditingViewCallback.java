/*
 * Lets a caller switch mix editing and seeking on or off.
 */
package app.ui;

public interface MixEditingViewCallback extends ApiComponent {
    public void setMixEnabled(boolean enabled);

    public void setSeekEnabled(boolean enabled);
}
