package mobile.quick.quote.slidingmenu.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.libertymotorapp.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import mobile.quick.quote.MainActivity;
import mobile.quick.quote.adapter.RegCityAdapter;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.RegCityModel;
import mobile.quick.quote.model.VehicleModel;
import app.util.AppHelper;

public class GoodsCarryingFragment extends Fragment implements OnTouchListener, OnClickListener,OnItemSelectedListener {
	private TextView txt_regCitySpinner = null;
	private Spinner spinner_business = null, spinner_customer = null,spinner_claimOnLastYearPolicy = null,txt_no_of_emi = null,spinner_km = null;

	private EditText txt_gvw = null, txt_loadingdiscount = null, txt_referenceCode = null,
			txt_existingPolicyExpiryDate = null, txt_currentRenewalDate = null, txt_imt_37 = null,
			txt_imt_38 = null,txt_emi_val  =null,txt_additional_towing_SI = null,
			txt_idvPercentage = null, txt_body_idvPercentage = null;
	
	private TextView txt_showRegDate = null, txt_vehicle_class_Spinner = null, txt_vehicle_subclass_Spinner = null,txt_vehicle_segment_Spinner =null,txt_vehicle_list_Spinner = null,  
			txt_cc = null, txt_ncbSpinner = null,txtLigalLibilityToPaidDriver=null,txtSelectPaidDriver=null, txt_view_pdf = null,
			txt_OdPremium = null, txt_AddOnCoverPremium = null,txt_TotalLiabilityPremium = null,
			txt_TotalPremium = null,txtSelectOwnerDriver,numberOfDriver = null, total_idvPercentage = null;

	TextView label_NCBPercentage = null;

	private CheckBox check1 = null, check3 = null, check4 = null, check5 = null, check6 = null,
			check7 = null, check8 = null, check_imt23 = null, check_imt34 = null, check_tppd = null;
	private SeekBar seekbar_body_idv;
	private SeekBar seekbar_idv;
	private EditText nonElectricalAccessories,electricalAccessories,extenalLPGValue;
	protected String priceGroup;
	private PremiumCalculation premiumCalculation;
	private MotorPremiumRates motorPremiumRates;
	private TableLayout premium_table_layout;
	private LinearLayout layout_emi,layout_additional_cover,policydatelayout,premiumCalculationContentLayout,rolloverAdditionalContentLayout,layoutPAOwnerDriver;
	private TextView txtIDV;
	private	RegCityAdapter registrationCityAdapter;

	private ArrayList<HashMap<String, String>> name_val;
	
	ArrayList<String> all_model = null;
	
