/*
 * Passes the content of the chosen AI style item to the editor state's onItemSelected handler; the
 * controller must be a BaseEditFragment.
 */
package app.ui;

public final class ItemActionListener2
    implements ValueListener<AIStyleItem> {
  public final AIStyleController controller;

  public ItemActionListener2(AIStyleController aIStyleController) {
    this.controller = aIStyleController;
  }

  @Override
  public final void handle(IndexedItem5<AIStyleItem> indexedItem) {
    AIStyleItem value = indexedItem.item;
    ((EffectEditorState) ((BaseEditFragment) this.controller).getEditorState()).onItemSelected
        .invoke(value.content);
  }
}
