/*
 * Writes typing recommendation rows into the typing_recommendation table and replaces any
 * conflicting row. createQuery supplies the statement with six placeholders, and bind fills them
 * from one entity.
 */
package app.ui;

public final class TypingRecommendationInsertAdapter extends InsertionAdapter<TypingRecommendationEntity> {
    public TypingRecommendationInsertAdapter(DatabaseHandle database) {
        super(database);
    }

    public final String createQuery() {
        // In SQLite, INSERT OR REPLACE deletes the row that clashes on a unique or primary key and
        // inserts the new one, so a second insert with the same key overwrites the first.
        return "INSERT OR REPLACE INTO `typing_recommendation` (`uid`,`input`,`sa_set_id`,`conversation_id`,`expiry`,`response`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Indices are 1-based and follow the column order in the query: uid, input, sa_set_id,
     * conversation_id, expiry, response.
     */
    public final void bind(SqlStatement sqlStatement, Object obj) {
        TypingRecommendationEntity typingRecommendationEntity = (TypingRecommendationEntity) obj;
        String str = typingRecommendationEntity.uid;
        // A null string is bound as SQL NULL and not skipped, so every placeholder gets a value.
        if (str == null) {
            ((FrameworkStatement) sqlStatement).bindNull(1);
        } else {
            ((FrameworkStatement) sqlStatement).bindString(1, str);
        }
        String str2 = typingRecommendationEntity.input;
        if (str2 == null) {
            ((FrameworkStatement) sqlStatement).bindNull(2);
        } else {
            ((FrameworkStatement) sqlStatement).bindString(2, str2);
        }
        String str3 = typingRecommendationEntity.saSetId;
        if (str3 == null) {
            ((FrameworkStatement) sqlStatement).bindNull(3);
        } else {
            ((FrameworkStatement) sqlStatement).bindString(3, str3);
        }
        String str4 = typingRecommendationEntity.conversationId;
        if (str4 == null) {
            ((FrameworkStatement) sqlStatement).bindNull(4);
        } else {
            ((FrameworkStatement) sqlStatement).bindString(4, str4);
        }
        ((FrameworkStatement) sqlStatement).bindLong(5, typingRecommendationEntity.expiry);
        // expiry, bound just above, is a primitive, so it needs no null branch.
        String str5 = typingRecommendationEntity.response;
        if (str5 == null) {
            ((FrameworkStatement) sqlStatement).bindNull(6);
        } else {
            ((FrameworkStatement) sqlStatement).bindString(6, str5);
        }
    }
}
