/*
 * Mutable holder for a granted flag, a message and a RecordDetails object.
 */
package app.permission;

import config.RecordDetails;

public final class PermissionRecord {
    public boolean granted;
    public String message;
    public RecordDetails details;
}
