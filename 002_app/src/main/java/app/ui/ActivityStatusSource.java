/*
 * Supplies the request that asks for contacts' active status, built when asked.
 */
package app.ui;

public interface ActivityStatusSource {
    ActiveStatusRequest getActivityStatusParams();
}
