/*
 * Checks the main menu under Robolectric. The package's launch intent must resolve to MainActivity
 * in landscape with its four options. The two mode buttons and Salir each ask in a dialog before
 * acting, and Extras opens directly. The back key raises its own exit dialog. Dialogs are read as
 * ShadowDialog's latest dialog, so each check refers to the dialog opened just before it.
 */
package maestro.chef;

import static maestro.chef.Pantalla.abrioYTermina;
import static maestro.chef.Pantalla.boton;
import static maestro.chef.Pantalla.cancelaYSigue;
import static maestro.chef.Pantalla.dialogo;
import static maestro.chef.Pantalla.pulsa;
import static maestro.chef.Pantalla.pulsaAtras;
import static maestro.chef.Pantalla.pulsaEnDialogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launcherIntentOpensTheMenuInLandscape() throws Exception {
        // The launch intent comes from the package manager Robolectric builds from the manifest,
        // so this checks the manifest's launcher entry and not just the class.
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("maestro.chef");
        assertEquals(MainActivity.class.getName(), lanzador.getComponent().getClassName());
        // The activity is built from the class the intent names and is given the intent itself, so
        // it receives what a launch would deliver.
        Activity abierta = Robolectric.buildActivity(
                Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class), lanzador).setup().get();
        for (String opcion : new String[] {"Modo Normal", "Modo Libre", "Extras", "Salir"}) {
            assertNotNull(opcion, boton(abierta.getWindow().getDecorView(), opcion));
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, abierta.getRequestedOrientation());
    }

    /** The mode's button asks in a dialog titled with its name; Cancelar stays, Aceptar opens the mode. */
    private void dialogoDelModo(String modo, Class<? extends Activity> abierta) {
        pulsa(menu, modo);
        assertEquals(modo, shadowOf(dialogo()).getTitle());
        // cancelaYSigue asserts that no intent was queued, so the intent abrioYTermina reads
        // afterwards can only come from Aceptar.
        cancelaYSigue(menu);
        pulsa(menu, modo);
        pulsaEnDialogo(R.id.button2);
        abrioYTermina(menu, abierta);
    }

    @Test
    public void modoNormalDialogOpensModoNormalOrCancels() {
        dialogoDelModo("Modo Normal", ModoNormal.class);
    }

    @Test
    public void modoLibreDialogOpensModoLibreOrCancels() {
        dialogoDelModo("Modo Libre", ModoLibre.class);
    }

    @Test
    public void extrasOpensExtrasAndFinishesTheMenu() {
        pulsa(menu, "Extras");
        abrioYTermina(menu, Extras.class);
    }

    @Test
    public void salirAndBackAskBeforeLeaving() {
        pulsa(menu, "Salir");
        assertEquals("¿Salir?", shadowOf(dialogo()).getTitle());
        cancelaYSigue(menu);
        pulsa(menu, "Salir");
        pulsaEnDialogo(R.id.button2);
        // Accepting Salir is only checked to finish the menu. No started screen is asserted.
        assertTrue(menu.isFinishing());

        // A second activity is needed because the first is already finishing after Salir.
        MainActivity otro = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The back key raises a dialog titled Salir, not the ¿Salir? of the button, and the
        // activity keeps running until it is answered.
        pulsaAtras(otro);
        assertEquals("Salir", shadowOf(dialogo()).getTitle());
        assertFalse(otro.isFinishing());
        cancelaYSigue(otro);
        // The second round calls onBackPressed directly instead of dispatching key events, and
        // accepting its dialog finishes the activity.
        otro.onBackPressed();
        pulsaEnDialogo(R.id.button2);
        assertTrue(otro.isFinishing());
    }
}
