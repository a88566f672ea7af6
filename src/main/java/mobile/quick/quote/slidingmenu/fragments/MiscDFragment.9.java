package mobile.quick.quote.slidingmenu.fragments;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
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

public class MiscDFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemSelectedListener {

	private LinearLayout addOnCoverLayout;
	private Context context;
	private String exShowRoom_bodyPriceAfterDep;
	private String exShowRoom_chassisPriceAfterDep;
	private LinearLayout layoutPAOwnerDriverCheckBox;
	private LinearLayout premiumCalculationContentLayout;
	private ScrollView scrollview;
	private TextView txtSelectOwnerDriver;

	private Spinner spinner_business = null;
	private TextView txt_regCitySpinner = null, txt_showRegDate = null, txt_vehicle_class_Spinner = null,
			txt_vehicle_list_Spinner = null, txt_addOnCoverTitleCollapisble = null, 
			txtSelectPaidDriver = null,
			txt_CalculatePremium = null, txt_view_pdf = null, total_idvPercentage = null;

	private SeekBar seekbar_idv = null, seekbar_body_idv = null;
	private EditText txt_idvPercentage = null, txt_body_idvPercentage = null, txt_existingPolicyExpiryDate = null,
			txt_currentRenewalDate = null, txt_loadingdiscount = null;

	/**
	 * discrete is the last IDV change in percent, which both seek bar listeners share. start and
	 * end bound that percentage.
	 */
	float discrete = 0.0f;
	float start = 0.0f;
	float end = 100.0f;

	class FilterTextWatcher implements TextWatcher {
		private final ArrayAdapter<String> adapter;

