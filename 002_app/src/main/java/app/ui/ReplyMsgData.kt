/*
 * Reply data pairing one message with its ReplyMessageType origin.
 */
package app.ui

public data class ReplyMsgData(val message: ChatMessage2, val origin: ReplyMessageType) :
  ReplyDataSpec
