package mobile.quick.quote.slidingmenu.fragments;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import mobile.quick.quote.asynctask.GetLatestVersion;

/**
 * Quote form for a two-wheeler. Changing an input clears any computed premium, and the IDV is
 * refetched once the required fields are filled.
 */
public class TwoWheelerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, GetLatestVersion.PostExecuteListener {
	private String TAG = "TwoWheelerFragment";
	private Context context;
	private TextView txtRegistrationDate;
	private TextView txtRegistrationCity;
	private TextView txtVarient;
	private Spinner businesTypeSpinner;
	private Spinner previousPolicySpinner;
	private Spinner claimOnLastYearPolicySpinner;
	private TextView txtNCB;
	private LinearLayout premiumCalculationContentLayout;
	private TextView viewPDF;
	private LinearLayout rolloverAdditionalContentLayout;
	private EditText existingPolicyExpiryDate;
	private EditText currentRenewalDate;
	private TextView txtCalculatePremium;
	private SeekBar idvSeekbar;
	private EditText txtIdvPercentage;
	private EditText txt_loadingdiscount;
	private ScrollView scrollview;
	private TextView labelClaimOnLastYearPolicy;
	private TextView labelNCBPercentage;
	private String exShowRoomPriceAfterDep;
	EditText previousStartDate, previousEndDate, activeTPStartDate, activeTPEndDate, 
	odStartDate, odEndDate, tpStartDate, tpEndDate;
	LinearLayout ll_od, ll_tp, ll_pyp, ll_pyptype, ll_claim_on_last_year_policy, ll_policy_type;
	String strPolicyType;
	protected String priceGroup;
	/**
	 * Last IDV change in percent chosen on the seek bar, bounded by start and end.
	 */
	float discrete;
	float start, end;

