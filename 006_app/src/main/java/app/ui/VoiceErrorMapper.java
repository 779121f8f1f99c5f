/*
 * Translates raw voice engine error codes into tracking outputs in two steps. fromCode sorts each
 * integer into a VoiceErrorCode category. toTrackOutput reduces that category to its own numeric
 * value plus a coarse SUCCESS, NO_VOICE or FAIL result. The raw input code is not kept in the
 * output.
 */
package app.ui;

public final class VoiceErrorMapper {
   public static final int CODE_OK = 0;

   // Maps a raw voice engine error code to its tracking output.
   public static VoiceBoxTrackOutput fromCode(int code) {
      VoiceErrorCode errorCode;
      // Negative codes are initialization failures, several sharing one category; 1001 to 1099 are
      // request, audio and ASR outcomes; the 4000 range covers network, file, recorder, memory and
      // decode errors; 5000 is external.
      switch (code) {
         // -3, -2 and -1 each get their own INIT category.
         case -3:
            errorCode = VoiceErrorCode.INIT_START_WITHOUT_INIT;
            break;
         case -2:
            errorCode = VoiceErrorCode.INIT_CREATE_INSTANCE_FAILED;
            break;
         case -1:
            errorCode = VoiceErrorCode.INIT_GET_OPTION_FAILED;
            break;
         // Six codes between -1200 and -1207 collapse into INIT_PETREL_FAILED; -1203 and -1204 are
         // not listed and end in UNKNOWN.
         case -1207:
         case -1206:
         case -1205:
         case -1202:
         case -1201:
         case -1200:
            errorCode = VoiceErrorCode.INIT_PETREL_FAILED;
            break;
         // -1100 to -1104 and -1110 all become INIT_AUTH_FAILED; -1105 to -1109 fall to the
         // default.
         case -1110:
         case -1104:
         case -1103:
         case -1102:
         case -1101:
         case -1100:
            errorCode = VoiceErrorCode.INIT_AUTH_FAILED;
            break;
         case -1000:
            errorCode = VoiceErrorCode.INIT_WRONG_STATE;
            break;
         // -700 and -710 share one category; -701 to -709 are not matched.
         case -710:
         case -700:
            errorCode = VoiceErrorCode.INIT_RECORD_ENV_OR_BPEA_FAILED;
            break;
         case -600:
            errorCode = VoiceErrorCode.INIT_SIGNAL_FAILED;
            break;
         // The widest group: -500 to -504 and -401 to -410, fifteen codes, all become
         // INIT_AUDIO_ENGINE_FAILED, while -400 has its own category.
         case -504:
         case -503:
         case -502:
         case -501:
         case -500:
         case -410:
         case -409:
         case -408:
         case -407:
         case -406:
         case -405:
         case -404:
         case -403:
         case -402:
         case -401:
            errorCode = VoiceErrorCode.INIT_AUDIO_ENGINE_FAILED;
            break;
         case -400:
            errorCode = VoiceErrorCode.INIT_OPEN_FILE_FAILED;
            break;
         case -202:
            errorCode = VoiceErrorCode.INIT_ADDRESS_INVALID;
            break;
         // -200 and -201 share a category; -202 is separate.
         case -201:
         case -200:
            errorCode = VoiceErrorCode.INIT_CODEC_UNSUPPORTED;
            break;
         case -102:
         case -101:
         case -100:
            errorCode = VoiceErrorCode.INIT_CRONET_FAILED;
            break;
         case 1001:
            errorCode = VoiceErrorCode.INVALID_REQUEST;
            break;
         case 1002:
            errorCode = VoiceErrorCode.PERMISSION_DENIED;
            break;
         case 1003:
            errorCode = VoiceErrorCode.QPS_LIMITED;
            break;
         case 1004:
            errorCode = VoiceErrorCode.COUNT_LIMITED;
            break;
         case 1005:
            errorCode = VoiceErrorCode.SERVER_BUSY;
            break;
         case 1006:
            errorCode = VoiceErrorCode.SYSTEM_INTERRUPTION;
            break;
         // 1010 and 1011 share one category, as do 1013 and 1014 below; 1007 to 1009 are unlisted.
         case 1010:
         case 1011:
            errorCode = VoiceErrorCode.AUDIO_TOO_LONG_OR_LARGE_PACKET;
            break;
         case 1012:
            errorCode = VoiceErrorCode.INVALID_AUDIO_FORMAT;
            break;
         case 1013:
         case 1014:
            errorCode = VoiceErrorCode.NO_VOICE;
            break;
         case 1020:
            errorCode = VoiceErrorCode.ASR_WAITING_TIMEOUT;
            break;
         case 1021:
            errorCode = VoiceErrorCode.ASR_PROCESSING_TIMEOUT;
            break;
         case 1022:
            errorCode = VoiceErrorCode.ASR_PROCESSING_ERROR;
            break;
         case 1099:
            errorCode = VoiceErrorCode.ASR_UNKNOWN;
            break;
         // Codes from 4000 up each have their own category; for example, 4042 becomes
         // RECORDER_ENQUEUE_FAILED.
         case 4000:
            errorCode = VoiceErrorCode.NETWORK_CONNECT_TIMEOUT;
            break;
         case 4001:
            errorCode = VoiceErrorCode.NETWORK_RECEIVE_TIMEOUT;
            break;
         case 4002:
            errorCode = VoiceErrorCode.INVALID_RESPONSE;
            break;
         case 4003:
            errorCode = VoiceErrorCode.NETWORK_LIB_ERROR;
            break;
         case 4004:
            errorCode = VoiceErrorCode.NETWORK_CONNECT_FAILED;
            break;
         case 4010:
            errorCode = VoiceErrorCode.AUDIO_ENCODING_ERROR;
            break;
         case 4011:
            errorCode = VoiceErrorCode.CREATE_CONNECTION_FAILED;
            break;
         case 4030:
            errorCode = VoiceErrorCode.FILE_RECORDER_READ_FAILED;
            break;
         case 4031:
            errorCode = VoiceErrorCode.FILE_RECORDER_WRITE_FAILED;
            break;
         case 4040:
            errorCode = VoiceErrorCode.RECORDER_WRONG_BUF_QUEUE;
            break;
         case 4041:
            errorCode = VoiceErrorCode.RECORDER_WRITE_FAILED;
            break;
         case 4042:
            errorCode = VoiceErrorCode.RECORDER_ENQUEUE_FAILED;
            break;
         case 4043:
            errorCode = VoiceErrorCode.RECORDER_SET_FORMAT_FAILED;
            break;
         case 4044:
            errorCode = VoiceErrorCode.RECORDER_SET_CALLBACK_FAILED;
            break;
         case 4045:
            errorCode = VoiceErrorCode.RECORDER_SET_ENABLE_FAILED;
            break;
         case 4046:
            errorCode = VoiceErrorCode.RECORDER_START_FAILED;
            break;
         case 4047:
            errorCode = VoiceErrorCode.RECORDER_RENDER_FAILED;
            break;
         case 4048:
            errorCode = VoiceErrorCode.RECORDER_INIT_FAILED;
            break;
         case 4070:
            errorCode = VoiceErrorCode.OUT_OF_MEMORY;
            break;
         case 4090:
            errorCode = VoiceErrorCode.AUDIO_DATA_DECODE_FAILED;
            break;
         case 5000:
            errorCode = VoiceErrorCode.EXTERNAL_ERROR;
            break;
         // Anything not listed, including 0 and any positive code outside these values, becomes
         // UNKNOWN.
         default:
            errorCode = VoiceErrorCode.UNKNOWN;
            break;
      }
      // The result code in the output comes from the category's getValue, not from the input.
      return toTrackOutput(errorCode);
   }

   public static VoiceBoxTrackOutput toTrackOutput(VoiceErrorCode errorCode) {
      // Only SUCCESS and NO_VOICE keep a distinct result; every other category, UNKNOWN included,
      // reports FAIL. Example: fromCode(1014) gives NO_VOICE, and fromCode(4000) gives FAIL.
      // SUCCESS is reachable only by passing it here directly, since fromCode never yields it.
      int value = errorCode.getValue();
      VoiceResult result;
      switch (errorCode) {
         case SUCCESS:
            result = VoiceResult.SUCCESS;
            break;
         case NO_VOICE:
            result = VoiceResult.NO_VOICE;
            break;
         default:
            result = VoiceResult.FAIL;
            break;
      }
      return new VoiceBoxTrackOutput(value, result);
   }
}
