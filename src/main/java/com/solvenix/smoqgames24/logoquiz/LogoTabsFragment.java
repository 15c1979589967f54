/*
 * Hosts a ViewPager whose page count, start page and page fragments all come from a LogoTabsHost,
 * over a fixed background and a hint count bar. Pages are supplied by a FragmentStatePagerAdapter
 * on the child fragment manager, so they are nested inside this fragment.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.game.BaseFragment;

import com.smoqgames.belvelin24.R;

public class LogoTabsFragment extends BaseFragment {


    /**
     * Set only through newInstance; every method below reads the host from it.
     */
    protected LogoTabsHost presenter;

    private ViewPager pager;


    public static LogoTabsFragment newInstance(LogoTabsHost logoTabsHost) {
        LogoTabsFragment fragment = new LogoTabsFragment();
        fragment.presenter = logoTabsHost;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater,
                                      ViewGroup containerView) {

        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(
                R.layout.fragment_logos_tabs, containerView, false);

        return rootView;
    }

    @Override
    protected void setupViews() {
        pager = (ViewPager) rootView
                .findViewById(R.id.viewpager);

        ((ImageView) rootView.findViewById(R.id.background))
                .setImageResource(R.drawable.tlotest);

        // Set Up Adapter And Views
        LogoTabsPagerAdapter logoTabsPagerAdapter = new LogoTabsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(logoTabsPagerAdapter);


        // Set after the adapter is attached, because ViewPager limits the current item to the
        // pages its adapter reports.
        pager.setCurrentItem(presenter.getStartPage());

        View rootHintView=rootView.findViewById(R.id.hint_top_bar);
        ((ImageView)rootHintView.findViewById(R.id.suchCoinsIco)).setImageResource(R.drawable.hint_icon);
        updateHintCount(rootHintView);
    }

    /**
     * Reads the count from the host on every call, so calling it again refreshes the number shown.
     */
    public void updateHintCount(View rootHintView) {
        ((TextView) rootHintView.findViewById(R.id.suchCoinsCount)).setText(String.valueOf(presenter.getHintCount()));
    }

    public interface LogoTabsHost {
        int getPageCount();
        int getStartPage();

        Fragment createPage(int i);
        int getHintCount();
    }



    /**
     * An inner class, so each call reads the enclosing fragment's presenter.
     */
    class LogoTabsPagerAdapter extends FragmentStatePagerAdapter {

        public LogoTabsPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }

        @Override
        public int getCount() {
            return presenter.getPageCount();
        }

        @Override
        public Fragment getItem(int i) {
            // Asks the host for a new fragment each time a page is needed.
            // FragmentStatePagerAdapter may destroy off-screen pages and request them again later.
            return presenter.createPage(i);
        }


    }
}
