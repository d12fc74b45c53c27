/*
 * Runs the promotion module on Robolectric against the stub server. It covers the start entry
 * opening the product list, the list loading promotions and launching a link, the failure and
 * empty paths, the web page activity with its geolocation prompt, and the location manager with no
 * usable provider. Tests that need a loaded list wait with Await, because the results arrive after
 * setup returns.
 */
package com.ixlalix.didi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telsanor.union.models.PromotionModel;
import com.ixlalix.didi.activity.ProductListActivity;
import com.ixlalix.didi.manager.YQZLocationManager;
import com.ixlalix.didi.recycler.ProductAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import helpers.Await;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DidiTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.start();
    }

    @After
    public void restore() {
        // One test changes the stub's keys; resetting after every test stops that change from
        // breaking the others.
        StubServer.DIDI.setAccessKey("YOUR_APP_KEY", "YOUR_ACCESS_KEY");
    }

    private ProductListActivity open() {
        DiDiSDK.start(app);
        // start() only fires an intent. The test takes that intent from the shadow and builds the
        // activity from it, and setup() brings the activity to resumed.
        return Robolectric.buildActivity(ProductListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static String title(RecyclerView list, int row) {
        // row is an index among the laid-out child views, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void listShowsPromotionsWithLinkAndPoster() {
        ProductListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Loading is asynchronous, so the test waits until rows are laid out before reading them.
        Await.until(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("打车立减券", title(list, 0));
        assertEquals("加油满减", title(list, 2));
        // The loading view is hidden once the results have arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        // Tapping the first row's promote button starts a view intent whose data is the
        // promotion's link with its source id added as a query parameter.
        list.getChildAt(0).findViewById(R.id.button_promote).performClick();
        assertEquals("https://v.didi.cn/p/dsi_101_6800000000?source_id=src_101",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedQueryShowsEmptyView() {
        // With the stub expecting a different access key the query fails, and the list shows its
        // empty view instead of rows.
        StubServer.DIDI.setAccessKey("YOUR_APP_KEY", "another key");
        ProductListActivity activity = open();
        Await.until(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void promoteWithoutLinkFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PromotionModel model = new PromotionModel();
        model.setActivityName("无链接活动");
        list.setAdapter(new ProductAdapter(Collections.singletonList(model)));
        activity.setContentView(list);
        // Idling lets the list lay out, so a first row exists to click.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).findViewById(R.id.button_promote).performClick();
        // A model with no link shows the failure toast instead of starting anything.
        assertEquals("跳转失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageLoadsItsUrlWithTitle() {
        DidiWebPageActivity.start(app, "https://v.didi.cn/p/dsi_101_6800000000");
        DidiWebPageActivity activity = Robolectric.buildActivity(DidiWebPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The WebView is read as the container's first child.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.webView_container)).getChildAt(0);
        assertEquals("https://v.didi.cn/p/dsi_101_6800000000", shadowOf(webView).getLastLoadedUrl());
        assertEquals("滴滴", ((TextView) activity.findViewById(R.id.title_default_title)).getText().toString());

        List<String> answers = new ArrayList<>();
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://v.didi.cn/",
                (origin, allow, retain) -> answers.add(origin + " " + allow));
        // Showing the prompt does not answer it; the callback waits for the user's choice in the
        // dialog.
        assertEquals(Collections.emptyList(), answers);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the dialog's negative button is clicked, idling delivers the answer: the origin
        // with permission refused.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("https://v.didi.cn/ false"), answers);
    }

    @Test
    public void locationWithOnlyThePassiveProviderReportsNoFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, true);
        List<YQZLocationManager.YQZLocation> results = new ArrayList<>();
        // The callback has already run when getLocation returns, since results is checked without
        // idling. Its single null means that a passive-only setup gives no fix.
        YQZLocationManager.getInstance().getLocation(app, results::add);
        assertEquals(Collections.singletonList(null), results);
    }
}
