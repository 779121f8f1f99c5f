/*
 * Tracks the audio devices the system reports as added or removed and turns each change into route
 * updates for a shared sync task. Each callback maps the tracked devices to routes before and
 * after applying the change, skipping devices that map to null and collapsing duplicates into a
 * set. It then pushes the full new route set under the "System" source and notifies only the
 * routes that appeared or vanished. Because routes are compared rather than devices, adding a
 * second device whose route is already present reports an empty change.
 */
package app.ui;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.ArrayList;
import java.util.Set;

public final class AudioDeviceWatcher extends AudioDeviceCallback {

   /**
    * Devices seen so far; both callbacks mutate it and read it twice, so it must hold the state
    * from just before the current change when a callback starts.
    */
   public final ActionSheetHolder<AudioDeviceInfo> devices = new ActionSheetHolder<AudioDeviceInfo>();

   public final AiMojiSyncTask syncTask;

   public AudioDeviceWatcher(AiMojiSyncTask syncTask) {
      this.syncTask = syncTask;
   }

   @Override
   public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
      StringBuilder log = new StringBuilder("onAudioDevicesAdded: ");
      ArrayList<Integer> types = new ArrayList<>(addedDevices.length);
      for (AudioDeviceInfo info : addedDevices) {
         types.add(Integer.valueOf(info.getType()));
      }
      Logger44.logInfo("AudioEndPointManagerImpl", log.append(types).toString());

      ActionSheetHolder<AudioDeviceInfo> holder = devices;
      ArrayList<AudioRoute2> destination = new ArrayList<>();

      for (AudioDeviceInfo it : holder) {
         AudioRoute2 route = AiMojiSyncTask.mapRoute(it);
         if (route != null) {
            destination.add(route);
         }
      }

      Set<AudioRoute2> oldDevices = ListUtils3.toSet(destination);
      // The old routes are snapshotted before this mutation; swapping the order would make old and
      // new sets equal and hide every added route.
      ListUtils2.addAll(this.devices, addedDevices);
      holder = this.devices;
      destination = new ArrayList<>();

      for (AudioDeviceInfo it : holder) {
         AudioRoute2 route = AiMojiSyncTask.mapRoute(it);
         if (route != null) {
            destination.add(route);
         }
      }

      Set<AudioRoute2> newDevices = ListUtils3.toSet(destination);
      String instance = "System";
      this.syncTask.updateDevices(instance, newDevices);
      // Example: old routes {A} and new routes {A, B} give added {B}; removed is always empty in
      // this callback.
      Set<AudioRoute2> addedRoutes = SetUtils2.difference(newDevices, oldDevices);
      Set removedRoutes = EmptyItemSet.INSTANCE;
      this.syncTask.notifyDevicesChanged(addedRoutes, removedRoutes);
   }

   @Override
   public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
      StringBuilder log = new StringBuilder("onAudioDevicesRemoved: ");
      ArrayList<Integer> types = new ArrayList<>(removedDevices.length);
      for (AudioDeviceInfo info : removedDevices) {
         types.add(Integer.valueOf(info.getType()));
      }
      Logger44.logInfo("AudioEndPointManagerImpl", log.append(types).toString());

      ActionSheetHolder<AudioDeviceInfo> holder = devices;
      ArrayList<AudioRoute2> destination = new ArrayList<>();

      for (AudioDeviceInfo it : holder) {
         AudioRoute2 route = AiMojiSyncTask.mapRoute(it);
         if (route != null) {
            destination.add(route);
         }
      }

      Set<AudioRoute2> oldDevices = ListUtils3.toSet(destination);
      // Removal happens after the old snapshot, mirroring the add path, so the difference below
      // sees the state on both sides of the change.
      this.devices.removeAll(ArrayUtils.toList(removedDevices));
      holder = this.devices;
      destination = new ArrayList<>();

      for (AudioDeviceInfo it : holder) {
         AudioRoute2 route = AiMojiSyncTask.mapRoute(it);
         if (route != null) {
            destination.add(route);
         }
      }

      Set<AudioRoute2> newDevices = ListUtils3.toSet(destination);
      String instance = "System";
      this.syncTask.updateDevices(instance, newDevices);
      Set addedRoutes = EmptyItemSet.INSTANCE;
      // Example: old routes {A, B} and new routes {A} give removed {B}; added is always empty
      // here.
      Set removedRoutes = SetUtils2.difference(oldDevices, newDevices);
      this.syncTask.notifyDevicesChanged(addedRoutes, removedRoutes);
   }
}
