/*
 * Inflates every generated view binding class found on the test classpath and checks that each one
 * yields a root view.
 */
package com.dallevio.apps.utilities.latestmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;

import java.io.File;

public class DataBindingTest extends AppTestBase {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        String folder = "com/dallevio/apps/utilities/latestmovies/databinding";
        // Lists the compiled classes in the binding package folder on the classpath.
        File[] classes = new File(getClass().getClassLoader().getResource(folder).toURI()).listFiles();
        LayoutInflater inflater = LayoutInflater.from(app);
        int bound = 0;
        for (File file : classes) {
            if (file.getName().endsWith("Binding.class")) {
                Class<?> binding = Class.forName(folder.replace('/', '.') + "." + file.getName().replace(".class", ""));
                ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getName(), inflated.getRoot());
                bound++;
            }
        }
        // The number bound must equal the number of entries in the matching source folder, so a
        // binding that fails the name filter makes the test fail.
        assertEquals(new File("src/main/java/" + folder).list().length, bound);
    }
}
