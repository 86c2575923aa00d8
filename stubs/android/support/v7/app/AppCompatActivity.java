/*
 * Stand-in for the support library's AppCompatActivity (android.support.v7, served by no registry
 * here): a plain android.app.Activity.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
