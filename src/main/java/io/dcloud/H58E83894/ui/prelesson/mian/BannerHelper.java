/*
 * Wraps a youth Banner so that a caller passes the view, an image list and an optional click
 * callback, and the constructor configures and starts the banner at once. ImageLoad is the default
 * page loader, and setImageLoader puts another loader on the same banner.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

public class BannerHelper {
    private Banner banner;
    private List<?> list;
    private OnBannerClick onBannerClick;
    public BannerHelper(Banner banner, List<?> list,OnBannerClick onBannerClick){
        this.banner=banner;
        this.list=list;
        this.onBannerClick=onBannerClick;
        // init takes its arguments directly instead of reading the fields, and it returns before
        // any setup when the banner is null.
        init(banner,list,onBannerClick);
    }
    public BannerHelper(Banner banner,List<?> list){
        this.banner=banner;
        this.list=list;
        // No callback is stored, so taps on this banner are ignored.
        init(banner,list,null);

    }

    public void setImageLoader(ImageLoaderInterface<LinearLayout> imageLoader){
        banner.setImageLoader(imageLoader);

    }

    private void init(Banner banner, List<?> list, OnBannerClick onBannerClick) {
        if(banner==null){
            return;
        }
        banner.setImageLoader(new ImageLoad());
        banner.setImages(list);
        banner.setDelayTime(2000);
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                if(onBannerClick!=null){
                    onBannerClick.setBannerClick(position);
                }
            }
        });
        banner.isAutoPlay(true);
        banner.start();
    }

    public interface OnBannerClick{
        void setBannerClick(int position);
    }

}
