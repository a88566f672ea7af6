/*
 * Lets the user pick agents and months in two multi-select dialogs, then opens
 * MonthlyReportDataActivity with the choices. onCreate loads one "name-code" entry per agent from
 * the local policy table and puts a "Select All" item first in both lists. The dialog listeners
 * keep selectedAgents and selectedMonths in step with the ticks and rebuild underscore-joined
 * parameter strings after each one. submitReport sends those strings as the SEL_AGENT and
 * SEL_MONTH extras once both lists are non-empty. The count labels show the list size, minus one
 * whenever "Select All" is itself in the list.
 */
package mobile.quick.quote.month;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mobile.quick.quote.DashActivity;

import app.db.PolicyDatabaseHelper;

/**
 * Serves as the click listener for its own four views; onClick dispatches by view id.
 */
public class MonthlyReportActivity extends Activity implements View.OnClickListener {

    Cursor agentCursor;
    ImageView backButton;
    protected RelativeLayout agentLayout, monthLayout;
    private Typeface typeface;
    TextView headerTextView, selectedAgentCountText, selectedMonthCountText, agentLabel, monthLabel;
    protected RelativeLayout getDataLayout;
    ArrayList agentList;//"name-code" entries of the agents shown in the agent dialog
    protected ArrayList tempAgentList = new ArrayList();

    String lookupValue;
    boolean dataLoaded;
    /**
     * Maps each month label, "Select All" included, to its number string; filled at the end of
     * onCreate and read by getMonthNumber.
     */
    Map monthNumberMap;
    CharSequence[] agentItems, yearOptions;
    String[] monthNames, monthNumbers;
    /**
     * Static, so the values outlive a single instance of this activity; they record whether the
     * latest tick was on "Select All" or on a single item.
     */
    static String monthSelectionMode = "", agentSelectionMode = "";
    /**
     * Either "_yes_" or "_no_", telling whether "Select All" is ticked, which decides how a
     * single-item tick changes the list and the count.
     */
    String monthSelectAllState, agentSelectAllState;
    /**
     * Hold the ticked dialog items themselves, including "Select All" when it is ticked; created
     * empty in onCreate, which must run before the dialogs or submitReport read them.
     */
    protected ArrayList selectedAgents = null, selectedMonths = null, pendingMonths;
    PolicyDatabaseHelper dbHelper;
    /**
     * Rebuilt from the selection lists after every tick; selectedAgentsParam stays null until the
     * agent dialog has been clicked at least once.
     */
    StringBuilder selectedAgentsParam, selectedMonthsParam, selectedMonthLabels;
    /**
     * itemCount is shared by both dialogs and overwritten each time one is shown; listeners read
     * it at click time, so it holds the length of the dialog opened last.
     */
    int itemCount, agentCount = 0, monthCount = 0;
    /**
     * Hold the value last passed to the count labels, which is a list size or a size minus one
     * depending on the branch.
     */
    int agentLastIndex, monthLastIndex;

    /*
     * 	Function Name 		: 	public void submitReport()
     * 	Input Parameters 	: 	None
     * 	Description 		: 	Called on clicking the "rl_get_data" layout.
     * 								Checks that agents and months have been selected in the Multi-Select Dialog Boxes
     * 								and redirects to MonthlyReportDataActivity.class
     * 	Logic				: 	None
     */
    public void submitReport()
    {
        // A non-empty list implies at least one dialog tick, and every tick rebuilds the matching
        // parameter string, so both builders exist once this check passes.
        if(selectedAgents.size()==0 && selectedMonths.size()==0)
            Toast.makeText(getApplicationContext(), "Please Select Agent(s) and Month(s)",Toast.LENGTH_LONG).show();
        else if(selectedAgents.size()==0)
            Toast.makeText(getApplicationContext(), "Please Select Agent(s)",Toast.LENGTH_LONG).show();
        else if(selectedMonths.size()==0)
            Toast.makeText(getApplicationContext(), "Please Select Month(s)",Toast.LENGTH_LONG).show();
        else if(selectedAgents.size()!=0 && selectedMonths.size()!=0)
        {
            // The extras are underscore-joined strings, for example "A-101_B-102_" for agents and
            // "0_1_3_" for months; finish then removes this screen from the back stack.
            Intent getDataIntent = new Intent(getApplicationContext(),MonthlyReportDataActivity.class);
            getDataIntent.putExtra("SEL_AGENT",selectedAgentsParam.toString());
            getDataIntent.putExtra("SEL_MONTH",selectedMonthsParam.toString());
            startActivity(getDataIntent);
            finish();
        }
    }

