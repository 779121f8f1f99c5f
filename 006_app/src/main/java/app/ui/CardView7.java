/*
 * Card component: read its text, set visibility via a boxed Boolean, or dismiss it.
 */
package app.ui;

public interface CardView7 extends ApiComponent {

    String getText();

    void dismiss();

    void setVisible(Boolean visible);
}
