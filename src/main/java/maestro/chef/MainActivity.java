/*
 * Main menu screen, locked to landscape, that routes to the free mode, normal mode and extras
 * screens and asks before exiting. onCreate builds adManager, which modoLibre, modoNormal and fade
 * each pass through showCacheAd with the smartwall type and then call callSmartWallAd on. The two
 * mode handlers open an explanatory dialog whose Aceptar button starts the matching activity and
 * finishes this one, while Cancelar just dismisses it. Appbrain rebuilds the adView field and its
 * listener ahead of the dialog buttons' actions and the back-key dialog, and the listener
 * callbacks are all empty, so ad events never change the menu.
 */
package maestro.chef;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exwau.fxlje167198.AdListener;
import com.exwau.fxlje167198.AdListener.AdType;
import com.exwau.fxlje167198.AdView;
import com.exwau.fxlje167198.MA;

public class MainActivity extends ActionBarActivity implements AdListener.MraidAdListener, AdListener {
	AdView adView;
	private MA adManager;
	LinearLayout layout;
	private boolean enableCaching=true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_principal);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// The activity is passed twice, as context and as the listener it implements;
			// adManager has to exist before any menu button is pressed, since the handlers call it
			// directly.
			this.adManager=new MA(this, this, false);
	}
    /**
     * Adds a full-size horizontal layout on top of the existing content, with bottom gravity so
     * the adView sits at the lower edge of the screen.
     */
    private void DynamicBannerAd() {
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.BOTTOM);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        //initialise the adview and set the ad size
        adView = new AdView(this,"inappad", "interstitial",false,false, "left_to_right");
        layout.addView(adView);
        //setup the ad listeners
        adView.setAdListener(this);
   }

	public void modoLibre(View v){
		// Here the ad calls come before the dialog; modoNormal runs them in the opposite order,
		// dialog first.
		showCacheAd(AdType.smartwall);
    	adManager.callSmartWallAd();
		ModoLibre();	
	}
	/**
	 * Any exception from showCachedAd is discarded, so an ad failure never stops the navigation
	 * that follows it.
	 */
	private void showCacheAd(AdType type){
		try {
			adManager.showCachedAd(this, type);
		} catch (Exception e) {
		}
	}
	public void modoNormal(View v){
		ModoNormal();
		showCacheAd(AdType.smartwall);
    	adManager.callSmartWallAd();
	}
	public void fade(View v){
		showCacheAd(AdType.smartwall);
    	adManager.callSmartWallAd();
		// Unlike the two mode buttons, this goes straight to Extras without a confirmation dialog
		// and finishes the menu, which Extras later starts again through volver.
		Intent intento = new Intent(this, Extras.class);
		startActivity(intento);
		overridePendingTransition(R.anim.left_in,R.anim.left_out);
		finish();
	}
	public void salir(View v){
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("¿Salir?");
		dialog.show();
		TextView contenido = (TextView)dialog.findViewById(R.id.text);
		contenido.setText("¿Seguro que quieres salir?");
		Button btnCancelar = (Button)dialog.findViewById(R.id.button1);
		btnCancelar.setText("Cancelar");
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling only rebuilds the ad view and closes the dialog; the menu stays open.
				Appbrain();
	  			dialog.cancel();
			}
		});
		Button btnAcepto = (Button)dialog.findViewById(R.id.button2);
		btnAcepto.setText("Salir");
		btnAcepto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Appbrain();
				MainActivity.this.finish();
	  			dialog.cancel();

			}
		});
	}

	private void ModoLibre(){
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("Modo Libre");
		dialog.show();
		TextView contenido = (TextView)dialog.findViewById(R.id.text);
		contenido.setText("Tú eliges los ingredientes y las cantidades, nuestro equipo de chefs juzgará tu plato.");
		Button btnCancelar = (Button)dialog.findViewById(R.id.button1);
		btnCancelar.setText("Cancelar");
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Appbrain();
	  			dialog.cancel();
			}
		});
		Button btnAcepto = (Button)dialog.findViewById(R.id.button2);
		btnAcepto.setText("Aceptar");
		btnAcepto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Appbrain();
				// The target is the ModoLibre activity class, not the private method of the same
				// name on this class.
				Intent intento = new Intent(MainActivity.this, ModoLibre.class);
		    	startActivity(intento);
		    	overridePendingTransition(R.anim.left_in,R.anim.left_out);
		    	MainActivity.this.finish();
	  			dialog.cancel();

			}
		});
	}
	private void ModoNormal(){
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("Modo Normal");
		dialog.show();
		TextView contenido = (TextView)dialog.findViewById(R.id.text);
		contenido.setText("Te proponemos una receta típica y tú debes seleccionar los ingredientes y cantidades. Nuestro exigente equipo de chefs puntuará tu receta.");
		Button btnCancelar = (Button)dialog.findViewById(R.id.button1);
		btnCancelar.setText("Cancelar");
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Appbrain();
	  			dialog.cancel();
			}
		});
		Button btnAcepto = (Button)dialog.findViewById(R.id.button2);
		btnAcepto.setText("Aceptar");
		btnAcepto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Appbrain();
				// Likewise refers to the ModoNormal activity class rather than the private dialog
				// method.
				Intent intento = new Intent(MainActivity.this, ModoNormal.class);
				startActivity(intento);
		    	overridePendingTransition(R.anim.left_in,R.anim.left_out);
		    	MainActivity.this.finish();
	  			dialog.cancel();

			}
		});
	}
	
	
	/**
	 * Each call replaces the layout and adView fields with a fresh pair and registers this
	 * activity as the ad listener; the layout is passed to addContentView only in DynamicBannerAd,
	 * not here.
	 */
	private void Appbrain(){

		layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.BOTTOM);
        //initialise the adview and set the ad size
        adView = new AdView(this,"inappad", "interstitial",false,false, "left_to_right");
        layout.addView(adView);
        //setup the ad listeners
        adView.setAdListener(this);
		
	}
	
	/**
	 * Every ad callback from here down has an empty body, so no ad event changes the menu's state.
	 */
	@Override
	public void noAdAvailableListener() {

	}
	@Override
	public void onAdExpandedListner() {

	}
	@Override
	public void onAdLoadingListener() {
	}
	@Override
	public void onAdLoadedListener() {

	}
	@Override
	public void onCloseListener() {

	}
	@Override
	public void onAdClickListener() {
		
	}
	@Override
	public void onErrorListener(String error) {
		
	}

	@Override
	public void onAdCached(AdType type) {
		
	}

	@Override
	public void onAdError(String error) {
		
	}


	@Override
	public void onSDKIntegrationError(String error) {
		
	}

	@Override
	public void onSmartWallAdClosed() {
		
	}

	@Override
	public void onSmartWallAdShowing() {
		
	}
	/**
	 * Overrides back without calling super, so the key never closes the screen directly; only the
	 * dialog's Aceptar finishes the activity, and Appbrain runs before the dialog appears.
	 */
	@Override
	public void onBackPressed() {
		Appbrain();
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("Salir");
		dialog.show();
		TextView contenido = (TextView)dialog.findViewById(R.id.text);
		contenido.setText("¿Seguro que quieres salir?");
		Button btnCancelar = (Button)dialog.findViewById(R.id.button1);
		btnCancelar.setText("Cancelar");
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	  			dialog.cancel();
			}
		});
		Button btnAcepto = (Button)dialog.findViewById(R.id.button2);
		btnAcepto.setText("Aceptar");
		btnAcepto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				MainActivity.this.finish();
				
	  			dialog.cancel();

			}
		});
	}
}
