/*
 * Turns a list of LeadRecord rows into list items and handles two per-row network actions. Each
 * row shows the lead number and a summary line, plus a progress bar, a status button or a resend
 * button chosen from the lead status code. The status button shows the shared spinner dialog,
 * builds a GetProposal SOAP request through updateStatus and posts it with HttpPostAsyncTask. The
 * reply comes back to onPostExecute(String), which pulls the GetProposalResult text out of the XML
 * and shows the Lead_Status it holds. The resend button posts a JSON body with the token through
 * GetLatestVersion, whose reply reaches onPostExecute(String, ProgressDialog).
 */
package mobile.quick.quote.loginMotorPI.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import app.util.AppHelper;

import java.io.StringReader;
import java.util.ArrayList;

import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.loginMotorPI.http.HttpPostAsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class statusAdapter extends BaseAdapter implements HttpPostAsyncTask.PostExecuteCallback, GetLatestVersion.PostExecuteListener {
    private Context mContext;
    String token;
    private LayoutInflater inflater;
    private ArrayList<LeadRecord> data;
    private StatusListener mListener;
    private ProgressDialog dialogListing;
    /**
     * Set by updateStatus and read by onPostExecute(String) to label the alert, so it holds only
     * the lead number of the most recent status request.
     */
    private String leadStatusAsked;

    /**
     * The token given here is passed as the third argument of the resend request.
     */
    public statusAdapter(final Context context, ArrayList<LeadRecord> data, final String token) {
        this.data = data;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.token = token;
        // The dialog is built once here, and showDialog and hideDialog rely on it already
        // existing.
        initDialog();
    }

    /**
     * Cancels only when showing, so calling it for a reply when no spinner is up does nothing.
     */
    private void hideDialog() {
        if (dialogListing.isShowing())
            dialogListing.cancel();
    }

    private void initDialog() {
        dialogListing = new ProgressDialog(mContext);
        dialogListing.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogListing.setMessage("Loading. Please wait...");
        dialogListing.setIndeterminate(true);
        dialogListing.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns the inner content of the first element named tag: its text, with any child elements
     * rebuilt as bare "<name>" and "</name>" tags without attributes. For example,
     * "<r><GetProposalResult>x<b>y</b></GetProposalResult></r>" gives "x<b>y</b>", and an empty
     * element gives "". It returns null if the tag never closes or is absent, or if parsing
     * throws, because the exception is swallowed.
     */
    public static String parseXMLForTag(String XML, String tag) {
        try {
            XmlPullParser pullParser = XmlPullParserFactory.newInstance().newPullParser();
            pullParser.setInput(new StringReader(XML));
            StringBuilder text = new StringBuilder();
            boolean isTagDetected = false;
            for (int event = pullParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = pullParser.next()) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (pullParser.getName().equals(tag)) {
                            // Once set, this flag stays true, so a nested element with the same
                            // name ends the capture at its own closing tag.
                            isTagDetected = true;
                        } else {
                            if (isTagDetected)
                                text.append("<" + pullParser.getName() + ">");
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (pullParser.getName().equals(tag)) {
                            return text.toString();
                        } else {
                            if (isTagDetected)
                                text.append("</" + pullParser.getName() + ">");
                        }
                        break;
                    case XmlPullParser.TEXT:
                        if (isTagDetected)
                            text.append(pullParser.getText());
                        break;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    private void showDialog() {
        dialogListing.show();
    }

    /**
     * Records the lead number for the reply, then wraps it in a SOAP envelope for GetProposal with
     * an empty PraposalId. The lead number is inserted as it is.
     */
    private StringBuffer updateStatus(String title) {
        leadStatusAsked = title;
        StringBuffer requestXML = new StringBuffer();
        requestXML.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        requestXML.append("<soap:Body>");
        requestXML.append("<GetProposal xmlns=\"http://www.claimlook.com/\">");
        requestXML.append("<LeadId>"+title+"</LeadId>");
        requestXML.append("<PraposalId></PraposalId>");
        requestXML.append("</GetProposal>");
        requestXML.append("</soap:Body>");
        requestXML.append("</soap:Envelope>");

        return requestXML;
    }

    public void finishActivity() {
        // Called when the resend reply reports missing authorization; AppHelper shows the message
        // and exits.
        AppHelper.showDialogAndExit(mContext, "Authentication Failed", "Token Authentication Failed, Please close the app and reopen");
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_upload_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LeadRecord item = (LeadRecord) getItem(position);

        holder.titleView.setText(item.getLeadNumber());
        holder.descriptionView.setText(item.getFirstName() + " | " + item.getVehicleModel() + " | " + item.getRegistrationNumber());

        // All three controls are hidden first because a recycled row keeps the visibility it had
        // for its previous lead. Status "3" shows the progress bar, "1" or "4" shows the status
        // button, and any other code shows none of them.
        holder.progressBar.setVisibility(View.GONE);
        holder.statusButton.setVisibility(View.GONE);
        holder.resendButton.setVisibility(View.GONE);
        if (item.getLeadStatus().equals("3")) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else if (item.getLeadStatus().equals("1") || item.getLeadStatus().equals("4")) {
            holder.statusButton.setVisibility(View.VISIBLE);
        }
        // This is a separate check, so status "4" shows both the status and resend buttons.
        if(item.getLeadStatus().equals("4")) {
            holder.resendButton.setVisibility(View.VISIBLE);
        }

        holder.progressBar.setProgress(0);

        // The listener reads the lead number from the title view at click time. The listener is
        // set again on every bind, so that text always belongs to the row's current item.
        final ViewHolder boundHolder = holder;
        holder.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    showDialog();
                    StringBuffer xmlData = updateStatus(boundHolder.titleView.getText().toString());
                    // The reply is delivered to onPostExecute(String) on this adapter, which hides
                    // the dialog shown just above.
                    new HttpPostAsyncTask(mContext, xmlData, statusAdapter.this, "VIEWSTATUS").execute("https://motor-api.example/motopiapi/MotoVeysClaimLook.asmx?op=GetProposal");
            }
        });

        holder.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request body carries the lead number under "UID" and the mobile number under
                // the key spelled as shown. A JSONException is rethrown unchecked.
                JSONObject resendSMSObj = new JSONObject();
                try {
                    resendSMSObj.put("UID", item.getLeadNumber());
                    resendSMSObj.put("molbileNumber", item.getMobileNumber());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                AsyncTask<String, String, String> getLatestVersion = new GetLatestVersion(mContext, "ResendSMS", statusAdapter.this);
                // The arguments are the URL, the JSON body and the token, in that order.
                getLatestVersion.execute("https://mobility-api.example/api/Msg/MsgService.svc/Update", resendSMSObj.toString(),token);
            }
        });

        return convertView;
    }

    @Override
    public void onPostExecute(String XML) {
        hideDialog();
        if (XML == null) {
            Toast.makeText(mContext, "Error Occurred,Please try again", Toast.LENGTH_LONG).show();
        } else if(XML.equals("")) {
            Toast.makeText(mContext, "Error Occurred,Please try again", Toast.LENGTH_LONG).show();
        } else {
            String jsonText = parseXMLForTag(XML, "GetProposalResult");
            if (jsonText == null) {
                Toast.makeText(mContext, "Error Occurred,Please try again", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                if(jsonText.equalsIgnoreCase("Data not Available")) {
                    AppHelper.showAlertDialog(mContext,"Lead Status"+ leadStatusAsked + " : " + "Invalid Lead");
                } else {
                    JSONArray jsonLeadStatusArray = new JSONArray(jsonText);
                    JSONObject jsonObject = jsonLeadStatusArray.getJSONObject(0);
                    JSONObject jsonDetailsObject = new JSONObject(jsonObject.getString("Details"));
                    String leadStatus = jsonDetailsObject.getString("Lead_Status");
                    AppHelper.showAlertDialog(mContext,"Lead Status"+ leadStatusAsked +" : " +  leadStatus);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "Error Occurred,Please try again", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onPostExecute(String data, ProgressDialog dialog) {
        if(data != null) {
            if (data.contains("not authorized") ) {
                finishActivity();
            }
        }
    }

    /**
     * Caches the five view lookups for one inflated row so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView titleView;
        TextView descriptionView;
        ProgressBar progressBar;
        Button statusButton;
        Button resendButton;
        public ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.txt_title);
            descriptionView = (TextView) view.findViewById(R.id.txt_description);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_upload);
            statusButton = (Button) view.findViewById(R.id.btn_status);
            resendButton = (Button) view.findViewById(R.id.btn_resend);
        }
    }

    /**
     * This constructor stores a listener instead of a token, so token stays null for adapters
     * built this way.
     */
    public statusAdapter(Context mContext, ArrayList<LeadRecord> data, final StatusListener listener) {
        this.data = data;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mListener = listener;
        initDialog();
    }
}
