/*
 * Older tabbed main screen that takes no presenter. initViews builds a ViewPager filled by
 * MainTabAdapter with four tabs and a bottom bar with one item per tab, linked so that taps and
 * swipes follow each other. The back key uses the same root-route double-press exit as
 * MainActivity, reading MApplication.url.
 */
package com.seldatix.eilearn;

import android.view.KeyEvent;
import android.view.View;

import com.seldatix.common.base.BaseActivity;
import com.seldatix.eilearn.adapter.MainTabAdapter;
import com.seldatix.eilearn.databinding.ActivityOldMainBinding;
import com.seldatix.eilearn.widget.bottombar.BottomBarItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivityOld extends BaseActivity {
    private ActivityOldMainBinding binding;
    private MainTabAdapter mAdapter;
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;

    @Override
    protected void initViews() {
        binding = ActivityOldMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initBarLayout();
    }

    /**
     * Overridden with an empty body, so the base class's status bar setup does not run for this
     * screen.
     */
    @Override
    protected void initStatusBar() {

    }

    /**
     * The same list of tab ids 0 to 3 feeds both the adapter and the bar. An offscreen limit of 3
     * keeps all four pages alive whichever tab is shown.
     */
    private void initBarLayout() {
        List<Integer> tabList = new ArrayList<>();
        tabList.add(0);
        tabList.add(1);
        tabList.add(2);
        tabList.add(3);
        mAdapter = new MainTabAdapter(getSupportFragmentManager(), tabList);
        binding.vpContent.setAdapter(mAdapter);
        binding.vpContent.setOffscreenPageLimit(3);
        // Bar items are added in list order. setViewPager links bar items to pages by position, so
        // this order must match the adapter's page order.
        for (int tab : tabList) {
            BottomBarItem.Builder builder = new BottomBarItem.Builder(mContext);
            //设置顶部间距
            builder.marginTop((int) getResources().getDimension(R.dimen.margin_5));
            //设置标题大小
            builder.titleTextSize(16);
            //设置正常标题颜色
            builder.titleNormalColor(R.color.color_aaaaaa);
            //设置选中标题颜色
            builder.titleSelectedColor(R.color.color_30c789);
            BottomBarItem item = new BottomBarItem(mContext);
            switch (tab) {
                case 0:
                    builder.selectedIcon(getResources().getDrawable(R.mipmap.icon_home));
                    builder.normalIcon(getResources().getDrawable(R.mipmap.icon_un_home));
                    builder.title("首页");
                    binding.bbl.addItem(item.create(builder));
                    break;
                case 1:
                    builder.selectedIcon(getResources().getDrawable(R.mipmap.icon_chat));
                    builder.normalIcon(getResources().getDrawable(R.mipmap.icon_un_chat));
                    builder.title("聊天");
                    binding.bbl.addItem(item.create(builder));
                    break;
                case 2:
                    builder.selectedIcon(getResources().getDrawable(R.mipmap.icon_playlet));
                    builder.normalIcon(getResources().getDrawable(R.mipmap.icon_un_playlet));
                    builder.title("免费短剧");
                    binding.bbl.addItem(item.create(builder));
                    break;
                case 3:
                    builder.selectedIcon(getResources().getDrawable(R.mipmap.icon_my));
                    builder.normalIcon(getResources().getDrawable(R.mipmap.icon_un_my));
                    builder.title("我的");
                    binding.bbl.addItem(item.create(builder));
                    break;
            }
        }
        binding.bbl.setViewPager(binding.vpContent);
        //选项卡切换的时候回调
        binding.bbl.setOnItemSelectedListener((itemView, position, flag) -> {
        });
    }

    /**
     * Returning null for the presenter and view classes means this activity uses no presenter.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unlike MainActivity, back on a non-root route does nothing, since there is no web history
     * here to step through.
     */
    public void exit() {
        Map<String, String> map = new HashMap<>();
        map.put("/", "");
        map.put("/pages/chat/chat", "");
        map.put("/pages/video/video", "");
        map.put("/pages/me/me", "");
        if (!map.containsKey(MApplication.url)) {
            return;
        }
        if (System.currentTimeMillis() - mBackPressed > TIME_EXIT) {
            toast(getResources().getString(R.string.str_click_exit_again));
            mBackPressed = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }
}
