/*
 * Runs a free-recipe screen where the user picks ingredients and amounts, then scores that choice
 * against stored recipes. The choice lives in ingredientesusuario, one string per ingredient
 * index. vectoringredientes gives each index its display name, and ingredientesreceta holds the
 * recipe lines read from a raw resource in onCreate. Category buttons swap in layouts of
 * ingredient buttons, and each ingredient handler opens a dialog through PonQuantum, PonUnidades
 * or PonGramos whose buttons write the array and call PonIngredientes to rebuild the main layout
 * and list. listo compares the array with each recipe line and hands the best score to PonPuntos,
 * which shows a grade image; nearly every handler first calls Appbrain.
 */
package maestro.chef;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exwau.fxlje167198.AdListener;
import com.exwau.fxlje167198.AdView;
import com.exwau.fxlje167198.MA;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Implements AdListener and passes this activity twice to the MA constructor in onCreate; the
 * listener callbacks at the end have empty bodies.
 */
public class ModoLibre extends ActionBarActivity implements AdListener{
	
	/**
	 * Best score found so far. It is set to 0 only in onCreate and listo only replaces it with a
	 * higher value, so it never shows below 0 and a second listo call can only keep or raise it.
	 */
	public int puntuacion;
	/**
	 * Choice per ingredient index: "0" means not chosen, "1" means chosen with no amount, and any
	 * other value is the amount typed in a dialog. The handlers write only indices 1 to 96, so 0
	 * and 97 to 99 stay "0".
	 */
	public String ingredientesusuario[]= new String[100];
	public String ingredientesreceta[]= new String[100];
	
	/**
	 * Display names by index, 0 to 96. Position i must match field i of every recipe line, the
	 * constant each handler passes, and the index lists in PonIngredientes and listo; entry 0 is
	 * never shown because every loop starts at 1.
	 */
	public String [] vectoringredientes = {"Ingrediente","Carne picada","Huevos","Harina","Ajo","Leche","Aceite de oliva","Sal","Perejil","Cebolla","Zanahoria","Vino Blanco",
			"Almendra","Agua","Vinagre","Almejas","Laurel","Guindillas","Pimentón","Alubias","Comino","Angulas","Arroz",
			"Caldo de pescado","Calamares","Tinta de calamar","Tomates","Pollo","Conejo","Azafran","Judía Verde","Garrofon",
			"Alcachofa","Tadella","Gambas","Ñoras","Dorada","Pimienta","Azucar","Mantequilla","Canela","Limón","Atún","Orégano",
			"Bacalao","Pimientos","Puerros","Jamón","Pan","Besugo","Coliflor","Bonito","Langosta","Cordero","Patatas","Tomillo",
			"Habas","Ternera","Berzas","Callos","Manitas","Tocino","Morcilla","Chorizo","Clavos","Capon","Manteca de cerdo",
			"Pasas","Castañas","Cardo","Levadura","Berenjenas","Boquerones","Pixin","Salmón","Cerveza","Caldo de pollo","Pepino",
			"Conejo","Perdiz","Guisantes","Lacón","Grelos","Lentejas","Maicena",
			"Liebre","Romero","Chocolate","Espárragos","Acelgas","Espinacas","Merluza","Panceta",
			"Vainilla","Galletas","Calabacín", "Garbanzos"};
	
	LinearLayout layout;
	AdView adView;
	 private MA adManager;
	 private boolean enableCaching = true;
	   
