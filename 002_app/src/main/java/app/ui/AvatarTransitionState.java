/*
 * Mutable sizes and running flag shared by avatar enter and exit animations.
 */
package app.ui;

public final class AvatarTransitionState {
   public int avatarSizeDp;
   public int avatarSizePx;
   public int containerWidthPx;
   public boolean running;
   public int viewHeightPx;
   public int viewWidthPx;
}
