// Compile-only stand-in for a library internal.
package builders;

import model.ProcessDetails;

public final class ProcessDetailsBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;

    public ProcessDetailsBuilder(int type) {
    }

    public ProcessDetails build() {
        return null;
    }
}
