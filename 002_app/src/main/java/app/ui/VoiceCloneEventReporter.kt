/*
 * Builds and logs analytics events for the voice-clone flow: the intro and agreement pages,
 * recording, training, listening, saving and leaving. reportCreateAiVoice stores the entry
 * context, a first-enter flag and the template origin in shared fields that several later reports
 * read, so it should run before them. First-enter flags are kept in a Keva repo under keys that
 * include the user id. addCommonParams appends the template and editor-pro entrance fields.
 */
package app.ui

import com.bytedance.keva.Keva

object VoiceCloneEventReporter {
    /**
     * The repo is opened only when .value is first read, not when the object is created.
     */
    private val kevaLazy = lazy { Keva.getRepo(":voiceClone") }
    /**
     * Read once when the object is initialized; a null id falls back to an empty string.
     */
    private val userId = AccountServiceHolder.service().getCurUserId() ?: ""
    /**
     * The user id suffix keeps flags separate per account; for example, id 42 gives
     * agreement_first_enter42.
     */
    private val agreementFirstEnterKey = "agreement_first_enter$userId"
    private val recordFirstEnterKey = "record_first_enter$userId"
    /**
     * These three fields keep their defaults until reportCreateAiVoice sets them.
     */
    private var enterFrom = ""
    private var isFirstEnter = true
    private var isFromCreateTemplate = false

    /**
     * is_editor_pro is 1 for editor_pro_sound or editor_pro_tts. editorpro_entrance is tts only
     * for editor_pro_tts and sound for every other context, including contexts outside the editor.
     */
    private fun addCommonParams(params: EventParams, context: String, isFromCreateTemplate: Boolean) {
        params.put("is_from_create_template", if (isFromCreateTemplate) "1" else "0")
        params.put("is_editor_pro", if (context == "editor_pro_sound" || context == "editor_pro_tts") "1" else "0")
        params.put("editorpro_entrance", if (context == "editor_pro_tts") "tts" else "sound")
    }

    fun getCurrentEnterFrom() = enterFrom

    fun reportClickFinishRecording(isAuto: Int, recordingTime: Long) {
        val params = EventParams()
        params.put("enter_from", enterFrom)
        // putInt takes the value first and the key second.
        params.putInt(if (isFirstEnter) 1 else 0, "is_first_enter")
        params.putInt(isAuto, "is_auto")
        // The Long is narrowed with toInt, so values outside the Int range wrap around.
        params.putInt(recordingTime.toInt(), "recording_time")
        addCommonParams(params, enterFrom, isFromCreateTemplate)
        
        EventLogger.logEvent("click_finish_recording", params.map)
    }

    fun reportListenVop(isStart: Boolean) {
        val params = EventParams()
        params.put("enter_from", enterFrom)
        params.putInt(if (isFirstEnter) 1 else 0, "is_first_enter")
        // false is reported as pause.
        params.put("type", if (isStart) "start" else "pause")
        addCommonParams(params, enterFrom, isFromCreateTemplate)

        EventLogger.logEvent("click_listen_vop", params.map)
    }

    fun reportCreateAiVoice(context: String, type: String, isFromCreateTemplate: Boolean) {
        enterFrom = context
        // A missing key defaults to 1, so a user with nothing stored counts as a first enter;
        // nothing in this object writes recordFirstEnterKey.
        isFirstEnter = kevaLazy.value.getInt(recordFirstEnterKey, 1) == 1
        // The field is qualified with the object name because the parameter shadows it.
        VoiceCloneEventReporter.isFromCreateTemplate = isFromCreateTemplate
        val params = EventParams()
        params.put("enter_from", context)
        params.put("action_type", type)
        params.putInt(if (isFirstEnter) 1 else 0, "is_first_enter")
        params.put("user_id", userId)
        addCommonParams(params, context, isFromCreateTemplate)

        EventLogger.logEvent("create_your_ai_voice", params.map)
    }

