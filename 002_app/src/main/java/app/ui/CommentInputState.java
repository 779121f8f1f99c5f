/*
 * Holds a comment input's name, its mutable expanded, pending and text state, and a locked value.
 */
package app.ui;

public final class CommentInputState {
   public boolean expanded;
   public final String name;
   public boolean pending;
   public String text;
   public final Boolean locked;

   public CommentInputState() {
      this("", "");
   }

   public CommentInputState(String name, String text) {
      this.name = name;
      // Both constructors end here, so locked is false for every instance.
      this.locked = Boolean.valueOf(false);
      this.text = "";
   }
}
