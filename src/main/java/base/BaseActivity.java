/*
 * The activity every screen of the app extends.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.image.PreferenceProperty;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceProperty.ensure(this);
        super.onCreate(savedInstanceState);
    }
}