    fun reportSignUpIntroPage(context: String) {
        // Only the first visit of the intro page per user is reported as a first enter
        if (kevaLazy.value.getInt(agreementFirstEnterKey, 1) == 1) {
            val params = EventParams()
            params.put("enter_from", context)
            params.putInt(1, "is_first_enter")
            params.put("user_id", userId)

            EventLogger.logEvent("enter_vop_sign_up_intro_page", params.map)

            // Storing 0 sends every later visit by this user to the else branch with
            // is_first_enter 0; this method does not update enterFrom.
            kevaLazy.value.storeInt(agreementFirstEnterKey, 0)
        } else {
            val params = EventParams()
            params.put("enter_from", context)
            params.putInt(0, "is_first_enter")
            params.put("user_id", userId)

            EventLogger.logEvent("enter_vop_sign_up_intro_page", params.map)
        }
    }

    fun reportLeavePage(state: Int, context: String) {
        // States 2 and 3 map to fixed recording and processing page names. Any other state reports
        // the caller's context; for example, state 1 with context intro gives current_page intro.
        val pageName = when (state) {
            2 -> "record_page_recording"
            3 -> "record_page_processing"
            else -> context
        }
        val params = EventParams()
        params.put("enter_from", enterFrom)
        addCommonParams(params, enterFrom, isFromCreateTemplate)
        params.put("current_page", pageName)

        EventLogger.logEvent("leave_vop_page", params.map)
    }

    /**
     * This event uses only the passed context and omits is_first_enter and the common params.
     */
    fun reportRecordingComplete(context: String, status: String) {
        val params = EventParams()
        params.put("enter_from", context)
        params.put("user_id", userId)
        params.put("status", status)

        EventLogger.logEvent("recording_complete", params.map)
    }

    fun reportSaveVoice(context: String, status: String) {
        val params = EventParams()
        params.put("enter_from", context)
        params.put("user_id", userId)
        params.put("status", status)
        params.putInt(if (isFirstEnter) 1 else 0, "is_first_enter")
        addCommonParams(params, context, isFromCreateTemplate)

        EventLogger.logEvent("save_vop_voice", params.map)
    }

    /**
     * The common params use the passed context with the stored template flag, and no
     * is_first_enter is sent.
     */
    fun reportVoiceStartOver(context: String) {
        val params = EventParams()
        params.put("enter_from", context)
        addCommonParams(params, context, isFromCreateTemplate)

        EventLogger.logEvent("voice_start_over", params.map)
    }

    /**
     * The passed context replaces the stored enterFrom, but the stored first-enter and template
     * flags are still used.
     */
    fun reportTapRecording(isSuccess: Int, context: String, errorCode: String) {
        val params = EventParams()
        params.put("enter_from", context)
        params.putInt(if (isFirstEnter) 1 else 0, "is_first_enter")
        params.put("user_id", userId)
        params.putInt(isSuccess, "is_success")
        params.put("error_code", errorCode)
        addCommonParams(params, context, isFromCreateTemplate)

        EventLogger.logEvent("tap_recording", params.map)
    }

    fun reportAgreementPage(actionType: String) {
        val params = EventParams()
        params.put("enter_from", enterFrom)
        params.putInt(if (isFirstEnter) 1 else 0, "is_first_enter")
        params.put("action_type", actionType)
        addCommonParams(params, enterFrom, isFromCreateTemplate)

        EventLogger.logEvent("vop_agreement_page", params.map)
    }

    fun reportTrainResult(isSuccess: Int, processingTime: Long, errorCode: String) {
        val params = EventParams()
        params.put("enter_from", enterFrom)
        params.putInt(if (isFirstEnter) 1 else 0, "is_first_enter")
        params.putInt(isSuccess, "is_success")
        params.put("error_code", errorCode)
        // processingTime is narrowed to Int, like recordingTime.
        params.putInt(processingTime.toInt(), "processing_time")
        addCommonParams(params, enterFrom, isFromCreateTemplate)

        EventLogger.logEvent("vop_train_result", params.map)
    }
}
