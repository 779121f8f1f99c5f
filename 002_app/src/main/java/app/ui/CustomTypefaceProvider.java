package app.ui;

import android.graphics.Typeface;

public final class CustomTypefaceProvider extends FontProviderBase {
    @Override
    public final Typeface createTypeface(String familyName, String useDefault, String useFontFile) {
        if (familyName == null) return null;
        Typeface typeface = TypefaceFactory.create(
                0.0f, 900, 17.0f, 1.0f, null, 0.0f, 100, null, 177
        );
        return typeface != null ? typeface : null;
    }
}
