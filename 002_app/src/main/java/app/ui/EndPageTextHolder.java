/*
 * Four mutable text slots, all starting null, with no behavior.
 */
package app.ui;

public final class EndPageTextHolder {
    public String thirdText = null;
    public String firstText = null;
    public String secondText = null;
    public String fourthText = null;
}
