/*
 * Subclass of IBusinessConfig that declares no members of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig;

public class BulletinBusinessConfig extends IBusinessConfig {
}