	public void onCreate(Bundle savedInstanceState) {
		// Resets the score and marks every ingredient as not chosen before any dialog can write
		// the array.
		puntuacion =0;
		for (int i=0; i<100;i++)
	    	{
	    		ingredientesusuario[i]="0";
	    	}
		super.onCreate(savedInstanceState);
		 
		
		setContentView(R.layout.modo_normal);
		adManager = new MA(ModoLibre.this, ModoLibre.this, false);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Appbrain();
		 try (InputStream inputStream=getResources().openRawResource(R.raw.recetas))
	     {
		     // Decodes the resource as ISO-8859-1, one byte per character; readLine returns null
		     // past the end, so a file with fewer than 97 lines leaves null entries.
		     BufferedReader buff= new BufferedReader(new InputStreamReader(inputStream,"ISO-8859-1"));
		     for(int j=0;j<97;j++)
		     {
		     	ingredientesreceta[j]=buff.readLine();
		     }
		     
		    	 TextView platoapreparar = (TextView) findViewById(R.id.platoapreparar);
				 platoapreparar.setText("Plato Libre");
		    	 platoapreparar.setTextColor(Color.RED);
		    	 platoapreparar.setTextSize(20);

		     
	     } catch (Exception excepcion) 
	     {
	     }
		 
		
	}
	@Override
	protected void onPause() {
		
		super.onPause();
	}
	/**
	 * Asks before leaving: Cancelar only closes the dialog, while Aceptar opens MainActivity with
	 * the left slide animation and finishes this activity, which drops the selection held in the
	 * arrays.
	 */
	public void menuprincipal(View v) 
	{
		final Dialog dialog= new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		Appbrain();
		dialog.setTitle("Menú Principal");
		dialog.show();
		TextView dialog_texto=(TextView) dialog.findViewById(R.id.text);
		dialog_texto.setText("¿Seguro que quieres volver al principio? Perderás tus cambios");
		Button dialog_boton1=(Button) dialog.findViewById(R.id.button1);
		dialog_boton1.setText("Cancelar");
		dialog_boton1.setOnClickListener(new OnClickListener()
		{
		
			public void onClick(View vista) 
			{
				dialog.cancel();
			
			}
		});
		Button dialog_boton2=(Button) dialog.findViewById(R.id.button2);
		dialog_boton2.setText("Aceptar");
		dialog_boton2.setOnClickListener(new OnClickListener() 
		{
		
			public void onClick(View vista) 
			{
				Intent intento = new Intent (ModoLibre.this, MainActivity.class);
	    		startActivity(intento);
	    		// overridePendingTransition has to follow startActivity to apply to that
	    		// transition.
	    		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	    		finish();
				dialog.cancel();
			
			}
		});
		
	}
	 
