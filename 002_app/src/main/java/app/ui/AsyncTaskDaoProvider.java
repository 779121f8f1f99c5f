/*
 * Fetches the async task data source by reading CreationAsyncTaskDatabase.DATABASE and asking it
 * for its asyncTaskDao.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDatabase;

public final class AsyncTaskDaoProvider {
    public static final CreationTaskDataSource getAsyncTaskDao() {
        return CreationAsyncTaskDatabase.DATABASE.getValue().asyncTaskDao();
    }
}
