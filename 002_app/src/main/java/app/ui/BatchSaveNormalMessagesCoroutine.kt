/*
 * Sorts a batch of message bodies into null, not-enabled and saveable groups, and gives each body
 * a ListMsgProcessResult. Both functions are extensions on BatchProcessMessageBodyUseCase and
 * share its context and messageStore. The private saver looks up each body's stored message,
 * validates the pair, builds a replacement message and passes all replacements to
 * messageStore.saveMessages in one call. Results are grouped by outcome rather than kept in input
 * order: null bodies first, then not-enabled bodies, then validation failures, then save outcomes.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import kotlinx.coroutines.withContext

/**
 * Returns one result per input body; an empty list gives an empty result list, because every later
 * step maps over empty collections.
 */
suspend fun BatchProcessMessageBodyUseCase.batchSaveNormalMessages(
    msgSource: Int,
    bodies: List<MessageBody?>,
    conversationId: String,
    extras: Map<String, String>?
): List<ListMsgProcessResult> {
    val results = mutableListOf<ListMsgProcessResult>()
    context.logger().debugWithTag(
        "SaveMessageBodyToDBUseCase",
        "saveOrHandleWithBadgeInfo save msg begin: body msgId ${
            bodies.map { body -> body?.server_message_id }
        } msgSource $msgSource"
    )
    val (nullBodies, notNullBodies) = bodies.partition { it == null }

    // These entries carry a null messageBody, because only null elements land in nullBodies.
    results += nullBodies.map { body ->
        ListMsgProcessResult(
            saveAction = SaveAction.EMPTY_MSG_BODY,
            message = null,
            isMessageNull = false,
            saveResult = SaveResult(
                saveStatus = SaveStatus.MESSAGE_BODY_NULL,
                scene = "process_msg_body_use_case"
            ),
            false,
            messageBody = body
        )
    }

    context.logger().debugWithTag(
        "SaveMessageBodyToDBUseCase",
        "saveOrHandleWithBadgeInfo save body null: body msgId ${
            nullBodies.map { body -> body?.server_message_id }
        } msgSource $msgSource"
    )

    // filterNotNull only narrows the type here. MessageUtils.checkEnabled decides, and only a
    // saveStatus of OK lets a body through.
    val (canSaveBodies, cannotSaveBodies) = notNullBodies.filterNotNull()
        .map { e ->
            val result = MessageUtils.checkEnabled(e)
            e to result
        }.partition { it.second.saveStatus == SaveStatus.OK }

    // Rejected bodies keep the status that checkEnabled returned, so callers see why each one was
    // skipped.
    val enableResults = cannotSaveBodies.map (
        { (body, enableResult) ->
            context.logger().debugWithTag(
                "SaveMessageBodyToDBUseCase",
                "saveOrHandleWithBadgeInfo save not enable: body msgId ${body.server_message_id} msgSource $msgSource"
            )

            ListMsgProcessResult(
                saveAction = SaveAction.MSG_NOT_ENABLED,
                message = null,
                isMessageNull = false,
                saveResult = enableResult,
                false,
                messageBody = body
            )
        }
    )
    results += enableResults
    // This runs last, so save outcomes always follow the rejected entries in the returned list.
    results += saveNormalMessages(
        msgSource,
        conversationId,
        canSaveBodies.map { it.first },
        extras
    )
    return results
}

/**
 * withContext moves the store lookups and the batch save onto the IO dispatcher, and the caller
 * suspends until they finish.
 */
