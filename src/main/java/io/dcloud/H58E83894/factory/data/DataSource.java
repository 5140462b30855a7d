/*
 * Callback contracts for asynchronous loads; Callback joins the success and failure halves so one
 * object receives either outcome.
 */
package io.dcloud.H58E83894.factory.data;

public interface DataSource {


    void dispose();

    interface FailedCallback {

        //  type  保留字段参数
        void onDataNotAvailable(int type);
    }

    interface SuccedCallback<T> {
        void onDataLoaded(T t);
    }

    interface Callback<T> extends SuccedCallback<T>, FailedCallback {

    }
}
