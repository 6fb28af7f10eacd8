/*
 * Robolectric tests that start the app through its manifest launcher, switch screens with the two
 * buttons, and check which fragment sits in the container and what each category tab's list shows.
 * The launch and shown helpers are public and static so HomeFragmentTest can start the app the
 * same way.
 */
package rennozo.li.com.garbagesortinghelper;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rennozo.li.com.garbagesortinghelper.fragment.HomeFragment;
import rennozo.li.com.garbagesortinghelper.fragment.SortFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher, as the launcher does. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // Resolves the activity the manifest marks as the launcher. Android returns null when none
        // is declared, and the next line then throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("rennozo.li.com.garbagesortinghelper");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Setup drives the activity through create, start, post-create, resume and visible, so its
        // views and first fragment exist on return.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    public static Fragment shown(Activity activity) {
        // Gives the fragment currently attached to the container, or null if none is.
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // The click runs the listener at once, but its fragment commit is posted to the main
        // looper, so idling executes it before the caller checks the screen.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startsOnSearchReachesCategoriesAndComesBack() throws Exception {
        Activity activity = launch().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertNotNull(activity.findViewById(R.id.home_find_edit));

        tap(activity, R.id.sort_button);
        assertTrue(shown(activity) instanceof SortFragment);
        assertNotNull(activity.findViewById(R.id.tablayout));

        tap(activity, R.id.home_button);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertNotNull(activity.findViewById(R.id.home_find_edit));
    }

    @Test
    public void categoryScreenShowsEachTabsHeaderAndItems() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity activity = controller.get();
        tap(activity, R.id.sort_button);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // The arrays are indexed by tab position: name, header image, item count excluding the
        // header, first item's text and icon.
        String[] names = {"可回收垃圾", "有害垃圾", "干垃圾", "湿垃圾"};
        int[] headers = {R.drawable.kehuishoulj, R.drawable.youhailj, R.drawable.ganlj, R.drawable.shilaj};
        int[] counts = {10, 13, 11, 29};
        String[] firstItems = {"铁皮罐头", "充电电池", "纸巾", "剩饭剩菜"};
        int[] icons = {R.drawable.ke1, R.drawable.you1, R.drawable.chu1, R.drawable.qi1};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            assertList(activity, headers[i], counts[i], firstItems[i], icons[i]);
        }

        // Coming back, whether from another screen or from another app, shows four tabs again,
        // with the recyclable list.
        tap(activity, R.id.home_button);
        // Leaving and returning builds a new category fragment. The pause and resume then imitate
        // switching to another app and back, and the tab count must still be four.
        tap(activity, R.id.sort_button);
        controller.pause().resume();
        tabs = activity.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertList(activity, R.drawable.kehuishoulj, 10, "铁皮罐头", R.drawable.ke1);
    }

    private static void assertList(Activity activity, int header, int count, String firstItem, int icon) {
        // Idling first lets the tab switch rebuild and lay out the list. Before that, the view
        // holders looked up below may not exist.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyleview);
        // The header occupies position 0, so for the recyclable tab the adapter holds 1 + 10 = 11
        // entries.
        assertEquals(1 + count, list.getAdapter().getItemCount());
        // The header is added as a bare view, so its holder's item view is the image itself.
        ImageView headerView = (ImageView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(header, shadowOf(headerView.getDrawable()).getCreatedFromResId());
        // Position 1 is the first data item, right after the header.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(firstItem, ((TextView) row.itemView.findViewById(R.id.recyleview_text)).getText().toString());
        ImageView image = row.itemView.findViewById(R.id.recyleview_image);
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