private suspend fun BatchProcessMessageBodyUseCase.saveNormalMessages(
    msgSource: Int,
    conversationId: String,
    bodies: List<MessageBody>,
    extras: Map<String, String>?
): MutableList<ListMsgProcessResult> = withContext(context.dispatchers().io()) {
    val results = mutableListOf<ListMsgProcessResult>()

    context.logger().debugWithTag(
        "SaveMessageBodyToDBUseCase",
        "saveOrHandleNormalMessages save msg begin: body msgId ${
            bodies.map { body -> body.server_message_id }
        } msgSource $msgSource"
    )

    // With no bodies, nothing is looked up or saved, and an empty list is returned.
    if (bodies.isNotEmpty()) {
        val curUserId = context.uid
        val messageBodiesWithMessage = bodies.map { body ->
            val clientId = body.ext?.get("s:client_message_id") ?: ""
            // The lookup depends on which ids are present. A positive server id together with a
            // client id uses findByIds, and either id alone uses the matching single lookup. If
            // neither is present, no lookup is made and the body is treated as new. For example,
            // server_message_id 0 with a client id present goes to findByClientId.
            val bag: ChatMessage? =
                if (body.server_message_id <= 0 && clientId.isEmpty()) {
                    null
                } else if (clientId.isEmpty()) {
                    messageStore.findByServerId(body.server_message_id)
                } else if (body.server_message_id <= 0) {
                    messageStore.findByClientId(clientId)
                } else {
                    messageStore.findByIds(body.server_message_id, clientId)
                }
            // Attachments are read from the stored message here, before MessageFactory builds its
            // replacement, so AttachmentHelper later receives the stored attachments.
            BodyWithMessage(
                body = body,
                bag = bag,
                attachments = bag?.attachments
            )
        }

        val messageBodiesToProcess =
            messageBodiesWithMessage.map { messageBodyWithMessage ->
                val handleResult = MessageUtils.validate(
                    context,
                    messageBodyWithMessage.bag,
                    messageBodyWithMessage.body,
                    5
                )
                messageBodyWithMessage to handleResult
            }.partition { it.second.saveStatus == SaveStatus.OK }

        // Bodies that fail validation are not saved. isMessageNull records whether no stored copy
        // existed.
        val messageProcessResultValidMessage = messageBodiesToProcess.second.map {
            val (messageBodyWithMessage, processResult) = it
            ListMsgProcessResult(
                saveAction = ProcessedAction.PROCESSED,
                message = null,
                isMessageNull = messageBodyWithMessage.bag == null,
                saveResult = processResult,
                false,
                messageBody = messageBodyWithMessage.body
            )
        }

        results += messageProcessResultValidMessage

        val shouldSetServerMessageAuditInfo: Boolean =
            context.options().imConfig.keepServerAuditInfo

        val messageBodiesWithMessageValid = messageBodiesToProcess.first.map {
            val (messageBodyWithMessage, _) = it
            val clientId = messageBodyWithMessage.body.ext?.get("s:client_message_id") ?: ""
            var localExt: Map<String, String>? = null
            // Audit keys are picked from the stored message only when one exists and
            // keepServerAuditInfo is on. Otherwise localExt stays null, and the entry gets no ext
            // update.
            messageBodyWithMessage.bag?.let {
                localExt = if (shouldSetServerMessageAuditInfo) {
                    MessageExtUtils.pickLocalExt(it, MessageExtUtils.KEYS)
                } else {
                    null
                }
            }

            val newBag = MessageFactory.create(
                context = context,
                clientMessageId = clientId,
                bagFromDB = messageBodyWithMessage.bag,
                messageBody = messageBodyWithMessage.body,
                messageDirection = 5,
                messageSource = msgSource
            )

            newBag.updateMentionLocalExt(curUserId)

            // Caller extras are merged only when the map is non-empty; a null or empty map leaves
            // the new message's local ext as built.
            if (extras?.isNotEmpty() == true) {
                newBag.putLocalExt(extras)
            }

            BodyWithMessageAndBag(
                bag = newBag,
                oldBag = messageBodyWithMessage.bag,
                serverMessageAuditInfo = localExt,
                attachments = messageBodyWithMessage.attachments,
                messageBody = messageBodyWithMessage.body
            )
        }

        // The store receives each new message paired with its stored copy, plus an ext update
        // keyed by uuid for each entry with audit info. Updates where both changed and removed are
        // empty are dropped. Only the first element of each saved pair is kept, and the later
        // contains check compares it by equality with the built messages.
        val savedMessages = messageStore.saveMessages(
            conversationId,
            messageBodiesWithMessageValid.map { it.bag to it.oldBag },
            messageBodiesWithMessageValid.filter { it.serverMessageAuditInfo != null }.associate {
                it.bag.uuid to ExtUpdate.compute(it.serverMessageAuditInfo!!, it.bag.localExt, extras)
            }.filter { !(it.value.changed.isEmpty() && it.value.removed.isEmpty()) }
        ).saved.map { it.first }.toSet()
        val messageProcessResultValidResult = messageBodiesWithMessageValid.map {
            val processResult = if (savedMessages.contains(it.bag)) {
                val bag = it.bag
                // Finds the first entry with the same uuid, which may be the current entry itself.
                val savedEntry =
                    messageBodiesWithMessageValid.find { otherBodiesWithMessageAndBag ->
                        otherBodiesWithMessageAndBag.bag.uuid ==
                            bag.uuid
                    }
                if (savedEntry != null) {
                    AttachmentHelper.onMessageSaved(context, savedEntry.attachments, bag, msgSource)
                }
                // Listeners and the uuid tracker are told about the message only after its
                // attachments are handled.
                context.components().message.saveNotifier().notifySaved(bag)
                context.components().domain.uuidTracker().markSaved(bag.uuid)
                context.logger().debugWithTag(
                    "SaveMessageBodyToDBUseCase",
                    "save message success, svrId ${bag.msgId}, isNew ${savedEntry == null || savedEntry.oldBag == null}"
                )
                ProcessedAction.PROCESSED
            } else {
                // A failed save is reported to the event tracker rather than thrown, so the rest
                // of the batch still gets its results.
                context.components().reporting().eventTracker.reportException(
                    "SaveMessageBodyToDBUseCase",
                    IllegalStateException(
                        "save message failed, svrId ${it.bag.msgId}, isNew ${it.oldBag == null}, source: $msgSource"
                    )
                )
                SaveAction.INSERT_MSG_INTO_DB_FAIL
            }
            // Both outcomes use a fresh SaveResult.create(), so only saveAction tells success from
            // failure. isMessageNull is true when no stored copy existed.
            ListMsgProcessResult(
                saveAction = processResult,
                message = it.bag,
                isMessageNull = it.oldBag == null,
                saveResult = SaveResult.create(),
                false,
                messageBody = it.messageBody
            )
        }

        results += messageProcessResultValidResult
    }
    results
}
