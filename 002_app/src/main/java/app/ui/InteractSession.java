/*
 * Interaction session exposing enter context, mode, id and source, with reset and clear.
 */
package app.ui;

public interface InteractSession {
   EnterContext2 getEnterContext();

   int getMode();

   String getSessionId();

   void reset();

   String getSource();

   void clear();
}