    /*
     * 	Function Name 		: 	public void updateSelectedAgentCount(int selectedAgentCount1)
     * 	Input Parameters 	: 	int selectedAgentCount1
     * 	Description 		: 	Update Number of Selected Agents.
     * 								Will be called everytime a new option is selected/un-selected from Agent Names Dialog Box.
     * 	Logic				: 	None
     */
    public void updateSelectedAgentCount(int selectedAgentCount1)
    {
        // Callers pass the size minus one while "Select All" is in the list, so an emptied list
        // arrives as -1 and is shown as 0.
        if(selectedAgentCount1==-1){
            selectedAgentCountText.setText("0");
        }else{
            selectedAgentCountText.setText(selectedAgentCount1+"");
        }
    }

    /*
     * 	Function Name 		: 	public void updateSelectedMonthCount(int selectedMonthCount1)
     * 	Input Parameters 	: 	int selectedMonthCount1
     * 	Description 		: 	Update Number of Selected Months.
     * 								Will be called everytime a new option is selected/un-selected from Months Dialog Box.
     * 	Logic				: 	None
     */
    public void updateSelectedMonthCount(int selectedMonthCount1)
    {
        selectedMonthCountText.setText("");
        if(selectedMonthCount1==-1){
            selectedMonthCountText.setText("0");
        }else{
            selectedMonthCountText.setText(selectedMonthCount1+"");
        }
    }

    /*
     * 	Function Name 		: 	public String getMonthNumber(String monthName)
     * 	Input Parameters 	: 	String monthName
     *  Output          	: 	String
     * 	Description 		: 	Map Month Labels with Month numbers.
     * 	Logic				: 	None
     */
    public String getMonthNumber(String monthName){
        // Also stores the result in lookupValue; HashMap returns null for an unknown label, which
        // string concatenation in rebuildMonthParams would turn into "null".
        return lookupValue = (String) monthNumberMap.get(monthName);
    }

    /*
     * 	Function Name 		: 	protected void rebuildAgentParams()
     * 	Input Parameters 	: 	None
     * 	Output          	: 	None
     * 	Description 		: 	Rebuild Agent Codes after each update in "selectedAgents" arraylist.
     * 	Logic				: 	None
     */
    protected void rebuildAgentParams()
    {
        // A fresh builder each time, so the string mirrors the current list in list order; every
        // entry, "Select All" included, gets a trailing "_".
        selectedAgentsParam = new StringBuilder();
        Iterator itr = selectedAgents.iterator();
        while(itr.hasNext()){
            selectedAgentsParam.append(itr.next()+"_");
        }
    }

    /*
     * 	Function Name 		: 	protected void rebuildMonthParams()
     * 	Input Parameters 	: 	None
     * 	Output          	: 	None
     * 	Description 		: 	Rebuild Month Number and Months Labels after each update in "selectedMonths" arraylist.
     * 	Logic				: 	None
     */
    protected void rebuildMonthParams()
    {
        // Builds two parallel strings in list order, numbers through getMonthNumber and the raw
        // labels, e.g. [Select All, January, March] gives "0_1_3_" and "Select
        // All_January_March_".
        selectedMonthsParam = new StringBuilder();
        selectedMonthLabels = new StringBuilder();
        Iterator itr = selectedMonths.iterator();
        while(itr.hasNext())
        {
            Object month = itr.next();
            selectedMonthsParam.append(getMonthNumber(month.toString())+"_");
            selectedMonthLabels.append(month.toString()+"_");
        }
    }

