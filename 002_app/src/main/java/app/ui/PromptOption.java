package app.ui;

/**
 * A list item that carries a label and a prompt id.
 */
public interface PromptOption extends ListItem2 {

    java.lang.String getLabel();

    java.lang.String getPromptId();
}
