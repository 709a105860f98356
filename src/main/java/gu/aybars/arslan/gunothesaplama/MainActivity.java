/*
 * Takes a midterm score from 0 to 100 typed into the vize field and works out the lowest final
 * score that reaches each letter grade from AA down to DD. It weights the midterm at 40% and the
 * final at 60%, and shows the results in a dialog. onCreate does all the wiring: it adds a banner
 * ad, prepares one interstitial that shows itself whenever a load finishes, and sets the click
 * handlers for the calculate and automation buttons. The options menu opens an about dialog or a
 * listing page. showToast replaces any toast it showed earlier.
 */
package gu.aybars.arslan.gunothesaplama;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MainActivity extends Activity {
	
private static final String REKLAM_ID = "YOUR_BANNER_AD_UNIT_ID";
private static final String REKLAM_ID_INT = "YOUR_INTERSTITIAL_AD_UNIT_ID";
private AdView adView;
/**
 * Only one instance exists. Every loadAd call in this class ends in the onAdLoaded listener set in
 * onCreate, so a load also displays the ad.
 */
private InterstitialAd interstitial;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(REKLAM_ID);
 
	    // The banner is built in code, so it is added here to the linearLayout5 container from the
	    // layout.
	    LinearLayout layout = findViewById(R.id.linearLayout5);
	    layout.addView(adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);	   	    
	    
	    interstitial = new InterstitialAd(MainActivity.this);
	    interstitial.setAdUnitId(REKLAM_ID_INT);	    
	    AdRequest adRequestInt = new AdRequest.Builder().build();
	    // Nothing is loaded here. The listener only shows the ad, so each later loadAd call both
	    // fetches and displays one.
	    interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
	    Button hesapla=findViewById(R.id.hesapla);
	    Button otomasyon=findViewById(R.id.oto);
	    final EditText vize=findViewById(R.id.vize);
	    
	  //HESAPLA BUTONUNA EKLENEN ÖZELLİKLER
	
	    hesapla.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				//RASTGELE REKLAM SEÇİMİ
				Random r = new Random();
		        // nextInt(2) returns 0 or 1, so about half of the calculations request an
		        // interstitial.
		        int a = r.nextInt(2);
		        if(a==1) interstitial.loadAd(adRequestInt);
		        
				final Dialog dialog =new Dialog(MainActivity.this);
				
				// The no-title feature must be requested before setContentView. Once the dialog
				// window has content, the request throws.
				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				
				dialog.setContentView(R.layout.not_durumu);
				
				//NOT ekleniyor				
				final TextView not_dd=dialog.findViewById(R.id.dd);
				final TextView not_dc=dialog.findViewById(R.id.dc);
				final TextView not_cc=dialog.findViewById(R.id.cc);
				final TextView not_cb=dialog.findViewById(R.id.cb);
				final TextView not_bb=dialog.findViewById(R.id.bb);
				final TextView not_ba=dialog.findViewById(R.id.ba);
				final TextView not_aa=dialog.findViewById(R.id.aa);
				int final_notu,vize_notu;
				float ort;
				
				Button dialogBtnTekrar = dialog.findViewById(R.id.btn_tekrar);
				Button dialogBtnCikis = dialog.findViewById(R.id.btn_cikis);
				dialogBtnTekrar.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View view) {
							dialog.dismiss();
							//RASTGELE REKLAM SEÇİMİ
							Random r = new Random();
					        // nextInt(7) returns 0 to 6 and only 3 triggers a load, so about one
					        // retry in seven shows an ad.
					        int a = r.nextInt(7);
					        if(a==3) interstitial.loadAd(adRequestInt);
							}
						});	
					dialogBtnCikis.setOnClickListener(new View.OnClickListener() {
					    @Override
					        public void onClick(View view) {				        
					        // Exiting always requests an interstitial before the activity
					        // finishes.
					        interstitial.loadAd(adRequestInt);					       
					        finish();
				        }
				     });
					try{
						// An empty or non-numeric field makes parseInt throw, which sends control
						// to the catch block below.
						vize_notu = Integer.parseInt(vize.getText().toString());
						if(vize_notu >=0 && vize_notu <=100){						
						// Each grade loop counts the final up from 0 and breaks at the first value
						// that reaches the grade, which gives the minimum final. For a midterm of
						// 70, AA needs 88: (2800 + 5280) / 100 = 80.8. A final of 87 gives only
						// 80.2.
						for(final_notu=0;final_notu<=100;final_notu++){
							// Dividing by 100f keeps the fraction, so the half-point thresholds
							// are compared exactly rather than truncated.
							ort= (vize_notu*40 + final_notu*60)/100f;
							
							if(ort>=80.5 && final_notu>=45)
							{	
								not_aa.setText(String.format("AA için : %d",final_notu));
								not_aa.setTextColor(getResources().getColor(R.color.yesil));
								not_aa.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.dogru),null);
								break;
							} 
							else if(vize_notu < 52)
							{
								not_aa.setText("AA alamıyosun");
								break;
							}
						}
						for(final_notu=0;final_notu<=100;final_notu++){
							ort= (vize_notu*40 + final_notu*60)/100f;
							if(ort>=75.5 && final_notu>=45) {
								not_ba.setText(String.format("BA için : %d",final_notu));
								not_ba.setTextColor(getResources().getColor(R.color.yesil));
								not_ba.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.dogru),null);
								break;
							}
							else if(vize_notu < 39)
							{
								not_ba.setText("BA alamıyosun");
								break;
							}
						}						
						for(final_notu=0;final_notu<=100;final_notu++){
							ort= (vize_notu*40 + final_notu*60)/100f;
							if(ort>=69.5 && final_notu>=45) {
								not_bb.setText(String.format("BB için : %d",final_notu));
								not_bb.setTextColor(getResources().getColor(R.color.yesil));
								not_bb.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.dogru),null);
								break;
							}
							else if(vize_notu < 24)
							{
								not_bb.setText("BB alamıyosun");
								break;
							}
						}
						// No guard is needed here, because even a midterm of 0 with a final of 100
						// averages 60, which is at least 59.5.
						for(final_notu=0;final_notu<=100;final_notu++){
							ort= (vize_notu*40 + final_notu*60)/100f;
							if(ort>=59.5 && final_notu>=45) {
								not_cb.setText(String.format("CB için : %d",final_notu));
								not_cb.setTextColor(getResources().getColor(R.color.yesil));
								not_cb.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.dogru),null);
								break;
							}
						}
						for(final_notu=0;final_notu<=100;final_notu++){
							ort= (vize_notu*40 + final_notu*60)/100f;
							if(ort>=49.5 && final_notu>=45) 
							{
								// At the lowest allowed final of 45, a midterm of 82 already
								// averages 32.8 + 27 = 59.8, which is CB. CC is therefore
								// unreachable for such scores. A midterm of 81 gives 59.4.
								if(vize_notu>=82) not_cc.setText("CC alamıyosun");
								else{
								not_cc.setText(String.format("CC için :  %d",final_notu));
								not_cc.setTextColor(getResources().getColor(R.color.yesil));
								not_cc.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.dogru),null);
								}
								break;
							}
						}						
						for(final_notu=0;final_notu<=100;final_notu++){
							ort= (vize_notu*40 + final_notu*60)/100f;
							if(ort>=44.5 && final_notu>=45) {
								// A midterm of 57 with a final of 45 averages 49.8, which is
								// already CC. A midterm of 56 gives 49.4, so DC is still possible.
								if(vize_notu>=57) not_dc.setText("DC alamıyosun");							
							else{
								not_dc.setText(String.format("DC için : %d",final_notu));								
								not_dc.setTextColor(getResources().getColor(R.color.yesil));
								not_dc.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.dogru),null);					
							}
								break;
							}
						}
						for(final_notu=0;final_notu<=100;final_notu++){
							ort= (vize_notu*40 + final_notu*60)/100f;
							if(ort>=39.5 && final_notu>=45) 
							{
								// A midterm of 44 with a final of 45 averages 44.6, which is
								// already DC. A midterm of 43 gives 44.2.
								if(vize_notu>=44) not_dd.setText("DD alamıyosun");
								else{
								not_dd.setText(String.format("DD için : %d",final_notu));
								not_dd.setTextColor(getResources().getColor(R.color.yesil));
								not_dd.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.dogru),null);				
								}
								break;
							}
						}
				
						// The dialog appears only for in-range scores. Any grade view that no loop
						// wrote to keeps the text from the not_durumu layout.
						dialog.show();
						
				}
				else {
					showToast("0 ile 100 Arasında olan vize notunuzu giriniz.");
					
				}
					// This runs for in-range and out-of-range scores but is skipped when parsing
					// throws. toggleSoftInput flips the keyboard's current visibility.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);

					// Clearing the field means that tapping again without typing lands in the
					// catch block's empty-text branch.
					vize.setText("");	
						
					}catch (Exception e) {
						// HATA DURUMUNDA
						if(vize.getText().length() == 0)showToast("Lütfen vize notunuzu giriniz..");
						else showToast("Beklenmedik bir hata oluştu..");
						
					}
					
			}
		});
	
	    
	   //OTOMASYON BUTONUNA EKLENEN ÖZELLİKLER 
	    
	    otomasyon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				  // The login page opens in an external viewer only when cd reports a connection.
				  // Otherwise the user sees a toast.
				  ConnectionDetector cd= new ConnectionDetector(getApplicationContext());
				
				  if (cd.isConnectingToInternet())
				  {
					    
				   Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://obs.gumushane.edu.tr/oibs/ogrenci/login.aspx"));
				   			startActivity(intent);
				   
				  }else showToast("İnternet Bağlantınızı Kontrol Ediniz");
					  
					 
				
			}
		});
	    
	}
	Toast m_currentToast;
    /**
     * Cancelling the previous toast makes repeated taps replace the message instead of queueing
     * long toasts one after another.
     */
    void showToast(String text)
    {
        if (m_currentToast != null)
            m_currentToast.cancel();
        m_currentToast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        m_currentToast.show();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_hakkinda:
			// Because the dialog is not cancelable, back presses and outside taps are ignored.
			// Only the Kapat button closes it.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			
			// set title
			alertDialogBuilder.setTitle("Hakkında");
			
			// set dialog message
			alertDialogBuilder
				.setMessage("Bu uygulama Gümüşhane Üniversitesi final geçme olasılıklarını hesaplamak için.\n" +
						"Matematik Mühendisliği Öğrencilerinden \n" +
						"Ali Yılmaz ve Can Demir Tarafından Geliştirilmiştir \n" +
						"\n" +
						"Vize notunun etkisi %40\nFinal notunun etkisi %60 alınmıştır.\n\n" +
						"Vize notunuza göre geçme olasılıklarınız harf olarak gösterir.\n\n" +
						"---------------------------------\n\n" +
						"İstek, Öneri ve Görüşleriniz için\n\n" +
						"gelistirici@mail.example\n")
				.setCancelable(false)
				
				.setNegativeButton("Kapat",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});
				
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				
				// show it
				alertDialog.show();			
			return true;
		case R.id.action_rate:
			// This uses the same connectivity check as the automation button before opening the
			// listing page.
			ConnectionDetector cd= new ConnectionDetector(getApplicationContext());
			
		    if (cd.isConnectingToInternet())
		    {
		     Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.gunothesaplama"));
		     startActivity(intent);
		    }else showToast("İnternet Bağlantınızı Kontrol Ediniz");
		    
			return true;
		default:
			// Item ids that are not handled above go to the superclass, which returns its default
			// result.
			return super.onOptionsItemSelected(item);
		}
	}

}
