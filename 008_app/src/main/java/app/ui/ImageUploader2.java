/*
 * The upload contract is a continuation-taking method that produces an UploadContext.
 * AssistantHooks.instance is exposed as DEFAULT.
 */
package app.ui;

public interface ImageUploader2 {
    AssistantHooks DEFAULT = AssistantHooks.instance;

    public Object upload(UploadContext uploadContext, Continuation<? super UploadContext> continuation);
}
