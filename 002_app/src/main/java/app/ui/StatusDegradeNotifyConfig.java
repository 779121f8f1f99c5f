/*
 * Immutable description of one status-degrade notice: issue type, status, reason, issue time and
 * display duration. Equality and hashing cover all five fields. The constructor lets flag bits
 * force defaults for three of them.
 */
package app.ui;

public final class StatusDegradeNotifyConfig {
    public final StatusDegradeIssueType issueType;
    public final int status;
    public final int reason;
    public final long issueTimeMs;
    public final long displayDuration;

    public StatusDegradeNotifyConfig(StatusDegradeIssueType issueType, int status, int reason, long issueTimeMs, int flags) {
        this.issueType = issueType;
        this.status = status;
        // Set bits in flags select the default value for the matching field
        this.reason = (flags & 4) != 0 ? 0 : reason;
        this.issueTimeMs = (flags & 8) != 0 ? 0L : issueTimeMs;
        // Unlike reason and issue time, the duration takes no passed value: bit 0x10 gives 10000
        // and otherwise 0. Example: flags 0x14 zero the reason, keep issueTimeMs and set the
        // duration to 10000.
        this.displayDuration = (flags & 0x10) != 0 ? 10000L : 0L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusDegradeNotifyConfig)) {
            return false;
        }
        StatusDegradeNotifyConfig config = (StatusDegradeNotifyConfig) other;
        // issueType is switched on by bare constant names elsewhere, so it is an enum and
        // reference comparison suffices.
        if (issueType != config.issueType) {
            return false;
        }
        if (status != config.status) {
            return false;
        }
        if (reason != config.reason) {
            return false;
        }
        if (issueTimeMs != config.issueTimeMs) {
            return false;
        }
        return displayDuration == config.displayDuration;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over all five fields in declaration order, with the two long
        // fields passed through ViewUtils.hashLong first.
        return (((((((issueType.hashCode() * 31) + status) * 31) + reason) * 31) + ViewUtils.hashLong(issueTimeMs)) * 31) + ViewUtils.hashLong(displayDuration);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("StatusDegradeNotifyConfig(issueType=").append(issueType).append(", status=").append(status).append(", reason=").append(reason).append(", issueTimeMs=").append(issueTimeMs).append(", displayDuration=").append(displayDuration).append(')'));
    }
}
