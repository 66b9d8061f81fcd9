package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's three screens.
 */
public class BaseActivity extends AppCompatActivity {
}