	/**
	 * Only defers to the superclass; the landscape lock comes from onCreate.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
    }
	
	/**
	 * Category handlers replace the whole content view, so the ingredient list of modo_normal is
	 * gone until volver or a dialog button calls PonIngredientes. The selection survives because
	 * it lives in the arrays, not in the views.
	 */
	public void elegirIngrediente(final View vista)
	{
		setContentView(R.layout.categorias);
		 Appbrain();
	}
	public void carnes(final View vista)
	{
		setContentView(R.layout.carnes);
		 Appbrain();
	}
	public void pescados(final View vista)
	{
		setContentView(R.layout.pescados);
		 Appbrain();
	}
	public void hortalizas(final View vista)
	{
		setContentView(R.layout.hortalizas);
		 Appbrain();
	}
	public void alinos(final View vista)
	{
		setContentView(R.layout.alinos);
		 Appbrain();
	}
	public void caldos(final View vista)
	{
		setContentView(R.layout.caldos);
		 Appbrain();
	}
	public void frutosSecos(final View vista)
	{
		setContentView(R.layout.frutossecos);
		 Appbrain();
	}
	public void legumbres(final View vista)
	{
		setContentView(R.layout.legumbres);
		 Appbrain();
	}
	public void otros(final View vista)
	{
		setContentView(R.layout.otros);
		 Appbrain();
	}
	/**
	 * Rebuilds the main layout from the arrays rather than going back through history.
	 */
	public void volver(final View vista)
	{
		Appbrain();
		PonIngredientes();
	}
	/**
	 * Leaves for MainActivity without the confirmation dialog; right differs only in its
	 * transition animation.
	 */
	public void fade(final View vista)
	{
		Appbrain();
		Intent intento = new Intent (ModoLibre.this, MainActivity.class);
    	startActivity(intento);
    	overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		finish();
	}
	public void right(final View vista)
	{
		Appbrain();
		Intent intento = new Intent (ModoLibre.this, MainActivity.class);
    	startActivity(intento);
    	overridePendingTransition(R.anim.right_in, R.anim.right_out);
		finish();
	}
	/**
	 * Calls the superclass onBackPressed directly, which skips the confirmation dialog of this
	 * class's own override.
	 */
	public void back(final View vista)
	{
		Appbrain();
		super.onBackPressed();
	}
	/**
	 * Ingredient handlers pass the index into vectoringredientes and the recipe fields, and the
	 * helper they call picks the dialog: PonUnidades asks for a count, PonGramos for a weight,
	 * PonQuantum only for yes or no. Here index 4 is shown as Ajo.
	 */
	public void ajo(final View vista)
	{
		Appbrain();
		PonUnidades(4);
	}
	public void huevos(final View vista)
	{
		Appbrain();
		PonUnidades(2);
	}
	public void cebolla(final View vista)
	{
		Appbrain();
		PonUnidades(9);
	}
	public void zanahoria(final View vista)
	{
		Appbrain();
		PonUnidades(10);
	}
	public void guindillas(final View vista)
	{
		Appbrain();
		PonUnidades(17);
	}
	public void tomates(final View vista)
	{
		Appbrain();
		PonUnidades(26);
	}
	public void alcachofas(final View vista)
	{
		Appbrain();
		PonUnidades(32);
	}
	public void noras(final View vista)
	{
		Appbrain();
		PonUnidades(35);
	}
	public void pimientos(final View vista)
	{
		Appbrain();
		PonUnidades(45);
	}
	public void puerros(final View vista)
	{
		Appbrain();
		PonUnidades(46);
	}
	public void coliflor(final View vista)
	{
		Appbrain();
		// Index 50 is in neither measured list of PonIngredientes, so it gets the yes-or-no dialog
		// and appears in the list by name alone.
		PonQuantum(50);
	}
	public void patatas(final View vista)
	{
		Appbrain();
		PonUnidades(54);
	}
	public void manitas(final View vista)
	{
		Appbrain();
		PonUnidades(60);
	}
	public void morcilla(final View vista)
	{
		Appbrain();
		PonUnidades(62);
	}
	public void chorizo(final View vista)
	{
		Appbrain();
		PonUnidades(63);
	}
	public void berenjenas(final View vista)
	{
		Appbrain();
		PonUnidades(71);
	}
	public void pepino(final View vista)
	{
		Appbrain();
		PonUnidades(77);
	}
	public void perdiz(final View vista)
	{
		Appbrain();
		PonUnidades(79);
	}
	public void esparragos(final View vista)
	{
		Appbrain();
		PonUnidades(88);
	}
	public void acelgas(final View vista)
	{
		Appbrain();
		PonUnidades(89);
	}
	public void galletas(final View vista)
	{
		Appbrain();
		PonUnidades(94);
	}
	public void calabacin(final View vista)
	{
		Appbrain();
		PonUnidades(95);
	}
	/**
	 * Index 1 is in the gram list of PonIngredientes, so the typed amount is labelled in grams.
	 */
	public void carnePicada(final View vista)
	{
		Appbrain();
		PonGramos(1);
	}
	public void harina(final View vista)
	{
		Appbrain();
		PonGramos(3);
	}
	public void leche(final View vista)
	{
		Appbrain();
		PonGramos(5);
	}
	public void berzas(final View vista)
	{
		Appbrain();
		PonUnidades(58);
	}
	public void vino(final View vista)
	{
		Appbrain();
		PonGramos(11);
	}
	public void almendras(final View vista)
	{
		Appbrain();
		PonGramos(12);
	}
	public void almejas(final View vista)
	{
		Appbrain();
		PonGramos(15);
	}
	public void alubias(final View vista)
	{
		Appbrain();
		PonGramos(19);
	}
	public void angulas(final View vista)
	{
		Appbrain();
		PonGramos(21);
	}
	public void arroz(final View vista)
	{
		Appbrain();
		PonGramos(22);
	}
	public void caldoPescado(final View vista)
	{
		Appbrain();
		PonGramos(23);
	}
	public void calamares(final View vista)
	{
		Appbrain();
		PonGramos(24);
	}
	public void pollo(final View vista)
	{
		Appbrain();
		PonGramos(27);
	}
	public void judiasverdes(final View vista)
	{
		Appbrain();
		PonGramos(30);
	}
	public void garrofon(final View vista)
	{
		Appbrain();
		PonGramos(31);
	}
	public void tadella(final View vista)
	{
		Appbrain();
		PonGramos(33);
	}
	public void gambas(final View vista)
	{
		Appbrain();
		PonGramos(34);
	}
	public void dorada(final View vista)
	{
		Appbrain();
		PonGramos(36);
	}
	public void azucar(final View vista)
	{
		Appbrain();
		PonGramos(38);
	}
	public void mantequilla(final View vista)
	{
		Appbrain();
		PonGramos(39);
	}
	public void atun(final View vista)
	{
		Appbrain();
		PonGramos(42);
	}
	public void bacalao(final View vista)
	{
		Appbrain();
		PonGramos(44);
	}
	public void jamon(final View vista)
	{
		Appbrain();
		PonGramos(47);
	}
	public void pan(final View vista)
	{
		Appbrain();
		PonGramos(48);
	}
	public void besugo(final View vista)
	{
		Appbrain();
		PonGramos(49);
	}
	public void bonito(final View vista)
	{
		Appbrain();
		PonGramos(51);
	}
	public void langosta(final View vista)
	{
		Appbrain();
		PonGramos(52);
	}
	public void cordero(final View vista)
	{
		Appbrain();
		PonGramos(53);
	}
	public void habas(final View vista)
	{
		Appbrain();
		PonGramos(56);
	}
	public void ternera(final View vista)
	{
		Appbrain();
		PonGramos(57);
	}
	public void callos(final View vista)
	{
		Appbrain();
		PonGramos(59);
	}
	public void tocino(final View vista)
	{
		Appbrain();
		PonGramos(61);
	}
	public void capon(final View vista)
	{
		Appbrain();
		PonGramos(65);
	}
	public void manteca(final View vista)
	{
		Appbrain();
		PonGramos(66);
	}
	public void cardo(final View vista)
	{
		Appbrain();
		PonUnidades(69);
	}
	public void levadura(final View vista)
	{
		Appbrain();
		PonGramos(70);
	}
	public void boquerones(final View vista)
	{
		Appbrain();
		PonGramos(72);
	}
	public void pixin(final View vista)
	{
		Appbrain();
		PonGramos(73);
	}
	public void salmon(final View vista)
	{
		Appbrain();
		PonGramos(74);
	}
	public void cerveza(final View vista)
	{
		Appbrain();
		PonGramos(75);
	}
	public void caldoPollo(final View vista)
	{
		Appbrain();
		PonGramos(76);
	}
	public void conejo(final View vista)
	{
		Appbrain();
		PonGramos(78);
	}
	public void guisantes(final View vista)
	{
		Appbrain();
		PonGramos(80);
	}
	public void lacon(final View vista)
	{
		Appbrain();
		PonGramos(81);
	}
	public void lentejas(final View vista)
	{
		Appbrain();
		PonGramos(83);
	}
	public void maicena(final View vista)
	{
		Appbrain();
		PonGramos(84);
	}
	public void liebre(final View vista)
	{
		Appbrain();
		PonGramos(85);
	}
	public void chocolate(final View vista)
	{
		Appbrain();
		PonGramos(87);
	}
	public void espinacas(final View vista)
	{
		Appbrain();
		PonGramos(90);
	}
	public void merluza(final View vista)
	{
		Appbrain();
		PonGramos(91);
	}
	public void panceta(final View vista)
	{
		Appbrain();
		PonGramos(92);
	}
	public void garbanzos(final View vista)
	{
		Appbrain();
		PonGramos(96);
	}
	/**
	 * PonQuantum stores "1"; the indices sent to it are in neither measured list, so listo counts
	 * them only for presence and never parses the value.
	 */
	public void aceite(final View vista)
	{
		Appbrain();
		PonQuantum(6);
	}
	public void sal(final View vista)
	{
		Appbrain();
		PonQuantum(7);
	}

