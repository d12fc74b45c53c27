package com.ixlalix.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixlalix.oil.activity.OilAuthActivity;
import com.ixlalix.oil.activity.OilWebpageActivity;
import com.ixlalix.oil.http.DataCallBack;
import com.ixlalix.oil.model.DataResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helpers.Await;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.start();
    }

    private OilAuthActivity open(String userId) {
        OilSDK.start(app, userId);
        return Robolectric.buildActivity(OilAuthActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void authOpensWebPageWithUsersUrl() {
        OilAuthActivity auth = open("10001");
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(auth.isFinishing());
        OilWebpageActivity page = Robolectric.buildActivity(OilWebpageActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(R.id.webView_container)).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://open-e.newlink.com/h5/oil/index.html?userId=10001&secretCode="));
        assertEquals("加油", ((TextView) page.findViewById(com.ixlalix.library.R.id.title_default_title)).getText().toString());

        // A subclass of the screen finds its binding through the screen's own type argument.
        OilWebpageActivity subclassed = Robolectric.buildActivity(SubclassedWebpageActivity.class, intent).create().get();
        assertEquals(1, ((ViewGroup) subclassed.findViewById(R.id.webView_container)).getChildCount());
    }

    public static class SubclassedWebpageActivity extends OilWebpageActivity {
    }

    @Test
    public void refusedRequestShowsMessageAndCloses() {
        OilAuthActivity auth = open("99999");
        Await.until(auth::isFinishing);
        assertEquals("staff not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callbackReportsHttpErrorEmptyBodyAndRefusal() {
        List<String> failures = new ArrayList<>();
        DataCallBack<String> callBack = new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                failures.add("success " + data);
            }

            @Override
            public void onFailure(int code, String message) {
                failures.add(code + " " + message);
            }
        };
        DataResponse<String> refused = new DataResponse<>();
        refused.code = 403;
        refused.msg = "pencil check failed";
        callBack.onResponse(null, Response.error(502, ResponseBody.create("", MediaType.get("text/plain"))));
        callBack.onResponse(null, Response.success(null));
        callBack.onResponse(null, Response.success(refused));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("502 Response.error()", "-1 result is null", "403 pencil check failed"), failures);
    }
}
