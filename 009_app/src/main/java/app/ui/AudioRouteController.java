/*
 * Exposes the current audio route, its state, a route setter and an enabled flag.
 */
package app.ui;

public interface AudioRouteController {

   AudioDeviceTypeMapper deviceMapper = AudioDeviceTypeMapper.INSTANCE;

   AudioRoute2 getRoute();

   StateFlow3 getState();

   void setRoute(AudioRoute2 route);

   boolean isEnabled();
}