	public void agua(final View vista)
	{
		Appbrain();
		PonQuantum(13);
	}
	public void perejil(final View vista)
	{
		Appbrain();
		PonQuantum(8);
	}
	public void laurel(final View vista)
	{
		Appbrain();
		PonQuantum(16);
	}
	public void pimenton(final View vista)
	{
		Appbrain();
		PonQuantum(18);
	}
	public void comino(final View vista)
	{
		Appbrain();
		PonQuantum(20);
	}
	public void tinta(final View vista)
	{
		Appbrain();
		PonQuantum(25);
	}
	public void azafran(final View vista)
	{
		Appbrain();
		PonQuantum(29);
	}
	public void pimienta(final View vista)
	{
		Appbrain();
		PonQuantum(37);
	}
	public void canela(final View vista)
	{
		Appbrain();
		PonQuantum(40);
	}
	public void limon(final View vista)
	{
		Appbrain();
		PonQuantum(41);
	}
	public void oregano(final View vista)
	{
		Appbrain();
		PonQuantum(43);
	}
	public void tomillo(final View vista)
	{
		Appbrain();
		PonQuantum(55);
	}
	public void clavos(final View vista)
	{
		Appbrain();
		PonQuantum(64);
	}
	public void pasas(final View vista)
	{
		Appbrain();
		PonQuantum(67);
	}
	public void castanas(final View vista)
	{
		Appbrain();
		PonUnidades(68);
	}
	public void romero(final View vista)
	{
		Appbrain();
		PonQuantum(86);
	}