	public void viewPreviousYearPolicyField(String value) {
		// Puts the IDV bar back at its midpoint. The seek bar listener, which clears the premium,
		// runs only if the progress actually changes.
		idvSeekbar.setProgress(50);
		// Any value other than "Yes" or "No" only resets the bar. strPolicyType must be non-null
		// before this is called.
		if (value.equalsIgnoreCase("Yes")) {
			ll_pyptype.setVisibility(View.VISIBLE);

			// The selection is reset to item 0 here, so the SOD and Comprehensive checks below
			// always see the first item of previousPolicySpinner.
			previousPolicySpinner.setSelection(0);

			if (strPolicyType.equalsIgnoreCase("Comprehensive")) {
				rolloverAdditionalContentLayout.setVisibility(View.VISIBLE);
				ll_claim_on_last_year_policy.setVisibility(View.VISIBLE);
				labelClaimOnLastYearPolicy.setVisibility(View.VISIBLE);
				claimOnLastYearPolicySpinner.setVisibility(View.VISIBLE);
				ll_policy_type.setVisibility(View.GONE);
			} else {
				rolloverAdditionalContentLayout.setVisibility(View.GONE);
				ll_claim_on_last_year_policy.setVisibility(View.GONE);
				labelClaimOnLastYearPolicy.setVisibility(View.GONE);
				claimOnLastYearPolicySpinner.setVisibility(View.GONE);
				labelNCBPercentage.setVisibility(View.GONE);
				txtNCB.setVisibility(View.GONE);
				ll_policy_type.setVisibility(View.VISIBLE);
			}
			ll_pyp.setVisibility(View.GONE);
			ll_od.setVisibility(View.VISIBLE);
			ll_tp.setVisibility(View.VISIBLE);

			if (strPolicyType.equalsIgnoreCase("SOD")) {
				if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
					// Labels are matched case-insensitively but otherwise exactly. This branch
					// looks for "SAOD policy", while the Comprehensive branch looks for "SAOD". If
					// no label matches, tpStartDate keeps its previous focus state.
					if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD policy")) {
						tpStartDate.setFocusable(true);
						tpStartDate.setFocusableInTouchMode(true);
						tpStartDate.setClickable(true);
					} else if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("1+5 Bundle Policy")) {

						tpStartDate.setFocusable(false);
						tpStartDate.setFocusableInTouchMode(false);
						tpStartDate.setClickable(false);
					}
				}
			} else if (strPolicyType.equalsIgnoreCase("Comprehensive")) {
				if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
					if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD")) {
						tpStartDate.setFocusable(true);
						tpStartDate.setFocusableInTouchMode(true);
						tpStartDate.setClickable(true);
					} else if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Comprehensive")) {

						tpStartDate.setFocusable(false);
						tpStartDate.setFocusableInTouchMode(false);
						tpStartDate.setClickable(false);
					}
				}
			}
			previousStartDate.setText("");
			previousEndDate.setText("");
			activeTPStartDate.setText("");
			activeTPEndDate.setText("");
			odStartDate.setText("");
			odEndDate.setText("");
			tpStartDate.setText("");
			tpEndDate.setText("");
		} else if (value.equalsIgnoreCase("No")) {
			previousStartDate.setText("");
			previousEndDate.setText("");
			activeTPStartDate.setText("");
			activeTPEndDate.setText("");
			odStartDate.setText("");
			odEndDate.setText("");
			tpStartDate.setText("");
			tpEndDate.setText("");

			ll_policy_type.setVisibility(View.GONE);

			ll_pyptype.setVisibility(View.GONE);
			rolloverAdditionalContentLayout.setVisibility(View.GONE);
			ll_claim_on_last_year_policy.setVisibility(View.GONE);
			labelClaimOnLastYearPolicy.setVisibility(View.GONE);
			claimOnLastYearPolicySpinner.setVisibility(View.GONE);
			labelNCBPercentage.setVisibility(View.GONE);
			txtNCB.setVisibility(View.GONE);
			ll_od.setVisibility(View.GONE);

			if (strPolicyType.equalsIgnoreCase("SOD")) {
				if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
					ll_tp.setVisibility(View.VISIBLE);
					tpStartDate.setFocusable(true);
					tpStartDate.setFocusableInTouchMode(true);
					tpStartDate.setClickable(true);
				} else {
					ll_tp.setVisibility(View.GONE);
					tpStartDate.setFocusable(false);
					tpStartDate.setFocusableInTouchMode(false);
					tpStartDate.setClickable(false);
				}
			} else {
				ll_tp.setVisibility(View.GONE);
				tpStartDate.setFocusable(false);
				tpStartDate.setFocusableInTouchMode(false);
				tpStartDate.setClickable(false);
				// For a non-SOD policy with no previous policy, the renewal date is always today,
				// in dd/MM/yyyy.
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
				currentRenewalDate.setText(format.format(Calendar.getInstance().getTime()));
			}
		}

	}

	/**
	 * Sets the picked expiry date, derives the renewal date from it by comparing it with today,
	 * enables the calculate premium button and refreshes the IDV once all required fields are filled.
	 */

	class ExpiryDateListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// monthOfYear is zero-based. The text is not zero-padded: day 5 with month index 2
			// gives "5/3/" plus the year.
			existingPolicyExpiryDate.setText(new StringBuilder(String.valueOf(dayOfMonth)).append("/").append(monthOfYear + 1).append("/").append(year).toString());

			String todaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
			String validTill = existingPolicyExpiryDate.getText().toString();

			// Results -1 and 0 set the renewal to the day after the picked date, and 1 sets it to
			// today. Any other result leaves the renewal date and the button unchanged.
			int result = DateUtils.compareDates(validTill, todaysDate, "dd/MM/yyyy", "dd/MM/yyyy");
			if (result == -1) {
				System.out.println("Date1 is after Date2");
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				Calendar c = Calendar.getInstance();

				try {
					// SimpleDateFormat accepts the unpadded day and month. If parsing fails, c
					// stays at now, so the renewal date becomes tomorrow.
					c.setTime(dateFormat.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				c.add(Calendar.DAY_OF_MONTH, 1); // number of days to add
				currentRenewalDate.setText(dateFormat.format(c.getTime()));
				txtCalculatePremium.setEnabled(true);
				txtCalculatePremium.setBackgroundResource(R.drawable.border);

			} else {
				if (result == 1) {
					System.out.println("Date1 is before Date2");
					currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
					txtCalculatePremium.setEnabled(true);
					txtCalculatePremium.setBackgroundResource(R.drawable.border);
				} else {
					if (result == 0) {
						System.out.println("Date1 is equal to Date2");

						SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
						Calendar c = Calendar.getInstance();

						try {
							c.setTime(dateFormat.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						c.add(Calendar.DAY_OF_MONTH, 1); // number of days to add
						currentRenewalDate.setText(dateFormat.format(c.getTime()));
						txtCalculatePremium.setEnabled(true);
						txtCalculatePremium.setBackgroundResource(R.drawable.border);
					}

				}
			}

			// The IDV is fetched only once variant, city, registration date and renewal date are
			// all present.
			if (!txtVarient.getText().toString().isEmpty() && !txtRegistrationCity.getText().toString().isEmpty()
					&& !txtRegistrationDate.getText().toString().isEmpty()
					&& !currentRenewalDate.getText().toString().isEmpty()) {
				System.out.println("afterTextChanged");
				getIDV();
			}

		}

	}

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
		protected String doInBackground(String... args) {
			String strResponse = calculatePremium();
			return strResponse;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// null means no response was received. Any response containing "not authorized" ends
			// the activity instead of updating the view.
			if (result == null) {
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
			} else if (result.contains("not authorized")) {
				finishActivity();
			} else {
				try {
					if (updateViewPremiumUI(result)) {
						premiumCalculationContentLayout.setVisibility(View.VISIBLE);
						viewPDF.setVisibility(View.VISIBLE);
						// Posted so the scroll runs after the newly visible premium views have
						// been laid out; otherwise fullScroll would measure the old content
						// height.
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

	class LoadingDiscountTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable arg0) {
			// Any edit to the watched field clears the loading/discount entry along with the
			// computed premium.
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

	class IdvSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		private double idvValue;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			clearPremiumCalculationValue();

			// Without a depreciated price the bar is disabled and no value is computed. When it is
			// set, it must parse as a double, and priceGroup must be non-null.
			if (!(exShowRoomPriceAfterDep == null)) {
				idvSeekbar.setEnabled(true);

				if (priceGroup.contains("South") && businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
					float temp = (float) progress;
					float idvprogress = end - start;
					// In this branch progress 50 always means no change (discrete 0), even when
					// the midpoint of [start, end] is not zero.
					if (temp != 50) {
						// discrete is a percentage inside [start, end]. With start=-10, end=10 and
						// progress 75 it is -10 + 0.75*20 = 5, so a price of 50000 gives an IDV of
						// 52500.
						discrete = start + (temp / 100) * idvprogress;
					} else {
						discrete = 0;
					}
					idvValue = 0.0;
					idvValue = Double.parseDouble(exShowRoomPriceAfterDep) + ((Double.parseDouble(exShowRoomPriceAfterDep) * discrete) / 100);

					// nudge the value by 2 at both ends of the bar
					if (temp > 99) {
						idvValue -= 2;
					} else if (temp < 1) {
						idvValue += 2;
					}

					txtIdvPercentage.setText(String.format("%.2f", idvValue));
				} else {
					float temp = (float) progress;
					float idvprogress = end - start;
					// No special case for 50 here: the midpoint start + 0.5*(end-start) is used,
					// which is 0 only when the range is symmetric.
					discrete = start + (temp / 100) * idvprogress;
					idvValue = 0.0;
					idvValue = Double.parseDouble(exShowRoomPriceAfterDep) + ((Double.parseDouble(exShowRoomPriceAfterDep) * discrete) / 100);
					// nudge the value by 2 at both ends of the bar
					if (temp > 99) {
						idvValue -= 2;
					} else if (temp < 1) {
						idvValue += 2;
					}
					txtIdvPercentage.setText(String.format("%.2f", idvValue));
				}

			} else {
				idvSeekbar.setEnabled(false);
			}

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Uses discrete from the last progress change. A value of exactly 0 shows no toast.
			if (discrete > 0) {
				AppHelper.showToast(context, "IDV Increased by : " + String.format("%.2f", discrete) + "%");
			} else if (discrete < 0) {
				AppHelper.showToast(context, "IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}
		}
	}

	class RegistrationDateListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			txtRegistrationDate.setText(new StringBuilder(String.valueOf(dayOfMonth)).append("/").append(monthOfYear + 1).append("/").append(year).toString());
		}
	}

	class AccessoriesValueWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable arg0) {
			clearPremiumCalculationValue();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	class IdvFetchTask extends AsyncTask<String, Integer, String> {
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
		protected String doInBackground(String... arg0) {

			String strResponse = calculateLoadingDiscount();
			return strResponse;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed only if still showing.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (result == null) {
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
			} else if (result.contains("not authorized")) {
				finishActivity();
			} else {
				if (updateIDVView(result)) {
					Log.i(TAG, "result: " + result);
				}
			}
		}
	}

	/**
	 * Hides the last item, which is shown as the hint of the spinner.
	 */
	class HintSpinnerAdapter extends ArrayAdapter<String> {
		HintSpinnerAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		@Override
		public int getCount() {
			// Leaves the last item out of the dropdown. The adapter needs at least one item; with
			// none the count would be -1.
			return super.getCount() - 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// getCount() is one less than the item count, so this position is the hidden last
			// item. It is drawn with empty text and its label as the hint, which shows when the
			// spinner's selection is that last index.
			if (position == getCount()) {
				((TextView) view.findViewById(R.id.standard_spinner_format)).setText("");
				((TextView) view.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
			}
			return view;
		}
	}

	class AddOnCoverTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			// Unlike the expiry date paths, this does not require a renewal date before fetching
			// the IDV.
			if (!txtVarient.getText().toString().isEmpty() && !txtRegistrationCity.getText().toString().isEmpty()
					&& !txtRegistrationDate.getText().toString().isEmpty()) {
				getIDV();
			}
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			showCheckBoxes();
			// Add-on eligibility uses the vehicle age: measured to today for a new policy, and to
			// the renewal date for a renewal (skipped while that is empty). Other business types
			// get no add-on update.
			if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				populateAddOnCoversBasedOnAge(txtRegistrationDate.getText().toString(), dateFormat.format(new Date()));
			} else {
				if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
					if (!currentRenewalDate.getText().toString().isEmpty()) {
						populateAddOnCoversBasedOnAge(txtRegistrationDate.getText().toString(), currentRenewalDate.getText().toString());
					}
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

	class AddOnResetTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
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

	class ExistingPolicyExpiryDateWatcher implements TextWatcher {
		public ExistingPolicyExpiryDateWatcher() {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!txtVarient.getText().toString().isEmpty() && !txtRegistrationCity.getText().toString().isEmpty()
					&& !txtRegistrationDate.getText().toString().isEmpty()
					&& !currentRenewalDate.getText().toString().isEmpty()) {
				System.out.println("afterTextChanged");
				getIDV();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!txtVarient.getText().toString().isEmpty() && !txtRegistrationCity.getText().toString().isEmpty()
					&& !txtRegistrationDate.getText().toString().isEmpty()
					&& !currentRenewalDate.getText().toString().isEmpty()) {
				System.out.println("OnTextChange");
				getIDV();
			}
		}

	}
}
