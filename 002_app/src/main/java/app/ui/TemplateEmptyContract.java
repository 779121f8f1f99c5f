/*
 * ApiComponent interface that declares no members of its own.
 */
package app.ui;

public interface TemplateEmptyContract extends ApiComponent {

}
