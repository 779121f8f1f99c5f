/*
 * Network stacks that an interceptor plan can apply to.
 */
package app.ui;

public enum NetworkLibrary {
    URL_CONNECTION,
    OKHTTP,
    TTNET,
    SANDBOX
}
