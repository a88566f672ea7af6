package mobile.quick.quote.slidingmenu.fragments;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppHelper;
import app.util.DateUtils;
import com.libertymotorapp.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import mobile.quick.quote.asynctask.GetLatestVersion;

public class TwoWheelerFragment extends Fragment  implements
View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, GetLatestVersion.PostExecuteListener {
		
	private Context context;
	private ScrollView scrollview;
	
	private EditText currentRenewalDate, existingPolicyExpiryDate;
	TextView txtDateofBirth;
	private TextView txtSelectOwnerDriver,txtVarient, txtCalculatePremium , txtRegistrationDate, txtRegistrationCity;
	EditText previousStartDate, previousEndDate, odStartDate, odEndDate,tpStartDate, tpEndDate,activeTPStartDate, activeTPEndDate;
	private Spinner previousPolicySpinner, businesTypeSpinner;
	private TextView addOnCoverTitle;
	private LinearLayout addOnCoverLayout,layoutPAOwnerDriverCheckBox;
	
	String strPolicyType;	
	
	// Sets OD, TP and active TP dates from the chosen start date and updates the renewal date
	class OdDateListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month,
				int day) {
			
			// DatePicker months are zero-based like Calendar's, so 1 is added before formatting.
			month = month + 1;
			String setDate= "", Month= "";
			// Pads to two digits, e.g. 7 becomes "07", so the text matches the dd/MM/yyyy pattern
			// parsed below.
			if (String.valueOf(month).length() < 2) {
				Month = "0" + String.valueOf(month);
			} else {
				Month = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				setDate = "0" + String.valueOf(day);
			} else {
				setDate = String.valueOf(day);
			}

			String strPrevEndDate = (new StringBuilder().append(setDate)
					.append("/").append(Month).append("/").append(year))
					.toString();
			
            SimpleDateFormat prevstartPolicyDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

			Calendar cal = Calendar.getInstance();
			// If parsing fails, cal keeps the current time and the end dates are computed from
			// today.
			try {
				cal.setTime(prevstartPolicyDateFormat.parse(strPrevEndDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The end date is one year on, minus a day. For example, a start on the 15th of a
			// month ends on the 14th of that month a year later.
			cal.add(Calendar.YEAR, 1); // to get previous year add -1
			cal.add(Calendar.DATE, -1);
			SimpleDateFormat prevPolicyEndDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			String strPrevPolicyEndDate = prevPolicyEndDateFormat.format(cal
					.getTime());
			odStartDate.setText(strPrevEndDate);
			odEndDate.setText(strPrevPolicyEndDate);
			tpStartDate.setText(strPrevEndDate);
			
			// Bundle and Comprehensive lock the TP start to the OD start, while SAOD lets the user
			// edit it. Any other selection leaves the field's focus state as it was.
			if(previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("1+3 Bundle Policy") ||
					previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Comprehensive")){
			
				tpStartDate.setFocusable(false);
				tpStartDate.setFocusableInTouchMode(false);
				tpStartDate.setClickable(false);
				
			}else if(previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD policy") ||
					previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD")){
				
				tpStartDate.setFocusable(true);
				tpStartDate.setFocusableInTouchMode(true);
				tpStartDate.setClickable(true);
				
			}
			
			activeTPStartDate.setText(strPrevEndDate);
			
			Calendar calForTpEndDate = Calendar.getInstance();
			try {
				calForTpEndDate.setTime(prevstartPolicyDateFormat.parse(strPrevEndDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			// Only Comprehensive gets a one-year TP term. Every other policy, including "1+3
			// Bundle Policy", gets five years, less one day below.
			if(previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Comprehensive")){
				calForTpEndDate.add(Calendar.YEAR, 1); // to get previous year add -1				
			}else{
				calForTpEndDate.add(Calendar.YEAR, 5);
			}
			
			
			calForTpEndDate.add(Calendar.DATE, -1);
			
			SimpleDateFormat tpEndDateFoemate = new SimpleDateFormat(
					"dd/MM/yyyy");
			String strActiveTpEndDate = tpEndDateFoemate.format(calForTpEndDate
					.getTime());
			
			tpEndDate.setText(strActiveTpEndDate);
			activeTPEndDate.setText(strActiveTpEndDate);
			
			// strPolicyType must be set before a date is picked, since a null here throws. Unless
			// the policy is Comprehensive or the business type is a renewal, the IDV is requested
			// straight away without the renewal-date checks below.
			if(!strPolicyType.equalsIgnoreCase("Comprehensive") && 
					!businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")){
				getIDV();
				
			}else{
				
				existingPolicyExpiryDate.setText(strPrevPolicyEndDate);
				                
                // Compares the new expiry with today's date, both as dd/MM/yyyy. The branches
                // below set the renewal date either to the day after expiry or to today.
                int i = DateUtils.compareDates(existingPolicyExpiryDate.getText().toString(), prevPolicyEndDateFormat.format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy");
                if(i==-1){
                 Log.d("DateComPare", "Date1 is after Date2");
                 String tomorrowDate = DateUtils.tomorrowOf(strPrevPolicyEndDate);
                 currentRenewalDate.setText(tomorrowDate); 
                 txtCalculatePremium.setEnabled(true);
                 txtCalculatePremium.setBackgroundResource(R.drawable.border);
                }else if(i==1){
                 Log.d("DateCompare", "Date1 is before Date2");
                 String currentDate = prevPolicyEndDateFormat.format(new Date());
                 currentRenewalDate.setText(currentDate);
                 txtCalculatePremium.setEnabled(true);
                 txtCalculatePremium.setBackgroundResource(R.drawable.border);
                }else if(i==0){
                 Log.d("Datecompare","Date1 is equal to Date2");
                 String tomorrowDate = DateUtils.tomorrowOf(strPrevPolicyEndDate);
                 currentRenewalDate.setText(tomorrowDate); 
                 txtCalculatePremium.setEnabled(true);
                 txtCalculatePremium.setBackgroundResource(R.drawable.border);
              }else{
                 return;
              }
				
				// The IDV is requested only when variant, city, registration date and renewal date
				// are all filled; an empty field skips the request silently.
				if (!txtVarient.getText().toString().isEmpty()
						&& !txtRegistrationCity.getText().toString().isEmpty()
						&& !txtRegistrationDate.getText().toString().isEmpty() && !currentRenewalDate.getText().toString().isEmpty()) {

					System.out.println("afterTextChanged");
					getIDV();
				
				}
			}
			
					
		}	
	}

	/**
	 * Writes the picked date of birth as dd/MM/yyyy with no further calculation.
	 */
	class DateOfBirthListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month,
				int day) {
			
			month = month + 1;
			String MonthBirth = "",DayBirth = "";
			if (String.valueOf(month).length() < 2) {
				MonthBirth = "0" + String.valueOf(month);
			} else {
				MonthBirth = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				DayBirth = "0" + String.valueOf(day);
			} else {
				DayBirth = String.valueOf(day);
			}

			txtDateofBirth.setText((new StringBuilder().append(DayBirth).append("/").append(MonthBirth).append("/").append(year)).toString());			
		}

	}
	
	/**
	 * Sets the TP start to the picked date and the TP end to one or five years later, minus a day,
	 * then requests the IDV.
	 */
	class ExpiryDateTextWatcher implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month,
				int day) {
			month = month + 1;

			String MonthBirth = "",DayBirth = "";
			if (String.valueOf(month).length() < 2) {
				MonthBirth = "0" + String.valueOf(month);
			} else {
				MonthBirth = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				DayBirth = "0" + String.valueOf(day);
			} else {
				DayBirth = String.valueOf(day);
			}

			String CalculatedExpiryDate = (new StringBuilder().append(DayBirth).append("/").append(MonthBirth).append("/").append(year)).toString();

			final SimpleDateFormat birthDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			Calendar cal = Calendar.getInstance();
			try {
				cal.setTime(birthDateFormat.parse(CalculatedExpiryDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			// This uses the same term rule as OdDateListener: one year for Comprehensive, five for
			// anything else.
			if(previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Comprehensive")){
				cal.add(Calendar.YEAR, 1); // to get previous year add -1
			}else{
				cal.add(Calendar.YEAR, 5);
			}
			
			cal.add(Calendar.DATE, -1);
			SimpleDateFormat expiryDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			String expiryDate = expiryDateFormat.format(cal.getTime());

			tpStartDate.setText(CalculatedExpiryDate);
			tpEndDate.setText(expiryDate);	
			getIDV();
		}
	}
	
	/**
	 * Fills the previous policy's start and a one-year end, minus a day; nothing is recalculated.
	 */
	class PreviousPolicyDateListener implements DatePickerDialog.OnDateSetListener {
	
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month, int day) {
			
			month=month+1;
			String setDate = "",Month="";
			if (String.valueOf(month).length() < 2) {
				Month = "0" + String.valueOf(month);
			} else {
				Month = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				setDate = "0" + String.valueOf(day);
			} else {
				setDate = String.valueOf(day);
			}

			String strPrevEndDate = (new StringBuilder().append(setDate).append("/").append(Month).append("/").append(year)).toString();
			
            SimpleDateFormat prevstartPolicyDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

			Calendar cal = Calendar.getInstance();
			try {
				cal.setTime(prevstartPolicyDateFormat.parse(strPrevEndDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			cal.add(Calendar.YEAR, 1); // to get previous year add -1
			cal.add(Calendar.DATE, -1);
			SimpleDateFormat prevPolicyEndDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			String strPrevPolicyEndDate = prevPolicyEndDateFormat.format(cal
					.getTime());
			previousStartDate.setText(strPrevEndDate);
			previousEndDate.setText(strPrevPolicyEndDate);
		}
	
	}
	
	/**
	 * Sets the active TP range to one year from the picked date, minus a day, whatever the policy
	 * type.
	 */
	class ActiveTpDateListener implements DatePickerDialog.OnDateSetListener {
		
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month,
				int day) {
			
			month = month + 1;
			String setDate = "", Month = "",  strActiveTpEndDate;
			if (String.valueOf(month).length() < 2) {
				Month = "0" + String.valueOf(month);
			} else {
				Month = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				setDate = "0" + String.valueOf(day);
			} else {
				setDate = String.valueOf(day);
			}

			String strPrevEndDate = (new StringBuilder().append(setDate)
					.append("/").append(Month).append("/").append(year))
					.toString();

			SimpleDateFormat prevstartPolicyDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

			Calendar cal = Calendar.getInstance();
			try {
				cal.setTime(prevstartPolicyDateFormat.parse(strPrevEndDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			cal.add(Calendar.YEAR, 1); // to get previous year add -1
			cal.add(Calendar.DATE, -1);
			SimpleDateFormat tpEndDateFoemate = new SimpleDateFormat(
					"dd/MM/yyyy");
			strActiveTpEndDate = tpEndDateFoemate.format(cal.getTime());
			activeTPStartDate.setText(strPrevEndDate);
			activeTPEndDate.setText(strActiveTpEndDate);

		} 
		
	}
	
	/**
	 * Filters the adapter on every keystroke; only onTextChanged does any work.
	 */
	class FilterTextWatcher implements TextWatcher {
		
		private final ArrayAdapter<String> adapter;

		FilterTextWatcher(ArrayAdapter<String> paramAdapter) {
			this.adapter = paramAdapter;
		}
	
		public void afterTextChanged(Editable editable) {}

		public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}

		public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
			this.adapter.getFilter().filter(paramCharSequence);
		}
	}
	
	class OptionSelectListener implements DialogInterface.OnClickListener {
		
		private final TextView choiceTextView;
		private final CharSequence[] choiceItems;
		
		OptionSelectListener(TextView paramTextView,
				CharSequence[] paramArrayOfCharSequence) {
			this.choiceTextView = paramTextView;
			this.choiceItems = paramArrayOfCharSequence;
		}
		
		/**
		 * Any item sets the text. Only on the owner-driver field does "No" show the PA checkbox
		 * layout and "Yes" hide it.
		 */
		public void onClick(DialogInterface dialog, int i) {
			choiceTextView.setText(choiceItems[i]);
			
			if(choiceItems[i].equals("No")){
				if(choiceTextView.getId() == R.id.txtSelectOwnerDriver){
					layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
				}
				
			}else if(choiceItems[i].equals("Yes")){
				
				if(choiceTextView.getId() == R.id.txtSelectOwnerDriver){
					layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
				}
				
			}
		}
	
	}
	
	class AddOnCoverFetchTask extends AsyncTask<String, Integer, String> {
		private ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading. Please wait...");
			dialog.setIndeterminate(true);
			// Keeps the spinner from being dismissed by a stray touch while the fetch runs.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			return calculateLoadingDiscount();
		}
		
		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
			// A null response is treated as a connection failure, and the add-on section is left
			// as it was.
			if(response == null) {
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
				return;
			}

			// Any response containing "not authorized" ends the activity instead of updating the
			// view.
			if (response.contains("not authorized")) {
				finishActivity();
			} else {

				boolean addonCoverView = updateAddOnCoverView(response);
				
				if (addonCoverView) {
					dialog.dismiss();
					// A successful fetch toggles the add-on section: it collapses if it is shown
					// and expands otherwise, with the arrow icon flipped to match.
					if (addOnCoverLayout.isShown()) {
						slide_up(addOnCoverLayout);
						addOnCoverLayout.setVisibility(View.GONE);
						addOnCoverTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
					}else{
						
						addOnCoverLayout.setVisibility(View.VISIBLE);
						// Posted so the scroll runs after the newly visible layout has been
						// measured; scrolling at once would stop short of it.
						scrollview.post(new Runnable() {
							public void run() {
								scrollview.fullScroll(ScrollView.FOCUS_DOWN);
							}
						});
						slide_down(addOnCoverLayout);
						addOnCoverTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null);
					}
				}	
			}
		}
	}
	
	private class SendMailTask extends AsyncTask<String, String, String> {
		private ProgressDialog progressDialog;
		private boolean isComplete=false;
		
		@Override
	    protected void onPreExecute() {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Sending mail. Please wait...");
			progressDialog.show();
			
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			// Expects params in the order recipient, subject, message.
			String emailTo = params[0];
			String subject = params[1];
			String message = params[2];

			if (AppHelper.isNetworkAvailable(context)) {
				sendEmailToGarage(emailTo, subject, message);
				// Set only after sendEmailToGarage returns; onPostExecute shows the success toast
				// only when this is true.
				isComplete = true;
			} else {
				AppHelper.showCustomDialog(context, "Error","Please check your network connection.");
			}
			return null;
		}
		
		@Override
	    protected void onPostExecute(String result) {
			// The dialog is dismissed whether or not the mail was sent.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}if(isComplete){
			AppHelper.showToast(context, "Message sent successfully.");}
			super.onPostExecute(result);
		}
	}

	
}
