/*
 * PortraitChangeRunnable calls onChanged on each listener and never calls shouldNotify.
 */
package app.ui;

public interface PortraitListener {
    boolean shouldNotify();
    
    void onChanged();
}
