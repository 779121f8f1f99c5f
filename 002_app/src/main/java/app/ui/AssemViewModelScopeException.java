package app.ui;

/**
 * when access the viewmodel too late, an exception which has no cause will throw
 */
public final class AssemViewModelScopeException extends AssemBaseException {
  /**
   * Default message points callers to createViewModelDirectly as the way to avoid this scope
   * failure.
   */
  public AssemViewModelScopeException() {
    this(
        "Can't access AssemViewModel with VMScope.Fragment after the nearest fragment is destroy of this Assem."
            + "You can set createViewModelDirectly = true when create this VM.");
  }

  public AssemViewModelScopeException(String message) {
    super(message);
  }
}
