// Compile-only stand-in for a library internal.
package fragmentnav;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

public class FragmentViewObserver {
    public FragmentViewObserver(FragmentNavigator navigator, NavBackStackEntry entry) {
    }
}
