/*
 * Runnable that fetches the host's current Editable through EncodedInvoker and stores it as a
 * Spannable in the page view model's edit data. It then refreshes the content and logs the active
 * index and typed length. run wraps this in trace begin and end calls and swallows only throwables
 * that ExceptionFilter reports as ignorable.
 */
package app.ui;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.DecorationTextEditContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

// Copies the edited text into the page view model after a text change.
public final class CharacterCountTextWatcherTask implements Runnable {
    public final ParagraphEditText host;

    public final DecorationTextEditContentAssem assem;

    public CharacterCountTextWatcherTask(ParagraphEditText host, DecorationTextEditContentAssem assem) {
        this.host = host;
        this.assem = assem;
    }

    public final void updateContent() {
        // The value returned by EncodedInvoker.call may be null and is handled just below.
        Editable text = EncodedInvoker.call(this.host, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6Hdp8p2dajPEzaberr82x20o4vCrKMa/aXFrEFeRvrkjWhf3Z3/00bgsMv64gdPDlhnh+BszvJqFI6sUZGTBenKS/NA9Kg/bV+CLQcL3SCZu4Ju0JDQEnmLZL5HaUpT9sBREygNh0PxZ5UFGtzBTgElh/VlgWJMHBStmuz9NkeMr11io1pkK5YLoHG5/G/50UUQbuKrQYUMv+DdJxEnw2CV+FHo8et+/NQSgwKRrI6evJYoaX1pF2S4AQ/0wvZNHT/dSer8dyASix7E/rYU1VaNuq/+fqrc77jBCkWcFRIm9JH27dH/HvUG7QR6bSgXzp5ZR8hwwzlRaLJyWbzGHjkbmzT8mleNbug5k1k9XyV5Wrw==", null));
        Spannable valueOf;
        // Null text becomes an empty SpannableStringBuilder, so contentText is never set to null
        // here and the logged length is then 0.
        if (text == null || (valueOf = SpannableString.valueOf(text)) == null) {
            valueOf = new SpannableStringBuilder();
        }
        AssemVMLazy assemVMLazy = this.assem.viewModelLazy;
        FullyCustomizedBoardEditPageViewModel viewModel = (FullyCustomizedBoardEditPageViewModel) assemVMLazy.getValue();
        // The edit data is written before refreshContent so that the refresh works on the new
        // text.
        viewModel.getEditData().contentText = valueOf;
        viewModel.refreshContent();
        Logger13.info("Decoration_edit_content", "[4-Input] activeIdx=" + this.assem.activeIdx() + " typedLen=" + valueOf.length());
    }

    @Override
    public final void run() {
        TraceLogger.begin("DecorationTextEditContentAssem@da57.addListener$listener$1$afterTextChanged$1");
        try {
            updateContent();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        // A rethrown throwable leaves this line unreached, so end only follows begin on the normal
        // and ignored paths.
        TraceLogger.end("DecorationTextEditContentAssem@da57.addListener$listener$1$afterTextChanged$1");
    }
}
