/*
 * Process-wide holder for a contributor list and a count, created on first access.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.Contributor;

import java.util.List;

public final class ContributorCache {
    public static ContributorCache instance;
    public List<Contributor> contributors;
    public int count;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ContributorCache getInstance() {
        if (instance == null) {
            synchronized (ContributorCache.class) {
                if (instance == null) {
                    instance = new ContributorCache();
                }
            }
        }
        return instance;
    }
}
