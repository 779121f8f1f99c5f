/*
 * Returns schema parameters from an optional holder, or null when built without one; the
 * registration id comes from BaseBidHolder.
 */
package app.ui;

public final class SchemaProviderImpl extends BaseBidHolder implements SchemaProvider {
    public final SchemaParamHolder holder;

    public SchemaProviderImpl(SchemaParamHolder schemaParamHolder) {
        this.holder = schemaParamHolder;
    }

    @Override
    public final SparkSchemaParam2 getSchemaParam() {
        SchemaParamHolder schemaParamHolder = this.holder;
        if (schemaParamHolder != null) {
            return schemaParamHolder.get();
        }
        return null;
    }
}
