/*
 * Lists three states, UNKNOWN, NOT_REQUIRED and REQUIRED, in that ordinal order.
 */
package app.permission;

public enum PermissionState {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED,
}
