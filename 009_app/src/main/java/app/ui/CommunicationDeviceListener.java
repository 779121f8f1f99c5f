/*
 * Forwards the system's communication-device changes into a mutable route flow, logging each
 * change's device type.
 */
package app.ui;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class CommunicationDeviceListener implements AudioManager.OnCommunicationDeviceChangedListener {

   public final MutableValueFlow<AudioRoute2> deviceLiveData;

   public CommunicationDeviceListener(ValueFlow deviceLiveData) {
      // The flow passed in must actually be a MutableValueFlow; any other ValueFlow fails this
      // cast at construction.
      this.deviceLiveData = (MutableValueFlow) deviceLiveData;
   }

   @Override
   public void onCommunicationDeviceChanged(AudioDeviceInfo device) {
      StringBuilder appendable = StringBuilderUtils.create();
      appendable.append("onCommunicationDeviceChanged: type=");
      Integer deviceType;
      // A null device is logged as type null and leaves the flow untouched.
      if (device != null) {
         deviceType = Integer.valueOf(device.getType());
      } else {
         deviceType = null;
      }

      appendable.append(deviceType);
      Logger44.logInfo("AudioEndPointManagerImpl", StringBuilderUtils.finish(appendable));
      if (device != null) {
         int type = device.getType();
         MutableValueFlow<AudioRoute2> liveData = this.deviceLiveData;
         AudioRoute2 route = AudioDeviceTypeMapper.toRouteType(type);
         // Types with no route keep the flow's previous value instead of clearing it.
         if (route != null) {
            liveData.setValue(route);
         }
      }
   }
}
