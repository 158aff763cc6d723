/*
 * Tests normal mode, which holds the dish to cook in vectorreceta and scores the chosen
 * ingredients against it on Listo. Tests either choose exactly the set recipe, plain or doubled,
 * or replace the dish with Tortilla de patatas and choose partial or skewed amounts. Each test
 * checks the score text and the badge.
 */
package maestro.chef;

import static maestro.chef.Pantalla.abrioYTermina;
import static maestro.chef.Pantalla.elige;
import static maestro.chef.Pantalla.eligeReceta;
import static maestro.chef.Pantalla.insignia;
import static maestro.chef.Pantalla.muestraUnPlato;
import static maestro.chef.Pantalla.pulsa;
import static maestro.chef.Pantalla.recetas;
import static maestro.chef.Pantalla.texto;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModoNormalTest {

    private final ModoNormal plato = Robolectric.buildActivity(ModoNormal.class).setup().get();

    @Test
    public void showsADishFromTheRecipesInRed() throws Exception {
        muestraUnPlato(plato);
    }

    @Test
    public void theExactRecipeScoresHundredAndAceptarReturnsToTheMenu() {
        // Both arrays are read straight from the activity. vectorreceta holds the set dish's
        // amounts and vectoringredientes the ingredient names, matched by index.
        eligeReceta(plato, plato.vectorreceta, plato.vectoringredientes, 1);
        pulsa(plato, "Listo");
        assertEquals("Has obtenido 100 puntos en tu receta", texto(plato, R.id.text));
        assertEquals(R.drawable.maestrochef, insignia(plato));
        // Aceptar is found in the activity's own view tree, not in a dialog, once the score is
        // shown.
        pulsa(plato, "Aceptar");
        abrioYTermina(plato, MainActivity.class);
    }

    @Test
    public void theRecipeDoubledScoresHundred() {
        // Factor 2 doubles every amount, and the score is still expected to be 100, so amounts are
        // judged by proportion, not absolute size.
        eligeReceta(plato, plato.vectorreceta, plato.vectoringredientes, 2);
        pulsa(plato, "Listo");
        assertEquals("Has obtenido 100 puntos en tu receta", texto(plato, R.id.text));
    }

    /** Tortilla de patatas: 6 huevos, 4 patatas, 1 cebolla, aceite and sal. */
    private void cocinaTortilla() throws Exception {
        // The trailing comma in the prefix keeps a longer dish name that starts the same way from
        // matching.
        plato.vectorreceta = recetas(plato).stream().filter(linea -> linea.startsWith("Tortilla de patatas,"))
                .findFirst().get().split(",");
    }

    @Test
    public void missingIngredientsOffAmountsAndExtrasCostPoints() throws Exception {
        cocinaTortilla();
        elige(plato, "Huevos", "6");
        elige(plato, "Patatas", "4");
        elige(plato, "Cebolla", "");
        pulsa(plato, "Listo");
        // cebolla left blank is not added: a third of the amounts missing: 50 * (2/3 + 2/5)
        assertEquals("Has obtenido 53 puntos en tu receta", texto(plato, R.id.text));
        assertEquals(R.drawable.aprobado, insignia(plato));

        ModoNormal otro = Robolectric.buildActivity(ModoNormal.class).setup().get();
        // The second activity gets the same tortilla array, which replaces its own set dish.
        otro.vectorreceta = plato.vectorreceta;
        for (String[] eleccion : new String[][] {{"Huevos", "6"}, {"Patatas", "8"}, {"Cebolla", "1"},
                {"Aceite de oliva", null}, {"Sal", null}, {"Canela", null}}) {
            elige(otro, eleccion[0], eleccion[1]);
        }
        pulsa(otro, "Listo");
        // scale 4/3, deviations 1/4 + 1/2 + 1/4 over 3; five hits less half a point for canela
        assertEquals("Has obtenido 78 puntos en tu receta", texto(otro, R.id.text));
        assertEquals(R.drawable.notable, insignia(otro));
    }
}
