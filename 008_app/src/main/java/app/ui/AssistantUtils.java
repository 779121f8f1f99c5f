/*
 * Turns assistant domain objects into request parameter maps and payloads, and turns errors into
 * failure records. streamingParams is merged into command params, request params and the preview
 * map, so each outgoing request carries the enable_brain_text_delta value. toPreviewResult folds
 * preview items into a key-to-text map. buildInitialQuestionCommand assembles asset ids, title,
 * description and an optional model setting into a start command.
 */
package app.ui;

import com.google.gson.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.b0;

public final class AssistantUtils {
    /**
     * Built once when the class is initialized and shared by every caller.
     */
    public static final SerializationFormat format = SerializationFormats.create(new FormatConfigBlock());

    public static final Map<String, String> streamingParams() {
        // The flag is read on every call and not cached, so a change to the switch applies to the
        // next map built. String.valueOf sends it as the text true or false.
        boolean enableStreaming = BooleanBranchers.isEnabled("tt_photo_text_ai_assistant_support_streaming");
        return MapUtils.mapOf(new Pair("enable_brain_text_delta", String.valueOf(enableStreaming)));
    }

    /**
     * Walks the cause chain, starting with the throwable itself, and returns the first AgentError
     * found. It returns null when there is none or when the input is null, because the loop then
     * never runs.
     */
    public static final AgentError findAgentError(Throwable $this$agentError) {
        Throwable cur = $this$agentError;
        while (cur != null) {
            if (cur instanceof AgentError) {
                return (AgentError) cur;
            }
            cur = cur.getCause();
        }
        return null;
    }

    // Uses the primary texts when every entry has one, otherwise the fallback texts.
    public static final PreviewResult toPreviewResult(PreviewPayloadSource $this$toPreviewResult) {
        // First pass: maps each entry's key to its primary text and drops entries that have none.
        // PreviewOther items are skipped, and any other item type throws UnknownStateException.
        List pairs = new ArrayList();
        for (PreviewItem it : $this$toPreviewResult.items) {
            Pair id = null;
            if (it instanceof PreviewEntry) {
                PreviewEntryData d = ((PreviewEntry) it).data;
                String primaryText = d.primaryText;
                if (primaryText != null) {
                    id = new Pair(d.key, primaryText);
                }
            } else if (!(it instanceof PreviewOther)) {
                throw new UnknownStateException();
            }
            if (id != null) {
                pairs.add(id);
            }
        }
        final Map primaryTexts = MapUtils2.toMap(pairs);

        // Only entries are counted, not PreviewOther items, so the check below asks whether every
        // entry gave a primary text. Example: three entries with distinct keys but only two
        // primary texts give 2 != 3, so the fallback path runs.
        int entryCount = 0;
        for (PreviewItem it2 : $this$toPreviewResult.items) {
            if (it2 instanceof PreviewEntry) {
                entryCount += 1;
            }
        }
        // This is the only path that passes true to build. With no entries, entryCount is 0, so
        // the fallback path runs and builds an empty map with false.
        if (entryCount > 0 && primaryTexts.size() == entryCount) {
            return $this$toPreviewResult.build(
                    primaryTexts,
                    true);
        }

        // Second pass: entries without a fallback text are dropped, so the result can have fewer
        // keys than there are entries. Unknown item types still throw.
        List pairs2 = new ArrayList();
        for (PreviewItem it3 : $this$toPreviewResult.items) {
            if (it3 instanceof PreviewEntry) {
                PreviewEntryData d2 = ((PreviewEntry) it3).data;
                String fallback = d2.fallbackText;
                if (fallback != null) {
                    pairs2.add(new Pair(d2.key, fallback));
                }
                continue;
            }
            if (!(it3 instanceof PreviewOther)) {
                throw new UnknownStateException();
            }
        }
        return $this$toPreviewResult.build(MapUtils2.toMap(pairs2), false);
    }

