/*
 * Kinds of JSON values, such as Str, that the condition matchers check against.
 */
package app.ui;

public enum ValueType3 {
    Int,
    Str,
    Bool,
    Array,
    Constant,
    Null;

    public static final ValueTypeParser Companion = new ValueTypeParser();
}
