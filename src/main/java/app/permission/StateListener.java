/*
 * Callback interface whose single method receives a ProcessTask as the changed state.
 */
package app.permission;

import tasks.ProcessTask;

public interface StateListener {
    void onStateChanged(ProcessTask state);
}
