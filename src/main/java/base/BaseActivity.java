/*
 * The activity every screen of the app extends.
 */
package base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.fontsize.FontSizeSettingsKt;
import app.image.PreferenceProperty;

public class BaseActivity extends AppCompatActivity {
    /** Applies the text size chosen on the font-size screen. */
    @Override
    protected void attachBaseContext(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.fontScale = FontSizeSettingsKt.fontScale(
                base.getSharedPreferences(base.getPackageName(), MODE_PRIVATE).getString("font_size", null));
        super.attachBaseContext(base.createConfigurationContext(config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceProperty.ensure(this);
        super.onCreate(savedInstanceState);
    }
}
