/*
 * Intercepts inner push messages of the nudge types and hands qualifying ones to the
 * nudge-and-streak service for display. handleMessage accepts a message only on channel 3, only
 * for a type the service supports and only with a template right type of 8, and it logs a receive
 * event before showing. onMessageShown logs exposure afterwards, using a different tracker and
 * label for right types 8 and 7. Persistence and silence both follow the nudge setting, and no
 * message is ever blocked.
 */
package app.ui

import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage

class NudgeMessageHandler : InnerPushInterceptor {
  override fun messageTypes(): IntArray = NudgePushTypes.TYPES

  override fun isBlocked(message: InnerPushMessage?): Boolean = false

  override fun isPersistent(message: InnerPushMessage?): Boolean = NudgeSettings.isEnabled()

  override fun isSilent(message: InnerPushMessage?): Boolean = NudgeSettings.isEnabled()

  override fun handleMessage(channelId: Int, message: InnerPushMessage?): Boolean {
    // Returning false declines the message, as every path that does not reach showNudge does.
    if (message == null || channelId != 3) return false

    val nudgeService = IMServiceProvider.get().imNudgeAndStreakService
    if (!nudgeService.supportsType(message.type)) return false

    val template = message.uiTemplate
    if (template?.rightType == 8) {
      LightInteractionService.get()
        ?.defaultTracker()
        ?.logReceive(
          InnerPushEventParams.enterFrom(),
          "inner_push",
          null,
          InnerPushEventParams.extraParams(message),
          null,
          "nudge",
        )

      // The callback reads listener when it runs, so a null listener only skips tracking.
      val shown = IMServiceProvider.get().imNudgeAndStreakService
        .showNudge(message) { listener?.track(message) }
      // The template flag is changed only after a successful show.
      if (shown) {
        // disable double click check for nudge
        message.getUiTemplate()?.setNeedDoubleClickCheck(false)
      }
      return shown
    }
    return false
  }

  override fun onMessageShown(holder: InnerPushHolder, message: InnerPushMessage?): LightInteractionView? {
    if (message != null) {
      val uiType = message.uiTemplate?.rightType
      if (uiType == 8) {
        LightInteractionService.get()
          ?.trackerByTag("tag_inner_push")
          ?.logExposure(
            message.getId().toString(),
            InnerPushEventParams.enterFrom(),
            "inner_push",
            null,
            InnerPushEventParams.extraParams(message),
            null,
            "nudge",
          )
      } else if (uiType == 7) {
        LightInteractionService.get()
          ?.defaultTracker()
          ?.logExposure(
            message.getId().toString(),
            InnerPushEventParams.enterFrom(),
            "inner_push",
            null,
            InnerPushEventParams.extraParams(message),
            null,
            "send_a_hi",
          )
      }
    }
    // No custom view is returned, so exposure logging is the only effect.
    return null
  }

  var listener: ActionTracker? = null
}
