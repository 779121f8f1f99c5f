/*
 * Supplies the feed consumption login service. An instance registered with the service locator
 * wins; otherwise one shared fallback instance is created lazily and kept in a static locator
 * field. Both task methods submit the same consume task to the shared executor.
 */
package com.ss.android.ugc.aweme.feed.consumption.impl;

import common.FeedTasks;
import app.ui.ResourceManager;
import app.ui.ServiceLocator2;

import com.ss.android.ugc.aweme.feed.consume.IFeedConsumeLoginService;

public final class ConsumeLoginLoginServiceImpl implements
		IFeedConsumeLoginService {
	public static IFeedConsumeLoginService getInstance() {
		Object service = ServiceLocator2.getService(IFeedConsumeLoginService.class, false);
		if (service != null) {
			return (IFeedConsumeLoginService) service;
		}
		// Double-checked locking, so concurrent first callers create only one fallback instance.
		if (ServiceLocator2.feedConsumeLoginService == null) {
			synchronized (IFeedConsumeLoginService.class) {
				if (ServiceLocator2.feedConsumeLoginService == null) {
					ServiceLocator2.feedConsumeLoginService = new ConsumeLoginLoginServiceImpl();
				}
			}
		}
		return ServiceLocator2.feedConsumeLoginService;
	}

	@Override
	public final void runConsumeTask() {
		ResourceManager.getExecutor().execute(FeedTasks.consumeTask);
	}

	@Override
	public final void refreshConsumeTask() {
		ResourceManager.getExecutor().execute(FeedTasks.consumeTask);
	}
}
