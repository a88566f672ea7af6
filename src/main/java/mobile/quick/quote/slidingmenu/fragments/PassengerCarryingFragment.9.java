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

public class PassengerCarryingFragment extends Fragment  implements View.OnClickListener,View.OnTouchListener,AdapterView.OnItemSelectedListener
{
	private LinearLayout addOnCoverLayout;
	private Context context;
	private String exShowRoom_bodyPriceAfterDep;
	private String exShowRoom_chassisPriceAfterDep;
	private LinearLayout layoutPAOwnerDriverCheckBox;
	private LinearLayout premiumCalculationContentLayout;
	private ScrollView scrollview;
	private TextView txtSelectOwnerDriver;
	private Spinner spinner_business = null;
	private TextView txt_regCitySpinner = null;
	private TextView txt_showRegDate = null;
	private TextView txt_vehicle_class_Spinner = null;
	private TextView txt_vehicle_list_Spinner = null;
	private TextView txt_addOnCoverTitleCollapisble = null;
	private TextView txtSelectPaidDriver = null;
	private TextView txt_CalculatePremium = null;
	private TextView txt_view_pdf = null;
	private TextView total_idvPercentage = null;
	private SeekBar seekbar_idv = null;
	private SeekBar seekbar_body_idv = null;
	private EditText txt_idvPercentage = null;
	private EditText txt_body_idvPercentage = null;
	private EditText txt_existingPolicyExpiryDate = null;
	private EditText txt_currentRenewalDate = null;
	private EditText txt_loadingdiscount = null;
	
	//seekbar
	float discrete = 0;
	float start = 0;
	float end = 100;
	
	private class EmailQuoteTask extends AsyncTask<String, String, String> {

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
        protected String doInBackground(String... args) {

            String to = args[0];
            String subject = args[1];
            String message = args[2];
            
            // The success toast appears only when the network check passed and the mail call
            // returned.
            if(AppHelper.isNetworkAvailable(context)){
            	sendEmailToGarage(to, subject, message);
            	isComplete = true;
            }else{
            	AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(isComplete){
            	AppHelper.showToast(context, "Message sent successfully.");
            }
            
            super.onPostExecute(result);
        }
    }
	
	class ChassisIdvSeekBarListener implements SeekBar.OnSeekBarChangeListener
	{
		private double idvValue;
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			if(discrete > 0)
			{
				AppHelper.showToast(context, "IDV Increased by : "+String.format("%.2f", discrete)+"%");
			}else if(discrete <0)
			{
				AppHelper.showToast(context, "IDV Decreased by : "+String.format("%.2f", discrete)+"%");
			}

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
		{
			clearPremiumCalculationValue();
			if(exShowRoom_chassisPriceAfterDep!=null)
			{
				seekbar_idv.setEnabled(true);
				// The range is set again on every move: 50 percent when the class text contains
				// "C1B", otherwise 20.
				if(txt_vehicle_class_Spinner.getText().toString().contains("C1B"))
					end = 50;
				else
					end = 20;
				
				float progressValue = progress;

				float range = end - start;

		        // Progress 50 always maps to no change, whatever end is.
		        if(progressValue != 50) 
		        	discrete = start + progressValue/100*range;
		        else
		        	discrete = 0;
		        
				// Chassis IDV is the depreciated price raised by discrete percent, e.g. price
				// 100000 with progress 25 and end 20 gives discrete 5 and 105000.00.
				idvValue = Double.parseDouble(exShowRoom_chassisPriceAfterDep)+ Double.parseDouble(exShowRoom_chassisPriceAfterDep)*discrete/100;
				// The two digits after the point of the value as formatted, e.g. 12345.67 gives
				// 67.
				double decimalPartDouble = Double.parseDouble((String.format("%.2f", idvValue).split("\\."))[1]);
				// At the extremes the value is moved to a whole number: progress 100 turns
				// 12345.67 into 12345.00, progress 0 turns it into 12346.00. A zero fraction at
				// progress 0 still gains 1.
				if(progressValue > 99)
					idvValue =  idvValue - (decimalPartDouble/100);
				else if(progressValue < 1)
					idvValue = idvValue + (1-(decimalPartDouble/100));
				txt_idvPercentage.setText(String.format("%.2f", idvValue));
				
				// The total is written only when the body value exists, and equals chassis plus
				// body.
				if(!txt_body_idvPercentage.getText().toString().isEmpty()){
					double body_idvPercentage = Double.valueOf(txt_body_idvPercentage.getText().toString());
					total_idvPercentage.setText(String.format("%.2f", (idvValue+body_idvPercentage)));
				}
				
			}else
				seekbar_idv.setEnabled(false);
		}

	}
	
