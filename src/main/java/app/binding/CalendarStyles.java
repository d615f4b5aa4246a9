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
 * Holds calendar styles. Variants 0 and 1 store views; variant 2 resolves calendar item styles and
 * a range fill Paint from the theme.
 */
public final class CalendarStyles {
  public final int variant;

  public final Object dayStyle;

  public final Object dayInvalidStyle;

  public final Object daySelectedStyle;

  public final Object dayTodayStyle;

  public final Object yearStyle;

  public final Object yearSelectedStyle;

  public final Object yearTodayStyle;

  public final Object paint;

  /**
   * Both branches assign the same fields, so the variant value changes only what variant reports.
   */
  public CalendarStyles(@NonNull ConstraintLayout dayStyle,
      @NonNull AppCompatButton daySelectedStyle, @NonNull AppCompatButton dayTodayStyle,
      @NonNull AppCompatEditText yearStyle, @NonNull FlexboxLayout yearSelectedStyle,
      @NonNull ScrollView yearTodayStyle, @NonNull TextInputLayout dayInvalidStyle,
      @NonNull TextView paint, int variant) {
    this.variant = variant;
    if (variant != 1) {
      this.dayStyle = dayStyle;
      this.daySelectedStyle = daySelectedStyle;
      this.dayTodayStyle = dayTodayStyle;
      this.yearStyle = yearStyle;
      this.yearSelectedStyle = yearSelectedStyle;
      this.yearTodayStyle = yearTodayStyle;
      this.dayInvalidStyle = dayInvalidStyle;
      this.paint = paint;
    } else {
      this.dayStyle = dayStyle;
      this.daySelectedStyle = daySelectedStyle;
      this.dayTodayStyle = dayTodayStyle;
      this.yearStyle = yearStyle;
      this.yearSelectedStyle = yearSelectedStyle;
      this.yearTodayStyle = yearTodayStyle;
      this.dayInvalidStyle = dayInvalidStyle;
      this.paint = paint;
    }
  }

  /**
   * Throws if the theme does not define materialCalendarStyle, naming MaterialCalendar in the
   * message.
   */
  public CalendarStyles(Context context) {
    variant = 2;
    int calendarStyle = MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
        MaterialCalendar.class.getCanonicalName());
    TypedArray a = context.obtainStyledAttributes(calendarStyle, R.styleable.MaterialCalendar);
    // Material keeps its calendar item style class to itself, so each style is kept as its
    // resource id; an attribute that is not set gives 0.
    int dayStyleResId = a.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0);
    dayStyle = dayStyleResId;
    int dayInvalidStyleResId = a.getResourceId(R.styleable
        .MaterialCalendar_dayInvalidStyle, 0);
    dayInvalidStyle = dayInvalidStyleResId;
    int daySelectedStyleResId = a.getResourceId(R.styleable
        .MaterialCalendar_daySelectedStyle, 0);
    daySelectedStyle = daySelectedStyleResId;
    int dayTodayStyleResId = a.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0);
    dayTodayStyle = dayTodayStyleResId;
    // Read before the TypedArray is recycled below; rangeFillColor is later dereferenced with no
    // null check.
    ColorStateList rangeFillColor =
        MaterialResources.getColorStateList(
            context, a, R.styleable.MaterialCalendar_rangeFillColor);
    int yearStyleId = a.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0);
    yearStyle = yearStyleId;
    int yearSelectedStyleId = a.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0);
    yearSelectedStyle = yearSelectedStyleId;
    int yearTodayStyleId = a.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0);
    yearTodayStyle = yearTodayStyleId;
    paint = new Paint();
    ((Paint) paint).setColor(rangeFillColor.getDefaultColor());
    // Recycled last, because every read above needs the TypedArray to still be open.
    a.recycle();
  }

}
