/*
 * Bundles the six callbacks an edit-text screen invokes and gives the holder value semantics, so
 * two instances with equal callbacks compare, hash and print alike.
 */
package app.ui

public class EditTextActions(
  public val onClickAlbum: () -> Unit,
  public val clickConfigure: () -> Unit,
  public val generateRequest: () -> Unit,
  public val onBackPressedFromIme: () -> Unit,
  public val onPromptChanged: (String) -> Unit,
  public val onMobClickEdit: (MobClickEditEvent) -> Unit
) {
  /**
   * Equal only when all six callbacks are equal; lambdas without their own equals compare by
   * identity, so freshly created lambdas make two holders unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EditTextActions) {
      return false
    }
    if (onClickAlbum != other.onClickAlbum) {
      return false
    }
    if (clickConfigure != other.clickConfigure) {
      return false
    }
    if (generateRequest != other.generateRequest) {
      return false
    }
    if (onPromptChanged != other.onPromptChanged) {
      return false
    }
    if (onMobClickEdit != other.onMobClickEdit) {
      return false
    }
    if (onBackPressedFromIme != other.onBackPressedFromIme) {
      return false
    }
    return true
  }

  /**
   * Folds the same six fields that equals checks, with the usual factor 31 and in the same order,
   * so equal instances always hash equally.
   */
  override fun hashCode(): Int =
    ((((onClickAlbum.hashCode() * 31 + clickConfigure.hashCode()) * 31 + generateRequest.hashCode()) * 31 +
      onPromptChanged.hashCode()) * 31 + onMobClickEdit.hashCode()) * 31 + onBackPressedFromIme.hashCode()

  override fun toString(): String =
    "EPAIGCEditTextActions(clickAlbum=$onClickAlbum, clickConfigure=$clickConfigure, " +
      "generateRequest=$generateRequest, onPromptChanged=$onPromptChanged, " +
      "mobClickEditFunction=$onMobClickEdit, onBackPressedFromIme=$onBackPressedFromIme)"
}
