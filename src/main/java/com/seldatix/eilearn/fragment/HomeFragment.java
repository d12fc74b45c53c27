/*
 * Shows one tab's title: newInstance stores the tab number in the arguments, which survive when
 * the fragment is recreated, and onCreateView reads it back to pick from TITLES.
 */
package com.seldatix.eilearn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldatix.eilearn.R;
import com.seldatix.eilearn.presenter.HomeFragmentPresenter;

/**
 * A tab's page: fragment_home showing the tab's name.
 */
public class HomeFragment extends Fragment implements HomeFragmentPresenter.View {

    private static final String[] TITLES = {"首页", "聊天", "免费短剧", "我的"};

    private HomeFragmentPresenter presenter;

    public static HomeFragment newInstance(int tab) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new HomeFragmentPresenter(this);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(TITLES[requireArguments().getInt("tab")]);
        return view;
    }
}
