/*
 * Inflates every generated view binding found among the compiled classes, then checks that its
 * root and each public instance view field are non-null. A layout that lacks an id its binding
 * expects therefore fails here.
 */
package ps.ethserverminer.app;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 15: every view binding inflates its layout and finds all its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The path is relative to the working directory; if the folder is missing, list() returns
        // null and the loop throws.
        File folder = new File("target/classes/ps/ethserverminer/app/databinding");
        int bindings = 0;
        for (String file : folder.list()) {
            // Names with $ are nested classes, not bindings.
            if (file.contains("$"))
                continue;
            Class<?> type = Class.forName("ps.ethserverminer.app.databinding." + file.replace(".class", ""));
            // inflate is static, so invoke gets a null receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            for (Field field : type.getFields())
                if (!Modifier.isStatic(field.getModifiers()))
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            bindings++;
        }
        // The exact count fails when bindings are added or removed, and when none are found at
        // all.
        assertEquals(17, bindings);
    }
}
