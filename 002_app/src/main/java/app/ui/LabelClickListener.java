/*
 * Handles a tap on the label of a search top card by opening a menu of edit and report actions.
 * Once the host's intercept callback allows the click, it interrupts visual search auto play.
 * Then, depending on LabelExperimentGate, it shows either a MenuPanelShower panel built from
 * MenuItem buttons or a MenuPanelBuilder sheet built from the assem's reused sheet items. In both
 * branches the host's onShown callback then receives the label view. Every callback comes from the
 * assem's LabelCallbacks, and any of them may be absent.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1CardLabelAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class LabelClickListener extends DebouncedClickListener {
    public final SearchTop1CardLabelAssem cardAssem;
    public final FragmentManager fragmentManager;

    @Override public final void onClick(View view) {
        LabelCallbacks callbacks;
        if (view != null) {
            callbacks = this.cardAssem.getLabelCallbacks();
            // With no callbacks object or no intercept callback the click goes through; otherwise
            // the callback's Boolean result decides.
            Function1 l = callbacks != null ? callbacks.interceptClick : null;
            // The host can veto the click through its intercept callback
            if (l != null ? (Boolean) l.invoke(view) : true) {
                IVisualSearchAutoPlayAbility autoPlayAbility =
                    AbilityLocator.locate(AbilityLocator.contextOf(cardAssem),
                        IVisualSearchAutoPlayAbility.class, null);
                // The ability is looked up from the assem's context and may be absent, in which
                // case auto play is left alone.
                if (autoPlayAbility != null) {
                    autoPlayAbility.interruptAutoPlay(DismissReason2.OPEN_FEEDBACK);
                }

                if (LabelExperimentGate.isEnabled()) {
                    SearchTop1CardLabelAssem assem = cardAssem;
                    FragmentManager fragmentManager2 = fragmentManager;
                    // Buttons go into a mutable list that ListFactory.snapshot freezes before the
                    // panel is shown.
                    MutableEffectList buttons = ListFactory.createMutable();
                    LabelCallbacks callbacks2 = assem.getLabelCallbacks();
                    Function0<AdInfoHolder> adInfoProvider = callbacks2 != null ? callbacks2.adInfoProvider : null;
                    AdInfoHolder adInfoHolder = adInfoProvider != null ? adInfoProvider.invoke() : null;
                    // Both buttons depend on the ad info. Without it the panel has no buttons, and
                    // the report button also needs reportInfo.
                    if (adInfoHolder != null) {
                        buttons.add(new MenuItem(R.raw.icon_pen_on_doc, 2131836352, new LabelEditAction(assem)));
                        LabelCallbacks callbacks3 = assem.getLabelCallbacks();
                        if ((callbacks3 != null ? callbacks3.reportInfo : null) != null) {
                            buttons.add(new MenuItem(R.raw.icon_exclamation_mark_circle, 2131846142, new LabelClickAction(assem)));
                        }
                    }
                    List immutableButtons = ListFactory.snapshot(buttons);
                    LabelSelectAction labelSelectAction = new LabelSelectAction(assem);
                    LabelCancelAction actionListeners = new LabelCancelAction(assem);
                    // The select action and the cancel action both receive the assem; the fourth
                    // argument is passed as null.
                    MenuPanelShower.show(fragmentManager2, immutableButtons, labelSelectAction, null, actionListeners);
                    LabelCallbacks callbacks4 = assem.getLabelCallbacks();
                    if (callbacks4 != null) {
                        Function1 onShownRef = callbacks4.onShown;
                        if (onShownRef != null) {
                            onShownRef.invoke(assem.labelView);
                        }
                    }
                } else {
                    SearchTop1CardLabelAssem assem = cardAssem;
                    // Clearing first keeps repeated taps from stacking duplicate entries in this
                    // reused list.
                    assem.sheetItems.clear();
                    LabelCallbacks callbacks5 = assem.getLabelCallbacks();
                    Function0<AdInfoHolder> adInfoProvider2 = callbacks5 != null ? callbacks5.adInfoProvider : null;
                    AdInfoHolder adInfoHolder2 = adInfoProvider2 != null ? adInfoProvider2.invoke() : null;
                    if (adInfoHolder2 != null) {
                        assem.sheetItems.add(assem.editItemLazy.getValue());
                    }
                    LabelCallbacks callbacks6 = assem.getLabelCallbacks();
                    Object reportInfo = callbacks6 != null ? callbacks6.reportInfo : null;
                    // Unlike the panel branch, the report item here depends only on reportInfo, so
                    // it can appear without the edit item.
                    if (reportInfo != null) {
                        assem.sheetItems.add(assem.reportItemLazy.getValue());
                    }
                    // Only this branch sets the toggle state; setEnabled(true) publishes 0 to its
                    // LiveData.
                    cardAssem.getToggleState().setEnabled(true);
                    MenuPanelBuilder menuPanelBuilder = new MenuPanelBuilder();
                    menuPanelBuilder.setItems(assem.sheetItems);
                    // The dismiss listener receives the assem.
                    menuPanelBuilder.params.dismissListener = new LabelDismissListener(assem);
                    // SearchTop1ToolbarPanel is the fragment tag under which the sheet is shown.
                    menuPanelBuilder.build().show(fragmentManager, "SearchTop1ToolbarPanel");
                    LabelCallbacks callbacks7 = assem.getLabelCallbacks();
                    if (callbacks7 != null) {
                        Function1 onShownRef2 = callbacks7.onShown;
                        if (onShownRef2 != null) {
                            onShownRef2.invoke(assem.labelView);
                        }
                    }
                }
            }
        }
    }

    public LabelClickListener(SearchTop1CardLabelAssem cardAssem2, FragmentManager fragmentManager2) {
        // 300L is handed to the base listener, compared with 700L for the interaction listeners.
        super(300L);
        this.cardAssem = cardAssem2;
        this.fragmentManager = fragmentManager2;
    }
}
