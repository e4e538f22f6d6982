/*
 * Checkbox that can tint its button with a ColorStateList built from three theme attributes, with
 * one color for each enabled and checked state pair. setUseMaterialThemeColors stores the flag and
 * then either installs the lazily built list or clears the tint with null. onAttachedToWindow
 * reapplies the list when the flag is on but the button has no tint, so a flag set before the view
 * is attached still takes effect once it is attached.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.gms.internal.ads.or0;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

import tint.ButtonTints;
import widget.CompatCheckBox;

/** A checkbox that can tint its button with material theme colors. */
public final class TintedCheckBox extends CompatCheckBox {

  /**
   * Row order must match the colors array filled in getMaterialThemeColorsTintList, and a negated
   * attribute matches that state being off.
   */
  public static final int[][] STATE_COLORS = {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public TintedCheckBox(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  /** Applies the theme colors when they are enabled and no tint list has been set yet. */
  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialThemeColors && ButtonTints.getTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /** Sets the view to use checkbox-related theme colors. */
  public void setUseMaterialThemeColors(boolean useThemeColors) {
    this.useMaterialThemeColors = useThemeColors;
    final ColorStateList tintList = useThemeColors ? getMaterialThemeColorsTintList() : null;
    ButtonTints.setTintList(this, tintList);
  }

  /**
   * The list is built on the first call and then cached in materialTintList, so later calls return
   * the same object even if the theme attributes have changed.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int[] colors = new int[STATE_COLORS.length];
      int colorControlActivated = or0.z(this, R.attr.colorControlActivated);
      int colorOnSurface = or0.z(this, R.attr.colorOnSurface);
      int colorSurface = or0.z(this, R.attr.colorSurface);
      // Indexes 0 to 3 follow the STATE_COLORS rows, and the two disabled rows are given identical
      // inputs.
      colors[0] = or0.M(colorSurface, 1f, colorControlActivated);
      colors[1] = or0.M(colorSurface, 0.54f, colorOnSurface);
      colors[2] = or0.M(colorSurface, 0.38f, colorOnSurface);
      colors[3] = or0.M(colorSurface, 0.38f, colorOnSurface);
      materialTintList = new ColorStateList(STATE_COLORS, colors);
    }
    return materialTintList;
  }
}
