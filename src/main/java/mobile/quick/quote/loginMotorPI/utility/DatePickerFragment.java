/*
 * Shows a month-and-year picker and writes the chosen value into a text view of the hosting
 * activity. onCreateDialog builds a spinner-style DatePickerDialog opened at today, hides its day
 * column once the dialog is created, and caps selection at one hour before now. The inner listener
 * then formats the pick as month/year.
 */
package mobile.quick.quote.loginMotorPI.utility;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.libertymotorapp.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Opens the picker on today's date; these three values are only the starting selection.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                AlertDialog.THEME_HOLO_LIGHT, new setMfgDate(), year, month, day) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Hide the day spinner so only month and year can be picked
                int daySpinnerId = getContext().getResources().getIdentifier("android:id/day", null, null);

                // getIdentifier returns 0 when no such id exists, so the view lookup is skipped
                // rather than searching for id 0.
                if (daySpinnerId != 0) {
                    View daySpinner = findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            }
        };

        Calendar calendar = Calendar.getInstance();
        // The maximum is set one hour before the current time, so no later day can be chosen.
        calendar.add(Calendar.HOUR, -1);

        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        return dialog;
    }

    class setMfgDate implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker picker, int year, int month, int day) {
            // DatePicker months count from 0, so month 2 with year Y becomes "3/Y"; the day is
            // dropped.
            String mfgDate = (month + 1) + "/" + year;
            // Looked up in the activity, not the dialog, so the hosting layout must contain
            // txt_mfgDate.
            final TextView tv_mfg_date =
                    (TextView) getActivity().findViewById(R.id.txt_mfgDate);
            tv_mfg_date.setText(mfgDate);
        }
    }
}
