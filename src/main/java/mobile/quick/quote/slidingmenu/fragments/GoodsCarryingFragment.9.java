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

public class GoodsCarryingFragment extends Fragment implements View.OnClickListener,View.OnTouchListener,AdapterView.OnItemSelectedListener
{
	private String TAG="GoodsCarryingFragment";
	private Context context;
	private Spinner spinner_business =null;
	private TextView 
					 txt_regCitySpinner		=null,
					 txt_showRegDate		=null,
					 txt_vehicle_class_Spinner=null,
					 txt_vehicle_list_Spinner			=null,
					 txt_addOnCoverTitleCollapisble	  =null,
					 txtSelectPaidDriver	  =null,
					 txt_CalculatePremium=null,
					 txt_view_pdf=null,
					 total_idvPercentage=null,
					 numberOfDriver=null;
	
	private SeekBar seekbar_idv=null,
					seekbar_body_idv=null;
	private EditText txt_idvPercentage=null,
					 txt_body_idvPercentage=null,
					 txt_existingPolicyExpiryDate=null,
					 txt_currentRenewalDate=null,
					 txt_loadingdiscount=null;
	/**
	 * These are depreciated prices held as text. While one is null, the matching seek bar is
	 * disabled.
	 */
	private String exShowRoom_chassisPriceAfterDep=null,
				   exShowRoom_bodyPriceAfterDep=null;
	private ScrollView scrollview;
	private LinearLayout addOnCoverLayout=null,
		                 premiumCalculationContentLayout=null,
							layoutDriverNumber=null,
							layoutPAOwnerDriverCheckBox=null;
	private TextView txtSelectOwnerDriver;
	
