/*
 * Shows a menu whose three buttons open the vehicle details, photo menu and lead finalization
 * screens; the activity is the listener for all three and onClick picks the screen by the clicked
 * view's id.
 */
package mobile.quick.quote.loginMotorPI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.libertymotorapp.R;

public class new_leads_details extends AppCompatActivity implements View.OnClickListener
{

	@Override
	public void onClick(View v)
	{
		// A view id not listed below does nothing.
		switch (v.getId())
		{
			case R.id.btn_details:
				Intent vehicleDetailsIntent = new Intent(new_leads_details.this, vehicle_detaills.class);
				startActivity(vehicleDetailsIntent);
				break;
			case R.id.btn_photos:
				Intent photoMenuIntent = new Intent(new_leads_details.this, photo_menu.class);
				startActivity(photoMenuIntent);
				break;
			case R.id.btn_finalize:
				Intent finalizeIntent = new Intent(new_leads_details.this, finalize_lead.class);
				startActivity(finalizeIntent);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_new_leads_details);
		Button detailsButton = findViewById(R.id.btn_details);
		Button photosButton = findViewById(R.id.btn_photos);
		Button finalizeButton = findViewById(R.id.btn_finalize);
		// Each button must be wired here or onClick never fires for it.
		detailsButton.setOnClickListener(this);
		photosButton.setOnClickListener(this);
		finalizeButton.setOnClickListener(this);
	}

}
