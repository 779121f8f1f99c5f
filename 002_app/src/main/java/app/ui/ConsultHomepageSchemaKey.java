/*
 * Schema key bound to the fixed name consult_homepage_schema.
 */
package app.ui;

public final class ConsultHomepageSchemaKey extends SchemaKeyBase {
    public ConsultHomepageSchemaKey() {
        super("consult_homepage_schema");
    }
}
