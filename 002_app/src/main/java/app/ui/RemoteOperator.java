/*
 * Declares suspend-style remote requests that take a url and method, plus two extra string
 * parameters in one overload.
 */
package app.ui;

public interface RemoteOperator {

    Object requestWithParams(String url, String method, ContinuationFrame continuation);

    Object requestWithParams(String url, String method, String param1, String param2, ContinuationFrame continuation);
}
