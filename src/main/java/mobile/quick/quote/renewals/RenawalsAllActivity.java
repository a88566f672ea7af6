/*
 * Shows a month calendar of policy renewals read from the lvm_policy_details table, with each
 * day's unpaid and paid counts and the month's total, renewed and pending counts. The month
 * changes through the arrow buttons, a horizontal fling or a date picker opened from the month
 * label. Each change reloads the renewal list before a new CalendarAdapter renders it, and loads
 * the total before the renewed count so the smiley can use both. The shared month and year fields
 * drive every query and every intent that opens a report, agent list or dashboard screen.
 */
package mobile.quick.quote.renewals;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.libertymotorapp.R;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

import app.db.PolicyDatabaseHelper;

public class RenawalsAllActivity extends Activity implements OnClickListener{

	/**
	 * Runs every SQL query on this screen; created in onCreate before the first load, so no query
	 * may run before that point.
	 */
	PolicyDatabaseHelper dbHelper;

	// for custom fonts
	private Typeface fontTypeface;

	// calendar component
	// variables
	private Calendar calendar;
	private TextView monthLabel;
	/**
	 * Rebuilt on each month change; its getView reads renewList, which must already hold the shown
	 * month's rows.
	 */
	private CalendarAdapter adapter;
	/**
	 * Today's day of month, used only as the initial day of the date picker.
	 */
	private int currentDay;
	private int month, year;

	ImageView backButton, homeButton;
	ImageView smileyImage;
	// layouts
	LinearLayout dayLayout;
	RelativeLayout pendingLayout, gridCellLayout, productLayout,
			makeLayout, renewLayout;

	private GridView calendarGrid;
	private ImageView prevButton, nextButton;
	// calendar component //

	
	int initialMonth, initialYear;
	/**
	 * Month label passed in through CUR_MON_YR; it is set to null after any in-screen month change
	 * so later intents format the label from calendar.
	 */
	String monthYearLabel;
	
	// for custom fonts
	TextView headerText;
	TextView totalCountText, renewCountText, pendingCountText;

	/**
	 * Rows for the shown month, filled by loadRenewals and scanned by getView for each cell to
	 * decide whether to show counts.
	 */
	ArrayList<AgentDetails> renewList;
	AgentDetails currentDetail;
	ImageView productImage, makeImage, imdImage;
	int tally = 0;
	Cursor renewCursor = null;
	Cursor unpaidCursor = null;
	Cursor paidCursor = null;
	Cursor renewedCursor = null;
	Cursor pendingCursor = null;
	Cursor totalCursor = null;
	int selectedYear, selectedMonth;
	String selectedDayText, selectedMonthText, selectedYearText;
	/**
	 * Kept between loads; when a query returns a null cursor, the value from the previous month
	 * stays and feeds the percentage.
	 */
	int renewedCount = 0, pendingCount = 0, totalCount = 0;
	double renewPercent = 0;
	SwipeListener swipeListener;
	/**
	 * Shown month as "yyyy-MM"; onCreate and the arrow buttons update it, fling and the date
	 * picker leave it as it was.
	 */
	String selectedDate = "";

