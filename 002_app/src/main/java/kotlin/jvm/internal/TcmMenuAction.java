/*
 * One-argument callbacks for four unrelated jobs, chosen by case index and fed by one of four
 * constructors that each store a flag and up to two objects. Case 0 fills an action visitor with
 * menu bubbles for a collage entry. Case 3 records a cancel event and, when the flag is set,
 * switches branded content off. Cases 1 and 2 build a component from the passed container,
 * register it and finish its init with a start time. The argument to invoke must match the case:
 * an ActionVisitor for case 0 and a DiContainer for cases 1 and 2, while case 3 ignores it.
 */
package kotlin.jvm.internal;

import app.account.GsonHolder2;
import app.commerce.TcmHelper;
import app.ui.AddYoursPermissionChecker;
import app.ui.AiCoverCollageFragment;
import app.ui.ApiComponent;
import app.ui.BaseComponent;
import app.ui.BubbleParams;
import app.ui.ActionVisitor;
import app.ui.ComponentBinder;
import app.ui.ComponentRegistry2;
import app.ui.DiContainer;
import app.ui.EventParams3;
import app.ui.EventTracker2;
import app.ui.LambdaBase;
import app.ui.PublishOptionApi;
import app.ui.PublishOptionComponent;
import app.ui.PublishOptionPresenter;
import app.ui.TcmApiArgs;
import app.ui.TcmApiComponent;

