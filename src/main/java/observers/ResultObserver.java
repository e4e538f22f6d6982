package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each new value to its action. Index 4, the only one built, is the Tools tab's permission
 * signal going to ActionLambda 7.
 */
public final class ResultObserver implements Observer<Object> {
    public final int index;
    public final Function1 action;

    public ResultObserver(int index, Function1 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        action.invoke(value);
    }
}
