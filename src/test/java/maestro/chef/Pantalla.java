/*
 * Static helpers every test uses to act as a player. They find a button by its text anywhere in an
 * activity's view tree and click it, work the latest dialog, and read texts, badges and started
 * intents through Robolectric shadows. They also choose ingredients by walking the Ingredientes
 * category screens. The helpers build on each other: eligeReceta loops over elige, elige opens
 * through abre, and abre presses through pulsa and boton. Dialog helpers always act on the latest
 * dialog, so they must follow the press that opened it.
 */
package maestro.chef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowDialog;

/** What a player sees and presses on the screen. */
final class Pantalla {

    /**
     * The categories abre tries, in this order. An ingredient found in none of them makes abre
     * throw.
     */
    static final String[] CATEGORIAS = {"Carnes", "Pescados", "Hortalizas", "Aliños", "Caldos", "Frutos secos",
            "Legumbres", "Otros"};

    private Pantalla() {
    }

    /** The lines of res/raw/recetas, read as the activities read them. */
    static List<String> recetas(Context contexto) throws IOException {
        // ISO-8859-1 maps each byte to one character, so this charset must match the file for
        // accented names to equal what the activities show.
        try (BufferedReader lector = new BufferedReader(new InputStreamReader(
                contexto.getResources().openRawResource(R.raw.recetas), StandardCharsets.ISO_8859_1))) {
            return lector.lines().collect(Collectors.toList());
        }
    }

    /**
     * Depth-first search from vista that returns the first Button whose text equals texto exactly,
     * or null when none matches. Nested groups are searched before later siblings.
     */
    static Button boton(View vista, String texto) {
        if (vista instanceof Button && texto.contentEquals(((Button) vista).getText())) {
            return (Button) vista;
        }
        if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                Button encontrado = boton(grupo.getChildAt(i), texto);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }

    static void pulsa(Activity actividad, String texto) {
        Button encontrado = boton(actividad.getWindow().getDecorView(), texto);
        // The label is the failure message, so a missing button fails by name instead of with a
        // NullPointerException on the click.
        assertNotNull(texto, encontrado);
        encontrado.performClick();
    }

    static Dialog dialogo() {
        // ShadowDialog keeps the most recently shown dialog even after it is dismissed, which lets
        // cancelaYSigue check isShowing afterwards.
        return ShadowDialog.getLatestDialog();
    }

    static void pulsaEnDialogo(int id) {
        // There is no null check: an id absent from the dialog throws NullPointerException.
        dialogo().findViewById(id).performClick();
    }

    static String texto(Activity actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    static int insignia(Activity actividad) {
        // Reads which drawable resource the badge ImageView was created from, so tests compare
        // R.drawable ids directly.
        return shadowOf(((ImageView) actividad.findViewById(R.id.foto)).getDrawable()).getCreatedFromResId();
    }

    static Intent siguiente(Activity actividad) {
        // Pops the next started intent from the shadow's queue, giving null once none is left. A
        // second call never returns the same intent.
        return shadowOf(actividad).getNextStartedActivity();
    }

    /** The activity started the given one and is finishing. */
    static void abrioYTermina(Activity actividad, Class<? extends Activity> abierta) {
        // The intent is read through siguiente, so this consumes it, and a second abrioYTermina
        // for the same start fails.
        assertEquals(abierta.getName(), siguiente(actividad).getComponent().getClassName());
        assertTrue(actividad.isFinishing());
    }

    /** Cancelar on the open dialog closes it; the activity stays and opens nothing. */
    static void cancelaYSigue(Activity actividad) {
        // In the confirm dialogs, button1 cancels. In the ingredient dialog that elige uses, the
        // same id adds.
        pulsaEnDialogo(R.id.button1);
        assertFalse(dialogo().isShowing());
        assertFalse(actividad.isFinishing());
        // Any intent started by the cancel press, or left unread from earlier, fails here.
        assertNull(siguiente(actividad));
    }

    static void pulsaAtras(Activity actividad) {
        // Sends a down then an up event, as a real key press does, so the activity sees the press
        // whichever of the two it handles.
        actividad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        actividad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** platoapreparar shows, in red, the name of a dish of lines 1-50 of res/raw/recetas. */
    static void muestraUnPlato(Activity actividad) throws IOException {
        TextView nombre = (TextView) actividad.findViewById(R.id.platoapreparar);
        // subList(1, 51) takes entries 1 to 50 and skips the ingredient-name header. The comma
        // suffix stops a name from matching a longer one that starts the same way: a title X does
        // not match a line beginning "X con".
        assertTrue(recetas(actividad).subList(1, 51).stream()
                .anyMatch(linea -> linea.startsWith(nombre.getText() + ",")));
        assertEquals(Color.RED, nombre.getCurrentTextColor());
    }

    /** Ingredientes, then each category until the ingredient's button shows; presses it. */
    static Dialog abre(Activity actividad, String ingrediente) {
        // Each pass reopens the list from Ingredientes because Volver leaves the category screen.
        // For an ingredient under Pescados, this presses Ingredientes, Carnes, Volver,
        // Ingredientes, Pescados, then the ingredient.
        for (String categoria : CATEGORIAS) {
            pulsa(actividad, "Ingredientes");
            pulsa(actividad, categoria);
            Button encontrado = boton(actividad.getWindow().getDecorView(), ingrediente);
            if (encontrado != null) {
                encontrado.performClick();
                // The ingredient's button opens a dialog, which is returned as the latest dialog.
                return dialogo();
            }
            pulsa(actividad, "Volver");
        }
        throw new AssertionError("no button for " + ingrediente);
    }

    /** Chooses an ingredient: types the amount where the dialog asks for one, then Añadir. */
    static void elige(Activity actividad, String ingrediente, String cantidad) {
        Dialog dialogo = abre(actividad, ingrediente);
        // When a dialog has no unidades field, cantidad is ignored and the ingredient is added
        // without an amount.
        EditText unidades = dialogo.findViewById(R.id.unidades);
        if (unidades != null) {
            unidades.setText(cantidad);
        }
        dialogo.findViewById(R.id.button1).performClick();
    }

    /** Chooses every ingredient of a recipe line, each amount multiplied by factor. */
    static void eligeReceta(Activity actividad, String[] vectorreceta, String[] vectoringredientes, int factor) {
        // Walks indexes 1 to 96, since index 0 of a recipe line is the dish name and lines carry
        // 97 fields. A "0" marks an absent ingredient and is skipped. With factor 2, a "6" is
        // typed as "12".
        for (int i = 1; i < 97; i++) {
            if (!vectorreceta[i].equals("0")) {
                elige(actividad, vectoringredientes[i], String.valueOf(factor * Integer.parseInt(vectorreceta[i])));
            }
        }
    }
}
