/*
 * Startup task that asks UserHistoryService to fetch the upload status when a service is located.
 * It reports SUCCESS whether or not a service was found.
 */
package app.ui;

import X._03X3;

public final class UserHistoryUploadStatusFetchTask extends TaskBase2 {
   @Override
   public final String getTaskName() {
      return "ame_task_user_history_upload_status_fetch";
   }

   @Override
   public final Object execute(Object data, _03X3 cont) {
      UserHistoryService service = UserHistoryServiceLocator.getService();
      if (service != null) {
         service.fetchStatus();
      }

      return new ExtraConfigHolder(FetchStatus2.SUCCESS);
   }

   @Override
   public final boolean isOptional() {
      return false;
   }
}