	public void PonQuantum(final int ingrediente)
	{
		final Dialog dialog= new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("Añadir "+vectoringredientes[ingrediente]);
		dialog.show();
		TextView dialog_texto=(TextView) dialog.findViewById(R.id.text);
		dialog_texto.setText("Deseas añadir "+vectoringredientes[ingrediente]+" en tu receta");
		Button dialog_boton1=(Button) dialog.findViewById(R.id.button1);
		dialog_boton1.setText("Añadir");
		dialog_boton1.setOnClickListener(new OnClickListener() 
		{
		
			public void onClick(View vista)
			{
				// Any value other than "0" counts as chosen in both PonIngredientes and listo.
				ingredientesusuario[ingrediente]="1";
				dialog.cancel();
				// Rebuilds the main layout so the list shows the change at once; this also leaves
				// any category layout that was showing.
				PonIngredientes();
			
			}
		});
		Button dialog_boton2=(Button) dialog.findViewById(R.id.button2);
		dialog_boton2.setText("Quitar");
		dialog_boton2.setOnClickListener(new OnClickListener() {
		
			public void onClick(View vista) {
				// Quitar resets to the not-chosen marker whether or not the ingredient was chosen
				// before.
				ingredientesusuario[ingrediente]="0";
				dialog.cancel();
				PonIngredientes();
			
			}
		});
	}
	
	/**
	 * Stores the typed text as is, or "0", so not chosen, for text that is not a number such as
	 * an empty field. PonGramos differs only in its layout.
	 */
	public void PonUnidades(final int ingrediente)
	{
		final Dialog dialog= new Dialog(this);
		dialog.setContentView(R.layout.dialog_cantidades);
		dialog.setTitle("Añadir "+vectoringredientes[ingrediente]);
		dialog.show();
		TextView dialog_texto=(TextView) dialog.findViewById(R.id.text);
		dialog_texto.setText("Deseas añadir "+vectoringredientes[ingrediente]+" en tu receta");
		Button dialog_boton1=(Button) dialog.findViewById(R.id.button1);
		dialog_boton1.setText("Añadir");
		dialog_boton1.setOnClickListener(new OnClickListener() 
		{
		
			public void onClick(View vista)
			{
				// The field is read at click time, so the value stored is whatever is typed when
				// Añadir is pressed.
				EditText textounidades=(EditText) dialog.findViewById(R.id.unidades);
				ingredientesusuario[ingrediente]=textounidades.getText().toString();
				// Float.valueOf is called only as a test and its result is discarded, so the raw
				// text is what stays stored: "2.5" remains "2.5".
				try { Float.valueOf(ingredientesusuario[ingrediente]); }
				catch (NumberFormatException excepcion) { ingredientesusuario[ingrediente]="0"; }
				dialog.cancel();
				PonIngredientes();
			
			}
		});
		Button dialog_boton2=(Button) dialog.findViewById(R.id.button2);
		dialog_boton2.setText("Quitar");
		dialog_boton2.setOnClickListener(new OnClickListener() {
		
			public void onClick(View vista) {
				ingredientesusuario[ingrediente]="0";
				dialog.cancel();
				PonIngredientes();
			
			}
		});
	}
	
	/**
	 * Mirrors PonUnidades step for step but inflates dialog_cantidades_peso.
	 */
	public void PonGramos(final int ingrediente)
	{
		final Dialog dialog= new Dialog(this);
		dialog.setContentView(R.layout.dialog_cantidades_peso);
		dialog.setTitle("Añadir "+vectoringredientes[ingrediente]);
		dialog.show();
		TextView dialog_texto=(TextView) dialog.findViewById(R.id.text);
		dialog_texto.setText("Deseas añadir "+vectoringredientes[ingrediente]+" en tu receta");
		Button dialog_boton1=(Button) dialog.findViewById(R.id.button1);
		dialog_boton1.setText("Añadir");
		dialog_boton1.setOnClickListener(new OnClickListener() {
		
			public void onClick(View vista) {
				EditText textounidades=(EditText) dialog.findViewById(R.id.unidades);
				ingredientesusuario[ingrediente]=textounidades.getText().toString();
				try { Float.valueOf(ingredientesusuario[ingrediente]); }
				catch (NumberFormatException excepcion) { ingredientesusuario[ingrediente]="0"; }
				dialog.cancel();
				PonIngredientes();
			
			}
		});
		Button dialog_boton2=(Button) dialog.findViewById(R.id.button2);
		dialog_boton2.setText("Quitar");
		dialog_boton2.setOnClickListener(new OnClickListener() {
		
			public void onClick(View vista) {
				ingredientesusuario[ingrediente]="0";
				dialog.cancel();
				PonIngredientes();
			
			}
		});
	}
	
