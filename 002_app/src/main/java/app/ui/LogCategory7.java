/*
 * Plain enum of four category constants with no fields or behaviour.
 */
package app.ui;

public enum LogCategory7 {
    Common,
    DataCollection,
    DataPackaging,
    DataUpload,
}
