/*
 * Receives a resource id and whether the request is a preload.
 */
package app.ui;

public interface ResourceCallback {
  void onResult(String resourceId, boolean preload);
}
