/*
 * DefaultValueKey typed as a map from Long to UserInfo, whose default is MapDefaults.emptyMap().
 */
package app.ui;

import java.util.Map;

public final class UserMapHolder extends DefaultValueKey<Map<Long, ? extends UserInfo>> {
    public UserMapHolder() {
        super(MapDefaults.emptyMap());
    }
}
