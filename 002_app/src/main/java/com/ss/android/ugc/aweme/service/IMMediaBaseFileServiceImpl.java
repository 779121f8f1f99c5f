/*
 * Empty final subclass that adds nothing to MediaBaseFileService and cannot be extended further.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.MediaBaseFileService;

public final class IMMediaBaseFileServiceImpl extends MediaBaseFileService {
}
