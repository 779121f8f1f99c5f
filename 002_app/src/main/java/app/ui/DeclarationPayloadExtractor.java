/*
 * Finds the declaration payload an Aweme carries for the DATE_LOC option. It scans the Aweme's
 * declaration list for an entry whose option equals that option's server value and takes that
 * entry's payload. The payload is discarded when it has neither a positive date nor a non-empty
 * location. Any exception, including the one from a null Aweme, is caught and turned into a null
 * result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.DeclarationInfoStruct;
import com.ss.android.ugc.aweme.feed.model.DeclarationOption;
import com.ss.android.ugc.aweme.feed.model.DeclarationPayload;

import java.util.Iterator;
import java.util.List;

public final class DeclarationPayloadExtractor {
    public static final DeclarationPayload extractPayload(Aweme aweme) {
        Object obj;
        Object result;
        try {
            List<DeclarationInfoStruct> declarationInfo = aweme.getDeclarationInfo();
            DeclarationPayload declarationPayload = null;
            if (declarationInfo != null) {
                Iterator<DeclarationInfoStruct> it = declarationInfo.iterator();
                // Stops at the first match, so later entries with the same option are ignored; obj
                // ends as null when nothing matches.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((DeclarationInfoStruct) obj).option == DeclarationOption.DATE_LOC.getServerValue()) {
                        break;
                    }
                }
                DeclarationInfoStruct declarationInfoStruct = (DeclarationInfoStruct) obj;
                if (declarationInfoStruct != null) {
                    declarationPayload = declarationInfoStruct.payload;
                }
            }
            // A missing payload or date counts as 0 and a missing location as empty, so a missing
            // payload always ends as null below.
            long longValue = (declarationPayload == null || declarationPayload.date == null) ? 0L : declarationPayload.date.longValue();
            String str = declarationPayload != null ? declarationPayload.location : null;
            if (str == null) {
                str = "";
            }
            // A payload with neither a date nor a location is treated as absent
            if (longValue <= 0 && str.length() <= 0) {
                declarationPayload = null;
            }
            result = declarationPayload;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        return (DeclarationPayload) (!Result2.isFailure_impl(result) ? result : null);
    }
}
