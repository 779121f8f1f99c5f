/*
 * An interface that adds a no-argument release method to ReleaseBase.
 */
package app.ui;

public interface Releasable2 extends ReleaseBase {


  void release();
}
