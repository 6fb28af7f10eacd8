/*
 * Tests the search screen against the local GarbageApi server, which answers the app's requests
 * through the http.proxy properties. Each test types or taps in the edit box, waits for the
 * loading dialog to close, then checks the result views, toasts, keyboard state and the names the
 * server received. The server must start before the app so its port can be set as the proxy port.
 */
package rennozo.li.com.garbagesortinghelper.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import garbageapi.GarbageApi;
import rennozo.li.com.garbagesortinghelper.MainActivityTest;
import rennozo.li.com.garbagesortinghelper.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private GarbageApi api;
    private HomeFragment home;
    private EditText edit;
    private InputMethodManager keyboard;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, read back by port().
        api = new GarbageApi(0);
        // Sends plain-HTTP requests that use the JVM's default proxy settings to the loopback
        // server, whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(api.port()));
        Activity activity = MainActivityTest.launch().get();
        home = (HomeFragment) MainActivityTest.shown(activity);
        edit = activity.findViewById(R.id.home_find_edit);
        keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @After
    public void tearDown() {
        // Clearing the properties keeps later tests in the same JVM from being routed to a stopped
        // server.
        api.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Types the name and presses Enter (down, then up), with the keyboard showing. */
    private void enter(String name) {
        edit.setText(name);
        // The keyboard is shown first so tests can check that a search hides it.
        keyboard.showSoftInput(edit, 0);
        // Both halves of the key press are sent, so the search fires whichever action the listener
        // reacts to.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps the edit box at x, as a finger does. */
    private void tapEdit(float x) {
        long now = SystemClock.uptimeMillis();
        // The arguments are down time, event time, action, x, y and meta state. The y value of 10
        // lies inside the box.
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** Waits, running the main looper, until the loading dialog is closed. */
    private void awaitReply() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tries at most 500 times, 10 ms apart (about 5 s). Each pass idles the main looper so
        // work posted there by the request's callback can close the dialog.
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }

    private void assertResult(String name, int image, String explain) {
        assertEquals(name, home.homeSearchName.getText().toString());
        // An image of 0 means no drawable is expected.
        if (image == 0) {
            assertNull(home.homeSearchImage.getDrawable());
        } else {
            assertEquals(image, shadowOf(home.homeSearchImage.getDrawable()).getCreatedFromResId());
        }
        assertEquals(explain, home.homeSearchExplain.getText().toString());
    }

    @Test
    public void enterSearchesAndShowsTheFirstEntry() throws Exception {
        enter("电池");
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        awaitReply();
        // Exactly one request, carrying the typed name. The server may return several matching
        // entries, but only the first one is shown.
        assertEquals(Collections.singletonList("电池"), api.received);
        assertResult("充电电池", R.drawable.youhailj, "小技巧：投放时请注意轻放；易破损的请连带包装或包裹后投放");
    }

    @Test
    public void unknownItemShowsNotFoundAndClearsTheResult() throws Exception {
        enter("西瓜");
        awaitReply();
        assertResult("西瓜皮", R.drawable.shilaj, "小技巧：沥干水分后再投放；有包装的应去除包装后投放");
        enter("月亮");
        awaitReply();
        // The not-found reply must replace the earlier result rather than leave it in place.
        assertResult("未收录", 0, "");
    }

    @Test
    public void blankInputShowsToastAndSendsNothing() throws Exception {
        enter("  ");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // Width - 1 is the rightmost pixel inside the box, where a tap counts as a search.
        tapEdit(edit.getWidth() - 1);
        // One toast comes from Enter and one from the tap, so blank input is refused both ways.
        assertEquals(2, ShadowToast.shownToastCount());
        // The pause gives any request that was wrongly started time to reach the server.
        Thread.sleep(100);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(api.received.isEmpty());
    }

    @Test
    public void tapOnTheSearchIconSearchesAndElsewhereDoesNot() throws Exception {
        edit.setText("报纸");
        // A tap in the middle only places the cursor and opens no dialog.
        tapEdit(edit.getWidth() / 2f);
        assertNull(ShadowDialog.getLatestDialog());
        keyboard.showSoftInput(edit, 0);
        tapEdit(edit.getWidth() - 1);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        awaitReply();
        assertEquals(Collections.singletonList("报纸"), api.received);
        assertResult("报纸", R.drawable.kehuishoulj, "小技巧：轻投轻放；清洁干燥，避免污染");
    }

    @Test
    public void failedRequestClosesTheDialogAndKeepsTheLastResult() throws Exception {
        enter("牙签");
        awaitReply();
        // With the server stopped, the next request fails. The dialog must still close, and the
        // previous result must remain.
        api.stop();
        enter("蛋壳");
        awaitReply();
        assertResult("牙签", R.drawable.ganlj, "小技巧：尽量沥干水分；难以辨识类别的生活垃圾投入干垃圾容器内");
    }

    @Test
    public void leavingTheScreenBeforeTheReplyClosesTheDialog() throws Exception {
        enter("电池");
        AppCompatActivity activity = (AppCompatActivity) home.getActivity();
        activity.findViewById(R.id.sort_button).performClick();
        // Runs the pending replace immediately, so the home fragment's view is destroyed while its
        // request is still in flight.
        activity.getSupportFragmentManager().executePendingTransactions();
        // A null name view shows the fragment released its views. The reply must then close the
        // dialog without touching them.
        assertNull(home.homeSearchName);
        awaitReply();
    }

    @Test
    public void tapOnTheBackgroundHidesTheKeyboard() {
        keyboard.showSoftInput(edit, 0);
        home.fatherLayout.performClick();
        // Idling lets any work posted by the click finish before the keyboard state is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
