/*
 * Builds the Room database for chat editor drafts, stored as ai_chat_editor_draft.db under the
 * application context; each invoke runs a fresh builder.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.draft.local.AIChatEditorDraftDatabase;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class DraftDatabaseFactory extends LambdaBase implements Function0<AIChatEditorDraftDatabase> {
    public DraftDatabaseFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ((AppContextHolder3)AppContextHolder3.instance).getClass();
        // Copying with length 0 yields an empty array, so no migrations are registered whatever
        // NO_MIGRATIONS holds.
        return Room2
                .databaseBuilder(AppContextHolder3.getContext(), AIChatEditorDraftDatabase.class, "ai_chat_editor_draft.db")
                .addMigrations(Arrays.copyOf(AIChatEditorDraftDatabase.NO_MIGRATIONS, 0))
                .build();
    }
}
