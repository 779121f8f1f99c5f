/*
 * Defines a contract with two no-argument methods, start and stop.
 */
package app.ui;

public interface PlaybackControl2 {
   void start();

   void stop();
}
