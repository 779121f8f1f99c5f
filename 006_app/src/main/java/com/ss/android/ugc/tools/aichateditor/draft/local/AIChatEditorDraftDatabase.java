/*
 * Declares the abstract Room database for chat-editor drafts, exposing its one DAO through
 * draftDao; INSTANCE_LAZY wraps a RoomDatabaseProvider in a lazy value, and NO_MIGRATIONS is an
 * empty migration array.
 */
package com.ss.android.ugc.tools.aichateditor.draft.local;

import app.ui.AIChatEditorDraftDao;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.Migration;
import app.ui.RoomDatabase;
import app.ui.RoomDatabaseProvider;

public abstract class AIChatEditorDraftDatabase extends RoomDatabase {
    public static final Migration[] NO_MIGRATIONS = new Migration[0];
    public static final LazyValue<AIChatEditorDraftDatabase> INSTANCE_LAZY = LazyFactory.lazy(new RoomDatabaseProvider());

    public abstract AIChatEditorDraftDao draftDao();
}