	/**
	 * Each threshold test overrides the image set by the one before, so the last true test wins:
	 * 95 keeps maestrochef, 85 ends on genial, 45 passes the tests from below 90 down to below 50
	 * and ends on aceptable, and 5 ends on envenenador.
	 */
	public void PonPuntos(final int puntos)
	{
		
		 Appbrain();
		// Replaces the content view with dialognota, so the views below are looked up on the
		// activity itself, not on a Dialog.
		setContentView(R.layout.dialognota);
		
		ImageView imagen=(ImageView) findViewById(R.id.foto);
		imagen.setImageResource(R.drawable.maestrochef);
		if(puntos <90)
		{
			imagen.setImageResource(R.drawable.genial);
		}
		if(puntos <80)
		{
			imagen.setImageResource(R.drawable.notable);
		}
		if(puntos <70)
		{
			imagen.setImageResource(R.drawable.bien);
		}
		if(puntos <60)
		{
			imagen.setImageResource(R.drawable.aprobado);
		}
		if(puntos <50)
		{
			imagen.setImageResource(R.drawable.aceptable);
		}
		if(puntos <40)
		{
			imagen.setImageResource(R.drawable.flojillo);
		}
		if(puntos <30)
		{
			imagen.setImageResource(R.drawable.deficiente);
		}
		if(puntos <20)
		{
			imagen.setImageResource(R.drawable.muydeficiente);
		}
		if(puntos <10)
		{
			imagen.setImageResource(R.drawable.envenenador);
		}
		
		TextView dialog_texto=(TextView) findViewById(R.id.text);
		dialog_texto.setText("Has obtenido "+String.valueOf(puntos)+ " puntos en tu receta");
		
		Button dialog_boton1=(Button) findViewById(R.id.button1);
		dialog_boton1.setText("Aceptar");
		dialog_boton1.setOnClickListener(new OnClickListener() {
		
			public void onClick(View vista) 
			{
				
				// Returns to MainActivity without the animation override used by the other exits.
				Intent intento = new Intent (ModoLibre.this, MainActivity.class);
	    		startActivity(intento);
	    		finish();
			}
		});	
	}
	private void PonIngredientes()
	{
		// Rebuilds modo_normal from scratch because a category layout may have replaced it, and
		// repeats the title setup done in onCreate.
		setContentView(R.layout.modo_normal);
		TextView platoapreparar = (TextView) findViewById(R.id.platoapreparar);
		 platoapreparar.setText("Plato Libre");
    	 platoapreparar.setTextColor(Color.RED);
    	 platoapreparar.setTextSize(20);
		TextView ingredientes = (TextView) findViewById(R.id.ingredientes);
		
		String listadeingredientes="";
		// Runs to 99 although the handlers write only 1 to 96; the unwritten entries stay "0" and
		// are skipped.
		for(int i=1;i<100;i++)
		{
			// Unchosen entries are skipped; a PonQuantum choice holds "1" and, its index being in
			// neither list below, ends in the name-only branch.
			if(!(ingredientesusuario[i].equals("0")))
			{
					// These index lists choose the label: an amount in units, an amount in grams,
					// or the bare name. They must stay in step with the measured set in listo. The
					// dialog that collected the amount plays no part, so each handler's dialog asks in
					// the unit listed here.
					if (i==2||i==4||i==9||i==10||i==17||i==26||i==32||i==35||i==45||i==79||i==46||i==54||i==58||i==60||i==62||i==63||i==68||i==69||i==71||i==77||i==82||i==88||i==89||i==94||i==95)
					{
						// Example: ingredientesusuario[2] equal to "3" gives the line "3 unidades
						// de Huevos".
						listadeingredientes=listadeingredientes+ingredientesusuario[i]+" unidades de "+vectoringredientes[i]+"\n";
					}
					else 
					{
					if (i==1||i==12||i==3||i==5||i==11||i==14||i==15||i==19||i==21||i==22||i==22||i==23||i==24||i==27||i==28||i==30||i==33||i==34||i==36||i==38||i==39||i==42||i==44||i==47||i==48||i==49||i==51||i==52||i==53||i==56||i==57||i==59||i==61||i==65||i==66||i==70||i==72||i==73||i==74||i==75||i==76||i==78||i==80||i==81||i==83||i==85||i==87||i==90||i==91||i==92||i==96)
					{
						// Example: ingredientesusuario[22] equal to "200" gives "200 gramos de
						// Arroz"; ingredientesusuario[7] equal to "1" falls to the else branch and
						// gives just "Sal".
						listadeingredientes=listadeingredientes+ingredientesusuario[i]+" gramos de "+vectoringredientes[i]+"\n";
					}
					else
						listadeingredientes=listadeingredientes+vectoringredientes[i]+"\n";
					}
			}
			
		}
		ingredientes.setText(listadeingredientes);
	
		
		
	}
	
