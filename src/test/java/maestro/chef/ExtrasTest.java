/*
 * Drives the Extras screen under Robolectric through the Pantalla helpers. Each test presses a
 * labelled button on its own set-up activity and checks what follows: the dish shown, the confirm
 * dialog before leaving, the category buttons, or the view intent each link starts.
 */
package maestro.chef;

import static maestro.chef.Pantalla.abrioYTermina;
import static maestro.chef.Pantalla.boton;
import static maestro.chef.Pantalla.cancelaYSigue;
import static maestro.chef.Pantalla.muestraUnPlato;
import static maestro.chef.Pantalla.pulsa;
import static maestro.chef.Pantalla.pulsaEnDialogo;
import static maestro.chef.Pantalla.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    /**
     * JUnit builds a new test instance per test method, so every test gets its own Extras, taken
     * by setup() through to resumed and visible.
     */
    private final Extras extras = Robolectric.buildActivity(Extras.class).setup().get();

    @Test
    public void suggestsADishFromTheRecipesInRed() throws Exception {
        muestraUnPlato(extras);
    }

    @Test
    public void volverOpensTheMenu() {
        pulsa(extras, "Volver");
        abrioYTermina(extras, MainActivity.class);
    }

    @Test
    public void menuPrincipalAsksThenReturnsToTheMenu() {
        pulsa(extras, "Menú Principal");
        // The first press is cancelled to prove the dialog closes and nothing starts. The second
        // is accepted with button2.
        cancelaYSigue(extras);
        pulsa(extras, "Menú Principal");
        pulsaEnDialogo(R.id.button2);
        abrioYTermina(extras, MainActivity.class);
    }

    @Test
    public void ingredientesShowsTheCategoriesWhoseVolverOpensTheMenu() {
        pulsa(extras, "Ingredientes");
        // Carnes is one of the category buttons. Finding it anywhere in the decor view shows that
        // the categories are on screen.
        assertNotNull(boton(extras.getWindow().getDecorView(), "Carnes"));
        pulsa(extras, "Volver");
        abrioYTermina(extras, MainActivity.class);
    }

    @Test
    public void eachLinkOpensItsAddress() {
        String[][] enlaces = {{"Web", "http://www.exampledeveloper.example/android/"},
                {"Google Play", "https://play.google.com/store/apps/developer?id=Example+Developer&hl=es"},
                {"Facebook", "http://www.facebook.com/exampledeveloper/"},
                {"Twitter", "https://twitter.com/ExampleDeveloper"}};
        for (String[] enlace : enlaces) {
            pulsa(extras, enlace[0]);
            // siguiente pops the oldest recorded started intent, so each pass reads only the
            // intent of the link just pressed.
            Intent abierto = siguiente(extras);
            // The link's label is the assertion message, so a failure names which link broke.
            assertEquals(enlace[0], Intent.ACTION_VIEW, abierto.getAction());
            assertEquals(enlace[0], enlace[1], abierto.getDataString());
        }
    }
}
