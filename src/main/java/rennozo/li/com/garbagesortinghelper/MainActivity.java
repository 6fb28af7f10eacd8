/*
 * Hosts the app's two screens in the container view. Each button tap commits a replace with a
 * fresh fragment, so the screen shown is the one from the latest committed transaction.
 */
package rennozo.li.com.garbagesortinghelper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import rennozo.li.com.garbagesortinghelper.fragment.HomeFragment;
import rennozo.li.com.garbagesortinghelper.fragment.SortFragment;

/**
 * Launcher: opens on the search screen; the two buttons below switch between it and the
 * category screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores the fragment it held in the container,
        // so adding a home fragment only on a first start keeps whichever screen was showing.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
        findViewById(R.id.home_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new instance each time, so tapping the button of the screen already shown
                // rebuilds it and drops its state.
                show(new HomeFragment());
            }
        });
        findViewById(R.id.sort_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new SortFragment());
            }
        });
    }

    private void show(Fragment fragment) {
        // Replace removes whatever the container holds. Nothing is added to the back stack, so
        // Back leaves the activity rather than returning to the previous screen. The commit runs
        // later on the main looper, not during this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
