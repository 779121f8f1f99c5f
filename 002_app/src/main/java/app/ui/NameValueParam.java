/*
 * Read-only view of a named value together with an array of Parameter entries.
 */
package app.ui;

public interface NameValueParam {
    public String getName();
    public Parameter[] getParameters();
    public String getValue();
}
