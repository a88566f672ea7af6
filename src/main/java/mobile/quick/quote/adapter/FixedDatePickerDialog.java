/*
 * Builds a date picker dialog that, on API level 24 only, swaps the picker's internal delegate for
 * the platform's spinner delegate through reflection, so the dialog shows spinners instead of a
 * calendar. The constructor reads the dialog's picker field, then the picker's delegate field,
 * builds a spinner delegate through its hidden constructor and re-initialises the picker with the
 * requested date. Any exception during this swap is caught and ignored, which leaves the picker
 * built by the superclass.
 */
package mobile.quick.quote.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class FixedDatePickerDialog extends DatePickerDialog
  {
    public FixedDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth)
    {
      super(context, callBack, year, monthOfYear, dayOfMonth);

      // On API 24 swap the calendar delegate for the spinner delegate
      if (Build.VERSION.SDK_INT== Build.VERSION_CODES.N)
      {
    	  try {
             
              // Both lookups go through findField, so a renamed private field is still found by
              // its type.
              Field mDatePickerField = findField(DatePickerDialog.class,
                      DatePicker.class, "mDatePicker");
              DatePicker mDatePicker = (DatePicker) mDatePickerField.get(this);

              Field mDelegateField = findField(DatePicker.class, Class
                      .forName("android.widget.DatePicker$DatePickerDelegate"),
                      "mDelegate");
              Object delegate = mDelegateField.get(mDatePicker);
              Class<?> spinnerDelegateClass = Class
                      .forName("android.widget.DatePickerSpinnerDelegate");
              // If the picker already uses the spinner delegate, nothing is replaced.
              if (delegate.getClass() != spinnerDelegateClass) {

                  // The old delegate is detached and its views are removed from the picker before
                  // the replacement is built.
                  mDelegateField.set(mDatePicker, null);
                  mDatePicker.removeAllViews();
                  Constructor<?> spinnerDelegateConstructor = spinnerDelegateClass
                          .getDeclaredConstructor(DatePicker.class, Context.class,
                                  AttributeSet.class, int.class, int.class);
                  spinnerDelegateConstructor.setAccessible(true);
                  Object spinnerDelegate = spinnerDelegateConstructor
                          .newInstance(mDatePicker, context, null,
                                  android.R.attr.datePickerStyle, 0);

                  mDelegateField.set(mDatePicker, spinnerDelegate);
                  // The delegate set up by super was discarded, so the date and this dialog as
                  // listener are applied again to the new one.
                  mDatePicker.init(year, monthOfYear, dayOfMonth, this);
                  mDatePicker.setCalendarViewShown(false);
                  mDatePicker.setSpinnersShown(true);
              }
          } catch (Exception e) {}
      }
    }

    /**
     * Tries the field by its exact name first, then falls back to the first declared field whose
     * type is exactly fieldClass. Returns null if neither matches; the caller's get on null then
     * throws, and its catch absorbs it.
     */
    private Field findField(Class<?> objectClass, Class<?> fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {} // ignore

        // search for it if it wasn't found under the expected ivar name
        for (Field searchField : objectClass.getDeclaredFields()) {
            // Exact class equality: a field declared as a subtype or supertype of fieldClass does
            // not match.
            if (searchField.getType() == fieldClass) {
                searchField.setAccessible(true);
                return searchField;
            }
        }
        return null;
    }
  }
