/*
 * Base type for carousel modes, each of which reports a numeric mode id.
 */
package app.ui;

public abstract class StageMode {
   public abstract int getModeId();
}
