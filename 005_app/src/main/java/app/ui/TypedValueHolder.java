/*
 * Holds a key at a position with a type descriptor and a string value; only the value can be
 * replaced after construction.
 */
package app.ui;

public final class TypedValueHolder {
    public final SurveyShowParams valueType;
    public final int position;
    public final String key;
    public String value;

    public TypedValueHolder(SurveyShowParams valueType, int position, String key, String value) {
        this.valueType = valueType;
        this.position = position;
        this.key = key;
        this.value = value;
    }
}
