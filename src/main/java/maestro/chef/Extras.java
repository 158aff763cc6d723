/*
 * Shows a randomly chosen recipe name from the raw recipes resource and offers navigation back to
 * the main menu, to a categories layout, and out to fixed web pages. onCreate resets the per-user
 * ingredient slots, loads the layout, then reads one comma-separated line whose first field
 * becomes the dish title. Leaving goes through menuprincipal, which confirms with a dialog before
 * volver starts MainActivity and finishes this one. The link handlers each hand a fixed address to
 * whatever activity handles ACTION_VIEW.
 */
package maestro.chef;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class Extras extends ActionBarActivity {
	
	/**
	 * Holds 100 ingredient slots; onCreate sets every slot to the string "0" before anything else
	 * runs.
	 */
	public String [] ingredientesusuario = new String[100];
	/**
	 * Replaced by the split fields of the chosen recipe line; index 0 is the dish name shown on
	 * screen.
	 */
	public String [] vectorreceta = new String[100];
	public String [] vectoringredientes = {"Ingrediente","Carne picada","Huevos","Harina","Ajo","Leche","Aceite de oliva","Sal",
			"Perejil","Cebolla","Zanahoria","Vino Blanco","Almendra","Agua","Vinagre","Almejas","Laurel","Guindillas",
			"Pimentón","Alubias","Comino","Angulas","Arroz","Caldo de pescado","Calamares",
			"Tinta de calamar","Tomates","Pollo","Conejo","Azafran","Judía Verde","Garrofon","Alcachofa",
			"Tadella","Gambas","Ñoras","Dorada","Pimienta","Azucar","Mantequilla",
			"Canela","Limón","Atún","Orégano","Bacalao","Pimientos","Puerros","Jamón",
			"Pan","Besugo","Coliflor","Bonito","Langosta","Cordero","Patatas",
			"Tomillo","Habas","Ternera","Berzas","Callos","Manitas","Tocino","Morcilla","Chorizo",
			"Clavos","Capon","Manteca de cerdo","Pasas","Castañas","Cardo","Levadura",
			"Berenjenas","Boquerones","Pixin","Salmón","Cerveza","Caldo de pollo",
			"Pepino","Conejo","Perdiz","Guisantes","Lacón","Grelos","Lentejas","Maicena","Liebre","Romero","Chocolate","Espárragos",
			"Acelgas","Espinacas","Merluza","Panceta","Vainilla","Galletas","Calabacín","Garbanzos"};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
        for(int i=0;i<100;i++){
			ingredientesusuario[i]="0";
		}
		super.onCreate(savedInstanceState);
        setContentView(R.layout.extras);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Random aleatorio = new Random();
		// nextInt(50) gives 0 to 49 and the increment below makes it 1 to 50, so the first line of
		// the file is always skipped; with a draw of 0 the loop skips one line and the second line
		// is read.
		int rand = aleatorio.nextInt(50);
		try (InputStream inputStream = getResources().openRawResource(R.raw.recetas)){
			rand++;
			// The bytes are decoded as ISO-8859-1, one character per byte, rather than the
			// platform default charset.
			BufferedReader fin = new BufferedReader( new InputStreamReader(inputStream,"ISO-8859-1"));
			// skip to a random recipe line
			for(int i=0;i<rand;i++){
				fin.readLine();
			}
			
			// If the file has fewer lines than the skip count, readLine returns null and split
			// throws; the empty catch swallows it and the title stays unset.
			vectorreceta = fin.readLine().split(",");
			TextView platoapreparar = (TextView)findViewById(R.id.platoapreparar);
			platoapreparar.setText(vectorreceta[0]);
			platoapreparar.setTextColor(Color.RED);
			platoapreparar.setTextSize(20);
		}
		catch (Exception p){
			
		}
	}
	@Override
	protected void onPause() {
	    super.onPause();
	}
    /**
     * Starts MainActivity with the left slide animation and finishes this activity, so the back
     * stack no longer holds it.
     */
    public void volver(View v){
    	Intent intento = new Intent(this, MainActivity.class);
		startActivity(intento);
		overridePendingTransition(R.anim.left_in,R.anim.left_out);
		finish();
    }
    public void menuprincipal(View v){
  		final Dialog dialog = new Dialog(Extras.this);
  		dialog.setContentView(R.layout.dialog);
  		dialog.setTitle("Menú Principal");
  		dialog.show();
  		TextView contenido = (TextView)dialog.findViewById(R.id.text);
  		contenido.setText("¿Seguro que quieres volver al principio? Perderás tus cambios");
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
				// volver finishes the activity first; cancel still dismisses the dialog
				// afterwards.
				volver(v);
	  			dialog.cancel();

			}
		});
  	}
    @Override
    public void onConfigurationChanged(Configuration newConfig){
       super.onConfigurationChanged(newConfig);
    }
    /**
     * Swaps the whole content view in place, so the views of the extras layout, including the dish
     * title, are replaced by the categories layout within this same activity.
     */
    public void elegirIngrediente(View v){
    	  setContentView(R.layout.categorias);
    }
    /**
     * This and the next three handlers differ only in the address passed to ACTION_VIEW.
     */
    public void web(View v){
    	Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse("http://www.exampledeveloper.example/android/"));
		startActivity(myIntent);
	}
    public void play(View v){
    	Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=es"));
		startActivity(myIntent);
    }
    public void facebook(View v){
    	Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse("http://www.facebook.com/exampledeveloper/"));
		startActivity(myIntent);
    }
    public void twitter(View v){
    	Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse("https://twitter.com/ExampleDeveloper"));
		startActivity(myIntent);
    }
}
