/*
 * Turns a raw response body into a parsed object; ResponseParser implements it.
 */
package app.ui;

public interface ResponseConverter {
    Object parse(byte[] bytes);
}
