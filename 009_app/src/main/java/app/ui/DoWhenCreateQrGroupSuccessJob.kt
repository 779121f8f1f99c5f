/*
 * Tells the chat service's QR code invite agent that a QR group was created for the given effect
 * info, inside a trace section.
 */
package app.ui

suspend fun doWhenCreateQrGroupSuccessJob(effectInfo: EffectInfo) {
    TraceLogger.beginSection("GoCreateGroupHeaderProtocol@cb71.doWhenCreateQRGroupSuccess$1$1")
    ImServiceHolder.instance.chat().generateQRCodeInviteServiceAgent().onQrGroupCreated(effectInfo, null)
    TraceLogger.endSection("GoCreateGroupHeaderProtocol@cb71.doWhenCreateQRGroupSuccess$1$1")
}
