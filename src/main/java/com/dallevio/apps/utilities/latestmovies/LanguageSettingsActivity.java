/*
 * Shows the language names as a tappable list and, on a tap, uses the row position to pick the
 * language code at the same index. It saves that code in the app's private preferences, applies it
 * through LocaleHelper and closes the screen. The two string arrays must keep the same length and
 * order, because the position from one list indexes the other.
 */
package com.dallevio.apps.utilities.latestmovies;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevio.mainmenu.helpers.LocaleHelper;

/**
 * Lists the app's languages; the one tapped is stored, applied, and the activity finishes.
 */
public class LanguageSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_settings);

        // language_name holds the display name of each code in language_symbol, in the same order.
        final String[] symbols = getResources().getStringArray(R.array.language_symbol);
        String[] names = getResources().getStringArray(R.array.language_name);

        ListView lvLanguages = findViewById(R.id.lvLanguages);
        // The rows are built from names, so the clicked position is also the index into symbols.
        lvLanguages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences sharedPrefs = getSharedPreferences(getString(R.string.preferences_name), Context.MODE_PRIVATE);
                // commit writes synchronously, so the chosen code is already stored before the
                // locale is applied and the activity finishes.
                sharedPrefs.edit().putString(getString(R.string.preferences_language), symbols[position]).commit();
                LocaleHelper.setLocale(LanguageSettingsActivity.this, symbols[position]);
                finish();
            }
        });
    }
}
