/*
 * Runs one round of a recipe-guessing game on Android. onCreate picks a random line of the raw
 * recipes resource and shows its dish name; the player then builds an ingredient list by switching
 * among category layouts and tapping ingredients. Each tap opens one of three dialogs (presence
 * only, unit count or grams), which writes into ingredientesusuario at that ingredient's index and
 * calls PonIngredientes to rebuild the main layout. listo compares that array with the recipe's
 * fields index by index and computes a score of at most 100, and PonPuntos shows a badge for it.
 * Most handlers first call Appbrain, which requests an ad on about one call in five.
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
import java.util.Random;

public class ModoNormal extends ActionBarActivity implements AdListener {
	
	/**
	 * Holds the player's choice for each ingredient index: "0" means not added, "1" marks a
	 * presence-only ingredient, and any other value is the amount text typed in a dialog. onCreate
	 * fills all 100 slots with "0", so PonIngredientes and listo can compare every slot with
	 * equals.
	 */
	public String ingredientesusuario[] = new String[100];
	/**
	 * Holds the chosen recipe line split on commas. Field 0 is the dish name, and field i for i
	 * from 1 to 96 is the amount needed of vectoringredientes[i], with "0" for an ingredient the
	 * recipe doesn't use. onCreate replaces this initial array with the split result.
	 */
	public String vectorreceta[] = new String[100];
	 AdView adView;
	 LinearLayout layout;

	 
	 /**
	  * Lists ingredient names by index. Index i here, in ingredientesusuario and in vectorreceta
	  * is the same ingredient, and the handlers and index lists below hard-code these positions,
	  * so inserting or reordering names shifts every mapping and misaligns the recipe file
	  * columns. Entry 0 fills the slot the recipe uses for the dish name and is never listed.
	  */
	 public String vectoringredientes[] = {
			 "Ingrediente","Carne picada","Huevos","Harina","Ajo","Leche","Aceite de oliva","Sal","Perejil","Cebolla","Zanahoria","Vino Blanco","Almendra",
			 "Agua","Vinagre","Almejas","Laurel","Guindillas","Pimentón","Alubias","Comino","Angulas","Arroz","Caldo de pescado",
			 "Calamares","Tinta de calamar","Tomates","Pollo","Conejo","Azafran","Judía Verde","Garrofon","Alcachofa","Tadella","Gambas","Ñoras","Dorada",
			 "Pimienta","Azucar","Mantequilla","Canela","Limón","Atún","Orégano","Bacalao","Pimientos","Puerros","Jamón","Pan","Besugo","Coliflor","Bonito",
			 "Langosta","Cordero","Patatas","Tomillo","Habas","Ternera","Berzas","Callos","Manitas","Tocino","Morcilla","Chorizo","Clavos",
			 "Capon","Manteca de cerdo","Pasas","Castañas","Cardo","Levadura","Berenjenas","Boquerones","Pixin","Salmón","Cerveza",
			 "Caldo de pollo","Pepino","Conejo","Perdiz","Guisantes","Lacón","Grelos","Lentejas","Maicena","Liebre","Romero","Chocolate",
			 "Espárragos","Acelgas","Espinacas","Merluza","Panceta","Vainilla","Galletas","Calabacín","Garbanzos"};
	
	private boolean enableCaching = true;
	private MA adManager;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
		int i;
		// Every slot is set before any dialog can write to one, and the loop bound of 100 matches
		// the array size.
		for(i=0;i<100;i++)
		{
			ingredientesusuario[i]="0";
			
		}
		
        super.onCreate(savedInstanceState);
	    // This is the same layout that PonIngredientes inflates again after every change.
	    setContentView(R.layout.modo_normal);
	    adManager = new MA(this,this,false);
	    
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	      
	    //LEEMOS LA RECETA ALEATORIA
	    Random rand = new Random();
		int numeroreceta = rand.nextInt(50); 
		numeroreceta++; 
		// try-with-resources closes the stream. If any step throws, the catch swallows it and the
		// title keeps whatever text the layout gives it.
		try (InputStream recetaleida = getResources().openRawResource(R.raw.recetas))
		 { 
			   // The text is decoded as ISO-8859-1, so accented dish names display correctly only
			   // if the resource is stored in that encoding.
			   BufferedReader fin = new BufferedReader (new InputStreamReader (recetaleida, "ISO-8859-1")); 
			   for(i=0; i <numeroreceta; i++) fin.readLine();
			   // listo reads fields 1 to 96 of this array, so every recipe line needs at least 97
			   // comma-separated fields.
			   vectorreceta = fin.readLine().split(",");
			  TextView nombreplato = (TextView)findViewById(R.id.platoapreparar);
			  nombreplato.setText(vectorreceta[0]);
			  nombreplato.setTextColor(Color.RED);
			  nombreplato.setTextSize(20);
		 	}catch (Exception ex) {}
		
   }
	
   @Override
    protected void onPause() {
        super.onPause(); 

    }
    
    /**
     * Asks for confirmation before leaving. Cancelar only closes the dialog; Aceptar starts
     * MainActivity with the left slide animation and finishes this activity, which drops
     * ingredientesusuario because it lives only in this instance.
     */
    public void menuprincipal(View v)
    {
    	Appbrain();
    	
    	final Dialog dialog = new Dialog(ModoNormal.this); 
       	dialog.setContentView(R.layout.dialog);  
   	    dialog.setTitle("Menú Principal");  
   	    dialog.show();
   	 
   	 TextView titular = (TextView) dialog.findViewById(R.id.text);
     titular.setText("¿Seguro que quieres volver al principio? Perderás tus cambios");
     
     Button boton1 = (Button) dialog.findViewById(R.id.button1);
	    boton1.setText("Cancelar");  
	    boton1.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	dialog.cancel();  	
        }
	    });
	    
	    Button boton2 = (Button) dialog.findViewById(R.id.button2);
	    boton2.setText("Aceptar");  
	    boton2.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	Intent intento= new Intent( ModoNormal.this, MainActivity.class);
       		startActivity(intento);
       		overridePendingTransition(R.anim.left_in, R.anim.left_out);
       		ModoNormal.this.finish();
        	dialog.cancel();
        }
	    });
    	
    }
    
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
    }
    
    /**
     * Replaces the whole content view with the category chooser. The ingredient list views are
     * discarded and are rebuilt from ingredientesusuario when PonIngredientes next runs.
     */
    public void elegirIngrediente(View v)
    {
    	
    	setContentView(R.layout.categorias);
    }
    


