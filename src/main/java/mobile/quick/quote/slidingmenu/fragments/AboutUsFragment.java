/*
 * Shows a fixed web page inside this fragment's WebView, with a progress dialog while the page
 * loads. onCreateView inflates the layout, looks up the WebView and calls loadPage. loadPage
 * installs a WebViewClient, applies the zoom and viewport settings, and then starts the load. The
 * client opens its dialog on the first resource load and closes it when the page finishes. It also
 * stores that dialog in loadingDialog, so onDestroyView can dismiss one that is still showing when
 * the view is torn down.
 */
package mobile.quick.quote.slidingmenu.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.libertymotorapp.R;

public class AboutUsFragment extends Fragment {

	

	private WebView webView;
	private Activity activity;
	/**
	 * Set by the client in loadPage; lets onDestroyView reach a dialog that the anonymous client
	 * owns.
	 */
	private ProgressDialog loadingDialog;

	// Method to load page
	private void loadPage(String url) {

		webView.setWebViewClient(new WebViewClient() {
			
			// Non-null once a resource load has opened a dialog for the current page; later
			// resource loads reuse it instead of stacking new dialogs.
			ProgressDialog progressDialog;
			
			@Override
			public void onLoadResource(WebView view, String url) {
				if ( progressDialog == null ) {
					progressDialog = new ProgressDialog(AboutUsFragment.this.activity);
					progressDialog.setMessage("Loading...");
					progressDialog.show();
					loadingDialog = progressDialog;
				}
			}

			// A new page gets its own dialog; resources loaded after its page finished open none.
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if ( progressDialog != null && !progressDialog.isShowing() ) {
					progressDialog = null;
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {				
				// If no resource load ever created a dialog, progressDialog is still null and
				// isShowing throws; the catch absorbs that case as well.
				try {
					if ( progressDialog.isShowing() ) {
						progressDialog.dismiss();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
			}			

			// Returning true after loading the URL here keeps clicked links inside this WebView
			// instead of handing them to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});
		

		webView.getSettings().setJavaScriptEnabled(true);
		
		// Scale 1 together with overview mode and a wide viewport makes the page start zoomed out
		// to fit the screen width.
		webView.setInitialScale(1);
		
		webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
		
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl(url);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	

	}

	@Override
	public void onDestroyView() {
		// Dismissing here keeps a dialog from outliving the view whose activity it was attached
		// to.
		if ( loadingDialog != null && loadingDialog.isShowing() ) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
		super.onDestroyView();
	

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		activity = getActivity();	
		
		View rootView = inflater.inflate(R.layout.about_us, container, false);
		webView = (WebView) rootView.findViewById(R.id.webview);
		
		loadPage("https://www.company.example/about-us");
		
		return rootView;
	}
}
