/*
 * Declares the read side of an editor service: start and end times, counts, per-key version, item
 * count and state, quota, settings, device id, conversation title, and config loading into string
 * maps. Most methods have the compiled suspend-function shape. They take a Continuation typed with
 * the real result and return Object. getDefaultConfig, setListener, removeItem and
 * buildQueryParams are the plain synchronous ones.
 */
package app.ui;

import java.util.Map;

public interface AIChatEditorService extends ApiComponent {
    /**
     * Interface fields are implicitly public static final, so this one shared defaults object can
     * be reached through the interface type.
     */
    EditorDefaults DEFAULT = EditorDefaults.INSTANCE;

    Object getStartTime(Continuation<? super Long> continuation);

    Object getEndTime(Continuation<? super Long> continuation);

    Object getCount(Continuation<? super Integer> continuation);

    Object getVersion(String str, Continuation<? super Integer> continuation);

    Object getItemCount(String str, Continuation<? super Integer> continuation);

    Object getState(String str, Continuation<? super Integer> continuation);

    Object getRemainingQuota(Continuation<? super Integer> continuation);

    Object getTotalCount(Continuation<? super Integer> continuation);

    Object getPendingCount(Continuation<? super Integer> continuation);

    Object getFailedCount(Continuation<? super Integer> continuation);

    MobFieldDescriptor getDefaultConfig();

    void setListener(EditorListener editorListener);

    void removeItem(String str);

    Object getConversationTitle(ChatMessage2 conversation2, Continuation<? super String> continuation);

    Object getDeviceId(Continuation<? super String> continuation);

    Object getSetting(String str, Continuation<? super String> continuation);

    Object resolvePath(String path, String root, Continuation<? super String> callback);

    /**
     * Unlike loadFilteredConfigs, this returns the String-to-String map at once and takes only
     * fixed MobField descriptors, passed as varargs.
     */
    Map<String, String> buildQueryParams(MobField<MobFieldDescriptor, ?>... mobFieldArr);

    Object loadFilteredConfigs(MobField<MobFieldDescriptor, ?>[] mobFieldArr, DynamicMobField<AIChatEditorService>[] dynamicMobFieldArr, Continuation<? super Map<String, String>> continuation);

    Object loadConfigs(DynamicMobField<AIChatEditorService>[] dynamicMobFieldArr, Continuation<? super Map<String, String>> continuation);
}
