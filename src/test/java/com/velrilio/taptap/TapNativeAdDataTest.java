/*
 * Robolectric tests that wrap a TapFeedAd in TapNativeAdData and check what the wrapper reports
 * and does. The helper ad builds every wrapper from the same title, description, icon and
 * ComplianceInfo, so tests differ only in image mode and images. One test renders through a
 * WMNativeAdRender into a container, binds clicks, and checks the listener events and the activity
 * that was started. The others check how image mode maps to pattern type and which images and URLs
 * the lists keep.
 */
package com.velrilio.taptap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tapsdk.tapad.ComplianceInfo;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapFeedAd;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapNativeAdDataTest {

    /**
     * The fourth argument is the URL the first test expects to be opened when the logo is clicked.
     */
    private static final ComplianceInfo APP = new ComplianceInfo("TapTap", "2.1", "易玩", "https://tap.example/privacy", "https://tap.example/perm", "https://tap.example/desc");

    private static TapNativeAdData ad(int imageMode, ImageInfo... images) {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        TapFeedAd feedAd = new TapFeedAd("新游上线", "限时礼包", "https://tap.example/icon.png", imageMode, Arrays.asList(images), APP);
        // The 27 passed to WMCustomNativeAdapter is the placement id the first test expects in the
        // exposure event, "shown 27".
        return new TapNativeAdData(new TapAdNative(activity), feedAd, new WMCustomNativeAdapter(27));
    }

    /** The README's example: render a feed ad into a container and tap it. */
    @Test
    public void feedAdRendersIntoContainerAndReportsShowAndClick() {
        // setup() takes this activity through create, start and resume, so it can host the
        // container and record the activities it starts; the activity inside ad() is only created.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapNativeAdData adData = ad(1, new ImageInfo("https://tap.example/1.png", 690, 388));
        List<String> events = new ArrayList<>();
        adData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADExposed(AdInfo adInfo) {
                events.add("shown " + adInfo.getPlacementId());
            }

            @Override
            public void onADClicked(AdInfo adInfo) {
                events.add("clicked");
            }
        });
        WMNativeAdContainer container = new WMNativeAdContainer(activity);
        adData.connectAdToView(activity, container, new WMNativeAdRender() {
            @Override
            public View createView(Context context, int adPatternType) {
                return new TextView(context);
            }

            @Override
            public void renderAdView(View view, WMNativeAdData data) {
                ((TextView) view).setText(data.getTitle() + " " + data.getAdPatternType());
            }
        });
        // connectAdToView must add the view from createView as the container's first child, filled
        // by renderAdView with the title and pattern type 2, which is what image mode 1 gives.
        TextView rendered = (TextView) container.getChildAt(0);
        assertEquals("新游上线 2", rendered.getText().toString());
        View logo = new View(activity);
        adData.bindViewForInteraction(activity, container, Collections.singletonList(rendered), null, logo);
        rendered.performClick();
        // The list is checked only after the click, so it must hold exactly one exposure followed
        // by one click, in that order.
        assertEquals(Arrays.asList("shown 27", "clicked"), events);
        logo.performClick();
        assertEquals("https://tap.example/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void patternTypeFollowsImageMode() {
        // Image mode 1 gives 2, mode 2 gives 4 and mode 3 gives 0; no images are needed for this
        // mapping.
        assertEquals(2, ad(1).getAdPatternType());
        assertEquals(4, ad(2).getAdPatternType());
        assertEquals(0, ad(3).getAdPatternType());
    }

    @Test
    public void imageListsSkipMissingEntriesAndUrls() {
        TapNativeAdData adData = ad(2, new ImageInfo("https://tap.example/1.png", 1, 1), null, new ImageInfo("", 1, 1));
        // Of the three entries (a valid one, a null and one with an empty URL), only two are kept,
        // with the valid one first.
        assertEquals(2, adData.getImageList().size());
        assertEquals("https://tap.example/1.png", ((TapImage) adData.getImageList().get(0)).getImageUrl());
        // With no images, getImageList gives null rather than an empty list; getImageUrlList below
        // drops the entry whose URL is empty.
        assertNull(ad(2).getImageList());
        assertEquals(Collections.singletonList("https://tap.example/1.png"),
                ad(2, new ImageInfo("https://tap.example/1.png", 1, 1), new ImageInfo("", 1, 1)).getImageUrlList());
    }
}
