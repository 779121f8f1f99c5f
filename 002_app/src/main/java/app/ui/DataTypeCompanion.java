package app.ui;

/** DataType 的伴生对象 */
public final class DataTypeCompanion {
}
