/*
 * Picks the title and message string resources for a degrade notice from its issue type, its
 * status and, for performance issues only, an optional CPU level. Audio always gets one fixed
 * pair. Network picks a title by status with a shared message. Performance picks a title by
 * status, then lets CPU levels 6 to 9 change either the message or the title.
 */
package app.ui;

public final class StatusDegradeResources {
    public static final StatusDegradeContent getStatusDegradeContent(StatusDegradeNotifyConfig config, Integer cpuLevel) {
        int titleRes;
        int messageRes;
        // A null issueType throws NullPointerException at this switch, before any case runs.
        switch (config.issueType) {
            case AUDIO:
                return new StatusDegradeContent(2131857224, 2131857267);
            case PERFORMANCE:
                // Statuses 1 and 2 follow the same rules with their own title ids. Any other
                // status keeps the status-2 title, and only CPU level 6 changes its message.
                switch (config.status) {
                    case 2:
                        titleRes = 2131857232;
                        // A null level keeps the default title and message. Level 6 swaps only the
                        // message. Levels 7, 8 and 9 keep the default message but each replace the
                        // title, and any other level changes nothing. For example, level 8 gives
                        // title 2131857264 with message 2131857240.
                        if (cpuLevel == null) {
                            messageRes = 2131857240;
                        } else if (cpuLevel.intValue() == 6) {
                            messageRes = 2131857268;
                        } else {
                            messageRes = 2131857240;
                            if (cpuLevel.intValue() == 7) {
                                titleRes = 2131857252;
                            } else if (cpuLevel.intValue() == 8) {
                                titleRes = 2131857264;
                            } else if (cpuLevel.intValue() == 9) {
                                titleRes = 2131857266;
                            }
                        }
                        return new StatusDegradeContent(titleRes, messageRes);
                    case 1:
                        titleRes = 2131857231;
                        // Same rules as status 2, using the status-1 title set.
                        if (cpuLevel == null) {
                            messageRes = 2131857240;
                        } else if (cpuLevel.intValue() == 6) {
                            messageRes = 2131857268;
                        } else {
                            messageRes = 2131857240;
                            if (cpuLevel.intValue() == 7) {
                                titleRes = 2131857251;
                            } else if (cpuLevel.intValue() == 8) {
                                titleRes = 2131857263;
                            } else if (cpuLevel.intValue() == 9) {
                                titleRes = 2131857265;
                            }
                        }
                        return new StatusDegradeContent(titleRes, messageRes);
                    default:
                        if (cpuLevel != null && cpuLevel.intValue() == 6) {
                            messageRes = 2131857268;
                        } else {
                            messageRes = 2131857240;
                        }
                        return new StatusDegradeContent(2131857232, messageRes);
                }
            case NETWORK:
                // Statuses 1, 2 and 3 pick distinct titles, and any other status falls back to the
                // status-1 title; the message id is the same in every case.
                switch (config.status) {
                    case 1:
                        titleRes = 2131857238;
                        break;
                    case 2:
                        titleRes = 2131857237;
                        break;
                    case 3:
                        titleRes = 2131857230;
                        break;
                    default:
                        titleRes = 2131857238;
                        break;
                }
                return new StatusDegradeContent(titleRes, 2131857245);
            // Reached only for an issue type constant that none of the three cases lists.
            default:
                throw new UnknownStateException();
        }
    }
}
