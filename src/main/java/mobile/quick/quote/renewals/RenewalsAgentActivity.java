/*
 * Shows one agent's policy renewals for a chosen month as a Sunday-first calendar grid with
 * per-day paid and unpaid counts, plus month totals and a smiley rating of the renewed share. The
 * shown month lives in the month (1 to 12) and year fields. The arrow buttons, horizontal swipes
 * on the grid and the date picker change them and then rerun the same refresh steps:
 * loadRenewDetails fills renewList, a new CalendarAdapter redraws the cells, and the three count
 * loaders update the summary views and the counts used by the smiley and share messages. getView
 * reads renewList, so renewList must be loaded for the shown month before its cells are drawn.
 * Other buttons start related screens with agent and month extras and then finish this one.
 */
package mobile.quick.quote.renewals;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.libertymotorapp.R;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.customer.CustomerActivity;
import mobile.quick.quote.model.AgentDetails;

import app.db.PolicyDatabaseHelper;

@SuppressLint("NewApi")
public class RenewalsAgentActivity extends Activity implements OnClickListener{
	
	/**
	 * Request code passed to showDialog in setDate and matched in onCreateDialog to build the date
	 * picker.
	 */
	protected static final int DATE_DIALOG_ID = 999;
	ImageView backButton,menuButton,shareButton,messageButton,emailButton;
	RelativeLayout pendingLayout,productWsLayout,renewLayout,makeWsLayout,gridcellLayout;
	LinearLayout shareLineLayout,shareMenuLayout,dayContainerLayout;
	ImageView productWsImage,makeWsImage;
	ImageView smileyView,homeButton;
	/**
	 * Handles only the previous and next month arrows. Every other view registers its own
	 * listener. Both branches wrap the year, e.g. month 1 of year Y goes back to month 12 of Y-1.
	 */
	@Override
	public void onClick(View v) {
		
		if (v == prevMonthButton) {

			if (month <= 1) {
				month = 12;
				year--;
			} else {
				month--;
			}

			rebuildCalendar(month, year);
			loadRenewDetails(year, month);
			loadTotalCount(month, year);
			loadRenewedCount(month, year);
			loadPendingCount(month, year);
			// Rebuilt zero-padded, e.g. year Y and month 12 give "Y-12". It is sent as YEAR_MONTH
			// to the product-wise and model-wise screens.
			yearMonthKey = "";
			yearMonthKey = formatYearMonth(year + "", month + "");
		}
		if (v == nextMonthButton) {

			if (month > 11) {
				month = 1;
				year++;
			} else {
				month++;
			}
			
			rebuildCalendar(month, year);
			loadRenewDetails(year, month);
			loadTotalCount(month, year);
			loadRenewedCount(month, year);
			loadPendingCount(month, year);
			yearMonthKey = "";
			yearMonthKey = formatYearMonth(year + "", month + "");
		}
		
	}

	
	
	
	/**
	 * Steps run in this order because dbHelper must exist before any query, and renewList must be
	 * loaded before the adapter is attached.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_renewals_agent_new);
		typeface=Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
		backButton=(ImageView) findViewById(R.id.btn_back);
		
		headerView=(TextView) findViewById(R.id.text_head_lv);
		headerView.setTypeface(typeface);
		agentNameView=(TextView)findViewById(R.id.tv_agent_info_name);
		agentCodeView=(TextView)findViewById(R.id.tv_agent_code_info);
		// Built here but attached to the grid only at the end of onCreate.
		touchListener = new MonthSwipeListener(getApplicationContext());
		homeButton=(ImageView) findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				Intent intent = new Intent(getApplicationContext(),DashActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		
		renewedView=(TextView)findViewById(R.id.tv_renew);
		pendingView=(TextView)findViewById(R.id.tv_pend);
		totalView=(TextView)findViewById(R.id.tv_total); 
		menuButton=(ImageView) findViewById(R.id.img_cont_menu);
		
		shareMenuLayout=(LinearLayout) findViewById(R.id.ll_share_menu);
		shareLineLayout=(LinearLayout) findViewById(R.id.line_ll2);
		shareButton=(ImageView) findViewById(R.id.img_share);
		messageButton=(ImageView) findViewById(R.id.img_message);
		emailButton=(ImageView) findViewById(R.id.img_email);
		
		productWsLayout=(RelativeLayout) findViewById(R.id.rl_product_ws);
		productWsImage=(ImageView) findViewById(R.id.img_product_ws);
		makeWsLayout=(RelativeLayout) findViewById(R.id.rl_make_ws);
		makeWsImage=(ImageView) findViewById(R.id.img_make_ws);
		
		smileyView=(ImageView) findViewById(R.id.img_smily);
		smileyPercentView=(TextView) findViewById(R.id.tv_agent_smily_per);
		
		// String extras are null when absent. CUR_MONTH and CUR_YEAR default to 0, which the
		// checks below treat as "start from today's month".
		Intent intent=getIntent();
		agentCode=intent.getStringExtra("AGENT_CODE");
		agentName=intent.getStringExtra("AGENT_NAME");
		renewDate=intent.getStringExtra("RENEW_DATE");
		listType=intent.getStringExtra("LIST_TYPE");
		curMonth=intent.getIntExtra("CUR_MONTH", 0);
		curYear=intent.getIntExtra("CUR_YEAR", 0);
		curMonYr=intent.getStringExtra("CUR_MON_YR");
		yearMonth=intent.getStringExtra("YEAR_MONTH"); 
		
		renewLayout=(RelativeLayout) findViewById(R.id.ll_re);
		pendingLayout=(RelativeLayout) findViewById(R.id.ll_pendingll);
		
		dbHelper = new PolicyDatabaseHelper(this); 
		
		agentNameView.setText(agentName);
		agentCodeView.setText(agentCode);
		
		calendar = Calendar.getInstance(Locale.getDefault());

		// Calendar.MONTH is zero-based, so +1 gives 1 to 12. dayOfMonth is always today's day and
		// is used only as the picker's initial day.
		if(curMonth==0 && curYear==0){
				dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
				month = calendar.get(Calendar.MONTH)+1;
				year = calendar.get(Calendar.YEAR);

		}else{
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			month = curMonth;
			year = curYear;
		}
		
		// Same padding as formatYearMonth, e.g. year Y and month 3 give "Y-03".
		if(month<10){
			yearMonthKey = year +"-"+ "0"+month;
		}else{
			yearMonthKey = year +"-"+ month;	
		}
		
		// Must come before the adapter is created at the end of this setup, because getView reads
		// renewList.
		loadRenewDetails(year, month);
		
		prevMonthButton = (ImageView) this.findViewById(R.id.prevMonth);
		prevMonthButton.setOnClickListener(this);

		monthTitleView = (TextView) this.findViewById(R.id.currentMonth);
		
		// Uses the caller's label when a month was passed; otherwise formats today as the full
		// month name and a four-digit year.
		if(curMonth==0 && curYear==0){
			monthTitleView.setText(android.text.format.DateFormat.format("MMMM yyyy", calendar.getTime()));
		}else{
			monthTitleView.setText(curMonYr);
		}

		nextMonthButton = (ImageView) this.findViewById(R.id.nextMonth);
		nextMonthButton.setOnClickListener(this);

		calendarGrid = (GridView) this.findViewById(R.id.calendar);
		calendarAdapter = new CalendarAdapter(getApplicationContext(),
				R.id.calendar_day_gridcell, month, year);
		calendarAdapter.notifyDataSetChanged();
		calendarGrid.setAdapter(calendarAdapter);

		// Returns to the agent list with the extras this screen received (curMonth and curYear,
		// not the month now shown). Nothing happens when listType is empty.
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("list_type", listType);
				if(!listType.equals("")){
					
					Intent intent = new Intent(getApplicationContext(),RenewalsAgentListActivity.class);
					intent.putExtra("AGENT_CODE", agentCode);
					intent.putExtra("RENEW_DATE", renewDate);
					intent.putExtra("LIST_TYPE", listType);
					intent.putExtra("AGENT_NAME", agentName);
					intent.putExtra("CUR_MONTH", curMonth);
					intent.putExtra("CUR_YEAR", curYear);
					intent.putExtra("CUR_MON_YR", curMonYr);
					intent.putExtra("YEAR_MONTH", yearMonth);
					startActivity(intent);
					finish();
				}
			}
		});
		
		
		monthTitleView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				setDate(v);
			}
		});
		
		
		// Opens the product-wise view for the month now shown. CUR_MON_YR comes from the title
		// when the caller passed a label, otherwise from the calendar field, which month changes
		// keep on day 1 of the shown month.
		productWsImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(getApplicationContext(), ProductWiseActivity.class);
				
				i.putExtra("MONTH", ""+month);
				i.putExtra("YEAR", ""+year);
				i.putExtra("RENEW_DATE",renewDate);
				i.putExtra("LIST_TYPE",listType);
				i.putExtra("AGENT_CODE", agentCode);
				i.putExtra("YEAR_MONTH",yearMonthKey);
				i.putExtra("AGENT_NAME", agentName);
				i.putExtra("LIST_TYPE",listType);
				i.putExtra("CUR_MONTH",month);
				i.putExtra("CUR_YEAR",year);
				if(curMonYr==null){
					i.putExtra("CUR_MON_YR", android.text.format.DateFormat.format("MMMM yyyy", calendar.getTime()));
				}else{
					i.putExtra("CUR_MON_YR",monthTitleView.getText().toString());
				}
				startActivity(i);
				finish();
			}
		});
		
		// Same hand-off as the product-wise button, but to the model-wise screen.
		makeWsImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(getApplicationContext(), ModelWiseActivity.class);
				
				i.putExtra("MONTH", ""+month);
				i.putExtra("YEAR", ""+year);
				i.putExtra("RENEW_DATE",renewDate);
				i.putExtra("AGENT_CODE", agentCode);
				i.putExtra("AGENT_NAME", agentName);
				i.putExtra("YEAR_MONTH",yearMonthKey);
				i.putExtra("LIST_TYPE",listType);
				i.putExtra("CUR_MONTH",month);
				i.putExtra("CUR_YEAR",year);
				if(curMonYr==null){
					i.putExtra("CUR_MON_YR", android.text.format.DateFormat.format("MMMM yyyy", calendar.getTime()));
				}else{
					i.putExtra("CUR_MON_YR",monthTitleView.getText().toString());
				}
				startActivity(i);
				finish();
			}
		});
		
		// The share menu and its divider line are shown and hidden together.
		menuButton.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				
				if(shareMenuLayout.getVisibility()==View.VISIBLE){
					shareMenuLayout.setVisibility(View.GONE);
					shareLineLayout.setVisibility(View.GONE);
				}
				else{
					shareMenuLayout.setVisibility(View.VISIBLE);
					shareLineLayout.setVisibility(View.VISIBLE);
				}
			}
		});
		
		shareButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				takeScreenshot();
			}
		});
		
		// The agent code is escaped into a quoted literal by sqlLiteral. It is matched against
		// both agent code columns.
		String sql="Select agent_mobile, agent_email from lvm_policy_details where agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode);
		Log.d("sql_agent_detail", sql);
		agentCursor=dbHelper.runQuery(this, sql);
		
		agentDetailsList=new ArrayList<AgentDetails>();
		
		if(agentCursor!=null){
			
			// Only the last row's mobile and email are kept, and the cursor is then closed.
			while(agentCursor.moveToNext()){
				
				agentMobile	=agentCursor.getString(agentCursor.getColumnIndex("agent_mobile"));
				agentEmail	=agentCursor.getString(agentCursor.getColumnIndex("agent_email"));
				 
			}
		}
		
		// Closed right away because only the two strings are needed afterwards.
		if(agentCursor!=null){
			agentCursor.close();
		}
		messageButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Rejects both a real null and the text "null" stored in the column.
				if(agentMobile!=null && !agentMobile.equals("null")){
					sendSms(agentMobile);
				}else{
					Toast.makeText(getApplicationContext(), "Mobile number does not exist.", Toast.LENGTH_LONG).show();
				}
			}

		});
		
		emailButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(agentEmail!=null && !agentEmail.equals("null")){
					sendEmail(agentEmail);
				}else{
					Toast.makeText(getApplicationContext(), "Email id does not exist.", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// Total is loaded first because loadRenewedCount divides by totalCount to get the smiley
		// percentage.
		loadTotalCount(month, year);
		loadRenewedCount(month, year);
		loadPendingCount(month, year);
		
		// Same GridView as calendarGrid. Its touches feed the gesture detector that turns
		// horizontal flings into month changes.
		GridView gridview = (GridView) findViewById(R.id.calendar);
		gridview.setOnTouchListener(touchListener);
	}
	
	/**
	 * Sends the JPEG through a chooser titled "send", as a file Uri, with read permission granted
	 * to the receiver.
	 */
	private void shareFile(File mPath) {

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mPath));
		intent.setType("image/jpeg"); 
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(intent, "send"));
	}
	
	/**
	 * Redraws only. It does not reload data, so callers run the loaders themselves. month is 1 to
	 * 12; Calendar months are zero-based, so month 3 becomes set(year, 2, 1).
	 */
	private void rebuildCalendar(int month, int year){
		calendarAdapter = new CalendarAdapter(getApplicationContext(),R.id.calendar_day_gridcell, month, year);
		calendar.set(year, month-1, 1);
		monthTitleView.setText(android.text.format.DateFormat.format("MMMM yyyy", calendar.getTime()));
		calendarAdapter.notifyDataSetChanged();
		calendarGrid.setAdapter(calendarAdapter);
	}	

	/**
	 * Called from the date picker with a 1-based month. It loads the data first and only then
	 * stores month and year, so the loaders use the parameters, not the old fields.
	 */
	private void applyDate(int year, int month, int day) {
		
		calendarAdapter = new CalendarAdapter(getApplicationContext(), R.id.calendar_day_gridcell, month, year);
		loadRenewDetails(year, month);
		loadTotalCount(month, year);
		loadRenewedCount(month, year);
		loadPendingCount(month, year);
		calendarAdapter.notifyDataSetChanged();
		calendarGrid.setAdapter(calendarAdapter);
		
		// calculate current month
        calendar = new GregorianCalendar(year, month - 1, 1);
        
        this.month = month;
        this.year = year;
        yearMonthKey = formatYearMonth(year + "", month + "");
		// set current month
        monthTitleView.setText(android.text.format.DateFormat.format("MMMM yyyy", calendar.getTime()));
	}

	/**
	 * Each cell is a string "day-COLOR-month-year", where month is a number 1 to 12 from
	 * monthNames. GREY marks days of the neighbouring months, WHITE days of the shown month, and
	 * BLUE the day whose number equals today's day of month, in whatever month is shown. getView
	 * splits the string and tags the cell with a "yyyy-MM-dd" date, and onClick opens the customer
	 * list for that date.
	 */
	public class CalendarAdapter extends BaseAdapter implements View.OnClickListener {

		/**
		 * today is the current day of month, read once when the adapter is built.
		 */
		@SuppressLint("SimpleDateFormat")
		public CalendarAdapter(Context c, int textViewResourceId, int month,
				int year) {

			context = c;
			cells = new ArrayList<String>();
			// instantiate a calendar object
			final Calendar c2 = Calendar.getInstance();

			// get today's date
			setToday(c2.get(Calendar.DATE));
			// get the weekday
			setWeekday(c2.get(Calendar.DAY_OF_WEEK));
		
			// populate the grid with blank dates first
			// and then with dates and events
			buildCells(month, year);

			createEventMap(year, month);
		}
		
	
		/**
		 * month is 1 to 12. month_iterator is the zero-based index into monthNames and
		 * daysPerMonth. It adds previous-month days so that day 1 sits under its weekday, then the
		 * month's days, then next-month days up to a full week, and then one more week unless the
		 * count is 42.
		 */
		private void buildCells(int month, int year) {

			int month_iterator = month - 1;

			int lastDay = getDaysInMonth(month_iterator);
			
			// get a reference to a month
			GregorianCalendar cal = new GregorianCalendar(year,month_iterator, 1);

			String lastMonthName;
			int lastDayOfLastMonth;
			int lastYear;

			String nextMonthName;
			int nextYear;

			// December: the previous month is November (index 10, 30 days) of the same year, and
			// the next month is January of year+1.
			if (month_iterator == 11) {

				lastMonthName = getMonthName(month_iterator - 1);
				lastDayOfLastMonth = getDaysInMonth(11 - 1);
				lastYear = year;

				nextMonthName = getMonthName(0);
				nextYear = year + 1;

			} else if (month_iterator == 0) {

				// January: the previous month is December (31 days) of year-1.
				lastMonthName = getMonthName(11);
				lastDayOfLastMonth = getDaysInMonth(11);
				lastYear = year - 1;

				nextMonthName = getMonthName(month_iterator + 1);
				nextYear = year;

			} else {
				lastMonthName = getMonthName(month_iterator - 1);
				lastDayOfLastMonth = getDaysInMonth(month_iterator - 1);
				lastYear = year;
				nextMonthName = getMonthName(month_iterator + 1);
				nextYear = year;
			}
			// number of blank cells before the first day of the month;
			// the grid starts on Sunday (DAY_OF_WEEK 1)
			int trailingBlanks = cal.get(Calendar.DAY_OF_WEEK) - 1;

			// In leap years February gets 29 days, and so does March's preceding month.
			if (cal.isLeapYear(cal.get(Calendar.YEAR)))
				if (month == 2) {
					++lastDay;
				} else if (month == 3) {
					++lastDayOfLastMonth;
				}

			// A 31-day month starting on Friday (DAY_OF_WEEK 6) gets 5 leading cells. With 29 days
			// in the previous month, (29-5)+1+i gives days 25 to 29.
			for (int i = 0; i < trailingBlanks; i++) {

				cells.add(((lastDayOfLastMonth - trailingBlanks) + 1 + i)
						+ "-GREY-" + lastMonthName + "-"
						+ lastYear);
			}

			// populate the rest of the calendar with dates
			for (int i = 1; i <= lastDay; i++) {
				// Matches by day number only, so the same day number is bolded in every month
				// shown.
				if (i == getToday()) {
					cells.add(i + "-BLUE-" + getMonthName(month_iterator) + "-"
							+ year);
				} else {
					cells.add(i + "-WHITE-" + getMonthName(month_iterator)
							+ "-" + year);
				}
			}

			int day_iterator = 0;

			// fill the last week with days of the next month
			while (true) {
				// Pads to a whole week, e.g. 5 leading cells plus 31 days is 36, so next-month
				// days 1 to 6 bring it to 42.
				if (cells.size() % 7 == 0) {
					break;
				}

				day_iterator++;
				cells.add((day_iterator) + "-GREY-"
						+ nextMonthName + "-" + nextYear);
			}

			// Adds a further week that continues the next-month numbering. A 28-day month starting
			// on Sunday reaches 28 with no padding, so days 1 to 7 are added for 35 cells.
			if (cells.size() != 42) {
				for (int i = 1; i <= 7; i++)
					cells.add((day_iterator + i) + "-GREY-"
							+ nextMonthName + "-" + nextYear);
			}
		}
		
		TextView dayText;

		TextView paidEventsText, pendingEventsText;

		@Override
		@SuppressLint("NewApi")
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycles convertView when given. Every text, colour and visibility is reset below,
			// because a recycled cell still shows its previous day's state.
			final View cellView;

			if (convertView == null) {

				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				cellView = inflater.inflate(R.layout.screen_gridcell, parent,
						false);
			} else {
				cellView = (View) convertView;
			}

			dayContainerLayout = (LinearLayout) cellView.findViewById(R.id.ll_calendar_day_gridcell);
			dayText = (TextView) cellView.findViewById(R.id.calendar_day_gridcell);
			gridcellLayout = (RelativeLayout) cellView.findViewById(R.id.ll_gridcell);
			gridcellLayout.setOnClickListener(this);
			
			// A cell string splits into day, color, month and year.
			String[] day_color = cells.get(position).split("-");

			String theday = day_color[0];
			String themonth;
			String theyear = day_color[3];

			// Day and month are zero-padded so the tag matches the renew_date text, e.g.
			// "3-WHITE-4-YYYY" is tagged "YYYY-04-03".
			if (day_color[0].length() == 1) {

				theday = "0" + day_color[0];
				Log.d("yes: theday", theday);
			} else {
				theday = day_color[0];
				Log.d("no: theday", theday);
			}
			
			if (day_color[2].length() == 1) {
				themonth = "0" + day_color[2];
				
				Log.d("yes: themonth", themonth);
			}else{
				themonth = day_color[2];
				
				Log.d("no: themonth", themonth);
			}

			paidEventsText = (TextView) cellView.findViewById(R.id.num_events_per_day);
			pendingEventsText = (TextView) cellView.findViewById(R.id.num_events_per_day1);
			
			dayText.setText(theday);
			
			// Read back as the clicked date in onClick.
			gridcellLayout.setTag(theyear + "-" + themonth + "-" + theday);
			dayText.setTextColor(getResources().getColor(R.color.app_bg_cal_color_new));
			paidEventsText.setTextColor(getResources().getColor(R.color.app_bg_cal_color_new));
			pendingEventsText.setTextColor(getResources().getColor(R.color.app_bg_cal_color_new));
			dayText.setTypeface(null, Typeface.NORMAL);
			paidEventsText.setText("");
			paidEventsText.setVisibility(View.INVISIBLE);
			pendingEventsText.setText("");
			pendingEventsText.setVisibility(View.INVISIBLE);
			
			if (day_color[1].equals("WHITE")) {
				dayText.setTextColor(getResources().getColor(R.color.app_text_dark));
			}
			if (day_color[1].equals("BLUE")) {
				
				dayText.setTextColor(getResources().getColor(R.color.app_text_dark));
				dayText.setTypeface(null, Typeface.BOLD);
			}
			
			// Only entries of the shown month are in renewList, so grey cells never match. For
			// each policy on this date, it runs two count queries, unpaid (ispaid N) and paid
			// (ispaid Y). A date with several policies repeats the same queries and sets the same
			// values.
			for(AgentDetails selDetail:renewList){
				
				if(selDetail.getRenewDate().equals(theyear+"-"+themonth+"-"+theday)){
					
					String notPaidCountQuery="SELECT count(ispaid) as cnt_ispaid_n FROM lvm_policy_details " +
							"where (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+") " +
									"and ispaid='N' and renew_date="+sqlLiteral(selDetail.getRenewDate());
					String isPaidCountQuery="SELECT count(ispaid) as cnt_ispaid_y FROM lvm_policy_details " +
							"where (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+") " +
									"and ispaid='Y' and renew_date="+sqlLiteral(selDetail.getRenewDate());
					notPaidCursor = dbHelper.runQuery(RenewalsAgentActivity.this, notPaidCountQuery);
					paidCursor = dbHelper.runQuery(RenewalsAgentActivity.this, isPaidCountQuery);
					int notPaidCount=0,isPaidCount=0;
					if(notPaidCursor!=null){
						while (notPaidCursor.moveToNext()) {
							notPaidCount = notPaidCursor.getInt(
									notPaidCursor.getColumnIndex("cnt_ispaid_n"));
						}
						notPaidCursor.close();
					}
					if(paidCursor!=null){
						while (paidCursor.moveToNext()) {
							isPaidCount = paidCursor.getInt(
									paidCursor.getColumnIndex("cnt_ispaid_y"));
						}
						paidCursor.close();
					}
					// Unpaid counts go in red into num_events_per_day, paid counts in green into
					// the second view. Zero counts stay hidden.
					if (notPaidCount > 0){
						paidEventsText.setText(""+notPaidCount);
						paidEventsText.setVisibility(View.VISIBLE);
						paidEventsText.setTextColor(getResources().getColor(R.color.app_circle_red));
					}
					if(isPaidCount >0){
						pendingEventsText.setText(""+isPaidCount);
						pendingEventsText.setVisibility(View.VISIBLE);
						pendingEventsText.setTextColor(getResources().getColor(R.color.app_circle_green));
					}
				}
			}
			return cellView;
		}

		public int getCount() {
			return cells.size();
		}

		public String getItem(int position) {
			return cells.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * index is zero-based, 0 to 11.
		 */
		private String getMonthName(int index) {

			return monthNames[index];
		}

		/**
		 * February is 28 here; buildCells adds the leap day.
		 */
		private int getDaysInMonth(int index) {

			return daysPerMonth[index];
		}

		private void setToday(int day) {

			today = day;
		}

		public int getToday() {

			return today;
		}

		public void setWeekday(int day) {

			weekday = day;
		}
		
		private final Context context;
		// Calendar cells
		private final List<String> cells;

		// Month Name String Array
		private final String[] monthNames = { "1", "2", "3", "4", "5",
				"6", "7", "8", "9", "10", "11", "12" };

		// Days Per Month Int Array
		private final int[] daysPerMonth = { 31, 28, 31, 30, 31, 30, 31,
				31, 30, 31, 30, 31 };

		// Instance Of date format
		private final SimpleDateFormat dateFormat = new SimpleDateFormat(
				"dd-MMM-yyyy");

		private int today;

		private int weekday;

		private HashMap<String, Integer> createEventMap(int year, int month) {

			final HashMap<String, Integer> EventsPerMonthMap = new HashMap<String, Integer>();

			return EventsPerMonthMap;
		}
		
		/**
		 * The tag holds the tapped cell's date, so a grey cell opens the neighbouring month's
		 * date. CUR_MONTH and CUR_YEAR carry the month now shown.
		 */
		@Override
		public void onClick(View v) {
			
			String dateClicked=(String) v.getTag();
			
			Intent intent = new Intent(getApplicationContext(),CustomerActivity.class);
			intent.putExtra("AGENT_NAME", agentName);
			intent.putExtra("AGENT_CODE", agentCode);
			intent.putExtra("RENEW_DATE", dateClicked);
			intent.putExtra("LIST_TYPE", listType);
			intent.putExtra("CUR_MONTH", month);
			intent.putExtra("CUR_YEAR", year);
			if(curMonYr==null){
				intent.putExtra("CUR_MON_YR", android.text.format.DateFormat.format("MMMM yyyy", calendar.getTime()));
			}else{
				intent.putExtra("CUR_MON_YR",monthTitleView.getText().toString());
			}
			
			startActivity(intent);
			finish();
			
		}

	}

	/**
	 * DatePicker months are zero-based, so +1 turns them into the 1-to-12 month that applyDate
	 * expects.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			
			applyDate(year, monthOfYear + 1, dayOfMonth); 	
		}
	};

	/**
	 * Reached through showDialog(DATE_DIALOG_ID). The picker opens on the shown month and today's
	 * day of month. Other ids get null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// the picker expects a zero-based month
			return new DatePickerDialog(this, dateSetListener, year, month - 1, dayOfMonth);
		}
		return null;
	}
	

	/**
	 * Touch events go to a GestureDetector, which calls onFling below. A detector is created when
	 * none is supplied.
	 */
	class MonthSwipeListener extends SimpleOnGestureListener
			implements OnTouchListener {

		Context context;
		GestureDetector gestureDetector;

		public MonthSwipeListener(Context context) {
			this(context, null);
		}

		public MonthSwipeListener(Context context, GestureDetector gestureDetector) {
			if(gestureDetector == null)
				gestureDetector = new GestureDetector(context, this);
			this.context = context;
			this.gestureDetector = gestureDetector;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			float sensitvity = 200;

			// A fling with more than 250 px of vertical travel changes nothing. It returns false
			// early when horizontal travel also exceeds 250 px or vertical speed is under 200.
			if(Math.abs(e1.getY() - e2.getY()) > 250){
				
				if ((Math.abs(e1.getX() - e2.getX()) > 250) || (Math.abs(velocityY) < sensitvity)){
 					return false;
 				}
				
				if((e1.getY() - e2.getY()) > 120){
					// swipe up: not handled
				}else if((e2.getY() - e1.getY()) > 120){
					// swipe down: not handled
				}
 				
			}else{
				// Mostly horizontal flings need a horizontal speed of at least 200 and more than
				// 120 px of travel. E.g. x from 400 to 200 at velocityX -800 moves forward one
				// month; the same move to the right moves back.
				if(Math.abs(velocityX) < sensitvity)  return false;
				
				if ((e1.getX() - e2.getX()) > 120) {
					// month forward
					if (month > 11){
						month = 1;
						year++;
					}else{
						month++;
					}

					// The same refresh steps as the arrow buttons, with the data loaded before the
					// grid is rebuilt.
					loadRenewDetails(year, month);
					rebuildCalendar(month, year);
					loadTotalCount(month, year);
					loadRenewedCount(month, year);
					loadPendingCount(month, year);
					yearMonthKey = formatYearMonth(year + "", month + "");
				}else if ((e2.getX() - e1.getX()) > 120) {
					// month backward
					if (month <= 1) {
						month = 12;
						year--;
					} else {
						month--;
					}
					
					loadRenewDetails(year, month);
					rebuildCalendar(month, year);
					loadTotalCount(month, year);
					loadRenewedCount(month, year);
					loadPendingCount(month, year);
					yearMonthKey = formatYearMonth(year + "", month + "");
				}
 				
			}
			// The base gesture listener's onFling returns false, so the result never marks the
			// fling as consumed.
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
	}	
	
	@Override
	public void onDestroy() { 
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() { 
		
		// Mirrors the back button: it leaves only when listType is non-empty.
		if(!listType.equals("")){
			
			Intent intent = new Intent(getApplicationContext(),RenewalsAgentListActivity.class);
			intent.putExtra("AGENT_CODE", agentCode);
			intent.putExtra("RENEW_DATE", renewDate);
			intent.putExtra("LIST_TYPE", listType);
			intent.putExtra("AGENT_NAME", agentName);
			intent.putExtra("CUR_MONTH", curMonth);
			intent.putExtra("CUR_YEAR", curYear);
			intent.putExtra("CUR_MON_YR", curMonYr);
			intent.putExtra("YEAR_MONTH", yearMonth);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Counts all of the agent's policies whose renew_date text starts with "year-MM-",
	 * zero-padding single-digit months (3 gives '-03-%'). The loop keeps the last row of the
	 * one-row count. When the cursor is null, totalCount and the view keep their earlier values.
	 */
	public void loadTotalCount(int curMon, int curYear){
		
		String selQuery ="";
		
		if(curMon < 10){
			
			selQuery = "Select count(ispaid) as tot from lvm_policy_details where renew_date like '"+curYear+"-0"+curMon+
				"-%' and"+" (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+")";
		}else{
			
			selQuery = "Select count(ispaid) as tot from lvm_policy_details where renew_date like '"+curYear+"-"+curMon+
					"-%' and"+" (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+")";
		}
		
		totalCursor = dbHelper.runQuery(this, selQuery);
		if (totalCursor != null) {
			
			while (totalCursor.moveToNext()) {
				totalCount = totalCursor.getInt(totalCursor.getColumnIndex("tot"));
			}
			totalView.setText(""+totalCount);
			totalCursor.close();
		}
	}

	/**
	 * Same prefix match as loadTotalCount, restricted to ispaid='N'.
	 */
	public void loadPendingCount(int month, int year){
		
		String selQuery ="";
		
		if(month < 10){
			selQuery = "Select count(ispaid) as pend_tot from lvm_policy_details where renew_date like '"+year+"-0"+month+
					"-%' and ispaid='N' and (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+")";
		}else{
			selQuery = "Select count(ispaid) as pend_tot from lvm_policy_details where renew_date like '"+year+"-"+month+
					"-%' and ispaid='N' and (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+")";
		}
		
		Log.d("renew_tot_query_____", selQuery);
		pendingCursor = dbHelper.runQuery(this, selQuery);
		if (pendingCursor != null) {
			
			while (pendingCursor.moveToNext()) {
				pendingCount = pendingCursor.getInt(pendingCursor.getColumnIndex("pend_tot"));
				Log.d("pend_tot_____", ""+pendingCount);
			}
			pendingView.setText(""+pendingCount);
			pendingCursor.close();
		}
		
	}

	/**
	 * The view argument is not read; this only shows the picker dialog.
	 */
	public void setDate(View view) {
		showDialog(DATE_DIALOG_ID);
	}
	
	/**
	 * Same prefix match restricted to ispaid='Y'. It then rates the share of renewed policies out
	 * of totalCount, so loadTotalCount must already have run for the same month.
	 */
	public void loadRenewedCount(int month, int year){
		
		String selQuery ="";
		
		if(month < 10){
			selQuery = "Select count(ispaid) as renew_tot from lvm_policy_details where renew_date like '"+year+"-0"+month+
					"-%' and ispaid='Y' and (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+")";
			Log.d("Renew_query_____", selQuery);
		}else{
			selQuery = "Select count(ispaid) as renew_tot from lvm_policy_details where renew_date like '"+year+"-"+month+
					"-%' and ispaid='Y' and (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+")";
			Log.d("Renew_query_____", selQuery);
		}
		
		Log.d("renew_tot_query_____", selQuery);
		renewedCursor = dbHelper.runQuery(this, selQuery);
		if (renewedCursor != null) {
			
			while (renewedCursor.moveToNext()) {
				renewedCount = renewedCursor.getInt(renewedCursor.getColumnIndex("renew_tot"));
				Log.d("renew_tot_____", ""+renewedCount);
			}
			
			renewedView.setText(""+renewedCount);
			renewedCursor.close();
		}
		
		
		// Double division: 0 of 0 gives NaN, which falls into the 0% branch. 3 of 8 gives 37.5,
		// shown as "37%" with the 50 smiley.
		renewPercent=(double)renewedCount/totalCount*100;
		
		if(Double.isNaN(renewPercent) || renewPercent==0.0){
			smileyView.setBackgroundResource(R.drawable.smiley0_a);
			smileyPercentView.setText("0%");
		}else{
			
			// Buckets are (0,25), [25,50), [50,75) and [75,100]. A value above 100 leaves the
			// previous smiley and text unchanged.
			if(renewPercent>0  && renewPercent < 25 ){
				smileyView.setBackgroundResource(R.drawable.smiley25_a);
				smileyPercentView.setText(""+(int) renewPercent+"%");
			}else if(renewPercent >= 25){
				if(renewPercent < 50){
					smileyView.setBackgroundResource(R.drawable.smiley50_a);
					smileyPercentView.setText(""+(int) renewPercent+"%");
				}else if(renewPercent >= 50){
					if(renewPercent < 75){
						smileyView.setBackgroundResource(R.drawable.smiley75_a);
						smileyPercentView.setText(""+(int) renewPercent+"%");
					}else if(renewPercent >= 75){
						if(renewPercent <= 100){
							smileyView.setBackgroundResource(R.drawable.smiley100_a);
							smileyPercentView.setText(""+(int) renewPercent+"%");
						}
					}
				}
			}
			
		}
	}
	
	/**
	 * Replaces renewList on every call, so a null cursor leaves it empty and the grid shows no
	 * counts. Only ispaid and renew_date are kept. The finally block closes the cursor even if a
	 * read throws.
	 */
	public void loadRenewDetails(int year, int month){
		String selQry="";
		if(month < 10){
			selQry="SELECT id, ispaid, renew_date FROM lvm_policy_details where (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+") and renew_date like '"+year+"-0"+month+"-%'";	
			Log.d("Sql==============", selQry);
		}
		else{
			selQry="SELECT id, ispaid, renew_date FROM lvm_policy_details where (agent_code_one="+sqlLiteral(agentCode)+" or agent_code_two="+sqlLiteral(agentCode)+") and renew_date like '"+year+"-"+month+"-%'";
			Log.d("Sql==============", selQry);
		}
		renewCursor=dbHelper.runQuery(this, selQry);
		renewList=new ArrayList<AgentDetails>();
		if(renewCursor!=null){
			try{
						
						while(renewCursor.moveToNext()){
							
							selectedDetails=new AgentDetails();
							
							selectedDetails.setIsPaid(renewCursor.getString(renewCursor.getColumnIndex("ispaid")));
							selectedDetails.setRenewDate(renewCursor.getString(renewCursor.getColumnIndex("renew_date")));
							 
							renewList.add(selectedDetails);
							
						}
					
			}finally{
					if(renewCursor != null){
 						renewCursor.close();
					}
			}
		}
	}
	
	TextView agentNameView,agentCodeView,renewedView,pendingView,smileyPercentView,totalView;
	
	ArrayList<AgentDetails> agentDetailsList;
	Cursor agentCursor = null;
	String agentMobile, agentEmail;
	
	ArrayList<AgentDetails> renewList;
	AgentDetails selectedDetails;
	
	Cursor renewCursor = null,notPaidCursor = null,paidCursor = null,
			renewedCursor=null,pendingCursor=null,totalCursor=null;
	/**
	 * These persist between months. Each loader overwrites its count only when its cursor is
	 * non-null.
	 */
	int renewedCount=0,pendingCount=0,totalCount=0;
	PolicyDatabaseHelper dbHelper;
	double renewPercent;
	
	
	int selectedIndex = 0;
	
	String yearMonthKey = "";
	/**
	 * month_ must parse as an int, or a NumberFormatException is thrown. ("Y", "7") gives "Y-07".
	 */
	public String formatYearMonth(String year_, String month_) {

		if (Integer.parseInt(month_) < 10)
			return year_ + "-" + "0" + month_;
		else 
			return year_ + "-" + month_;
	}
	
	/**
	 * String.valueOf turns null into the text "null". sqlEscapeString then wraps the value in
	 * single quotes and doubles any inner quote, e.g. ab'c becomes 'ab''c'.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	/**
	 * Captures the whole window as a JPEG at quality 100, named by a time stamp, in a folder on
	 * external storage, and then opens the share sheet for it.
	 */
	@SuppressLint("SdCardPath")
	private void takeScreenshot() {

		Date now = new Date();
		String stamp = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now).toString();
		// Any failure while capturing or writing, including a folder that cannot be made or running out of
		// memory, is caught and logged. No share sheet is opened then.
		try {
			// image path on external storage
			String mPath = Environment.getExternalStorageDirectory().toString()
					+ "/ONTHEGO/agentRenewSnap/" + stamp + ".jpg";
			Log.d("mPath__________", mPath);
			// create bitmap screen capture
			View v1 = getWindow().getDecorView().getRootView();
			v1.setDrawingCacheEnabled(true);
			// Copied before the drawing cache is disabled, because disabling it discards the
			// cached bitmap.
			Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);
			File imageFile = new File(mPath);
			imageFile.getParentFile().mkdirs();

			FileOutputStream outputStream = new FileOutputStream(imageFile);
			// The finally block closes the stream even when compress or flush throws.
			try {
				int quality = 100;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
				outputStream.flush();
			} finally {
				outputStream.close();
			}

			shareFile(imageFile);
		} catch (Throwable e) {
			// Several error may come out with file handling or OOM
			e.printStackTrace();
		}
	}
	
	
	  
	/**
	 * The message/rfc822 type limits the chooser to mail apps. The body uses the counts from the
	 * last loads, e.g. "Total: 8\nRenewed: 3\nPending: 5".
	 */
	public void sendEmail(String recipient) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { recipient });    
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");    

		String str_msg = "Total: "+totalCount+"\nRenewed: "+renewedCount+"\nPending: "+pendingCount;
		emailIntent.putExtra(Intent.EXTRA_TEXT, str_msg);   
		emailIntent.setType("message/rfc822");      

		startActivity(Intent.createChooser(emailIntent, "Choose an Email client :")); 
	}
	
	

	/**
	 * The address and sms_body extras prefill the messaging app. If no app can handle the intent,
	 * startActivity throws, and the catch block shows a toast instead.
	 */
	public void sendSms(String recipient) {

		Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
		sendIntent.setType("vnd.android-dir/mms-sms");
		sendIntent.putExtra("address", recipient);       
		String str_msg = "Total: "+totalCount+"\nRenewed: "+renewedCount+"\nPending: "+pendingCount;
		sendIntent.putExtra("sms_body", str_msg);  
		try      {
			startActivity(sendIntent);
		} catch (Exception ex)   {
			Toast.makeText(getApplicationContext(), "Your sms has failed...", 
					Toast.LENGTH_LONG).show();
			ex.printStackTrace();
		}
	}
	
	
	CalendarAdapter calendarAdapter;
	GridView calendarGrid;
	Calendar calendar;
	private TextView monthTitleView;
	ImageView prevMonthButton, nextMonthButton;
	
	/**
	 * month is 1 to 12 and year is the shown year; both change on navigation. dayOfMonth is set
	 * once in onCreate.
	 */
	int month, year, dayOfMonth;
	/**
	 * The caller's month, year and labels. They are sent back unchanged when returning to the
	 * agent list.
	 */
	int curMonth, curYear; 
	String curMonYr,yearMonth;
	String agentCode,agentName,renewDate,listType;
	
	MonthSwipeListener touchListener ;
	
	
	private Typeface typeface; 
	TextView headerView; 


}
