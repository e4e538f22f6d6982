package toggles;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelveno.converter.editor.jpgtopdf.maker.fragments.MoreFragment;

/**
 * Index 1: the dark mode switch of MoreFragment. It stores the choice under "dark_mode" (read by
 * SplashActivity at the next start) and applies it at once.
 */
public final class DarkModeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final MoreFragment fragment;

    public DarkModeListener(int index, MoreFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.setDarkMode(isChecked);
        fragment.sharedPreferences.setBoolean("dark_mode", isChecked);
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
