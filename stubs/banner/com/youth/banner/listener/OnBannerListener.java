/*
 * Stand-in for Banner 1.4.x (com.youth.banner, not served by any registry at this API): told
 * which page was tapped, counting from 0.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