    /**
     * The message comes first from the AgentError in the cause chain, if it has a message, then
     * from the throwable's own message, then from a fixed default. The code is 0 when no
     * AgentError is found.
     */
    public static final SendFailure toSendFailure(Throwable $this$toSendFailure) {
        Throwable throwable = $this$toSendFailure;
        final AgentError error = findAgentError(throwable);
        String message = error == null ? null : error.getErrorMessage();
        if (message == null) {
            message = throwable.getMessage();
            if (message == null) {
                message = "Send message failed";
            }
        }
        int code = error == null ? 0 : error.getErrorCode();
        return new SendFailure(message, code);
    }

    public static final Map<String, String> buildCommandParams(AssistantCommand $this$buildCommandParams) {
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("photo_assistant_command", $this$buildCommandParams.name);
        pairs[1] = new Pair("app_language", AppLanguage.current());

        // The maps are merged in this order: the command's own params, then the command name and
        // current app language, then the streaming flag.
        Map pairsToMap = MapUtils2.plus(MapUtils2.plus($this$buildCommandParams.params, MapUtils2.pairsToMap(pairs)), streamingParams());
        return pairsToMap;
    }

    public static final PhotoAssistantPayload toRequestPayload(PhotoAssistantRequest $this$toRequestPayload) {
        // streamingParams is read once and the same map is used for both params and the preview
        // map, so the two never disagree within one payload.
        Map streaming = streamingParams();
        return new PhotoAssistantPayload(
                $this$toRequestPayload.sessionId,
                $this$toRequestPayload.messageId,
                $this$toRequestPayload.content,
                MapUtils2.plus($this$toRequestPayload.params, streaming),
                MapUtils.mapOf(new Pair("can_insert_streaming_message", "1")),
                $this$toRequestPayload.attachments,
                $this$toRequestPayload.flags,
                MapUtils2.plus(MapUtils2.pairsToMap(new Pair[]{new Pair("sender_preview", "sender_preview"), new Pair("quote_preview", "quote_preview"), new Pair("receiver_preview", "receiver_preview")}), streaming));
    }

    public static final AssistantCommand buildInitialQuestionCommand(List<AssistantAsset> $this$buildInitialQuestionCommand, InitialQuestionInput request) {
        String it;

        List assetIds = new ArrayList();
        for (AssistantAsset e : $this$buildInitialQuestionCommand) {
            // Keeps only non-null ids for which b0.LJJJJIZL returns false.
            if ((it = e.assetId) != null && !b0.LJJJJIZL(it)) {
                assetIds.add(it);
            }
        }

        ParamMap2 params = new ParamMap2();
        JsonArrayBuilder assetArray = new JsonArrayBuilder();
        // Each id becomes a JSON primitive, and the whole array is stored in its string form, so
        // asset_ids holds a single string value.
        for (Object element : assetIds) {
            JsonValueFactory factory = JsonFactories.instance;
            ((ArrayList) assetArray.content).add(element == null ? JsonNullValue.INSTANCE : new JsonPrimitiveWrapper(element, true));
        }
        params.put("asset_ids", new JsonArrayWrapper(assetArray.content).toString());

        // A null title or description is sent as an empty string, so both keys are always present.
        String str = request.title;
        if (str == null) {
            str = "";
        }
        params.put("title", str);
        String str2 = request.description;
        if (str2 == null) {
            str2 = "";
        }
        params.put("description", str2);

        String agentModel;
        // The setting is read with Boolean.FALSE as the default. A String is used as it is and a q
        // is converted with LJIJJLI. Anything else, including the Boolean default or a failed
        // conversion, becomes an empty string.
        Object value = BtmSettings.get().getValue("tt_photo_text_ai_assistant_agent_support_model", Boolean.FALSE);
        if (value instanceof String) {
            agentModel = (String) value;
        } else {
            try {
                if (!(value instanceof q)) {
                    agentModel = "";
                } else {
                    agentModel = ((q) value).LJIJJLI();
                }
            } catch (Throwable ignored) {
                agentModel = "";
            }
        }
        String trimmedModel = b0.LJLJI(agentModel).toString();

        // The result of b0.LJLJI decides this. agent_model is added only when that text is
        // non-empty, so an unset setting leaves the key out.
        if (trimmedModel.length() > 0) {
            params.put("agent_model", trimmedModel);
        }

        return new AssistantCommand("start_initial_questioning", MapUtils.copyOf(params));
    }
}
