// Compile-only stand-in for a library internal.
package components;

import widget.ActivityOtherAppsBinding;

public interface ComponentFactory {
    Object create(ActivityOtherAppsBinding container);
}
