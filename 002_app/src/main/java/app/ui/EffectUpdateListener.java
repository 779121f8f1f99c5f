/*
 * Single callback, onOperate, taking no arguments and returning nothing.
 */
package app.ui;

public interface EffectUpdateListener {
   void onOperate();
}
