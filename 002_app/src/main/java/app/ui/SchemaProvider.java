package app.ui;

/**
 * Registrable component that supplies the current spark schema parameters.
 */
public interface SchemaProvider extends HybridRegistrable {
    SparkSchemaParam2 getSchemaParam();
}
