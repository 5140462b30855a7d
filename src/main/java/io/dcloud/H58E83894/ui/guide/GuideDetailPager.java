/*
 * Shows one guide page as a single full-screen image. getInstance stores a drawable resource id in
 * the arguments, and onCreateView builds a plain ImageView stretched with FIT_XY. Once the
 * activity exists, the id is read back and loaded through GlideUtil. The id is written again on
 * state save, so a recreated page shows the same image.
 */
package io.dcloud.H58E83894.ui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.dcloud.H58E83894.utils.GlideUtil;

/*
 *
 *
 *  引导页
 *
 *
 * */


public class GuideDetailPager extends Fragment {

    public static final String URL = "url";
    private ImageView imageView;
    private int drawableRes;

    /**
     * The arguments set here are what onActivityCreated reads when there is no saved state.
     */
    public static GuideDetailPager getInstance(int id){
        //传入的id为要显示的图片资源
        GuideDetailPager detailPager = new GuideDetailPager();
        Bundle bundle = new Bundle();
        bundle.putInt(URL,id);
        detailPager.setArguments(bundle);
        return detailPager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            //滑动页面都是图片，所以用ImageView显示
        imageView = new ImageView(getActivity());
            //设置图片适配屏幕大小
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state takes priority over the arguments. Both hold the id under the same URL key,
        // so a recreated page reads the value it saved.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        //获取传过来的id
        drawableRes = bundle.getInt(URL);
        // An id of 0 means no image, either because the key was absent or because 0 was passed in,
        // and the ImageView then stays empty.
        if (0 != drawableRes) {
            //用Glide加载图片
            GlideUtil.load(Integer.valueOf(drawableRes), imageView);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes whatever onActivityCreated last read, which is 0 if that step has not run yet.
        outState.putInt(URL,drawableRes);
    }
}
