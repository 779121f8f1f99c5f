/*
 * Installs the sticker set detail screen into an Assembler for the captured fragment. When
 * invoked, it first provides a configuration built by ConfigBuilder2 from the captured session,
 * style, key, title, source and extra parameters. It then adds five UI assem registrars, each
 * bound to the same fragment. All captured values are fixed at construction. The fragment is also
 * handed to ConfigBuilder2, which reads its state only when that builder runs.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerInstaller2 extends LambdaBase implements Function1<Assembler, Unit> {

    public final StickerSetDetailFragment fragment;
    public final long sessionId;
    public final int styleIndex;
    public final String sessionKey;
    public final String pageTitle;
    public final String pageSource;
    public final Map<String, String> extraParams;

    @Override
    public final Object invoke(Object o) {
        // The config is provided before any UI assem is added, and the registrars are added in a
        // fixed order: header, footer, author, sticker list, status.
        Assembler assembler = (Assembler) o;
        StickerSetDetailFragment fragment = this.fragment;
        long sessionId = this.sessionId;
        int styleIndex = this.styleIndex;
        String sessionKey = this.sessionKey;
        String pageTitle = this.pageTitle;
        String pageSource = this.pageSource;
        Map<String, String> extraParams = this.extraParams;
        ConfigBuilder2 configBuilder = new ConfigBuilder2(styleIndex, sessionId, fragment, sessionKey, pageTitle, pageSource, extraParams);
        assembler.provideConfig(fragment, configBuilder);
        HeaderAssemRegistrar headerReg = new HeaderAssemRegistrar();
        assembler.addUIAssem(fragment, headerReg);
        FooterAssemRegistrar footerReg = new FooterAssemRegistrar();
        assembler.addUIAssem(fragment, footerReg);
        AuthorAssemInit authorInit = new AuthorAssemInit();
        assembler.addUIAssem(fragment, authorInit);
        StickerListAssemInit listInit = new StickerListAssemInit();
        assembler.addUIAssem(fragment, listInit);
        StatusAssemInit statusInit = new StatusAssemInit();
        assembler.addUIAssem(fragment, statusInit);
        return Unit.INSTANCE;
    }

    public AssemblerInstaller2(int styleIndex, long sessionId, StickerSetDetailFragment fragment, String sessionKey, String pageTitle, String pageSource, Map<String, String> extraParams) {
        // Passes 1, matching the single argument of Function1.
        super(1);
        this.fragment = fragment;
        this.sessionId = sessionId;
        this.styleIndex = styleIndex;
        this.sessionKey = sessionKey;
        this.pageTitle = pageTitle;
        this.pageSource = pageSource;
        this.extraParams = extraParams;
    }

}
