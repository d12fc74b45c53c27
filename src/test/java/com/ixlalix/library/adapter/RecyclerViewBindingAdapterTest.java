/*
 * Uses SkuListAdapter as a concrete binding adapter to check two things. A recording observer
 * traces which data calls notify observers, and clicks on rows and child views show how they are
 * routed between the item listeners and the binding listener.
 */
package com.ixlalix.library.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalix.taobao.R;
import com.ixlalix.taobao.databinding.LayoutYqzTaobaoRecyclerItemViewBinding;
import com.ixlalix.taobao.model.Sku;
import com.ixlalix.taobao.recycler.SkuListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewBindingAdapterTest {

    private final List<String> events = new ArrayList<>();

    private SkuListAdapter adapter(int rows) {
        List<Sku> data = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            data.add(new Sku());
        }
        // The activity is only created, not set up, because the adapter just needs a context here.
        SkuListAdapter adapter = new SkuListAdapter(Robolectric.buildActivity(Activity.class).get(), data);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("changed");
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("removed " + start + "+" + count);
            }
        });
        return adapter;
    }

    @Test
    public void dataOperationsNotifyOnlyValidChanges() {
        SkuListAdapter adapter = adapter(3);
        // Trace from 3 rows: appending 2 gives inserted 3+2 and 5 rows, and a null list changes
        // nothing. Inserting at 5, the end, gives inserted 5+1 and 6 rows, while inserting at 7 is
        // past the end and ignored. remove(6) is out of range and ignored, remove(0) gives removed
        // 0+1 and 5 rows, and removeUpdate(9) is ignored.
        adapter.appendData(Arrays.asList(new Sku(), new Sku()));
        adapter.appendData((List<Sku>) null);
        adapter.insertData(5, new Sku());
        adapter.insertData(7, new Sku());
        adapter.remove(6);
        adapter.remove(0);
        adapter.removeUpdate(9);
        assertEquals(Arrays.asList("inserted 3+2", "inserted 5+1", "removed 0+1"), events);
        assertEquals(5, adapter.getItemCount());
        // An out-of-range position returns null instead of throwing, and with no marked row the
        // marked item is null too.
        assertNull(adapter.getItem(5));
        assertNull(adapter.getMarkedPositionItem());
        adapter.clearData();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void clicksReachItemOrBindingListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkuListAdapter adapter = adapter(2);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        adapter.setBindingAdapterListener(new SimpleRecyclerBindingAdapterListener<LayoutYqzTaobaoRecyclerItemViewBinding>() {
            @Override
            public void onClickEvent(int position, int viewId, LayoutYqzTaobaoRecyclerItemViewBinding binding) {
                events.add("binding " + position + (viewId == R.id.button_promote ? " promote" : " row"));
            }
        });
        View row = list.getChildAt(1);
        row.performClick();
        row.findViewById(R.id.button_promote).performClick();
        // Once an item click listener is set, a row tap goes to it instead of the binding
        // listener, while the promote button still goes to the binding listener.
        adapter.setOnItemClickListener((view, position) -> events.add("item " + position));
        row.performClick();
        row.findViewById(R.id.button_promote).performClick();
        assertEquals(Arrays.asList("binding 1 row", "binding 1 promote", "item 1", "binding 1 promote"), events);

        // A row inserted above, not yet laid out: the tapped row is at position 2, which no row
        // has been bound at.
        events.clear();
        // The observer is told of the insert at once, which is why inserted 0+1 comes first in the
        // events.
        adapter.insertData(0, new Sku());
        // The long-click listener follows the same position rule as the item click listener.
        adapter.setOnItemLongClickListener((view, position) -> events.add("long " + position));
        row.performClick();
        row.performLongClick();
        // Both listeners report 2, so the position is read at tap time, not stored when the row
        // was bound.
        assertEquals(Arrays.asList("inserted 0+1", "item 2", "long 2"), events);
    }
}