	class BodyIdvSeekBarListener implements SeekBar.OnSeekBarChangeListener
	{
		private double bodyIdvValue;
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			if(discrete > 0)
			{
				AppHelper.showToast(context, "IDV Increased by : "+String.format("%.2f", discrete)+"%");
			}else if(discrete <0)
			{
				AppHelper.showToast(context, "IDV Decreased by : "+String.format("%.2f", discrete)+"%");
			}

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
		{
			clearPremiumCalculationValue();
			if(exShowRoom_bodyPriceAfterDep!=null)
			{
				if(txt_vehicle_class_Spinner.getText().toString().contains("C1B"))
					end = 50;
				else
					end = 20;
				float progressValue = progress;

				float range = end - start;

		        if(progressValue != 50) 
		        	discrete = start + progressValue/100*range;
		        else
		        	discrete = 0;
		        
				// Body IDV follows the same rule as the chassis bar, applied to the depreciated
				// body price.
				bodyIdvValue = Double.parseDouble(exShowRoom_bodyPriceAfterDep)+ Double.parseDouble(exShowRoom_bodyPriceAfterDep)*discrete/100;
				double decimalPartDouble = Double.parseDouble((String.format("%.2f", bodyIdvValue).split("\\."))[1]);
				
				// Same whole-number snapping at the ends as the chassis bar: down at 100, up at 0.
				if(progressValue > 99)
					bodyIdvValue =  bodyIdvValue- (decimalPartDouble/100);
				else if(progressValue < 1)
					bodyIdvValue = bodyIdvValue + (1-(decimalPartDouble/100));
				
				txt_body_idvPercentage.setText(String.format("%.2f", bodyIdvValue));
				
				// The total is written only when the chassis value exists.
				if(!txt_idvPercentage.getText().toString().isEmpty()){
					double idvPercentage = Double.valueOf(txt_idvPercentage.getText().toString());
					total_idvPercentage.setText(String.format("%.2f", (bodyIdvValue+idvPercentage)));
				}
						
			}else
				seekbar_body_idv.setEnabled(false);
		
		}

	}
	
	
	class VehicleDetailsWatcher2 implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable arg0)
		{
			// IDV is fetched only when vehicle, city and registration date are all filled. The
			// premium and add-ons are reset in every case.
			if(!txt_vehicle_list_Spinner.getText().toString().isEmpty()
			&& !txt_regCitySpinner.getText().toString().isEmpty() 
			&& !txt_showRegDate.getText().toString().isEmpty())
			{
					getIDV();	
			}
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			showCheckBoxes();
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy"))
			{
				// For a new policy the vehicle age is measured up to today.
				populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
			}
			else if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
			{
				// For a renewal the age is measured up to the renewal date, and nothing is filled
				// in until that date is set.
				if(!txt_currentRenewalDate.getText().toString().isEmpty())
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),txt_currentRenewalDate.getText().toString());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
			
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) 
		{
			
			
		}
		
	} 
	
	class LoadingDiscountWatcher implements TextWatcher
	{

		@Override
		public void afterTextChanged(Editable arg0) 
		{
			// Any change empties the loading/discount value and the shown premium.
			txt_loadingdiscount.setText("");
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) 
		{
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3)
		{
		}
		
	}
	
	
	
	class HintSpinnerAdapter extends ArrayAdapter<String>
	{

	    HintSpinnerAdapter(Context context, int resource) {
	        super(context, resource);
	    }

	    @Override
	    public int getCount() {
	        // The last item is the hint, so the list is one shorter than the data. With no items
	        // this returns -1.
	        return super.getCount() - 1; // don't display last item. It is used as hint.
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View v = super.getView(position, convertView, parent);
	        // The position just past the visible count is the hint item. It is drawn empty with
	        // the hint text when the spinner selects it.
	        if (position == getCount())
	        {
	            ((TextView) v.findViewById(R.id.standard_spinner_format)).setText("");
	            ((TextView) v.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
	        }

	        return v;
	    }
	}
	
	
	
	
	class RegDateSetListener implements DatePickerDialog.OnDateSetListener
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
		{
			// The picker month is zero-based, hence the +1.
			txt_showRegDate.setText(dayOfMonth+"/"+(monthOfYear + 1)+"/"+year);
			show_ncb_spinner();
		}
		
	} 
	
	class ExpiryDateListener implements DatePickerDialog.OnDateSetListener
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
		{
			txt_existingPolicyExpiryDate.setText(dayOfMonth+"/"+(monthOfYear + 1)+"/"+year);
			
			// On -1 or 0 the renewal date becomes the day after expiry, e.g. 31/12 gives 01/01 of
			// the next year. On 1 it becomes today. Any other value leaves the renewal date and
			// the button as they were.
			int comparisonValue = DateUtils.compareDates(txt_existingPolicyExpiryDate.getText().toString(),new SimpleDateFormat("dd/MM/yyyy").format(new Date()),"dd/MM/yyyy","dd/MM/yyyy");

	        if(comparisonValue == -1) 
	        {
	        	System.out.println("Date1 is after Date2");
	        	
	        	String pattern = "dd/MM/yyyy";
	        	 
				SimpleDateFormat format = new SimpleDateFormat(pattern);
		
				Calendar calendar = Calendar.getInstance();
				try {
					// The text has no zero padding, e.g. 5/3, which SimpleDateFormat still parses.
					// If parsing fails the calendar keeps the current time, so the renewal date
					// becomes tomorrow.
					calendar.setTime(format.parse(""+dayOfMonth+"/"+(monthOfYear + 1)+"/"+year));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				calendar.add(Calendar.DATE, 1);
				
				txt_currentRenewalDate.setText(format.format(calendar.getTime()));
	        	txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
	        }
	        else if(comparisonValue == 1)
	        {
	        	System.out.println("Date1 is before Date2");
	        	txt_currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
	        	txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
	        }
	            
	        else if(comparisonValue == 0)
	        {
	        	System.out.println("Date1 is equal to Date2");
	        	
	        	String pattern = "dd/MM/yyyy";
	        	 
				SimpleDateFormat format = new SimpleDateFormat(pattern);
		
				Calendar calendar = Calendar.getInstance();
				try {
					calendar.setTime(format.parse(""+dayOfMonth+"/"+(monthOfYear + 1)+"/"+year));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				calendar.add(Calendar.DATE, 1);
				
				txt_currentRenewalDate.setText(format.format(calendar.getTime()));
	        	txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
	        }
			// IDV is fetched only once class, city, registration date and renewal date are all
			// filled.
			if(!txt_vehicle_class_Spinner.getText().toString().isEmpty()
					&& !txt_regCitySpinner.getText().toString().isEmpty() 
					&& !txt_showRegDate.getText().toString().isEmpty()
					&&!txt_currentRenewalDate.getText().toString().isEmpty())
			{
				System.out.println("afterTextChanged");
				getIDV();
			}
		}
		
	} 
	
	class AddOnCoverTask extends AsyncTask<String, Integer, String>
	{

		private ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() 
		{	
			super.onPreExecute();
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading. Please wait...");
			dialog.setIndeterminate(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			return calculateLoadingDiscount();
		}
		
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			if(dialog.isShowing()) {
				dialog.dismiss();
			}
			
			// Null means no response. A reply containing "not authorized" anywhere ends the
			// activity.
			if(result == null)
			{
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
			else
			{
				if(result.contains("not authorized"))
				{
					finishActivity();
				}
				else
				{
					// Each successful update toggles the add-on section: it collapses if it was
					// visible, otherwise it expands.
					if(updateAddOnCoverView(result))
					{
						dialog.dismiss();
						if(addOnCoverLayout.isShown())
		        		{
		        			slide_up(addOnCoverLayout);
			        		addOnCoverLayout.setVisibility(View.GONE);
			        		txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
		        		}
		        		else
		        		{
		        			addOnCoverLayout.setVisibility(View.VISIBLE);
		        			// Posted so the scroll runs after layout and reaches the newly shown
		        			// content.
		        			scrollview.post(new Runnable() 
		        	    	{
		        		        @Override
		        		        public void run() 
		        		        {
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
		
	} 
	
	class PremiumCalculationTask extends AsyncTask<String, Integer, String>
	{

		private ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() 
		{	
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading. Please wait...");
			dialog.setIndeterminate(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			return calculatePremium();
		}
		
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			dialog.dismiss();
			
			// Null means no response. A reply containing "not authorized" anywhere ends the
			// activity.
			if(result == null)
			{
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
			else
			{
				if(result.contains("not authorized"))
				{
					finishActivity();
				}
				else
				{
					try
					{
						if(updateViewPremiumUI(result))
						{
							premiumCalculationContentLayout.setVisibility(View.VISIBLE);
							txt_view_pdf.setVisibility(View.VISIBLE);
							// Posted so the scroll runs after layout and reaches the premium
							// section.
							scrollview.post(new Runnable() 
			    	    	{
			        	        @Override
			        	        public void run() 
			        	        {
			        	        	scrollview.fullScroll(ScrollView.FOCUS_DOWN);
			        	        }
			        	    });
						}
					}
					catch(RuntimeException p)
					{
						Toast.makeText(context, "Premium Calculation Error", Toast.LENGTH_SHORT).show();
					}
					
				}
			}
		}	
		
	} 
	
	class OptionSelectListener implements DialogInterface.OnClickListener
	{
		private final CharSequence[] options;
		private final TextView target;
		
		OptionSelectListener(TextView target,CharSequence options[])
		{
			this.target = target;
			this.options = options;
			
			// Sets a default on creation: the first option for legal liability, the third for paid
			// driver. Only the paid-driver target needs at least three options.
			if(R.id.legalLiabilitytopaidDriver == target.getId())
				target.setText(options[0]);
			
			if (R.id.txtSelectPaidDriver == target.getId())
				target.setText(options[2]);

		}

		@Override
		public void onClick(DialogInterface dialog,int option_index) 
		{
			target.setText(options[option_index]);
			// "No" for owner-driver shows the PA checkboxes and "Yes" hides them. Other choices
			// leave them unchanged.
			if(options[option_index].equals("No") && (target.getId() == R.id.txtSelectOwnerDriver))
				layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
			else
				if(options[option_index].equals("Yes") && (target.getId() == R.id.txtSelectOwnerDriver))
					layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
		}
	}
	
	
	class AdapterFilterWatcher implements TextWatcher
	{
		private final ArrayAdapter<String> adapter;
		
		AdapterFilterWatcher(ArrayAdapter<String> adapter)
		{
			this.adapter = adapter;
		}
		@Override
		public void afterTextChanged(Editable s) {
			
				
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		
		}

		@Override
		public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
		{
			// Filters the list on every keystroke. The adapter's filter applies its result later,
			// not during this call.
			adapter.getFilter().filter(cs);
		}
		
	}
}