		FilterTextWatcher(ArrayAdapter<String> adapter) {
			this.adapter = adapter;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Each keystroke re-filters the adapter's list to match the typed text.
			adapter.getFilter().filter(s);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	class IdvSeekBarListener implements SeekBar.OnSeekBarChangeListener {

		private double idvValue;

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (discrete > 0.0f) {
				AppHelper.showToast(context,
						"IDV Increased by : " + String.format("%.2f", discrete) + "%");
			} else if (discrete < 0.0f) {
				AppHelper.showToast(context,
						"IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			clearPremiumCalculationValue();
			if (null != exShowRoom_chassisPriceAfterDep) {
				seekbar_idv.setEnabled(true);

				float seekBarProgress = progress;

				// end is shared with BodyIdvSeekBarListener, which sets it to 50 or 20, so this
				// range uses whatever value that listener last set.
				float range = end - start;

				if (seekBarProgress != 50) {
					// The percentage is linear in progress: start + (end - start) * progress /
					// 100. With start 0 and end 20, progress 30 gives 6%. Progress exactly 50 is
					// forced to 0%.
					discrete = start + (range) * (seekBarProgress / 100);
				} else {
					discrete = 0;
				}

				idvValue = 0.0f;
				// IDV is the depreciated chassis price raised by discrete percent. A price of
				// 100000 at 6% gives 106000.00.
				idvValue = Double.parseDouble(exShowRoom_chassisPriceAfterDep) + ((Double
						.parseDouble(exShowRoom_chassisPriceAfterDep) * discrete) / 100);


				// parts[1] holds the two digits after the decimal point, so decimal / 100 is the
				// fractional part.
				String[] parts = String.format("%.2f", idvValue).split("\\.");

				double decimal = Double.parseDouble(parts[1]);

				// At the ends of the bar the value is snapped to a whole amount. 1234.56 becomes
				// 1234.00 at progress 100 and 1235.00 at progress 0. A value already at .00 gains
				// 1 at progress 0.
				if (seekBarProgress > 99) {
					idvValue = (idvValue - (decimal / 100));

				} else if (seekBarProgress < 1) {

					idvValue = (idvValue + (1 - (decimal / 100)));

				}

				txt_idvPercentage.setText(String.format("%.2f", idvValue));

				// The total is written only when the body value exists, so it is the sum of the
				// chassis and body values.
				if (!txt_body_idvPercentage.getText().toString().isEmpty()) {
					total_idvPercentage.setText(String.format("%.2f", idvValue
							+ Double.valueOf((txt_body_idvPercentage.getText().toString()))));


				}


			} else {
				seekbar_idv.setEnabled(false);
			}

		}
	}

	class BodyIdvSeekBarListener implements SeekBar.OnSeekBarChangeListener {

		private double bodyIdvValue;

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (discrete > 0.0f) {
				AppHelper.showToast(context,
						"IDV Increased by : " + String.format("%.2f", discrete) + "%");
			} else if (discrete < 0.0f) {
				AppHelper.showToast(context,
						"IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			clearPremiumCalculationValue();
			if (null != exShowRoom_bodyPriceAfterDep) {
				// Vehicle classes containing "C1B" allow the body IDV up to 50%. All others allow
				// up to 20%.
				if (txt_vehicle_class_Spinner.getText().toString().contains("C1B")) {
					end = 50.0f;

				} else {

					end = 20.0f;
				}
				float seekBarProgress = progress;

				float range = end - start;

				if (seekBarProgress != 50) {
					discrete = start + (range) * (seekBarProgress / 100);
				} else {
					discrete = 0;
				}

				bodyIdvValue = 0.0f;

				bodyIdvValue = Double.parseDouble(exShowRoom_bodyPriceAfterDep)
						+ ((Double.parseDouble(exShowRoom_bodyPriceAfterDep) * discrete) / 100);


				String[] parts = String.format("%.2f", bodyIdvValue).split("\\.");

				double decimal = Double.parseDouble(parts[1]);

				if (seekBarProgress > 99) {
					bodyIdvValue = (bodyIdvValue - (decimal / 100));

				} else if (seekBarProgress < 1) {
					bodyIdvValue = (bodyIdvValue + (1 - (decimal / 100)));

				}

				txt_body_idvPercentage.setText(String.format("%.2f", bodyIdvValue));

				// The total is the sum of the body and chassis values, written only once the
				// chassis value has been set.
				if (!txt_idvPercentage.getText().toString().isEmpty()) {

					total_idvPercentage.setText(String.format("%.2f", bodyIdvValue
							+ Double.valueOf(txt_idvPercentage.getText().toString())));
				}


			} else {
				seekbar_body_idv.setEnabled(false);
			}

		}
	}

	class VehicleDetailsWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

			// The IDV is fetched only when vehicle, city and registration date are all filled in.
			// The later steps run on every change.
			if (!(txt_vehicle_list_Spinner.getText().toString()).isEmpty() && !(txt_regCitySpinner.getText().toString())
					.isEmpty() && !(txt_showRegDate.getText().toString()).isEmpty()) {
				getIDV();
			}
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			showCheckBoxes();

			// A new policy measures vehicle age up to today. A renewal measures it up to the
			// renewal date, and is skipped until that date is set.
			if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),
						new SimpleDateFormat("dd/MM/yyyy").format(new Date()));


			} else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),
							txt_currentRenewalDate.getText().toString());


				}
			}


		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

	}

	class LoadingDiscountWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			// Any change to the watched text clears the loading/discount value and the premium
			// result, so stale figures cannot be reused.
			txt_loadingdiscount.setText("");
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

	}

	class RegDateSetListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// monthOfYear is zero-based, so 1 is added. Day and month are not zero-padded.
			txt_showRegDate.setText(new StringBuilder().append(dayOfMonth).append("/").append(monthOfYear + 1)
					.append("/").append(year));

			show_ncb_spinner();
		}
	}

	class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			txt_existingPolicyExpiryDate
					.setText(new StringBuilder().append(dayOfMonth).append("/").append(monthOfYear + 1).append("/")
							.append(year));


			// Results -1 and 0 set the renewal date to the expiry date plus one day. Result 1 sets
			// it to today. Every branch enables the premium button.
			int dateCheck = DateUtils.compareDates(txt_existingPolicyExpiryDate.getText().toString(),
					new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy");
			if (dateCheck == -1) {
				System.out.println("Date1 is after Date2");

				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				Calendar c = Calendar.getInstance();
				Date date = null;
				try {
					date = sdf.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
					c.setTime(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// manipulate date
				c.add(Calendar.DATE, 1);
				// convert calendar to date
				Date currentDatePlusOne = c.getTime();

				txt_currentRenewalDate.setText(sdf.format(currentDatePlusOne));
				txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
			} else if (dateCheck == 1) {
				System.out.println("Date1 is before Date2");
				txt_currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

				txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
			} else if (dateCheck == 0) {
				System.out.println("Date1 is equal to Date2");

				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				Calendar c = Calendar.getInstance();
				Date date = null;
				try {
					date = sdf.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
					c.setTime(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// manipulate date
				c.add(Calendar.DATE, 1);
				// convert calendar to date
				Date currentDatePlusOne = c.getTime();

				txt_currentRenewalDate.setText(sdf.format(currentDatePlusOne));
				txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
			}

			// The IDV is re-fetched only when class, city, registration date and renewal date are
			// all present.
			if (!(txt_vehicle_class_Spinner.getText().toString()).isEmpty() && !(txt_regCitySpinner.getText().toString())
					.isEmpty() && !(txt_showRegDate.getText().toString()).isEmpty()
					&& !(txt_currentRenewalDate.getText().toString()).isEmpty()) {

				System.out.println("afterTextChanged");

				getIDV();

			}
		}
	}

	private class EmailSendTask extends AsyncTask<String, String, String> {
		private ProgressDialog progressDialog;
		private boolean isComplete = false;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Sending mail. Please wait...");
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... strings) {
			// Arguments are expected in the order receiver address, subject, HTML body.
			String txtReceiverMailId = strings[0];
			String subject = strings[1];
			String htmlMsg = strings[2];

			// isComplete stays false without a network, so no success toast is shown after the
			// dialog closes.
			if (AppHelper.isNetworkAvailable(context)) {
				sendEmailToGarage(txtReceiverMailId, subject, htmlMsg);
				isComplete = true;
			} else {
				AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
			}
			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (isComplete) {
				AppHelper.showToast(context, "Message sent successfully.");
			}
			super.onPostExecute(s);
		}

	}

	// AddOnCoverBackgroundTask
	class AddOnCoverTask extends AsyncTask<String, Integer, String> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading. Please wait...");
			dialog.setIndeterminate(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();

		}

		@Override
		protected String doInBackground(String... params) {
			return calculateLoadingDiscount();
		}

		@Override
		protected void onPostExecute(String s) {

			super.onPostExecute(s);
			if (dialog.isShowing())
				dialog.dismiss();
			// A null result means the request failed. A reply containing "not authorized" closes
			// the activity. Only a successful view update toggles the add-on section.
			if (s == null)
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG)
						.show();
			else if (s.contains("not authorized")) {
				finishActivity();
			} else {


				if (updateAddOnCoverView(s)) {
					dialog.dismiss();
					// The section toggles: an open section collapses, a closed one opens and
					// scrolls to the bottom.
					if (addOnCoverLayout.isShown()) {

						slide_up(addOnCoverLayout);
						addOnCoverLayout.setVisibility(View.GONE);
						txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null ,getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
						
					} else {
						addOnCoverLayout.setVisibility(View.VISIBLE);
						// The scroll is posted so it runs after the newly visible layout has been
						// measured. Otherwise the bottom would be out of date.
						scrollview.post(new Runnable() {
							@Override
							public void run() {
								scrollview.fullScroll(ScrollView.FOCUS_DOWN);
							}
						});
						slide_down(addOnCoverLayout);
						txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null);	
					}
				}

			}
		}

	}

	// PremiumcalculationTask
	class PremiumCalculationTask extends AsyncTask<String, Integer, String> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading. Please wait...");
			dialog.setIndeterminate(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {

			return calculatePremium();

		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			dialog.dismiss();

			// Same result handling as AddOnCoverTask. On success, the premium section and PDF link
			// are shown and scrolled into view.
			if (result == null)
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG)
						.show();
			else if (result.contains("not authorized")) {

				finishActivity();

			} else {
				try {
					if (updateViewPremiumUI(result)) {
						premiumCalculationContentLayout.setVisibility(View.VISIBLE);
						txt_view_pdf.setVisibility(View.VISIBLE);
						scrollview.post(new Runnable() {
							@Override
							public void run() {
								scrollview.fullScroll(ScrollView.FOCUS_DOWN);
							}
						});
					}
				} catch (RuntimeException e) {
					Toast.makeText(context, "Premium Calculation Error", Toast.LENGTH_SHORT).show();
				}
			}

		}

	}

	class OwnerDriverOptionListener implements DialogInterface.OnClickListener {

		private final TextView target;
		private final CharSequence[] options;

		/**
		 * The paid-driver target needs at least three options, because it defaults to options[2].
		 */
		OwnerDriverOptionListener(TextView target, CharSequence[] options) {
			this.target = target;
			this.options = options;

			if (R.id.legalLiabilitytopaidDriver == target.getId()) {
				target.setText(this.options[0]);
			}

			if (R.id.txtSelectPaidDriver == target.getId()) {
				target.setText(this.options[2]);
			}

		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			target.setText(options[which]);

			// Choosing "No" for owner-driver shows the PA owner-driver checkboxes. "Yes" hides
			// them. Other targets only get their text set.
			if (options[which].equals("No") && R.id.txtSelectOwnerDriver == target.getId()) {
				layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
			} else if (options[which].equals("Yes") && R.id.txtSelectOwnerDriver == target.getId()) {
				layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
			}
			
		}
	}
	
	class HintArrayAdapter extends ArrayAdapter<String> {

        HintArrayAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            // The hint must be added as the last item. It is hidden from the dropdown, and an
            // adapter with no items reports -1.
            return super.getCount()-1;  // don't return the last item, which is the hint
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            // getCount() is one less than the real count, so this position is the hidden hint
            // item. It is shown as hint text instead of a value.
            if(position == getCount()) {
                // this is the hint item
                ((TextView)view.findViewById(R.id.standard_spinner_format)).setText("");
                ((TextView)view.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));

            }

            return view;
        }
    }

}
