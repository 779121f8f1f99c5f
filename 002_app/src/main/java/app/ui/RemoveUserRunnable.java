/*
 * Runnable that erases one user's entry from the repository's Keva store inside a trace section;
 * if the repository returns no Keva instance, nothing is erased.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class RemoveUserRunnable implements Runnable {
    public final PoiPlayNumRepository repository;
    public final String userId;

    public RemoveUserRunnable(PoiPlayNumRepository poiPlayNumRepository, String str) {
        this.repository = poiPlayNumRepository;
        this.userId = str;
    }

    public final void run() {
        TraceLogger.beginSection("PoiPlayNumRepository@c8ad.removeUser$1");
        try {
            PoiPlayNumRepository poiPlayNumRepository = this.repository;
            Keva keva = poiPlayNumRepository.getKeva();
            // getKeva can return null, so the erase is guarded rather than assumed.
            if (keva != null) {
                // The user id is used directly as the Keva key.
                keva.erase(this.userId);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PoiPlayNumRepository@c8ad.removeUser$1");
    }
}
