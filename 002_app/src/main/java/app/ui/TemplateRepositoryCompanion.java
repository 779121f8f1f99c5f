/*
 * Stateless singleton with no members, reached through the DEFAULT constant.
 */
package app.ui;

public final class TemplateRepositoryCompanion {
    public static final TemplateRepositoryCompanion DEFAULT=new TemplateRepositoryCompanion();
}
