/*
 * A radio button that can tint its circle from the Material theme's surface, on-surface and
 * activated colors instead of a fixed tint. The constructor reads any explicit button tint and the
 * useMaterialThemeColors flag from styled attributes. onAttachedToWindow later applies the theme
 * tint only if the flag is set and no tint is present. setUseMaterialThemeColors switches between
 * the cached theme tint list and no tint.
 */
package app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;


public class MaterialRadioButton extends AppCompatRadioButton {
    public static final int defaultStyleRes;
    /**
     * The rows pair by position with colorList in getMaterialThemeColorsTintList: enabled+checked,
     * enabled+unchecked, disabled+checked, disabled+unchecked; a negative attribute id means that
     * state is absent.
     */
    public static final int[][] stateList;
    /**
     * The theme tint is built on first use and reused afterwards; it is not rebuilt if the theme's
     * colors change later.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    static {
        defaultStyleRes = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
        stateList = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped with the default style's theme overlay before reaching the
        // superclass, so getContext() below returns the wrapped context that attributes and colors
        // are resolved from.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, defaultStyleRes), attrs, R.attr.radioButtonStyle);

        Context context2 = getContext();

        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context2, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, defaultStyleRes);

        // Apply a button tint declared in the attributes, if any
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            setButtonTintList(MaterialResources.getColorStateList(context2, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        // Only the flag is recorded here; the theme tint itself is applied later, in
        // onAttachedToWindow.
        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

        // The TypedArray must not be read after it is recycled, so every attribute read has to
        // stay above this line.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int colorControlActivated =
                    MaterialColors.getColor(this, R.attr.colorControlActivated);

            int colorOnSurface =
                    MaterialColors.getColor(this, R.attr.colorOnSurface);

            int colorSurface =
                    MaterialColors.getColor(this, R.attr.colorSurface);

            int[][] stateList = MaterialRadioButton.stateList;

            int[] colorList = new int[stateList.length];
            // Enabled and checked uses the activated color at full opacity; enabled and unchecked
            // overlays on-surface at 54%, and both disabled states at 38%, each composited onto
            // colorSurface by MaterialColors.layer.
            colorList[0] =
                    MaterialColors.layer(
                            colorSurface, colorControlActivated, 1.0F);
            colorList[1] =
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
            colorList[2] =
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            colorList[3] =
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            materialTintList = new ColorStateList(stateList, colorList);
        }
        return materialTintList;
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint that is already set, such as one from the buttonTint attribute, takes precedence,
        // so the theme tint is skipped.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Turning the flag off clears the tint entirely and does not bring back a tint that came from
     * the buttonTint attribute.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
