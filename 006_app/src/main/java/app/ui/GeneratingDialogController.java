/*
 * Shows or hides the host's retention dialog according to a generating flag. On false it only
 * dismisses a dialog that is currently showing. On true it drops any old dialog first. Then, if
 * the scene has a context and the current state holds a text config, it builds a dialog in the
 * style that config names and wires its buttons and dismiss listener to the host's actions.
 * Finally it shows the dialog and stores it in retentionDialog. That host field is the only state
 * kept between calls.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class GeneratingDialogController extends LambdaBase
        implements Function1<Boolean, Unit> {
    public final GeneratingDialogHost host;

    public GeneratingDialogController(GeneratingDialogHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean isGenerating = ((Boolean) p1).booleanValue();
        GeneratingDialogHost dialogHost = host;
        // On the false path this means "the dialog is showing"; on the true path it later means
        // "the content is empty". Each call starts it at 0.
        int i = 0;
        if (!isGenerating) {
            DialogShower dialogShower = host.retentionDialog;
            if (dialogShower != null && dialogShower.isShowing()) {
                i = 1;
            }
            if (i != 0) {
                Dialog dialog = host.retentionDialog;
                if (dialog != null) {
                    dialog.dismiss(null);
                }
            }
        } else {
            Dialog dialog2 = host.retentionDialog;
            if (dialog2 != null) {
                dialog2.dismiss(null);
            }
            // Cleared before building, so if no context or config turns up, the host holds no
            // stale dialog.
            dialogHost.retentionDialog = null;
            Context context = null;
            try {
                // requireSceneContext throws IllegalStateException when the scene has no context;
                // the catch leaves context null, so no dialog is built.
                context = ((Scene) dialogHost).requireSceneContext();
            } catch (IllegalStateException e) {
            }
            if (context != null) {
                Object state = ((BaseFragment2) dialogHost).getCurrentState().value;
                RetentionDialogTextConfig config = ((RetentionDialogConfig) state).textConfig;
                // A null text config means no dialog is shown for this state.
                if (config != null) {
                    DialogShower pipeline = null;
                    switch (config.style) {
                        case STOP_GENERATING:
                            DialogBuilder3 builder = new DialogBuilder3(context);
                            CharSequence title = config.title;
                            // The title is the default message, and non-empty content replaces it.
                            // For content "", the length check sets i to 1, textOrNull is null,
                            // and the title stays as the message.
                            builder.setMessage(title != null ? title : "");
                            CharSequence containerOrNull = config.content;
                            if (containerOrNull != null) {
                                if (containerOrNull.length() <= 0) {
                                    i = 1;
                                }
                                CharSequence textOrNull = i == 0 ? containerOrNull : null;
                                if (textOrNull != null) {
                                    builder.setMessage(containerOrNull);
                                }
                            }
                            Function1 contentBinder = new StopGeneratingDialogBinder(config, dialogHost);
                            DialogHelper3.configureButtons(builder, contentBinder);
                            Function1 dismissHandler = new DialogDismissHandler2(dialogHost);
                            ((DialogBuilderBase) builder).setOnDismissListener(dismissHandler);
                            pipeline = new DialogShower(builder);
                            break;
                        case DEFAULT:
                            DrawableBuilder iconBuilder = new DrawableBuilder();
                            iconBuilder.attrRes = 2130969090;
                            Drawable icon = iconBuilder.build(context);
                            DialogBuilder3 builder2 = new DialogBuilder3(context);
                            // The icon is built from a theme attribute and placed as a leading
                            // span before the title.
                            builder2.titleIcon = new DrawableLeadingSpan(0, context, icon);
                            builder2.showTitleIcon = true;
                            CharSequence title2 = config.title;
                            builder2.setTitle(title2 != null ? title2 : "");
                            CharSequence content = config.content;
                            builder2.setMessage(content != null ? content : "");
                            Function1 contentBinder2 = new DefaultDialogBinder(config, dialogHost);
                            DialogHelper3.configureButtons(builder2, contentBinder2);
                            Function1 dismissHandler2 = new DefaultDialogDismissHandler(dialogHost);
                            ((DialogBuilderBase) builder2).setOnDismissListener(dismissHandler2);
                            pipeline = new DialogShower(builder2);
                            break;
                        default:
                            // Any style other than the two handled ones throws, so show is never
                            // reached with a null pipeline.
                            throw new UnknownStateException();
                    }
                    ((Dialog) pipeline).show();
                    // Stored after show so that a later false call can find this dialog and
                    // dismiss it.
                    dialogHost.retentionDialog = pipeline;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
