/*
 * Decides whether an object matches, and builds the AIGCWorkflowException for an input.
 */
package app.ui;

public interface ErrorMatcher<INPUT> {
    AIGCWorkflowException createError(INPUT input);

    boolean matches(Object obj);
}
