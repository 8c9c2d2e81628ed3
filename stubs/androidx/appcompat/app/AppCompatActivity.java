// Stand-in for AppCompat's AppCompatActivity: a plain Activity, since the app uses none of its extras.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
