/*
 * Gson TypeToken subclass that carries BulletinChannelAccessControl as a runtime type for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinChannelAccessControl;

public final class ChannelAccessControlType extends TypeToken<BulletinChannelAccessControl>{}
