/*
 * Tests free mode, where the title reads Plato Libre in red and Listo scores the player's choices
 * against the recipe book. The checks use the last recipe cooked exactly, a partial tortilla, and
 * an empty plate. Choices go through the same ingredient dialogs that Pantalla drives for every
 * mode.
 */
package maestro.chef;

import static maestro.chef.Pantalla.elige;
import static maestro.chef.Pantalla.eligeReceta;
import static maestro.chef.Pantalla.insignia;
import static maestro.chef.Pantalla.pulsa;
import static maestro.chef.Pantalla.recetas;
import static maestro.chef.Pantalla.texto;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModoLibreTest {

    private final ModoLibre plato = Robolectric.buildActivity(ModoLibre.class).setup().get();

    @Test
    public void showsPlatoLibreInRed() {
        TextView titulo = (TextView) plato.findViewById(R.id.platoapreparar);
        assertEquals("Plato Libre", titulo.getText().toString());
        assertEquals(Color.RED, titulo.getCurrentTextColor());
    }

    @Test
    public void aDishEqualToTheLastRecipeScoresHundred() throws Exception {
        // Entry 50 of the list is the last recipe, since entry 0 holds the ingredient names. Its
        // split fields are the amounts eligeReceta walks from index 1.
        eligeReceta(plato, recetas(plato).get(50).split(","), plato.vectoringredientes, 1);
        pulsa(plato, "Listo");
        assertEquals("Has obtenido 100 puntos en tu receta", texto(plato, R.id.text));
        assertEquals(R.drawable.maestrochef, insignia(plato));
    }

    @Test
    public void scoresTheBestMatchOrZeroForNothing() {
        elige(plato, "Huevos", "6");
        elige(plato, "Patatas", "4");
        elige(plato, "Cebolla", "");
        pulsa(plato, "Listo");
        // cebolla left blank is not added; Tortilla de patatas matches best, as in ModoNormalTest
        assertEquals("Has obtenido 53 puntos en tu receta", texto(plato, R.id.text));

        // A fresh activity with nothing chosen scores 0, which lands in the lowest band and shows
        // the envenenador badge.
        ModoLibre vacio = Robolectric.buildActivity(ModoLibre.class).setup().get();
        pulsa(vacio, "Listo");
        assertEquals("Has obtenido 0 puntos en tu receta", texto(vacio, R.id.text));
        assertEquals(R.drawable.envenenador, insignia(vacio));
    }
}