	  //====================Date Selected Listeners==============
      class RegDateSetListener implements DatePickerDialog.OnDateSetListener
      {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                int day) 
        {
            // DatePicker months run from 0 to 11, so 1 is added for display. Day and month are not
            // zero-padded.
            int month1=month+1;
            
            txt_showRegDate.setText(new StringBuilder().append(day).append("/").append(month1).append("/").append(year).toString());
            show_ncb_spinner();
        }
      }
    class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener
    {
      @Override
      public void onDateSet(DatePicker view, int year, int month,int day) 
      {
          // The same 0-based month shift applies here. The dd/MM/yyyy parsing below accepts the
          // unpadded numbers.
          int month1=month+1;

          txt_existingPolicyExpiryDate.setText(new StringBuilder().append(day).append("/").append(month1).append("/").append(year).toString());
          
          // Only the results -1, 0 and 1 are handled. Any other result leaves the renewal date and
          // the calculate button as they were.
          int compareDates = DateUtils.compareDates(txt_existingPolicyExpiryDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy");
          
          if (compareDates == -1) {
              System.out.println("Date1 is after Date2");
              SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
              Calendar c = Calendar.getInstance();
              try {
                // If parsing fails, the calendar keeps the current time, so the renewal date below
                // becomes tomorrow.
                c.setTime(sdf.parse(day + "/"+month1+"/"+year));
              } catch (ParseException e)
              {
                e.printStackTrace();
              }
              c.add(Calendar.DATE, 1);  // renewal starts the day after expiry
              String output = sdf.format(c.getTime());
              txt_currentRenewalDate.setText(output);
              txt_CalculatePremium.setEnabled(true);
              txt_CalculatePremium.setBackgroundResource(R.drawable.border);
          } else if (compareDates == 1) {
              System.out.println("Date1 is before Date2");
              // Here renewal starts today rather than the day after expiry.
              txt_currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
              txt_CalculatePremium.setEnabled(true);
              txt_CalculatePremium.setBackgroundResource(R.drawable.border);
          } else if (compareDates == 0) {
              System.out.println("Date1 is equal to Date2");
              
              SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
              Calendar c = Calendar.getInstance();
              try {
                c.setTime(sdf.parse(day + "/"+month1+"/"+year));
              } catch (ParseException e)
              {
                e.printStackTrace();
              }
              // As in the -1 branch, renewal starts the day after the picked expiry.
              c.add(Calendar.DATE, 1);
              String output = sdf.format(c.getTime());
              txt_currentRenewalDate.setText(output);
              txt_CalculatePremium.setEnabled(true);
              txt_CalculatePremium.setBackgroundResource(R.drawable.border);
          }
        
          // The IDV is fetched only once the class, city, registration date and renewal date are
          // all filled.
          if (txt_vehicle_class_Spinner.getText().toString().isEmpty() || 
                  txt_regCitySpinner.getText().toString().isEmpty() ||
                  txt_showRegDate.getText().toString().isEmpty() || 
                  txt_currentRenewalDate.getText().toString().isEmpty()) 
          {

          }else
          {
            System.out.println("afterTextChanged");
            getIDV();
          }
      }
    }
    
////////////////////////////////////////////////////////////////////////////////
	class IdvSeekBarListener implements SeekBar.OnSeekBarChangeListener 
	{
		private double idvValue;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
		{
			clearPremiumCalculationValue();
			
			if(exShowRoom_chassisPriceAfterDep!=null)
			{
				seekbar_idv.setEnabled(true);
				float x=progress;
				// discrete, start and end are fields shared with the body bar. Once that bar sets
				// end to 50, this range is 50 as well.
				float y=end-start;
				
				// Progress 50 is forced to zero change. The mapping alone would give a nonzero
				// percent there, such as 50% with end 100.
				if(x!=50)
				{
					// This maps progress to a percent of the range. With start 0 and end 100,
					// progress 30 gives 30%, so a price of 1000 becomes 1300.
					x=x/100*y;
					discrete=start+x;
				}
				else 
				{
					discrete = 0;
				}
				
				
				double result=Double.parseDouble(exShowRoom_chassisPriceAfterDep)
								+((Double.parseDouble(exShowRoom_chassisPriceAfterDep)*discrete)/100);
				String value = String.format("%.2f", result);
				// The two decimals are read back from the "%.2f" text as a number from 0 to 99.
				// For example, 1234.56 gives 56.
				double right_of_decimal=Double.parseDouble(value.split("\\.")[1]);
				// At the ends of the bar, round the value to a whole number
				if(progress > 99)
				{
					// This drops the decimals: 1234.56 - 56/100 = 1234.00.
					result=result-(right_of_decimal/100);	
				}
				else if(progress <1)
				{
					// This rounds up to the next whole number: 1234.56 + (1 - 0.56) = 1235.00.
					result=result+(1-right_of_decimal/100);	
				}
				idvValue=result;
				
				txt_idvPercentage.setText(String.format("%.2f", result));
				if(!txt_body_idvPercentage.getText().toString().isEmpty())
				{
					// The total is this bar's value plus the body field, and is updated only while
					// that field holds a number.
					double total_idv=idvValue+Double.valueOf(txt_body_idvPercentage.getText().toString());
					total_idvPercentage.setText(String.format("%.2f", total_idv));
				}
				
				
			}
			else
			{
                seekbar_idv.setEnabled(false);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			// discrete holds the last value written by either bar, so the toast reports whichever
			// bar moved last.
			if (discrete > 0) {
				AppHelper.showToast(context,
						"IDV Increased by : " + String.format("%.2f", discrete) + "%");

			}else if(discrete < 0)
			{
				AppHelper.showToast(context, 
						"IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}

		}

	}
	float discrete =0;
	float start =(float) (0.00);
	float end =100;
////////////////////////////////////////////////////////////////////////////////
	class BodyIdvSeekBarListener implements SeekBar.OnSeekBarChangeListener 
	{

		private double bodyIdvValue;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
		{
			clearPremiumCalculationValue();
			
			if(exShowRoom_bodyPriceAfterDep!=null)
			{
				// This limits the body range. Progress 30 gives 30/100*50 = 15%, so a body price
				// of 1000 becomes 1150.
				end=50;

				float x=progress;
				float y=end-start;
				
				if(x!=50)
				{
					x=x/100*y;
					discrete=start+x;
				}
				else 
				{
					discrete = 0;
				}
				
				double result=Double.parseDouble(exShowRoom_bodyPriceAfterDep)
								+((Double.parseDouble(exShowRoom_bodyPriceAfterDep)*discrete)/100);
				
				String value = String.format("%.2f", result);
				double right_of_decimal=Double.parseDouble(value.split("\\.")[1]);
				// At the ends of the bar, round the value to a whole number
				if(progress > 99)
				{
					
					result=result-(right_of_decimal/100);	
					
				}
				else if(progress <1)
				{
					result=result+(1-right_of_decimal/100);	
				}
				bodyIdvValue=result;
				
				txt_body_idvPercentage.setText(String.format("%.2f", result));

				if(!txt_idvPercentage.getText().toString().isEmpty())
				{
					double total_idv=bodyIdvValue+Double.valueOf(txt_idvPercentage.getText().toString());
					total_idvPercentage.setText(String.format("%.2f", total_idv));
				}
				
			}
			else
			{
				seekbar_body_idv.setEnabled(false);
			}
		}
	
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			if (discrete > 0) 
			{
				AppHelper.showToast(context,
						"IDV Increased by : " + String.format("%.2f", discrete) + "%");

			}	
			else if(discrete < 0)
			{
				AppHelper.showToast(context, 
						"IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}
		}
	}
/////////////////////IDV Change Input watcher ==========
	class IdvInputWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			// The IDV is fetched only when vehicle, city and registration date are set. The
			// clearing and add-on refresh below run either way.
			if(!txt_vehicle_list_Spinner.getText().toString().isEmpty() &&
					!txt_regCitySpinner.getText().toString().isEmpty() &&
					!txt_showRegDate.getText().toString().isEmpty())
			{
				getIDV();
			}
			
			clearPremiumCalculationValue();
			
			expandCollapseAddOnCoverView();
			
			showCheckBoxes();
			
			// This needs a selected business type. Add-on age runs from registration to today for
			// a new policy, or to the renewal date for a renewal, and is skipped while that date
			// is empty.
			if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				populateAddOnCoversBasedOnAge(
						txt_showRegDate.getText().toString(),
						new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
			} else if (spinner_business.getSelectedItem().toString()
					.equalsIgnoreCase("Renew existing policy")) {
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText()
							.toString(), txt_currentRenewalDate.getText()
							.toString());
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		
	}
//////////////////////////////////////////////////////////////////////////////
	  class LoadingDiscountWatcher implements TextWatcher{
		  
		  @Override
		  public void afterTextChanged(Editable s) 
		  {
			  // Any change empties the loading/discount field and the shown premium, so both must
			  // be worked out again.
			  txt_loadingdiscount.setText("");
			  clearPremiumCalculationValue();
			  
			  expandCollapseAddOnCoverView();
		  }

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		  
	  }
	  
	  class DialogOptionClickListener implements DialogInterface.OnClickListener
	     {
			private final TextView targetView;
			private final CharSequence[] options;
	       DialogOptionClickListener(TextView targetView, CharSequence[] options)
	       {
	    	   this.targetView=targetView;
	    	   this.options=options;
	           
	           // Presets a default choice for known views. The paid-driver list must hold at least
	           // three options.
	           if(R.id.legalLiabilitytopaidDriver==targetView.getId())
	        	   targetView.setText(options[0]);
	           if(R.id.txtSelectPaidDriver==targetView.getId())
	        	   targetView.setText(options[2]);
	           if(R.id.numberOfDriver==targetView.getId())
	        	   targetView.setText(options[0]);
	           
	       }
			@Override
	        public void onClick(DialogInterface dialog, int which) 
	        {
	        	targetView.setText(options[which]);
                // "No" hides the driver count with INVISIBLE, which keeps its space. Matches are
                // exact and case-sensitive.
                if (targetView.getText().toString().equals("No") && R.id.legalLiabilitytopaidDriver == targetView.getId()) {
					layoutDriverNumber.setVisibility(View.INVISIBLE);
				}else
					if (targetView.getText().toString().equals("Yes") && R.id.legalLiabilitytopaidDriver == targetView.getId()) {
						layoutDriverNumber.setVisibility(View.VISIBLE);
					}


					// The owner-driver choice works the other way round: "No" shows the PA
					// checkbox layout and "Yes" removes it with GONE.
					if (options[which].equals("No") && R.id.txtSelectOwnerDriver == targetView.getId()) {
						layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
					}else
					if (options[which].equals("Yes") && R.id.txtSelectOwnerDriver == targetView.getId()) {
						layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
					}
	        }
	     }	
	  
	  // The last item of the adapter is not listed; it is shown as the hint
	  class HintSpinnerAdapter extends  ArrayAdapter<String> {

		  HintSpinnerAdapter(Context context, int layout) {
		    super(context, layout);
		  }

		  @Override
		  public int getCount() {
		    // With four items added, three are listed and item 3 becomes the hint. An empty
		    // adapter would report -1.
		    return super.getCount()-1;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {

		    View v = super.getView(position, convertView, parent);

		    // The spinner must be set to this index to show the hint. Its text is blanked so that
		    // only the hint appears.
		    if (position == getCount()) {
		      ((TextView)v.findViewById(R.id.standard_spinner_format)).setText("");
		      ((TextView)v.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
		    }
		    return v;
		  }
		}
	  
	  class AddOnCoverTask extends AsyncTask<String, Integer, String> 
	  {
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
	      return calculateLoadingDiscount();
	    }

	    @Override
	    protected void onPostExecute(String result) 
	    {
	       super.onPostExecute(result);
	       if(dialog.isShowing()) 
	       {
	        dialog.dismiss();
	       }
	       
	       // A null result is treated as a network failure. A reply containing "not authorized"
	       // ends the activity.
	       if (result == null) {
	            Toast.makeText(getActivity(),
	                    "Poor Internet Connection,Please Try Again !!!",
	                    Toast.LENGTH_LONG).show();
	        } else if (result.contains("not authorized")) {
	          finishActivity();
	        } else if (updateAddOnCoverView(result)) {
	          dialog.dismiss();
	          // The panel toggles: an open one is collapsed, and a closed one is expanded and
	          // scrolled into view.
	          if (addOnCoverLayout.isShown()) {
	            slide_up(addOnCoverLayout);
	            addOnCoverLayout.setVisibility(View.GONE);
	            txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(
	                        null, null, getResources().getDrawable(
	                                R.drawable.ic_arrow_drop_down_black_24dp),
	                        null);
	          } else {
	            addOnCoverLayout.setVisibility(View.VISIBLE);
	            // Posted so the scroll runs after the newly visible layout has been measured.
	            scrollview.post(new Runnable() {
	              @Override
	              public void run() {
	                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
	              }
	            });
	            slide_down(addOnCoverLayout);
	            txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(
	                        null, null, getResources().getDrawable(
	                                R.drawable.ic_arrow_drop_up_black_24dp),
	                        null);
	          }
	        }
	      }
	    }
	  
	  class IdvUpdateTask extends AsyncTask<String, Integer, String> 
	  {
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
	      // This uses the same background call as AddOnCoverTask; only the handling of the result
	      // differs.
	      return calculateLoadingDiscount();
	    }

	    @Override
	    protected void onPostExecute(String result) {
	      super.onPostExecute(result);
	      if (dialog.isShowing()) {
	        dialog.dismiss();
	      }

	      if (result == null) {
	            Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
	        } else if (result.contains("not authorized")) {
	          finishActivity();
	        } else if (updateIDVView(result)) {
	          Log.i(TAG, "result: " + result);
	        }
	      }
	    }
	    
	    class AdapterFilterWatcher implements TextWatcher 
	    {
	        private final ArrayAdapter<String> adapter;
	        AdapterFilterWatcher(final ArrayAdapter<String> adapter) 
	        {
	            this.adapter = adapter;
	        }
	        @Override
	        public void afterTextChanged(Editable editable) {}

	        @Override
	        public void beforeTextChanged(CharSequence s, int start,
	                int count, int after) {}

	        @Override
	        public void onTextChanged(CharSequence s, int start,
	                int before, int count) {
	            // Filters the list on every keystroke.
	            adapter.getFilter().filter(s);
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
	        protected String doInBackground(String... arg0) {

	            return calculatePremium();

	        }

	        @Override
	        protected void onPostExecute(String result) {
	            super.onPostExecute(result);
	            dialog.dismiss();
	            if (result == null) {
	                Toast.makeText(getActivity(),
	                        "Poor Internet Connection,Please Try Again !!!",
	                        Toast.LENGTH_LONG).show();
	            } else if (result.contains("not authorized")) {
	                finishActivity();
	            } else {
	                try {
	                    // The results and the PDF link appear only when the response is applied. A
	                    // RuntimeException while applying it shows an error toast instead.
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

	    private class SendEmailTask extends AsyncTask<String, String, String> {
	        private boolean isComplete = false;

	        private ProgressDialog progressDialog;

	        @Override
	        protected void onPreExecute() {
	            progressDialog = new ProgressDialog(context);
	            progressDialog.setMessage("Sending mail. Please wait...");
	            progressDialog.show();

	            super.onPreExecute();
	        }

	        @Override
	        protected String doInBackground(String... params) {

	            // Expects three params in this order: address, subject, message.
	            String garageEmail = params[0];
	            String subject = params[1];
	            String message = params[2];

	            if (AppHelper.isNetworkAvailable(context)) {
	                sendEmailToGarage(garageEmail, subject, message);
	                // isComplete is set only when a network was found, and the success toast
	                // depends on it.
	                isComplete = true;
	            } else {
	                AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
	            }

	            // The return value is not used; onPostExecute reads isComplete instead.
	            return null;
	        }

	        @Override
	        protected void onPostExecute(String result) {
	            if (progressDialog.isShowing()) {
	                progressDialog.dismiss();
	            }

	            if (isComplete) {
	                AppHelper.showToast(context, "Message sent successfully.");
	            }
	            super.onPostExecute(result);
	        }
	    }

}