import listeners.DualRefClickListener;
import listeners.SingleRefClickListener;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;
import com.ss.android.ugc.aweme.commerce.tools.tcm.model.BrandedContentSwitchStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class TcmMenuAction extends LambdaBase implements Function1 {
    public final int caseIndex;
    /**
     * Meaning depends on the case: it picks the menu layout in case 0, gates the reset in case 3
     * and is passed to the new component in cases 1 and 2.
     */
    public boolean checked;
    public Object item;
    public Object parent;

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return configureMenu(this, obj);
            case 1:
                return createApiComponent(this, obj);
            case 2:
                return createPublishComponent(this, obj);
            case 3:
                return resetBrandedContent(this, obj);
            default:
                return null;
        }
    }

    /**
     * Constructor for case 0; parent is the collage fragment and item the view holder the menu
     * acts on.
     */
    public TcmMenuAction(boolean z, AiCoverCollageFragment aiCoverCollageFragment, RecyclerView.ViewHolder viewHolder, int i) {
        super(1);
        this.caseIndex = i;
        this.checked = z;
        this.parent = aiCoverCollageFragment;
        this.item = viewHolder;
    }

    public static final Object configureMenu(TcmMenuAction tcmMenuAction, Object obj) {
        ActionVisitor actionVisitor = (ActionVisitor) obj;
        // When checked, two bubbles are added in order: a delete action, then a switch action.
        if (tcmMenuAction.checked) {
            AiCoverCollageFragment aiCoverCollageFragment = (AiCoverCollageFragment) tcmMenuAction.parent;
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) tcmMenuAction.item;
            BubbleParams deleteParams = new BubbleParams();
            deleteParams.titleRes = 2131821433;
            deleteParams.textColorAttr = R.attr.a0f;
            deleteParams.iconColorAttr = R.attr.a0f;
            deleteParams.iconRes = R.raw.icon_trash_bin;
            // Built with code 6, whereas the unchecked branch builds its delete listener with 7.
            deleteParams.clickListener = new DualRefClickListener(viewHolder, aiCoverCollageFragment, 6);
            actionVisitor.addAction(deleteParams);
            BubbleParams switchParams = new BubbleParams();
            switchParams.titleRes = 2131821432;
            switchParams.textColorAttr = R.attr.er;
            switchParams.iconColorAttr = R.attr.er;
            switchParams.iconRes = R.raw.icon_arrow_double_direction_circle;
            switchParams.clickListener = new SingleRefClickListener(aiCoverCollageFragment, 43);
            actionVisitor.addAction(switchParams);
        } else {
            AiCoverCollageFragment collageFragment = (AiCoverCollageFragment) tcmMenuAction.parent;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) tcmMenuAction.item;
            BubbleParams deleteParams = new BubbleParams();
            deleteParams.titleRes = R.string.h02;
            deleteParams.textColorAttr = R.attr.a0f;
            deleteParams.iconColorAttr = R.attr.a0f;
            deleteParams.iconRes = R.raw.icon_trash_bin;
            deleteParams.clickListener = new DualRefClickListener(holder, collageFragment, 7);
            actionVisitor.addAction(deleteParams);
            // A true result from AddYoursPermissionChecker.check on the fragment's edit model
            // leaves the menu with the delete bubble alone.
            if (!AddYoursPermissionChecker.check(collageFragment.getEditModel())) {
                BubbleParams swapParams = new BubbleParams();
                swapParams.titleRes = 2131847769;
                swapParams.textColorAttr = R.attr.er;
                swapParams.iconColorAttr = R.attr.er;
                swapParams.iconRes = R.raw.icon_arrow_left_arrow_right;
                swapParams.clickListener = new SingleRefClickListener(collageFragment, 40);
                actionVisitor.addAction(swapParams);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Constructor for case 3; parent is the model, which the reset tolerates being null, and item
     * the switch status, which the reset uses without a null check.
     */
    public TcmMenuAction(boolean z, CommerceToolsTcmModel commerceToolsTcmModel, BrandedContentSwitchStatus brandedContentSwitchStatus, int i) {
        super(1);
        this.caseIndex = i;
        this.checked = z;
        this.parent = commerceToolsTcmModel;
        this.item = brandedContentSwitchStatus;
    }

    public static final Object resetBrandedContent(TcmMenuAction tcmMenuAction, Object obj) {
        EventParams3 eventParams3 = new EventParams3();
        // putInt takes the value first and the key second; the value is 1 when
        // TcmHelper.isTcmCreator returns true and 0 otherwise.
        eventParams3.putInt(TcmHelper.isTcmCreator() ? 1 : 0, "is_tcm_creator");
        eventParams3.put("user_id", GsonHolder2.accountService.getCurrentUserID());
        // The cancel event is sent on every call, before the checked flag is consulted.
        EventTracker2.onEvent("ttcm_turnon_disclosure_setting_click_cancel", eventParams3.params);
        // When checked, the model's switch is set to "0", its campaign info is cleared and the
        // cached feature value is set to "0", so the model and the cache agree.
        if (tcmMenuAction.checked) {
            CommerceToolsTcmModel commerceToolsTcmModel = (CommerceToolsTcmModel) tcmMenuAction.parent;
            if (commerceToolsTcmModel != null) {
                commerceToolsTcmModel.setBrandedContentSwitch("0");
            }
            CommerceToolsTcmModel tcmModel = (CommerceToolsTcmModel) tcmMenuAction.parent;
            if (tcmModel != null) {
                tcmModel.setTcmCampaignInfo(null);
            }
            ((BrandedContentSwitchStatus) tcmMenuAction.item).featureEnabledCache.setValue("0");
        }
        return Unit.INSTANCE;
    }

    /**
     * Constructor for case 2; componentBinder is not stored, parent holds the registry and item
     * the presenter that createPublishComponent reads.
     */
    public TcmMenuAction(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, PublishOptionPresenter publishOptionPresenter, boolean z, int i) {
        super(1);
        this.caseIndex = i;
        this.parent = componentRegistry2;
        this.item = publishOptionPresenter;
        this.checked = z;
    }

    public static Object createApiComponent(TcmMenuAction tcmMenuAction, Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // The time is read before construction, so afterInit$als_release receives the moment
        // creation began.
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<ApiComponent> tcmApiComponent = new TcmApiComponent(diContainer, (TcmApiArgs) tcmMenuAction.item, tcmMenuAction.checked);
        // The component is registered through the static ComponentRegistry2.register before
        // afterInit$als_release runs, and it is returned instead of Unit.
        ComponentRegistry2.register(tcmApiComponent);
        tcmApiComponent.afterInit$als_release(uptimeMillis);
        return tcmApiComponent;
    }

    /**
     * Constructor for case 1; item holds the API arguments that createApiComponent casts to
     * TcmApiArgs.
     */
    public TcmMenuAction(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, TcmApiArgs tcmApiArgs, boolean z, int i) {
        super(1);
        this.caseIndex = i;
        this.parent = componentRegistry2;
        this.item = tcmApiArgs;
        this.checked = z;
    }

    /**
     * Same sequence as createApiComponent, but item is read as a PublishOptionPresenter, so it
     * needs the constructor that takes one.
     */
    public static Object createPublishComponent(TcmMenuAction tcmMenuAction, Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent<PublishOptionApi> publishOptionComponent = new PublishOptionComponent(diContainer, (PublishOptionPresenter) tcmMenuAction.item, tcmMenuAction.checked);
        ComponentRegistry2.register(publishOptionComponent);
        publishOptionComponent.afterInit$als_release(uptimeMillis);
        return publishOptionComponent;
    }
}
