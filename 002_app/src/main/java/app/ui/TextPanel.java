package app.ui;

/**
 * Panel showing a title and subtitle with a configurable maximum length.
 */
public interface TextPanel extends ApiComponent {
    void setMaxLength(int maxLength);
    void setSubtitle(String subtitle);
    void setTitle(String title);

    void show();


}
