/*
 * Formats MixStudio text by passing the context, text and a copy of the varargs array to
 * TextFormatter.format.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.util;

import app.ui.TextFormatter;

import android.content.Context;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioTextService;

import java.util.Arrays;

public final class MixStudioTextServiceImpl implements MixStudioTextService {
    @Override // com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioTextService
    public final String getString(Context context, String text, Object... args) {
        // Arrays.copyOf with the full length hands the formatter a new array of the same
        // arguments, not the caller's own array.
        return TextFormatter.format(context, text, Arrays.copyOf(args, args.length));
    }
}
