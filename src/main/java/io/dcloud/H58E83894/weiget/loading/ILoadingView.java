/*
 * Contract for views that can show and hide a loading indicator.
 */
package io.dcloud.H58E83894.weiget.loading;

public interface ILoadingView {

    void showLoading();

    void hideLoading();

}
