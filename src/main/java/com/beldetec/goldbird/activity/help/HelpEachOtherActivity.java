/*
 * Hosts a four-tab help list in which tapping a tab highlights its label and underline and swaps
 * in one fragment inside the R.id.content container; two icons open the search and add screens.
 * currentCheckedId records the selected tab's layout id and starts at -1, so initData can tell a
 * first run from a later call and select the first tab only once. changeFragment keeps each tab's
 * fragment added to the fragment manager, tagged with the decimal string of its tab's layout id.
 * It switches tabs by hiding and showing rather than replacing, so a fragment is created at most
 * once per tag while the manager keeps it.
 */
package com.beldetec.goldbird.activity.help;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.fragment.help.HelpCancelFragment;
import com.beldetec.goldbird.fragment.help.HelpPlazaFragment;
import com.beldetec.goldbird.fragment.help.HelpPublishFragment;
import com.beldetec.goldbird.fragment.help.HelpReceiveFragment;

import java.util.List;

/**
 * - "互帮互助列表"页面
 */
public class HelpEachOtherActivity extends BaseActivity {

    /**
     * Each tab has a label and an underline view; onViewClicked darkens the chosen label and
     * paints its underline green, while the other three get the light label color and a
     * transparent underline.
     */
    @BindView(R.id.textView_tab_1)
    TextView textViewTab1;
    @BindView(R.id.view_tab_1)
    View viewTab1;
    @BindView(R.id.textView_tab_2)
    TextView textViewTab2;
    @BindView(R.id.view_tab_2)
    View viewTab2;
    @BindView(R.id.textView_tab_3)
    TextView textViewTab3;
    @BindView(R.id.view_tab_3)
    View viewTab3;
    @BindView(R.id.textView_tab_4)
    TextView textViewTab4;
    @BindView(R.id.view_tab_4)
    View viewTab4;

    /**
     * Layout id of the selected tab, or -1 before any tab has been selected.
     */
    private int currentCheckedId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("互帮互助");
    }

    /**
     * Only loads the first tab's fragment; the label and underline colors stay as inflated until a
     * tab is tapped.
     */
    @Override
    public void initData() {
        // If initData runs again after a tab has been chosen, this check leaves that choice alone.
        if (currentCheckedId == -1) {
            currentCheckedId = R.id.linearLayout_tab_1;
            changeFragment(currentCheckedId);
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_help_each_other;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * One handler serves six views and branches on the clicked view's id; an id not listed falls
     * to the default case and does nothing.
     */
    @OnClick({R.id.linearLayout_tab_1, R.id.linearLayout_tab_2, R.id.linearLayout_tab_3, R.id.linearLayout_tab_4, R.id.imageView_add, R.id.imageView_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_search: {
                goActivity(HelpSearchActivity.class);
            }
            break;
            case R.id.imageView_add: {
                goActivity(HelpAddActivity.class);
            }
            break;
            // Tapping the tab that is already selected still recolors it and calls changeFragment,
            // which then finds its fragment visible and changes nothing.
            case R.id.linearLayout_tab_1: {
                textViewTab1.setTextColor(getResources().getColor(R.color.text_black));
                textViewTab2.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab3.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab4.setTextColor(getResources().getColor(R.color.text_black_light));

                viewTab1.setBackgroundColor(getResources().getColor(R.color.green));
                viewTab2.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab3.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab4.setBackgroundColor(getResources().getColor(R.color.transparent));

                currentCheckedId = R.id.linearLayout_tab_1;
                changeFragment(currentCheckedId);
            }
            break;
            case R.id.linearLayout_tab_2: {
                textViewTab1.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab2.setTextColor(getResources().getColor(R.color.text_black));
                textViewTab3.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab4.setTextColor(getResources().getColor(R.color.text_black_light));

                viewTab1.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab2.setBackgroundColor(getResources().getColor(R.color.green));
                viewTab3.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab4.setBackgroundColor(getResources().getColor(R.color.transparent));

                currentCheckedId = R.id.linearLayout_tab_2;
                changeFragment(currentCheckedId);
            }
            break;
            case R.id.linearLayout_tab_3: {
                textViewTab1.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab2.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab3.setTextColor(getResources().getColor(R.color.text_black));
                textViewTab4.setTextColor(getResources().getColor(R.color.text_black_light));

                viewTab1.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab2.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab3.setBackgroundColor(getResources().getColor(R.color.green));
                viewTab4.setBackgroundColor(getResources().getColor(R.color.transparent));

                currentCheckedId = R.id.linearLayout_tab_3;
                changeFragment(currentCheckedId);
            }
            break;
            case R.id.linearLayout_tab_4: {
                textViewTab1.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab2.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab3.setTextColor(getResources().getColor(R.color.text_black_light));
                textViewTab4.setTextColor(getResources().getColor(R.color.text_black));

                viewTab1.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab2.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab3.setBackgroundColor(getResources().getColor(R.color.transparent));
                viewTab4.setBackgroundColor(getResources().getColor(R.color.green));

                currentCheckedId = R.id.linearLayout_tab_4;
                changeFragment(currentCheckedId);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Shows the fragment for checkedId and hides the rest in one transaction. For example, with
     * the plaza tab showing, a tap on the third tab hides the plaza fragment, finds no fragment
     * tagged with the third tab's id, creates a HelpReceiveFragment, adds it under that tag and
     * commits. A later tap on the first tab hides it again and shows the existing plaza fragment
     * without creating a new one.
     */
    private void changeFragment(int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The manager's list holds the fragments it currently knows, so the earlier tabs'
        // fragments are all checked; only visible ones with a different tag are queued for hiding.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (!fragment.getTag().equals(String.valueOf(checkedId)) && fragment.isVisible()) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }

        // The tag is the tab's layout id in decimal, so the lookup here and the add below must use
        // the same conversion, or the existing fragment will not be found and a second one will be
        // added.
        String tag = String.valueOf(checkedId);
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
        // With no fragment under this tag yet, build the one for this tab; an id outside the four
        // tabs leaves fragment null, and nothing is added or committed.
        if (fragmentByTag == null) {
            Fragment fragment = null;

            switch (checkedId) {
                case R.id.linearLayout_tab_1: {
                    fragment = new HelpPlazaFragment();
                }
                break;
                case R.id.linearLayout_tab_2: {
                    fragment = new HelpPublishFragment();
                }
                break;
                case R.id.linearLayout_tab_3: {
                    fragment = new HelpReceiveFragment();
                }
                break;
                case R.id.linearLayout_tab_4: {
                    fragment = new HelpCancelFragment();
                }
                break;
                default:
                    break;
            }

            // Committing here also applies the hides queued above.
            if (fragment != null && !fragment.isAdded()) {
                fragmentTransaction.add(R.id.content, fragment, tag);
                fragmentTransaction.commit();
            }
        } else if (!fragmentByTag.isVisible()) {
            // The fragment exists but is hidden, so show it and commit together with the queued
            // hides; when it is already visible neither branch commits, and the transaction, hides
            // included, is dropped.
            fragmentTransaction.show(fragmentByTag);
            fragmentTransaction.commit();
        }
    }
}
