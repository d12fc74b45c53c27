package com.ixlalix.pinduoduo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalix.pinduoduo.activity.ProductListActivity;
import com.ixlalix.pinduoduo.manager.YQZLocationManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import helpers.Await;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.start();
    }

    @After
    public void restore() {
        StubServer.PDD.setSecret("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        StubServer.PDD.setBind("YOUR_PID", 1);
    }

    private ProductListActivity open() {
        PDDSDK.start(app);
        return Robolectric.buildActivity(ProductListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private RecyclerView rows(ProductListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Await.until(() -> list.getChildCount() > 0);
        return list;
    }

    private Intent promoteFirstRow() {
        rows(open()).getChildAt(0).findViewById(R.id.button_promote).performClick();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listShowsGoodsFromGateway() {
        ProductListActivity activity = open();
        View row = rows(activity).getChildAt(0);
        assertEquals(20, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("农家土鸡蛋30枚", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("$4", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
        assertEquals("$5.5", ((TextView) rows(activity).getChildAt(1).findViewById(R.id.item_price)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void loadMoreAddsTheNextPageAndRefreshShowsTheFirstAlone() {
        ProductListActivity activity = open();
        RecyclerView list = rows(activity);
        SmartRefreshLayout layout = activity.findViewById(R.id.swipeRefreshLayout);
        layout.autoLoadMore();
        Await.until(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(20, StubServer.PDD.lastOffset);
        Await.until(() -> layout.getState() == RefreshState.None);
        layout.autoRefresh();
        Await.until(() -> list.getAdapter().getItemCount() != 30);
        assertEquals(0, StubServer.PDD.lastOffset);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("农家土鸡蛋30枚", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void failedLoadShowsEmptyView() {
        StubServer.PDD.setSecret("YOUR_CLIENT_ID", "another secret");
        ProductListActivity activity = open();
        Await.until(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void promoteWithBoundPidOpensPromotionLink() {
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_sign=E9_2x0001&pid=YOUR_PID&search_id=search-YOUR_PID-0",
                promoteFirstRow().getDataString());
    }

    @Test
    public void promoteWithUnboundPidOpensRegistrationLink() {
        StubServer.PDD.setBind("YOUR_PID", 0);
        assertEquals("https://mobile.yangkeduo.com/duo_register.html?pid=YOUR_PID", promoteFirstRow().getDataString());
    }

    @Test
    public void promoteWithoutLinkFails() {
        ApiRequest.sendGetReferralLinkRequest(app, "search-YOUR_PID-0", "no-such-goods");
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("跳转失败", ShadowToast.getTextOfLatestToast());

        // Links, but no app to open either of them.
        ShadowToast.reset();
        shadowOf(app).checkActivities(true);
        ApiRequest.sendGetReferralLinkRequest(app, "search-YOUR_PID-0", "E9_2x0001");
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("跳转失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationIsReportedOnceWhenTwoProvidersAnswer() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        List<YQZLocationManager.YQZLocation> results = new ArrayList<>();
        YQZLocationManager.getInstance().getLocation(app, results::add);
        shadowOf(locationManager).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        shadowOf(locationManager).simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
    }
}
