package com.ixlalix.taobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.ixlalix.taobao.recycler.SkuListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import helpers.Await;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SkuListActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.start();
    }

    @After
    public void secret() {
        StubServer.TAOBAO.setSecret("YOUR_APP_KEY", "YOUR_APP_SECRET");
    }

    private SkuListActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        TBSDK.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SkuListActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsFirstPageFromServer() {
        SkuListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        TextView title = activity.findViewById(com.ixlalix.library.R.id.title_default_title);
        assertEquals("淘宝", title.getText().toString());
        TextView first = list.getChildAt(0).findViewById(R.id.item_title);
        assertEquals("纯棉短袖T恤", first.getText().toString());
    }

    @Test
    public void loadMoreAppendsNextPageUntilTotalCount() {
        SkuListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        SmartRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        assertEquals(false, noMoreData(refresh));
        refresh.autoLoadMore();
        Await.until(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(noMoreData(refresh));
    }

    private static boolean noMoreData(SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field field = com.scwang.smart.refresh.footer.ClassicsFooter.class.getDeclaredField("mNoMoreData");
            field.setAccessible(true);
            return field.getBoolean(refresh.getRefreshFooter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void errorResponseShowsSubCode() {
        StubServer.TAOBAO.setSecret("YOUR_APP_KEY", "another secret");
        open();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("isv.invalid-signature", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promoteOpensTaobaoClickUrl() {
        SkuListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        list.getChildAt(1).findViewById(R.id.button_promote).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("taobao://s.click.taobao.com/t?e=6002", intent.getDataString());
    }
}
