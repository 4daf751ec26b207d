/*
 * A swipeable pager of zoomable photos with an "n/total" index label. initData reads a
 * PhotoDetailIntent from the "obj" extra, finds the chosen item in its list by equals, and opens
 * the pager at that item. A page listener keeps currentPosition and the label in step as the user
 * swipes. The inner MyImageAdapter builds each page: it inflates a PhotoView and loads either a
 * local file or a server path through Picasso.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.intent.FileDetailModel;
import com.beldetec.goldbird.intent.PhotoDetailIntent;
import com.beldetec.goldbird.view.ViewPagerFixed;

import java.util.List;

public class PhotoDetailActivity extends BaseActivity {

    @BindView(R.id.textView_index)
    TextView textViewIndex;
    @BindView(R.id.viewPager)
    ViewPagerFixed viewPager;

    /**
     * Zero-based index of the shown page; it stays 0 when the chosen object is not in the list, so
     * the pager then opens on the first photo.
     */
    private int currentPosition = 0;
    private List<FileDetailModel> fileDetailModels = null;
    private MyImageAdapter adapter = null;
    private PhotoDetailIntent photoDetailIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    @Override
    public void initData() {
        photoDetailIntent = (PhotoDetailIntent)getIntent().getSerializableExtra("obj");

        fileDetailModels = photoDetailIntent.getFileDetailModels();

        // A linear search by equals in which the first match wins. Example: list [a, b, c] with
        // object b gives currentPosition 1 and the label "2/3".
        for (int i = 0; i < fileDetailModels.size(); i ++){
            if (fileDetailModels.get(i).equals(photoDetailIntent.getObject())){
                currentPosition = i;
                break;
            }
        }

        adapter = new MyImageAdapter(fileDetailModels);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the page without the slide animation.
        viewPager.setCurrentItem(currentPosition, false);

        // The label is one-based: position 0 of 5 photos shows "1/5".
        textViewIndex.setText((currentPosition + 1) + "/" + fileDetailModels.size());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stored so the field always matches the page on screen after each swipe.
                currentPosition = position;
                textViewIndex.setText((currentPosition + 1) + "/" + fileDetailModels.size());

            }
        });

    }
    @Override
    public int getContentId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
    /**
     * Pages over the same list the activity holds; each page is a newly inflated view that is not
     * recycled.
     */
    public class MyImageAdapter extends PagerAdapter {

        private List<FileDetailModel> fileDetailModels = null;

        public MyImageAdapter(List<FileDetailModel> fileDetailModels){
            this.fileDetailModels = fileDetailModels;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(context, R.layout.item_photo_detail, null);

            PhotoView imageView = view.findViewById(R.id.photoView);

            FileDetailModel fileDetailModel = fileDetailModels.get(position);

            // A local File takes precedence; only when it is null is the path treated as relative
            // to BASE_IMAGE_URL.
            if(fileDetailModel.getFile() != null){
                Picasso.with(context).load(fileDetailModel.getFile()).into(imageView);
            }else{
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + fileDetailModel.getPath()).into(imageView);
            }

            // The page must be added to the container here; the returned view is the key ViewPager
            // later passes to destroyItem and isViewFromObject.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            // A null list reports zero pages.
            return fileDetailModels != null ? fileDetailModels.size() : 0;
        }



        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale after notifyDataSetChanged, so ViewPager
            // rebuilds all pages instead of keeping them.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // The key returned by instantiateItem is the page view itself, so an identity check is
            // enough.
            return view == object;
        }
    }
}
