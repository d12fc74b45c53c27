/*
 * Checks three separate things under Robolectric: MainActivityOld's four-tab bottom bar and its
 * pager, the old activity's two-press back-key exit, and the progress notification
 * NotificationUtils posts. Each test builds what it needs. Two tests first undo static state left
 * in the shared JVM by earlier tests: the route in MApplication.url and the manager cached inside
 * NotificationUtils.
 */
package com.seldatix.eilearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seldatix.eilearn.utils.NotificationUtils;
import com.seldatix.eilearn.widget.bottombar.BottomBarItem;
import com.seldatix.eilearn.widget.bottombar.BottomBarLayout;

import helpers.Exits;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldMainAndNotificationTest {

    @Test
    public void fourTabsShowAndATapSwitchesThePage() {
        MainActivityOld activity = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        BottomBarLayout bar = activity.findViewById(R.id.bbl);
        assertEquals(4, bar.getChildCount());
        String[] titles = {"首页", "聊天", "免费短剧", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) bar.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        BottomBarItem playlet = bar.getItem(2);
        playlet.performClick();
        // Runs the work the tap posted to the main looper, so the pager position and the selected
        // state are final before they are checked.
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(playlet.isSelected());
        // FragmentPagerAdapter tags the fragments it adds as "android:switcher:<pager
        // id>:<position>". Position 2 is the tab just tapped, so this is the page the tap brought
        // up.
        android.view.View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":2").getView();
        assertEquals("免费短剧", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void backKeyInAFreshProcessAsksAgainThenExits() throws Exception {
        // MApplication defined afresh: the route a new process starts with, whatever earlier tests set.
        byte[] code = MApplication.class.getResourceAsStream("MApplication.class").readAllBytes();
        // Defining the same class bytes in a child loader makes a distinct class whose static
        // initializer runs again when its field is first read. The url read from it is therefore
        // the start value, which is copied into the shared MApplication.url.
        Class<?> fresh = new ClassLoader(MApplication.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(MApplication.class.getName(), code, 0, code.length);
            }
        }.define();
        MApplication.url = (String) fresh.getField("url").get(null);
        MainActivityOld activity = Robolectric.buildActivity(MainActivityOld.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast. The second press goes through Exits.exitsOn, whose
        // result the assertion requires to be true.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(Exits.exitsOn(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
    }

    @Test
    public void progressNotificationIsPostedOnItsChannel() throws Exception {
        java.lang.reflect.Field cached = NotificationUtils.class.getDeclaredField("manager");
        cached.setAccessible(true);
        // Cleared so showNotification fetches the manager again from the current application, the
        // one whose shadow is read at the getNotification(7) check.
        cached.set(null, null); // the app's manager from an earlier test's application
        // The id 7, the channel "download" and the progress 50 out of 100 passed here are exactly
        // what the assertions below read back.
        NotificationUtils.showNotification("亿启赚", "下载中", 7, "download", 50, 100);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("download", notification.getChannelId());
        assertEquals(50, notification.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        // The channel with id "download" must be the first one registered on this manager.
        assertEquals("download", shadowOf(manager).getNotificationChannels().get(0).getId());
    }
}
