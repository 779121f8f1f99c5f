/*
 * View contract for the Twitter bind flow: loading, success with two strings, and error.
 */
package app.ui;

public interface TwitterAuthView extends BaseView {

    void showLoading();

    void onBindSuccess(final String str, final String str2);

    void showError(String str);
}
