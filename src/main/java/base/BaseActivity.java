/*
 * The activity every screen of the app extends.
 */
package base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import app.fontsize.FontSizeSettingsKt;
import app.image.PreferenceProperty;

public class BaseActivity extends AppCompatActivity {
    /** Opens the app's preferences and applies the text size chosen on the font-size screen. */
    @Override
    protected void attachBaseContext(Context base) {
        PreferenceProperty.ensure(base);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.fontScale = FontSizeSettingsKt.fontScale(PreferenceProperty.preference.getString("font_size", null));
        super.attachBaseContext(base.createConfigurationContext(config));
    }
}