    /*
     * 	Function Name 		: 	protected void showAgentDialog()
     * 	Input Parameters 	: 	None
     * 	Description 		: 	Build the Agent Names Multi_Select Dialog Boxes.
     * 	Logic				: 	None
     */
    @SuppressLint("NewApi")
    protected void showAgentDialog()
    {
        // Ticks are seeded from selectedAgents, so reopening the dialog shows earlier choices; the
        // dialog then writes each click into this same array, which is how the listener reads
        // checked[0] as the new "Select All" state.
        boolean[] checked = new boolean[agentItems.length];
        itemCount = checked.length;
        agentCount = 0;
        for (int i = 0; i < itemCount; i++) {
            checked[i] = selectedAgents.contains(agentItems[i]);
        }
        Log.d("cnt_agent=======",agentCount+"");
        DialogInterface.OnMultiChoiceClickListener agentListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean isChecked1) {

                agentSelectionMode="";
                AbsListView lw = ((AlertDialog) dialogInterface).getListView();
                // Index 0 holds the "Select All" item added in onCreate, so this branch handles
                // that row.
                if((agentItems[i] == "Select All"))
                {
                    // Emptying the list first means the loops below add or remove each item
                    // exactly once, whatever was ticked before.
                    selectedAgents.clear();
                    if(checked[0]){//Select "Select All" has been selected.
                        agentSelectAllState = "_yes_";

                        for (int j = 0; j < itemCount; j++) {
                            checked[j] = selectedAgents.contains(agentItems[j]);//to get checked[] correctly.
                        }
                        for(int j1=0;j1<checked.length;j1++){
                            Log.d("checked============",""+checked[j1]);
                            lw.setItemChecked(j1, isChecked1);
                            // Every item, "Select All" included, is added, so with three agents
                            // the list holds four entries and the label shows 4 - 1 = 3.
                            selectedAgents.add(agentItems[j1]);
                            agentCount++;
                        }
                        agentLastIndex = selectedAgents.size()-1;
                        updateSelectedAgentCount(agentLastIndex);
                    }
                    else if(!checked[0])
                    {//Select "Select All" has been unselected.
                        agentSelectAllState = "_no_";
                        for (int j = 0; j < itemCount; j++) {
                            checked[j] = selectedAgents.contains(agentItems[j]);//to get checked[] correctly.
                        }
                        for(int j1=0;j1<checked.length;j1++){
                            Log.d("checked============",""+checked[j1]);
                            // Every row is unticked and the list is already empty, so the label
                            // receives 0 - 1 = -1 and shows 0.
                            lw.setItemChecked(j1, false);
                            selectedAgents.remove(agentItems[j1]);
                            agentCount--;
                        }
                        agentLastIndex = selectedAgents.size()-1;
                        updateSelectedAgentCount(agentLastIndex);
                    }
                    agentSelectionMode = "All";
                }
                else//Agent other than "Select All" has been selected from list.
                {
                    // While "Select All" is ticked it is one of the list entries, so the counts in
                    // this branch subtract one from the size.
                    if(agentSelectAllState.equals("_yes_"))
                    {
                        if(isChecked1){
                            selectedAgents.add(agentItems[i]);
                            agentCount++;
                            agentLastIndex = selectedAgents.size()-1;
                            Log.d("cnt_agent",agentCount+"");
                            agentSelectionMode = "Single";
                        }
                        else{
                            selectedAgents.remove(agentItems[i]);
                            agentCount--;
                            // One remaining entry empties the list and unticks "Select All" in
                            // both the array and the view, returning to "_no_" mode. E.g. two
                            // agents all ticked gives [Select All, A, B], shown as 2; unticking A
                            // leaves size 2, shown 1; unticking B leaves size 1, so all clears and
                            // 0 is shown.
                            if(selectedAgents.size()==1){
                                selectedAgents.clear();
                                agentSelectAllState = "_no_";
                                checked[0] = false;
                                lw.setItemChecked(0, false);
                            }
                            agentLastIndex = selectedAgents.size()-1;
                            Log.d("cnt_agent",agentCount+"");
                            agentSelectionMode = "Single";
                        }
                        updateSelectedAgentCount(agentLastIndex);
                    }
                    else if(agentSelectAllState.equals("_no_"))
                    {
                        if(isChecked1){
                            selectedAgents.add(agentItems[i]);
                            agentCount++;
                            Log.d("cnt_agent",agentCount+"");
                            agentSelectionMode = "Single";
                        }
                        else{
                            selectedAgents.remove(agentItems[i]);
                            agentCount--;
                            Log.d("cnt_agent",agentCount+"");
                            agentSelectionMode = "Single";
                        }
                        // "Select All" is not in the list in this mode, so the plain size is the
                        // number of ticked agents.
                        agentLastIndex = selectedAgents.size();
                        updateSelectedAgentCount(agentLastIndex);
                    }
                }
                // Runs after every tick in either branch, keeping selectedAgentsParam in step with
                // selectedAgents for submitReport.
                rebuildAgentParams();
            }
        };
        AlertDialog.Builder agentDialogBox = new AlertDialog.Builder(this);
        agentDialogBox.setTitle("Select Agents");
        agentDialogBox.setMultiChoiceItems(agentItems, checked, agentListener);
        agentDialogBox.setPositiveButton("Done",new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only restores the placeholder text when the label is empty; the selection stays
                // in selectedAgents after the dialog closes.
                if(agentLabel.getText().equals("")) {
                    agentLabel.setText("Select Agent");
                }
                agentSelectionMode = "";
                dialog.dismiss();

            }
        });
        AlertDialog  agentAlert = agentDialogBox.create();
        agentAlert.show();
    }

    /*
     * 	Function Name 		: 	protected void showMonthDialog()
     * 	Input Parameters 	: 	None
     * 	Description 		: 	Build the Month Names Multi_Select Dialog Boxes.
     * 	Logic				: 	None
     */
    @SuppressLint("NewApi")
    protected void showMonthDialog()
    {
        // Seeded the same way as the agent dialog, so months ticked earlier stay ticked when the
        // dialog is reopened.
        boolean[] checked = new boolean[monthNames.length];
        itemCount = checked.length;
        monthCount = 0;
        for (int i = 0; i < itemCount; i++) {
            checked[i] = selectedMonths.contains(monthNames[i]);
        }
        DialogInterface.OnMultiChoiceClickListener monthsListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
                AbsListView lw = ((AlertDialog) dialogInterface).getListView();
                monthSelectionMode = "";
                if((monthNames[i] == "Select All"))
                {
                    selectedMonths.clear();
                    if(checked[0]){
                        monthSelectAllState = "_yes_";
                        for (int j = 0; j < itemCount; j++) {
                            checked[j] = selectedMonths.contains(monthNames[j]);
                        }
                        for(int j1=0;j1<checked.length;j1++){
                            Log.d("checked============",""+checked[j1]);
                            lw.setItemChecked(j1, isChecked);
                            // All thirteen entries, "Select All" included, are added, so the label
                            // shows 13 - 1 = 12.
                            selectedMonths.add(monthNames[j1]);
                            monthCount++;
                        }
                        monthLastIndex = selectedMonths.size()-1;
                        updateSelectedMonthCount(monthLastIndex);
                    }
                    else if(!checked[0])
                    {
                        monthSelectAllState = "_no_";
                        for (int j = 0; j < itemCount; j++) {
                            checked[j] = selectedMonths.contains(monthNames[j]);
                        }
                        for(int j1=0;j1<checked.length;j1++){
                            Log.d("checked============",""+checked[j1]);
                            lw.setItemChecked(j1, false);
                            selectedMonths.remove(monthNames[j1]);
                            monthCount--;
                        }
                        monthLastIndex = selectedMonths.size()-1;
                        updateSelectedMonthCount(monthLastIndex);
                    }
                    monthSelectionMode = "All";
                }
                else
                {
                    if(monthSelectAllState.equals("_yes_"))
                    {
                        if(isChecked){
                            selectedMonths.add(monthNames[i]);
                            monthCount++;
                            monthLastIndex = selectedMonths.size()-1;
                        }
                        else{
                            selectedMonths.remove(monthNames[i]);
                            monthCount--;
                            // When one entry is left after an untick, the list is emptied and
                            // "Select All" unticked in the array and the view, so the label falls
                            // to 0 and later single ticks count the plain size.
                            if(selectedMonths.size()==1){
                                selectedMonths.clear();
                                monthSelectAllState = "_no_";
                                checked[0] = false;
                                lw.setItemChecked(0, false);
                            }
                            monthLastIndex = selectedMonths.size()-1;
                        }
                    }
                    else if(monthSelectAllState.equals("_no_"))
                    {
                        // Without "Select All" in the list, the size is the month count: ticking
                        // January then March gives size 2 and the label shows 2.
                        if(isChecked){
                            selectedMonths.add(monthNames[i]);
                            monthCount++;
                            monthLastIndex = selectedMonths.size();
                        }
                        else{
                            selectedMonths.remove(monthNames[i]);
                            monthCount--;
                            monthLastIndex = selectedMonths.size();
                        }
                    }
                    updateSelectedMonthCount(monthLastIndex);
                    agentSelectionMode = "Single";
                }
                // Refreshes both month strings after every tick so submitReport sends the current
                // selection.
                rebuildMonthParams();
            }
        };
        AlertDialog.Builder MonthDialogBox = new AlertDialog.Builder(this);
        MonthDialogBox.setTitle("Select Month");
        MonthDialogBox.setMultiChoiceItems(monthNames, checked, monthsListener);
        MonthDialogBox.setPositiveButton("Done",new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(monthLabel.getText().equals("")) {
                    monthLabel.setText("Select Month");
                }
                // Resets the stored label value on close; selectedMonths keeps the chosen months
                // for the next opening.
                monthLastIndex = 0;
                dialog.dismiss();
            }
        });
        AlertDialog  monthsAlert = MonthDialogBox.create();
        monthsAlert.show();
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen by back always opens DashActivity and destroys this instance.
        Intent intent = new Intent(getApplicationContext(), DashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {

        // Each id matches a view registered in onCreate; a click from any other view falls through
        // without effect.
        switch (view.getId()) {
            case R.id.select_agent:
                showAgentDialog();
                break;
            case R.id.select_month:
                showMonthDialog();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_get_data:
                submitReport();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_month);

        //initiate variables
        selectedMonths = new ArrayList();
        // Both selection lists must exist before a dialog or submitReport runs, since those read
        // their sizes without null checks.
        selectedAgents = new ArrayList();
        // monthNames and monthNumbers line up by index, with "Select All" paired to "0", and the
        // map built at the end of onCreate relies on that pairing.
        monthNames = new String[]{"Select All","January","Fabruary","March","April","May","June","July","August","September","October","November","December"};
        monthNumbers = new String[]{"0","1","2","3","4","5","6","7","8","9","10","11","12"};
        pendingMonths = new ArrayList();
        monthSelectAllState = "_no_";
        agentSelectAllState = "_no_";
        yearOptions = new CharSequence[]{"2015-2016","2016-2017","2017-2018"};

        agentLayout = findViewById(R.id.select_agent);
        monthLayout = findViewById(R.id.select_month);
        //Fonts
        typeface=Typeface.createFromAsset(getAssets(),"Fonts/a_lite.ttf");

        //TextViews
        headerTextView = findViewById(R.id.text_head_lv);
        headerTextView.setTypeface(typeface);
        getDataLayout = findViewById(R.id.rl_get_data);
        agentLabel = findViewById(R.id.tv_agent);
        agentLabel.setTypeface(typeface);
        monthLabel = findViewById(R.id.tv_month);
        monthLabel.setTypeface(typeface);
        selectedAgentCountText = findViewById(R.id.tv_sel_agent);
        selectedAgentCountText.setTypeface(typeface);
        selectedMonthCountText = findViewById(R.id.tv_sel_month);
        selectedMonthCountText.setTypeface(typeface);

        //ImageViews
        backButton = findViewById(R.id.btn_back);

        // Registering the activity on all four views routes every click through onClick.
        agentLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        getDataLayout.setOnClickListener(this);

        dbHelper = new PolicyDatabaseHelper(MonthlyReportActivity.this);
        //Cursor for Agents Name
        String query = "SELECT id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"+
                "(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname FROM lvm_policy_details group by agentcodae";
        Log.d("agent_query__________",query);
        agentCursor = dbHelper.runQuery(MonthlyReportActivity.this,query);
        agentList =new ArrayList();
        // When the helper returns no cursor, agentList stays empty, so the agent dialog shows no
        // items, not even "Select All".
        if(agentCursor !=  null)
        {
            agentList.add("Select All");
            while(agentCursor.moveToNext())
            {
                // Each entry is "name-code", and these exact strings are what selectedAgents holds
                // and rebuildAgentParams sends.
                agentList.add(agentCursor.getString(agentCursor.getColumnIndex("agentname"))+"-"+agentCursor.getString(agentCursor.getColumnIndex("agentcodae")));
            }
            agentCursor.close();
        }

        // agentItems is the array the agent dialog shows and its listener indexes by clicked
        // position.
        agentItems = (CharSequence[]) agentList.toArray(new CharSequence[agentList.size()]);

        monthNumberMap = new HashMap();

        for(int i = 0; i<monthNames.length;i++){
            monthNumberMap.put(monthNames[i], monthNumbers[i]);//Eg: "January" -> "1", "May" -> "5"
        }
    }
}
