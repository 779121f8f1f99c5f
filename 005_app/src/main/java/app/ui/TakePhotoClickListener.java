/*
 * Click listener that, for a non-null view, tells the QR scan component to use the take-photo
 * source; the superclass constructor receives 700.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.qrcode.QRCodeScanAssem;

public final class TakePhotoClickListener
        extends DebouncedClickListener3 {

    public final QRCodeScanAssem scanAssem;

    public final void onTakePhotoClick(View view) {
        if (view == null) return;
        this.scanAssem.selectSource(ScanSource.TAKE_PHOTO);
    }

    public TakePhotoClickListener(QRCodeScanAssem qRCodeScanAssem) {
        super(700L);
        this.scanAssem = qRCodeScanAssem;
    }
}
