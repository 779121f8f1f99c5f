/*
 * Interface that adds no members of its own to PreloadServiceBase.
 */
package app.ui;

public interface SmartPreloadBridge extends PreloadServiceBase {
}
