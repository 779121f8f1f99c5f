/*
 * Interface that extends BaseExtension without adding any methods.
 */
package app.ui;

public interface ConfigExtension extends BaseExtension {

}
