/*
 * Stores either the views of a filter screen or, for variant 2, style resource ids and a Paint
 * read from the Material calendar theme, all in untyped fields. The view constructor copies its
 * arguments unchanged and records variant 0 or 1. The Context constructor resolves the theme's
 * calendar style, reads seven style ids into seven fields, puts a Paint in the eighth and then
 * recycles the attributes. Readers must branch on variant before casting any field.
 */
package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the city (variant 0) and colours (variant 1) filter layouts. Variant 2 keeps
 * Material's calendar item styles and a range fill Paint, read from the theme, in the same fields.
 */
public final class FilterFragmentBinding {
  public final int variant;

  /**
   * All eight fields are Object, so one slot can hold a view for variants 0 and 1, and a boxed
   * Integer style id, or the Paint in filterTitleView, for variant 2.
   */
  public final Object rootLayout;

  public final Object filterInputLayout;

  public final Object applyFilterButton;

  public final Object closeFilterButton;

  public final Object filterInput;

  public final Object filterChips;

  public final Object filterScroll;

  public final Object filterTitleView;

  public FilterFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton applyFilterButton, @NonNull AppCompatButton closeFilterButton,
      @NonNull AppCompatEditText filterInput, @NonNull FlexboxLayout filterChips,
      @NonNull ScrollView filterScroll, @NonNull TextInputLayout filterInputLayout,
      @NonNull TextView filterTitleView, int variant) {
    this.variant = variant;
    // Both branches store identical values, so the recorded variant number is all that tells a
    // variant 0 binding from a variant 1 binding.
    if (variant != 1) {
      this.rootLayout = rootLayout;
      this.applyFilterButton = applyFilterButton;
      this.closeFilterButton = closeFilterButton;
      this.filterInput = filterInput;
      this.filterChips = filterChips;
      this.filterScroll = filterScroll;
      this.filterInputLayout = filterInputLayout;
      this.filterTitleView = filterTitleView;
    } else {
      this.rootLayout = rootLayout;
      this.applyFilterButton = applyFilterButton;
      this.closeFilterButton = closeFilterButton;
      this.filterInput = filterInput;
      this.filterChips = filterChips;
      this.filterScroll = filterScroll;
      this.filterInputLayout = filterInputLayout;
      this.filterTitleView = filterTitleView;
    }
  }

  public FilterFragmentBinding(Context context) {
    variant = 2;
    // resolveOrThrow looks up the theme's materialCalendarStyle and throws, naming
    // MaterialCalendar, if the theme does not set it.
    int calendarStyle = MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
        MaterialCalendar.class.getCanonicalName());
    // The style's MaterialCalendar attributes are read into a TypedArray that stays open until the
    // recycle call below; every read must come before it.
    TypedArray a = context.obtainStyledAttributes(calendarStyle, R.styleable.MaterialCalendar);
    // Material keeps its calendar item style class to itself, so each style is kept as its
    // resource id; an attribute that is not set gives 0.
    int dayStyleResId = a.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0);
    // Assigning an int to an Object field autoboxes it, so a reader gets an Integer, e.g.
    // (Integer) rootLayout for the day style.
    rootLayout = dayStyleResId;
    int dayInvalidStyleResId = a.getResourceId(R.styleable
        .MaterialCalendar_dayInvalidStyle, 0);
    filterInputLayout = dayInvalidStyleResId;
    int daySelectedStyleResId = a.getResourceId(R.styleable
        .MaterialCalendar_daySelectedStyle, 0);
    applyFilterButton = daySelectedStyleResId;
    int dayTodayStyleResId = a.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0);
    closeFilterButton = dayTodayStyleResId;
    // Only the default colour of this list is used; it becomes the Paint's colour below.
    ColorStateList rangeFillColor =
        MaterialResources.getColorStateList(
            context, a, R.styleable.MaterialCalendar_rangeFillColor);
    int yearStyleId = a.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0);
    filterInput = yearStyleId;
    int yearSelectedStyleId = a.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0);
    filterChips = yearSelectedStyleId;
    int yearTodayStyleId = a.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0);
    filterScroll = yearTodayStyleId;
    // The cast on the next line is needed because the field is declared Object.
    filterTitleView = new Paint();
    ((Paint) filterTitleView).setColor(rangeFillColor.getDefaultColor());
    // Recycling hands the TypedArray back to the framework once all attributes have been read.
    a.recycle();
  }

}
