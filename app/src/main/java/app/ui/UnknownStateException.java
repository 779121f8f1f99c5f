package app.ui;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a switch meets a value that none of its branches takes. */
public class UnknownStateException extends NoWhenBranchMatchedException {
}
