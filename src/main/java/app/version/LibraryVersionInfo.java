/*
 * Formats a set of LibraryVersion entries as space-separated name/version tokens once at
 * construction; getUserAgent then appends the tokens from the holder's current set on each call.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

/** Builds a user-agent style string from library versions. */
public final class LibraryVersionInfo {
    public final ComponentHolder holder;
    public final String libraryVersionsString;

    public LibraryVersionInfo(Set versions, ComponentHolder holder) {
        this.libraryVersionsString = formatVersions(versions);
        this.holder = holder;
    }

    public static String formatVersions(Set versions) {
        final StringBuilder sb = new StringBuilder();
        // Follows the set's iteration order, and no separator follows the last entry: for example
        // {a 1, b 2} gives "a/1 b/2", and an empty set gives "".
        for (final Iterator iter = versions.iterator(); iter.hasNext(); ) {
            LibraryVersion version = (LibraryVersion) iter.next();
            sb.append(version.libraryName);
            sb.append('/');
            sb.append(version.version);
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getUserAgent() {
        final Set set = holder.getUnmodifiableSet();
        if (set.isEmpty()) {
            return libraryVersionsString;
        }
        return libraryVersionsString + " " + formatVersions(holder.getUnmodifiableSet());
    }
}
