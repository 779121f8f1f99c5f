/*
 * Base type for the outcome of running board migration steps.
 */
package app.ui;

public abstract class BoardMigrationResult {
}
