/*
 * Supplies one fixed SQL statement per instance, picked in createQuery from the index passed to
 * the constructor, covering deletes and updates on several local tables. The caller binds each ?
 * placeholder in the order it appears in the text. Indexes without a case fall back to the parent
 * class's query.
 */
package app.ui;

public class SqlStatementProvider extends SharedStatement {
    /**
     * Only 0 through 26 have statements of their own.
     */
    public final int index;

    public SqlStatementProvider(AppDatabase database, int index) {
        super(database);
        this.index = index;
    }

    // The statement is chosen by the index given at construction.
    @Override
    public final String createQuery() {
        switch (this.index) {
            case 0:
                // Removes the ? oldest rows by timestamp; binding 50 deletes the 50
                // earliest-stamped rows.
                return "DELETE FROM ai_quick_reply WHERE rowid IN (SELECT rowid FROM ai_quick_reply ORDER BY timestamp ASC LIMIT ?)";
            case 1:
                return "DELETE FROM live_recordings_content_mapping WHERE create_time < ?";
            case 2:
                return "DELETE FROM live_recordings_content_mapping WHERE fragment_id = ?";
            case 3:
                return "DELETE FROM live_recordings_content_mapping";
            case 4:
                return "DELETE FROM AWEME_MESSAGE_KV WHERE CREATE_TIME < ?";
            case 5:
                return "DELETE FROM AWEME_MESSAGE_KV WHERE MSG_ID = ?";
            case 6:
                // Binds the conversation id first, then the sub-conversation id.
                return "UPDATE MESSAGE SET CLIENT_STATUS = 9 WHERE CONVERSATION_ID = ? AND SUB_CONVERSATION_ID = ?";
            case 7:
                // Here the new sub-conversation id binds first and the message id second.
                return "UPDATE MESSAGE SET SUB_CONVERSATION_ID = ? WHERE MESSAGE_ID = ?";
            case 8:
                return "DELETE FROM IM_BOT WHERE SCENE = ?";
            case 9:
                // The first ? is the api_path and the second is the number of rows to keep; the
                // kept start_time values come from the newest rows of the whole table, not just
                // that path.
                return "DELETE FROM aweme_detail where api_path = ? and start_time NOT IN (SELECT start_time FROM aweme_detail ORDER BY start_time DESC LIMIT ?)";
            case 10:
                return "DELETE FROM aweme_detail where start_time <= ?";
            case 11:
                return "DELETE FROM following_feed_consume where uid = ? and insert_time <= ?";
            case 12:
                return "DELETE FROM following_feed_consume where uid = ?";
            case 13:
                return "DELETE FROM skylight_live WHERE updated_at < ?";
            case 14:
                // Drops the ? least recently updated rows, chosen by updated_at in ascending
                // order.
                return "DELETE FROM skylight_live WHERE uid IN (SELECT uid FROM skylight_live ORDER BY updated_at ASC LIMIT ?)";
            case 15:
                return "UPDATE skylight_story_collection SET user_story = ? WHERE author_id = ?";
            case 16:
                return "DELETE FROM skylight_story_collection WHERE updated_at < ?";
            case 17:
                return "DELETE FROM aigc_workflow WHERE id = ?";
            case 18:
                return "UPDATE aigc_workflow SET central_registry = ? WHERE id = ?";
            case 19:
                return "UPDATE aigc_workflow SET workflow_state = ? WHERE id = ?";
            case 20:
                return "UPDATE aigc_workflow SET workflow_config = ? WHERE id = ?";
            case 21:
                return "UPDATE aigc_workflow SET creation_id_read_only = ? WHERE id = ?";
            case 22:
                return "UPDATE aigc_workflow SET server_task_id = ? WHERE id = ?";
            case 23:
                // Takes only the id; the counter is incremented in SQL, so no new value is bound.
                return "UPDATE aigc_workflow SET grade_down_count = grade_down_count + 1 WHERE id = ?";
            case 24:
                return "DELETE FROM following_frequent_user_new where uid = ? and author_id = ?";
            case 25:
                return "DELETE FROM following_frequent_user_new where uid = ?";
            case 26:
                return "DELETE FROM friends_v3_feeds_table WHERE uid = ?";
            default:
                // Any other index, including negatives, returns whatever the parent's createQuery
                // gives.
                return super.createQuery();
        }
    }
}
