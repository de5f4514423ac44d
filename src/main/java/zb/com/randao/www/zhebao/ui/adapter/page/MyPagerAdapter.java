/*
 * Drives a three-page guide pager. The adapter creates one GuidePageFragment per position and
 * passes it the index and whether it is the final page. Each fragment reads both values back from
 * its arguments and uses the index to pick its background color and image from the shared static
 * arrays. Only the final page shows the start button, which opens MainActivity and finishes the
 * hosting activity.
 */
package zb.com.randao.www.zhebao.ui.adapter.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.MainActivity;

/**
 * 引导页的三页。最后一页有"立即体验"按钮，点击进入首页并关闭引导页。
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * 每页的背景色和占位图，页数即数组长度
     */
    private static final int[] PAGE_COLORS = {R.color.white, R.color.col_333, R.color.col_9999};
    /**
     * Indexed by the same position as PAGE_COLORS, so it must hold at least as many entries as
     * PAGE_COLORS, whose length getCount returns.
     */
    private static final int[] PAGE_IMAGES = {R.mipmap.home_icon_se, R.mipmap.shopping_icon_se, R.mipmap.my_icon_se};

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The last-page flag is computed here from getCount; with three pages only position 2 gets
        // true.
        return GuidePageFragment.newInstance(position, position == getCount() - 1);
    }

    @Override
    public int getCount() {
        return PAGE_COLORS.length;
    }

    /**
     * 引导页的一页
     */
    public static class GuidePageFragment extends Fragment {

        private static final String KEY_POSITION = "position";
        private static final String KEY_LAST = "isLast";

        /**
         * Kept public and empty because the framework recreates fragments through it, and then
         * relies on the arguments Bundle to restore the position and the flag.
         */
        public GuidePageFragment() {
        }

        public static GuidePageFragment newInstance(int position, boolean isLast) {
            GuidePageFragment fragment = new GuidePageFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_POSITION, position);
            args.putBoolean(KEY_LAST, isLast);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.guide_page_item, container, false);
            int position = getArguments().getInt(KEY_POSITION);
            boolean isLast = getArguments().getBoolean(KEY_LAST);

            view.setBackgroundColor(getResources().getColor(PAGE_COLORS[position]));
            ((ImageView) view.findViewById(R.id.guide_page_item_img)).setImageResource(PAGE_IMAGES[position]);

            View start = view.findViewById(R.id.guide_page_item_start);
            if (isLast) {
                start.setVisibility(View.VISIBLE);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing the guide activity after starting MainActivity takes the guide
                        // off the back stack.
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }
                });
            } else {
                start.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
