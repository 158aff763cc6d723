/*
 * Validates res/raw/recetas against ModoNormal. The header must equal the activity's ingredient
 * names, followed by 50 recipes of 97 fields with unique names. Each recipe must score 100 when
 * the player's choices are set to the recipe itself and listo runs.
 */
package maestro.chef;

import static maestro.chef.Pantalla.recetas;
import static maestro.chef.Pantalla.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecetasTest {

    @Test
    public void everyRecipeHas97FieldsAndScoresHundredWhenCookedExactly() throws Exception {
        ModoNormal plato = Robolectric.buildActivity(ModoNormal.class).setup().get();
        List<String> lineas = recetas(plato);
        assertEquals(51, lineas.size());
        assertEquals(String.join(",", plato.vectoringredientes), lineas.get(0));
        Set<String> platos = new HashSet<>();
        for (String linea : lineas.subList(1, 51)) {
            // Limit -1 keeps trailing empty fields, so a line ending in commas still shows its
            // true field count.
            String[] campos = linea.split(",", -1);
            assertEquals(linea, 97, campos.length);
            assertTrue(linea, platos.add(campos[0]));
            plato.vectorreceta = campos;
            // Filling ingredientesusuario directly skips the dialogs, and copyOf pads it to 100
            // with nulls. listo is called with a null View, so this passes only while listo does
            // not use its argument.
            plato.ingredientesusuario = Arrays.copyOf(campos, 100);
            plato.listo(null);
            assertEquals(campos[0], "Has obtenido 100 puntos en tu receta", texto(plato, R.id.text));
        }
    }
}
