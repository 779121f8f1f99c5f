/*
 * Fills a meeting DM dialog's content slot from a MeetingSource found under "source_default_key":
 * title, subtitle, a duration string, a local start-to-end time range, an icon, and optional
 * message and footer rows that are hidden when empty. getDefaultSource looks the source up lazily
 * and caches it, and onViewCreated calls it for each field. The constructor creates a lazy
 * CalendlyMeetingDmVM. After every view is bound, onViewCreated sets that view model to
 * ReadyState, moving it off the IdleState that its defaultState returns.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.assem;

import app.ui.AbilityLocator;
import app.ui.AssemConfig;
import app.ui.AssemEventConfig;
import app.ui.AssemLazyConfig;
import app.ui.AssemViewModelFactory;
import app.ui.ClassDescriptor;
import app.ui.ClassLookup;
import app.ui.DelegatedProperty;
import app.ui.DelegatedPropertyImpl;
import app.ui.MeetingSource;
import app.ui.MeetingVmKey;
import app.ui.NoopEventCallbacks;
import app.ui.ReadyState;
import app.ui.ResourceUtils;
import app.ui.SourceFinder;
import app.ui.SourceWrapper;
import app.ui.StringBuilderUtils;
import app.ui.StyledTextView;
import app.ui.ViewUtils3;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.viewmodel.CalendlyMeetingDmVM;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.drawable.TuxIconDrawable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import online.lihon.tiktok.R;

public final class CalendlyMeetingDmContentAssem extends UISlotAssem {
    public static final DelegatedProperty<Object>[] delegatedProperties;
    /**
     * Built once in the constructor; getValue() on it yields the CalendlyMeetingDmVM that
     * onViewCreated moves to ReadyState.
     */
    public final AssemVMLazy vmLazy;
    public MeetingSource defaultSource;
    public StyledTextView titleView;
    public StyledTextView subtitleView;
    public StyledTextView durationView;
    public StyledTextView timeView;
    public StyledTextView messageView;
    public LiveIconView iconView;
    public StyledTextView footerView;
    public ViewGroup messageContainer;
    public ViewGroup footerContainer;

    public final MeetingSource getDefaultSource() {
        // Only a null cache triggers the lookup, so a found source is reused on every later call.
        // A null wrapper leaves the field null, and the next call looks the source up again.
        if (this.defaultSource == null) {
            SourceWrapper sourceWrapper = SourceFinder.find(AbilityLocator.of(this),
                                                            "source_default_key",
                                                            MeetingSource.class,
                                                            null);
            this.defaultSource = (MeetingSource)
                    (sourceWrapper != null ? sourceWrapper.getSource() : null);
        }
        return this.defaultSource;
    }

    @Override
    public int ur() {
        return R.layout.g6t;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Find UI elements
        this.titleView = view.findViewById(R.id.dfs);
        this.subtitleView = view.findViewById(R.id.dg1);
        this.durationView = view.findViewById(R.id.dfu);
        this.timeView = view.findViewById(R.id.dft);
        this.messageView = view.findViewById(R.id.dg2);
        this.iconView = view.findViewById(R.id.dg0);
        this.footerView = view.findViewById(R.id.dfv);
        this.messageContainer = view.findViewById(R.id.dg7);
        this.footerContainer = view.findViewById(R.id.dg5);
        // The icon setup further down uses the view found here, since this assignment replaces the
        // one made from R.id.dg0.
        this.iconView = view.findViewById(R.id.dfy);

        // Set UI data from MeetingSource
        TextView titleText = this.titleView;
        // Each text is set only when its view was found; with no source the view still gets null
        // text rather than being skipped.
        if (titleText != null) {
            MeetingSource info = getDefaultSource();
            titleText.setText(info != null ? info.title : null);
        }

        TextView subtitleText = this.subtitleView;
        if (subtitleText != null) {
            MeetingSource info = getDefaultSource();
            subtitleText.setText(info != null ? info.subtitle : null);
        }

        TextView durationText = this.durationView;
        if (durationText != null) {
            MeetingSource info = getDefaultSource();
            long duration = info != null ? info.duration : 0L;
            // The duration goes with the string resource id to ResourceUtils.getString, which
            // builds the shown text; with no source the value passed is 0.
            durationText.setText(ResourceUtils.getString(2131853296, duration));
        }

        TextView timeText = this.timeView;
        if (timeText != null) {
            MeetingSource info = getDefaultSource();
            // Both times are epoch seconds: the java.time branch reads them with ofEpochSecond,
            // and the legacy branch multiplies by 1000 to get the milliseconds Date expects. With
            // no source both are 0, which formats as the epoch instant in the local zone.
            long startTime = info != null ? info.startTime : 0L;
            info = getDefaultSource();
            long endTime = info != null ? info.endTime : 0L;

            String formattedTime;

            // Check Android version for date formatting
            if (Build.VERSION.SDK_INT >= 26) {
                // Using java.time API
                ZoneId timeZone = ZoneId.systemDefault();
                ZonedDateTime startDate = Instant.ofEpochSecond(startTime).atZone(timeZone);
                ZonedDateTime endDate = Instant.ofEpochSecond(endTime).atZone(timeZone);

                DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a",
                        Locale.getDefault());
                DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("h:mm a",
                        Locale.getDefault());

                formattedTime = StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append(startDate.format(dateFormatter))
                        .append(" - ")
                        .append(endDate.format(timeFormatter)));
            } else {
                // Using legacy DateFormat API
                TimeZone timeZone = TimeZone.getDefault();
                DateFormat dateFormatter = new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.getDefault());
                DateFormat timeFormatter = new SimpleDateFormat("h:mm a", Locale.getDefault());

                // Both formatters use the device's default zone, as the java.time branch does
                // through ZoneId.systemDefault().
                dateFormatter.setTimeZone(timeZone);
                timeFormatter.setTimeZone(timeZone);

                String startFormatted = dateFormatter.format(new Date(startTime * 1000));
                String endFormatted = timeFormatter.format(new Date(endTime * 1000));

                formattedTime = StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append(startFormatted)
                        .append(" - ")
                        .append(endFormatted));
            }

            timeText.setText(formattedTime);
        }

        // Set icon
        LiveIconView iconView = this.iconView;
        if (iconView != null) {
            // With no context the icon is set to null instead of building the drawable.
            Context context = getContext();
            iconView.setIcon(context != null ?
                    new TuxIconDrawable(context, R.raw.icon_envelpoe_fill) : null);
        }

        // Setup message
        ViewGroup container;
        MeetingSource info = getDefaultSource();
        String message = info != null ? info.message : null;
        // A null or empty message hides the whole message container. A non-empty one only sets the
        // text, and nothing here makes a hidden container visible again.
        if (message != null && message.length() != 0) {
            TextView messageText = this.messageView;
            if (messageText != null) {
                messageText.setText(message);
            }
        } else {
            container = this.messageContainer;
            ViewUtils3.hide(container);
        }

        // Setup footer
        info = getDefaultSource();
        String footerText = info != null ? info.footer : null;
        // Same rule as the message: a null or empty footer hides footerContainer, not just the
        // text view.
        if (footerText != null && footerText.length() != 0) {
            TextView footerTextView = this.footerView;
            if (footerTextView != null) {
                footerTextView.setText(footerText);
            }
        } else {
            container = this.footerContainer;
            ViewUtils3.hide(container);
        }

        ViewUtils3.setupRoot(view);

        // Move the view model to its ready state
        AssemVMLazy lazy = this.vmLazy;
        // This step runs last, so the view model becomes ready only after every view above has
        // been filled.
        DelegatedProperty<Object>[] properties = delegatedProperties;
        ((CalendlyMeetingDmVM) lazy.getValue()).setState(new ReadyState());
    }

    /**
     * Creates vmLazy, keyed by this assem and the CalendlyMeetingDmVM class descriptor, with the
     * default event config and no-op callbacks.
     */
    public CalendlyMeetingDmContentAssem() {
        AssemConfig config = AssemConfig.INSTANCE;
        ClassDescriptor viewModelClass = ClassLookup.classOf(CalendlyMeetingDmVM.class);
        AssemEventConfig eventRegister = AssemLazyConfig.defaultBuilder;
        MeetingVmKey key = new MeetingVmKey(viewModelClass);
        NoopEventCallbacks noopEvents = NoopEventCallbacks.INSTANCE;

        this.vmLazy = AssemViewModelFactory.create(this,
                AssemViewModelFactory.keyOf(this, viewModelClass),
                config, eventRegister, key, noopEvents, null, true);
    }

    static {
        // Builds the one-entry table naming the vm property and its getter's JVM signature.
        DelegatedProperty[] properties = new DelegatedProperty[1];
        properties[0] = new DelegatedPropertyImpl(CalendlyMeetingDmContentAssem.class,
                "vm",
                "getVm()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/calendlymeetingdmdialog/viewmodel/CalendlyMeetingDmVM;",
                0);
        delegatedProperties = properties;
    }
}
