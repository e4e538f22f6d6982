// Compile-only stand-in for a library internal.
package config;

import app.dispatch.CallbackAdapter;
import java.util.Set;

public interface ConfigSource {
    Set priorities(Option option);

    Object retrieveWithPriority(Option option, Priority priority);

    Set optionKeys();

    void visitOptions(CallbackAdapter visitor);

    boolean containsOption(Option option);

    Object retrieveOption(Option option);

    Priority priorityOf(Option option);

    Object retrieveOrDefault(Option option, Object defaultValue);

    OptionSet getConfig();
}
