/*
 * Forwards a nullable state to the controller's onStateChange, bracketed by trace enter and exit
 * calls.
 */
package app.ui

suspend fun BagIconBubbleStateCoroutine(controller: EducationBubbleController, state: Int?) {
    TraceLogger.enter("SeaLiveBagIconEducationBubbleController@4d1c.onStateChange\$1");
    controller.onStateChange(state);
    TraceLogger.exit("SeaLiveBagIconEducationBubbleController@4d1c.onStateChange\$1");
}
