/*
 * Common view contract that adds toast, close and login-popup actions to the loading-view methods
 * it inherits.
 */
package io.dcloud.H58E83894.base.view;

import io.dcloud.H58E83894.weiget.loading.ILoadingView;

/**
 * des 基接口，封装公用的
 */
public interface MyBaseView extends ILoadingView{

    void showToast(String content);

    void close();


    void showLoginPop();

}
