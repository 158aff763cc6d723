/*
 * Runs the same tests once for ModoNormal and once for ModoLibre, as the parameterised runner
 * supplies them. The tests cover the chosen-ingredient list, the ways back to the menu, and the
 * score badges. Each test builds fresh activities from the class parameter through abreModo and
 * drives them through Pantalla. The exception is PonPuntos, which is called by reflection because
 * its class differs per run.
 */
package maestro.chef;

import static maestro.chef.Pantalla.abre;
import static maestro.chef.Pantalla.abrioYTermina;
import static maestro.chef.Pantalla.cancelaYSigue;
import static maestro.chef.Pantalla.dialogo;
import static maestro.chef.Pantalla.elige;
import static maestro.chef.Pantalla.insignia;
import static maestro.chef.Pantalla.pulsa;
import static maestro.chef.Pantalla.pulsaAtras;
import static maestro.chef.Pantalla.pulsaEnDialogo;
import static maestro.chef.Pantalla.siguiente;
import static maestro.chef.Pantalla.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/** What Modo Normal and Modo Libre share: the ingredient list, the ways out and the badges. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ModosTest {

    /**
     * The name pattern {0} labels each run with its activity class, so a failure says which mode
     * broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> modos() {
        // Each array holds one constructor call's arguments, here a single Class per run.
        return Arrays.asList(new Object[] {ModoNormal.class}, new Object[] {ModoLibre.class});
    }

    private final Class<? extends Activity> modo;

    public ModosTest(Class<? extends Activity> modo) {
        this.modo = modo;
    }

    private Activity abreModo() {
        return Robolectric.buildActivity(modo).setup().get();
    }

    @Test
    public void chosenIngredientsAreListedWithTheirAmounts() {
        Activity plato = abreModo();
        String titulo = texto(plato, R.id.platoapreparar);
        // The expected list shows the format: counted items read "N unidades de", weighed ones "N
        // gramos de", and Sal stands alone.
        elige(plato, "Huevos", "3");
        elige(plato, "Arroz", "200");
        elige(plato, "Sal", null);
        // Patatas with 0 is missing from the expected text, so a zero amount adds nothing.
        elige(plato, "Patatas", "0");
        elige(plato, "Castañas", "12");
        // The expected order differs from the order of choice, with Sal ahead of Arroz, so the
        // list does not follow insertion order.
        assertEquals("3 unidades de Huevos\nSal\n200 gramos de Arroz\n12 unidades de Castañas\n",
                texto(plato, R.id.ingredientes));

        // Opening an ingredient already chosen and pressing button2 in its dialog removes it from
        // the list.
        abre(plato, "Huevos");
        pulsaEnDialogo(R.id.button2);
        assertEquals("Sal\n200 gramos de Arroz\n12 unidades de Castañas\n", texto(plato, R.id.ingredientes));

        // Browsing a category and backing out with Volver must leave both the list and the dish
        // title unchanged. That is why the title was captured before any choice.
        pulsa(plato, "Ingredientes");
        pulsa(plato, "Pescados");
        pulsa(plato, "Volver");
        assertEquals("Sal\n200 gramos de Arroz\n12 unidades de Castañas\n", texto(plato, R.id.ingredientes));
        assertEquals(titulo, texto(plato, R.id.platoapreparar));
    }

    @Test
    public void everyWayOutReturnsToTheMenuOrClosesTheMode() {
        Activity plato = abreModo();
        pulsa(plato, "Menú Principal");
        assertEquals("Menú Principal", shadowOf(dialogo()).getTitle());
        cancelaYSigue(plato);
        pulsa(plato, "Menú Principal");
        pulsaEnDialogo(R.id.button2);
        abrioYTermina(plato, MainActivity.class);

        plato = abreModo();
        // Back asks first, and the activity is not finishing until the dialog's button2 is
        // pressed.
        pulsaAtras(plato);
        assertFalse(plato.isFinishing());
        pulsaEnDialogo(R.id.button2);
        abrioYTermina(plato, MainActivity.class);

        // Inicio and Menú go straight to the menu with no dialog.
        for (String boton : new String[] {"Inicio", "Menú"}) {
            plato = abreModo();
            pulsa(plato, boton);
            abrioYTermina(plato, MainActivity.class);
        }

        plato = abreModo();
        // Atrás only finishes the mode and starts nothing, unlike every other exit.
        pulsa(plato, "Atrás");
        assertNull(siguiente(plato));
        assertTrue(plato.isFinishing());
    }

    @Test
    public void eachScoreBandShowsItsBadge() throws Exception {
        // The values come in pairs at each band's edges. 100 and 90 give maestrochef, 89 and 80
        // give genial, and so on in ten-point bands down to 9, below which even a negative -3
        // gives envenenador.
        int[] puntos = {100, 90, 89, 80, 79, 70, 69, 60, 59, 50, 49, 40, 39, 30, 29, 20, 19, 10, 9, -3};
        int[] insignias = {R.drawable.maestrochef, R.drawable.maestrochef, R.drawable.genial, R.drawable.genial,
                R.drawable.notable, R.drawable.notable, R.drawable.bien, R.drawable.bien, R.drawable.aprobado,
                R.drawable.aprobado, R.drawable.aceptable, R.drawable.aceptable, R.drawable.flojillo, R.drawable.flojillo,
                R.drawable.deficiente, R.drawable.deficiente, R.drawable.muydeficiente, R.drawable.muydeficiente,
                R.drawable.envenenador, R.drawable.envenenador};
        Activity plato = abreModo();
        for (int i = 0; i < puntos.length; i++) {
            // PonPuntos is looked up on the parameter class by reflection, so it must be public
            // and take an int. One call must set both the message and the badge.
            modo.getMethod("PonPuntos", int.class).invoke(plato, puntos[i]);
            assertEquals(String.valueOf(puntos[i]), insignias[i], insignia(plato));
            assertEquals("Has obtenido " + puntos[i] + " puntos en tu receta", texto(plato, R.id.text));
        }
    }
}
