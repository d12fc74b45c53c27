/*
 * Base for Robolectric tests of MainActivity. A class-wide hook starts the stub server once.
 * open() builds the activity through its lifecycle, then takes the WebView that is the first child
 * of ll_content and the JavaScript object registered on it as "seldatix". close() tears the
 * activity down after each test. Subclasses must call open() before touching page, bridge or
 * lastJs().
 */
package com.seldatix.eilearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.seldatix.eilearn.fragment.AndroidInterface;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.StubServer;

/** MainActivity with its page and the page's bridge, as the page would call it; the stand-ins running. */
abstract class MainScreenTestBase {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected WebView page;
    protected AndroidInterface bridge;

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.start();
    }

    @After
    public void close() {
        // Null when a test never called open(), so there is nothing to destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        page = (WebView) ((ViewGroup) activity.findViewById(R.id.ll_content)).getChildAt(0);
        bridge = (AndroidInterface) shadowOf(page).getJavascriptInterface("seldatix");
    }

    protected String lastJs() {
        // String.valueOf turns a missing evaluation into the text "null" rather than null, so
        // string assertions on it never throw.
        return String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
    }
}