public void carnes(View v)
{
	// Each category handler replaces the content view with that category's ingredient layout. The
	// public void method taking a View is the signature Android's android:onClick attribute
	// requires.
	Appbrain();
    setContentView(R.layout.carnes);
}

public void pescados(View v)
{
	Appbrain();
    setContentView(R.layout.pescados);
}

public void hortalizas(View v)
{
	Appbrain();
    setContentView(R.layout.hortalizas);
}

public void alinos(View v)
{
	Appbrain();
    setContentView(R.layout.alinos);
}

public void caldos(View v)
{
	Appbrain();
    setContentView(R.layout.caldos);
}

public void frutosSecos(View v)
{
	Appbrain();
    setContentView(R.layout.frutossecos);
}

public void legumbres(View v)
{
	Appbrain();
    setContentView(R.layout.legumbres);
}

public void otros(View v)
{
	Appbrain();
    setContentView(R.layout.otros);
}

public void volver(View v)
{
	// Returns to the main screen by rebuilding it from the stored arrays rather than restoring the
	// old views.
	Appbrain();
	PonIngredientes();
}


public void fade (View view)
{
	// fade and right both go to MainActivity and finish this activity; they differ only in the
	// transition animation.
	Appbrain();
	startActivity (  new Intent(this, MainActivity.class));
	overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	finish();
    
}
    
    public void right(View view)
    {
    	Appbrain();
    	startActivity(new Intent(this,MainActivity.class));
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
		finish();
    }
    
    
    public void back(View view)
    {
    	// Only finishes, so the activity beneath this one in the task comes back without a custom
    	// animation.
    	Appbrain();
    	
		finish();
    }
    
    /**
     * Does not call super.onBackPressed, so the back key no longer closes the activity directly.
     * It shows the same confirmation as menuprincipal, and leaving happens only through Aceptar.
     */
    public void onBackPressed() {
    	Appbrain();
    	
    	final Dialog dialog = new Dialog(ModoNormal.this); 
       	dialog.setContentView(R.layout.dialog);  
   	    dialog.setTitle("Menú Principal");  
   	    dialog.show();
   	 
   	 TextView titular = (TextView) dialog.findViewById(R.id.text);
     titular.setText("¿Seguro que quieres volver al principio? Perderás tus cambios");
     
     Button boton1 = (Button) dialog.findViewById(R.id.button1);
	    boton1.setText("Cancelar");  
	    boton1.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	dialog.cancel();  	
        }
	    });
	    
	    Button boton2 = (Button) dialog.findViewById(R.id.button2);
	    boton2.setText("Aceptar");  
	    boton2.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	Intent intento= new Intent( ModoNormal.this, MainActivity.class);
       		startActivity(intento);
       		overridePendingTransition(R.anim.left_in, R.anim.left_out);
       		ModoNormal.this.finish();
        	dialog.cancel();
        }
	    });
        return;
 }
    
    
    //Ingredientes
    
    
    public void ajo(View view)
    {
    	// Each ingredient handler passes its index in vectoringredientes to one of three dialogs,
    	// and that choice decides whether the amount is read as units, read as grams or only
    	// marked as present. For example, ajo opens PonUnidades(4) for Ajo.
    	Appbrain();
    	PonUnidades(4);
    }
    
    public void huevos(View view)
    {
    	Appbrain();
    	PonUnidades(2);
    }
    
    public void cebolla(View view)
    {
    	Appbrain();
    	PonUnidades(9);
    }
    
    public void zanahoria(View view)
    {
    	Appbrain();
    	PonUnidades(10);
    }
    
    public void guindillas(View view)
    {
    	Appbrain();
    	PonUnidades(17);
    }
    
    public void tomates(View view)
    {
    	Appbrain();
    	PonUnidades(26);
    }
    
    public void alcachofas(View view)
    {
    	Appbrain();
    	PonUnidades(32);
    }
    
    public void noras(View view)
    {
    	Appbrain();
    	PonUnidades(35);
    }
    
    public void pimientos(View view)
    {
    	Appbrain();
    	PonUnidades(45);
    }
    
    public void puerros(View view)
    {
    	Appbrain();
    	PonUnidades(46);
    }
    
    public void coliflor(View view)
    {
    	Appbrain();
    	PonQuantum(50);
    }
    
    public void patatas(View view)
    {
    	Appbrain();
    	PonUnidades(54);
    }
    
    public void manitas(View view)
    {
    	Appbrain();
    	PonUnidades(60);
    }
    
    public void morcilla(View view)
    {
    	Appbrain();
    	PonUnidades(62);
    }
    
    public void chorizo(View view)
    {
    	Appbrain();
    	PonUnidades(63);
    }
    
    public void berenjenas(View view)
    {
    	Appbrain();
    	PonUnidades(71);
    }
    
    public void pepino(View view)
    {
    	Appbrain();
    	PonUnidades(77);
    }
    
    public void perdiz(View view)
    {
    	Appbrain();
    	PonUnidades(79);
    }
    
    public void esparragos(View view)
    {
    	Appbrain();
    	PonUnidades(88);
    }
    
    public void acelgas(View view)
    {
    	Appbrain();
    	PonUnidades(89);
    }
    
    public void galletas(View view)
    {
    	Appbrain();
    	PonUnidades(94);
    }
    
    public void calabacin(View view)
    {
    	Appbrain();
    	PonUnidades(95);
    }
    
    //PESO EN GRAMOS
    
    public void carnePicada (View view)
    {
    	Appbrain();
    	// These indices are in the grams set of PonIngredientes. Entering 500 for index 1 lists
    	// "500 gramos de Carne picada".
    	PonGramos(1);
    }
    
    public void harina (View view)
    {
    	Appbrain();
    	PonGramos(3);
    }
    
    public void leche (View view)
    {
    	Appbrain();
    	PonGramos(5);
    }
    
    
    public void berzas(View view)
    {
    	Appbrain();
    	PonUnidades(58);
    }
    
    public void vino(View view)
    {
    	Appbrain();
    	PonGramos(11);
    }
    
    public void almendras(View view)
    {
    	Appbrain();
    	PonGramos(12);
    }
    
    public void almejas(View view)
    {
    	Appbrain();
    	PonGramos(15);
    }
    
    public void alubias(View view)
    {
    	Appbrain();
    	PonGramos(19);
    }
    
    public void angulas(View view)
    {
    	Appbrain();
    	PonGramos(21);
    }
    
    public void arroz(View view)
    {
    	Appbrain();
    	PonGramos(22);
    }
    
    public void caldoPescado(View view)
    {
    	Appbrain();
    	PonGramos(23);
    }
    
    public void calamares(View view)
    {
    	Appbrain();
    	PonGramos(24);
    }
    
    public void pollo(View view)
    {
    	Appbrain();
    	PonGramos(27);
    }
    
    public void judiasverdes(View view)
    {
    	Appbrain();
    	PonGramos(30);
    }
    
    public void garrofon(View view)
    {
    	Appbrain();
    	PonGramos(31);
    }
    
    public void tadella(View view)
    {
    	Appbrain();
    	PonGramos(33);
    }
    
    public void gambas(View view)
    {
    	Appbrain();
    	PonGramos(34);
    }
    
    public void dorada(View view)
    {
    	Appbrain();
    	PonGramos(36);
    }
    
    public void azucar(View view)
    {
    	Appbrain();
    	PonGramos(38);
    }
    
    public void mantequilla(View view)
    {
    	Appbrain();
    	PonGramos(39);
    }
    
   
    public void atun(View view)
    {
    	Appbrain();
    	PonGramos(42);
    }
    
    public void bacalao(View view)
    {
    	Appbrain();
    	PonGramos(44);
    }
    
    public void jamon(View view)
    {
    	Appbrain();
    	PonGramos(47);
    }
    
    public void pan(View view)
    {
    	Appbrain();
    	PonGramos(48);
    }
    
    public void besugo(View view)
    {
    	Appbrain();
    	PonGramos(49);
    }
   
    
    
    public void bonito(View view)
    {
    	Appbrain();
    	PonGramos(51);
    }
    
    public void langosta(View view)
    {
    	Appbrain();
    	PonGramos(52);
    }
    
    public void cordero(View view)
    {
    	Appbrain();
    	PonGramos(53);
    }
    
    public void habas(View view)
    {
    	Appbrain();
    	PonGramos(56);
    }
    
    public void ternera(View view)
    {
    	Appbrain();
    	PonGramos(57);
    }
    
    public void callos(View view)
    {
    	Appbrain();
    	PonGramos(59);
    }
    
    public void tocino(View view)
    {
    	Appbrain();
    	PonGramos(61);
    }
    
    public void capon(View view)
    {
    	Appbrain();
    	PonGramos(65);
    }
    
    public void manteca(View view)
    {
    	Appbrain();
    	PonGramos(66);
    }
    
    public void cardo(View view)
    {
    	Appbrain();
    	PonUnidades(69);
    }
    
    public void levadura(View view)
    {
    	Appbrain();
    	PonGramos(70);
    }
    
    public void boquerones(View view)
    {
    	Appbrain();
    	PonGramos(72);
    }
    
    public void pixin(View view)
    {
    	Appbrain();
    	PonGramos(73);
    }
    
    public void salmon(View view)
    {
    	Appbrain();
    	PonGramos(74);
    }
    
    public void cerveza(View view)
    {
    	Appbrain();
    	PonGramos(75);
    }
    
    public void caldoPollo(View view)
    {
    	Appbrain();
    	PonGramos(76);
    }
    
    public void conejo(View view)
    {
    	Appbrain();
    	PonGramos(78);
    }
    
    public void guisantes(View view)
    {
    	Appbrain();
    	PonGramos(80);
    }
    
    public void lacon(View view)
    {
    	Appbrain();
    	PonGramos(81);
    }
    
    public void lentejas(View view)
    {
    	Appbrain();
    	PonGramos(83);
    }
    
    public void maicena(View view)
    {
    	Appbrain();
    	PonGramos(84);
    }
    
    public void liebre(View view)
    {
    	Appbrain();
    	PonGramos(85);
    }
    
    
    public void chocolate(View view)
    {
    	Appbrain();
    	PonGramos(87);
    }
    
    public void espinacas(View view)
    {
    	Appbrain();
    	PonGramos(90);
    }
    
    public void merluza(View view)
    {
    	Appbrain();
    	PonGramos(91);
    }
    
    public void panceta(View view)
    {
    	Appbrain();
    	PonGramos(92);
    }
    
    public void garbanzos(View view)
    {
    	Appbrain();
    	PonGramos(96);
    }

    
    
    
    
    //CUALITATIVOS
    
    
    public void aceite(View view)
    {
    	Appbrain();
    	// PonQuantum stores "1" for presence-only ingredients. These indices are outside listo's
    	// measured set, so they affect only the ingredient count and never the proportion or
    	// deviation.
    	PonQuantum(6);
    }
    
    public void sal(View view)
    {
    	Appbrain();
    	PonQuantum(7);
    }
    
    public void agua(View view)
    {
    	Appbrain();
    	PonQuantum(13);
    }
    
    public void perejil(View view)
    {
    	Appbrain();
    	PonQuantum(8);
    }
    
    public void laurel(View view)
    {
    	Appbrain();
    	PonQuantum(16);
    }
    
    public void pimenton(View view)
    {
    	Appbrain();
    	PonQuantum(18);
    }
    
    public void comino(View view)
    {
    	Appbrain();
    	PonQuantum(20);
    }
    

    public void tinta(View view)
    {
    	Appbrain();
    	PonQuantum(25);
    }
    
    public void azafran(View view)
    {
    	Appbrain();
    	PonQuantum(29);
    }
    
    public void pimienta(View view)
    {
    	Appbrain();
    	PonQuantum(37);
    }
    
    public void canela(View view)
    {
    	Appbrain();
    	PonQuantum(40);
    }
    
    public void limon(View view)
    {
    	Appbrain();
    	PonQuantum(41);
    }
    
    public void oregano(View view)
    {
    	Appbrain();
    	PonQuantum(43);
    }
    
   
    public void tomillo(View view)
    {
    	Appbrain();
    	PonQuantum(55);
    }
    
  
    public void clavos(View view)
    {
    	Appbrain();
    	PonQuantum(64);
    }
    
    public void pasas(View view)
    {
    	Appbrain();
    	PonQuantum(67);
    }
    
    public void castanas(View view)
    {
    	Appbrain();
    	PonUnidades(68);
    }
    
    public void romero(View view)
    {
    	Appbrain();
    	PonQuantum(86);
    }

	  
    /**
     * Opens a two-button dialog for an ingredient with no amount: Añadir stores "1" and Quitar
     * stores "0" at the index. Both buttons close the dialog and call PonIngredientes so the main
     * layout shows the updated list. Dismissing the dialog any other way leaves the stored value
     * unchanged.
     */
    public void PonQuantum(final int ingrediente)
    {
    	final Dialog dialog = new Dialog(ModoNormal.this); 
       	dialog.setContentView(R.layout.dialog);  
   	    dialog.setTitle("Añadir "+vectoringredientes[ingrediente]);  
   	    dialog.show();
   	    TextView titular = (TextView) dialog.findViewById(R.id.text);
        titular.setText("Deseas añadir "+vectoringredientes[ingrediente]+" en tu receta");  
        
   	    Button boton1 = (Button) dialog.findViewById(R.id.button1);
   	    boton1.setText("Añadir");  
	    boton1.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	ingredientesusuario[ingrediente]="1";
        	dialog.cancel();  	
        	PonIngredientes();
        }
	    });
	    
	    Button boton2 = (Button) dialog.findViewById(R.id.button2);
	    boton2.setText("Quitar");  
	    boton2.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	ingredientesusuario[ingrediente]="0";
        	dialog.cancel(); 
        	PonIngredientes();
        }
	    });
    }
    
    
    /**
     * Follows the same flow as PonQuantum but uses the dialog_cantidades layout, whose EditText
     * with id unidades supplies the count. The text is stored exactly as typed once it parses as a
     * float.
     */
    public void PonUnidades(final int ingrediente)
    {
    	final Dialog dialog = new Dialog(ModoNormal.this); 
       	dialog.setContentView(R.layout.dialog_cantidades);  
   	    dialog.setTitle("Añadir "+vectoringredientes[ingrediente]);  
   	    dialog.show();
   	    TextView titular = (TextView) dialog.findViewById(R.id.text);
        titular.setText("Deseas añadir "+vectoringredientes[ingrediente]+" en tu receta");  
        
   	    Button boton1 = (Button) dialog.findViewById(R.id.button1);
   	    boton1.setText("Añadir");  
	    boton1.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	EditText unidades = (EditText)dialog.findViewById(R.id.unidades);
        	// Entering "0", or text that is not a number such as a blank field, stores "0" and
        	// makes the ingredient count as not added in both the list and the score.
        	ingredientesusuario[ingrediente]=unidades.getText().toString();
        	// The parse only validates the text. Its result is discarded, and listo converts the
        	// stored string again later.
        	try { Float.valueOf(ingredientesusuario[ingrediente]); }
        	catch (NumberFormatException ex) { ingredientesusuario[ingrediente]="0"; }
        	dialog.cancel();  	
        	PonIngredientes();
        	
        }
	    });
	    
	    Button boton2 = (Button) dialog.findViewById(R.id.button2);
	    boton2.setText("Quitar");  
	    boton2.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	ingredientesusuario[ingrediente]="0";
        	dialog.cancel();
        	PonIngredientes();
        }
	    });
    }
    
    /**
     * Identical to PonUnidades except for the dialog_cantidades_peso layout. The unit shown in the
     * list comes from the index sets in PonIngredientes, not from which dialog stored the value.
     */
    public void PonGramos(final int ingrediente)
    {
    	final Dialog dialog = new Dialog(ModoNormal.this); 
       	dialog.setContentView(R.layout.dialog_cantidades_peso);  
   	    dialog.setTitle("Añadir "+vectoringredientes[ingrediente]);  
   	    dialog.show();
   	    TextView titular = (TextView) dialog.findViewById(R.id.text);
        titular.setText("Deseas añadir "+vectoringredientes[ingrediente]+" en tu receta");  
        
   	    Button boton1 = (Button) dialog.findViewById(R.id.button1);
   	    boton1.setText("Añadir");  
	    boton1.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	EditText unidades = (EditText)dialog.findViewById(R.id.unidades);
        	ingredientesusuario[ingrediente]=unidades.getText().toString();
        	try { Float.valueOf(ingredientesusuario[ingrediente]); }
        	catch (NumberFormatException ex) { ingredientesusuario[ingrediente]="0"; }
        	dialog.cancel();  	
        	PonIngredientes();
        	
        }
	    });
	    
	    Button boton2 = (Button) dialog.findViewById(R.id.button2);
	    boton2.setText("Quitar");  
	    boton2.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
        	ingredientesusuario[ingrediente]="0";
        	dialog.cancel();
        	PonIngredientes();
        }
	    });
    }
    
    
    /**
     * Shows the result by replacing the activity's own content view with the dialognota layout
     * rather than opening a Dialog, so the image, text and button are looked up on the activity.
     */
    public void PonPuntos (int puntos)
    {

		Appbrain();
		setContentView(R.layout.dialognota);
		ImageView insignia =(ImageView)findViewById(R.id.foto);
		
		// Starts with the top badge, and each threshold the score falls under overwrites it, so
		// the lowest matching threshold wins. A score of 58 passes <90, <80, <70 and <60 and ends
		// on aprobado. Scores of 90 and above keep maestrochef, and any score under 10, negatives
		// included, gets envenenador.
		insignia.setImageResource(R.drawable.maestrochef);//Maestro
		if(puntos<90)
		{
			insignia.setImageResource(R.drawable.genial);//genial
		}
		if(puntos<80)
		{
			insignia.setImageResource(R.drawable.notable);//notable
		}
		if(puntos<70)
		{
			insignia.setImageResource(R.drawable.bien);//bien
		}
		if(puntos<60)
		{
			insignia.setImageResource(R.drawable.aprobado);//aprobado
		}
		if(puntos<50)
		{
			insignia.setImageResource(R.drawable.aceptable);//aceptable
		}
		if(puntos<40)
		{
			insignia.setImageResource(R.drawable.flojillo);//flojillo
		}
		if(puntos<30)
		{
			insignia.setImageResource(R.drawable.deficiente);//deficiente
		}
		if(puntos<20)
		{
			insignia.setImageResource(R.drawable.muydeficiente);//muy deficiente
		}
		if(puntos<10)
		{
			insignia.setImageResource(R.drawable.envenenador);//envenenador
		}
	
	TextView titular = (TextView) findViewById(R.id.text);
	titular.setText("Has obtenido "+String.valueOf(puntos)+" puntos en tu receta");
	
	Button boton1 = (Button) findViewById(R.id.button1);
	boton1.setText("Aceptar");  
	// Aceptar returns to MainActivity without a custom transition.
	boton1.setOnClickListener(new OnClickListener() {
    public void onClick(View v) {
    	Intent intento= new Intent( ModoNormal.this, MainActivity.class);
   		startActivity(intento);
   		ModoNormal.this.finish();
    	
        }
	    });
    }
    
    /**
     * Inflates modo_normal again, which creates fresh views, so the dish name and its red 20-size
     * styling must be set again each time. The list is then rebuilt from scratch out of
     * ingredientesusuario.
     */
    private void PonIngredientes()
    {
    	 setContentView(R.layout.modo_normal);
         TextView nombreplato = (TextView)findViewById(R.id.platoapreparar);
         nombreplato.setText(vectorreceta[0]);
         nombreplato.setTextColor(Color.RED);
         nombreplato.setTextSize(20);
         TextView listita = (TextView)findViewById(R.id.ingredientes);
         
         String listadeingredientes="";
         // Scans slots 1 to 99. Only slots a handler has set hold something other than "0", so
         // vectoringredientes is read only at those indices.
         for(int i=1;i<100;i++)
         {
       	  if(!ingredientesusuario[i].equals("0"))
       	  {
       		// The index sets decide the label. Index 2 with 3 entered gives "3 unidades de
       		// Huevos", and grams give lines such as "200 gramos de Harina". Any other added index,
       		// such as Sal marked with "1", is listed by name alone without its stored value.
       		if(i==4 || i==79 || i==2 || i==9 || i==10 || i==17 || i==26 || i==32 || i==35 || i==45 || i==46 || i==54 ||i==58 ||i==60 ||i==62 ||i==63 ||i==68 ||i==69 ||i==71 ||i==77 ||i==82 ||i==88 ||i==89 ||i==94 ||i==95 )//INGREDIENTES EN UNIDADES
            {
       			listadeingredientes+=ingredientesusuario[i]+" unidades de "+vectoringredientes[i]+"\n";
       		}
       		else  
       		{
       			if(i==1 || i==12 || i==3 || i==5 || i==11 || i==14 || i==15 || i==19 || i==21 || i==22 || i==22 || i==23 || i==24 || i==27 || i==28 ||i==30 || i==33 || i==34 ||i==36 ||i==38 ||i==39 ||i==42 ||i==44 ||i==47 ||i==48 ||i==49 ||i==51 ||i==52 ||i==53 ||i==56 ||i==57 ||i==59 ||i==61 ||i==65 ||i==66 ||i==70 ||i==72 ||i==73 ||i==74 ||i==75 ||i==76 ||i==78 ||i==80 ||i==81 ||i==83 ||i==85 ||i==87 ||i==90 ||i==91 ||i==92 ||i==96)//INGREDIENTES EN GRAMOS
                {
           			listadeingredientes+=ingredientesusuario[i]+" gramos de "+vectoringredientes[i]+"\n";
           		}
       			else//RESTO
       			{	
       				listadeingredientes+=vectoringredientes[i]+"\n";
       			}
       		}
       	  }	
         }
         listita.setText(listadeingredientes);  	
    }
    
    /**
     * Scores the player's list against the recipe in three steps. It counts how many needed
     * ingredients were added, finds the player's average scale factor on measured ingredients, and
     * measures how far each measured amount strays from the recipe once that scale is divided out.
     */
    public void listo(View view)
    {
    	
    	//********CALCULAR NÚMERO DE INGREDIENTES TOTALES**********//
    	float numerodeingredientes=0;
    	int i;
    	// Counts every ingredient the recipe needs, measured or presence-only, over indices 1 to
    	// 96. This count is the denominator of puntosingredientes.
    	for (i=1;i<97;i++)
    	{
    		if(!vectorreceta[i].equals("0"))
    		{
    			numerodeingredientes++;
    		}
    	}
    	
    
    	float ingredientescontables=0;
    	float ingredientesacertados=0;
    
    	
    	
    	for(i=1;i<97;i++)//CALCULAMOS INGREDIENTES ACERTADOS E INGREDIENTES CONTABLES
    	{
    		
    		// This is the same index set as the union of PonIngredientes' units and grams lists;
    		// only these ingredients have numeric amounts to compare.
    		if(
    		//INGREDIENTES EN UNIDADES Y EN GRAMOS
    			    i==4 ||i==2 ||i==9 ||i==10 ||i==17 ||i==26 ||i==32 ||i==35 ||i==45 ||i==46 ||i==54 ||i==58 ||i==60 ||i==62 ||i==63 ||i==68 ||i==69 ||i==71 ||i==77 ||i==82 ||i==88 ||i==89 ||i==94 ||i==95
    		         || i==1 || i==12 ||i==3 ||i==5 || i==11 ||i==14 ||i==15 ||i==19 ||i==21 ||i==22 ||i==22 ||i==23 ||i==24 ||i==27 ||i==28 ||i==30 ||i==33 ||i==34 ||i==36 ||i==38 ||i==39 ||i==42 ||i==44 ||i==47 ||i==48 ||i==49 ||i==51 ||i==52 ||i==53 ||i==56 ||i==57 ||i==59 ||i==61 ||i==65 ||i==66 ||i==70 ||i==72 ||i==73 ||i==74 ||i==75 ||i==76 ||i==78 ||i==79 ||i==80 ||i==81 ||i==83 ||i==85 ||i==87 ||i==90 ||i==91 ||i==92 ||i==96			    
    			)
    		{
    			if(!vectorreceta[i].equals("0"))
        		{	
    				// This count becomes the divisor of the total deviation, so each measured
    				// ingredient weighs the same.
    				ingredientescontables++;//ENCONTRAR INGREDIENTES CONTABLES DE LA RECETA A REALIZAR
        		}
    		}
    		
    		// Adds 1 for each needed ingredient the player added, whatever the amount.
    		if(!ingredientesusuario[i].equals("0") && !vectorreceta[i].equals("0"))//INGREDIENTES QUE NECEASITA LA RECETA Y EL USUARIO HA COLOCADO ACERTADOS
    		{
    			ingredientesacertados++;
    		}
    		// Subtracts 0.5 for each added ingredient the recipe doesn't use, so the total can
    		// drop below zero. One hit and three extras give 1 − 1.5 = −0.5.
    		if(!ingredientesusuario[i].equals("0") && vectorreceta[i].equals("0"))//INGREDIENTES QUE NO SON NECESARIOS EN LA RECETA SON COLOCADOS TONTAMENTE
    		{
        			ingredientesacertados-=0.5;
    		}
    		
    	}
    	//***************ENCONTRAR DESVIACIÓN MEDIA********************************//
    	float proporciones=0;
    	// Counts the ratios summed below; it is the divisor at the averaging step.
    	float coincidencias=0;
    	float proporcionreceta;
    	float desviacionmedia=0;
    	
        //Cálculo del valor de la proporción adecuado
    	for(i=1;i<97;i++)//VARIABLE i para recorrer los ingredientes de la receta
    	{ 
    		// Sums the user/recipe ratios over measured ingredients that both sides have. For
    		// example, Huevos 4 against 2 and Harina 200 against 200 give ratios of 2 and 1.
    		if(!vectorreceta[i].equals("0") && !ingredientesusuario[i].equals("0") &&(//SON INGREDIENTES CONTABLES IMPORTANTES EN LOS QUE DEBEMOS AÑADIR UN VALOR
    				i==4 ||i==2 ||i==9 ||i==10 ||i==17 ||i==26 ||i==32 ||i==35 ||i==45 ||i==46 ||i==54 ||i==58 ||i==60 ||i==62 ||i==63 ||i==68 ||i==69 ||i==71 ||i==77 ||i==82 ||i==88 ||i==89 ||i==94 ||i==95
    		         || i==1 || i==12 ||i==3 ||i==5 || i==11 ||i==14 ||i==15 ||i==19 ||i==21 ||i==22 ||i==22 ||i==23 ||i==24 ||i==27 ||i==28 ||i==30 ||i==33 ||i==34 ||i==36 ||i==38 ||i==39 ||i==42 ||i==44 ||i==47 ||i==48 ||i==49 ||i==51 ||i==52 ||i==53 ||i==56 ||i==57 ||i==59 ||i==61 ||i==65 ||i==66 ||i==70 ||i==72 ||i==73 ||i==74 ||i==75 ||i==76 ||i==78 ||i==79 ||i==80 ||i==81 ||i==83 ||i==85 ||i==87 ||i==90 ||i==91 ||i==92 ||i==96 )
    				)
    		{
    			coincidencias++;
        		// Both strings parse as numbers: recipe fields are numbers, and the amount dialogs
        		// store "0" for any other text.
        		proporciones+=	(Float.valueOf(ingredientesusuario[i])/Float.valueOf(vectorreceta[i]));
    		} 
    	}
    	// The mean ratio is the player's overall scale. With the ratios above it is 3 / 2 = 1.5,
    	// so the player is treated as cooking 1.5 times the recipe.
    	proporcionreceta=proporciones/coincidencias;
    	
	    //Encontrar valores de DESVIACIÓN MEDIA
    	for(i=1;i<97;i++)
    	{
    		// Every measured ingredient the recipe needs contributes here, including ones the
    		// player left out. Their stored "0" gives |0/p − r| / r = 1, the full penalty.
    		if(!vectorreceta[i].equals("0") && (
    				i==4 ||i==2 ||i==9 ||i==10 ||i==17 ||i==26 ||i==32 ||i==35 ||i==45 ||i==46 ||i==54 ||i==58 ||i==60 ||i==62 ||i==63 ||i==68 ||i==69 ||i==71 ||i==77 ||i==82 ||i==88 ||i==89 ||i==94 ||i==95
    		         || i==1 || i==12 ||i==3 ||i==5 || i==11 ||i==14 ||i==15 ||i==19 ||i==21 ||i==22 ||i==22 ||i==23 ||i==24 ||i==27 ||i==28 ||i==30 ||i==33 ||i==34 ||i==36 ||i==38 ||i==39 ||i==42 ||i==44 ||i==47 ||i==48 ||i==49 ||i==51 ||i==52 ||i==53 ||i==56 ||i==57 ||i==59 ||i==61 ||i==65 ||i==66 ||i==70 ||i==72 ||i==73 ||i==74 ||i==75 ||i==76 ||i==78 ||i==79 ||i==80 ||i==81 ||i==83 ||i==85 ||i==87 ||i==90 ||i==91 ||i==92 ||i==96 )
    				
    				)
    				{
    			 //se establece una desviación máxima de 1 por ingrediente
    	    	if (Math.abs(  (  (  (  ( Float.valueOf(ingredientesusuario[i])/proporcionreceta)   -  Float.valueOf(vectorreceta[i])   ))/Float.valueOf(vectorreceta[i])  ) ) <1)
    	    	{
    	    		// Computes the relative error after rescaling. Huevos 4 / 1.5 = 2.67 against 2
    	    		// gives 0.33, and Harina 200 / 1.5 = 133.3 against 200 also gives 0.33.
    	    		desviacionmedia+=Math.abs(  (  (  (  ( Float.valueOf(ingredientesusuario[i])/proporcionreceta)   -  Float.valueOf(vectorreceta[i])   ))/Float.valueOf(vectorreceta[i])  ) );
    			}
    	    	else
    	    	{
    	    		// Errors of 1 or more count as exactly 1, so one ingredient adds at most one
    	    		// unit of deviation.
    	    		desviacionmedia+=1;
    	    	}
    			}
    			
    	}

    	
    	 //************PUNTUACIÓN FINAL*********************************//
    	float puntosdesviacion=(1-(desviacionmedia/ingredientescontables));
    	// Gives the fraction of needed ingredients added, minus the extras penalty. With Huevos,
    	// Harina and Sal needed and Huevos, Harina and Ajo added, it is (2 − 0.5) / 3 = 0.5.
    	float puntosingredientes=(ingredientesacertados/numerodeingredientes);
    	int puntuacion;
    	// Each part is worth up to 50 points, so 100 is the maximum. Continuing the example,
    	// puntosdesviacion is 1 − 0.67 / 2 = 0.67, and 50 × (0.67 + 0.5) = 58.3, which the int
    	// cast truncates to 58.
    	puntuacion=(int) (50*(puntosdesviacion+puntosingredientes));
    	puntuacion=Math.round(puntuacion);
    	
    	// With 58, PonPuntos shows the aprobado badge.
    	PonPuntos(puntuacion);
    	
    	
    }
    
    
    

	

	
	public void Appbrain()
	{
		// (int)(Math.random()*5) is 0 to 4 with equal chance, so the branch runs on about one call
		// in five. Most handlers call this first, so an ad request can come on any tap, before the
		// handler does its own work.
		int valor = (int) (Math.random()*5);
		if(valor==1)
		{
			showCacheAd(AdType.smartwall);
			adManager.callSmartWallAd();
		}
		
	}
	
	

	/**
	 * These are the AdListener callbacks; every body is empty, so ad events change nothing in the
	 * game.
	 */
	@Override
    public void onAdCached(AdType type) {

    }
	
	@Override
    public void noAdAvailableListener() {   
    }
	
	@Override
    public void onAdError(String error) {
    }
	
	private void showCacheAd(AdType type) {
        // Any exception from the cached-ad call is caught and dropped, so Appbrain returns
        // normally and the calling handler goes on.
        try {
			adManager.showCachedAd(this, type);
        } catch (Exception ex) {
			}
    }

	@Override
    public void onSmartWallAdShowing() {
    }
	
	@Override
    public void onSmartWallAdClosed() {
    }

	@Override
	public void onSDKIntegrationError (String error)
	{
	}


	  
}
