/*
 * Zero-argument function that returns the result of getEditModel on the stored
 * EditAutoCutComponent, so unlike the Unit-returning wrappers its invoke yields a value to the
 * caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class VideoPublishEditModelGetter extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        return ((EditAutoCutComponent) this.receiver).getEditModel();
    }

    public VideoPublishEditModelGetter(EditAutoCutComponent editAutoCutComponent) {
        super(0, editAutoCutComponent, EditAutoCutComponent.class, "getVideoPublishEditModel", "getVideoPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
    }
}
