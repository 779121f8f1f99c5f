/*
 * Stateless singleton that PromptApi exposes as its Companion constant.
 */
package app.ui;

public final class PromptApiHolder {

    public static final PromptApiHolder INSTANCE = new PromptApiHolder();
}
