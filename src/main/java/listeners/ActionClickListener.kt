package listeners

import android.view.View
import app.listeners.ActionClickListener2

/** The name MainActivity gives ActionClickListener2 (its rating dialog's submit button is mode 1). */
class ActionClickListener(first: Any?, second: Any?, third: Any?, mode: Int) :
    View.OnClickListener by ActionClickListener2(first, second, third, mode)
