/*
 * Zero-argument lambda that builds a new BulletinArchiveSettingsRepository(0) on each invoke, with
 * no caching of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.archive.BulletinArchiveSettingsRepository;

import kotlin.jvm.functions.Function0;

public final class ArchiveSettingsRepositoryLazy extends Lambda implements Function0 {
	@Override
	public final Object invoke() {
		return new BulletinArchiveSettingsRepository(0);
	}

	public ArchiveSettingsRepositoryLazy() {
		super(0);
	}
}
