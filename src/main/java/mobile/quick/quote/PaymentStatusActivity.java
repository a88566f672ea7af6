/*
 * Shows the outcome of a payment passed in through intent extras and lets the user open or share
 * the policy PDF. onCreate clears notifications, reads the extras into fields, then calls
 * bindViews, which needs status to decide what is shown, and setClickListeners, which needs the
 * views bindViews found. onClick routes each button by id to closing, sharing or viewing; both PDF
 * actions target Policy_<policyNumber>.pdf under AppPaths.quickQuoteDir.
 */
package mobile.quick.quote;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.libertymotorapp.R;

import java.io.File;
import java.util.Objects;

import app.util.AppPaths;

public class PaymentStatusActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView statusView;
    private TextView customerNameView;
    private TextView premiumView;
    private TextView policyNoView;
    private TextView shareButton;
    private TextView doneButton;
    private TextView viewPdfButton;
    private TextView transactionIdView;
    String status,customerName,premium,policyNumber,transactionId;
    Context context;
    LinearLayout failureLayout;

    private void bindViews() {
        statusView=findViewById(R.id.tv_status);
        transactionIdView=findViewById(R.id.tv_transaction_id);
        customerNameView=findViewById(R.id.tv_customername);
        policyNoView=findViewById(R.id.tv_policyno);
        premiumView=findViewById(R.id.tv_premium);
        viewPdfButton=findViewById(R.id.tv_viewpdf);
        doneButton=findViewById(R.id.tv_done);
        shareButton=findViewById(R.id.tv_share);
        failureLayout=findViewById(R.id.ll_failure);

        // Only a status of "failure", in any letter case, hides these controls; every other value
        // shows them. status must be non-null here, or equalsIgnoreCase throws.
        if(status.equalsIgnoreCase("failure")){
            failureLayout.setVisibility(View.GONE);
            viewPdfButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        }
        else {
            failureLayout.setVisibility(View.VISIBLE);
            viewPdfButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }

    }
    /**
     * On failure this acts like back, returning to the previous screen; otherwise it opens
     * MainActivity while leaving this activity on the stack.
     */
    private void onDoneClicked(){
        if(status.equalsIgnoreCase("failure")){
            super.onBackPressed();
        }
        else {
            Intent intent=new Intent(context, MainActivity.class);
            startActivity(intent);
        }
    }
    private void openPdf(){
        openPdfFile(context,AppPaths.quickQuoteDir, policyNumber);
    }

    private void sharePdfViaWhatsApp(){
        // The two-argument File constructor inserts the separator between directory and name.
        // setPackage sends the intent to that single app instead of offering a chooser.
        Uri uri = Uri.fromFile(new File(AppPaths.quickQuoteDir,"Policy_" + policyNumber + ".pdf"));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setPackage("com.whatsapp");
        startActivity(shareIntent);
    }

    private void setClickListeners(){
        viewPdfButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void openPdfFile(Context thisActvity, String dir, String policyNum) {

        // dir and the name are joined by plain concatenation, so dir needs a trailing separator to
        // name the same file the share action sends.
        File file = new File(dir + "Policy_" + policyNum + ".pdf");
        Uri path = Uri.fromFile(file);

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // If no installed app can show PDFs, the exception is caught and a short toast appears
        // instead.
        try
        {
            thisActvity.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e)
        {
            Toast.makeText(thisActvity, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_done) {
            onDoneClicked();
        } else if (id == R.id.tv_share) {
            sharePdfViaWhatsApp();
        } else if (id == R.id.tv_viewpdf) {
            openPdf();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        context=this;
        // Cancels every notification this app has posted as soon as the result screen opens.
        NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
        // requireNonNull throws if the intent carries no extras at all; a single missing key only
        // yields null.
        status =Objects.requireNonNull(getIntent().getExtras()).getString("RESULT");
        customerName =Objects.requireNonNull(getIntent().getExtras()).getString("CUSTOMER_NAME");
        // e.g. PREMIUM "1520" becomes "Rs. 1520/-"; a missing key gives "Rs. null/-".
        premium ="Rs. "+Objects.requireNonNull(getIntent().getExtras()).getString("PREMIUM")+"/-";
        policyNumber=Objects.requireNonNull(getIntent().getExtras()).getString("POLICY_NUMBER");
        transactionId=Objects.requireNonNull(getIntent().getExtras()).getString("TRANSACTION_ID");
        bindViews();
        setClickListeners();
        // Only "success" in any case shows green Success; null or any other value shows red
        // Failure, so a status such as "pending" reads as Failure while bindViews still shows the
        // PDF controls.
        if (status != null && status.equalsIgnoreCase("success")) {

            statusView.setTextColor(getResources().getColor(R.color.green));
            statusView.setText("Success");
        } else {
            statusView.setTextColor(getResources().getColor(R.color.red));
            statusView.setText("Failure");
        }
        transactionIdView.setText(transactionId);
        customerNameView.setText(customerName);
        policyNoView.setText(policyNumber);
        premiumView.setText(premium);
    }
}