	// Scores the user's ingredients against every recipe and keeps the best score
	public void listo(View v)
	{
		
		 String[] vectorreceta;
		 for(int j=1;j<51;j++)//RECETAS
		 {
			 // Field i of the split must line up with ingredient index i for i from 1 to 96, so
			 // each scored line needs at least 97 comma-separated fields.
			 vectorreceta = ingredientesreceta[j].split(",");
			
			 // Counts every ingredient the recipe uses, measured or not; it later divides the
			 // presence score.
			 float numerodeingredientes=0;
			 for(int i=1;i<97;i++)//INGREDIENTES
			 {
				 if((!(vectorreceta[i].equals("0"))))
				 {
					 numerodeingredientes++; 
				 }
			 }
			 float puntosporingredientes=0;
			 float coincidencias=0;
			 float ingredientescontables=0;
			 for(int i=1;i<97;i++)//INGREDIENTES
			 {
				
				 // The union of the unit and gram lists of PonIngredientes: only recipe
				 // ingredients with one of these indices are counted, and that count divides the
				 // deviation total.
				 if (i==2||i==4||i==9||i==10||i==17||i==26||i==32||i==35||i==45||i==46||i==54||i==58||i==60||i==62||i==63||i==68||i==69||i==71||i==77||i==82||i==88||i==89||i==94||i==95||i==1||i==12||i==3||i==5||i==11||i==14||i==15||i==19||i==21||i==22||i==22||i==23||i==24||i==27||i==28||i==30||i==33||i==34||i==36||i==38||i==39||i==42||i==44||i==47||i==48||i==49||i==51||i==52||i==53||i==56||i==57||i==59||i==61||i==65||i==66||i==70||i==72||i==73||i==74||i==75||i==76||i==78||i==79||i==80||i==81||i==83||i==85||i==87||i==90||i==91||i==92||i==96)
				 {
					 if(!(vectorreceta[i].equals("0")))
					 {
						 ingredientescontables++;
					 }
				 }
				 // Presence score: plus 1 for each chosen ingredient the recipe uses, minus 0.5
				 // for each chosen one it lacks; unchosen ingredients add nothing.
				 if((!(ingredientesusuario[i].equals("0")))&&(!(vectorreceta[i].equals("0"))))
				 {
					 puntosporingredientes++;
				 }
				 if((!(ingredientesusuario[i].equals("0")))&&(vectorreceta[i].equals("0")))
				 {
					 puntosporingredientes-=0.5;
				 }
				
			 }
			
			 float sumaproporciones=0;
			
			 // Averages the user-to-recipe amount ratio over measured ingredients present in both,
			 // giving the scale the user cooked at, so doubling every amount still matches.
			 for(int i=1;i<97;i++)
			 {
				 if((!(vectorreceta[i].equals("0")))&&(!(ingredientesusuario[i].equals("0"))))
				 {
					 if (i==2||i==4||i==9||i==10||i==17||i==26||i==32||i==35||i==45||i==46||i==54||i==58||i==60||i==62||i==63||i==68||i==69||i==71||i==77||i==82||i==88||i==89||i==94||i==95||i==1||i==12||i==3||i==5||i==11||i==14||i==15||i==19||i==21||i==22||i==22||i==23||i==24||i==27||i==28||i==30||i==33||i==34||i==36||i==38||i==39||i==42||i==44||i==47||i==48||i==49||i==51||i==52||i==53||i==56||i==57||i==59||i==61||i==65||i==66||i==70||i==72||i==73||i==74||i==75||i==76||i==78||i==79||i==80||i==81||i==83||i==85||i==87||i==90||i==91||i==92||i==96)
					 {
						 coincidencias++;
						 // Float.valueOf throws NumberFormatException on text that is not a
						 // number. The amount dialogs store "0" for such text, so only a recipe
						 // field can throw here.
						 sumaproporciones+=(Float.valueOf(ingredientesusuario[i])/Float.valueOf(vectorreceta[i]));
					 }
				 }
			 }
			// Example: 400 g where the recipe has 200 and 4 units where it has 2 give ratios 2 and
			// 2, so proporcion is 2.
			float proporcion=sumaproporciones/coincidencias;
			float desviacion=0;
			
			// Each measured recipe ingredient adds its relative error after dividing the user
			// amount by proporcion, capped at 1. One the user did not pick has amount 0, so its
			// error is the absolute value of (0 minus r) over r, which is 1, the full penalty.
			for(int i=1;i<97;i++)
			 {
				if(!(vectorreceta[i].equals("0")))
					
				{
					if (i==2||i==4||i==9||i==10||i==17||i==26||i==32||i==35||i==45||i==46||i==54||i==58||i==60||i==62||i==63||i==68||i==69||i==71||i==77||i==82||i==88||i==89||i==94||i==95||i==1||i==12||i==3||i==5||i==11||i==14||i==15||i==19||i==21||i==22||i==22||i==23||i==24||i==27||i==28||i==30||i==33||i==34||i==36||i==38||i==39||i==42||i==44||i==47||i==48||i==49||i==51||i==52||i==53||i==56||i==57||i==59||i==61||i==65||i==66||i==70||i==72||i==73||i==74||i==75||i==76||i==78||i==79||i==80||i==81||i==83||i==85||i==87||i==90||i==91||i==92||i==96)
					{
					
						
						 // Example: proporcion 2, user 300, recipe 200: 300 / 2 = 150, and the
						 // absolute value of (150 - 200) / 200 is 0.25, which is added.
						 if((Math.abs(((Float.valueOf(ingredientesusuario[i])/proporcion)-(Float.valueOf(vectorreceta[i])))/(Float.valueOf(vectorreceta[i]))))<1)
						 {
							 desviacion+=(Math.abs(((Float.valueOf(ingredientesusuario[i])/proporcion)-(Float.valueOf(vectorreceta[i])))/(Float.valueOf(vectorreceta[i]))));
						 }
						 else
						 {
							 desviacion+=1;
						 }
					}
				}
			 }
			// Equals 1 when every scaled amount matches exactly and 0 when every measured
			// ingredient hits the cap.
			float puntospordesviacion=1-(desviacion/ingredientescontables);
			// Example: a recipe with three ingredients, all chosen, plus one extra chosen gives (3
			// - 0.5) / 3, about 0.833.
			puntosporingredientes=puntosporingredientes/numerodeingredientes;
			// Each part is at most 1, so the score tops out at 100. With 1 and 0.833, 50 times
			// 1.833 is 91.67; the int cast truncates it to 91 before Math.round, and 91 replaces
			// puntuacion only if higher.
			if(Math.round((int)(50*(puntospordesviacion+puntosporingredientes)))>puntuacion)
			{
				puntuacion=Math.round((int)(50*(puntospordesviacion+puntosporingredientes)));
			}
		 }
		 // Shows the best over all recipes, including a higher score kept from an earlier listo
		 // call, since puntuacion is not reset here.
		 PonPuntos(puntuacion);
	
	}
	// Shows a smart wall ad about one time in five
	public void Appbrain()
	{
	    	 // Math.random() times 5 lies in [0, 5), the cast yields 0 to 4 with equal odds, and
	    	 // only 1 triggers the calls.
	    	 int valor=(int) (Math.random()*5);
		if(valor==1)
		{
			 // Both steps use adManager, which is set in onCreate, so Appbrain must not run before
			 // onCreate.
			 showCacheAd(AdType.smartwall);
			  adManager.callSmartWallAd();
		}
	}
	@Override
	public void onBackPressed() {
		 Appbrain();
		final Dialog dialog= new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("Menú Principal");
		dialog.show();
		TextView dialog_texto=(TextView) dialog.findViewById(R.id.text);
		dialog_texto.setText("¿Seguro que quieres volver al principio? Perderás tus cambios");
		Button dialog_boton1=(Button) dialog.findViewById(R.id.button1);
		dialog_boton1.setText("Cancelar");
		dialog_boton1.setOnClickListener(new OnClickListener() {
		
			public void onClick(View vista) {
				dialog.cancel();
			
			}
		});
		Button dialog_boton2=(Button) dialog.findViewById(R.id.button2);
		dialog_boton2.setText("Aceptar");
		dialog_boton2.setOnClickListener(new OnClickListener() {
		
			public void onClick(View vista) {
				Intent intento = new Intent (ModoLibre.this, MainActivity.class);
	    		startActivity(intento);
	    		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	    		finish();
				dialog.cancel();
			
			}
		});
		
	}
	  /**
	   * Any exception from showCachedAd is caught and dropped, so the handler that called Appbrain
	   * carries on regardless.
	   */
	  private void showCacheAd(AdType type) {
	  	    
		  try {
		    		
			  adManager.showCachedAd(ModoLibre.this, type);
		  } catch (Exception e) {
			  
			}
		    	
		   
		    }

	/**
	 * The AdListener callbacks have empty bodies, so ad events leave this screen's state
	 * untouched.
	 */
	@Override
	public void onAdCached(AdType type) {
		
	}
	@Override
	public void onAdError(String error) {
		
	}
	@Override
	public void noAdAvailableListener() {
		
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
	}