	// used when moving to the previous or next month
	private void updateCalendar(int month, int year) {
		// update the main calendar
		adapter = new CalendarAdapter(getApplicationContext(),
				R.id.calendar_day_gridcell, month, year);
		// mCalendar is the same object as calendar, so this sets the field the intents format when
		// monthYearLabel is null.
		Calendar mCalendar = calendar;
		mCalendar.set(year, month - 1, 1);
		monthLabel.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));
		adapter.notifyDataSetChanged();
		calendarGrid.setAdapter(adapter);
	}

	// used by the date picker
	@SuppressWarnings("deprecation")
	private void applySelectedDate(int selectedYear, int selectedMonth,
			int selectedDay) {
		// Only builds the adapter here; getView runs later, after loadRenewals below has filled
		// renewList, so the cells see the new month.
		adapter = new CalendarAdapter(getApplicationContext(),
				R.id.calendar_day_gridcell, selectedMonth, selectedYear);

		// loadTotalCount runs before updateRenewStats because the renewed percentage divides by
		// the freshly loaded totalCount.
		loadRenewals(selectedYear, selectedMonth);
		loadTotalCount(selectedMonth, selectedYear);
		updateRenewStats(selectedMonth, selectedYear);
		loadPendingCount(selectedMonth, selectedYear);

		adapter.notifyDataSetChanged();
		calendarGrid.setAdapter(adapter);

		// month is one-based here while Calendar months are zero-based, hence the minus one, as in
		// the set call below.
		Calendar cal = new GregorianCalendar(selectedYear, selectedMonth - 1, 1);
		month = selectedMonth;
		year = selectedYear;
		calendar.set(selectedYear, selectedMonth - 1, 1);
		monthYearLabel = null;
		monthLabel.setText(DateFormat.format("MMMM yyyy", cal.getTime()));

	}

	/**
	 * Replaces renewList with one entry per policy whose renew_date begins with the given year and
	 * zero-padded month; only ispaid and renew_date are kept.
	 */
	public void loadRenewals(int rep_year, int rep_month) {

		String sel_query = "";
		// Pads the month so the LIKE pattern matches "yyyy-MM-dd" dates; month 3 gives the pattern
		// "<year>-03-%", month 11 gives "<year>-11-%".
		if (rep_month < 10) {
			// month less than 10
			sel_query = "SELECT id, ispaid, renew_date FROM lvm_policy_details where renew_date like '"
					+ rep_year + "-0" + rep_month + "-%'";
			Log.d("Cust_query_____", sel_query);
		} else {
			sel_query = "SELECT id, ispaid, renew_date FROM lvm_policy_details where renew_date like '"
					+ rep_year + "-" + rep_month + "-%'";
			Log.d("Cust_query_____", sel_query);
		}
		// A null cursor leaves renewList empty, so no day shows any count.
		renewCursor = dbHelper.runQuery(RenawalsAllActivity.this, sel_query);
		renewList = new ArrayList<AgentDetails>();

		if(renewCursor != null){

			try {
				// The finally block closes the cursor even when reading a column fails.
				while (renewCursor.moveToNext()) {
					currentDetail = new AgentDetails();
					currentDetail.setIsPaid(renewCursor.getString(renewCursor
							.getColumnIndex("ispaid")));
					currentDetail.setRenewDate(renewCursor.getString(renewCursor
							.getColumnIndex("renew_date")));

					// adding to event list
					renewList.add(currentDetail);
				}
			} finally {
				if (renewCursor != null) {
					renewCursor.close();
				}
			}

		}
	}

	/**
	 * Counts every policy renewing in the month and shows it in the total view; the aggregate
	 * query yields one row, so the loop keeps that row's value.
	 */
	public void loadTotalCount(int mon, int year) {
		String query = "";
		if (mon < 10) {
			// month is less than 10
			query = "Select count(ispaid) as tot from lvm_policy_details where renew_date like '"
					+ year + "-0" + mon + "-%'";
		} else {
			query = "Select count(ispaid) as tot from lvm_policy_details where renew_date like '"
					+ year + "-" + mon + "-%'";
		}

		totalCursor = dbHelper.runQuery(RenawalsAllActivity.this, query);
		if(totalCursor != null){

		// On a null cursor neither the field nor the view is updated.
		while (totalCursor.moveToNext()) {
			totalCount = totalCursor.getInt(totalCursor
					.getColumnIndex("tot"));
		}
		totalCountText.setText(totalCount + "");
		totalCursor.close();
		}
	}

	/**
	 * Same pattern as loadTotalCount, limited to rows with ispaid='N'; the result also lives on in
	 * pendingCount.
	 */
	public void loadPendingCount(int mon, int year) {
		String query = "";
		if (mon < 10) {
			// month is less than 10
			query = "Select count(ispaid) as pend_tot from lvm_policy_details where renew_date like '"
					+ year + "-0" + mon + "-%' and ispaid='N'";
		} else {
			query = "Select count(ispaid) as pend_tot from lvm_policy_details where renew_date like '"
					+ year + "-" + mon + "-%' and ispaid='N'";
		}

		pendingCursor = dbHelper.runQuery(RenawalsAllActivity.this, query);
		if(pendingCursor != null) {

			while (pendingCursor.moveToNext()) {
				pendingCount = pendingCursor.getInt(pendingCursor
						.getColumnIndex("pend_tot"));
			}
			pendingCountText.setText(pendingCount + "");
			pendingCursor.close();
		}

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent home = new Intent(getApplicationContext(), DashActivity.class);
		startActivity(home);
		finish();
	}

	/**
	 * Handles only the month arrows; the other views set their own listeners in onCreate.
	 */
	@Override
	public void onClick(View v) {
		if (v == prevButton) { // move to the previous month
			// Wraps across years: going back from month 1 gives month 12 of the previous year.
			if (month <= 1) {
				month = 12;
				year--;
			} else {
				month--;
			}
			// loadRenewals runs before updateCalendar so the new adapter renders the new month's
			// rows.
			loadRenewals(year, month);
			updateCalendar(month, year);
			loadTotalCount(month, year);
			updateRenewStats(month, year);
			loadPendingCount(month, year);

			// Clears the label passed in at launch, so intents opened later describe the new month
			// instead of the old one.
			monthYearLabel = null;

			// SELECTED DATE
			selectedDate = "";
			selectedDate = buildDateString("" + year, "" + month);
		}
		if (v == nextButton) {
			// Wraps forward: month 12 becomes month 1 of the next year.
			if (month > 11) {
				month = 1;
				year++;
			} else {
				month++;
			}

			loadRenewals(year, month);
			updateCalendar(month, year);
			loadTotalCount(month, year);
			updateRenewStats(month, year);
			loadPendingCount(month, year);

			monthYearLabel = null;

			// SELECTED DATE
			selectedDate = "";
			selectedDate = buildDateString("" + year, "" + month);
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_renewals_all);

		backButton = (ImageView) findViewById(R.id.btn_back);

		fontTypeface = Typeface.createFromAsset(getAssets(),
				"Fonts/a_lite.ttf");
		headerText = (TextView) findViewById(R.id.text_head_lv);
		headerText.setTypeface(fontTypeface);

		renewCountText = (TextView) findViewById(R.id.tv_renew);
		pendingCountText = (TextView) findViewById(R.id.tv_pend);
		totalCountText = (TextView) findViewById(R.id.tv_total);

		productLayout = (RelativeLayout) findViewById(R.id.rl_product_ws);

		productImage = (ImageView) findViewById(R.id.img_product_ws);

		makeLayout = (RelativeLayout) findViewById(R.id.rl_make_ws);
		makeImage = (ImageView) findViewById(R.id.img_make_ws);

		imdImage = (ImageView) findViewById(R.id.img_imd_ws);

		renewLayout = (RelativeLayout) findViewById(R.id.ll_re);

		pendingLayout = (RelativeLayout) findViewById(R.id.ll_pendingll);

		swipeListener = new SwipeListener(getApplicationContext());

		homeButton = (ImageView) findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainHome = new Intent(getApplicationContext(),
						DashActivity.class);
				startActivity(mainHome);
				finish();
			}
		});

		smileyImage = (ImageView) findViewById(R.id.img_smily);

		// new DB
		dbHelper = new PolicyDatabaseHelper(RenawalsAllActivity.this);
		
		Intent intent = getIntent();
		// A launch without CUR_MONTH and CUR_YEAR gives 0 for both, which selects today's month
		// below.
		initialMonth = intent.getIntExtra("CUR_MONTH", 0);
		initialYear = intent.getIntExtra("CUR_YEAR", 0);
		monthYearLabel = intent.getStringExtra("CUR_MON_YR");

		// calendar component //
		// retrieve date today
		calendar = Calendar.getInstance(Locale.getDefault());
		// When a month is passed in, calendar still holds today's date; the passed CUR_MON_YR
		// label is what the label view and outgoing intents use until the month changes.
		if (initialMonth == 0 && initialYear == 0) {
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);
			month = calendar.get(Calendar.MONTH) + 1;
			year = calendar.get(Calendar.YEAR);
		} else {
			currentDay = calendar.get(Calendar.DAY_OF_MONTH);
			month = initialMonth;
			year = initialYear;
		}

		// Same "yyyy-MM" padding as buildDateString; month 4 gives "<year>-04".
		if (month < 10) {
			selectedDate = year + "-" + "0" + month;
		} else {
			selectedDate = year + "-" + month;
		}
		// load renewals of the shown month
		loadRenewals(year, month);

		prevButton = (ImageView) findViewById(R.id.prevMonth);
		prevButton.setOnClickListener(this);
		monthLabel = (TextView) findViewById(R.id.currentMonth);

		// With a passed month the label comes from CUR_MON_YR, so that extra is expected alongside
		// CUR_MONTH and CUR_YEAR.
		if (initialMonth == 0 && initialYear == 0) {
			monthLabel.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));
		} else {
			monthLabel.setText(monthYearLabel);
		}

		nextButton = (ImageView) findViewById(R.id.nextMonth);
		nextButton.setOnClickListener(this);

		// pass the calendar data to gridview
		calendarGrid = (GridView) findViewById(R.id.calendar);
		// Must follow loadRenewals above, since the grid reads renewList as soon as it draws.
		adapter = new CalendarAdapter(getApplicationContext(),
				R.id.calendar_day_gridcell, month, year);
		adapter.notifyDataSetChanged();
		calendarGrid.setAdapter(adapter);

		// calendar component //

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mainHome = new Intent(getApplicationContext(), DashActivity.class);
				startActivity(mainHome);
				finish();
			}
		});
		
		monthLabel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setDate(v);
			}
		});

		// The report screens get the month both as strings (MONTH, YEAR) and as the CUR_ extras
		// this activity reads in onCreate.
		productImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainHome = new Intent(getApplicationContext(), ProductWiseAllActivity.class);
				mainHome.putExtra("MONTH", "" + month);
				mainHome.putExtra("YEAR", "" + year);
				
				mainHome.putExtra("CUR_MONTH", month);
				mainHome.putExtra("CUR_YEAR", year);

				if (monthYearLabel == null) {
					mainHome.putExtra("CUR_MON_YR", DateFormat.format(
							"MMMM yyyy", calendar.getTime()));
				} else {
					mainHome.putExtra("CUR_MON_YR", monthYearLabel);
				}

				startActivity(mainHome);
				finish();

			}
		});
		
		imdImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent imd = new Intent(getApplicationContext(), IMDWiseAllReport.class);
				imd.putExtra("MONTH", "" + month);
				imd.putExtra("YEAR", "" + year);
				
				imd.putExtra("CUR_MONTH", month);
				imd.putExtra("CUR_YEAR", year);

				if (monthYearLabel == null) {
					imd.putExtra("CUR_MON_YR", DateFormat.format(
							"MMMM yyyy", calendar.getTime()));
				} else {
					imd.putExtra("CUR_MON_YR", monthYearLabel);
				}

				startActivity(imd);
				finish();

			}
		});

		makeImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainHome = new Intent(getApplicationContext(), ModelWiseAllActivity.class);
				mainHome.putExtra("MONTH", "" + month);
				mainHome.putExtra("YEAR", "" + year);
				
				mainHome.putExtra("CUR_MONTH", month);
				mainHome.putExtra("CUR_YEAR", year);

				if (monthYearLabel == null) {
					mainHome.putExtra("CUR_MON_YR", DateFormat.format(
							"MMMM yyyy", calendar.getTime()));
				} else {
					mainHome.putExtra("CUR_MON_YR", monthYearLabel);
				}

				startActivity(mainHome);
				finish();
			}
		});

		loadTotalCount(month, year);
		updateRenewStats(month, year);
		loadPendingCount(month, year);

		// The same grid found earlier; the swipe listener lets a fling anywhere over the grid
		// change the month.
		GridView gridview = (GridView) findViewById(R.id.calendar);
		gridview.setOnTouchListener(swipeListener);
	}

	/**
	 * Turns a month into a list of "day-COLOUR-month-year" strings, then renders each as a cell
	 * with renewal counts and opens the agent list on tap.
	 */
	public class CalendarAdapter extends BaseAdapter implements OnClickListener {

		// for view inflation
		private final Context context;

		/**
		 * Each entry is "day-COLOUR-month-year", with GREY for days of the neighbouring months,
		 * WHITE for the month's days and BLUE for the day that matches today's day number.
		 */
		private final List<String> cells;
		private final String[] monthNames = { "1", "2", "3", "4", "5", "6",
				"7", "8", "9", "10", "11", "12" };

		/**
		 * February is 28 here; populateDays adds the leap day.
		 */
		private final int[] daysPerMonth = { 31, 28, 31, 30, 31, 30, 31, 31,
				30, 31, 30, 31 };

		private int daysInMonth;

		private int dayOfMonth;

		private int weekday;

		private TextView unpaidCountText, paidCountText;

		private TextView dayText;

		// constructor
		@SuppressLint("SimpleDateFormat")
		public CalendarAdapter(Context c, int textViewResourceId, int my_month,
				int my_year) {
			super();
			this.context = c;

			// generate cell
			cells = new ArrayList<String>();
			// get the current date

			Calendar cal = Calendar.getInstance();
			// Today's day of month; populateDays marks the cell with this day number BLUE.
			setDayOfMonth(cal.get(Calendar.DAY_OF_MONTH));
			setWeekday(cal.get(Calendar.DAY_OF_WEEK));

			// generate cells for selected month & selected year
			populateDays(my_month, my_year);
			newEventMap(my_year, my_month);

		}

		private HashMap<String, Integer> newEventMap(int my_year, int my_month) {
			HashMap<String, Integer> cells3 = new HashMap<String, Integer>();
			return cells3;
		}

		private String getMonthName(int position) {
			return monthNames[position];
		}

		private int getDaysInMonth(int position) {
			return daysPerMonth[position];
		}

		/**
		 * Takes a one-based month and turns it zero-based so it can index daysPerMonth and
		 * monthNames.
		 */
		private void populateDays(int month, int year) {
			// find number of days

			month--;

			daysInMonth = getDaysInMonth(month);
			GregorianCalendar gcal = new GregorianCalendar(year, month, 1);
			// Process days
			int nextMonth,nextYear;
			int lastMonth,lastYear;
			int maxDaysInPrevMonth;
			// December's next month is January of the next year; January's previous month is
			// December of the previous year; other months keep the same year.
			if (month == 11) {
				lastMonth = month - 1;
				nextMonth = 0;
				maxDaysInPrevMonth = getDaysInMonth(lastMonth);
				nextYear = year + 1;
				lastYear = year;
			} else if (month == 0) {
				lastMonth = 11;
				nextMonth = 1;
				maxDaysInPrevMonth = getDaysInMonth(11);
				nextYear = year;
				lastYear = year - 1;
			} else {
				lastMonth = month - 1;
				nextMonth = month + 1;
				maxDaysInPrevMonth = getDaysInMonth(lastMonth);
				nextYear = year;
				lastYear = year;
			}

			// DAY_OF_WEEK is 1 for Sunday, so this counts the leading cells in a Sunday-first
			// grid; a month starting on Wednesday (4) gives 3.
			int dayDiff = gcal.get(Calendar.DAY_OF_WEEK) - 1;

			// Zero-based month 1 is February, which gets 29 days; for March the previous month,
			// February, gets 29 for the grey fill.
			if (gcal.isLeapYear(gcal.get(Calendar.YEAR))) {
				// month is zero-based here: 1 is February, 2 is March
				if (month == 1) {
					++daysInMonth;
				} else if (month == 2) {
					++maxDaysInPrevMonth;
				}
			}

			// Calculate the days
			for (int i = 0; i < dayDiff; i++) {
				// With dayDiff 3 and a 31-day previous month, i from 0 to 2 gives 31-3+1+i, that
				// is 29, 30 and 31.
				cells.add(String.valueOf(maxDaysInPrevMonth - dayDiff + 1 + i)
						+ "-GREY-" + getMonthName(lastMonth) + "-" + lastYear);
			}
			for (int i = 1; i <= daysInMonth; i++) {
				if (i == getDayOfMonth()) {
					cells.add(String.valueOf(i) + "-BLUE-"
							+ getMonthName(month) + "-" + year);
				} else {
					cells.add(String.valueOf(i) + "-WHITE-"
							+ getMonthName(month) + "-" + year);
				}
			}
			// fill the last week with days of the next month
			int val = 0;
			for (int i = 0; i < cells.size() % 7; i++) {
				cells.add(String.valueOf(i + 1) + "-GREY-"
						+ getMonthName(nextMonth) + "-" + nextYear);
				val++;
			}
			if (cells.size() != 42) {
				for (int i = 1; i <= 7; i++) {
					cells.add(String.valueOf(i + val) + "-GREY-"
							+ getMonthName(nextMonth) + "-" + nextYear);
				}
			}

		}

		private void setDayOfMonth(int dayOfMonth) {
			this.dayOfMonth = dayOfMonth;

		}

		public int getDayOfMonth() {
			return dayOfMonth;
		}

		@Override
		public String getItem(int position) {
			return cells.get(position);
		}

		@Override
		public int getCount() {
			return cells.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Cells are recycled through convertView, so every text, colour and visibility that varies
		 * is set again on each call.
		 */
		@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// cell views
			View view = convertView;
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				view = inflater.inflate(R.layout.screen_gridcell, parent, false);

			}

			dayText = (TextView) view
					.findViewById(R.id.calendar_day_gridcell);

			gridCellLayout = (RelativeLayout) view
					.findViewById(R.id.ll_gridcell);
			gridCellLayout.setOnClickListener(this);

			dayLayout = (LinearLayout) view
					.findViewById(R.id.ll_calendar_day_gridcell);
			try {
				dayLayout.setOnTouchListener(swipeListener);
			} catch (Exception ex) {
				Log.e("ll_calendar_day_gridcell=============", ex + "");
			}

			// for get date, month, year
			String date_month_year = cells.get(position);
			// Splitting "7-WHITE-3-<year>" gives day "7", colour "WHITE", month "3" and the year.
			String day_color[] = date_month_year.split("-");

			// for getting the date
			String gridvalue = day_color[0];
			// for replace single digit with double digit
			if (day_color[0].length() == 1) {
				gridvalue = "0" + day_color[0];
			}

			// for getting the month
			String monthValue = day_color[2];
			// for replace single digit with double digit
			if (day_color[2].length() == 1) {
				monthValue = "0" + day_color[2];
			}

			// for getting the year
			String yearValue = day_color[3];

			unpaidCountText = (TextView) view
					.findViewById(R.id.num_events_per_day);
			paidCountText = (TextView) view
					.findViewById(R.id.num_events_per_day1);

			dayText.setText(gridvalue);

			// These activity fields are overwritten for each cell drawn, so after a draw they hold
			// the values of the last cell rendered.
			selectedYearText = yearValue;
			selectedMonthText = monthValue;
			selectedDayText = gridvalue;

			// selected day store
			gridCellLayout.setTag(selectedYearText + "-" + selectedMonthText
					+ "-" + selectedDayText);

			// Both parts are numeric strings, since monthNames holds "1" to "12", so parseInt
			// succeeds for every cell.
			selectedYear = Integer.parseInt(selectedYearText);
			selectedMonth = Integer.parseInt(selectedMonthText);
			dayText.setTextColor(getResources().getColor(
					R.color.app_bg_cal_color_new));
			unpaidCountText.setTextColor(getResources().getColor(
					R.color.app_bg_cal_color_new));
			paidCountText.setTextColor(getResources().getColor(
					R.color.app_bg_cal_color_new));

			// check for white
			if (day_color[1].equals("WHITE")) {
				dayText.setTextColor(getResources().getColor(
						R.color.app_text_dark));
			}

			// check for blue
			if (day_color[1].equals("BLUE")) {
				dayText.setTextColor(getResources().getColor(
						R.color.app_text_dark));
				dayText.setTypeface(null, Typeface.BOLD);
			}

			// Clears counts left from a recycled cell before deciding whether this day has
			// renewals.
			unpaidCountText.setText("");
			unpaidCountText.setVisibility(View.INVISIBLE);
			paidCountText.setText("");
			paidCountText.setVisibility(View.INVISIBLE);

			// show unpaid and paid counts on days that have renewals
			for (AgentDetails st : renewList) {
				String db_dateString = st.getRenewDate();
				String cutString = selectedYearText + "-" + selectedMonthText
						+ "-" + selectedDayText;

				// Grey cells carry their own month and year, so they match only when renewList
				// holds that date, and it holds just the shown month.
				if (db_dateString.equals(cutString)) {

					// Runs once for each matching entry, so a day with several policies repeats
					// these two count queries, each pass writing the same counts.
					String querycnt_Ispaid_n = "SELECT count(ispaid) as cnt_ispaid_n FROM lvm_policy_details where ispaid='N' and renew_date='"
							+ st.getRenewDate() + "'";
					String querycnt_Ispaid_y = "SELECT count(ispaid) as cnt_ispaid_y FROM lvm_policy_details where ispaid='Y' and renew_date='"
							+ st.getRenewDate() + "'";

					unpaidCursor = dbHelper.runQuery(RenawalsAllActivity.this, querycnt_Ispaid_n);
					paidCursor = dbHelper.runQuery(RenawalsAllActivity.this, querycnt_Ispaid_y);
					int cnt_unpaid = 0, cnt_paid = 0;
					if (unpaidCursor != null) {
						try {
							while (unpaidCursor.moveToNext()) {
								cnt_unpaid = unpaidCursor.getInt(unpaidCursor
										.getColumnIndex("cnt_ispaid_n"));
							
							}
						} finally {
							if (unpaidCursor != null) {
								unpaidCursor.close();
							}
						}

					}

					if (paidCursor != null) {
						try {
							while (paidCursor.moveToNext()) {
								cnt_paid = paidCursor.getInt(paidCursor
										.getColumnIndex("cnt_ispaid_y"));
							
							}
						} finally {
							if (paidCursor != null) {
								paidCursor.close();
							}
						}

					}
					// The counts are only written when they are above zero. A day with none keeps
					// the cleared, hidden count views.
					if (cnt_unpaid > 0) {
						unpaidCountText.setText(cnt_unpaid + "");
						unpaidCountText.setVisibility(View.VISIBLE);
						unpaidCountText.setTextColor(getResources().getColor(
								R.color.app_circle_red));
					}if (cnt_paid > 0) {
						paidCountText.setText(cnt_paid + "");
						paidCountText.setVisibility(View.VISIBLE);
						paidCountText.setTextColor(getResources().getColor(
								R.color.app_circle_green));
					}
				}

			}

			return view;
		}

		public void setWeekday(int weekday) {
			this.weekday = weekday;
		}

		/**
		 * The tag holds "yyyy-MM-dd" for the tapped cell, so a grey cell passes a date in the
		 * neighbouring month.
		 */
		@Override
		public void onClick(View v) {

			// we need the date to fetch details from db
			String selectedDate = (String) v.getTag();

			Intent renew_agent = new Intent(getApplicationContext(), RenewalsAgentListActivity.class);
			renew_agent.putExtra("RENEW_DATE", selectedDate);
			renew_agent.putExtra("CUR_MONTH", month);
			renew_agent.putExtra("CUR_YEAR", year);

			if (monthYearLabel == null) {
				renew_agent.putExtra("CUR_MON_YR", DateFormat.format(
						"MMMM yyyy", calendar.getTime()));
			} else {
				renew_agent.putExtra("CUR_MON_YR", monthYearLabel);
			}

			renew_agent.putExtra("LIST_TYPE", "all_renew_agent");

			startActivity(renew_agent);
			finish();

		}
	}

	/**
	 * Forwards touches to a GestureDetector and turns a horizontal fling into a month change with
	 * the same reload order as the arrow buttons.
	 */
	class SwipeListener extends SimpleOnGestureListener implements
			OnTouchListener {
		GestureDetector detector;
		Context context;

		public SwipeListener(Context context) {
			this(context, null);
		}

		/**
		 * With no detector given it builds one that reports to this listener itself.
		 */
		public SwipeListener(Context context, GestureDetector detector) {
			if (detector == null) {
				detector = new GestureDetector(context, this);
			}
			this.context = context;
			this.detector = detector;
		}

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns the detector's result, which tells the view whether the touch was consumed.
			return detector.onTouchEvent(event);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velX,
				float velY) {
			// Distances are in pixels and speeds in pixels per second, as MotionEvent and onFling
			// report them.
			final int SWIPE_MIN_DIST = 250, SWIPE_THRESHOLD_VEL = 200;
			try {
				// A fling with more than 250 of vertical travel is treated as vertical; it is
				// dropped when it also travels more than 250 sideways or moves slower than 200,
				// and otherwise does nothing.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MIN_DIST) {
					if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MIN_DIST
							|| Math.abs(velY) < SWIPE_THRESHOLD_VEL) {
						return false;
					}

					if (e1.getY() - e2.getY() > 120) {
						// swipe up or down is ignored
					} else if (e2.getY() - e1.getY() > 120) {
					}

				} else {
					// Horizontal flings slower than 200 are ignored; faster ones need more than
					// 120 of travel to change the month.
					if (Math.abs(velX) < SWIPE_THRESHOLD_VEL) {
						return false;
					}
					// Finger moving left means the next month, with month 12 wrapping to 1 and the
					// year rising.
					if (e1.getX() - e2.getX() > 120) {
						if (month > 11) {
							month = 1;
							year++;
						} else {
							month++;
						}

						loadRenewals(year, month);
						updateCalendar(month, year);

						loadTotalCount(month, year);
						updateRenewStats(month, year);
						loadPendingCount(month, year);

						monthYearLabel = null;

					} else if (e2.getX() - e1.getX() > 120) {

						// Finger moving right means the previous month, with month 1 wrapping to
						// 12 and the year falling.
						if (month <= 1) {
							month = 12;
							year--;
						} else {
							month--;
						}

						loadRenewals(year, month);
						updateCalendar(month, year);

						loadTotalCount(month, year);
						updateRenewStats(month, year);
						loadPendingCount(month, year);

						monthYearLabel = null;
					}
					// swipe to left or right
				}
			} catch (Exception e) {
				Log.e("==================", e + "");
			}
			// The base listener's result is returned whether or not the month changed.
			return super.onFling(e1, e2, velX, velY);
		}
	}

	// called when the month label is pressed
	public void setDate(View view) {
		// Id 999 is the one onCreateDialog answers with the date picker; any other id gets null.
		showDialog(999);
	}

	/**
	 * The picker reports a zero-based month, so one is added before the shared one-based helpers
	 * run; the chosen day is not used for loading.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			applySelectedDate(selectedYear, selectedMonth + 1, selectedDay);
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 999) {
			// the picker takes a zero-based month
			return new DatePickerDialog(this, dateSetListener, year, month - 1,
					currentDay);
		}
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Counts policies renewing in the month with ispaid='Y', shows the count, then chooses a
	 * smiley by the share renewed; totalCount must already be loaded for this month.
	 */
	public void updateRenewStats(int mon, int year) {

		String query = "";

		if (mon < 10) {
			// month is less than 10
			query = "Select count(ispaid) as renew_tot from lvm_policy_details where renew_date like '"
					+ year + "-0" + mon + "-%' and ispaid='Y'";
			Log.d("sql_ren", query);

		} else {
			query = "Select count(ispaid) as renew_tot from lvm_policy_details where renew_date like '"
					+ year + "-" + mon + "-%' and ispaid='Y'";

		}

		renewedCursor = dbHelper.runQuery(RenawalsAllActivity.this , query);
		if(renewedCursor != null){
		while (renewedCursor.moveToNext()) {
			
			renewedCount = renewedCursor.getInt(renewedCursor
					.getColumnIndex("renew_tot"));
		}
		renewCountText.setText(renewedCount +"");
		renewedCursor.close();
		}

		// Both counts are ints, so the cast keeps the fraction: 3 renewed of 8 gives 37.5, which
		// selects smiley50.
		renewPercent = ((double) renewedCount/totalCount)*100;


		if (Double.isNaN(renewPercent)) { // no policies in this month (0/0)

			smileyImage.setBackgroundResource(R.drawable.smiley0);

		} else {
			
			// A value of exactly 0, meaning policies exist but none are renewed, shows smiley0.
			if(renewPercent == 0){
				smileyImage.setBackgroundResource(R.drawable.smiley0);
			}else if(renewPercent > 0 && renewPercent <25){
				//1st level
				smileyImage.setBackgroundResource(R.drawable.smiley25);	
				
			}else if(renewPercent >= 25 && renewPercent <50){
				//2nd level
				
				smileyImage.setBackgroundResource(R.drawable.smiley50);	
				
			}else if(renewPercent >= 50 && renewPercent <75){
				//3rd level
				smileyImage.setBackgroundResource(R.drawable.smiley75);	
				
						
			}else if(renewPercent >= 75 && renewPercent <=100){
				//4th level
				smileyImage.setBackgroundResource(R.drawable.smiley100);	
			}
		}
	}
	
	/**
	 * Builds "yyyy-MM" from string parts; month "7" gives "<year>-07", and a non-numeric month
	 * throws NumberFormatException.
	 */
	public String buildDateString(String year, String month) {
		int mon;
		mon = Integer.parseInt(month);
		
		if (mon < 10) {
			return year + "-" + "0" + mon;
		} else {
			return year + "-" + mon;
		}
	}

}
