/*
 * Launcher that puts a ChartFragment in the window's content area. On recreation the fragment
 * manager restores its own fragment, so the transaction runs only when savedInstanceState is null.
 */
package app.download.manager;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** The launcher: the chart list. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ChartFragment())
                    .commit();
        }
    }
}