	public void onViewClicked(View v) {
		// Changing any add-on invalidates a shown premium, so the results are hidden and cleared
		// first.
		premiumCalculationContentLayout.setVisibility(View.GONE);
		premium_table_layout.setVisibility(View.GONE);
		txt_view_pdf.setVisibility(View.GONE);

		txtIDV.setText("");
		txt_OdPremium.setText("");
		txt_AddOnCoverPremium.setText("");
		txt_TotalLiabilityPremium.setText("");
		txt_TotalPremium.setText("");

		// v must be a CheckBox, or this cast throws.
		boolean checked = ((CheckBox) v).isChecked();
		
		switch(v.getId())
		{
		case R.id.check7:			
			if(checked)
			{
				txt_emi_val.setText("");
				txt_no_of_emi.setSelection(3);
				layout_emi.setVisibility(View.VISIBLE);
			}	
			else
				layout_emi.setVisibility(View.GONE);
			break;
		case R.id.check8:
			if(checked)
			{	
				txt_additional_towing_SI.setText("");
				spinner_km.setSelection(7);
				layout_additional_cover.setVisibility(View.VISIBLE);		
			}
			else
				layout_additional_cover.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch event unconsumed, so normal handling still runs.
		return false;
	}

	// Filters the given adapter with the text typed into the search box.
	class AdapterFilterWatcher implements TextWatcher {
		
		private final ArrayAdapter<String> adapter;
		
		AdapterFilterWatcher(ArrayAdapter<String> adapter) {
			this.adapter = adapter;
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			 
			// Every text change re-filters the adapter, and the list redraws when filtering
			// finishes.
			adapter.getFilter().filter(s);
		}
	}

	// Hides the last item from the list and shows it as the spinner's hint.
	class HintSpinnerAdapter extends ArrayAdapter<String> 
	{

		HintSpinnerAdapter(Context context, int resource) {
			super(context, resource);			
		}

		@Override
		public int getCount() {
			// The last item is never listed, so it can serve as the hint. With no items at all
			// this returns -1, so every adapter of this type needs at least one item.
			return super.getCount() - 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			// Only the hidden last item reaches this branch, when it is the selection. Its text is
			// cleared and shown as a grey hint, so it never reads like a real choice.
			if (position == getCount()) {
				((TextView)v.findViewById(R.id.standard_spinner_format)).setText("");
				((TextView)v.findViewById(R.id.standard_spinner_format)).setHint((CharSequence) getItem(getCount()));            
			}

			return v;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	{
		// This runs for every spinner, including the selections made by setSelection while
		// spinners are being populated.
		expandCollapseAddOnCoverView();
		
		if(parent.equals(spinner_business)){
			 showPAtoOwnerDriverLayout();
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
			{				
				rolloverAdditionalContentLayout.setVisibility(View.VISIBLE);
				policydatelayout.setVisibility(View.VISIBLE);			
				// A renewal takes its registration date from user input, so the value is cleared
				// here.
				txt_showRegDate.setText("");
				txt_ncbSpinner.setVisibility(View.GONE);
				label_NCBPercentage.setVisibility(View.GONE);
			}
			else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy"))
			{
				rolloverAdditionalContentLayout.setVisibility(View.GONE);
				policydatelayout.setVisibility(View.GONE);			
				SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
				Date date2 = Calendar.getInstance().getTime();
				// A new policy is registered today, shown as dd/MM/yyyy.
				txt_showRegDate.setText(sdf2.format(date2));
			}
			else{							
				rolloverAdditionalContentLayout.setVisibility(View.GONE);
				txt_ncbSpinner.setText("");
				txt_ncbSpinner.setVisibility(View.GONE);
				label_NCBPercentage.setVisibility(View.GONE);				
				rolloverAdditionalContentLayout.setVisibility(View.GONE);
				policydatelayout.setVisibility(View.GONE);
			}
		}

		if(parent.equals(spinner_customer))
			showPAtoOwnerDriverLayout();
		
		// Only a real Yes/No answer resets the premium and updates NCB. The hint selection is
		// ignored.
		if(parent.equals(spinner_claimOnLastYearPolicy) && (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("Yes")||spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")) ){
			clearPremiumCalculationValue();
			show_ncb_spinner();
		}
		
	}


	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_reset:
			txt_regCitySpinner.setText("");
			txt_showRegDate.setText("");
			txt_vehicle_class_Spinner.setText("");
			txt_vehicle_subclass_Spinner.setText("");
			txt_vehicle_segment_Spinner.setText("");
			txt_vehicle_list_Spinner.setText("");
			txt_cc.setText("");
			txt_gvw.setText("");
			txt_idvPercentage.setText("");
			txt_body_idvPercentage.setText("");
			total_idvPercentage.setText("");
			txt_loadingdiscount.setText("");
			txt_referenceCode.setText("");
			txt_ncbSpinner.setText("");
			txt_existingPolicyExpiryDate.setText("");
			txt_currentRenewalDate.setText("");
			// Reset restores the paid-driver defaults: "Yes", 200000 and one driver.
			txtLigalLibilityToPaidDriver.setText("Yes");
			txtSelectPaidDriver.setText("200000");
			numberOfDriver.setText("1");
			spinner_business.setSelection(-1);
			spinner_customer.setSelection(-1);
			// The claim spinner is reset only while it is on screen.
			if(spinner_claimOnLastYearPolicy.isShown())
			spinner_claimOnLastYearPolicy.setSelection(-1);
			check1.setChecked(false);
			check3.setChecked(false);
			check4.setChecked(false);
			check5.setChecked(false);
			check6.setChecked(false);
			check7.setChecked(false);
			check8.setChecked(false);
			nonElectricalAccessories.setText("");
			electricalAccessories.setText("");
			extenalLPGValue.setText("");
			txt_imt_37.setText("");
			txt_imt_38.setText("");
			// Reset restores IMT 23 as checked. All other check boxes are cleared.
			check_imt23.setChecked(true);
			check_tppd.setChecked(false);
			check_imt34.setChecked(false);
			premiumCalculationContentLayout.setVisibility(View.GONE);
			premium_table_layout.setVisibility(View.GONE);
			txt_view_pdf.setVisibility(View.GONE);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void populateDataView(Spinner spinner, String first_item,String second_item,String third_item)
	{
		ArrayAdapter<String> dataAdapter = new HintSpinnerAdapter(getActivity(),R.layout.custom_txtview);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dataAdapter.add(first_item);
		dataAdapter.add(second_item);
		dataAdapter.add(third_item);
		spinner.setAdapter(dataAdapter);
		// getCount() is one less than the items added, so this selects the third item, the hidden
		// hint. For example, three items give getCount() == 2, and selection 2 is the third item.
		// Only the first two items can be picked.
		spinner.setSelection(dataAdapter.getCount());
		spinner.setOnItemSelectedListener(this);
	}


	public void populateEMI(Spinner spinner, String arr)
	{
		final ArrayList<String> items = new ArrayList<String>(Arrays.asList(arr.split(",")));
		ArrayAdapter<String> dataAdapter = new HintSpinnerAdapter(getActivity(),R.layout.custom_txtview);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dataAdapter.addAll(items);
		// The empty string is the hidden hint item, so every value from the split string stays
		// selectable and the spinner starts blank.
		dataAdapter.add("");
		spinner.setAdapter(dataAdapter);
		spinner.setSelection(dataAdapter.getCount());
	}

	/**
	 * Returns the index of the first map that has the key, or -1 if no map has it.
	 */
	public int return_pos(String key) 
	{
		for (int i = 0; i < name_val.size(); i++) 
		{
			if (name_val.get(i).containsKey(key)) 
			{
				return i;
			}
		}
		return -1;
	}


	public void showPAtoOwnerDriverLayout(){
		
		// Each time "Individual" is chosen, the owner-driver choice goes back to "Yes" and its
		// section is shown.
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual"))
		{
			txtSelectOwnerDriver.setText("Yes");
			layoutPAOwnerDriver.setVisibility(View.VISIBLE);
		}
		else{
			layoutPAOwnerDriver.setVisibility(View.GONE);
		}
	}

	public void showSearchDialog(final Context context, final Cursor cursor,final String title_name,final String colname)
	{
		final ArrayList<String> stringArrayList = new ArrayList<String>();
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.search_dialog);
		// The dialog cannot be cancelled. It closes only when an item is picked or when the empty
		// view is tapped.
		dialog.setCancelable(false);		

		TextView tvDialogTitle = (TextView) dialog.findViewById(R.id.search_dialog_title);

		tvDialogTitle.setText(title_name);
		final ListView listView = (ListView) dialog.findViewById(R.id.search_list);
		final EditText searchEditText = (EditText) dialog.findViewById(R.id.search_edittext);
		
		
		final List<RegCityModel> cityModelList = new ArrayList<RegCityModel>();
		final List<VehicleModel> vehiclemodelList = new ArrayList<VehicleModel>();
		all_model = new ArrayList<String>();
		
		registrationCityAdapter = new RegCityAdapter(context,
				R.layout.reg_city_row_view, cityModelList);
				
		TextView emptyView = (TextView)dialog.findViewById(R.id.emptyView);
		emptyView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		// The empty view is the way out when the cursor has no rows. Tapping it dismisses the
		// dialog.
		listView.setEmptyView(emptyView);
		
		final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, stringArrayList);

		// Each runnable reads the cursor's current row. That row is only right if runOnUiThread
		// runs the runnable at once, which it does when called on the UI thread. So this method
		// must be called there.
		if (cursor.moveToFirst())
		{
			do
			{
				if(colname.equalsIgnoreCase("TXT_RTO_LOCATION_CODE"))
				{
					((Activity)context).runOnUiThread(new Runnable()
					{
						public void run() 
						{	
							String cityCode = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_CODE"));
							String cityDesc = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC"));
							String cityZone = cursor.getString(cursor.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
							String cityState  = cursor.getString(cursor.getColumnIndexOrThrow("TXT_CITYDISTRICT"));
							String priceGroup = cursor.getString(cursor.getColumnIndexOrThrow("TXT_PRICE_GROUP"));
							
							RegCityModel regCityModel = new RegCityModel(cityCode, cityDesc, cityZone, cityState, priceGroup);
							cityModelList.add(regCityModel);
							listView.setAdapter(registrationCityAdapter);
							if (registrationCityAdapter != null) {
								registrationCityAdapter.notifyDataSetChanged();
							}
							listView.requestLayout();
							searchEditText.addTextChangedListener(filterTextWatcher);
						}
					});
				}
				else if(colname.equalsIgnoreCase("search_vehicle_list"))
				{
					((Activity)context).runOnUiThread(new Runnable()
					{
						public void run() 
						{	
							String manufacturer = cursor.getString(cursor.getColumnIndexOrThrow("MANUFACTURER"));
							String vehicle_model = cursor.getString(cursor.getColumnIndexOrThrow("VEHICLEMODEL"));
							String Variant = cursor.getString(cursor.getColumnIndexOrThrow("TXT_VARIANT"));
							String cc  = cursor.getString(cursor.getColumnIndexOrThrow("CUBICCAPACITY"));
							String vehilce_weight = cursor.getString(cursor.getColumnIndexOrThrow("GROSSVEHICLEWEIGHT"));
							String body_type = cursor.getString(cursor.getColumnIndexOrThrow("VEHICLEBODYTYPEDESCRIPTION"));
							
							VehicleModel vehicleModel = new VehicleModel(manufacturer, vehicle_model, Variant, cc, vehilce_weight, body_type);
							vehiclemodelList.add(vehicleModel);
							all_model.add(manufacturer+"-"+vehicle_model+"   "+vehilce_weight+" "+body_type);
							dataAdapter.add(manufacturer+"-"+vehicle_model+"   "+vehilce_weight+" "+body_type);
							listView.setAdapter(dataAdapter);
							searchEditText.addTextChangedListener(new AdapterFilterWatcher(dataAdapter));
							dataAdapter.notifyDataSetChanged();
							
						}
					});
				}
				else
				{
					((Activity) context).runOnUiThread(new Runnable()
					{
						public void run() 
						{
							dataAdapter.add(cursor.getString(cursor.getColumnIndexOrThrow(colname)));
							listView.setAdapter(dataAdapter);
							searchEditText.addTextChangedListener(new AdapterFilterWatcher(dataAdapter));
							dataAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			while (cursor.moveToNext());
		}
		
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				
				switch (colname)
				{
			case "search_vehicle_list":
				final String item = (String) listView.getItemAtPosition(position);
				// Filtering shifts list positions, so the display text is mapped back to its index
				// in all_model, which runs parallel to vehiclemodelList. When two rows share the
				// same text, indexOf returns the first of them.
				int itemPosition= all_model.indexOf(item);
				
				VehicleModel vehicleModel=   vehiclemodelList.get(itemPosition);
				
				// priceGroup is set only by the TXT_RTO_LOCATION_CODE case. The chosen vehicle is
				// shown and its data loaded only after a registration city has been picked.
				if(priceGroup!=null){
					txt_vehicle_list_Spinner.setText(item);
					getDataBasedOnMakeModelVariant(vehicleModel.getVehicle_model(),vehicleModel.getVariant());
				}
				else
				{
					AppHelper.showCustomDialog(context, "Message","Please select Registration City first");						
				}
				motorPremiumRates.setManufacturer(vehicleModel.getManufacturer());
				motorPremiumRates.setModel(vehicleModel.getVehicle_model());
				motorPremiumRates.setbodyType(vehicleModel.getBody_type());
				motorPremiumRates.setVariant(vehicleModel.getVariant());
				// Any change of vehicle puts both IDV seek bars back to 50.
				seekbar_idv.setProgress(50);
				seekbar_body_idv.setProgress(50);
				break;
				
			case "TXT_RTO_LOCATION_CODE":
				RegCityModel mRegCityModel = (RegCityModel) registrationCityAdapter
				.getItem(position);
				priceGroup = mRegCityModel.getPriceGroup();
				txt_regCitySpinner.setText(mRegCityModel.getCityCode() + " "	+ mRegCityModel.getCityDesc() + " " + "zone-" + mRegCityModel.getCityZone());
				motorPremiumRates.setRtoCode(mRegCityModel.getCityCode());
				motorPremiumRates.setRtoName(mRegCityModel.getCityDesc());
				motorPremiumRates.setState(mRegCityModel.getCityState());
				premiumCalculation.setZone(mRegCityModel.getCityZone());
				break;

			case "VEHICLECLASSDESC":				
				String vehicle_class = (String) listView.getItemAtPosition(position);
				txt_vehicle_class_Spinner.setText(vehicle_class);
				// The first space-separated word of the picked text is stored as the vehicle
				// class.
				String[] split_vehicle_class = txt_vehicle_class_Spinner.getText().toString().split(" ");
				motorPremiumRates.setVehicleClass(split_vehicle_class[0]);
				
				// The name is cut just after the last "Carriers" ("Carriers" is 8 characters). For
				// example, "A1 Public Goods Carriers Other" gives "A1 Public Goods Carriers". If
				// "Carriers" is missing, lastIndexOf gives -1, so only the first 7 characters are
				// kept.
				String class_name = txt_vehicle_class_Spinner.getText().toString().substring(0,txt_vehicle_class_Spinner.getText().toString().lastIndexOf("Carriers")+8);
				motorPremiumRates.set_vehicle_class_name(class_name);			
				seekbar_idv.setProgress(50);
				break;

			case "SUBCLASS":				
				final String SUBCLASS = (String) listView.getItemAtPosition(position);
				txt_vehicle_subclass_Spinner.setText(SUBCLASS);
				motorPremiumRates.setSubClass(txt_vehicle_subclass_Spinner.getText().toString());
				seekbar_idv.setProgress(50);
				seekbar_body_idv.setProgress(50);
				break;
				
			case "TXT_SEGMENTTYPE":				
				final String vehicle_segment = (String) listView.getItemAtPosition(position);
				txt_vehicle_segment_Spinner.setText(vehicle_segment);
				seekbar_idv.setProgress(50);
				seekbar_body_idv.setProgress(50);
				break;

				}
				dialog.dismiss();

			}
		});
		dialog.show();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		if (getView() == null) {
			return;
		}
		// The root view must be focusable and focused, or it never receives the back key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Both key down and key up are delivered for one press. Acting only on ACTION_UP
				// counts each press once.
				if (event.getAction() == KeyEvent.ACTION_UP	&& keyCode == KeyEvent.KEYCODE_BACK) {

					// The first back press reloads the fragment, a further one exits the app.
					if (MainActivity.backPressCountGoodsCarrying < 1) {
						// The counter is a static in MainActivity, so it survives the new fragment
						// instance that replaces this one.
						MainActivity.backPressCountGoodsCarrying++;

						GoodsCarryingFragment goodsCarryingFragment = new GoodsCarryingFragment();
						FragmentManager fragmentManager = getFragmentManager();
						fragmentManager.beginTransaction().replace(R.id.content_frame, goodsCarryingFragment).commit();

					} else {
						System.exit(0);
					}

					// Returning true consumes the back press, so the default back handling does
					// not also run.
					return true;
				}
				return false;
			}
		});

	}
}
