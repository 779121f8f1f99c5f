/*
 * Plain four-state enum with no wire numbers or adapter.
 */
package app.ui;

public enum LiveReservationState {
  SEND_REQUEST,
  GO_LIVE,
  SEND_RESERVATION,
  RESERVING;

  LiveReservationState() {
  }
}
